package com.prirara.zhibo01.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for the views of R.layout.activity_news_title, the list of articles in one news
 * topic.
 */
public abstract class ActivityNewsTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView left;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView titlesRl;

    /**
     * The views come in field-name order. _localFieldCount is how many observable fields the
     * subclass watches; the implementation passes 0.
     */
    protected ActivityNewsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView left, TextView title, RecyclerView titlesRl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.left = left;
        this.title = title;
        this.titlesRl = titlesRl;
    }
}
