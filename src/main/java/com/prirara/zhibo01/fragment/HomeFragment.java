/*
 * Builds the home screen of a live-streaming app: a banner carousel, a row of category icons, a
 * list of live rooms and a paged list of all rooms. Each section is filled by its own asynchronous
 * server request that reports back through success and failed callbacks. onCreateView wires the
 * views, adapters and listeners, then starts the requests. onResume, onCreateAnimation,
 * pull-to-refresh and a failed room launch reload the live list and restart all-rooms paging from
 * offset zero, while scrolling to the end requests the next page. Tapping a room opens the player
 * with its stream URL, room id and name, and EventBus messages refresh the avatar.
 */
package com.prirara.zhibo01.fragment;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.youth.banner.listener.OnBannerListener;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.adapter.ZhiBoIconAdapter;
import com.prirara.zhibo01.adapter.ZhiBoJianAdapter;
import com.prirara.zhibo01.adapter.ZhiBoJianAdapter2;
import com.prirara.zhibo01.bean.UserInfoBean;
import com.prirara.zhibo01.bean.ZhiBoBean;
import com.prirara.zhibo01.databinding.FragmentHomeBinding;
import com.prirara.zhibo01.mine.LoginActivity;
import com.prirara.zhibo01.mine.MineActivity;
import com.prirara.zhibo01.search.SearchRoomActivity;
import com.prirara.zhibo01.utils.GlideImageLoader;
import com.prirara.zhibo01.utils.ObservableUtils;
import com.prirara.zhibo01.utils.ResultCallBack;
import com.prirara.zhibo01.utils.SharedPreferencesHelper;
import com.prirara.zhibo01.utils.ToastUtil;
import com.prirara.zhibo01.view.CustomScrollView;
import com.prirara.zhibo01.zhibo.laliu.PLMediaPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * home界面
 */
public class HomeFragment extends Fragment {
    private static final String TAG = "HomeFragment";
    //房间展示
    private List<ZhiBoBean> beans;
    //所有房间展示
    private List<ZhiBoBean> allboBeans;

    /**
     * Backed by beans, which initdata clears and refills in place so that this adapter sees the
     * new rows without being rebuilt.
     */
    private ZhiBoJianAdapter adapter;
    /**
     * Receives each page through updateList and is emptied through clear, because initdata2
     * replaces allboBeans with every page and no longer shares the list it was built with.
     */
    private ZhiBoJianAdapter2 allRoomAdapter;
    private FragmentHomeBinding binding;

    /**
     * Offset of the next all-rooms page, sent as "current". It grows by the number of rows each
     * accepted page returns: pages of 10 and 10 leave it at 20, and an empty page leaves it
     * unchanged. Every reload resets it to 0 together with allRoomAdapter.clear().
     */
    private int start = 0;
    /**
     * Sent as "pagesize" with each all-rooms request.
     */
    private int pageSize = 10; //每页大小
    @Override
    public void onResume() {
        // Runs after onCreateView, so both adapters exist here. The adapter is cleared before
        // start is reset so that the first page is not appended after the old rows.
        super.onResume();
        initdata();
        initHead();
        allRoomAdapter.clear();
        start = 0;
        initdata2();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Repeats the live-list reload and paging restart on every fragment transition, but does
        // not reload the avatar.
        initdata();
        allRoomAdapter.clear();
        start = 0;
        initdata2();
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置布局
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_home,container,false);
        // Listeners are attached first, while the binding is fresh; the requests started below
        // fill their views later, from their callbacks.
        initView();
        //处理轮播
        initLunBo();
        //处理分类
        initIcon();
        // 搜索栏，我的
        initHead();
        //填充界面
        beans = new ArrayList<>();
        allboBeans = new ArrayList<>();
        initRecyclerView();
        // A view made again for this same fragment (back from the back stack) finds it registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapters are created before initdata and initdata2 run, because those requests use
        // them in their success callbacks.
        adapter = new ZhiBoJianAdapter(getContext(), beans);
        allRoomAdapter = new ZhiBoJianAdapter2(getContext(), allboBeans);
        binding.roomList.setAdapter(adapter);
        binding.roomAllList.setAdapter(allRoomAdapter);
        binding.roomAllList.setItemAnimator(new DefaultItemAnimator());

