package com.prirara.zhibo01.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of R.layout.activity_news_details, one article.
 */
public abstract class ActivityNewsDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView left;

    @NonNull
    public final TextView title;

    /**
     * The views come in field-name order. _localFieldCount is how many observable fields the
     * subclass watches; the implementation passes 0.
     */
    protected ActivityNewsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView content, TextView left, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.left = left;
        this.title = title;
    }
}
