package com.prirara.zhibo01.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.youth.banner.Banner;
import com.prirara.zhibo01.view.CustomScrollView;

/**
 * Typed holder for the views of R.layout.fragment_shopping that ShoppingFragment uses.
 * FragmentShoppingBindingImpl pulls each view out of the inflated layout and passes it in.
 */
public abstract class FragmentShoppingBinding extends ViewDataBinding {

    @NonNull
    public final Banner banner;

    @NonNull
    public final RecyclerView goodsRv1;

    @NonNull
    public final RecyclerView goodsRv2;

    @NonNull
    public final RecyclerView goodsRv3;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final CustomScrollView scrollView;

    @NonNull
    public final TextView search;

    @NonNull
    public final RecyclerView typeRv;

    /**
     * Views are passed in name order. _localFieldCount is how many observable fields the subclass
     * watches; the implementation passes 0.
     */
    protected FragmentShoppingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner, RecyclerView goodsRv1, RecyclerView goodsRv2, RecyclerView goodsRv3,
        SwipeRefreshLayout refreshLayout, CustomScrollView scrollView, TextView search,
        RecyclerView typeRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.goodsRv1 = goodsRv1;
        this.goodsRv2 = goodsRv2;
        this.goodsRv3 = goodsRv3;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.search = search;
        this.typeRv = typeRv;
    }
}
