/*
 * Shows the body of one news entry. onCreate reads a NewsTitleBean from the "NewsTitleBean" extra
 * and the header text from the "title" extra, both put there by NewsTitlesAdapter. It then posts
 * the bean's id as news_list_id to zixun/ZixunNewsContent. On success the reply is parsed as a
 * JSON object and its news_content field fills the content view; on failure the returned value is
 * shown in a short toast.
 */
package com.prirara.zhibo01.news;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.base.BaseActivity;
import com.prirara.zhibo01.databinding.ActivityNewsDetailsBinding;
import com.prirara.zhibo01.utils.ObservableUtils;
import com.prirara.zhibo01.utils.ResultCallBack;
import com.prirara.zhibo01.utils.ToastUtil;

import java.util.HashMap;

public class NewsDetailsActivity extends BaseActivity {
    private ActivityNewsDetailsBinding binding;
    private NewsTitleBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_news_details);
        // The bean has to be read before initDatas runs, because its id is the request parameter.
        bean = (NewsTitleBean) getIntent().getSerializableExtra("NewsTitleBean");
        initView();
        initDatas();
        Log.e("bean",bean.toString());
    }
    private void initDatas() {
        HashMap<String,Object> map=new HashMap<>();
        map.put("news_list_id",bean.getId());
        ObservableUtils.PostToFormAsyn(this, "zixun/ZixunNewsContent", map, new ResultCallBack() {
            @Override
            public void success(Object value) {
            JSONObject object=JSONObject.parseObject(value.toString());
            // The four trailing newlines add blank space below the body text.
            binding.content.setText(object.getString("news_content")+"\n\n\n\n");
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
        binding.title.setText(getIntent().getStringExtra("title"));
    }
}
