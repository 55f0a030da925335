/*
 * Holds sixteen views of the logistics layout as typed fields: copy, kuaidiType, kuaidiNum, the
 * rcv list and four numbered sets of date, time and message text. Fields and constructor
 * parameters run alphabetically, so the three views of one numbered set lie apart in the list. The
 * subclass pulls every view out of the inflated layout and passes all sixteen here.
 */
package com.prirara.zhibo01.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for the views of R.layout.activity_wu_liu, the logistics trace: four fixed rows,
 * with the traces between them in rcv.
 */
public abstract class ActivityWuLiuBinding extends ViewDataBinding {

    @NonNull
    public final TextView copy;

    /**
     * date1..date4 pair with time1..time4 and message1..message4 by their digit; for example
     * date2, time2 and message2 belong together.
     */
    @NonNull
    public final TextView date1;

    @NonNull
    public final TextView date2;

    @NonNull
    public final TextView date3;

    @NonNull
    public final TextView date4;

    @NonNull
    public final TextView kuaidiNum;

    @NonNull
    public final TextView kuaidiType;

    @NonNull
    public final TextView message1;

    @NonNull
    public final TextView message2;

    @NonNull
    public final TextView message3;

    @NonNull
    public final TextView message4;

    /**
     * The one RecyclerView here; an adapter must be set on it by the caller before it shows
     * anything.
     */
    @NonNull
    public final RecyclerView rcv;

    @NonNull
    public final TextView time1;

    @NonNull
    public final TextView time2;

    @NonNull
    public final TextView time3;

    @NonNull
    public final TextView time4;

    /**
     * The views come in field-name order. _localFieldCount is how many observable fields the
     * subclass watches; the implementation passes 0.
     */
    protected ActivityWuLiuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView copy, TextView date1, TextView date2, TextView date3, TextView date4,
        TextView kuaidiNum, TextView kuaidiType, TextView message1, TextView message2,
        TextView message3, TextView message4, RecyclerView rcv, TextView time1, TextView time2,
        TextView time3, TextView time4) {
        // With sixteen parameters of the same TextView type, a swapped argument still compiles, so
        // callers must match each view to its name and not to layout order.
        super(_bindingComponent, _root, _localFieldCount);
        this.copy = copy;
        this.date1 = date1;
        this.date2 = date2;
        this.date3 = date3;
        this.date4 = date4;
        this.kuaidiNum = kuaidiNum;
        this.kuaidiType = kuaidiType;
        this.message1 = message1;
        this.message2 = message2;
        this.message3 = message3;
        this.message4 = message4;
        this.rcv = rcv;
        this.time1 = time1;
        this.time2 = time2;
        this.time3 = time3;
        this.time4 = time4;
    }
}
