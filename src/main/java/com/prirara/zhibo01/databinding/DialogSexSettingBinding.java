/*
 * Keeps the two TextView choices, man and woman, of the sex dialog layout as typed fields, filled
 * in by a subclass through the constructor.
 */
package com.prirara.zhibo01.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of R.layout.dialog_sex_setting: the two choices of
 * MyDialog.SexDialog.
 */
public abstract class DialogSexSettingBinding extends ViewDataBinding {

    @NonNull
    public final TextView man;

    @NonNull
    public final TextView woman;

    /**
     * _localFieldCount goes straight to ViewDataBinding; man and woman are then stored as given.
     */
    protected DialogSexSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView man, TextView woman) {
        super(_bindingComponent, _root, _localFieldCount);
        this.man = man;
        this.woman = woman;
    }
}
