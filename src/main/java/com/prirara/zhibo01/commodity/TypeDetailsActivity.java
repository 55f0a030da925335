/*
 * Lists the goods of one category, loading them from the server in pages of six. The category
 * arrives as the "type" extra and supplies the title and the category_id of every request.
 * initDatas asks for the page starting at the offset start and advances start by the number of
 * goods received. Scroll stops request the next page, and a pull-to-refresh empties the list and
 * starts again from offset 0.
 */
package com.prirara.zhibo01.commodity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.orhanobut.logger.Logger;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.adapter.GoodsTypeDetailsAdapter;
import com.prirara.zhibo01.bean.GoodsDomain;
import com.prirara.zhibo01.bean.GoodsTypeBean;
import com.prirara.zhibo01.databinding.ActivityTypeDetailsBinding;
import com.prirara.zhibo01.utils.ObservableUtils;
import com.prirara.zhibo01.utils.ResultCallBack;
import com.prirara.zhibo01.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类详情
 */
public class TypeDetailsActivity extends AppCompatActivity {

    private ActivityTypeDetailsBinding binding;
    private GoodsTypeBean bean;
    private GoodsTypeDetailsAdapter goodsTypeDetailsAdapter;
    private List<GoodsDomain> datas;
    /**
     * Offset of the next page to request; it grows only when a reply is accepted and goes back to
     * 0 on refresh.
     */
    private int start = 0;
    private int pageSize = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_type_details);
        // bean must be set before initDatas runs, since every request reads its id.
        bean = (GoodsTypeBean) getIntent().getSerializableExtra("type");
        binding.title.setText(bean.getName());
        binding.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        datas = new ArrayList<>();
        goodsTypeDetailsAdapter = new GoodsTypeDetailsAdapter(this, datas);
        binding.rv.setAdapter(goodsTypeDetailsAdapter);
        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each time scrolling stops, the next page is requested, wherever the list is
                // positioned.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    initDatas();
                }
            }
        });
        initDatas();
        initRecyclerView();
    }

    private void initDatas() {
        Map<String, Object> map = new HashMap<>();
        // The offset is captured so that the reply can be matched to its request. For example, a
        // first reply of six goods moves start from 0 to 6. If two scroll stops then both ask for
        // offset 6, the first reply moves start to 12 and the second reply is discarded.
        final int current = start;
        map.put("current", start);
        map.put("pagesize", pageSize);
        map.put("category_id", bean.getId());
        ObservableUtils.PostToFormAsyn(this, "goods/getGoodsByCategoryId", map, new ResultCallBack() {
            @Override
            public void success(Object object) {
                Logger.e(object.toString());
                List<GoodsDomain> goodsDomains = JSONArray.parseArray(object.toString(), GoodsDomain.class);
                // A reply for an offset already filled (or cleared by a refresh) is dropped.
                if (current != start) return;
                start = start + goodsDomains.size();
                // The second argument to updateList is true only when the page brought at least
                // one item.
                if (goodsDomains.size() == 0) {
                    goodsTypeDetailsAdapter.updateList(goodsDomains, false);
                } else {
                    goodsTypeDetailsAdapter.updateList(goodsDomains, true);
                }
            }

            @Override
            public void failed(Object object) {
                ToastUtil.showShortToast(object.toString());
            }
        });
    }

    public void initRecyclerView() {
        StaggeredGridLayoutManager layoutmanager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.rv.setLayoutManager(layoutmanager);
        //给SwipeRefreshLayout设置监听
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // datas is the list given to the adapter's constructor. With start back at 0, a
                // reply still pending for a later offset no longer matches and is dropped.
                datas.clear();
                datas.addAll(new ArrayList<>());
                goodsTypeDetailsAdapter.notifyDataSetChanged();
                start = 0;
                initDatas();
                // The spinner is hidden as soon as the request is sent, not when the page arrives.
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }
}
