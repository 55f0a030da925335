/*
 * Builds bottom-sheet PopupWindows for a goods detail screen: a spec picker with quantity and
 * cart/buy buttons, a parameter sheet, and a simpler add-to-cart sheet. A lazily created singleton
 * holds the current PopupWindow. Each builder inflates a data-binding layout and wires its
 * listeners, then calls init to create a fresh window and showBottom to dim the activity and show
 * it. Dismissal, whether from a button or from the window's own dismiss listener, restores full
 * opacity and clears the singleton, so the next getUtils call returns a new instance. Cart
 * additions post to "cart/cart_add" and report a text message through MyCallBack.
 */
package com.prirara.zhibo01.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.adapter.GuiGeAdapter;
import com.prirara.zhibo01.bean.GoodsDetailDomain;
import com.prirara.zhibo01.bean.GuiGeBean;
import com.prirara.zhibo01.commodity.ConfirmOrderActivity;
import com.prirara.zhibo01.databinding.PopBinding;
import com.prirara.zhibo01.databinding.PopCanshuBinding;
import com.prirara.zhibo01.databinding.PopGuigeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 弹出框工具类
 */
public class PopupUtils {
    /**
     * Set by getUtils(Context) on every call, replacing any earlier context; the popup builders
     * take their context as a parameter instead.
     */
    private static Context context2;
    /**
     * Singleton slot. dismiss sets it back to null, so an instance lives only until its popup
     * closes.
     */
    private static PopupUtils utils;
    /**
     * init replaces this on every builder call; showBottom and dismiss act on whichever window was
     * created last.
     */
    private PopupWindow mPopupWindow;
    private boolean isFouce = true;

    private PopupUtils(){
    }

    /**
     * Lazy creation is not synchronized, so calls are expected from one thread, such as the main
     * thread.
     */
    public static PopupUtils getUtils() {
        if(utils==null){
            utils=new PopupUtils();
        }
        return utils;
    }

    /**
     * Same lazy creation, but it also records the context, overwriting it even when the instance
     * already existed.
     */
    public static PopupUtils getUtils(Context context) {
        if(utils==null){
            utils=new PopupUtils();
        }
        context2=context;
        return utils;
    }

    /**
     *规格
     * @param context
     * @param goods
     * @param list
     * @param callBack
     */
    public void guige(final Context context, final GoodsDetailDomain goods, List<GuiGeBean> list, MyCallBack callBack) {
        // Inflated with no parent so that the root view can become the PopupWindow's content.
        PopGuigeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_guige, null, false);
        Glide.with(context).load(goods.getImgs()).into(binding.img);
        // Uses append, not setText, so any text the layout already holds stays in front of the
        // price; both price views get the same value.
        binding.price.append(goods.getPrice()+"");
        binding.price2.append(goods.getPrice()+"");
        // Strike-through is added to the paint's flags; the others, such as anti-aliasing, stay.
        binding.price2.getPaint().setFlags(binding.price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//删除线
        binding.name.setText(goods.getTitle());

        binding.addCart.setOnClickListener(v->{
            // Request body: the user id read from SharedPreferences (an empty string if absent),
            // the goods id, and the quantity text currently shown.
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", String.valueOf(SharedPreferencesHelper.get("user_id", "")));
            map.put("goodsId", goods.getId()+"");
            map.put("num", binding.number.getText().toString());
            // Type 3 is the same code ObservableUtils.PostToJSONAsyn uses. The caller learns the
            // outcome only as a fixed text through MyCallBack, with the error message appended on
            // failure.
            RequestManager.getInstance(context).requestAsyn("cart/cart_add", 3, map, new RequestManager.ReqCallBack<Object>() {
                @Override
                public void onReqSuccess(Object result) {
                    callBack.callback("添加成功");
                    Logger.e(result.toString());
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    callBack.callback("添加失败："+errorMsg);
                    Logger.e(errorMsg);
                }
            });
            // The popup closes right after the request is started, without waiting for the
            // response, so the callback may arrive after the window is gone.
            dismiss();
        });

        // Opens order confirmation with the goods passed as an extra; this listener does not close
        // the popup.
        binding.buy.setOnClickListener(v->{
            Intent intent = new Intent(context, ConfirmOrderActivity.class);
            intent.putExtra("goods", goods);
            context.startActivity(intent);
        });

        binding.reduce.setOnClickListener(v -> {
            // Expects the quantity field to hold an integer; the value is parsed again from the
            // text on each click instead of being kept in a field.
            int num = Integer.valueOf(binding.number.getText().toString());
            // The lower bound is 1: at 1 a toast is shown and the text stays as it is, while at 3
            // it becomes 2.
            if (num <= 1) {
                ToastUtil.showShortToast("不可减少");
                return;
            }
            binding.number.setText(""+(num-1));
        });

        // No upper bound is checked here.
        binding.increase.setOnClickListener(v -> {
            int num = Integer.valueOf(binding.number.getText().toString());
            binding.number.setText(""+(num+1));
        });

        //规格分类
        List<GuiGeBean> yanse = new ArrayList<>();
        List<GuiGeBean> chima = new ArrayList<>();
        // Specs are split by name. Only a normsName of exactly "颜色" goes to the colour list;
        // anything else, including a null name, goes to the size list. For example, names [颜色, 尺码,
        // 颜色] give 2 colour entries and 1 size entry.
        for(GuiGeBean bean:list){
            if ("颜色".equals(bean.getNormsName())){
                yanse.add(bean);
            } else {
                chima.add(bean);
            }
        }

        GuiGeAdapter yanseAdapter = new GuiGeAdapter(context, yanse);
        GuiGeAdapter chimaAdapter = new GuiGeAdapter(context, chima);
        // Colour options are laid out three per row and size options four per row.
        binding.yanse.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
        binding.chima.setLayoutManager(new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL));
        // Records the tapped position in the adapter and rebinds every row so the highlight moves
        // to the new choice.
        yanseAdapter.setMyOnClickListener(position -> {
            yanseAdapter.setmPosition(position);
            yanseAdapter.notifyDataSetChanged();
        });
        chimaAdapter.setMyOnClickListener(position -> {
            chimaAdapter.setmPosition(position);
            chimaAdapter.notifyDataSetChanged();
        });
        binding.yanse.setAdapter(yanseAdapter);
        binding.chima.setAdapter(chimaAdapter);


