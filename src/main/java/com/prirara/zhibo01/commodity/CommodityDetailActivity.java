/*
 * Shows one product's details. The id from the intent is posted to the server, the reply is parsed
 * into the GoodsDetailDomain kept in goods, and initView then fills the banner, prices, stock,
 * text, images and tags. Click listeners are attached only at the end of initView, so onClick
 * never runs before goods is set. Cart and buy require the stored login flag, the spec button
 * fetches the spec list before opening its popup, and the parameters button opens a popup
 * directly.
 */
package com.prirara.zhibo01.commodity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.bean.GoodsDetailDomain;
import com.prirara.zhibo01.bean.GuiGeBean;
import com.prirara.zhibo01.databinding.ActivityCommodityDetailBinding;
import com.prirara.zhibo01.mine.LoginActivity;
import com.prirara.zhibo01.utils.GlideImageLoader;
import com.prirara.zhibo01.utils.MyCallBack;
import com.prirara.zhibo01.utils.ObservableUtils;
import com.prirara.zhibo01.utils.PopupUtils;
import com.prirara.zhibo01.utils.ResultCallBack;
import com.prirara.zhibo01.utils.SharedPreferencesHelper;
import com.prirara.zhibo01.utils.ToastUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CommodityDetailActivity extends ComponentActivity implements View.OnClickListener {

    private ActivityCommodityDetailBinding binding;

    private GoodsDetailDomain goods;
    /**
     * Defaults to 0 when the intent has no "id" extra, and that 0 is still sent as goodsId.
     */
    private int goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_commodity_detail);

        goodsId = getIntent().getIntExtra("id", 0);
        Log.e("goodsId",""+goodsId);
        initData();
    }

    private void initData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);

        ObservableUtils.PostToFormAsyn(this, "goods/getOneGoods1", params, new ResultCallBack() {
            @Override
            public void success(Object response) {
                // initView is called only after parsing succeeds; a failed request shows the error
                // text and leaves the screen unfilled, with no buttons wired.
                goods = JSONObject.parseObject(response.toString(), GoodsDetailDomain.class);
                initView();
            }

            @Override
            public void failed(Object response) {
                ToastUtil.showShortToast(response.toString());
            }
        });
    }

    public void initView() {
        addImages(binding.banner, goods.getDetail_imgs_top());
        // append keeps any text the layout already gives these views and adds the number after it.
        binding.price.append("" + goods.getPrice());
        binding.price2.append("" + goods.getPrice());
        // Adds the strike-through flag to the paint's other flags.
        binding.price2.getPaint().setFlags(binding.price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.name.setText(goods.getTitle());
        binding.kucun.append("" + goods.getStock());
        binding.content.setText(goods.getContent());
        binding.address.setText(goods.getDeliver_place());
        if (goods.getDetail_imgs_bottom().size() != 0)
            Glide.with(this).load(goods.getDetail_imgs_bottom().get(0)).into(binding.bottomDetail);


        List<String> bottomImages = goods.getDetail_imgs_bottom();
        // Up to three bottom images go to the three fixed image views, and each view is made
        // visible only when its index exists. With two images, bottomDetail and bottomDetail2 are
        // shown and bottomDetail3 keeps its layout state; a fourth image onward is ignored.
        for (int i = 0; i < bottomImages.size(); i++) {
            switch (i) {
                case 0:
                    Glide.with(this).load(bottomImages.get(i)).into(binding.bottomDetail);
                    binding.bottomDetail.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    Glide.with(this).load(bottomImages.get(i)).into(binding.bottomDetail2);
                    binding.bottomDetail2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    Glide.with(this).load(bottomImages.get(i)).into(binding.bottomDetail3);
                    binding.bottomDetail3.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        // Tags come as one comma-separated string and fill at most four labels, so "a,b,c,d,e"
        // shows a to d and drops e. String.split drops trailing empty parts, so "a,b," gives two
        // labels, while an empty string still yields one empty element and makes tag1 visible with
        // no text.
        List<String> tags = Arrays.asList(goods.getTags().split(","));
        for (int i = 0; i < tags.size(); i++) {
            switch (i) {
                case 0:
                    binding.tag1.setText(tags.get(i));
                    binding.tag1.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    binding.tag2.setText(tags.get(i));
                    binding.tag2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.tag3.setText(tags.get(i));
                    binding.tag3.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    binding.tag4.setText(tags.get(i));
                    binding.tag4.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        binding.addCart.setOnClickListener(this);
        binding.buy.setOnClickListener(this);
        binding.guige.setOnClickListener(this);
        binding.canshu.setOnClickListener(this);
    }

    public void addImages(Banner banner, List<String> images) {
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position is zero-based, so the first image shows as 1.
                ToastUtil.showShortToast("点击了第" + (position + 1) + "张图片");
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == binding.addCart) {
            // The flag is read back as text and counts as logged in only when it reads "true",
            // ignoring case; a missing flag uses the default false and sends the user to
            // LoginActivity.
            if (!Boolean.valueOf(SharedPreferencesHelper.get("isLogin", false).toString())) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            PopupUtils.getUtils().addCardPopup(this, goods, new MyCallBack() {
                @Override
                public void callback(Object result) {
                    ToastUtil.showShortToast(result.toString());
                }
            });
        }

        if (view == binding.buy) {
            if (!Boolean.valueOf(SharedPreferencesHelper.get("isLogin", false).toString())) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            Intent intent = new Intent(this, ConfirmOrderActivity.class);
            intent.putExtra("goods", goods);
            startActivity(intent);
        }

        if (view == binding.guige) {
            HashMap<String, Object> params = new HashMap<>();
            // Uses the id from the parsed goods, not goodsId from the intent; the reply must be a
            // JSON array of spec objects.
            params.put("goods_id", goods.getId());
            Log.e("map.toString()", params.toString());

            ObservableUtils.PostToFormAsyn(this, "goods/goods_norms", params, new ResultCallBack() {
                @Override
                public void success(Object response) {
                    List<GuiGeBean> list = JSONObject.parseArray(response.toString(), GuiGeBean.class);
                    PopupUtils.getUtils().guige(CommodityDetailActivity.this, goods, list, new MyCallBack() {
                        @Override
                        public void callback(Object result) {
                            ToastUtil.showShortToast(result.toString());
                        }
                    });
                }

                @Override
                public void failed(Object response) {
                    ToastUtil.showShortToast(response.toString());
                }
            });
        }

        if (view == binding.canshu) {
            PopupUtils.getUtils().canshu(this, goods, new MyCallBack() {
                @Override
                public void callback(Object result) {

                }
            });
        }

    }


    /**
     * Converts dp to pixels with the screen density and adds 0.5 before the truncating cast, which
     * rounds to the nearest pixel. At density 2.75, 10 dp gives 27.5 + 0.5 = 28; at density 1.5 it
     * gives 15 + 0.5 = 15.5, which truncates to 15.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
