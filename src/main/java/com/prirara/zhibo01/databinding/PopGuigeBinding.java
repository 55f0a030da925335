package com.prirara.zhibo01.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for the views of R.layout.pop_guige that PopupUtils.guige uses. PopGuigeBindingImpl
 * pulls each view out of the inflated layout and passes it in.
 */
public abstract class PopGuigeBinding extends ViewDataBinding {

    @NonNull
    public final Button addCart;

    @NonNull
    public final Button buy;

    @NonNull
    public final RecyclerView chima;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView increase;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView price2;

    @NonNull
    public final TextView reduce;

    @NonNull
    public final RecyclerView yanse;

    /**
     * Views are passed in name order. _localFieldCount is how many observable fields the subclass
     * watches; the implementation passes 0.
     */
    protected PopGuigeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button addCart, Button buy, RecyclerView chima, ImageView img, TextView increase,
        TextView name, TextView number, TextView price, TextView price2, TextView reduce,
        RecyclerView yanse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCart = addCart;
        this.buy = buy;
        this.chima = chima;
        this.img = img;
        this.increase = increase;
        this.name = name;
        this.number = number;
        this.price = price;
        this.price2 = price2;
        this.reduce = reduce;
        this.yanse = yanse;
    }
}
