// Stand-in for the Qiniu PLDroidPlayer media player: no decoder or renderer here, it only records the data source and whether it is playing.
package com.pili.pldroid.player;

/**
 * Player states: a data source is set, prepare() readies it, start() plays, stop() halts and
 * release() ends the player for good.
 */
public class PLMediaPlayer {

    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private boolean released;

    public void setDataSource(String path) {
        dataSource = path;
        prepared = false;
    }

    /**
     * Returns whether the player is ready to start (it needs a data source and not be released).
     */
    public boolean prepare() {
        prepared = dataSource != null && !released;
        return prepared;
    }

    public void start() {
        if (prepared) {
            playing = true;
        }
    }

    public void stop() {
        playing = false;
        prepared = false;
    }

    public void release() {
        stop();
        released = true;
    }

    public String getDataSource() {
        return dataSource;
    }

    public boolean isPlaying() {
        return playing;
    }
}
