/*
 * Shows the outcome of a payment from the launching intent's extras and sends the user onward.
 * onCreate chooses the success or failure text and image from the "result" extra, then wires three
 * buttons. Back only closes this screen. The order and return buttons first finish any live cart,
 * order-detail and order screens through their static instance fields, and the order button then
 * opens a fresh order list.
 */
package com.prirara.zhibo01.commodity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;

import com.prirara.zhibo01.R;
import com.prirara.zhibo01.databinding.ActivityPayResultBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果
 */
public class PayResultActivity extends ComponentActivity implements View.OnClickListener {
    private ActivityPayResultBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_result);
        // Posted on every creation, whatever the result.
        EventBus.getDefault().post("1");
        if ("success".equals(getIntent().getStringExtra("result"))) {
            // The float prints as Java concatenates it: 12.5 shows "实付款￥12.5", 10 shows
            // "实付款￥10.0", and a missing extra shows 0.0.
            binding.totalAmount.setText("实付款￥" + getIntent().getFloatExtra("total_amount",0));
            binding.resultText.setText("支付成功");
            // Context.getDrawable(int) exists only from API 21; below that the image keeps the
            // layout's default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.resultImg.setImageDrawable(getDrawable(R.drawable.paysuccess3));
            }
        } else {
            // Any result other than "success", including none at all, lands here.
            binding.totalAmount.setText(getIntent().getStringExtra("reason"));
            binding.resultText.setText("抱歉，无法完成付款");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.resultImg.setImageDrawable(getDrawable(R.drawable.payfail2));
            }
        }
        initView();
    }

    public void initView() {
        binding.left.setOnClickListener(this);
        binding.showOrder.setOnClickListener(this);
        binding.returntv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.left) {
            finish();
        }
        // Each static is null-checked because those screens may already be closed.
        if (v == binding.showOrder) {
            if (ShoppingCartActivity.shoppingCartActivity != null) {
                ShoppingCartActivity.shoppingCartActivity.finish();
            }
            if (OrderDetailActivity.orderDetailActivity != null) {
                OrderDetailActivity.orderDetailActivity.finish();
            }
            if (OrderActivity.orderActivity != null) {
                OrderActivity.orderActivity.finish();
            }
            startActivity(new Intent(this, OrderActivity.class));
            finish();
        }
        if (v == binding.returntv) {
            if (ShoppingCartActivity.shoppingCartActivity != null) {
                ShoppingCartActivity.shoppingCartActivity.finish();
            }
            if (OrderDetailActivity.orderDetailActivity != null) {
                OrderDetailActivity.orderDetailActivity.finish();
            }
            if (OrderActivity.orderActivity != null) {
                OrderActivity.orderActivity.finish();
            }
            finish();
        }
    }
}
