/*
 * Exposes the form's two EditText inputs, the left image and the submit button as typed fields,
 * and offers static factories that give a binding either by inflating the layout or by wrapping a
 * root that is already inflated. Each non-deprecated factory fetches DataBindingUtil's default
 * component and hands off to its deprecated twin, which alone calls into ViewDataBinding with the
 * layout id. The object returned is a concrete subclass that has filled the four fields.
 */
package com.prirara.zhibo01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirara.zhibo01.R;

/**
 * Typed holder for the views of R.layout.activity_shi_ming_ren_zheng (real-name verification form).
 * A subclass pulls each view out of the inflated layout and passes it in.
 */
public abstract class ActivityShiMingRenZhengBinding extends ViewDataBinding {

    /**
     * idCard and name are the two EditText inputs; a caller reads what was typed from them.
     */
    @NonNull
    public final EditText idCard;

    @NonNull
    public final ImageView left;

    @NonNull
    public final EditText name;

    @NonNull
    public final Button submit;

    /**
     * _localFieldCount is how many observable fields the subclass watches. The implementation
     * passes 0.
     */
    protected ActivityShiMingRenZhengBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText idCard, ImageView left, EditText name, Button submit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idCard = idCard;
        this.left = left;
        this.name = name;
        this.submit = submit;
    }

    /**
     * Inflates under the caller's parent; with attachToRoot false the parent only supplies layout
     * params, as with LayoutInflater.
     */
    @NonNull
    public static ActivityShiMingRenZhengBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShiMingRenZhengBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_shi_ming_ren_zheng and returns the binding
        // built for it, so the result already holds the four views.
        return ViewDataBinding.<ActivityShiMingRenZhengBinding>inflateInternal(inflater, R.layout.activity_shi_ming_ren_zheng, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityShiMingRenZhengBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShiMingRenZhengBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a parent; the caller must add it to a hierarchy.
        return ViewDataBinding.<ActivityShiMingRenZhengBinding>inflateInternal(inflater, R.layout.activity_shi_ming_ren_zheng, null, false, component);
    }

    /**
     * Wraps an existing root instead of inflating, using the default component.
     */
    public static ActivityShiMingRenZhengBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShiMingRenZhengBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_shi_ming_ren_zheng layout.
        return (ActivityShiMingRenZhengBinding)bind(component, view, R.layout.activity_shi_ming_ren_zheng);
    }
}
