/*
 * Lists the titles under one forum entry. It takes the LunTanBean sent by LunTanAdapter and sets
 * the header from its main name. It then posts the entry id to luntan/LuntanNewsList and parses
 * the reply into LunTanTitleBean rows. The list stays empty until the reply arrives.
 */
package com.prirara.zhibo01.luntan;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.databinding.ActivityLuntanTitleBinding;
import com.prirara.zhibo01.utils.ObservableUtils;
import com.prirara.zhibo01.utils.ResultCallBack;
import com.prirara.zhibo01.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class LunTanTitleActivity extends AppCompatActivity {

    private ActivityLuntanTitleBinding binding;
    private LunTanBean bean;
    private LunTanTitlesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_luntan_title);
        // Both initView and initDatas dereference this, so it must be read before them.
        bean = (LunTanBean) getIntent().getSerializableExtra("LunTanBean");
        initView();
        initDatas();
    }

    private void initDatas() {
        HashMap<String, Object> map = new HashMap<>();
        // The key name must be "news_id"; the entry id travels under it.
        map.put("news_id", bean.getId());
        ObservableUtils.PostToFormAsyn(this, "luntan/LuntanNewsList", map, new ResultCallBack() {
            @Override
            public void success(Object result) {
                Log.e("news", result.toString());
                // fastjson fills LunTanTitleBean fields by matching property names, so the reply's
                // keys must match its getters and setters.
                List<LunTanTitleBean> list = JSONArray.parseArray(result.toString(), LunTanTitleBean.class);
                // A grid of span 1 lays the rows out in one column.
                binding.titlesRl.setLayoutManager(new GridLayoutManager(LunTanTitleActivity.this, 1));
                adapter = new LunTanTitlesAdapter(LunTanTitleActivity.this, list);
                binding.titlesRl.setAdapter(adapter);
            }

            @Override
            public void failed(Object result) {
                ToastUtil.showShortToast(result.toString());
            }
        });
    }

    /**
     * Public but called from onCreate after bean is set; the title line needs that bean.
     */
    public void initView() {
        binding.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.title.setText(bean.getLuntan_main_name());
    }
}
