/*
 * Shows forum entries in a RecyclerView list that always ends in one footer row. Rows come from
 * the datas list: updateList appends to it and clear empties it. Each call refreshes the whole
 * list. The footer text depends on the hasMore flag passed with the last update and on whether the
 * list is empty. Tapping an entry opens LunTanTitleActivity with that entry attached.
 */
package com.prirara.zhibo01.luntan;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.prirara.zhibo01.R;

import java.util.ArrayList;
import java.util.List;

public class LunTanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LunTanBean> datas;
    /**
     * View-type codes. getItemViewType returns them and onCreateViewHolder switches on them.
     */
    private int normalType = 0;
    private int footType = 1;
    /**
     * Starts true, so the footer shows its loading text until updateList reports otherwise.
     */
    private boolean hasMore = true;

    public LunTanAdapter(Context context) {
        this.context = context;
        this.datas = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, so updateList and clear change that same list.
     */
    public LunTanAdapter(Context context, List<LunTanBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index datas.size(). With 3 entries, getItemCount is 4 and position 3
        // is the footer.
        if (position == getItemCount() - 1) {
            return footType;
        }
        return normalType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==normalType){
            View view = View.inflate(context, R.layout.layout_news_item, null);
            return new VH(view);
        }else {
            View view = View.inflate(context, R.layout.footview, null);
            return new FootHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VH) {
            // VH holders are only built for positions below datas.size(), so this return only
            // guards against a mismatch.
            if (position >= datas.size()) {
                return;
            }

            final LunTanBean data = datas.get(position);
            Logger.e(data.toString());

            Log.e("String.valueOf", data.getId() + "");

            // LunTanTitleActivity reads the entry back under the same "LunTanBean" key, so the two
            // names must match.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, LunTanTitleActivity.class);
                    intent.putExtra("LunTanBean",data);
                    context.startActivity(intent);
                }
            });
            ((VH)holder).content.setText(data.getLuntan_second_name());
            ((VH)holder).author.setText(data.getLuntan_source());
            ((VH)holder).title.setText(data.getLuntan_main_name());

            Glide.with(context).load(data.getLuntan_picture_url()).into(((VH)holder).imageView);
        }else {
            // The footer shows loading text while hasMore is true. Otherwise it shows an
            // empty-list text when there are no entries, or an end-of-list text.
            if (hasMore) {
                ((FootHolder)holder).tips.setText("正在加载更多...");
            } else {
                if (datas.size() == 0) {
                    ((FootHolder)holder).tips.setText("没有数据了...");
                } else {
                    ((FootHolder)holder).tips.setText("到底了...");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The +1 adds the footer, so an empty list still shows one row.
        return datas.size()+1;
    }
    static class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;

        public FootHolder(@NonNull View itemView) {
            super(itemView);
            tips = (TextView) itemView.findViewById(R.id.tips);
        }
    }

    /**
     * Appends to the existing rows instead of replacing them. A null list only updates hasMore.
     */
    public void updateList(List<LunTanBean> list, boolean hasMore) {
        if (list != null) {
            datas.addAll(list);
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }
    /**
     * Leaves hasMore unchanged, so the footer keeps its previous mode.
     */
    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }

    public static class VH extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;
        TextView author;
        TextView content;
        public VH(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            content = itemView.findViewById(R.id.content);
            author = itemView.findViewById(R.id.author);
            title = itemView.findViewById(R.id.title);
        }
    }
}
