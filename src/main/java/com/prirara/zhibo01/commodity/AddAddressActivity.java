/*
 * Lets the user create a delivery address, or edit one passed as the "address" intent extra, and
 * saves it to the server. onCreate fills the form from that AddressBean or starts a new bean with
 * id 0. The region picker writes province, city and area into the bean. A save tap adds the typed
 * fields, sends the bean as JSON and hands the reply to a main-thread Handler, which shows a toast
 * and closes the screen.
 */
package com.prirara.zhibo01.commodity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.bean.AddressBean;
import com.prirara.zhibo01.utils.MyCallBack;
import com.prirara.zhibo01.utils.RegionalChooseUtil;
import com.prirara.zhibo01.utils.RequestManager;
import com.prirara.zhibo01.utils.SharedPreferencesHelper;
import com.prirara.zhibo01.utils.ToastUtil;

import java.util.HashMap;

public class AddAddressActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.address)
    RelativeLayout address;
    @BindView(R.id.address_details)
    EditText addressDetails;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.mybreak)
    ImageView mybreak;
    @BindView(R.id.save)
    TextView save;
    /**
     * Built in onCreate, so its callback runs on the main thread whichever thread the request
     * callback arrives on.
     */
    private Handler handler;
    /**
     * The one bean this screen edits: the picker sets its region fields and save sets the rest, so
     * a chosen region survives a failed validation.
     */
    private AddressBean addressBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        // Region data is loaded here, before any click can open the picker in onClick.
        RegionalChooseUtil.initJsonData(this);
        if (getIntent().getSerializableExtra("address") != null) {
            addressBean = (AddressBean) getIntent().getSerializableExtra("address");
            name.setText(addressBean.getName());
            phone.setText(addressBean.getMobile());
            // Uses the same "province city area" format the picker writes, so a prefilled region
            // also passes the empty-region check on save.
            addressTv.setText(addressBean.getProvince() + " " + addressBean.getCity() + " " + addressBean.getArea());
            addressDetails.setText(addressBean.getDetail());
        }else {
            addressBean= new AddressBean();
            addressBean.setId(0);
        }
        initView();


        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // onReqSuccess sets what to 1, while onReqFailed leaves the default 0 from
                // obtainMessage, so errors reach the else branch. A success body of "1" shows the
                // added toast and "0" the updated toast; any other body shows nothing and keeps
                // the screen open.
                if (msg.what == 1) {
                    if ("1".equals(msg.obj.toString())) {
                        ToastUtil.showLongToast("添加成功");
                        finish();
                    } else if ("0".equals(msg.obj.toString())) {
                        ToastUtil.showLongToast("更新成功");
                        finish();
                    }
                } else {
                    ToastUtil.showLongToast(msg.obj.toString());
                }
                return false;
            }
        });
    }

    private void initView() {
        mybreak.setOnClickListener(this);
        save.setOnClickListener(this);
        address.setOnClickListener(this);
        save.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mybreak) {
            finish();
        }
        if (view == address) {
            hideInput();
            RegionalChooseUtil.showPickerView(AddAddressActivity.this, new MyCallBack() {
                @Override
                public void callback(Object object) {
                    RegionalChooseUtil.ResultBean result = (RegionalChooseUtil.ResultBean) object;
                    addressTv.setText(result.getProvince() + " " + result.getCity() + " " + result.getArea());
                    addressBean.setProvince(result.getProvince());
                    addressBean.setCity(result.getCity());
                    addressBean.setArea(result.getArea());
                }
            });
        }
        if (view == save) {
            String name = this.name.getText().toString();
            String phone = this.phone.getText().toString();
            String details = this.addressDetails.getText().toString();

            // Checks stop at the first failure, so only one toast shows per tap; addressTv stays
            // empty until a region is picked or prefilled.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showShortToast("收货人不能为空");
                return;
            }
            if (!phoneCheck(phone)) {
                ToastUtil.showShortToast("手机号码错误");
                return;
            }
            if (TextUtils.isEmpty(addressTv.getText().toString())) {
                ToastUtil.showShortToast("请选择所在地区");
                return;
            }
            if (TextUtils.isEmpty(details)) {
                ToastUtil.showShortToast("详细地址不能为空");
                return;
            }

            addressBean.setName(name);
            addressBean.setMobile(phone);
            addressBean.setDetail(details);
            // The stored user_id is read back as a string and parsed, so it must be a decimal
            // integer; an empty or non-numeric value makes Integer.valueOf throw
            // NumberFormatException.
            addressBean.setUserId(Integer.valueOf(SharedPreferencesHelper.get("user_id", "").toString()));

            HashMap<String, Object> params = new HashMap<>();
            // The whole bean, including id 0 for a new address, travels as one JSON string under
            // the "address" key.
            params.put("address", JSON.toJSONString(addressBean));
            Logger.e(params.toString());

            final Message message = handler.obtainMessage();
            RequestManager.getInstance(this).requestAsyn("address/add_address", 3, params,
                    new RequestManager.ReqCallBack<Object>() {
                        @Override
                        public void onReqSuccess(Object result) {
                            message.obj = result;
                            message.what = 1;
                            handler.sendMessage(message);
                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            message.obj = errorMsg;
                            handler.sendMessage(message);
                        }
                    });

        }
    }

    /**
     * The full string must be 11 digits: a leading 1, then 3, 4, 5, 7 or 8, then nine more digits.
     * For example 13812345678 passes, while 16812345678 (second digit 6) and 1381234567 (ten
     * digits) fail.
     */
    public boolean phoneCheck(String phone) {
        String pattern = "^1(3|4|5|7|8)\\d{9}$";
        if (phone.matches(pattern)) {
            return true;
        }
        return false;
    }

    /**
     * Closes the soft keyboard before the region picker opens; peekDecorView returns null when the
     * window has no decor view yet, and then nothing is hidden.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
