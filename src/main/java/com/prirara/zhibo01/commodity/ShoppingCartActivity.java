/*
 * Shows the user's cart, lets items be selected, checked out or deleted, and keeps the list in
 * step with the server. Replies from initDatas and from the delete request become Messages for a
 * Handler. With what 1 it replaces cartBeanList and refreshes the adapter, with what 2 it reloads
 * the cart after a delete, and anything else shows the message object as a toast. The adapter
 * shares cartBeanList and the total TextView, and it supplies the selection that checkout and
 * delete act on.
 */
package com.prirara.zhibo01.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.adapter.MyCartAdapter;
import com.prirara.zhibo01.bean.CalculationPriceBean;
import com.prirara.zhibo01.bean.CartBean;
import com.prirara.zhibo01.bean.GoodsDomain;
import com.prirara.zhibo01.utils.RequestManager;
import com.prirara.zhibo01.utils.SharedPreferencesHelper;
import com.prirara.zhibo01.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 */
public class ShoppingCartActivity extends AppCompatActivity {
    /**
     * Set in onCreate to the most recently created cart and cleared when that cart is destroyed;
     * PayResultActivity finishes the cart through this field.
     */
    public static ShoppingCartActivity shoppingCartActivity;
    @BindView(R.id.cart_list)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private List<GoodsDomain> datas;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.jiesuan)
    TextView jiesuan;
    @BindView(R.id.quanxuan)
    CheckBox quanxuan;
    @BindView(R.id.delete)
    TextView delete;
    private MyCartAdapter adapter;
    /**
     * Backing list held by the adapter; only the Handler's what-1 branch replaces its contents.
     */
    private List<CartBean> cartBeanList;
    Handler handler;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart every time the screen comes to the front, so changes made on checkout
        // or detail screens show up on return.
        initDatas();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);
        shoppingCartActivity = this;
        cartBeanList = new ArrayList<>();
        datas = new ArrayList<>();
        // Built in onCreate with the main thread's Looper, so messages are handled there. Because
        // they are queued, the what-1 branch runs after onCreate has set adapter, even though
        // initDatas is called before the adapter exists.
        handler = new Handler(msg -> {
            if (msg.what == 1) {
                cartBeanList.clear();
                cartBeanList.addAll((ArrayList<CartBean>) msg.obj);
                adapter.notifyDataSetChanged();
            } else if (msg.what == 2) {
                initDatas();
                ToastUtil.showLongToast("删除成功");
            } else {
                // Reached when a request fails or when the delete reply's code is not "200"; what
                // stays 0 in both cases.
                ToastUtil.showLongToast(msg.obj.toString());
            }

            return false;
        });
        initDatas();
        adapter = new MyCartAdapter(this, cartBeanList, total);
        recyclerView.setAdapter(adapter);
        adapter.setQuanxuan(quanxuan);
        initRecyclerView();
        jiesuan.setOnClickListener(v -> {
            // The list adapter.jiesuan() returns is what checkout sends on; when it is empty the
            // user is asked to choose goods and nothing is started.
            List<CalculationPriceBean> calculationPriceBeans = adapter.jiesuan();
            if (calculationPriceBeans.size() == 0) {
                ToastUtil.showShortToast("请选择商品");
            } else {
                Intent intent = new Intent(ShoppingCartActivity.this, ConfirmOrderActivity.class);
                // The cast needs the returned list to be Serializable at runtime, since it travels
                // as an intent extra.
                intent.putExtra("calculationPriceBeans", (Serializable) calculationPriceBeans);
                startActivity(intent);
            }
            Logger.e(calculationPriceBeans.toString());
        });
        quanxuan.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Hands the new state to adapter.setCheckedAll, then redraws the rows.
            adapter.setCheckedAll(isChecked);
            adapter.notifyDataSetChanged();
        });
        delete.setOnClickListener(v -> {
            List<Integer> deleteGoodsIdList = new ArrayList<>();
            List<CalculationPriceBean> calculationPriceBeans = adapter.jiesuan();
            for (int i = 0; i < calculationPriceBeans.size(); i++) {
                deleteGoodsIdList.add((int) calculationPriceBeans.get(i).getGoodsDomain().getId());
            }
            if (deleteGoodsIdList.size() == 0) {
                ToastUtil.showLongToast("请选择删除的商品");
                return;
            }
            // One Message is taken before the dialog so that the success and failure callbacks
            // both fill in the same object.
            Message message = handler.obtainMessage();
            new AlertDialog.Builder(ShoppingCartActivity.this)
                    .setTitle("确定要删除商品么？")
                    .setPositiveButton("确定", (dialog, which) -> {
                        Map<String, Object> paramsMap = new HashMap<>();
                        paramsMap.put("uid", String.valueOf(SharedPreferencesHelper.get("user_id", "")));
                        paramsMap.put("goodsList", deleteGoodsIdList);
                        RequestManager.getInstance(this).requestAsyn("cart/cart_delete", 3, paramsMap, new RequestManager.ReqCallBack<Object>() {
                            @Override
                            public void onReqSuccess(Object result) {
                                // Only a reply whose code is "200" counts as deleted: the rows
                                // leave the adapter at once, and what 2 makes the Handler reload
                                // from the server and confirm.
                                message.what = "200".equals(JSONObject.parseObject(result.toString()).getString("code")) ? 2 : 0;
                                if (message.what == 2) {
                                    adapter.remove(deleteGoodsIdList);
                                }
                                message.obj = result;
                                handler.sendMessage(message);
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                // what is left at 0 here, so the Handler toasts the error text.
                                message.obj = errorMsg;
                                handler.sendMessage(message);
                            }
                        });
                    }).setNegativeButton("取消", (dialog, which) -> {
            }).create().show();
        });
    }

    public void initRecyclerView() {
        StaggeredGridLayoutManager layoutmanager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutmanager);
        //给SwipeRefreshLayout设置监听
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // The spinner is stopped right after the reload is requested, not when the reply arrives.
        refreshLayout.setOnRefreshListener(() -> {
            datas.clear();
            datas.addAll(new ArrayList<>());
            adapter.notifyDataSetChanged();
            initDatas();
            refreshLayout.setRefreshing(false);
        });
        adapter.setOnItemClickListener(cartBean -> {
            Intent intent = new Intent(ShoppingCartActivity.this, CommodityDetailActivity.class);
            // The goods id is narrowed to int for the detail screen's "id" extra.
            intent.putExtra("id", (int) cartBean.getGoods().getId());
            startActivity(intent);
        });
    }

    /**
     * Fetches the cart for the stored user id. A reply with code "200" is parsed into CartBean
     * objects and delivered as what 1; a reply with any other code sends nothing and leaves the
     * list as it is.
     */
    public void initDatas() {
        Map<String, Object> paramsMap = new HashMap<>();
        Message message = handler.obtainMessage();
        paramsMap.put("uid", String.valueOf(SharedPreferencesHelper.get("user_id", "")));
        RequestManager.getInstance(this).requestAsyn("cart/cart_get", 1, paramsMap, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                JSONObject jsonObject = JSONObject.parseObject(result.toString());
                if ("200".equals(jsonObject.getString("code"))) {
                    message.obj = JSONObject.parseArray(jsonObject.getString("data"), CartBean.class);
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Logger.e(errorMsg);
                // The Message keeps what 0, so the Handler shows errorMsg as a toast.
                message.obj = errorMsg;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still points here, so a newer cart instance created before
        // this one was destroyed stays reachable.
        if (shoppingCartActivity == this) {
            shoppingCartActivity = null;
        }
    }
}
