/*
 * Exposes typed references to the views of the activity_commodity_detail layout and static ways to
 * obtain them. The inflate and bind overloads that lack a component argument take
 * DataBindingUtil's default component and delegate. The delegates pass
 * R.layout.activity_commodity_detail to ViewDataBinding's inflateInternal or bind. A concrete
 * subclass supplies every view once via the protected constructor, after which the public final
 * fields stay fixed for the life of the binding.
 */
package com.prirara.zhibo01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;
import com.prirara.zhibo01.R;

public abstract class ActivityCommodityDetailBinding extends ViewDataBinding {
  /**
   * Id add_cart becomes the camel-case name addCart; ActivityCommodityDetailBindingImpl fills it
   * from bindings[17].
   */
  @NonNull
  public final Button addCart;

  @NonNull
  public final TextView address;

  /**
   * Typed as the Banner widget from the com.youth.banner library, so that widget's own API is
   * reachable without a cast.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView bottomDetail;

  @NonNull
  public final ImageView bottomDetail2;

  @NonNull
  public final ImageView bottomDetail3;

  @NonNull
  public final Button buy;

  @NonNull
  public final RelativeLayout canshu;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout guige;

  @NonNull
  public final TextView kucun;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final TextView tag4;

  /**
   * Arguments arrive in alphabetical field order, which differs from the slot order in
   * ActivityCommodityDetailBindingImpl; addCart comes first here but occupies slot 17 there.
   */
  protected ActivityCommodityDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addCart, TextView address, Banner banner, ImageView bottomDetail,
      ImageView bottomDetail2, ImageView bottomDetail3, Button buy, RelativeLayout canshu,
      TextView content, RelativeLayout guige, TextView kucun, TextView name, TextView price,
      TextView price2, TextView tag1, TextView tag2, TextView tag3, TextView tag4) {
    // Hands the component, root view and observable-field count to ViewDataBinding before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCart = addCart;
    this.address = address;
    this.banner = banner;
    this.bottomDetail = bottomDetail;
    this.bottomDetail2 = bottomDetail2;
    this.bottomDetail3 = bottomDetail3;
    this.buy = buy;
    this.canshu = canshu;
    this.content = content;
    this.guige = guige;
    this.kucun = kucun;
    this.name = name;
    this.price = price;
    this.price2 = price2;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tag4 = tag4;
  }

  @NonNull
  public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise behaves like the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.*, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommodityDetailBinding>inflateInternal(inflater, R.layout.activity_commodity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.*, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommodityDetailBinding>inflateInternal(inflater, R.layout.activity_commodity_detail, null, false, component);
  }

  public static ActivityCommodityDetailBinding bind(@NonNull View view) {
    // Attaches a binding to a view tree already inflated from activity_commodity_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCommodityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here matching the layout the view came from.
    return (ActivityCommodityDetailBinding)bind(component, view, R.layout.activity_commodity_detail);
  }
}
