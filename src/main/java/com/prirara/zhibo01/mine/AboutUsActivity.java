/*
 * Displays a fixed company description, parsed as HTML so that its leading label renders bold, and
 * closes the screen when the back button is tapped.
 */
package com.prirara.zhibo01.mine;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prirara.zhibo01.R;

public class AboutUsActivity extends AppCompatActivity {
    private ImageView left;
    private TextView text;
    private String data = "<b>集团的整体战略布局：</b>集团致力于打造一个“互联网+物联网+实业”三位一体的文化产业圈，以线上平台线下学院、以国学、国玉、国酒、国茶、国粹、国寿六大支柱，以弘扬传统文化为己任，通过线上线下一体化打造，打造一个集互联网、实业、投资、计算机技术、文旅、康养、企业咨询管理等多个业务板块为一体的多元化，跨行业 、跨地区的综合性文化企业集团。";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        left = findViewById(R.id.left);
        text = findViewById(R.id.text);
        // Html.fromHtml turns the <b> tag in data into bold styling, whereas setting data directly
        // would show the raw tags.
        text.setText(Html.fromHtml(data));
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
