package com.prirara.zhibo01.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.youth.banner.Banner;

/**
 * Typed holder for the views of R.layout.home_page_fragment that HomePageFragment uses.
 * HomePageFragmentBindingImpl pulls each view out of the inflated layout and passes it in.
 */
public abstract class HomePageFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Banner banner;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final LinearLayout type1;

    @NonNull
    public final TextView type1Text;

    @NonNull
    public final LinearLayout type2;

    @NonNull
    public final TextView type2Text;

    @NonNull
    public final LinearLayout type3;

    @NonNull
    public final TextView type3Text;

    /**
     * Views are passed in name order. _localFieldCount is how many observable fields the subclass
     * watches; the implementation passes 0.
     */
    protected HomePageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner, SwipeRefreshLayout refreshLayout, RecyclerView rv, LinearLayout type1,
        TextView type1Text, LinearLayout type2, TextView type2Text, LinearLayout type3,
        TextView type3Text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.type1 = type1;
        this.type1Text = type1Text;
        this.type2 = type2;
        this.type2Text = type2Text;
        this.type3 = type3;
        this.type3Text = type3Text;
    }
}
