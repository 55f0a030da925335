/*
 * Butter Knife binding for RegisterActivity. The constructor finds eleven views by id under a root
 * view and stores each one in the matching activity field; unbind sets those fields back to null.
 * The object is meant to be kept by the activity and unbound once, when the views are no longer
 * wanted.
 */
package com.prirara.zhibo01.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirara.zhibo01.R;

/**
 * Binds each annotated field of RegisterActivity by view id. myReturn is bound to R.id.myreturn,
 * password to R.id.pwd.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; null afterwards marks the bindings as
   * cleared.
   */
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so this form works only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.myReturn = Utils.findRequiredViewAsType(source, R.id.myreturn, "field 'myReturn'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    // code is bound as a plain TextView, while etCode, the other code-named field, is an EditText.
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'password'", EditText.class);
    target.pwdAgain = Utils.findRequiredViewAsType(source, R.id.pwd_again, "field 'pwdAgain'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llxieyi = Utils.findRequiredViewAsType(source, R.id.llxieyi, "field 'llxieyi'", LinearLayout.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RadioButton.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the null check above fails on any later call.
    this.target = null;

    // Nulling every field drops the activity's references to the views of its layout.
    target.myReturn = null;
    target.userName = null;
    target.code = null;
    target.password = null;
    target.pwdAgain = null;
    target.etCode = null;
    target.register = null;
    target.title = null;
    target.llxieyi = null;
    target.rb = null;
    target.xieyi = null;
  }
}
