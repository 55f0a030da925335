package com.prirara.zhibo01.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of R.layout.activity_luntan_details, a forum post: two paragraphs,
 * each with a picture.
 */
public abstract class ActivityLuntanDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView biaoti;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView content2;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final TextView left;

    @NonNull
    public final TextView title;

    /**
     * The views come in field-name order. _localFieldCount is how many observable fields the
     * subclass watches; the implementation passes 0.
     */
    protected ActivityLuntanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView biaoti, TextView content, TextView content2, ImageView image, ImageView image2,
        TextView left, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.biaoti = biaoti;
        this.content = content;
        this.content2 = content2;
        this.image = image;
        this.image2 = image2;
        this.left = left;
        this.title = title;
    }
}
