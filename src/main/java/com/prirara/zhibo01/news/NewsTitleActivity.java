/*
 * Lists the sub-titles of one news item. onCreate reads the NewsBean that NewsAdapter put in the
 * "NewsBean" extra, shows its main name as the header, and posts its id as news_id to
 * zixun/ZixunNewsList. The JSON array reply is parsed into NewsTitleBean objects. Only then are a
 * single-column layout manager and a NewsTitlesAdapter over that list attached, so the screen
 * shows no rows until the reply arrives. A failure is shown in a short toast.
 */
package com.prirara.zhibo01.news;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.base.BaseActivity;
import com.prirara.zhibo01.databinding.ActivityNewsTitleBinding;
import com.prirara.zhibo01.utils.ObservableUtils;
import com.prirara.zhibo01.utils.ResultCallBack;
import com.prirara.zhibo01.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class NewsTitleActivity extends BaseActivity {
    private ActivityNewsTitleBinding binding;
    private NewsBean bean;
    private NewsTitlesAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_news_title);
        bean = (NewsBean) getIntent().getSerializableExtra("NewsBean");
        // initView reads the bean for the header, so the extra must be read first.
        initView();
        initDatas();
    }

    private void initDatas() {
        HashMap<String,Object> map=new HashMap<>();
        map.put("news_id",bean.getId());
        ObservableUtils.PostToFormAsyn(this, "zixun/ZixunNewsList", map, new ResultCallBack() {
            @Override
            public void success(Object value) {
                Log.e("news",value.toString());
                List<NewsTitleBean> list= JSONArray.parseArray(value.toString(),NewsTitleBean.class);
                // A GridLayoutManager with a span count of 1 lays the items out as one vertical
                // column.
                binding.titlesRl.setLayoutManager(new GridLayoutManager(NewsTitleActivity.this,1));
                adapter=new NewsTitlesAdapter(NewsTitleActivity.this,list);
                binding.titlesRl.setAdapter(adapter);
            }

            @Override
            public void failed(Object value) {
             ToastUtil.showShortToast(value.toString());
            }
        });
    }

    public void initView() {
        //返回键监听
        binding.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.title.setText(bean.getZixun_main_name());
    }
}
