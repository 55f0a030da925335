/*
 * Holds typed references to the fourteen views of the live-broadcast layout. The constructor
 * assigns each one once from arguments that a subclass supplies after mapping the inflated tree.
 * Callers read the public final fields, and nothing here changes them later.
 */
package com.prirara.zhibo01.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of R.layout.fragment_live_broadcast that LiveBroadcastFragment uses.
 * FragmentLiveBroadcastBindingImpl pulls each view out of the inflated layout and passes it in.
 */
public abstract class FragmentLiveBroadcastBinding extends ViewDataBinding {

    @NonNull
    public final TextView addrl;

    @NonNull
    public final TextView bianji;

    @NonNull
    public final Button createBtn;

    @NonNull
    public final ImageView img;

    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final RadioButton rb2;

    @NonNull
    public final RadioButton rb3;

    @NonNull
    public final RadioButton rb4;

    @NonNull
    public final RadioGroup rg;

    @NonNull
    public final TextView save;

    @NonNull
    public final Button startBtn;

    @NonNull
    public final RelativeLayout uploadimg;

    @NonNull
    public final EditText zhiboIntroduce;

    @NonNull
    public final EditText zhiboname;

    /**
     * Views are passed in name order. _localFieldCount is how many observable fields the subclass
     * watches; the implementation passes 0.
     */
    protected FragmentLiveBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView addrl, TextView bianji, Button createBtn, ImageView img, RadioButton rb1,
        RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioGroup rg, TextView save,
        Button startBtn, RelativeLayout uploadimg, EditText zhiboIntroduce, EditText zhiboname) {
        super(_bindingComponent, _root, _localFieldCount);
        // These are plain reference copies with no null check, so @NonNull holds only if the
        // subclass passes views that mapBindings actually found.
        this.addrl = addrl;
        this.bianji = bianji;
        // createBtn and startBtn are both Button, so passing them in the wrong order still
        // compiles but binds the wrong button.
        this.createBtn = createBtn;
        this.img = img;
        // rb1 through rb4 share one type, so swapping two of them in the subclass call still
        // compiles but binds the wrong radio button.
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rb4 = rb4;
        this.rg = rg;
        this.save = save;
        this.startBtn = startBtn;
        this.uploadimg = uploadimg;
        // zhiboIntroduce and zhiboname are both EditText, so their argument order can be swapped
        // without any compile error.
        this.zhiboIntroduce = zhiboIntroduce;
        this.zhiboname = zhiboname;
    }
}
