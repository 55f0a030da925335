/*
 * Builds a forum page with an image banner, a four-column category grid and a post list that is
 * fetched a page at a time. The banner, the categories and each page come from separate form posts
 * through ObservableUtils, and each reply is rendered in its own success callback. The field start
 * holds the offset of the next page and is shared by the scroll, refresh and reply paths. Reaching
 * the end of the scroll view asks for the next page. Pull-to-refresh sets the offset back to zero,
 * clears the list and requests all three again.
 */
package com.prirara.zhibo01.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.prirara.zhibo01.databinding.FragmentLuntanBinding;
import com.prirara.zhibo01.luntan.LunTanAdapter;
import com.prirara.zhibo01.luntan.LunTanBean;
import com.prirara.zhibo01.luntan.LunTanIconAdapter;
import com.prirara.zhibo01.news.NewsTypeBean;
import com.prirara.zhibo01.utils.GlideImageLoader;
import com.prirara.zhibo01.utils.ObservableUtils;
import com.prirara.zhibo01.utils.ResultCallBack;
import com.prirara.zhibo01.utils.ToastUtil;
import com.prirara.zhibo01.view.CustomScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LunTanFragment extends Fragment {

    private FragmentLuntanBinding binding;
    private List<LunTanBean> datas;
    private LunTanAdapter lunTanAdapter;
    /**
     * Offset of the next page, sent as "current"; it grows by the number of items each accepted
     * reply holds, so it counts items, not pages.
     */
    private int start = 0;
    /**
     * Sent as "pagesize" with every page request.
     */
    private int pageSize = 10;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_luntan, container, false);
        // The adapter is built over this list, and later pages go to it through updateList.
        datas = new ArrayList<>();
        // Reset here as well as at its declaration, so a view made again for this fragment starts
        // from the first page.
        start = 0;

        initLunBo();
        initIcon();

        lunTanAdapter = new LunTanAdapter(getContext(),datas);
        binding.newsRl.setAdapter(lunTanAdapter);

        binding.scrollView.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollToStart() {

            }

            @Override
            public void onScrollToEnd() {
                // Each time the scroll view reaches its end, the page at the current offset is
                // requested.
                initDatas();
            }
        });
        initRecyclerView();
        initDatas();
        binding.scrollView.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollToStart() {

            }

            @Override
            public void onScrollToEnd() {
                initDatas();
            }
        });
        return binding.getRoot();
    }

    /**
     * Posts current and pagesize to the paging endpoint, reads the reply's "data" array as
     * LunTanBean items, advances start by their count and hands them to the adapter. With replies
     * of 10, 10 and 3 items, start goes 0, 10, 20, 23; a later empty reply leaves start at 23.
     */
    private void initDatas() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", start);
        map.put("pagesize", pageSize);
        // The offset is captured at request time so the callback can tell whether start has moved
        // while this request was pending.
        final int current = start;

        ObservableUtils.PostToFormAsyn(getContext(), "luntan/getLuntanByPage", map, new ResultCallBack() {
            @Override
            public void success(Object msg) {
                // A page asked for at an offset that another page or a refresh has since moved is dropped.
                if (current != start) return;
                JSONObject object = JSONObject.parseObject(msg.toString());
                Log.e("object",object.toString());
                List<LunTanBean> lunTanBeans = JSONArray.parseArray(object.getString("data"), LunTanBean.class);
                Log.e("newsBeans",lunTanBeans.toString());
                // The offset moves before the adapter update, so a scroll event raised by the new
                // rows already asks for the following page.
                start += lunTanBeans.size();
                // An empty page is passed with false and any non-empty page with true.
                if (lunTanBeans.size() == 0) {
                    lunTanAdapter.updateList(lunTanBeans, false);
                } else {
                    lunTanAdapter.updateList(lunTanBeans, true);
                }
            }

            @Override
            public void failed(Object msg) {
                ToastUtil.showShortToast(msg.toString());
            }
        });

    }
    public void initRecyclerView(){
        // A staggered grid with one span lays the posts out as a single vertical list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.newsRl.setLayoutManager(staggeredGridLayoutManager);
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Zeroing start before the new request means any reply still pending for an older
                // offset, such as 20, no longer matches and is dropped, and the new request
                // carries offset 0.
                start = 0;
                lunTanAdapter.clear();
                initDatas();
                initLunBo();
                initIcon();
                // The spinner stops right away, without waiting for the three replies.
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }

    public void initLunBo(){
        ObservableUtils.PostToFormAsyn(getContext(), "luntan/getLuntanBanner", new ResultCallBack() {
            @Override
            public void success(Object msg) {
                addImages(msg);
            }

            @Override
            public void failed(Object msg) {
                Logger.e(msg.toString());
                ToastUtil.showShortToast(msg.toString());
            }
        });
    }

    /**
     * The category reply is a bare JSON array rather than a "data" field. A new adapter and a new
     * four-column grid are set on each success, so a refresh replaces the old categories.
     */
    public void initIcon(){
        ObservableUtils.PostToFormAsyn(getContext(), "luntan/getLuntanCategory", new ResultCallBack() {
            @Override
            public void success(Object msg) {
                List<NewsTypeBean> newsTypeBeanList = JSONArray.parseArray(msg.toString(), NewsTypeBean.class);
                LunTanIconAdapter adapter = new LunTanIconAdapter(getContext(), newsTypeBeanList);
                binding.typeRv.setLayoutManager(new GridLayoutManager(getContext(),4));
                binding.typeRv.setAdapter(adapter);
            }

            @Override
            public void failed(Object msg) {
                Logger.e(msg.toString());
                ToastUtil.showShortToast(msg.toString());
            }
        });
    }

    /**
     * Reads the reply as a JSON array of objects and collects each object's "banner_img" string,
     * in order, as the banner images, then sets the loader, the images and the click handler.
     */
    public void addImages(Object msg){
        List<String> images = new ArrayList<>();
        JSONArray array =JSONArray.parseArray(msg.toString());
        for(int i =0;i<array.size();i++){
            images.add(array.getJSONObject(i).getString("banner_img"));
        }

        binding.banner.setImageLoader(new GlideImageLoader());
        binding.banner.setImages(images);
        binding.banner.start();
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner positions start at 0, so the first image is reported as 1.
                ToastUtil.showShortToast("点击了第" + (position + 1) + "张图片");
            }
        });
    }
}
