/*
 * Shows a fastjson JSONArray of objects in rows built from the same layout_shopping_icon layout as
 * the shop categories, with the same text and img ids in the holder. Rows get no click listener,
 * so tapping does nothing.
 */
package com.prirara.zhibo01.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.prirara.zhibo01.R;

/**
 * One row per live-room category, straight from the goods/getZhiboCategory array: each item's
 * "name" and "img".
 */
public class ZhiBoIconAdapter extends RecyclerView.Adapter<ZhiBoIconAdapter.MyViewHolder> {

    private Context context;
    private JSONArray array;

    public ZhiBoIconAdapter(Context context, JSONArray array) {
        this.context = context;
        this.array = array;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.layout_shopping_icon, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // getJSONObject converts the element at this position. If "name" or "img" is missing,
        // getString returns null, which leaves the text empty and gives Glide nothing to load.
        JSONObject item = array.getJSONObject(position);
        holder.textView.setText(item.getString("name"));
        Glide.with(context).load(item.getString("img")).into(holder.image);
    }

    @Override
    public int getItemCount() {
        // The array is read on every bind and count, so editing or replacing it needs a notify
        // call on the adapter.
        return array.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView image;
        public MyViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.text);
            image = view.findViewById(R.id.img);
        }
    }
}
