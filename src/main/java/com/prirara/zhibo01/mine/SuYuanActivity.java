/*
 * Shows activity_su_yuan through its generated binding and closes the screen when the left view is
 * tapped.
 */
package com.prirara.zhibo01.mine;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prirara.zhibo01.R;
import com.prirara.zhibo01.databinding.ActivitySuYuanBinding;

/**
 * 溯源: a titled screen with a way back.
 */
public class SuYuanActivity extends AppCompatActivity {

    private ActivitySuYuanBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout, makes it the content view and returns its binding, whose left field
        // the listener below needs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_su_yuan);
        binding.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
