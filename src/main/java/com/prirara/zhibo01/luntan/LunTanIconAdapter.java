/*
 * Shows one tile per NewsTypeBean, each with its name and a Glide-loaded image. Tapping a tile
 * opens LunTanTypeActivity with that bean under the "type" key.
 */
package com.prirara.zhibo01.luntan;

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
import com.prirara.zhibo01.news.NewsTypeBean;

import java.util.List;

public class LunTanIconAdapter extends RecyclerView.Adapter<LunTanIconAdapter.MyViewHolder> {
    private Context context;
    private List<NewsTypeBean> beans;

    /**
     * Stores the caller's list reference; getItemCount reads its current size.
     */
    public LunTanIconAdapter(Context context, List<NewsTypeBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position uses the same tile layout, so the view type is never checked.
        View view = View.inflate(context, R.layout.layout_shopping_icon, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Final so the click listener can capture this position's bean.
        final NewsTypeBean bean = beans.get(position);
        holder.textView.setText(bean.getName());
        Glide.with(context).load(bean.getImg()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LunTanTypeActivity.class);
                // LunTanTypeActivity must read the bean back under "type".
                intent.putExtra("type", bean);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One tile per bean; no extra footer row.
        return beans.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView image;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text);
            image = (ImageView) itemView.findViewById(R.id.img);
        }
    }
}
