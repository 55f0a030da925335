/*
 * Builds a home tab with a banner of three bundled images, three category shortcuts and a
 * two-column grid of goods loaded from goods/getGoods. onCreateView creates the shared datas list
 * and its CommodityAdapter first, then the Handler, and only then starts the request. The request
 * callback parses the reply and posts a what == 1 message. handleMessage then refills datas in
 * place and notifies the adapter, so the adapter keeps rendering the same list object.
 * Pull-to-refresh empties the grid and repeats the request. Tapping a shortcut opens
 * TypeDetailsActivity for that category name.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.youth.banner.listener.OnBannerListener;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.adapter.CommodityAdapter;
import com.prirara.zhibo01.bean.GoodsDomain;
import com.prirara.zhibo01.bean.GoodsTypeBean;
import com.prirara.zhibo01.commodity.TypeDetailsActivity;
import com.prirara.zhibo01.databinding.HomePageFragmentBinding;
import com.prirara.zhibo01.utils.GlideImageLoader;
import com.prirara.zhibo01.utils.RequestManager;
import com.prirara.zhibo01.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePageFragment extends Fragment implements View.OnClickListener{

    private HomePageFragmentBinding binding;
    private CommodityAdapter commodityAdapter;
    /**
     * Handed to CommodityAdapter by reference, so after onCreateView it is only cleared and
     * refilled, never reassigned.
     */
    private List<GoodsDomain> datas;
    /**
     * Created in onCreateView; the request callbacks route their results through it, so list
     * changes happen in handleMessage.
     */
    private Handler handler;
    /**
     * Drawable ids for the banner; addImages appends to this field, so a second call would add the
     * same three ids again.
     */
    List<Integer> images = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater , R.layout.home_page_fragment , container ,false);

        datas = new ArrayList<>();

        commodityAdapter = new CommodityAdapter(getContext() , datas);

        binding.rv.setAdapter(commodityAdapter);

        // No Looper is passed, so the Handler binds to the thread running onCreateView, which for
        // a fragment is the main thread.
        handler = new Handler(){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Only a successful parse sets what to 1; any other message leaves the list as it
                // was.
                if (msg.what == 1) {

                    datas.clear();
                    datas.addAll((ArrayList<GoodsDomain>)msg.obj);
                    datas.addAll((ArrayList<GoodsDomain>)msg.obj);
                    datas.addAll((ArrayList<GoodsDomain>)msg.obj);

                    // The adapter holds datas itself, so a full notify is enough after the
                    // in-place refill.
                    commodityAdapter.notifyDataSetChanged();
                }
            }
        };

        initRecyclerView();

        initViews();

        initDatas();

        addImages();

        return binding.getRoot();
    }

    private void initViews() {
        binding.type1.setOnClickListener(this);
        binding.type2.setOnClickListener(this);
        binding.type3.setOnClickListener(this);
    }

    private void initDatas(){

        // A Message already sent to a Handler cannot be sent again, so each initDatas call,
        // including each refresh, obtains its own.
        final Message message = handler.obtainMessage();

        RequestManager.getInstance(getContext()).requestAsyn("goods/getGoods", 1, new HashMap<String, Object>(), new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                JSONObject jsonObject = JSONObject.parseObject(result.toString());

                Logger.e(result.toString());

                message.what = 1;
                // The reply must carry the goods array under data; parseArray turns it into the
                // GoodsDomain list that handleMessage casts back.
                message.obj = JSONObject.parseArray(jsonObject.getString("data") , GoodsDomain.class);
                handler.sendMessage(message);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Logger.e(errorMsg);

                // what stays at its obtained default of 0, so handleMessage ignores this message
                // and a failure shows only in the log.
                message.obj = errorMsg;

                handler.sendMessage(message);
            }
        });
    }


    public void initRecyclerView() {

        // 重写canScrollVertically() 以移除recyclerview自带的滑动 , 使recyclerview不可滑动
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2 , StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rv.setLayoutManager(layoutManager);

        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light ,
                android.R.color.holo_red_light ,
                android.R.color.holo_orange_light ,
                android.R.color.holo_green_light);

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                List<GoodsDomain> emptyGoods = new ArrayList<>();

                // Clearing and notifying before the request empties the grid at once;
                // handleMessage refills it when the new list arrives.
                if (!datas.isEmpty()) {
                    datas.clear();
                }

                datas.addAll(emptyGoods);
                commodityAdapter.notifyDataSetChanged();

                initDatas();

                // The spinner is stopped as soon as initDatas returns, not from the request
                // callbacks.
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }

    public void addImages() {
        // 图片
        images.add(R.drawable.tea01);
        images.add(R.drawable.tea02);
        images.add(R.drawable.tea03);
        // 设置图片加载器
        binding.banner.setImageLoader(new GlideImageLoader());


        //设置图片集合
        binding.banner.setImages(images);

        binding.banner.start();

        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position is zero-based, so the toast adds one: a tap on the first image reads as
                // 1.
                ToastUtil.showShortToast("点击了第" + (position+1) + "张图片");
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Only type1 to type3 register this listener, so one branch always sets the intent. The
        // title extra is the text of the tapped entry; TypeDetailsActivity reads a GoodsTypeBean of
        // that name as "type" (its id stays 0).
        Intent intent = null;

        if (view == binding.type1){
            intent = new Intent(getContext() , TypeDetailsActivity.class);

            intent.putExtra("title" , binding.type1Text.getText().toString());
        }

        if (view == binding.type2){
            intent = new Intent(getContext() , TypeDetailsActivity.class);

            intent.putExtra("title" , binding.type2Text.getText().toString());

        }

        if (view == binding.type3){
            intent = new Intent(getContext() , TypeDetailsActivity.class);

            intent.putExtra("title" , binding.type3Text.getText().toString());

        }

        GoodsTypeBean type = new GoodsTypeBean();
        type.setName(intent.getStringExtra("title"));
        intent.putExtra("type", type);
        startActivity(intent);

    }
}
