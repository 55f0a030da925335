package com.prirara.zhibo01.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.youth.banner.Banner;
import com.prirara.zhibo01.view.CustomScrollView;

/**
 * Typed holder for the views of R.layout.fragment_luntan that LunTanFragment uses.
 * FragmentLuntanBindingImpl pulls each view out of the inflated layout and passes it in.
 */
public abstract class FragmentLuntanBinding extends ViewDataBinding {

    @NonNull
    public final Banner banner;

    @NonNull
    public final RecyclerView newsRl;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final CustomScrollView scrollView;

    @NonNull
    public final RecyclerView typeRv;

    /**
     * Views are passed in name order. _localFieldCount is how many observable fields the subclass
     * watches; the implementation passes 0.
     */
    protected FragmentLuntanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner, RecyclerView newsRl, SwipeRefreshLayout refreshLayout,
        CustomScrollView scrollView, RecyclerView typeRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.newsRl = newsRl;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.typeRv = typeRv;
    }
}
