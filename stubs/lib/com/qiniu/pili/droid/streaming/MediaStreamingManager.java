// Stand-in for the Qiniu PLDroidMediaStreaming push manager: no camera, microphone or encoder here, it only records the publish URL and whether it is streaming.
package com.qiniu.pili.droid.streaming;

/**
 * Streaming states: prepare() takes the publish URL, startStreaming() begins pushing,
 * stopStreaming() ends it and destroy() ends the manager for good.
 */
public class MediaStreamingManager {

    private String publishUrl;
    private boolean streaming;
    private boolean destroyed;

    /**
     * Returns whether a publish URL was given.
     */
    public boolean prepare(String publishUrl) {
        this.publishUrl = publishUrl;
        return publishUrl != null;
    }

    /**
     * Returns whether streaming began; it needs a prepared URL and a manager not destroyed.
     */
    public boolean startStreaming() {
        if (publishUrl == null || destroyed) {
            return false;
        }
        streaming = true;
        return true;
    }

    /**
     * Returns whether a stream was running.
     */
    public boolean stopStreaming() {
        boolean wasStreaming = streaming;
        streaming = false;
        return wasStreaming;
    }

    public void destroy() {
        stopStreaming();
        destroyed = true;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public boolean isStreaming() {
        return streaming;
    }
}
