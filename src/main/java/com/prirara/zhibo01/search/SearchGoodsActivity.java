/*
 * Lets the user type a keyword, sends it to the goods search endpoint and shows the matching goods
 * in a two-column staggered grid. onCreate builds the shared list, its adapter and a main-thread
 * Handler before initView installs the query listener, so the listener always finds the handler
 * ready. On each submit the grid is hidden behind a status text. The request callback packs either
 * the parsed goods or the error text into one Message. The handler then swaps the list contents
 * and chooses whether the grid or the status text is visible.
 */
package com.prirara.zhibo01.search;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.adapter.CommodityAdapter3;
import com.prirara.zhibo01.base.BaseActivity;
import com.prirara.zhibo01.bean.GoodsDomain;
import com.prirara.zhibo01.databinding.ActivitySearchGoodsBinding;
import com.prirara.zhibo01.utils.ConstantUtils;
import com.prirara.zhibo01.utils.RequestManager;
import com.prirara.zhibo01.utils.ToastUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*搜索商品页面*/
public class SearchGoodsActivity extends BaseActivity {

    private ActivitySearchGoodsBinding binding;
    private CommodityAdapter3 commodityAdapter;
    /**
     * Backing list held by the adapter; it is refilled in place rather than replaced, so the
     * adapter keeps seeing the same instance.
     */
    private List<GoodsDomain> datas;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_goods);
        datas = new ArrayList<>();
        commodityAdapter = new CommodityAdapter3(this, datas);
        binding.searchGoods.setAdapter(commodityAdapter);
        // Created with no Looper argument inside onCreate, so it is bound to the main thread, and
        // every list and view update below runs there whichever thread the request callback uses.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Logger.e(msg.obj.toString());

                // what is 1 only for a parsed result; a failed request leaves it at the 0 that
                // obtainMessage gives, so errors take the else branch.
                if (1 == msg.what) {
                    datas.clear();
                    datas.addAll((List<GoodsDomain>) msg.obj);
                    commodityAdapter.notifyDataSetChanged();
                    Logger.e(datas.toString());
                    // An empty result, e.g. a keyword that matches nothing, keeps the grid hidden
                    // and reuses the status text as the no-result notice.
                    if (0==datas.size()) {
                        binding.searchIng.setText("没有找到您要的商品");
                        binding.searchGoods.setVisibility(View.GONE);
                        binding.searchIng.setVisibility(View.VISIBLE);
                    }else {
                        binding.searchGoods.setVisibility(View.VISIBLE);
                        binding.searchIng.setVisibility(View.GONE);
                    }
                } else {
                    // On failure obj holds the error string, which is toasted, and the grid is
                    // shown again with whatever results it held before.
                    ToastUtil.showShortToast(msg.obj.toString());
                    binding.searchGoods.setVisibility(View.VISIBLE);
                    binding.searchIng.setVisibility(View.GONE);
                }

                return false;
            }
        });

        initView();
        initRecyclerView();
    }

    public void initView() {
        // Looks up the platform id of SearchView's inner text field by name, since the binding
        // does not expose that child view.
        int id = binding.searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = binding.searchView.findViewById(id);

        /*改变字体大小*/
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        /*去掉下划线*/
        setUnderLinetransparent(binding.searchView);

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                binding.searchIng.setText("搜索中");
                binding.searchIng.setVisibility(View.VISIBLE);
                binding.searchGoods.setVisibility(View.GONE);
                HashMap<String, Object> map = new HashMap<>();
                // Spaces around the query are trimmed before it is sent as the keyword parameter.
                map.put("keyword", query.trim());
                // Taken before the request starts, so whichever callback runs fills in and sends
                // this one message instance.
                final Message message = handler.obtainMessage();
                RequestManager.getInstance(SearchGoodsActivity.this).requestAsyn(ConstantUtils.SEARCHGOODS, 1, map, new RequestManager.ReqCallBack<Object>() {
                    @Override
                    public void onReqSuccess(Object result) {
                        Logger.e(result.toString());
                        // The raw result is parsed as a JSON array, serialised again and then
                        // mapped onto GoodsDomain objects for the adapter.
                        JSONArray jsonArray = JSON.parseArray(result.toString());
                        message.what = 1;
                        message.obj = JSONObject.parseArray(jsonArray.toString(), GoodsDomain.class);
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        Logger.e(errorMsg);
                        message.obj = errorMsg;
                        handler.sendMessage(message);
                    }
                });
                // Returning false lets SearchView also run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    public void initRecyclerView() {
        // Two columns, laid out vertically, so items of different heights stack in staggered
        // fashion.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.searchGoods.setLayoutManager(manager);
    }

    /**
     * Makes the search plate behind the text field transparent by reading SearchView's private
     * mSearchPlate field through reflection. getDeclaredField looks only at the runtime class, so
     * if that class does not declare the field, the exception is printed and the underline stays.
     */
    private void setUnderLinetransparent(SearchView searchView) {
        try {
            Class<?> argClass = searchView.getClass();
            // mSearchPlate是SearchView中的一个私有属性，通过反射拿到它
            Field ownField = argClass.getDeclaredField("mSearchPlate");
            // 因为存在访问权限 所以需要设置为可访问
            ownField.setAccessible(true);
            View searchPlate = (View) ownField.get(searchView);
            searchPlate.setBackgroundColor(Color.TRANSPARENT);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
