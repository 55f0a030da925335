/*
 * Provides the typed view references and static inflate and bind entry points for the
 * activity_confirm_order layout. Overloads without a component argument obtain DataBindingUtil's
 * default component and pass it on. The overloads that take a component tie
 * R.layout.activity_confirm_order to ViewDataBinding's inflateInternal and bind. The protected
 * constructor is the only place the final view fields are set, and a subclass calls it with views
 * already pulled from the tree.
 */
package com.prirara.zhibo01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.zhibo01.R;

public abstract class ActivityConfirmOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final RelativeLayout bottom;

  /**
   * Comes from id layout_address in camel case; nameHead keeps its id unchanged because that id
   * has no underscore.
   */
  @NonNull
  public final RelativeLayout layoutAddress;

  @NonNull
  public final ImageView left;

  @NonNull
  public final TextView left2;

  @NonNull
  public final ImageView mybreak;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView nameHead;

  /**
   * A RecyclerView, so callers set its adapter and layout manager through this field.
   */
  @NonNull
  public final RecyclerView orderRcv;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RelativeLayout pleaseChoose;

  /**
   * Here title is a RelativeLayout, unlike the TextView of the same name in
   * ActivityChongZhiBinding, so code shared across bindings cannot assume one type for it.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView total;

  /**
   * Parameters follow alphabetical field order; ActivityConfirmOrderBindingImpl passes address
   * from slot 8 first even though slot 1 holds title.
   */
  protected ActivityConfirmOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, RelativeLayout bottom, RelativeLayout layoutAddress,
      ImageView left, TextView left2, ImageView mybreak, TextView name, ImageView nameHead,
      RecyclerView orderRcv, TextView pay, TextView phone, RelativeLayout pleaseChoose,
      RelativeLayout title, LinearLayout top, TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.bottom = bottom;
    this.layoutAddress = layoutAddress;
    this.left = left;
    this.left2 = left2;
    this.mybreak = mybreak;
    this.name = name;
    this.nameHead = nameHead;
    this.orderRcv = orderRcv;
    this.pay = pay;
    this.phone = phone;
    this.pleaseChoose = pleaseChoose;
    this.title = title;
    this.top = top;
    this.total = total;
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.*, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfirmOrderBinding>inflateInternal(inflater, R.layout.activity_confirm_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.*, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: parent null and attachToRoot false.
    return ViewDataBinding.<ActivityConfirmOrderBinding>inflateInternal(inflater, R.layout.activity_confirm_order, null, false, component);
  }

  public static ActivityConfirmOrderBinding bind(@NonNull View view) {
    // Wraps an existing activity_confirm_order view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityConfirmOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned ViewDataBinding is cast, so binding a view from another layout fails here.
    return (ActivityConfirmOrderBinding)bind(component, view, R.layout.activity_confirm_order);
  }
}
