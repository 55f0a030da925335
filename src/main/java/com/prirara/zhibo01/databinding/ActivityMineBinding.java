package com.prirara.zhibo01.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of R.layout.activity_mine, the profile editor: one row each for
 * avatar, nickname, sex and age.
 */
public abstract class ActivityMineBinding extends ViewDataBinding {

    @NonNull
    public final TextView age;

    @NonNull
    public final RelativeLayout ageupdate;

    @NonNull
    public final ImageView headimg;

    @NonNull
    public final RelativeLayout imgrl;

    @NonNull
    public final TextView left;

    @NonNull
    public final TextView name;

    @NonNull
    public final RelativeLayout nicheng;

    @NonNull
    public final TextView save;

    @NonNull
    public final RelativeLayout sex;

    @NonNull
    public final TextView sextv;

    /**
     * The views come in field-name order. _localFieldCount is how many observable fields the
     * subclass watches; the implementation passes 0.
     */
    protected ActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView age, RelativeLayout ageupdate, ImageView headimg, RelativeLayout imgrl,
        TextView left, TextView name, RelativeLayout nicheng, TextView save, RelativeLayout sex,
        TextView sextv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.age = age;
        this.ageupdate = ageupdate;
        this.headimg = headimg;
        this.imgrl = imgrl;
        this.left = left;
        this.name = name;
        this.nicheng = nicheng;
        this.save = save;
        this.sex = sex;
        this.sextv = sextv;
    }
}
