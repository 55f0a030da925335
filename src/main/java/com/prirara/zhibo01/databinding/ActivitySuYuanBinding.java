/*
 * Offers static entry points for the traceability layout that either inflate it or attach to an
 * already inflated view, each returning this abstract binding type. The overloads without a
 * component look up the default component through DataBindingUtil and pass it to a counterpart
 * that takes one. Those counterparts inflate R.layout.activity_su_yuan through inflateInternal or
 * bind it through ViewDataBinding.bind, and the layout determines which concrete binding comes
 * back.
 */
package com.prirara.zhibo01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirara.zhibo01.R;

/**
 * Typed holder for the views of R.layout.activity_su_yuan (traceability). A subclass pulls each
 * view out of the inflated layout and passes it in.
 */
public abstract class ActivitySuYuanBinding extends ViewDataBinding {

    /**
     * The only typed view here: an ImageView with the id left.
     */
    @NonNull
    public final ImageView left;

    /**
     * _localFieldCount is handed straight to ViewDataBinding; left must come from the inflated
     * layout.
     */
    protected ActivitySuYuanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView left) {
        super(_bindingComponent, _root, _localFieldCount);
        this.left = left;
    }

    @NonNull
    public static ActivitySuYuanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySuYuanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root; with attachToRoot true, the new view is also added to
        // root.
        return ViewDataBinding.<ActivitySuYuanBinding>inflateInternal(inflater, R.layout.activity_su_yuan, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySuYuanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflation without a parent goes through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySuYuanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false mean the view is created detached, and no parent layout params
        // are applied.
        return ViewDataBinding.<ActivitySuYuanBinding>inflateInternal(inflater, R.layout.activity_su_yuan, null, false, component);
    }

    public static ActivitySuYuanBinding bind(@NonNull View view) {
        // Falls back to the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySuYuanBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_su_yuan layout.
        return (ActivitySuYuanBinding)bind(component, view, R.layout.activity_su_yuan);
    }
}
