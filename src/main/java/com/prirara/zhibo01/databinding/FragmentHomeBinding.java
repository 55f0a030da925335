package com.prirara.zhibo01.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.youth.banner.Banner;
import com.prirara.zhibo01.view.CustomScrollView;

/**
 * Typed holder for the views of R.layout.fragment_home that HomeFragment uses.
 * FragmentHomeBindingImpl pulls each view out of the inflated layout and passes it in.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final Banner banner;

    @NonNull
    public final RecyclerView iconList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView roomAllList;

    @NonNull
    public final RecyclerView roomList;

    @NonNull
    public final CustomScrollView scrollView;

    @NonNull
    public final TextView searchTxv;

    @NonNull
    public final ImageView touxiang;

    @NonNull
    public final LinearLayout zhiboIng;

    /**
     * Views are passed in name order. _localFieldCount is how many observable fields the subclass
     * watches; the implementation passes 0.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner, RecyclerView iconList, SwipeRefreshLayout refreshLayout,
        RecyclerView roomAllList, RecyclerView roomList, CustomScrollView scrollView,
        TextView searchTxv, ImageView touxiang, LinearLayout zhiboIng) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.iconList = iconList;
        this.refreshLayout = refreshLayout;
        this.roomAllList = roomAllList;
        this.roomList = roomList;
        this.scrollView = scrollView;
        this.searchTxv = searchTxv;
        this.touxiang = touxiang;
        this.zhiboIng = zhiboIng;
    }
}
