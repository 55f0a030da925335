/*
 * Signs a user in by phone number, with either a password or an SMS code. On success it saves the
 * server's account data to SharedPreferences, announces the login on EventBus, logs into chat and
 * closes. Which mode is active is kept only in the visibility of the code input row, which the two
 * mode tabs toggle and loginModular reads. Requesting a code starts a one-minute countdown on the
 * code button and stores the server's reply in yzm, which code login compares with the typed code.
 * The saved user name and password are read back to prefill the fields.
 */
package com.prirara.zhibo01.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.base.BaseActivity;
import com.prirara.zhibo01.databinding.ActivityLoginBinding;
import com.prirara.zhibo01.liaotianshi.ChatUtils;
import com.prirara.zhibo01.utils.ObservableUtils;
import com.prirara.zhibo01.utils.ResultCallBack;
import com.prirara.zhibo01.utils.SharedPreferencesHelper;
import com.prirara.zhibo01.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private ActivityLoginBinding binding;

    private String passwordStr;
    private String userNameStr;
    private String codeStr;
    private String yzm;
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static LoginActivity loginActivity;
    private TimeCount time;

    @Override
    protected void onResume() {
        super.onResume();

        // Repeats the prefill from onCreate on every resume, replacing anything typed with the
        // saved values.
        binding.userName.setText(SharedPreferencesHelper.get("user_name", "").toString());
        binding.pwd.setText(SharedPreferencesHelper.get("pass_word","").toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        loginActivity = LoginActivity.this;

        binding.userName.setText(String.valueOf(SharedPreferencesHelper.get("user_name","")));
        binding.pwd.setText(String.valueOf(SharedPreferencesHelper.get("pass_word","")));

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer touch the binding after the screen is gone.
        if (time != null) {
            time.cancel();
        }
        // Clears the static handle only if it still points to this instance, so a newer instance
        // created before this one is destroyed keeps its reference.
        if (loginActivity == this) {
            loginActivity = null;
        }
    }

    public void initData() {
        binding.login.setOnClickListener(this);
        binding.pwdLogin.setOnClickListener(this);
        binding.codeLogin.setOnClickListener(this);
        binding.code.setOnClickListener(this);
        binding.register.setOnClickListener(this);
        binding.forgetPwd.setOnClickListener(this);
        binding.myreturn.setOnClickListener(this);
    }

    /**
     * Runs only after a successful server reply, and result must be a JSON object carrying the
     * fields read below. The typed user name and password are saved so the next visit can prefill
     * them.
     */
    private void loginModel(String result) {

        JSONObject json = JSONObject.parseObject(result);
        SharedPreferencesHelper.put("user_name", binding.userName.getText().toString());
        SharedPreferencesHelper.put("pass_word", binding.pwd.getText().toString());
        SharedPreferencesHelper.put("qiniuStreamId", json.getString("qiniuStreamId"));
        SharedPreferencesHelper.put("room_id", json.getString("room_id"));
        SharedPreferencesHelper.put("zhibo_name", json.getString("room_name"));
        SharedPreferencesHelper.put("zhibo_introduce", json.getString("description"));
        SharedPreferencesHelper.put("isLogin", true);
        SharedPreferencesHelper.put("user_id", json.getString("data"));
        SharedPreferencesHelper.put("huanxin_id", json.getString("hx_id"));
        SharedPreferencesHelper.put("renzheng", json.getInteger("renzheng"));
        SharedPreferencesHelper.put("roomimg", json.getString("room_img"));
        SharedPreferencesHelper.put("category_id", json.getInteger("category_id"));
        // Posted before the chat login, so listeners learn of the login even if the chat step
        // throws.
        EventBus.getDefault().post("login");
        try {
            // Chat login uses the server's password when the reply has a non-empty one. Otherwise
            // it uses the password-field text captured in loginModular, which in code mode may be
            // empty.
            String password = json.getString("password");
            if (!TextUtils.isEmpty(password)) {
                passwordStr = password;
            }
            ChatUtils.LoginUser(SharedPreferencesHelper.get("huanxin_id", "").toString(), passwordStr, new ChatUtils.ChatCallBack() {
                @Override
                public void success(Object msg) {
                    Log.e("liaotianshi", "环信室登录成功");
                }

                @Override
                public void fail(Object msg) {
                    Log.e("liaotianshi", "环信登录失败：" + msg.toString());
                }
            });
        } catch (Exception e) {

        }


        // Any exception from the chat step is swallowed above, so the toast and finish always
        // follow the preference writes, and the chat result is only logged.
        ToastUtil.showShortToast("登录成功");

        finish();
    }

    @Override
    public void onClick(View v) {
        // Password mode shows the password row and hides both the code row and the get-code
        // button.
        if (v == binding.pwdLogin) {
            binding.pwdLogin.setTextColor(getResources().getColor(R.color.blue));
            binding.codeLogin.setTextColor(getResources().getColor(R.color.gray2));
            binding.code.setVisibility(View.GONE);
            binding.tlPwd.setVisibility(View.VISIBLE);
            binding.tlPwd2.setVisibility(View.GONE);
        }

        // Code mode shows the code row and the get-code button. loginModular treats a visible code
        // row as meaning code login.
        if (v == binding.codeLogin) {
            binding.codeLogin.setTextColor(getResources().getColor(R.color.blue));
            binding.pwdLogin.setTextColor(getResources().getColor(R.color.gray2));
            binding.code.setVisibility(View.VISIBLE);
            binding.tlPwd2.setVisibility(View.VISIBLE);
            binding.tlPwd.setVisibility(View.GONE);
        }

        if (v == binding.code) {
            if (TextUtils.isEmpty(binding.userName.getText().toString().trim())) {
                ToastUtil.showShortToast("手机号不能为空");
                return;
            }
            if(!phoneCheck(binding.userName.getText().toString().trim())){
                ToastUtil.showShortToast("手机号错误");
                return;
            }
            // The countdown starts before the request is sent, so the button stays locked for 60
            // seconds even if the request fails.
            time = new TimeCount(1000 * 60, 1000);
            time.start();
            Map<String, Object> modular = new HashMap<>();
            modular.put("phone", binding.userName.getText().toString().trim());
            ObservableUtils.PostToFormAsyn(this, "user/getCode", modular, new ResultCallBack() {
                @Override
                public void success(Object response) {

                    // Keeps the raw response body as the expected code, and yzm stays null until a
                    // reply arrives.
                    yzm = response.toString();
                }

                @Override
                public void failed(Object message) {
                    ToastUtil.showShortToast(message.toString());
                }
            });
        }

        if (v == binding.login) {
            loginModular();
        }

        if (v == binding.register) {
            Intent intent_1 = new Intent(this,RegisterActivity.class);
            intent_1.putExtra("type","register");
            startActivity(intent_1);
        }

        if (v == binding.forgetPwd) {
            Intent intent_1 = new Intent(this,RegisterActivity.class);
            intent_1.putExtra("type","forget_pwd");
            startActivity(intent_1);
        }
        if (v == binding.myreturn){
            finish();
        }

    }

    /**
     * 登录
     */
    public void loginModular() {
        userNameStr = binding.userName.getText().toString();
        passwordStr = binding.pwd.getText().toString();
        codeStr = binding.pwd2.getText().toString();
        if (!phoneCheck(userNameStr)) {
            ToastUtil.showShortToast("手机号错误");
            return;
        }
        // tlPwd2 is visible only after the code tab has been chosen, so this selects code login
        // over password login.
        if (binding.tlPwd2.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(codeStr)) {
                ToastUtil.showShortToast("验证码不能为空！");
                return;
            }
            // If no code reply has arrived yet, yzm is null and equals returns false, so the login
            // is refused as a wrong code.
            if (!binding.pwd2.getText().toString().trim().equals(this.yzm)) {
                ToastUtil.showShortToast("验证码错误");
                return;
            }
            Map<String, Object> modular = new HashMap<>();
            modular.put("username", binding.userName.getText().toString().trim());
            // Code login sends only the user name, since the code was already matched on the
            // device.
            ObservableUtils.PostToFormAsyn(this, "user/login_by_code", modular, new ResultCallBack() {
                @Override
                public void success(Object response) {
                    JSONObject json = JSONObject.parseObject(response.toString());
                    // A code of 0 means no such account and opens registration in register mode,
                    // while any other value is handled as a successful login.
                    if (json.getInteger("code") == 0) {
                        ToastUtil.showShortToast("账号不存在");
                        Intent intent_1 = new Intent(LoginActivity.this, RegisterActivity.class);
                        intent_1.putExtra("type", "register");
                        startActivity(intent_1);
                    } else {
                        loginModel(response.toString());
                    }

                }

                @Override
                public void failed(Object message) {
                    ToastUtil.showShortToast(message.toString());
                }
            });
        } else {
            if (TextUtils.isEmpty(passwordStr)) {
                ToastUtil.showShortToast("密码不能为空！");
                return;
            }
            if (passwordStr.length() < 6) {
                ToastUtil.showShortToast("密码不能小于六位");
                return;
            }
            Map<String, Object> modular = new HashMap<>();
            modular.put("username", binding.userName.getText().toString());
            modular.put("password", binding.pwd.getText().toString());
            ObservableUtils.PostToFormAsyn(this, "user/login", modular, new ResultCallBack() {
                @Override
                public void success(Object response) {
                    JSONObject json = JSONObject.parseObject(response.toString());
                    // A code of -1 means wrong password and 0 means no account, while any other
                    // value counts as success.
                    if (json.getInteger("code") == -1) {
                        ToastUtil.showShortToast("密码错误");
                    } else if (json.getInteger("code") == 0) {
                        ToastUtil.showShortToast("账号不存在");
                    } else {
                        loginModel(response.toString());
                    }

                }

                @Override
                public void failed(Object message) {
                    ToastUtil.showShortToast(message.toString());
                }
            });
        }
    }


    //验证码获取
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button stays unclickable while ticking, which blocks a second code request until
            // onFinish.
            binding.code.setClickable(false);
            // Integer division truncates to whole seconds, so 42700 ms left shows "42s ".
            binding.code.setText(millisUntilFinished / 1000 + "s ");
        }

        @Override
        public void onFinish() {
            binding.code.setText("重新获取验证码");
            binding.code.setClickable(true);
        }
    }

    /**
     * 验证手机号码
     */
    public boolean phoneCheck(String phoneNumber) {
        // Accepts exactly 11 digits that start with 1 followed by a digit from 3 to 9.
        // "13812345678" passes, while "12812345678" and any 10-digit number fail.
        String phoneRule = "^1(3|4|5|6|7|8|9)\\d{9}$";
        if (phoneNumber.matches(phoneRule)) {
            return true;
        } else {
            return false;
        }

    }
}
