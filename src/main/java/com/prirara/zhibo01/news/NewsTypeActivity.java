/*
 * Shows the paged news of one category and loads more when the user reaches the bottom. onCreate
 * reads the NewsTypeBean from the "type" extra, attaches a NewsAdapter over a list held here, and
 * requests the first page. start is the offset of the next page and grows by the number of items
 * in each accepted reply. A scroll listener asks for the next page when scrolling stops with no
 * more room below. Pull-to-refresh clears the adapter, sets start back to 0 and requests again.
 * Each reply goes through updateList, whose hasMore flag sets the footer text.
 */
package com.prirara.zhibo01.news;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.databinding.ActivityTypeDetailsBinding;
import com.prirara.zhibo01.utils.ObservableUtils;
import com.prirara.zhibo01.utils.ResultCallBack;
import com.prirara.zhibo01.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsTypeActivity extends AppCompatActivity {
    private ActivityTypeDetailsBinding binding;
    /**
     * This list is shared with newsAdapter by reference, so the adapter's updates and clears
     * change it too.
     */
    private List<NewsBean> datas;
    private NewsAdapter newsAdapter;
    private NewsTypeBean bean;
    /**
     * Sent as current. For pages of 10, 10 and 4 items it goes 0, 10, 20, 24.
     */
    private int start=0;
    /**
     * Sent as pagesize. start counts the items actually returned, so a short page moves it forward
     * only by its own length.
     */
    private int pageSize=10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_type_details);
        bean = (NewsTypeBean) getIntent().getSerializableExtra("type");
        binding.title.setText(bean.getName());
        binding.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        datas = new ArrayList<>();
        newsAdapter = new NewsAdapter(this, datas);
        binding.rv.setAdapter(newsAdapter);
        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滚动停止在列表底部时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    initDatas();
                }
            }
        });
        initDatas();
        initRecyclerView();
    }

    private void initDatas() {
        HashMap<String,Object> map=new HashMap<>();
        map.put("current",start);
        map.put("pagesize",pageSize);
        map.put("category_id",bean.getId());
        // Keeps the offset this request was sent with, so the reply can be compared with start.
        final int current=start;
        ObservableUtils.PostToFormAsyn(this, "zixun/getZixunByCategoryId", map, new ResultCallBack() {
            @Override
            public void success(Object value) {
                // A page asked for at an offset that another page or a refresh has since moved is dropped.
                if (current!=start) return;
                Log.e("news",value.toString());
                List<NewsBean> list= JSONArray.parseArray(value.toString(),NewsBean.class);
               // start moves forward before the adapter update, so any request made after this
               // point uses the new offset.
               start+=list.size();
               // An empty page sets hasMore to false, so the footer shows the end-of-list or
               // no-data text. Any non-empty page keeps the loading text, even one shorter than
               // pageSize.
               if (list.size()==0){
                   newsAdapter.updateList(list,false);
               }else {
                   newsAdapter.updateList(list,true);
               }
            }

            @Override
            public void failed(Object value) {
             ToastUtil.showShortToast(value.toString());
            }
        });
    }

    public void initRecyclerView() {
        //创建布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.rv.setLayoutManager(layoutManager);
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared and start reset before reloading, so the first accepted
                // reply after a refresh fills an empty list from offset 0.
                newsAdapter.clear();
                start=0;
                initDatas();
                // The refresh spinner is hidden as soon as the request is sent, not when its reply
                // arrives.
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }
}
