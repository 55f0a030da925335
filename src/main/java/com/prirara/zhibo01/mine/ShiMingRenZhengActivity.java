/*
 * Checks a real name and an 18-character ID number on the device, then posts them as a form, with
 * the stored user_id, to the verification URL through ObservableUtils. The server's JSON reply
 * decides the outcome. Code 200 records the verified flag and closes the screen, any other code
 * shows a failure toast, and a transport failure shows its own message.
 */
package com.prirara.zhibo01.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.databinding.ActivityShiMingRenZhengBinding;
import com.prirara.zhibo01.utils.ConstantUtils;
import com.prirara.zhibo01.utils.ObservableUtils;
import com.prirara.zhibo01.utils.ResultCallBack;
import com.prirara.zhibo01.utils.SharedPreferencesHelper;
import com.prirara.zhibo01.utils.ToastUtil;

import java.util.HashMap;

/**
 * 实名认证: sends the real name and ID number of the logged-in user to user/renzheng. On success
 * prefs "renzheng" becomes 1, so the live tab lets the user pick a room cover.
 */
public class ShiMingRenZhengActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate and read by both onClick and renZheng, so it is valid only after onCreate.
     */
    private ActivityShiMingRenZhengBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shi_ming_ren_zheng);
        binding.left.setOnClickListener(this);
        binding.submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Two independent checks rather than else-if; a view can match at most one of them.
        if (v == binding.left) {
            finish();
        }
        if (v == binding.submit) {
            renZheng();
        }
    }

//    提交实名认证
    public void renZheng() {
        String nameStr = binding.name.getText().toString().trim();
        String idCardStr = binding.idCard.getText().toString().trim();
        if (TextUtils.isEmpty(nameStr)) {
            ToastUtil.showShortToast("姓名不能为空");
            return;
        }
        // Needs exactly 17 digits, then a digit or X/x: 17 digits plus "x" passes, while a
        // 15-digit or 19-digit number fails.
        if (!idCardStr.matches("^\\d{17}[0-9Xx]$")) {
            ToastUtil.showShortToast("身份证号错误");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // With no stored user_id, the default "" is sent.
        map.put("user_id", SharedPreferencesHelper.get("user_id", "").toString());
        map.put("real_name", nameStr);
        map.put("idcard", idCardStr);
        ObservableUtils.PostToFormAsyn(this, ConstantUtils.RENZHENGURL, map, new ResultCallBack() {
            @Override
            public void success(Object str) {
                JSONObject json = JSONObject.parseObject(str.toString());
                // getIntValue gives 0 when "code" is missing, so such a reply counts as a failure.
                if (json.getIntValue("code") == 200) {
                    // Stored as Integer 1, and SharedPreferencesHelper.get returns it with that
                    // Integer type.
                    SharedPreferencesHelper.put(ConstantUtils.RENZHENG, 1);
                    ToastUtil.showShortToast("实名认证成功");
                    finish();
                } else {
                    ToastUtil.showShortToast("实名认证失败");
                }
            }

            @Override
            public void failed(Object message) {
                ToastUtil.showShortToast(message.toString());
            }
        });
    }
}
