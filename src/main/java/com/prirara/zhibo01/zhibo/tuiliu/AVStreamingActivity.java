/*
 * Publishes to the URL passed as "INPUT_TEXT" on the shared activity_about_us layout, with a fixed
 * title and the URL shown in the body text. onCreate builds the streaming manager and starts
 * streaming only if prepare accepts the URL. The back view stops streaming before finishing, and
 * onDestroy destroys the manager.
 */
package com.prirara.zhibo01.zhibo.tuiliu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.prirara.zhibo01.R;

/**
 * 推流: streams to the publish URL given as "INPUT_TEXT" (reuses activity_about_us); the back view
 * stops the stream and leaves.
 */
public class AVStreamingActivity extends AppCompatActivity {

    private MediaStreamingManager mMediaStreamingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        String publishUrl = getIntent().getStringExtra("INPUT_TEXT");
        TextView title = findViewById(R.id.title);
        title.setText("直播");
        TextView text = findViewById(R.id.text);
        text.setText("直播中: " + publishUrl);
        findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the field only when clicked, and by then onCreate has
                // assigned the manager below.
                mMediaStreamingManager.stopStreaming();
                finish();
            }
        });
        mMediaStreamingManager = new MediaStreamingManager();
        // If prepare returns false, nothing is streamed, but the manager still exists, so the stop
        // and destroy calls later have an object to act on.
        if (mMediaStreamingManager.prepare(publishUrl)) {
            mMediaStreamingManager.startStreaming();
        }
    }

    @Override
    protected void onDestroy() {
        mMediaStreamingManager.destroy();
        super.onDestroy();
    }
}
