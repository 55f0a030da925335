package com.prirara.zhibo01.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_mine2, which no code inflates or reads. The layout has no
 * id'd views, so there are no fields.
 */
public abstract class FragmentMine2Binding extends ViewDataBinding {

    /**
     * _localFieldCount is how many observable fields the subclass watches; the implementation
     * passes 0.
     */
    protected FragmentMine2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
