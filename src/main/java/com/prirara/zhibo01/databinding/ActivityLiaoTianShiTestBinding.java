/*
 * Offers typed references to the views of the activity_liao_tian_shi_test layout, with static
 * entry points to inflate that layout or bind an existing tree. Overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the overloads that take one.
 * Those overloads pass R.layout.activity_liao_tian_shi_test to ViewDataBinding. The protected
 * constructor sets each final field once.
 */
package com.prirara.zhibo01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirara.zhibo01.R;

public abstract class ActivityLiaoTianShiTestBinding extends ViewDataBinding {
  /**
   * The EditText fields give direct access to user-entered text, with no findViewById calls.
   */
  @NonNull
  public final EditText chatContent;

  @NonNull
  public final Button connect;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button exit;

  @NonNull
  public final Button leaveRoom;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button register;

  @NonNull
  public final Button send;

  @NonNull
  public final EditText userName;

  /**
   * A subclass must pass the views in this alphabetical parameter order, from chatContent to
   * userName, whatever their position in the layout.
   */
  protected ActivityLiaoTianShiTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText chatContent, Button connect, TextView content, Button exit,
      Button leaveRoom, Button login, EditText password, Button register, Button send,
      EditText userName) {
    // Registers the component, root and observable-field count with ViewDataBinding before the
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatContent = chatContent;
    this.connect = connect;
    this.content = content;
    this.exit = exit;
    this.leaveRoom = leaveRoom;
    this.login = login;
    this.password = password;
    this.register = register;
    this.send = send;
    this.userName = userName;
  }

  @NonNull
  public static ActivityLiaoTianShiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this matches the four-argument overload called with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.*, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLiaoTianShiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiaoTianShiTestBinding>inflateInternal(inflater, R.layout.activity_liao_tian_shi_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiaoTianShiTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.*, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLiaoTianShiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiaoTianShiTestBinding>inflateInternal(inflater, R.layout.activity_liao_tian_shi_test, null, false, component);
  }

  public static ActivityLiaoTianShiTestBinding bind(@NonNull View view) {
    // Binds an already inflated activity_liao_tian_shi_test tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLiaoTianShiTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_liao_tian_shi_test.
    return (ActivityLiaoTianShiTestBinding)bind(component, view, R.layout.activity_liao_tian_shi_test);
  }
}
