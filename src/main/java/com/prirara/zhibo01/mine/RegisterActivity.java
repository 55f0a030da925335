/*
 * Serves both account registration and password reset on one screen, chosen in initData from the
 * intent's "type" extra through the static ISREGISTER flag. The phone number field is checked
 * against "user/checkUser" when it reaches 11 characters or loses focus, and the reply comes back
 * through the handler as message what=2. Tapping the code view starts a 60-second TimeCount and
 * stores the server's reply in yzm. The register button validates the fields in a fixed order,
 * compares the typed code with yzm, and then calls "user/register" or "user/pwdReset". A
 * successful registration arrives as what=1, which stores the credentials and reopens
 * LoginActivity.
 */
package com.prirara.zhibo01.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.base.BaseActivity;
import com.prirara.zhibo01.utils.ObservableUtils;
import com.prirara.zhibo01.utils.RequestManager;
import com.prirara.zhibo01.utils.ResultCallBack;
import com.prirara.zhibo01.utils.SharedPreferencesHelper;
import com.prirara.zhibo01.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    @BindView(R.id.myreturn)
    ImageView myReturn;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.pwd)
    EditText password;
    @BindView(R.id.pwd_again)
    EditText pwdAgain;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.llxieyi)
    LinearLayout llxieyi;
    @BindView(R.id.rb)
    RadioButton rb;
    @BindView(R.id.xieyi)
    TextView xieyi;
    /**
     * Static, so the value outlives this screen. initData changes it only when "type" is
     * "register" or "forget_pwd", and any other type keeps the previous value (true at first).
     */
    private static boolean ISREGISTER = true;//判断时注册还是重置密码
    /**
     * Refreshed by the text watcher, focus loss and the register click. The what=1 branch saves
     * this value as "user_name".
     */
    private String userNameStr;
    private String passwordStr;
    private RequestManager manager;//接口请求方式
    /**
     * what=1 means registration succeeded, what=2 carries a checkUser reply, and anything else is
     * toast text in obj.
     */
    private Handler handler;//处理请求结果
    private boolean isYanZheng = false;//验证码是否输入正确
    /**
     * Stays null until "user/getCode" succeeds. Typed text never equals null, so registering or
     * resetting is blocked until a code has arrived.
     */
    private String yzm;//保存验证码
    /**
     * Set from checkUser replies in register mode; while true, the register click refuses with
     * "账号已存在".
     */
    private boolean isUserName = false;//判断是否存在该账号
    /**
     * Kept in a field so onDestroy can cancel the running countdown.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        manager = RequestManager.getInstance(this);
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    SharedPreferencesHelper.put("user_name", userNameStr);
                    SharedPreferencesHelper.put("pass_word", passwordStr);
                    // The new credentials are stored with isLogin false. Any existing
                    // LoginActivity is finished and a fresh one started, then this screen closes.
                    SharedPreferencesHelper.put("isLogin", false);
                    if (LoginActivity.loginActivity != null)
                        LoginActivity.loginActivity.finish();
                    Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showShortToast("注册成功");
                    finish();
                } else if (msg.what == 2) {
                    if (ISREGISTER) {
                        // In register mode a reply of "1" marks the account as taken and puts the
                        // cursor at the end of the number field. Any other reply clears the flag.
                        if (msg.obj.equals("1")) {
                            isUserName = true;
                            userName.requestFocus();
                            userName.setSelection(userName.getText().length());
                            ToastUtil.showShortToast("账号已存在");
                            userName.setEnabled(true);
                            userName.setFocusable(true);
                            userName.setFocusableInTouchMode(true);
                            userName.requestFocus();
                        } else {
                            isUserName = false;
                        }
                    } else {
                        Log.e("重置密码", msg.obj.toString());
                        // In reset mode a reply of "0" (no such account) disables the register
                        // button, and any other reply enables it again.
                        if (msg.obj.equals("0")) {
                            register.setEnabled(false);
                            userName.requestFocus();
                            userName.setSelection(userName.getText().length());
                            ToastUtil.showShortToast("账号不存在");
                            userName.setEnabled(true);
                            userName.setFocusable(true);
                            userName.setFocusableInTouchMode(true);
                            userName.requestFocus();
                        } else
                            register.setEnabled(true);
                    }
                } else {
                    // obtainMessage leaves what at 0, so failed requests and rejected
                    // registrations, which set only obj, land here.
                    ToastUtil.showShortToast(msg.obj.toString());
                }
                return false;
            }
        });

        userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check fires each time the text length becomes exactly 11, e.g. on typing an
                // 11th digit, whether or not phoneCheck would accept it.
                if (s.length() == 11) {
                    // The message is obtained before the request and filled in by whichever
                    // callback runs, so it is sent exactly once.
                    final Message message = handler.obtainMessage();
                    userNameStr = userName.getText().toString();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("username", userNameStr);
                    manager.requestAsyn("user/checkUser", 1, params, new RequestManager.ReqCallBack<Object>() {
                        @Override
                        public void onReqSuccess(Object result) {
                            message.what = 2;
                            message.obj = result;
                            handler.sendMessage(message);

                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            message.obj = "访问失败：" + errorMsg;
                            handler.sendMessage(message);
                        }
                    });
                }
            }
        });
        initData();
        // Underlines the agreement label, which opens XieYiActivity when tapped.
        xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this, XieYiActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so onTick and onFinish do not touch views after the screen is
        // gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    public void initData() {
        String type = getIntent().getStringExtra("type");
        // Register mode shows the agreement row; forget_pwd hides it and relabels the button and
        // title for reset.
        if ("register".equals(type)) {
            llxieyi.setVisibility(View.VISIBLE);
            register.setText("注册");
            title.setText("注册");
            ISREGISTER = true;
        } else if ("forget_pwd".equals(type)) {
            llxieyi.setVisibility(View.GONE);
            register.setText("重置密码");
            title.setText("重置密码");
            ISREGISTER = false;
        }
        myReturn.setOnClickListener(this);
        register.setOnClickListener(this);
        userName.setOnFocusChangeListener(this);
        code.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == myReturn) {
            finish();
        }
        if (view == code) {
            // The number is trimmed and must be non-empty and pass phoneCheck before a code is
            // requested.
            if (TextUtils.isEmpty(userName.getText().toString().trim())) {
                ToastUtil.showShortToast("手机号不能为空");
                return;
            }
            if (!phoneCheck(userName.getText().toString().trim())) {
                ToastUtil.showShortToast("手机号错误");
                return;
            }
            // 60000 ms total with 1000 ms ticks, so the label counts down from about 59s. The
            // timer starts before the code request is answered.
            timeCount = new TimeCount(60000, 1000);
            timeCount.start();
            Map<String, Object> params = new HashMap<>();
            params.put("phone", userName.getText().toString().trim());
            ObservableUtils.PostToFormAsyn(this, "user/getCode", params, new ResultCallBack() {
                @Override
                public void success(Object response) {
                    // The whole response string is kept; the typed code must equal it exactly.
                    yzm = response.toString();
                }

                @Override
                public void failed(Object response) {
                    ToastUtil.showShortToast(response.toString());
                }
            });
        }
        if (view == register) {
            userNameStr = userName.getText().toString();
            passwordStr = password.getText().toString();
            // Params are built before validation but are only sent if every check passes.
            HashMap<String, Object> params = new HashMap<>();
            params.put("username", userNameStr);
            params.put("password", passwordStr);
            final Message message = handler.obtainMessage();
            // The checks run in order and only the first failure is shown, e.g. a matching pair of
            // 5-character passwords stops at "密码不能小于六位". Unlike the code request, this number is
            // not trimmed.
            if (TextUtils.isEmpty(userNameStr)) {
                ToastUtil.showShortToast("手机号不能为空");
            } else if (!phoneCheck(userNameStr)) {
                ToastUtil.showShortToast("手机号错误");
            } else if (TextUtils.isEmpty(passwordStr)) {
                ToastUtil.showShortToast("密码不能为空");
            } else if (passwordStr.length() < 6) {
                ToastUtil.showShortToast("密码不能小于六位");
            } else if (!passwordStr.equals(pwdAgain.getText().toString())) {
                ToastUtil.showShortToast("两次密码不一致");
            } else if (!etCode.getText().toString().equals(yzm)) {
                ToastUtil.showShortToast("验证码错误");
            } else if (ISREGISTER) {
                // The agreement box and the duplicate-account flag are checked only in register
                // mode.
                if (!rb.isChecked()) {
                    ToastUtil.showShortToast("请同意用户协议");
                } else if (isUserName) {
                    ToastUtil.showShortToast("账号已存在");
                } else {
                    manager.requestAsyn("user/register", 1, params, new RequestManager.ReqCallBack<Object>() {
                        @Override
                        public void onReqSuccess(Object result) {
                            JSONObject object = JSONObject.parseObject(result.toString());
                            // Success only when the reply's data field is "1"; otherwise the
                            // server's msg is shown through the what=0 path.
                            if ("1".equals(object.getString("data"))) {
                                message.what = 1;
                                handler.sendMessage(message);
                            } else {
                                message.obj = "注册失败：" + object.getString("msg");
                                handler.sendMessage(message);
                            }
                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            message.obj = "注册失败：" + errorMsg;
                            handler.sendMessage(message);
                        }
                    });

                }
            } else {
                // Reset sends the same username and password params. On success it stores the new
                // password, closes any LoginActivity and finishes this screen.
                ObservableUtils.PostToFormAsyn(this, "user/pwdReset", params, new ResultCallBack() {
                    @Override
                    public void success(Object response) {
                        SharedPreferencesHelper.put("pass_word", password.getText().toString());
                        ToastUtil.showShortToast("密码已重置");
                        if (LoginActivity.loginActivity != null)
                            LoginActivity.loginActivity.finish();
                        finish();
                    }

                    @Override
                    public void failed(Object response) {
                        ToastUtil.showShortToast(response.toString());
                    }
                });
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view == userName) {
            // Losing focus runs the same check as the text watcher, but with no length condition,
            // so a short or empty number is also sent.
            if (!hasFocus) {
                final Message message = handler.obtainMessage();
                userNameStr = userName.getText().toString();
                HashMap<String, Object> params = new HashMap<>();
                params.put("username", userNameStr);
                manager.requestAsyn("user/checkUser", 1, params, new RequestManager.ReqCallBack<Object>() {
                    @Override
                    public void onReqSuccess(Object result) {
                        message.what = 2;
                        message.obj = result;
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        message.obj = "访问失败：" + errorMsg;
                        handler.sendMessage(message);
                    }
                });
            }
        }
    }

    /**
     * Inner class so the ticks can update the code view directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            code.setClickable(false);
            // Integer division floors the seconds, e.g. 59400 ms left shows "59s ". Clicks are
            // blocked while ticking.
            code.setText(millisUntilFinished / 1000 + "s ");
        }

        @Override
        public void onFinish() {
            // At the end the label changes to "重新获取验证码" and the code view can be tapped again.
            code.setText("重新获取验证码");
            code.setClickable(true);
        }
    }

    public boolean phoneCheck(String phoneNum) {
        // Matches 11 digits starting with 1 and then 3 to 9, e.g. a number starting "12" fails on
        // its second digit.
        String regex = "^1(3|4|5|6|7|8|9)\\d{9}$";
        if (phoneNum.matches(regex)) {
            return true;
        } else {
            return false;
        }
    }

}
