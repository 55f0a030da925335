/*
 * Lists the user's orders from order/checkAllOrder and lets the user delete one after a confirm
 * dialog. Which orders show depends on the intent. An extra named order1 with value order1 keeps
 * unpaid orders, order2 or order3 keep paid ones, and otherwise all are shown; the same test picks
 * the title. The list is reloaded in onCreate, on every onResume, on pull-to-refresh and after a
 * delete. The live instance is kept in orderActivity and cleared in onDestroy.
 */
package com.prirara.zhibo01.commodity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import com.alibaba.fastjson.JSONObject;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.adapter.OrderAdapter2;
import com.prirara.zhibo01.bean.OrderDomain;
import com.prirara.zhibo01.databinding.ActivityOrderBinding;
import com.prirara.zhibo01.utils.ObservableUtils;
import com.prirara.zhibo01.utils.RequestManager;
import com.prirara.zhibo01.utils.ResultCallBack;
import com.prirara.zhibo01.utils.SharedPreferencesHelper;
import com.prirara.zhibo01.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderActivity extends AppCompatActivity {
    private ActivityOrderBinding binding;
    private OrderAdapter2 adapter;
    /**
     * Points at the current instance from onCreate until that instance is destroyed.
     */
    public static OrderActivity orderActivity;
    private Handler handler;
    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged
     * rather than replaced.
     */
    private List<OrderDomain> orderDomains;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate, which has already
        // started one load.
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order);
        orderActivity = this;
        // Each extra must hold its own name as value; a missing extra yields null, fails the test
        // and falls through to the general title.
        if ("order1".equals(getIntent().getStringExtra("order1"))) {
            ((TextView) binding.increase.findViewById(R.id.title)).setText("待付款");
        } else if ("order2".equals(getIntent().getStringExtra("order2"))) {
            ((TextView) binding.increase.findViewById(R.id.title)).setText("待发货");
        } else if ("order3".equals(getIntent().getStringExtra("order3"))) {
            ((TextView) binding.increase.findViewById(R.id.title)).setText("已签收");
        } else {
            ((TextView) binding.increase.findViewById(R.id.title)).setText("订单中心");
        }
        binding.increase.findViewById(R.id.right).setVisibility(View.GONE);
        binding.increase.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderDomains = new ArrayList<>();
        adapter = new OrderAdapter2(this, orderDomains);
        binding.orderRcv.setAdapter(adapter);
        // what 3 is a successful delete, shown briefly and followed by a reload; any other what
        // carries an error text shown as a long toast.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 3) {
                    ToastUtil.showShortToast(msg.obj.toString());
                    initData();
                } else {
                    ToastUtil.showLongToast(msg.obj.toString());
                }
                return false;
            }
        });
        initRecyclerView();
        initData();
        adapter.setOnItemClickListener2(new OrderAdapter2.OnItemClickListener() {
            @Override
            public void onItenClick(OrderDomain orderDomain) {
                new AlertDialog.Builder(OrderActivity.this)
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
                                // Obtained before the request; on failure what stays 0, so the
                                // handler takes its error branch.
                                Message message = handler.obtainMessage();
                                RequestManager.getInstance(OrderActivity.this).requestAsyn("order/deleteOrder", 1, map, new RequestManager.ReqCallBack<Object>() {
                                    @Override
                                    public void onReqSuccess(Object obj) {
                                        message.what = 3;
                                        message.obj = "删除成功";
                                        handler.sendMessage(message);
                                        // Reloads here as well as in the handler's what-3 branch,
                                        // so one delete starts two list requests.
                                        initData();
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
    }

    /**
     * 初始化RecyclerView
     */
    public void initRecyclerView() {
        StaggeredGridLayoutManager staggeredGridLayoutManagerVertical = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.orderRcv.setLayoutManager(staggeredGridLayoutManagerVertical);
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        binding.refreshLayout.setOnRefreshListener(() -> {
            // Empties the list and redraws before reloading; the spinner is stopped right away
            // rather than when the request finishes, since initData returns before the reply.
            orderDomains.clear();
            orderDomains.addAll(new ArrayList<>());
            adapter.notifyDataSetChanged();
            initData();
            binding.refreshLayout.setRefreshing(false);
        });
    }

    public void initData() {
        HashMap<String, Object> map = new HashMap<>();
        // uid falls back to an empty string when no user id is stored.
        map.put("uid", SharedPreferencesHelper.get("user_id", ""));
        ObservableUtils.PostToFormAsyn(this, "order/checkAllOrder", map, new ResultCallBack() {
            @Override
            public void success(Object obj) {
                // Cleared inside the callback, so each completed load replaces the rows instead of
                // appending to them.
                orderDomains.clear();
                List<OrderDomain> orderlist = JSONObject.parseArray(obj.toString(), OrderDomain.class);
                if ("order1".equals(getIntent().getStringExtra("order1"))) {
                    List<OrderDomain> orders = new ArrayList<>();
                    for (OrderDomain o : orderlist) {
                        // Keeps orders whose is_paid is 0; from is_paid values 0, 1, 0 two rows
                        // remain.
                        if (o.getIs_paid() == 0) {
                            orders.add(o);
                        }
                    }
                    orderDomains.addAll(orders);
                } else if ("order2".equals(getIntent().getStringExtra("order2"))) {
                    List<OrderDomain> orders = new ArrayList<>();
                    for (OrderDomain o : orderlist) {
                        // order2 keeps is_paid 1, and order3 below applies the same filter, so
                        // both views show the same orders.
                        if (o.getIs_paid() == 1 ) {
                            orders.add(o);
                        }
                    }
                    orderDomains.addAll(orders);
                }else if ("order3".equals(getIntent().getStringExtra("order3"))) {
                    List<OrderDomain> orders = new ArrayList<>();
                    for (OrderDomain o : orderlist) {
                        if (o.getIs_paid() == 1 ) {
                            orders.add(o);
                        }
                    }
                    Log.e("ispay", orders.toString());
                    orderDomains.addAll(orders);
                }else {
                    // Without a recognised extra every order is shown.
                    orderDomains.addAll(orderlist);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(Object obj) {
                // A failed load leaves the previous rows in place and shows the message.
                ToastUtil.showShortToast(obj.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if the static still points here, so a newer instance set in its own
        // onCreate is not wiped.
        if (orderActivity == this) {
            orderActivity = null;
        }
    }

}
