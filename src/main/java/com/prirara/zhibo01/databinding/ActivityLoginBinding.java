/*
 * Base binding for the login layout. A subclass maps the layout's views and passes them to the
 * protected constructor, which stores each one in a public final field that screens read directly
 * instead of calling findViewById.
 */
package com.prirara.zhibo01.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of R.layout.activity_login, the login screen: password and SMS-code
 * modes.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final TextView code;

    @NonNull
    public final TextView codeLogin;

    @NonNull
    public final TextView forgetPwd;

    @NonNull
    public final Button login;

    @NonNull
    public final TextView myreturn;

    @NonNull
    public final EditText pwd;

    @NonNull
    public final EditText pwd2;

    @NonNull
    public final TextView pwdLogin;

    @NonNull
    public final TextView register;

    @NonNull
    public final LinearLayout tlPwd;

    @NonNull
    public final LinearLayout tlPwd2;

    @NonNull
    public final EditText userName;

    /**
     * The views come in field-name order. _localFieldCount is how many observable fields the
     * subclass watches; the implementation passes 0.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView code, TextView codeLogin, TextView forgetPwd, Button login, TextView myreturn,
        EditText pwd, EditText pwd2, TextView pwdLogin, TextView register, LinearLayout tlPwd,
        LinearLayout tlPwd2, EditText userName) {
        // Java requires this call first, so the base class gets the root and the field count
        // before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters are matched only by position. Same-typed neighbours such as pwd and pwd2, or
        // any of the TextViews, would still compile if the implementation passed them in a
        // different order.
        this.code = code;
        this.codeLogin = codeLogin;
        this.forgetPwd = forgetPwd;
        this.login = login;
        this.myreturn = myreturn;
        this.pwd = pwd;
        this.pwd2 = pwd2;
        this.pwdLogin = pwdLogin;
        this.register = register;
        this.tlPwd = tlPwd;
        this.tlPwd2 = tlPwd2;
        this.userName = userName;
    }
}
