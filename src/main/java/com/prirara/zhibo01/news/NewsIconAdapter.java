/*
 * Fills a RecyclerView with news categories, one cell per NewsTypeBean, showing the category name
 * as text and its image loaded by Glide. The list is used as passed in, with no extra rows, so the
 * item count equals its size. Tapping a cell opens NewsTypeActivity with the bean under the "type"
 * extra, and that activity uses the bean's id and name for its paged news list.
 */
package com.prirara.zhibo01.news;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prirara.zhibo01.R;

import java.util.List;

public class NewsIconAdapter extends RecyclerView.Adapter<NewsIconAdapter.MyViewHolder> {

    private Context context;
    private List<NewsTypeBean> beans;

    public NewsIconAdapter(Context context, List<NewsTypeBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.layout_shopping_icon, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The bean is final, so each click listener holds the bean from its own bind, not from a
        // later bind when the holder is reused.
        final NewsTypeBean bean = beans.get(position);
        holder.textView.setText(bean.getName());
        Glide.with(context).load(bean.getImg()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent = new Intent(context, NewsTypeActivity.class);
                    // NewsTypeActivity casts the "type" extra back to NewsTypeBean, so both the
                    // key and the type must match what it expects.
                    intent.putExtra("type", bean);
                    context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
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