        // Reaching the bottom requests the page at the current start offset; reaching the top does
        // nothing.
        binding.scrollView.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollToStart() {

            }
            @Override
            public void onScrollToEnd() {
                // The stale-page check in initdata2 keeps a page that arrives after a reload from
                // being added.
                initdata2();
            }
        });

        //查询直播间主播信息
        initdata();
        initdata2();

        //点击事件
        allRoomAdapter.setMyOnItemClickLinester(new ZhiBoJianAdapter2.MyOnItemClickLinester() {
            @Override
            public void onItemClickLinester(ZhiBoBean bean) {
                // Only rooms whose Live_State is "1" open the player; any other state shows a
                // toast instead.
                if("1".equals(bean.getLive_State()))
                    laliu(bean.getRTMPPlayURL(),bean.getHx_room_id(),bean.getRoomName());
                else
                    ToastUtil.showShortToast("主播暂时不在，请休息片刻");
            }
        });
        adapter.setMyOnItemClickLinester(new ZhiBoJianAdapter.MyOnItemClickLinester() {
            @Override
            public void onItemClickLinester(ZhiBoBean bean) {
                // Rooms in the live list open the player with no state check.
                laliu(bean.getRTMPPlayURL(),bean.getHx_room_id(),bean.getRoomName());
            }
        });

        //打开个人信息
        binding.touxiang.setOnClickListener((View v)->{
            Intent intent = null ;
            // A missing "isLogin" preference defaults to false, so the user is sent to
            // LoginActivity until the flag is stored as true.
            if(!Boolean.valueOf(SharedPreferencesHelper.get("isLogin",false).toString())){
                intent = new Intent(getContext(), LoginActivity.class);
            }else{
                intent = new Intent(getContext(), MineActivity.class);
            }
            startActivity(intent);
        });
        return binding.getRoot();
    }

    /**
     * 获取用户信息用户头像
     */
    public void initHead(){
        // The default cat avatar is drawn first, so an image shows while the request runs or if it
        // fails.
        Glide.with(getContext()).load(R.drawable.cat)
                .bitmapTransform(new CropCircleTransformation(getContext()))
                .into(binding.touxiang);
        HashMap<String ,Object> map = new HashMap<>();
        // A missing user_id is sent as an empty string.
        map.put("user_id",SharedPreferencesHelper.get("user_id",""));
        ObservableUtils.GetToFormAsyn(getContext(),"user/user_info/get",map, new ResultCallBack() {
            @Override
            public void success(Object o) {
                JSONObject userObject = JSONObject.parseObject(o.toString());
                // Only a response code of 200 is parsed; any other code leaves the default avatar
                // in place.
                if(userObject.getInteger("code") == 200){//成功
                    UserInfoBean userInfoBean = JSONObject.parseObject(userObject.getString("data"),UserInfoBean.class);
                    Log.e("UserInfoBean",userInfoBean.toString());
                    // The literal "未填写" in the image field falls back to the default drawable; any
                    // other value is loaded as an image source.
                    if("未填写".equals(userInfoBean.getImg())){
                        Glide.with(getContext()).load(R.drawable.cat)
                                .bitmapTransform(new CropCircleTransformation(getContext()))
                                .into(binding.touxiang);
                    }else{
                        Glide.with(getContext()).load(userInfoBean.getImg())
                                .bitmapTransform(new CropCircleTransformation(getContext()))
                                .into(binding.touxiang);
                    }
                }
            }
            @Override
            public void failed(Object o) {
                Log.e("pyf",o.toString());
            }
        });
    }
    /**
     * 搜索栏
     */
    public  void initView(){
        //搜索栏
        binding.searchTxv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the search screen through the fragment's context.
                        Intent intent = new Intent(getContext(), SearchRoomActivity.class);
                        getContext().startActivity(intent);
                    }
                }
        );
    }

    /**
     * 处理房间展示查询
     */
    private void initdata2(){
        HashMap<String ,Object> map = new HashMap<>();
        map.put("current",start);
        map.put("pagesize",pageSize);
        // Records the offset this request was made with, for the check in the success callback.
        final int current = start;
        ObservableUtils.PostToFormAsyn(getContext(),"zhibo/getAllStream1",map,new ResultCallBack() {
            @Override
            public void success(Object o) {
                // A page asked for at an offset that another page or a reload has since moved
                // (onCreateView, onResume and onCreateAnimation each load the first page) is dropped.
                if (current != start) return;
                // A page replaces allboBeans instead of being appended to it; accumulation happens
                // inside the adapter through updateList.
                allboBeans = JSONArray.parseArray(o.toString(),ZhiBoBean.class);
                // Example: with start at 10, a page of 7 rows moves start to 17 and is passed to
                // updateList with true.
                start += allboBeans.size();
                // The flag given to updateList is false only for an empty page.
                if(allboBeans.size() == 0){
                    allRoomAdapter.updateList(allboBeans,false);
                }else{
                    allRoomAdapter.updateList(allboBeans,true);
                }
            }
            @Override
            public void failed(Object o) {
                ToastUtil.showShortToast(o.toString());
            }
        });
    }
    /**
     * 处理房间展示查询
     */
    public void initdata(){

        ObservableUtils.PostToFormAsyn(getContext(),"zhibo/getLiveStream",new ResultCallBack() {
            @Override
            public void success(Object o) {
                // The list is refilled in place because the adapter holds this same list object.
                beans.clear();
                beans.addAll(JSONArray.parseArray(o.toString(),ZhiBoBean.class));
                adapter.notifyDataSetChanged();
                // The live section is hidden when no rooms come back and shown otherwise.
                if(beans.size() == 0){
                    binding.zhiboIng.setVisibility(View.GONE);
                }else{
                    adapter.notifyDataSetChanged();
                    binding.zhiboIng.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void failed(Object o) {
                ToastUtil.showShortToast(o.toString());
            }
        });
    }
    /**
     * 处理轮播业务
     */
    public void initLunBo() {
        ObservableUtils.PostToFormAsyn(getContext(),"goods/getZhiboBanner",new ResultCallBack() {
            @Override
            public void success(Object o) {

                // The response is passed on as-is and parsed in addImages.
                addImages(o);
            }
            @Override
            public void failed(Object o) {
                Logger.e(o.toString());
                ToastUtil.showShortToast(o.toString());
            }
        });
    }
    /**
     * 直播间图标分类
     */
    public void initIcon() {
        ObservableUtils.PostToFormAsyn(getContext(),"goods/getZhiboCategory",new ResultCallBack() {
            @Override
            public void success(Object o) {

                // The grid span equals the number of categories, so every icon sits in a single
                // row.
                JSONArray array = JSONArray.parseArray(o.toString());
                ZhiBoIconAdapter iconAdapter = new ZhiBoIconAdapter(getContext(),array);
                binding.iconList.setLayoutManager(new GridLayoutManager(getContext(),array.size()));
                binding.iconList.setAdapter(iconAdapter);
            }
            @Override
            public void failed(Object o) {
                Logger.e(o.toString());
                ToastUtil.showShortToast(o.toString());
            }
        });
    }
    /**
     * 两瀑布流
     */
    public  void initRecyclerView(){
        // Each RecyclerView gets its own manager, since a layout manager can be attached to only
        // one RecyclerView; both lists use two vertical staggered columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.roomList.setLayoutManager(layoutManager);
        binding.roomAllList.setLayoutManager(layoutManager2);

        /* 下拉刷新 */
        // 设置进度条的颜色主题，最多传入四个颜色值
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);

        // 设置下拉刷新的监听器
        binding.refreshLayout.setOnRefreshListener(()->{
            //清空之前得视图
            beans.clear();
            // Both lists are emptied and their adapters notified before the reloads, so old rows
            // disappear at once.
            allboBeans.clear();
            adapter.notifyDataSetChanged();
            allRoomAdapter.notifyDataSetChanged();
            initdata();
            initLunBo();
            initIcon();
            // Clearing the adapter and resetting start makes initdata2 fetch the first page again.
            allRoomAdapter.clear();
            start =0;
            initdata2();
            // The indicator is stopped right after the requests are started, not when their
            // results arrive.
            binding.refreshLayout.setRefreshing(false);
        });

    }
    /**
     * 处理直播
     */
    public void laliu(String videopath,String roomid,String roomName){
        try{
            // The stream URL, room id and room name travel as the "videoPath", "roomid" and
            // "roomName" extras.
            Intent intent = new Intent(getContext(),PLMediaPlayerActivity.class);
            intent.putExtra("videoPath",videopath);
            intent.putExtra("roomid",roomid);
            intent.putExtra("roomName",roomName);
            startActivity(intent);
        }catch(Exception e){
            // If starting the player throws, a toast is shown and the live list and first
            // all-rooms page are reloaded.
            ToastUtil.showShortToast("直播间不存在");
            initdata();
            allRoomAdapter.clear();
            start =0;
            initdata2();
        }
    }
    /**
     * 处理轮播图
     */
    public void addImages(Object o) {
        // Collects the "banner_img" string of each element in the response array, in array order.
        List<String> list = new ArrayList<>();
        JSONArray array = JSONArray.parseArray(o.toString());
        // Outline clipping needs API 21 or later; on those versions the banner is clipped to a
        // rectangle with corners of radius 30 pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
                }
            });
            binding.banner.setClipToOutline(true);
        }
        for(int i = 0 ; i < array.size();i++){
            list.add(array.getJSONObject(i).getString("banner_img"));
        }
        // The image loader and the images are set before start() so that the carousel has its
        // content when it begins.
        binding.banner.setImageLoader(new GlideImageLoader());
        binding.banner.setImages(list);
        //开始
        binding.banner.start();
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // The position i counts from 0, so the toast numbers images from 1; a tap on i = 0
                // shows "第1张".
                ToastUtil.showShortToast("点击了第" + (i + 1) + "张图片");
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView, so the fragment stops getting events
        // once destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread. "imageUri" loads the path stored under the "image" preference
     * as the avatar; "login" reruns initHead; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(String msg){
        if("imageUri".equals(msg)){
            Glide.with(getContext())
                    .load(SharedPreferencesHelper.get("image",null))
                    .bitmapTransform(new CropCircleTransformation(getContext()))
                    .into(binding.touxiang);
        }
        if("login".equals(msg))
            initHead();
    }
}
