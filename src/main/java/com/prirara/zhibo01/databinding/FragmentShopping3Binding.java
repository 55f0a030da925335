/*
 * Declares the typed handle for the fragment_shopping3 layout: seventeen non-null views. Among
 * them are a banner, a SwipeRefreshLayout around a ScrollView, a type list and ten goods
 * RecyclerViews. The constructor stores each view it is given. The static inflate and bind
 * overloads all resolve to R.layout.fragment_shopping3, and they fill in DataBindingUtil's default
 * component when none is passed. A concrete subclass supplies the views in parameter order.
 */
package com.prirara.zhibo01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.youth.banner.Banner;
import com.prirara.zhibo01.R;

public abstract class FragmentShopping3Binding extends ViewDataBinding {

    @NonNull
    public final Banner banner;

    @NonNull
    public final RecyclerView goodsRv1;

    /**
     * goodsRv10 is declared between goodsRv1 and goodsRv2, following the text order of the names,
     * and the constructor keeps that same order.
     */
    @NonNull
    public final RecyclerView goodsRv10;

    @NonNull
    public final RecyclerView goodsRv2;

    @NonNull
    public final RecyclerView goodsRv3;

    @NonNull
    public final RecyclerView goodsRv4;

    @NonNull
    public final RecyclerView goodsRv5;

    @NonNull
    public final RecyclerView goodsRv6;

    @NonNull
    public final RecyclerView goodsRv7;

    @NonNull
    public final RecyclerView goodsRv8;

    @NonNull
    public final RecyclerView goodsRv9;

    @NonNull
    public final ImageView img;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Typed as ImageView, so it offers no text setter.
     */
    @NonNull
    public final ImageView searchTxv;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView typeRv;

    /**
     * Eleven RecyclerView parameters sit side by side, so passing them out of order still compiles
     * but wires the wrong list. The order is goodsRv1, goodsRv10, goodsRv2 through goodsRv9, and
     * typeRv last.
     */
    protected FragmentShopping3Binding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner, RecyclerView goodsRv1, RecyclerView goodsRv10, RecyclerView goodsRv2,
        RecyclerView goodsRv3, RecyclerView goodsRv4, RecyclerView goodsRv5,
        RecyclerView goodsRv6, RecyclerView goodsRv7, RecyclerView goodsRv8,
        RecyclerView goodsRv9, ImageView img, SwipeRefreshLayout refreshLayout, ScrollView scrollView,
        ImageView searchTxv, TextView title, RecyclerView typeRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.goodsRv1 = goodsRv1;
        this.goodsRv10 = goodsRv10;
        this.goodsRv2 = goodsRv2;
        this.goodsRv3 = goodsRv3;
        this.goodsRv4 = goodsRv4;
        this.goodsRv5 = goodsRv5;
        this.goodsRv6 = goodsRv6;
        this.goodsRv7 = goodsRv7;
        this.goodsRv8 = goodsRv8;
        this.goodsRv9 = goodsRv9;
        this.img = img;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.searchTxv = searchTxv;
        this.title = title;
        this.typeRv = typeRv;
    }

    @NonNull
    public static FragmentShopping3Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. With attachToRoot true, the inflated tree is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShopping3Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentShopping3Binding>inflateInternal(inflater, R.layout.fragment_shopping3, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentShopping3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShopping3Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false attach mean the root is returned unattached.
        return ViewDataBinding.<FragmentShopping3Binding>inflateInternal(inflater, R.layout.fragment_shopping3, null, false, component);
    }

    public static FragmentShopping3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShopping3Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view tree came from fragment_shopping3.
        return (FragmentShopping3Binding)bind(component, view, R.layout.fragment_shopping3);
    }
}
