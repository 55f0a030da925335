package com.prirara.zhibo01.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for the views of R.layout.activity_search_room, the live-room search. searchView is
 * the framework android.widget.SearchView.
 */
public abstract class ActivitySearchRoomBinding extends ViewDataBinding {

    @NonNull
    public final TextView searchIng;

    @NonNull
    public final LinearLayout searchLl;

    @NonNull
    public final RecyclerView searchResult;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final ImageView touxiang;

    /**
     * The views come in field-name order. _localFieldCount is how many observable fields the
     * subclass watches; the implementation passes 0.
     */
    protected ActivitySearchRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView searchIng, LinearLayout searchLl, RecyclerView searchResult, SearchView searchView,
        ImageView touxiang) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchIng = searchIng;
        this.searchLl = searchLl;
        this.searchResult = searchResult;
        this.searchView = searchView;
        this.touxiang = touxiang;
    }
}
