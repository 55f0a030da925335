/*
 * Shows the user's profile page: login state, round avatar, nickname and badges with order counts,
 * and routes taps on its entries to other screens. State is read from SharedPreferencesHelper
 * keys, mainly isLogin, user_id, user_name, nicheng and image. The UserInfo and order endpoints
 * refresh that state, and EventBus string events refresh single parts. onCreateView inflates the
 * binding and registers for events. onViewCreated then sets the context field, the avatar and the
 * click listeners, and onResume reapplies the login state each time the page shows. Every entry
 * except logout sends a logged-out user to LoginActivity. Logout clears the stored chat, room and
 * user keys.
 */
package com.prirara.zhibo01.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.bean.OrderDomain;
import com.prirara.zhibo01.bean.UserInfoBean;
import com.prirara.zhibo01.commodity.AddressActivity;
import com.prirara.zhibo01.commodity.OrderActivity;
import com.prirara.zhibo01.commodity.ShoppingCartActivity;
import com.prirara.zhibo01.commodity.WuLiuActivity;
import com.prirara.zhibo01.databinding.FragmentMineBinding;
import com.prirara.zhibo01.liaotianshi.ChatUtils;
import com.prirara.zhibo01.mine.AboutUsActivity;
import com.prirara.zhibo01.mine.ChongZhiActivity;
import com.prirara.zhibo01.mine.KeFuActivity;
import com.prirara.zhibo01.mine.LoginActivity;
import com.prirara.zhibo01.mine.MineActivity;
import com.prirara.zhibo01.mine.SettingActivity;
import com.prirara.zhibo01.mine.SuYuanActivity;
import com.prirara.zhibo01.mine.XieYiActivity;
import com.prirara.zhibo01.utils.ObservableUtils;
import com.prirara.zhibo01.utils.ResultCallBack;
import com.prirara.zhibo01.utils.SharedPreferencesHelper;
import com.prirara.zhibo01.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends Fragment implements View.OnClickListener {
    private FragmentMineBinding binding;
    /**
     * Set only in initData, so the click handler in onResume and the image event use it only after
     * onViewCreated has run.
     */
    private Context context;

    @Override
    public void onResume() {
        super.onResume();
        // The stored isLogin value is cast straight to Boolean, and false is used when the key is
        // absent.
        if((Boolean) SharedPreferencesHelper.get("isLogin",false)){
            binding.userVal.setText(SharedPreferencesHelper.get("user_name","").toString());
            binding.userName.setVisibility(View.VISIBLE);
            // A logged-in user's name gets no tap action; the logged-out branch below gives it one
            // that opens LoginActivity.
            binding.userVal.setOnClickListener(null);
            // The avatar and nickname are fetched again each time the page resumes.
            initHead();
        }else{
            binding.userVal.setText("未登录");
            binding.userName.setVisibility(View.GONE);
            binding.userVal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    getContext().startActivity(intent);
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);

        // Paired with unregister in onDestroy; a view made again for this same fragment finds it registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // An empty or absent "nicheng" shows an empty name; initHead may overwrite it once the
        // server replies.
        String nickname = SharedPreferencesHelper.get("nicheng","").toString();
        if(TextUtils.isEmpty(nickname)){
            binding.userName.setText("");
        }else {
            binding.userName.setText(SharedPreferencesHelper.get("nicheng","").toString());
        }
        initHead();
        return binding.getRoot();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Handles string events on the main thread. "1" reloads the order badges, "name" shows the
     * stored nickname again, and "imageUri" reloads the round avatar from the stored "image"
     * value; any other string is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(String msg) {
        Log.e("eventBus",""+ msg);
        if("1".equals(msg)){
            initIcon();
        }
        if("name".equals(msg)){
            binding.userName.setText(SharedPreferencesHelper.get("nicheng","").toString());
        }
        if("imageUri".equals(msg)){
            Glide.with(context)
                    .load(SharedPreferencesHelper.get("image",null))
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(binding.hHead);
        }
    }

    /**
     * Loads all orders for the stored user_id. Unpaid ones (is_paid == 0) are counted on
     * rightIcon1, and all the rest on both rightIcon2 and rightIcon3. With 5 orders and 2 unpaid,
     * the badges read "2", "3", "3". No unpaid order hides rightIcon1; a zero count of the rest
     * leaves those badges as they were.
     */
    public void initIcon() {

        Map<String, Object> map = new HashMap<>();
        // When no user is stored, "uid" is sent as an empty string.
        map.put("uid",SharedPreferencesHelper.get("user_id",""));

        ObservableUtils.PostToFormAsyn(getContext(), "order/checkAllOrder", map, new ResultCallBack() {
            @Override
            public void success(Object msg) {
                // The reply is read as a bare JSON array of orders, with no code or data wrapper.
                List<OrderDomain> orderDomains = JSONObject.parseArray(msg.toString(), OrderDomain.class);
                Logger.e(orderDomains.toString());
                List<OrderDomain> unpaidOrders = new ArrayList<>();
                for(OrderDomain orderDomain:orderDomains){
                    if(orderDomain.getIs_paid() == 0){
                        unpaidOrders.add(orderDomain);
                    }
                }
                if(unpaidOrders.size() != 0){
                    binding.rightIcon1.setText(unpaidOrders.size()+"");
                    binding.rightIcon1.setVisibility(View.VISIBLE);
                }else{
                    binding.rightIcon1.setVisibility(View.GONE);
                }
                if(orderDomains.size() - unpaidOrders.size() != 0){
                    binding.rightIcon2.setText((orderDomains.size() - unpaidOrders.size())+"");
                    binding.rightIcon2.setVisibility(View.VISIBLE);
                    binding.rightIcon3.setText((orderDomains.size() - unpaidOrders.size())+"");
                    binding.rightIcon3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failed(Object msg) {
                ToastUtil.showShortToast(msg.toString());
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Badges are requested before initData runs, but the request goes through getContext()
        // rather than the context field, so it does not need that field set first.
        initIcon();
        initData(view);
    }

    /**
     * Shows the stored avatar at once when "image" is non-empty, then asks the server for the
     * user's info. On code 200 the avatar is replaced with the server image, or with the cat
     * drawable when the image is "未填写", and the nickname is set from the reply. Any other code
     * leaves the view unchanged, and a failed request is only logged.
     */
    public void initHead(){
        if(!TextUtils.isEmpty(SharedPreferencesHelper.get("image","").toString())){
            Glide.with(getContext())
                    .load(SharedPreferencesHelper.get("image",""))
                    .bitmapTransform(new CropCircleTransformation(getContext()))
                    .into(binding.hHead);
        }
        Map<String,Object> map = new HashMap<>();
        // Sent as "user_id", an empty string when none is stored.
        map.put("user_id",SharedPreferencesHelper.get("user_id",""));
        ObservableUtils.GetToFormAsyn(getContext(), "user/user_info/get", map, new ResultCallBack() {
            @Override
            public void success(Object msg) {
                JSONObject object = JSONObject.parseObject(msg.toString());
                if(object.getInteger("code") == 200){
                    UserInfoBean userInfoBean = JSONObject.parseObject(object.getString("data"),UserInfoBean.class);
                    if("未填写".equals(userInfoBean.getImg())){
                        Glide.with(getContext())
                                .load(R.drawable.cat)
                                .bitmapTransform(new CropCircleTransformation(getContext()))
                                .into(binding.hHead);
                    }else{
                        Glide.with(getContext())
                                .load(userInfoBean.getImg())
                                .bitmapTransform(new CropCircleTransformation(getContext()))
                                .into(binding.hHead);
                    }
                    binding.userName.setText(userInfoBean.getNickname());

                }
            }

            @Override
            public void failed(Object msg) {
                Log.e("pyf",msg.toString());
            }
        });
    }
    /**
     * Stores the context, shows the avatar and registers this fragment as the click listener for
     * each entry; onClick tells the entries apart by comparing view identity.
     */
    public void initData(View view) {
        context=getContext();
        // Only a missing "image" key falls back to the cat drawable; a stored empty string is
        // passed to Glide as it is.
        if(SharedPreferencesHelper.get("image",null)== null)
        {
            Glide.with(context)
                    .load(R.drawable.cat)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(binding.hHead);
        }else {
            Glide.with(context)
                    .load(SharedPreferencesHelper.get("image",null))
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(binding.hHead);
        }

        binding.exitLogin.setOnClickListener(this);
        binding.myAddress.setOnClickListener(this);
        binding.hHead.setOnClickListener(this);
        binding.myCart.setOnClickListener(this);
        binding.order.setOnClickListener(this);
        binding.order1.setOnClickListener(this);
        binding.order2.setOnClickListener(this);
        binding.order3.setOnClickListener(this);
        binding.order4.setOnClickListener(this);
        binding.hHead.setOnClickListener(this);
        binding.suyuan.setOnClickListener(this);
        binding.about.setOnClickListener(this);
        binding.help.setOnClickListener(this);
        binding.help.setOnClickListener(this);
        binding.chongzhi.setOnClickListener(this);
        binding.setting.setOnClickListener(this);
        binding.kefu.setOnClickListener(this);
        binding.shouhou.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Login gate: for any view other than logout, a stored isLogin that is not true opens
        // LoginActivity and ends the handling, so the branches below run only for a logged-in user
        // or for logout.
        if(v!=binding.exitLogin) {
            if (Boolean.valueOf(SharedPreferencesHelper.get("isLogin", false).toString())) {
            } else {
                startActivity(new Intent(getContext(), LoginActivity.class));
                return;
            }
        }


        if(v==binding.exitLogin){
            // Logging out while not logged in only shows a toast; otherwise a confirmation dialog
            // is shown first.
            if(!Boolean.valueOf(SharedPreferencesHelper.get("isLogin", false).toString())){
                ToastUtil.showShortToast("未登录");
                return;
            }
            AlertDialog dialog = new AlertDialog.Builder(getContext())
                    // 设置对话框标题
                    .setTitle("确定要退出登录么？")
                    // 设置对话框按钮及按钮监听
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The chat session is closed through ChatUtils, and its result is only
                            // logged. The local keys below are cleared after the call whether or
                            // not the chat logout succeeds.
                            ChatUtils.exitChat(new ChatUtils.ChatCallBack() {
                                @Override
                                public void success(Object msg) {
                                    Log.e("liaotianshi","退出环信登录");
                                }

                                @Override
                                public void fail(Object msg) {
                                    Log.e("liaotianshi","退出环信登录失败："+msg.toString());
                                }
                            });
                            // Chat and live-room keys are set to empty strings rather than
                            // removed.
                            SharedPreferencesHelper.put("huanxin_id","");
                            SharedPreferencesHelper.put("room_id","");
                            SharedPreferencesHelper.put("zhibo_name","");
                            SharedPreferencesHelper.put("zhibo_introduce","");
                            SharedPreferencesHelper.put("RTMPPlayUrl","");
                            SharedPreferencesHelper.put("roomimg","");
                            SharedPreferencesHelper.put("category_id","");
                            ToastUtil.showShortToast("退出成功");
                            // With isLogin false, the next tap on any entry is caught by the login
                            // gate at the top of onClick.
                            SharedPreferencesHelper.put("isLogin", false);
                            SharedPreferencesHelper.put("user_id","");
                            binding.userVal.setText("未登录");
                            // A tap on 未登录 goes to onClick, which opens LoginActivity.
                            binding.userVal.setOnClickListener(MineFragment.this);
                            binding.userName.setVisibility(View.GONE);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        // 单击事件
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.show();
        }
        if(v==binding.hHead){
            Intent intent = null;
            // Inside the login gate this branch finds the user logged in and opens MineActivity.
            if((Boolean) SharedPreferencesHelper.get("isLogin",false)){
                intent  = new Intent(getContext(), MineActivity.class);
            }else {
                intent= new Intent(context, LoginActivity.class);
            }
            context.startActivity(intent);
        }
        if(v == binding.myCart){
            Intent intent = new Intent(getContext(), ShoppingCartActivity.class);
            getContext().startActivity(intent);
        }
        if(v == binding.myAddress){
            Intent intent = new Intent(getContext(), AddressActivity.class);
            getContext().startActivity(intent);
        }
        if(v == binding.order){
            Intent intent = new Intent(getContext(), OrderActivity.class);
            getContext().startActivity(intent);
        }
        // The first three order entries open OrderActivity, with extra "order1" or "order2" on two
        // of them; order3 opens WuLiuActivity instead, and order4 opens OrderActivity with extra
        // "order3".
        if(v == binding.order1){
            Intent intent = new Intent(getContext(), OrderActivity.class);
            intent.putExtra("order1","order1");
            getContext().startActivity(intent);
        }
        if(v == binding.order2){
            Intent intent = new Intent(getContext(), OrderActivity.class);
            intent.putExtra("order2","order2");
            getContext().startActivity(intent);
        }
        if(v == binding.order3){
            Intent intent = new Intent(getContext(), WuLiuActivity.class);
            getContext().startActivity(intent);
        }
        if(v == binding.order4){
            Intent intent = new Intent(getContext(), OrderActivity.class);
            intent.putExtra("order3","order3");
            getContext().startActivity(intent);
        }
        if(v == binding.suyuan){
            startActivity(new Intent(getContext(), SuYuanActivity.class));
        }
        if(v == binding.about){
            startActivity(new Intent(getContext(), AboutUsActivity.class));
        }
        if(v == binding.help){
            startActivity(new Intent(getContext(), XieYiActivity.class));
        }
        if(v == binding.chongzhi){
            startActivity(new Intent(getContext(), ChongZhiActivity.class));
        }
        if(v == binding.setting){
            startActivity(new Intent(getContext(), SettingActivity.class));
        }
        // The kefu and shouhou entries both open KeFuActivity.
        if(v == binding.kefu){
            startActivity(new Intent(getContext(), KeFuActivity.class));
        }
        if(v == binding.shouhou){
            startActivity(new Intent(getContext(), KeFuActivity.class));
        }

    }



}
