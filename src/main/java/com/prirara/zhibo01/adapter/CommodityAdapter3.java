/*
 * Shows goods in a RecyclerView with the same row layout and tag handling as the normal rows of
 * CommodityAdapter, but without a footer, so the item count equals the data size. Clicking a row
 * opens CommodityDetailActivity with only the id, cast to int, as an extra.
 */
package com.prirara.zhibo01.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.bean.GoodsDomain;
import com.prirara.zhibo01.commodity.CommodityDetailActivity;

import java.util.Arrays;
import java.util.List;

public class CommodityAdapter3 extends RecyclerView.Adapter<CommodityAdapter3.VH> {
    private Context context;
    private List<GoodsDomain> datas;

    public CommodityAdapter3(Context context, List<GoodsDomain> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.layout_pu_bu, null);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {
        // The listener captures this position's item, and setting it on every bind keeps recycled
        // rows pointing at the item they now show.
        final GoodsDomain data = datas.get(position);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommodityDetailActivity.class);
                intent.putExtra("id", (int) data.getId());
                context.startActivity(intent);
            }
        });
        vh.itemView.setTag(data);
        vh.text.setText(data.getTitle());
        vh.price.setText("￥" + data.getPrice());
        vh.price2.setText(data.getPaid_num() + "人付款");
        Glide.with(context).load(data.getImgs()).into(vh.imageView);
        // Tags are the comma-separated parts of getTags(), and the first four fill tag1 to tag4 in
        // order. For example, "a,b,c,d,e" shows four tags and drops "e", while "a" shows only
        // tag1.
        List<String> tags = Arrays.asList(data.getTags().split(","));
        // All four tags are reset to GONE before filling, since a recycled holder may still show
        // tags from an item with more of them.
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
    }

    @Override
    public int getItemCount() {
        return this.datas.size();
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


}
