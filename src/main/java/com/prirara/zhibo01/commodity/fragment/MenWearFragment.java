/*
 * Shows three non-scrolling grids that all render one shared goods list from goods/getGoods. rv1
 * and rv2 share one CommodityAdapter2, and rv3 uses a CommodityAdapter; all three adapters are
 * built over the same datas list. The request callback packs the parsed list into a Message. A
 * Handler callback on the thread running onCreateView then clears and refills datas and notifies
 * both adapters. Taps on items in the first two grids open the goods detail screen.
 */
package com.prirara.zhibo01.commodity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.adapter.CommodityAdapter;
import com.prirara.zhibo01.adapter.CommodityAdapter2;
import com.prirara.zhibo01.bean.GoodsDomain;
import com.prirara.zhibo01.commodity.CommodityDetailActivity;
import com.prirara.zhibo01.databinding.MenWearFragmentBinding;
import com.prirara.zhibo01.utils.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenWearFragment extends Fragment {

    private View view;
    MenWearFragmentBinding binding;
    private CommodityAdapter2 commodityAdapter;
    private CommodityAdapter adapter;
    /**
     * Shared by both adapters, so the Handler callback must clear and refill it in place for both
     * to see the change.
     */
    private List<GoodsDomain> datas;

    private Handler handler;

    List<Integer> images = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.men_wear_fragment, container, false);

        // Returning false lets the Handler's own handleMessage run after this callback; that
        // method is not overridden here.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 1) {
                    // datas is assigned after the Handler is created but before initDatas starts
                    // the request, so it is set before any message can arrive.
                    datas.clear();
                    datas.addAll((ArrayList<GoodsDomain>) msg.obj);
                    commodityAdapter.notifyDataSetChanged();
                    // Each adapter wraps datas, so each needs its own notify; rv2 shares
                    // commodityAdapter with rv1 and is covered by the first call.
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });

        datas = new ArrayList<>();

        commodityAdapter = new CommodityAdapter2(getContext(), datas);

        adapter = new CommodityAdapter(getContext(), datas);

        binding.rv1.setAdapter(commodityAdapter);

        // rv1 and rv2 use one adapter instance, so both show the same items in the same order.
        binding.rv2.setAdapter(commodityAdapter);

        binding.rv3.setAdapter(adapter);

        initDatas();

        initRecyclerView();

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initDatas() {

        // Obtained from this fragment's Handler, so sendMessage delivers it to the callback above;
        // each request gets its own Message.
        final Message message = handler.obtainMessage();

        RequestManager.getInstance(getContext()).requestAsyn("goods/getGoods", 1, new HashMap<String, Object>(), new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                JSONObject jsonObject = JSONObject.parseObject(result.toString());

                message.what = 1;
                // The list type must match the GoodsDomain cast in the Handler callback, which
                // reads it back from obj.
                message.obj = JSONObject.parseArray(jsonObject.getString("data"), GoodsDomain.class);
                handler.sendMessage(message);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Logger.e(errorMsg);

                // what stays at 0, so the Handler callback skips this message and the error
                // reaches only the log.
                message.obj = errorMsg;

                handler.sendMessage(message);
            }
        });
    }

    public void initRecyclerView() {

        // 重写canScrollVertically() 以移除recyclerview自带的滑动 , 使recyclerview不可滑动
        StaggeredGridLayoutManager rv1LayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        StaggeredGridLayoutManager rv2LayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        StaggeredGridLayoutManager rv3LayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rv1.setLayoutManager(rv1LayoutManager);

        binding.rv2.setLayoutManager(rv2LayoutManager);

        binding.rv3.setLayoutManager(rv3LayoutManager);

        // Only CommodityAdapter2 gets a click listener, so taps in rv1 and rv2 open
        // CommodityDetailActivity with the goods as the "goods" extra and its id as "id".
        commodityAdapter.setOnItemClickListener(new CommodityAdapter2.OnItemClickListener() {
            @Override
            public void onItenClick(GoodsDomain goods) {
                Intent intent = new Intent(getContext(), CommodityDetailActivity.class);
                intent.putExtra("goods" , goods);
                // The id is cast to int for the separate id extra, so the receiver must read that
                // extra as an int.
                intent.putExtra("id", (int) goods.getId());
                // getContext() is non-null only while the fragment is attached, which holds while
                // its views take taps.
                getContext().startActivity(intent);
            }
        });
    }
}
