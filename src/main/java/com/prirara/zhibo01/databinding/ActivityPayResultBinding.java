package com.prirara.zhibo01.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of R.layout.activity_pay_result, the payment result.
 */
public abstract class ActivityPayResultBinding extends ViewDataBinding {

    @NonNull
    public final TextView left;

    @NonNull
    public final ImageView resultImg;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final TextView returntv;

    @NonNull
    public final TextView showOrder;

    @NonNull
    public final TextView totalAmount;

    /**
     * The views come in field-name order. _localFieldCount is how many observable fields the
     * subclass watches; the implementation passes 0.
     */
    protected ActivityPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView left, ImageView resultImg, TextView resultText, TextView returntv,
        TextView showOrder, TextView totalAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.left = left;
        this.resultImg = resultImg;
        this.resultText = resultText;
        this.returntv = returntv;
        this.showOrder = showOrder;
        this.totalAmount = totalAmount;
    }
}
