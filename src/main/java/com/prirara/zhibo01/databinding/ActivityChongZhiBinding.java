/*
 * Holds typed references to the views of the activity_chong_zhi layout and provides static entry
 * points that either inflate that layout or attach to a view tree already inflated from it. Each
 * inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to the overload that takes one. That overload hands
 * R.layout.activity_chong_zhi to ViewDataBinding. A subclass fills every final field exactly once
 * through the protected constructor, so callers read views directly instead of searching the tree.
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

import com.prirara.zhibo01.R;

public abstract class ActivityChongZhiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chongzhi1;

  /**
   * Refers to the view with id chongzhi1_1, whose underscore is dropped in the field name;
   * ActivityChongZhiBindingImpl fills it from bindings[5], the slot sViewsWithIds assigns to that
   * id.
   */
  @NonNull
  public final TextView chongzhi11;

  @NonNull
  public final TextView chongzhi12;

  @NonNull
  public final LinearLayout chongzhi2;

  @NonNull
  public final TextView chongzhi21;

  @NonNull
  public final TextView chongzhi22;

  @NonNull
  public final LinearLayout chongzhi3;

  @NonNull
  public final TextView chongzhi31;

  @NonNull
  public final TextView chongzhi32;

  @NonNull
  public final LinearLayout chongzhi4;

  @NonNull
  public final TextView chongzhi41;

  @NonNull
  public final TextView chongzhi42;

  @NonNull
  public final LinearLayout chongzhi5;

  @NonNull
  public final TextView chongzhi51;

  @NonNull
  public final TextView chongzhi52;

  @NonNull
  public final LinearLayout chongzhi6;

  @NonNull
  public final TextView chongzhi61;

  @NonNull
  public final TextView chongzhi62;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView zhifu;

  /**
   * Parameters follow field-name order, not layout order, so a subclass must reorder its bindings
   * array to match; in the Impl, left sits in slot 2 and rl in slot 1, yet left is passed first. A
   * mismatch misassigns fields or throws ClassCastException at the subclass's casts.
   */
  protected ActivityChongZhiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chongzhi1, TextView chongzhi11, TextView chongzhi12, LinearLayout chongzhi2,
      TextView chongzhi21, TextView chongzhi22, LinearLayout chongzhi3, TextView chongzhi31,
      TextView chongzhi32, LinearLayout chongzhi4, TextView chongzhi41, TextView chongzhi42,
      LinearLayout chongzhi5, TextView chongzhi51, TextView chongzhi52, LinearLayout chongzhi6,
      TextView chongzhi61, TextView chongzhi62, ImageView left, RelativeLayout rl, TextView title,
      TextView zhifu) {
    // _localFieldCount tells the superclass how many observable fields to track;
    // ActivityChongZhiBindingImpl passes 0, matching its onFieldChange that never reacts.
    super(_bindingComponent, _root, _localFieldCount);
    this.chongzhi1 = chongzhi1;
    this.chongzhi11 = chongzhi11;
    this.chongzhi12 = chongzhi12;
    this.chongzhi2 = chongzhi2;
    this.chongzhi21 = chongzhi21;
    this.chongzhi22 = chongzhi22;
    this.chongzhi3 = chongzhi3;
    this.chongzhi31 = chongzhi31;
    this.chongzhi32 = chongzhi32;
    this.chongzhi4 = chongzhi4;
    this.chongzhi41 = chongzhi41;
    this.chongzhi42 = chongzhi42;
    this.chongzhi5 = chongzhi5;
    this.chongzhi51 = chongzhi51;
    this.chongzhi52 = chongzhi52;
    this.chongzhi6 = chongzhi6;
    this.chongzhi61 = chongzhi61;
    this.chongzhi62 = chongzhi62;
    this.left = left;
    this.rl = rl;
    this.title = title;
    this.zhifu = zhifu;
  }

  @NonNull
  public static ActivityChongZhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so the result equals calling the four-argument
    // overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.*, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityChongZhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChongZhiBinding>inflateInternal(inflater, R.layout.activity_chong_zhi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChongZhiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same defaulting; the two-argument overload then inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.*, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityChongZhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChongZhiBinding>inflateInternal(inflater, R.layout.activity_chong_zhi, null, false, component);
  }

  public static ActivityChongZhiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityChongZhiBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind looks up a binding by layout id and returns the general ViewDataBinding
    // type, so this cast holds only when the view was inflated from activity_chong_zhi.
    return (ActivityChongZhiBinding)bind(component, view, R.layout.activity_chong_zhi);
  }
}
