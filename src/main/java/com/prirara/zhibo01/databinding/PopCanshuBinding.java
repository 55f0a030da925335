package com.prirara.zhibo01.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of R.layout.pop_canshu that PopupUtils.canshu uses.
 * PopCanshuBindingImpl pulls each view out of the inflated layout and passes it in.
 */
public abstract class PopCanshuBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    /**
     * Views are passed in name order. _localFieldCount is how many observable fields the subclass
     * watches; the implementation passes 0.
     */
    protected PopCanshuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
