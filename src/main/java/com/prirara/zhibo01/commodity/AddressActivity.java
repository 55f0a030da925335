/*
 * Shows the signed-in user's saved delivery addresses in a list and lets the user delete, add or
 * pick one. Every load, refresh and delete goes through RequestManager and reports back through
 * one Handler, whose what code chooses the action: 1 replaces the list, 2 confirms a delete and
 * reloads, and anything else shows an error. When started with the "chooseAddress" extra, a tap on
 * a row returns that address to the caller.
 */
package com.prirara.zhibo01.commodity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.adapter.AddressAdapter;
import com.prirara.zhibo01.bean.AddressBean;
import com.prirara.zhibo01.utils.RequestManager;
import com.prirara.zhibo01.utils.SharedPreferencesHelper;
import com.prirara.zhibo01.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.address)
    ListView listView;
    @BindView(R.id.mybreak)
    ImageView mybreak;
    @BindView(R.id.add)
    ImageView add;
    public Handler handler;
    /**
     * Shared with the adapter by reference; the handler clears and refills this same list, so the
     * adapter sees the new rows once notified.
     */
    private List<AddressBean> datas;
    private AddressAdapter adapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list after returning from
        // AddAddressActivity.
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);

        datas = new ArrayList<>();
        handler = new Handler(message -> {
            if (message.what == 1) {
                datas.clear();
                datas.addAll(JSONArray.parseArray(message.obj.toString(), AddressBean.class));
                adapter.notifyDataSetChanged();
            } else if (message.what == 2) {
                ToastUtil.showShortToast("删除成功");
                initData();
            }else {
                ToastUtil.showLongToast(message.obj.toString());
            }
            return false;
        });

        // The item click listener is installed only in choose mode; otherwise a row tap does
        // nothing.
        if ("chooseAddress".equals(getIntent().getStringExtra("chooseAddress"))) {
            listView.setOnItemClickListener((adapterView, view, position, id) -> {
                Intent intent = new Intent();
                intent.putExtra("result", (AddressBean) adapter.getItem(position));
                // The result code is the literal 1, not RESULT_OK, so the caller must check for 1
                // to read the "result" extra.
                setResult(1, intent);
                finish();
            });
        }
        initView();
        // initData runs before the adapter is created, but the reply reaches the handler only
        // through the main looper after onCreate returns, by which time the adapter is set.
        initData();
        adapter = new AddressAdapter(this, datas);
        listView.setAdapter(adapter);

        listView.setOnItemLongClickListener((adapterView, view, position, id) -> {
            new AlertDialog.Builder(AddressActivity.this).setTitle("确定删除么？")
                    .setPositiveButton("确定", (dialogInterface, which) -> {
                        // Failure leaves what at 0, so onReqFailed's error text reaches the else
                        // branch. Success sets 2, which shows a toast and reloads the list from
                        // the server instead of removing the row locally.
                        final Message msg = handler.obtainMessage();
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("uid", SharedPreferencesHelper.get("user_id", ""));
                        params.put("address_id", ((AddressBean) adapter.getItem(position)).getId());
                        RequestManager.getInstance(AddressActivity.this).requestAsyn("address/delete_address", 1, params, new RequestManager.ReqCallBack<Object>() {
                            @Override
                            public void onReqSuccess(Object result) {
                                msg.what = 2;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                msg.obj = errorMsg;
                                handler.sendMessage(msg);
                            }
                        });

                        ToastUtil.showLongToast(((AddressBean) adapter.getItem(position)).getId() + "");
                    })
                    .setNegativeButton("取消", (dialogInterface, which) -> {

                    })
                    .create()
                    .show();
            // Returning true consumes the long press, so no item click follows it in choose mode.
            return true;
        });

    }

    public void initData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", String.valueOf(SharedPreferencesHelper.get("user_id", "")));
        // Filled by whichever callback fires; only success sets what to 1, with obj holding the
        // "data" field of the JSON reply as a string for the handler to parse into AddressBean
        // objects.
        final Message message = handler.obtainMessage();
        RequestManager.getInstance(this).requestAsyn("address/check_address", 2, params, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                JSONObject object = JSONObject.parseObject(result.toString());
                message.obj = object.getString("data");
                message.what = 1;
                handler.sendMessage(message);
                Logger.e(result.toString());
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Logger.e(errorMsg);
                message.obj = errorMsg;
                handler.sendMessage(message);
            }
        });
    }

    public void initView() {
        mybreak.setOnClickListener(this);
        add.setOnClickListener(this);
        // The spinner is turned off right after the request is sent, not when the reply arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            initData();
            ToastUtil.showShortToast("已刷新");
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void onClick(View view) {
        if (view == mybreak) {
            finish();
        }
        if (view == add) {
            startActivity(new Intent(this, AddAddressActivity.class));
        }
    }
}
