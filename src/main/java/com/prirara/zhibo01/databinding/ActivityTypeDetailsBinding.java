package com.prirara.zhibo01.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Typed holder for the views of R.layout.activity_type_details, a paged list of one category,
 * shared by the goods, news and forum category screens.
 */
public abstract class ActivityTypeDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView left;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView title;

    /**
     * The views come in field-name order. _localFieldCount is how many observable fields the
     * subclass watches; the implementation passes 0.
     */
    protected ActivityTypeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView left, SwipeRefreshLayout refreshLayout, RecyclerView rv, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.left = left;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.title = title;
    }
}
