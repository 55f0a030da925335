package com.prirara.zhibo01.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Typed holder for the views of R.layout.activity_order, the order list. increase is the root of
 * the included plain title bar, so it stays a View.
 */
public abstract class ActivityOrderBinding extends ViewDataBinding {

    @NonNull
    public final View increase;

    @NonNull
    public final RecyclerView orderRcv;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The views come in field-name order. _localFieldCount is how many observable fields the
     * subclass watches; the implementation passes 0.
     */
    protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View increase, RecyclerView orderRcv, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.increase = increase;
        this.orderRcv = orderRcv;
        this.refreshLayout = refreshLayout;
    }
}