        // init must run before showBottom, because showBottom does nothing while mPopupWindow is
        // null.
        init(context, binding.getRoot());
        showBottom(context, binding.getRoot());

    }

    /**
     * 参数
     * @param context
     * @param goods
     * @param callBack
     */
    public void canshu(final Context context, final GoodsDetailDomain goods, MyCallBack callBack) {
        PopCanshuBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_canshu, null, false);

        // The close image is the only control wired in this sheet; tapping it dismisses the popup.
        binding.image.setOnClickListener(v -> {
            dismiss();
        });

        init(context, binding.getRoot());
        showBottom(context, binding.getRoot());

    }

    /**
     * Same logic as guige without the spec lists and the buy button: price display, quantity
     * stepper, and add-to-cart with the same request.
     */
    public void addCardPopup(Context context, GoodsDetailDomain goods, MyCallBack callBack) {
        PopBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop, null, false);
        Glide.with(context).load(goods.getImgs()).into(binding.img);
        binding.price.append(goods.getPrice()+"");
        binding.price2.append(goods.getPrice()+"");
        binding.price2.getPaint().setFlags(binding.price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//删除线
        binding.name.setText(goods.getTitle());
        binding.addCart.setOnClickListener(v->{
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", String.valueOf(SharedPreferencesHelper.get("user_id", "")));
            map.put("goodsId", goods.getId()+"");
            map.put("num", binding.number.getText().toString());
            RequestManager.getInstance(context).requestAsyn("cart/cart_add", 3, map, new RequestManager.ReqCallBack<Object>() {
                @Override
                public void onReqSuccess(Object result) {
                    callBack.callback("添加成功");
                    Logger.e(result.toString());
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    callBack.callback("添加失败："+errorMsg);
                    Logger.e(errorMsg);
                }
            });
            dismiss();
        });

        binding.reduce.setOnClickListener(v -> {
            int num = Integer.valueOf(binding.number.getText().toString());
            if (num <= 1) {
                ToastUtil.showShortToast("不可减少");
                return;
            }
            binding.number.setText(""+(num-1));
        });

        binding.increase.setOnClickListener(v -> {
            int num = Integer.valueOf(binding.number.getText().toString());
            binding.number.setText(""+(num+1));
        });

        init(context, binding.getRoot());
        showBottom(context, binding.getRoot());

    }

    private void init(Context context, View view) {
        // The window is full width and as tall as its content. A new window is created on each
        // call, replacing the previous reference.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the window receives key and touch input, including the back key.
        mPopupWindow.setFocusable(true);// 取得焦点
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //pop消失时恢复背景并释放
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity, which also clears the blur flag because the alpha is
                // exactly 1.0. dismiss then finds the window no longer showing and only clears the
                // singleton, so this listener does not re-enter itself.
                backgroundAlpha(context, 1.0f);
                dismiss();
            }
        });
    }

    public PopupUtils showBottom(Context context, View yourView) {
        // Shows only a window that exists and is hidden. A second call while it is showing changes
        // nothing, and the background is dimmed to half only when the window actually appears.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            backgroundAlpha(context, 0.5f);
            mPopupWindow.showAtLocation(yourView, Gravity.BOTTOM, 0, 0);// 设置显示在某个view的位置
        }
        return this;
    }

    /**
     * Same as showBottom, but the window is placed at the left edge.
     */
    public PopupUtils showBottomOnLeft(Context context,View yourView) {
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            backgroundAlpha(context, 0.5f);
            mPopupWindow.showAtLocation(yourView, Gravity.LEFT, 0, 0);// 设置显示在某个view的位置
        }
        return this;
    }


    /**
     * 关闭正在显示的弹窗并释放单例
     */
    public void dismiss() {
        // Can be called repeatedly: the window is closed only while it is showing, and the
        // singleton is cleared every time, so the next getUtils builds a new instance.
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }
        if (utils != null) {
            utils = null;
        }
    }

    /**
     * 设置窗口透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(Context content, float bgAlpha) {
        try {
            // The context must be an Activity. If the cast fails, the exception is caught and the
            // window attributes are left unchanged.
            WindowManager.LayoutParams lp = ((Activity) content).getWindow()
                    .getAttributes();
            lp.alpha = bgAlpha;
            // Exact comparison: only an alpha of 1.0 removes blur-behind, and any other value,
            // such as the 0.5 from showBottom, adds it.
            if (bgAlpha == 1) {
                ((Activity) content).getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            } else{
                ((Activity) content).getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            }
            ((Activity) content).getWindow().setAttributes(lp);

        } catch (Exception e) {
            new IllegalAccessException("请检查是否继承AutoLayoutActivity");
        }

    }
}
