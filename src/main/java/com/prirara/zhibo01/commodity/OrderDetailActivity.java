/*
 * Shows one order passed in the intent as orderDomain, with its shipping address and actions to
 * pay or delete it. The address is fetched by address_id and arrives through the handler as a
 * what-1 message. Tapping an unpaid order starts payment, whose result returns as what 10; on
 * success it updates the order's paid state and opens the result screen. Deleting asks for
 * confirmation, calls order/deleteOrder and closes the screen on success via what 3. Any other
 * message carries an error text shown as a toast.
 */
package com.prirara.zhibo01.commodity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.adapter.OrderAdapter;
import com.prirara.zhibo01.bean.AddressBean;
import com.prirara.zhibo01.bean.OrderDomain;
import com.prirara.zhibo01.databinding.ActivityOrderDetailBinding;
import com.prirara.zhibo01.utils.RequestManager;
import com.prirara.zhibo01.utils.ToastUtil;
import com.prirara.zhibo01.utils.payutils.PayResultDetail;
import com.prirara.zhibo01.utils.payutils.PayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderDetailActivity extends AppCompatActivity {
    private ActivityOrderDetailBinding binding;
    private OrderAdapter adapter;
    /**
     * Set to the live instance in onCreate and cleared in onDestroy only when it still refers to
     * that instance.
     */
    public static OrderDetailActivity orderDetailActivity;
    private OrderDomain orderDomain;
    private Handler handler;
    /**
     * Replaced in onCreate by the order's own total cast to float, before any payment can start.
     */
    private float total_amount = 0.01f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        orderDetailActivity = this;
        binding.titleInclude.findViewById(R.id.right).setVisibility(View.GONE);
        ((TextView) binding.titleInclude.findViewById(R.id.title)).setText("订单详情");
        binding.titleInclude.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The intent must carry an orderDomain extra, since its total and ids are read straight
        // after.
        orderDomain = (OrderDomain) getIntent().getSerializableExtra("orderDomain");
        total_amount = (float) orderDomain.getTotal_amount();
        List<OrderDomain> list = new ArrayList<>();
        list.add(orderDomain);
        // The single order is wrapped in a list because the adapter takes a list.
        adapter = new OrderAdapter(OrderDetailActivity.this, list, 1);
        binding.orderRcv.setAdapter(adapter);
        StaggeredGridLayoutManager staggeredGridLayoutManagerVertical = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.orderRcv.setLayoutManager(staggeredGridLayoutManagerVertical);
        // Must be created before initAddress, which obtains its message from this handler.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 10) {
                    // what 10 carries the payment result posted by zhifu; this screen is not
                    // finished here, so it stays under the result screen.
                    PayUtils.zhifu(msg, new PayUtils.PayCallBack() {
                        @Override
                        public void success(Object obj) {
                            Log.e("success", (((PayResultDetail) obj)).toString());
                            updateOrderState();
                            Intent intent = new Intent(OrderDetailActivity.this, PayResultActivity.class);
                            intent.putExtra("total_amount", total_amount);
                            intent.putExtra("result", "success");
                            startActivity(intent);
                        }

                        @Override
                        public void fail(Object obj) {
                            Log.e("fail", obj.toString());
                            Intent intent = new Intent(OrderDetailActivity.this, PayResultActivity.class);
                            intent.putExtra("result", "fail");
                            intent.putExtra("reason", obj.toString());
                            startActivity(intent);
                        }
                    });
                } else if (msg.what == 1) {
                    AddressBean addressBean = (AddressBean) msg.obj;
                    Logger.e(addressBean.toString());
                    binding.name.setText(addressBean.getName());
                    binding.mobile.setText(addressBean.getMobile());
                    // Joins province, city, area and detail with single spaces.
                    binding.address.setText(addressBean.getProvince() + " " + addressBean.getCity() + " " + addressBean.getArea() + " " + addressBean.getDetail());
                } else if (msg.what == 3) {
                    ToastUtil.showShortToast(msg.obj.toString());
                    // A completed delete closes the screen after the toast.
                    finish();
                } else {
                    ToastUtil.showShortToast(msg.obj.toString());
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItenClick(OrderDomain orderDomain) {
                // Only orders with is_paid 0 start payment; taps on paid orders do nothing.
                if (orderDomain.getIs_paid() == 0) {
                    zhifu();
                }
            }
        });
        adapter.setOnItemClickListener2(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItenClick(OrderDomain orderDomain) {
                new AlertDialog.Builder(OrderDetailActivity.this)
                        .setTitle("确认要删除订单么？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {

                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("orderId", orderDomain.getId());
                                // Filled in by the callback; on failure what stays 0 and the
                                // handler's last branch shows the error.
                                Message message = handler.obtainMessage();
                                RequestManager.getInstance(OrderDetailActivity.this).requestAsyn("order/deleteOrder", 1, map, new RequestManager.ReqCallBack<Object>() {
                                    @Override
                                    public void onReqSuccess(Object obj) {
                                        message.what = 3;
                                        message.obj = "删除成功";
                                        handler.sendMessage(message);
                                    }

                                    @Override
                                    public void onReqFailed(String errorMsg) {
                                        message.obj = errorMsg;
                                        handler.sendMessage(message);
                                    }
                                });
                            }
                        }).create().show();

            }
        });
        initAddress();
    }

    /**
     * 根据地址Id查询地址
     */
    private void initAddress() {
        HashMap<String, Object> map = new HashMap<>();
        // Looks the address up by the order's address_id.
        map.put("address_id", orderDomain.getAddress_id());
        Message message = handler.obtainMessage();
        RequestManager.getInstance(this).requestAsyn("address/get_one_address", 1, map, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object obj) {
                JSONObject jsonObject = JSONObject.parseObject(obj.toString());
                // The address is the data field of the reply, itself parsed from a JSON string.
                AddressBean addressBean = JSONArray.parseObject(jsonObject.getString("data"), AddressBean.class);
                message.what = 1;
                message.obj = addressBean;
                handler.sendMessage(message);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                message.obj = errorMsg;
                handler.sendMessage(message);
            }
        });
    }

    private void zhifu() {
        // order_id is the payment reference; the server id from getId is what updateOrderState and
        // delete send.
        String order_id = orderDomain.getOrder_id();
        //根据金额进行支付
        PayUtils.payV2(this, total_amount, order_id, obj -> {
            // The payment result is posted as what 10 so it is handled in the handler.
            Message message = handler.obtainMessage();
            message.obj = obj;
            message.what = 10;
            handler.sendMessage(message);
        });
    }

    /**
     * 付款后更改订单状态
     */
    private void updateOrderState() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends the order's server id; the result screen has already been started when a failure
        // toast appears.
        map.put("orderId", orderDomain.getId());
        RequestManager.getInstance(this).requestAsyn("order/payState", 1, map, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object obj) {
                Logger.e(obj.toString());
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Logger.e(errorMsg);
                ToastUtil.showLongToast("订单状态更新失败：" + errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (orderDetailActivity == this) {
            orderDetailActivity = null;
        }
    }

}
