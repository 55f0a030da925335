package com.prirara.zhibo01.databinding;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for the views of R.layout.activity_search_goods, the goods search. searchView is
 * the framework android.widget.SearchView.
 */
public abstract class ActivitySearchGoodsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView searchGoods;

    @NonNull
    public final TextView searchIng;

    @NonNull
    public final SearchView searchView;

    /**
     * The views come in field-name order. _localFieldCount is how many observable fields the
     * subclass watches; the implementation passes 0.
     */
    protected ActivitySearchGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView searchGoods, TextView searchIng, SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchGoods = searchGoods;
        this.searchIng = searchIng;
        this.searchView = searchView;
    }
}
