/*
 * Shows the 客服 screen on the shared activity_about_us layout, sets its title and closes when the
 * left view is tapped.
 */
package com.prirara.zhibo01.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prirara.zhibo01.R;

/**
 * 客服: a titled screen with a way back (reuses activity_about_us).
 */
public class KeFuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        TextView title = findViewById(R.id.title);
        // The title is set in code because SettingActivity and XieYiActivity inflate the same
        // layout.
        title.setText("客服");
        findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish pops this screen and returns to whatever opened it.
                finish();
            }
        });
    }
}
