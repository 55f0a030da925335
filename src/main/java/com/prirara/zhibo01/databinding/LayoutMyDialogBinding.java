package com.prirara.zhibo01.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of R.layout.layout_my_dialog: a title, one text field and the two
 * buttons of MyDialog.showDialog2.
 */
public abstract class LayoutMyDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final EditText content;

    @NonNull
    public final TextView title;

    protected LayoutMyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancel, TextView confirm, EditText content, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.confirm = confirm;
        this.content = content;
        this.title = title;
    }
}
