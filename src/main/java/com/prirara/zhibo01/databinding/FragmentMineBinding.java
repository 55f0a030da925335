/*
 * Holds typed references to the 22 views of the mine layout: fifteen LinearLayouts, six TextViews
 * and one ImageView. The constructor assigns each public final field once from arguments that a
 * subclass supplies after mapping the inflated tree. Callers then read the fields directly, and
 * nothing here reassigns them.
 */
package com.prirara.zhibo01.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of R.layout.fragment_mine that MineFragment uses.
 * FragmentMineBindingImpl pulls each view out of the inflated layout and passes it in.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout about;

    @NonNull
    public final LinearLayout chongzhi;

    @NonNull
    public final LinearLayout exitLogin;

    @NonNull
    public final TextView hBack;

    @NonNull
    public final ImageView hHead;

    @NonNull
    public final LinearLayout help;

    @NonNull
    public final LinearLayout kefu;

    @NonNull
    public final LinearLayout myAddress;

    @NonNull
    public final LinearLayout myCart;

    @NonNull
    public final LinearLayout order;

    @NonNull
    public final LinearLayout order1;

    @NonNull
    public final LinearLayout order2;

    @NonNull
    public final LinearLayout order3;

    @NonNull
    public final LinearLayout order4;

    @NonNull
    public final TextView rightIcon1;

    @NonNull
    public final TextView rightIcon2;

    @NonNull
    public final TextView rightIcon3;

    @NonNull
    public final LinearLayout setting;

    @NonNull
    public final LinearLayout shouhou;

    @NonNull
    public final LinearLayout suyuan;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView userVal;

    /**
     * Views are passed in name order. _localFieldCount is how many observable fields the subclass
     * watches; the implementation passes 0.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout about, LinearLayout chongzhi, LinearLayout exitLogin, TextView hBack,
        ImageView hHead, LinearLayout help, LinearLayout kefu, LinearLayout myAddress,
        LinearLayout myCart, LinearLayout order, LinearLayout order1, LinearLayout order2,
        LinearLayout order3, LinearLayout order4, TextView rightIcon1, TextView rightIcon2,
        TextView rightIcon3, LinearLayout setting, LinearLayout shouhou, LinearLayout suyuan,
        TextView userName, TextView userVal) {
        // Fifteen of the parameters are LinearLayout, so a subclass that passes two of them out of
        // name order still compiles but wires each field to the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies the reference without a null check, so @NonNull holds only when
        // every view was found.
        this.about = about;
        this.chongzhi = chongzhi;
        this.exitLogin = exitLogin;
        // hBack is a TextView and hHead is an ImageView, so each must be passed a view of that
        // type.
        this.hBack = hBack;
        this.hHead = hHead;
        this.help = help;
        this.kefu = kefu;
        this.myAddress = myAddress;
        this.myCart = myCart;
        this.order = order;
        // order and order1 through order4 are five separate fields, and each is bound to its own
        // view.
        this.order1 = order1;
        this.order2 = order2;
        this.order3 = order3;
        this.order4 = order4;
        // rightIcon1 to rightIcon3 are typed TextView, so callers can use only TextView methods on
        // them without a cast.
        this.rightIcon1 = rightIcon1;
        this.rightIcon2 = rightIcon2;
        this.rightIcon3 = rightIcon3;
        this.setting = setting;
        this.shouhou = shouhou;
        this.suyuan = suyuan;
        // userName and userVal are both TextView and come last in name order, so their two
        // arguments are easy to swap unnoticed.
        this.userName = userName;
        this.userVal = userVal;
    }
}
