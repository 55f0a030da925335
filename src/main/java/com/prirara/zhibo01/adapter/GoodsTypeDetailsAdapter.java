/*
 * Shows a paged list of GoodsDomain items followed by one footer row. getItemCount adds one slot
 * to the data size, getItemViewType marks that last slot as the footer, and onBindViewHolder fills
 * goods rows or sets the footer hint from hasMore and whether any data exists. updateList appends
 * a page, records hasMore and redraws everything. Tapping a goods row opens
 * CommodityDetailActivity with the item's id.
 */
package com.prirara.zhibo01.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.bean.GoodsDomain;
import com.prirara.zhibo01.commodity.CommodityDetailActivity;

import java.util.Arrays;
import java.util.List;

public class GoodsTypeDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<GoodsDomain> datas;
    /**
     * View types: 0 for goods rows, 1 for the footer.
     */
    private int normalType = 0;
    private int footType = 1;
    /**
     * Starts true, so the footer offers to load more until updateList reports there is no more.
     */
    private boolean hasMore = true;
    public GoodsTypeDetailsAdapter(Context context,List<GoodsDomain> datas){
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last slot; with empty data the only slot, position 0, is the
        // footer.
        if (position == getItemCount()-1) {
            return footType;
        }
        return normalType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == normalType) {
            View view = View.inflate(context, R.layout.layout_goods_type_details,null);
            return new VH(view);
        }else{
            View view = View.inflate(context, R.layout.footview,null);
            return new FootHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VH) {
            // Guard for a goods holder at a slot past the data, which has no item to show.
            if (position >= datas.size()) {
                return;
            }
            final GoodsDomain data = datas.get(position);
            // The listener captures this row's item, and rebinding a reused holder replaces it
            // with one for the new item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,CommodityDetailActivity.class);
                    // The id is cast to int before being passed as the extra named id.
                    intent.putExtra("id", (int) data.getId());
                    context.startActivity(intent);
                }
            });
            VH vh = (VH) holder;
            vh.text.setText(data.getTitle());
            vh.price.setText("￥"+data.getPrice());
            vh.price2.setText("￥"+data.getPrice());
            vh.paid_num.setText(data.getPaid_num()+"人付款");
            vh.content.setText(data.getContent());
            vh.address.setText(data.getDeliver_place());
            // Strikes through the second price, which shows the same value as the first.
            vh.price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            Glide.with(context).load(data.getImgs()).into(vh.imageView);
            // Tags arrive as one comma-separated string. All four tag views are hidden first so a
            // reused row drops old tags, then the first four parts are shown in order and any
            // beyond four are ignored; for example "a,b" shows a in tag1 and b in tag2.
            List<String> listTag = Arrays.asList(data.getTags().split(","));
            vh.tag1.setVisibility(View.GONE);
            vh.tag2.setVisibility(View.GONE);
            vh.tag3.setVisibility(View.GONE);
            vh.tag4.setVisibility(View.GONE);
            for(int i = 0;i<listTag.size();i++){
                switch (i) {
                    case 0:
                        vh.tag1.setText(listTag.get(i));
                        vh.tag1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        vh.tag2.setText(listTag.get(i));
                        vh.tag2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        vh.tag3.setText(listTag.get(i));
                        vh.tag3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        vh.tag4.setText(listTag.get(i));
                        vh.tag4.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }else{
            // Footer text: more can load, nothing was loaded at all, or the end was reached.
            if (hasMore) {
                ((FootHolder)holder).tips.setText("上滑加载更多...");
            }else{
                if (datas.size() == 0) {
                    ((FootHolder)holder).tips.setText("暂无数据");
                }else{
                    ((FootHolder)holder).tips.setText("到底了...");
                }
            }
        }
    }
    @Override
    public int getItemCount() {
        return datas.size()+1;
    }
    /**
     * New items are appended to the list the adapter was given rather than replacing it; null adds
     * nothing but still updates hasMore. notifyDataSetChanged redraws every row, the footer
     * included, because its text depends on hasMore.
     */
    public void updateList(List<GoodsDomain> newDatas, boolean hasMore) {
        if (newDatas != null) {
            datas.addAll(newDatas);
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }
    static class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;

        public FootHolder(View view) {
            super(view);
            tips = (TextView) view.findViewById(R.id.tips);
        }
    }
    public static class VH extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView text;
        TextView price;
        TextView price2;
        TextView paid_num;
        TextView content;
        TextView address;
        TextView tag1;
        TextView tag2;
        TextView tag3;
        TextView tag4;
        public VH(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            price2 = itemView.findViewById(R.id.price2);
            paid_num = itemView.findViewById(R.id.paid_num);
            content = itemView.findViewById(R.id.content);
            address = itemView.findViewById(R.id.address);
            tag1 = itemView.findViewById(R.id.tag1);
            tag2 = itemView.findViewById(R.id.tag2);
            tag3 = itemView.findViewById(R.id.tag3);
            tag4 = itemView.findViewById(R.id.tag4);
        }
    }
}
