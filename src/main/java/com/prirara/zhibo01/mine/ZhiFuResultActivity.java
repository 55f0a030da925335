package com.prirara.zhibo01.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prirara.zhibo01.R;

/**
 * 支付结果 of the top-up: a titled screen with a way back (reuses activity_about_us).
 * ChongZhiActivity opens it from its pay button without taking any payment, so it says so.
 */
public class ZhiFuResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        TextView title = findViewById(R.id.title);
        title.setText("支付结果");
        TextView text = findViewById(R.id.text);
        text.setText("未完成支付");
        findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
