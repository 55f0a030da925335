/*
 * Shows one article. It first fills the header from the "title" extra, then posts the chosen
 * LunTanTitleBean id to luntan/LuntanNewsContent. The reply fills two paragraphs and two images.
 * Both the header and the reply split their text on "@" and read only the first two parts.
 */
package com.prirara.zhibo01.luntan;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.databinding.ActivityLuntanDetailsBinding;
import com.prirara.zhibo01.utils.ObservableUtils;
import com.prirara.zhibo01.utils.ResultCallBack;
import com.prirara.zhibo01.utils.ToastUtil;

import java.util.HashMap;

public class LunTanDetailsActivity extends AppCompatActivity {

    private ActivityLuntanDetailsBinding binding;
    private LunTanTitleBean bean;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_luntan_details);
        // Must be present: initDatas reads its id right away, and a missing extra fails there.
        bean = (LunTanTitleBean) getIntent().getSerializableExtra("LunTanTitleBean");
        initView();
        initDatas();
        // Runs after the request has only been started, because PostToFormAsyn returns before the
        // reply arrives.
        Log.e("bean", bean.toString());
    }

    private void initDatas() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("news_list_id", bean.getId());
        ObservableUtils.PostToFormAsyn(this, "luntan/LuntanNewsContent", map, new ResultCallBack() {
            @Override
            public void success(Object result) {
                JSONObject object = JSONObject.parseObject(result.toString());
                // images and paragraphs come as "@"-separated pairs
                String[] images = object.getString("news_img").split("@");
                String[] paragraphs = object.getString("news_content").split("@");

                // Parts past index 1 are ignored. A field with fewer than two parts throws on
                // index 1.
                binding.content.setText(paragraphs[0]);
                binding.content2.setText(paragraphs[1]);
                Glide.with(LunTanDetailsActivity.this).load(images[0]).into(binding.image);
                Glide.with(LunTanDetailsActivity.this).load(images[1]).into(binding.image2);
            }

            @Override
            public void failed(Object result) {
                // Only shows the failure text; the body views keep their layout content.
                ToastUtil.showShortToast(result.toString());
            }
        });
    }

    public void initView() {
        binding.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // LunTanTitlesAdapter puts the full list name here. For "A@B", the bar shows "A" and
        // biaoti shows "B".
        title = getIntent().getStringExtra("title");
        binding.title.setText(title.split("@")[0]);
        binding.biaoti.setText(title.split("@")[1]);
    }
}
