/*
 * Declares the typed handle for the fragment_shopping5 layout. It has the same shape as the
 * shopping4 handle, except that goodsList is a RecyclerView. The constructor stores six non-null
 * views. All inflate and bind overloads target R.layout.fragment_shopping5, using
 * DataBindingUtil's default component when none is passed.
 */
package com.prirara.zhibo01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.youth.banner.Banner;
import com.prirara.zhibo01.R;

public abstract class FragmentShopping5Binding extends ViewDataBinding {

    @NonNull
    public final Banner banner;

    /**
     * Typed as RecyclerView here, so it needs a RecyclerView adapter and a layout manager.
     */
    @NonNull
    public final RecyclerView goodsList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView searchTxv;

    @NonNull
    public final RecyclerView typeRv;

    /**
     * Subclasses pass the views in this order: banner, goodsList, refreshLayout, scrollView,
     * searchTxv, typeRv. goodsList and typeRv share a type, so swapping them would still compile.
     */
    protected FragmentShopping5Binding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner, RecyclerView goodsList, SwipeRefreshLayout refreshLayout,
        ScrollView scrollView, ImageView searchTxv, RecyclerView typeRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.goodsList = goodsList;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.searchTxv = searchTxv;
        this.typeRv = typeRv;
    }

    @NonNull
    public static FragmentShopping5Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShopping5Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout params.
        return ViewDataBinding.<FragmentShopping5Binding>inflateInternal(inflater, R.layout.fragment_shopping5, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentShopping5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShopping5Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is passed, so the root comes back detached.
        return ViewDataBinding.<FragmentShopping5Binding>inflateInternal(inflater, R.layout.fragment_shopping5, null, false, component);
    }

    public static FragmentShopping5Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShopping5Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view tree inflated from fragment_shopping5.
        return (FragmentShopping5Binding)bind(component, view, R.layout.fragment_shopping5);
    }
}
