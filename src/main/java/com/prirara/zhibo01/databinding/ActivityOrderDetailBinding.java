package com.prirara.zhibo01.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for the views of R.layout.activity_order_detail, one order with its address.
 * titleInclude is the root of the included plain title bar, so it stays a View.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView mobile;

    @NonNull
    public final TextView name;

    @NonNull
    public final RecyclerView orderRcv;

    @NonNull
    public final View titleInclude;

    /**
     * The views come in field-name order. _localFieldCount is how many observable fields the
     * subclass watches; the implementation passes 0.
     */
    protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView address, TextView mobile, TextView name, RecyclerView orderRcv,
        View titleInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.mobile = mobile;
        this.name = name;
        this.orderRcv = orderRcv;
        this.titleInclude = titleInclude;
    }
}
