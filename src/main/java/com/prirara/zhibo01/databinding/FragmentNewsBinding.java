/*
 * Declares the typed handle for the fragment_news layout: five non-null view fields, a constructor
 * that stores them, and static factories. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_news, and the shorter forms supply DataBindingUtil's default component. The
 * bind methods attach to a view tree that already exists. The concrete subclass fills the fields
 * in the constructor's parameter order.
 */
package com.prirara.zhibo01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.youth.banner.Banner;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.view.CustomScrollView;

public abstract class FragmentNewsBinding extends ViewDataBinding {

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
     * Parameters follow field-name order, banner first and typeRv last. Subclasses must pass views
     * in exactly that order, because newsRl and typeRv share the RecyclerView type and a swap
     * would still compile.
     */
    protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner, RecyclerView newsRl, SwipeRefreshLayout refreshLayout,
        CustomScrollView scrollView, RecyclerView typeRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.newsRl = newsRl;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.typeRv = typeRv;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which is null unless one has been set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false for attaching, so the returned root has no parent and
        // gets no layout params from one.
        return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
    }

    public static FragmentNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_news, the layout id handed to bind.
        return (FragmentNewsBinding)bind(component, view, R.layout.fragment_news);
    }
}
