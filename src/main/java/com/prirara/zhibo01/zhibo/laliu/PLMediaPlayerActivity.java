/*
 * Plays a stream on the shared activity_about_us layout. The title shows the "roomName" extra, the
 * body text shows the "videoPath" extra, and the left view closes the screen. onCreate builds the
 * player with that path and starts it only if prepare returns true.
 */
package com.prirara.zhibo01.zhibo.laliu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pili.pldroid.player.PLMediaPlayer;
import com.prirara.zhibo01.R;

/**
 * 拉流: plays the "videoPath" stream, titled with "roomName" (reuses activity_about_us).
 */
public class PLMediaPlayerActivity extends AppCompatActivity {

    private PLMediaPlayer mMediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        String videoPath = getIntent().getStringExtra("videoPath");
        TextView title = findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("roomName"));
        TextView text = findViewById(R.id.text);
        text.setText(videoPath);
        findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mMediaPlayer = new PLMediaPlayer();
        mMediaPlayer.setDataSource(videoPath);
        if (mMediaPlayer.prepare()) {
            mMediaPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released even if prepare failed, because it was created in onCreate either
        // way.
        mMediaPlayer.release();
        super.onDestroy();
    }
}
