/*
 * Shows one category's posts as a list that loads ten at a time when the user reaches the bottom,
 * and reloads from the start on pull-to-refresh. The category comes from the serializable "type"
 * extra and gives both the title and the category_id sent with each request. The field start is
 * the shared offset. Each accepted reply advances it by the number of items received, and a
 * refresh clears the adapter and resets it to zero. A reply is applied only if start still equals
 * the offset it was requested at.
 */
package com.prirara.zhibo01.luntan;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.databinding.ActivityTypeDetailsBinding;
import com.prirara.zhibo01.news.NewsTypeBean;
import com.prirara.zhibo01.utils.ObservableUtils;
import com.prirara.zhibo01.utils.ResultCallBack;
import com.prirara.zhibo01.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LunTanTypeActivity extends AppCompatActivity {
    private ActivityTypeDetailsBinding binding;
    private LunTanAdapter lunTanAdapter;
    private NewsTypeBean bean;
    private List<LunTanBean> datas;
    /**
     * Offset of the next request. It counts items received so far, not pages.
     */
    private int start=0;
    private int pageSize=10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_type_details);
        // The "type" extra must be present, because its name is read on the next line without a
        // null check.
        bean = (NewsTypeBean) getIntent().getSerializableExtra("type");
        binding.title.setText(bean.getName());

        binding.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        datas = new ArrayList<>();
        lunTanAdapter = new LunTanAdapter(this, datas);
        binding.rv.setAdapter(lunTanAdapter);
        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState==0时列表停止滚动,newState==1时用户正拖动列表。
                if(newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)){
                    initDatas();
                }
            }
        });
        initDatas();
        initRecyclerView();
    }



    private void initDatas() {
        Map<String,Object> map = new HashMap<>();
        map.put("current",start);
        map.put("pagesize",pageSize);
        map.put("category_id",bean.getId());
        // Captures the offset this request was made for, so the callback can tell whether it has
        // gone stale.
        final int current = start;
        ObservableUtils.PostToFormAsyn(this, "luntan/getLuntanByCategoryId", map, new ResultCallBack() {
            @Override
            public void success(Object response) {
                // A page asked for at an offset that another page or a refresh has since moved is dropped.
                if (current != start) return;
                // Example: two end-of-list events both request offset 0. The first reply, with 10
                // items, sets start to 10, so the second reply sees 0 != 10 and is dropped rather
                // than appending the same page twice.
                Log.e("news",response.toString());
                List<LunTanBean> luntanBeans = JSONArray.parseArray(response.toString(),LunTanBean.class);
                // Advances by the count actually returned. After 20 items, a short page of 4 makes
                // the next request ask for offset 24.
                start = start + luntanBeans.size();
                if(luntanBeans.size()==0){
                    lunTanAdapter.updateList(luntanBeans,false);
                }else {
                    lunTanAdapter.updateList(luntanBeans,true);
                }
            }

            @Override
            public void failed(Object message) {
                ToastUtil.showShortToast(message.toString());
            }
        });
    }

    public void initRecyclerView() {
        StaggeredGridLayoutManager layoutmanager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.rv.setLayoutManager(layoutmanager);
        binding.refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        //为SwipeRefreshLayout设置监听事件
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Clearing the adapter and resetting start before requesting puts the offset-0
                // reply into an empty list. A reply still pending for an older offset is then
                // dropped by the stale check.
                lunTanAdapter.clear();
                start = 0;
                initDatas();

                //刷新完成
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }
}
