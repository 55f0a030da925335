/*
 * Shows the shopping page: a banner, a five-column grid of categories, two lists of sale goods, a
 * two-column grid of goods loaded a page at a time, and a search entry that opens
 * SearchGoodsActivity. onCreateView builds the lists and adapters, then sends the banner,
 * category, sale and first-page requests through ObservableUtils.PostToFormAsyn. Each success
 * callback writes into the views held by binding. Paging shares start and pageSize with its
 * callback: start is the item offset sent as current, and it grows by the size of each accepted
 * reply. Scrolling to the bottom asks for the next page, and a pull to refresh empties every list,
 * resets start to 0 and repeats all four kinds of request.
 */
package com.prirara.zhibo01.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.youth.banner.listener.OnBannerListener;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.adapter.CommodityAdapter;
import com.prirara.zhibo01.adapter.CommodityAdapter3;
import com.prirara.zhibo01.adapter.ShoppingIconAdapter;
import com.prirara.zhibo01.bean.GoodsDomain;
import com.prirara.zhibo01.bean.GoodsTypeBean;
import com.prirara.zhibo01.databinding.FragmentShoppingBinding;
import com.prirara.zhibo01.search.SearchGoodsActivity;
import com.prirara.zhibo01.utils.GlideImageLoader;
import com.prirara.zhibo01.utils.ObservableUtils;
import com.prirara.zhibo01.utils.ResultCallBack;
import com.prirara.zhibo01.utils.ToastUtil;
import com.prirara.zhibo01.view.CustomScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 购物
 */
public class ShoppingFragment extends Fragment {


    /**
     * Items of the paged goods grid, handed to commodityAdapter.
     */
    private List<GoodsDomain> datas;
    /**
     * Goods for sale type 1 and sale type 2. The sale callbacks change these list objects in place
     * and then notify the adapter built with each, rather than replacing the lists.
     */
    private List<GoodsDomain> goodsDomains, goodsDomains2;
    private CommodityAdapter commodityAdapter;
    private CommodityAdapter3 saleAdapter1, saleAdapter2;

    private FragmentShoppingBinding binding;

    /**
     * Item offset of the next goods page; with pageSize 6, two full pages move it to 12.
     */
    private int start = 0;
    private int pageSize = 6;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is made first because initRecyclerView, initDatas2 and every request
        // callback use its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping, container, false);
        datas = new ArrayList<>();
        start = 0;
        goodsDomains = new ArrayList<>();
        goodsDomains2 = new ArrayList<>();
        // The sale adapters are built before initDatas2 sets them on their grids and before its
        // callbacks fill their lists.
        saleAdapter1 = new CommodityAdapter3(getContext(), goodsDomains);
        saleAdapter2 = new CommodityAdapter3(getContext(), goodsDomains2);
        initLunBo();
        initIcon();

        commodityAdapter = new CommodityAdapter(getContext(), datas);
        //binding调用
        binding.goodsRv1.setAdapter(commodityAdapter);

        binding.scrollView.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollToStart() {

            }

