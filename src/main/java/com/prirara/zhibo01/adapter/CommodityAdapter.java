/*
 * Feeds a RecyclerView of goods that ends in a footer row for paged loading. getItemCount is the
 * data size plus one, and the last position uses the footer type, whose text depends on hasMore
 * and whether the list is empty. Normal rows show title, price, paid count, image and up to four
 * tags, and open CommodityDetailActivity on click. Callers append pages with updateList, passing
 * whether more remain, and reset the list with clear.
 */
package com.prirara.zhibo01.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.bean.GoodsDomain;
import com.prirara.zhibo01.commodity.CommodityDetailActivity;

import java.util.Arrays;
import java.util.List;

public class CommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<GoodsDomain> datas;
    private int normalType = 0; // 第一种ViewType，正常的item
    private int footType = 1; // 第二种ViewType，底部的提示view
    /**
     * Starts true, so before the first updateList the footer shows the loading text.
     */
    private boolean hasMore = true; // 变量，是否有更多数据

    public CommodityAdapter(Context context, List<GoodsDomain> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer always takes the last position; with 0 items it sits at position 0 and is the
        // only row.
        if (position == getItemCount() - 1) {
            return footType;
        }
        return normalType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == normalType) {

            View view = View.inflate(context, R.layout.layout_pu_bu, null);
            return new VH(view);
        } else {
            View view = View.inflate(context, R.layout.footview, null);
            return new FootHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VH) {
            // Skips binding at positions past the data, which only the footer position can reach.
            if (position >= this.datas.size()) {
                return;
            }

            final GoodsDomain data = datas.get(position);
            Logger.e(data.toString());
            Log.e("String.valueOf", data.getId() + "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, CommodityDetailActivity.class);
                    // The id is sent cast to int, and the whole GoodsDomain goes along as "goods".
                    intent.putExtra("id", (int) data.getId());
                    intent.putExtra("goods", data);
                    context.startActivity(intent);
                }
            });

            VH vh = (VH) holder;
            vh.text.setText(data.getTitle());
            vh.price.setText("￥" + data.getPrice());
            vh.price2.setText(data.getPaid_num() + "人付款");
            Glide.with(context).load(data.getImgs()).into(vh.imageView);

            // Tags arrive as one comma-separated string, so "a,b" fills tag1 and tag2 and any part
            // past the fourth is ignored. An empty string still yields one empty part, which makes
            // tag1 visible with no text. All four tags are hidden first so a recycled row doesn't
            // keep tags from its previous item.
            List<String> tags = Arrays.asList(data.getTags().split(","));
            vh.tag1.setVisibility(View.GONE);
            vh.tag2.setVisibility(View.GONE);
            vh.tag3.setVisibility(View.GONE);
            vh.tag4.setVisibility(View.GONE);
            for (int i = 0; i < tags.size(); i++) {
                switch (i) {
                    case 0:
                        vh.tag1.setText(tags.get(i));
                        vh.tag1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        vh.tag2.setText(tags.get(i));
                        vh.tag2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        vh.tag3.setText(tags.get(i));
                        vh.tag3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        vh.tag4.setText(tags.get(i));
                        vh.tag4.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            // The footer shows the loading text while hasMore is true. Otherwise it shows the
            // no-data text for an empty list and the end-of-list text when items exist.
            if (hasMore) {
                ((FootHolder) holder).tips.setText("正在加载更多...");
            } else {
                if (this.datas.size() == 0) {
                    ((FootHolder) holder).tips.setText("没有数据了...");
                } else {
                    ((FootHolder) holder).tips.setText("到底了...");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.datas.size() + 1;
    }

    /**
     * 追加数据并刷新
     */
    public void updateList(List<GoodsDomain> datas, boolean hasMore) {
        // A null page only updates hasMore. The list given to the constructor is appended in
        // place, so the caller's list grows as well.
        if (datas != null) {
            this.datas.addAll(datas);
        }
        this.hasMore = hasMore;
        // notifyDataSetChanged rebinds every row, including the footer, so its text follows the
        // new hasMore.
        notifyDataSetChanged();
    }

    /**
     * 清空
     */
    public void clear() {
        // Empties the caller's list in place and leaves hasMore unchanged.
        this.datas.clear();
        notifyDataSetChanged();
    }

    public static class VH extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView text;
        TextView price;
        TextView price2;
        TextView tag1;
        TextView tag2;
        TextView tag3;
        TextView tag4;

        public VH(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            text = view.findViewById(R.id.name);
            price = view.findViewById(R.id.price);
            price2 = view.findViewById(R.id.price2);
            tag1 = view.findViewById(R.id.tag1);
            tag2 = view.findViewById(R.id.tag2);
            tag3 = view.findViewById(R.id.tag3);
            tag4 = view.findViewById(R.id.tag4);
        }
    }

    static class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;

        public FootHolder(View itemView) {
            super(itemView);
            tips = (TextView) itemView.findViewById(R.id.tips);
        }
    }

}
