package com.prirara.zhibo01.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for the views of R.layout.men_wear_fragment that MenWearFragment uses.
 * MenWearFragmentBindingImpl pulls each view out of the inflated layout and passes it in.
 */
public abstract class MenWearFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rv1;

    @NonNull
    public final RecyclerView rv2;

    @NonNull
    public final RecyclerView rv3;

    /**
     * Views are passed in name order. _localFieldCount is how many observable fields the subclass
     * watches; the implementation passes 0.
     */
    protected MenWearFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rv1, RecyclerView rv2, RecyclerView rv3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv1 = rv1;
        this.rv2 = rv2;
        this.rv3 = rv3;
    }
}