            @Override
            public void onScrollToEnd() {
                // 滑到底部时加载下一页
                initDatas();
            }
        });
        // initRecyclerView sets the goods and category layout managers and the refresh listener
        // before any request is made. The sale lists are asked for before the first goods page.
        initRecyclerView();
        initDatas2();
        initDatas();
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SearchGoodsActivity.class);
                startActivity(intent);
            }
        });

        return binding.getRoot();
    }

    private void initDatas() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", start);
        map.put("pagesize", pageSize);
        // Offset this request was made at, checked against start when the reply comes back. If a
        // refresh sets start to 0 while a page asked for at 12 is pending, that reply still
        // carries 12 and is dropped.
        final int current = start;
        ObservableUtils.PostToFormAsyn(getContext(), "goods/getGoodsByPage", map, new ResultCallBack() {
            @Override
            public void success(Object response) {
                // A page asked for at an offset that another page or a refresh has since moved is dropped.
                if (current != start) return;
                JSONObject jsonObject = JSONObject.parseObject(response.toString());
                List<GoodsDomain> data = JSONArray.parseArray(jsonObject.getString("data"), GoodsDomain.class);

                // No items leaves start unchanged, so the next scroll to the end requests the same
                // offset.
                start = start + data.size();
                // updateList gets false only for an empty page, and true otherwise.
                if (data.size() == 0) {
                    commodityAdapter.updateList(data, false);
                } else {
                    commodityAdapter.updateList(data, true);
                }
            }

            @Override
            public void failed(Object o) {
                ToastUtil.showShortToast(o.toString());
            }
        });

    }

    /**
     * Sets up both sale grids and sends one request per sale type. Each reply fills only its own
     * list and notifies only its own adapter.
     */
    private void initDatas2() {
        // Both are two-column vertical grids.
        binding.goodsRv2.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.goodsRv3.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        binding.goodsRv2.setAdapter(saleAdapter1);
        binding.goodsRv3.setAdapter(saleAdapter2);


        HashMap<String, Object> map = new HashMap<>();
        // sale_type 1 feeds goodsDomains and goodsRv2; sale_type 2 below feeds goodsDomains2 and
        // goodsRv3.
        map.put("sale_type", 1);
        ObservableUtils.PostToFormAsyn(getContext(), "goods/getGoods_sale", map, new ResultCallBack() {
            @Override
            public void success(Object response) {
                JSONObject jsonObject = JSONObject.parseObject(response.toString());
                // Sale replies, like the page reply, carry their goods under data.
                List<GoodsDomain> data = JSONArray.parseArray(jsonObject.getString("data"), GoodsDomain.class);
                // Each reply replaces the list, so a reply still pending from before a refresh
                // adds no second copy.
                goodsDomains.clear();
                goodsDomains.addAll(data);
                saleAdapter1.notifyDataSetChanged();

            }

            @Override
            public void failed(Object o) {
                ToastUtil.showShortToast(o.toString());
            }
        });

        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("sale_type", 2);
        ObservableUtils.PostToFormAsyn(getContext(), "goods/getGoods_sale", map1, new ResultCallBack() {
            @Override
            public void success(Object response) {
                JSONObject jsonObject = JSONObject.parseObject(response.toString());
                List<GoodsDomain> data = JSONArray.parseArray(jsonObject.getString("data"), GoodsDomain.class);
                goodsDomains2.clear();
                goodsDomains2.addAll(data);
                saleAdapter2.notifyDataSetChanged();
            }

            @Override
            public void failed(Object o) {
                ToastUtil.showShortToast(o.toString());
            }
        });

    }

    public void initRecyclerView() {
        // Two columns for the paged goods grid.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.goodsRv1.setLayoutManager(gridLayoutManager);
        // The category grid gets five columns here, and again in initIcon when its reply arrives.
        binding.typeRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
//        开始设置可刷新控件
        binding.refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // 给swipe 注册一个刷新监听事件
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Empties the three goods lists and tells their adapters, zeroes start, then sends
            // every request again. The spinner is stopped right after the requests are sent, not
            // when their replies arrive.
            @Override
            public void onRefresh() {
                //重置数据
                datas.clear();
                goodsDomains.clear();
                goodsDomains2.clear();
                datas.addAll(new ArrayList<GoodsDomain>());
                goodsDomains.addAll(new ArrayList<GoodsDomain>());
                commodityAdapter.notifyDataSetChanged();
                saleAdapter1.notifyDataSetChanged();
                saleAdapter2.notifyDataSetChanged();
                // start goes back to 0 before initDatas, so the new request asks for the first
                // page and replies to earlier non-zero offsets fail the check in its callback.
                start = 0;
                commodityAdapter.clear();
                initDatas();
                initDatas2();
                initLunBo();
                initIcon();
                //停止更新
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }

    public void initLunBo() {
        // The banner reply goes to addImages; on failure the message is logged and shown as a
        // toast.
        ObservableUtils.PostToFormAsyn(getContext(), "goods/getShoppingBanner", new ResultCallBack() {
            @Override
            public void success(Object response) {
                addImages(response);
            }

            @Override
            public void failed(Object o) {
                Logger.e(o.toString());
                ToastUtil.showShortToast(o.toString());

            }
        });
    }

    public void initIcon() {
        ObservableUtils.PostToFormAsyn(getContext(), "goods/getAllCategory", new ResultCallBack() {
            @Override
            public void success(Object response) {
                // This reply is a bare JSON array of categories, not wrapped under data.
                List<GoodsTypeBean> goodsTypeBeans = JSONArray.parseArray(response.toString(), GoodsTypeBean.class);

                // A new adapter is set on each reply, so a refresh replaces the icon grid rather
                // than adding to it.
                ShoppingIconAdapter iconAdapter = new ShoppingIconAdapter(getContext(), goodsTypeBeans);
                binding.typeRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
                binding.typeRv.setAdapter(iconAdapter);
            }

            @Override
            public void failed(Object o) {
                Logger.e(o.toString());
                ToastUtil.showShortToast(o.toString());
            }
        });
    }

    /**
     * Reads the banner reply as a JSON array of objects and takes each object's banner_img string,
     * in order, as one banner image. fastjson's getString gives null where the key is absent.
     */
    public void addImages(Object response) {
        //放图片地址
        List<String> images = new ArrayList<>();
        JSONArray jsonArray = JSONArray.parseArray(response.toString());
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            images.add(object.getString("banner_img"));
        }
        // 设置图片加载器
        binding.banner.setImageLoader(new GlideImageLoader());
        // 设置图片链接
        binding.banner.setImages(images);
        // 使图片生效
        binding.banner.start();

        // A click only shows a toast naming the picture by its 1-based place, so position 0 reads
        // as picture 1.
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ToastUtil.showShortToast("点击了第" + (position + 1) + "张图片");
            }
        });
    }
}
