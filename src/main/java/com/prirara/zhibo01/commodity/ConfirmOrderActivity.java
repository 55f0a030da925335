/*
 * Shows the goods being bought and lets the user pick an address and pay. The goods are either one
 * item from a goods detail screen at quantity 1 or a list passed from the cart. Pressing pay posts
 * the order to order/createOrder, and the reply returns as a what-1 message that starts payment
 * with the order's order_id. The payment outcome returns as a what-10 message. On success the
 * order state is updated, the cart entries are deleted and the result screen opens; on failure
 * only the cart entries are deleted. The lists list, goodsidlist and calculationPriceBeans are
 * built together in initData and must stay index-aligned.
 */
package com.prirara.zhibo01.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.adapter.PayDetailAdapter;
import com.prirara.zhibo01.bean.AddressBean;
import com.prirara.zhibo01.bean.CalculationPriceBean;
import com.prirara.zhibo01.bean.GoodsDetailDomain;
import com.prirara.zhibo01.bean.GoodsDomain;
import com.prirara.zhibo01.databinding.ActivityConfirmOrderBinding;
import com.prirara.zhibo01.utils.RequestManager;
import com.prirara.zhibo01.utils.SharedPreferencesHelper;
import com.prirara.zhibo01.utils.ToastUtil;
import com.prirara.zhibo01.utils.payutils.PayResultDetail;
import com.prirara.zhibo01.utils.payutils.PayUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class ConfirmOrderActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityConfirmOrderBinding binding;
    private Handler handler;
    private PayDetailAdapter adapter;
    /**
     * Amount given to payment and to the result screen; replaced with the adapter's total when pay
     * is pressed, before the order request goes out.
     */
    float total_amount = 0.01f;
    /**
     * One map per line with keys goodsid and num, sent as the goods field of the order; entry i
     * matches calculationPriceBeans entry i.
     */
    private List<HashMap<String, Object>> list;
    /**
     * Goods ids sent to cart/cart_delete once payment returns, in the same order as list.
     */
    private List<Integer> goodsidlist;
    /**
     * Server id of the created order, set from the what-1 reply and sent by updateOrderState.
     */
    private int id;

    private GoodsDetailDomain goods;
    /**
     * Chosen address; stays null until onActivityResult receives one, and pay stops early while it
     * is null.
     */
    private AddressBean bean;

    private List<CalculationPriceBean> calculationPriceBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_order);
        initRecyclerView();
        initView();
        initData();
        // Message codes: 1 carries the createOrder reply, 10 carries the payment result, 0 carries
        // an error text to show.
        handler = new Handler(msg -> {
            if (msg.what == 10) {
                // Finishes this screen and the cart screen before the payment outcome is handled;
                // the callbacks below still start PayResultActivity from this activity's context.
                closeActivity();
                PayUtils.zhifu(msg, new PayUtils.PayCallBack() {
                    @Override
                    public void success(Object obj) {
                        Log.e("success", (((PayResultDetail) obj)).toString());
                        updateOrderState();
                        deleteCart();
                        Intent intent = new Intent(ConfirmOrderActivity.this, PayResultActivity.class);
                        intent.putExtra("total_amount", total_amount);
                        intent.putExtra("result", "success");
                        startActivity(intent);
                    }

                    @Override
                    public void fail(Object obj) {
                        Log.e("fail", obj.toString());
                        deleteCart();
                        Intent intent = new Intent(ConfirmOrderActivity.this, PayResultActivity.class);
                        intent.putExtra("result", "fail");
                        intent.putExtra("reason", obj.toString());
                        startActivity(intent);
                    }
                });
            }
            if (msg.what == 1) {
                JSONObject jsonObject = JSONObject.parseObject(msg.obj.toString());
                // Kept for updateOrderState after a successful payment; order_id below is the
                // separate value the payment call takes.
                id = jsonObject.getInteger("id");
                String order_id = jsonObject.getString("order_id");
                // The payment callback's result is posted back through the handler as what 10
                // rather than handled inside the callback.
                PayUtils.payV2(ConfirmOrderActivity.this, total_amount, order_id, obj -> {
                    Message message = handler.obtainMessage();
                    message.obj = obj;
                    message.what = 10;
                    handler.sendMessage(message);
                });
            }
            if (msg.what == 0) {
                ToastUtil.showShortToast(msg.obj.toString());
            }
            return false;
        });
    }

    /**
     * 初始化RecyclerView
     */

    public void initRecyclerView() {
        StaggeredGridLayoutManager staggeredGridLayoutManagerVertical = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.orderRcv.setLayoutManager(staggeredGridLayoutManagerVertical);
    }

    private void initView() {
        binding.layoutAddress.setOnClickListener(this);
        binding.pleaseChoose.setOnClickListener(this);
        binding.mybreak.setOnClickListener(this);
        binding.pay.setOnClickListener(this);
    }

    private void initData() {
        list = new ArrayList<>();
        goodsidlist = new ArrayList<>();
        calculationPriceBeans = new ArrayList<>();
        // When both extras are present, the cart list below wins because it clears this entry
        // first.
        if (getIntent().getSerializableExtra("goods") != null) {
            /**商品详情跳转*/
            goods = (GoodsDetailDomain) getIntent().getSerializableExtra("goods");
            calculationPriceBeans.clear();
            GoodsDomain goodsDomain=new GoodsDomain();
            goodsDomain.setImgs(goods.getImgs());
            goodsDomain.setTitle(goods.getTitle());
            goodsDomain.setPrice(goods.getPrice());
            goodsDomain.setPaid_num((int) goods.getPaid_num());
            goodsDomain.setId(goods.getId());
            goodsDomain.setCategoryId(goods.getCategory_id());
            goodsDomain.setSize(goods.getSize());
            goodsDomain.setPaid_num((int) goods.getPaid_num());
            // A purchase from goods detail is always a single line with quantity 1.
            calculationPriceBeans.add(new CalculationPriceBean(1,goodsDomain));
        }
        if (getIntent().getSerializableExtra("calculationPriceBeans") != null) {
            /**购物车跳转*/
            calculationPriceBeans.clear();
            calculationPriceBeans.addAll((Collection<? extends CalculationPriceBean>) getIntent().getSerializableExtra("calculationPriceBeans"));
        }
        // Builds list and goodsidlist from the final set of lines; the num stored here is
        // overwritten with the current quantity at pay time.
        for (CalculationPriceBean calculationPriceBean : calculationPriceBeans) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("goodsid", (int) calculationPriceBean.getGoodsDomain().getId());
            map.put("num", calculationPriceBean.getNum());
            list.add(map);
            goodsidlist.add((int) calculationPriceBean.getGoodsDomain().getId());
        }
        // The adapter receives the total TextView; pay later sends that view's text as
        // total_amount and takes adapter.getTotal() as the payment amount.
        adapter = new PayDetailAdapter(this, calculationPriceBeans, binding.total);
        binding.orderRcv.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.pleaseChoose || view == binding.layoutAddress) {
            Intent intent = new Intent(ConfirmOrderActivity.this, AddressActivity.class);
            intent.putExtra("chooseAddress", "chooseAddress");
            startActivityForResult(intent, 0);
        }
        if (view == binding.mybreak) {
            finish();
        }
        if (view == binding.pay) {
            // Without an address the order is not sent and the user is told to choose one.
            if (bean == null) {
                ToastUtil.showShortToast("请选择地址");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            // user_id comes from shared preferences, with an empty string when none is stored.
            map.put("user_id", SharedPreferencesHelper.get("user_id", ""));
            map.put("total_amount", binding.total.getText().toString());
            map.put("address_id", bean.getId());
            // Each line sends the quantity it has now, which may have been changed on this screen.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).put("num", calculationPriceBeans.get(i).getNum());
            }
            map.put("goods", list);
            total_amount = adapter.getTotal();
            // Obtained before the request and filled in by the callback that runs.
            Message message = handler.obtainMessage();
            RequestManager.getInstance(ConfirmOrderActivity.this).requestAsyn("order/createOrder", 3, map, new RequestManager.ReqCallBack<Object>() {
                @Override
                public void onReqSuccess(Object obj) {
                    Logger.e(obj.toString());
                    message.obj = obj;
                    message.what = 1;
                    handler.sendMessage(message);
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    Logger.e(errorMsg);
                    // what is left at 0, so the handler shows the error text as a toast.
                    message.obj = errorMsg;
                    handler.sendMessage(message);
                }
            });
        }
    }

    /**
     * 提交订单后删除购物车数据
     */
    final void deleteCart() {
        // Sends the user id and every goods id on this screen, including a single goods-detail
        // item; the reply is only logged.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", String.valueOf(SharedPreferencesHelper.get("user_id", "")));
        map.put("goodsList", goodsidlist);
        RequestManager.getInstance(ConfirmOrderActivity.this).requestAsyn("cart/cart_delete", 3, map, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object obj) {
                Logger.e(obj.toString());
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Logger.e(errorMsg);
            }
        });
    }

    /**
     * 付款后更改订单状态
     */
    final void updateOrderState() {
        // Sends the id taken from the createOrder reply, so it only has a real value after a
        // what-1 message; a failure is shown as a long toast.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", id);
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

    /**
     * 支付后关闭原本的页面
     */
    private void closeActivity() {
        // The cart screen is reached through its static reference, which is null when that screen
        // is not open.
        if (ShoppingCartActivity.shoppingCartActivity != null) {
            ShoppingCartActivity.shoppingCartActivity.finish();
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the address pick started in onClick; only result code 1 is taken
        // as carrying an address.
        if (requestCode == 0 && resultCode == 1) {
            bean = (AddressBean) data.getSerializableExtra("result");
            binding.name.setText(bean.getName());
            binding.phone.setText(bean.getMobile());
            binding.address.setText(bean.getDetail());
            // Hides the prompt and shows the filled address block.
            binding.pleaseChoose.setVisibility(View.GONE);
            binding.layoutAddress.setVisibility(View.VISIBLE);
        }
    }
}
