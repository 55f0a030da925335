/*
 * Searches live rooms by keyword, shows them in a two-column staggered grid, and opens the player
 * for a tapped room. onCreate sets the layout manager and creates the shared list and adapter. It
 * then builds a main-thread Handler and the item click listener before initView wires the
 * SearchView, so a submit always has a handler to post to. Each submit shows a searching text; the
 * request callback puts either the parsed rooms or the error string into one Message, and the
 * handler refills the list and chooses between the result layout and the status text. A tap passes
 * the room's play URL, hx room id and name to PLMediaPlayerActivity.
 */
package com.prirara.zhibo01.search;

import android.content.Intent;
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
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.adapter.ZhiBoJianAdapter;
import com.prirara.zhibo01.base.BaseActivity;
import com.prirara.zhibo01.bean.ZhiBoBean;
import com.prirara.zhibo01.databinding.ActivitySearchRoomBinding;
import com.prirara.zhibo01.utils.ConstantUtils;
import com.prirara.zhibo01.utils.RequestManager;
import com.prirara.zhibo01.utils.ToastUtil;
import com.prirara.zhibo01.zhibo.laliu.PLMediaPlayerActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/*搜索直播间*/
public class SearchRoomActivity extends BaseActivity {

    private ActivitySearchRoomBinding binding;
    /**
     * Shared with the adapter and refilled in place on each result, so the adapter never needs a
     * new list.
     */
    private List<ZhiBoBean> searchBeans;
    private ZhiBoJianAdapter searchAdapter;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_room);

        initRecyclerView();
        searchBeans =new ArrayList<>();
        searchAdapter = new ZhiBoJianAdapter(this, searchBeans);
        binding.searchResult.setAdapter(searchAdapter);
        // Built in onCreate, so it runs on the main thread; the request callbacks only post
        // messages to it.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Code 3 marks parsed rooms; failures keep the default 0 from obtainMessage and
                // fall through to the else branch, which toasts the error text.
                if (3 == msg.what) {
                    searchBeans.clear();
                    searchBeans.addAll((List<ZhiBoBean>) msg.obj);
                    searchAdapter.notifyDataSetChanged();
                    // With no matching rooms, the whole result layout is hidden, not only the
                    // grid, and the status text says nothing was found.
                    if (0 == searchBeans.size()) {
                        binding.searchIng.setText("没有找到您要的直播间");
                        binding.searchLl.setVisibility(View.GONE);
                        binding.searchIng.setVisibility(View.VISIBLE);
                    }else {
                        binding.searchLl.setVisibility(View.VISIBLE);
                        binding.searchIng.setVisibility(View.GONE);

                    }
                } else {
                    ToastUtil.showShortToast(msg.obj.toString());
                    binding.searchLl.setVisibility(View.VISIBLE);
                    binding.searchIng.setVisibility(View.GONE);
                }
                return false;
            }
        });
        searchAdapter.setMyOnItemClickLinester(new ZhiBoJianAdapter.MyOnItemClickLinester() {
            @Override
            public void onItemClickLinester(ZhiBoBean zhiBoBean) {
                // Item taps go straight to laliu with the play URL, room id and name read from the
                // tapped bean.
                laliu(zhiBoBean.getRTMPPlayURL(), zhiBoBean.getHx_room_id(), zhiBoBean.getRoomName());
            }
        });
        initView();
    }


    public void initView() {
        // Loads the cat drawable into the touxiang view, cropped to a circle.
        Glide.with(this).load(R.drawable.cat).bitmapTransform(new CropCircleTransformation(this)).into(binding.touxiang);
        // Finds SearchView's inner query text field by its platform resource name; its text here
        // is set to 12sp.
        int id = binding.searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = binding.searchView.findViewById(id);
        /*改变字体大小*/
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setUnderLinetransparent(binding.searchView);

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                binding.searchIng.setText("搜索中");
                binding.searchIng.setVisibility(View.VISIBLE);
                binding.searchLl.setVisibility(View.GONE);
                HashMap<String, Object> map = new HashMap<>();
                map.put("keyword", query.trim());
                // Taken once per submit and filled by whichever callback runs, so success and
                // failure share one message object.
                final Message message = handler.obtainMessage();
                RequestManager.getInstance(SearchRoomActivity.this).requestAsyn(ConstantUtils.SEARCHROOM, 1, map, new RequestManager.ReqCallBack<Object>() {
                    @Override
                    public void onReqSuccess(Object result) {
                        Logger.e(result.toString());
                        JSONArray jsonArray = JSON.parseArray(result.toString());
                        message.what = 3;
                        // The array is parsed, serialised again, then bound to ZhiBoBean; only
                        // this path sets what to 3.
                        message.obj = JSONArray.parseArray(jsonArray.toString(),ZhiBoBean.class);
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // Only obj is set here; what remains 0, which routes the message to the
                        // error branch.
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

    //拉流方法
    public void laliu(String videoPath, String hx_roomid, String roomName) {
        // The three extras are keyed videoPath, roomid and roomName, and the player screen has to
        // read these same keys.
        Intent intent = new Intent(this, PLMediaPlayerActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("roomid", hx_roomid);
        intent.putExtra("roomName", roomName);
        startActivity(intent);
    }

    public void initRecyclerView() {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.searchResult.setLayoutManager(manager);
    }



    /**
     * Clears the search plate background through SearchView's private mSearchPlate field; if the
     * field is missing or cannot be accessed, the exception is only printed and the underline
     * stays.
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
