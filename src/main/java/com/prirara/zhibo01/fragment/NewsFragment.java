/*
 * Shows the news page: a picture banner, a grid of category icons and a one-column list of news
 * items that grows a page at a time. onCreateView inflates the binding and builds the list
 * adapter, then sends three requests through ObservableUtils.PostToFormAsyn: one for the banner,
 * one for the categories and one for the first list page. Each success callback writes into the
 * views held by binding. The fields start and pageSize are shared by the list request and its
 * callback: start is the item offset sent as current, and it moves forward by the number of items
 * in each accepted reply. Reaching the bottom of the scroll view asks for the next page, and a
 * pull to refresh resets start to 0 and repeats all three requests.
 */
package com.prirara.zhibo01.fragment;

import android.os.Bundle;
import android.util.Log;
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
import com.prirara.zhibo01.databinding.FragmentNewsBinding;
import com.prirara.zhibo01.news.NewsAdapter;
import com.prirara.zhibo01.news.NewsBean;
import com.prirara.zhibo01.news.NewsIconAdapter;
import com.prirara.zhibo01.news.NewsTypeBean;
import com.prirara.zhibo01.utils.GlideImageLoader;
import com.prirara.zhibo01.utils.ObservableUtils;
import com.prirara.zhibo01.utils.ResultCallBack;
import com.prirara.zhibo01.utils.ToastUtil;
import com.prirara.zhibo01.view.CustomScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 资讯
 */
public class NewsFragment extends Fragment {

    private NewsAdapter newsAdapter;
    private FragmentNewsBinding binding;
    private List<NewsBean> datas;

    /**
     * Item offset of the next list page, sent as current. It counts items received, not pages, so
     * after two full pages of 10 and a short one of 3 it is 23.
     */
    private int start = 0;
    /**
     * Number of items asked for per list request.
     */
    private int pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding is made first because every request callback and initRecyclerView write into
        // its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);
        datas = new ArrayList<>();
        start = 0;
        initLunBo();
        initIcon();
        // The adapter exists before initDatas runs, so the first page's callback has an adapter to
        // hand its items to.
        newsAdapter = new NewsAdapter(getContext(), datas);
        binding.newsRl.setAdapter(newsAdapter);
        binding.scrollView.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollToStart() {

            }

            @Override
            public void onScrollToEnd() {
                // Each time the scroll view reports its end, the page at the current value of
                // start is requested.
                initDatas();
            }
        });

        // The layout manager and refresh listener are set before the first page is asked for.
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

    private void initDatas() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", start);
        map.put("pagesize", pageSize);
        // Offset this request was made at, kept so the callback can compare it with start when the
        // reply comes back. For example, two scroll-to-end events at start 0 both send 0; the
        // first reply moves start to 10, and the second, still holding 0, is ignored.
        final int current = start;
        ObservableUtils.PostToFormAsyn(getContext(), "zixun/getZixunByPage", map, new ResultCallBack() {
            @Override
            public void success(Object response) {
                // A page asked for at an offset that another page or a refresh has since moved is dropped.
                if (current != start) return;
                Log.e("news",response.toString());

                // The list reply is read as an object whose data field holds the array of news
                // items.
                JSONObject object = JSONObject.parseObject(response.toString());
                List<NewsBean> data = JSONArray.parseArray(object.getString("data"), NewsBean.class);
                // An empty page leaves start as it is, so the next scroll to the end asks for the
                // same offset again.
                start = start+data.size();
                // updateList gets false only when the page came back with no items, and true
                // otherwise.
                if (data.size()==0){

                    newsAdapter.updateList(data,false);
                }else {
                    newsAdapter.updateList(data,true);
                }

            }

            @Override
            public void failed(Object o) {
                ToastUtil.showShortToast(o.toString());
            }
        });

    }

    public void initRecyclerView() {
        // With one column, the staggered grid lays the news out as a single vertical list.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.newsRl.setLayoutManager(gridLayoutManager);
//        开始设置可刷新控件
        binding.refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // 给swipe 注册一个刷新监听事件
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Resets the offset, empties the list and sends the list, banner and category requests
            // again. The spinner is switched off right after the requests are sent, not when their
            // replies arrive.
            @Override
            public void onRefresh() {
                //重置数据
                start = 0;
                // start is zeroed before the list is cleared and reloaded, so a reply to a page
                // asked for at a later offset no longer matches start and is dropped by the check
                // in initDatas.
                newsAdapter.clear();
                initDatas();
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
        ObservableUtils.PostToFormAsyn(getContext(), "zixun/getZixunBanner", new ResultCallBack() {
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
        ObservableUtils.PostToFormAsyn(getContext(), "zixun/getZixunCategory", new ResultCallBack() {
            @Override
            public void success(Object response) {
                // This reply is a bare JSON array of categories, unlike the list reply, whose
                // items sit under data.
                List<NewsTypeBean> newsTypeBeans = JSONArray.parseArray(response.toString(), NewsTypeBean.class);

                // A new adapter and a four-column grid are set on each reply, so a refresh
                // replaces the icon grid instead of adding to it.
                NewsIconAdapter newsIconAdapter = new NewsIconAdapter(getContext(), newsTypeBeans);
                binding.typeRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
                binding.typeRv.setAdapter(newsIconAdapter);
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
     * in order, as one banner image. fastjson's getString gives null for an object without that
     * key.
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
