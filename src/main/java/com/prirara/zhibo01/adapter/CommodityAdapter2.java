/*
 * Lists goods in a RecyclerView and hands the clicked row's GoodsDomain to an OnItemClickListener.
 * The adapter itself is the click listener: each bound row stores its item in the view tag, and
 * onClick reads the tag back and forwards it.
 */
package com.prirara.zhibo01.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.bean.GoodsDomain;

import java.util.List;

public class CommodityAdapter2 extends RecyclerView.Adapter<CommodityAdapter2.VH> implements View.OnClickListener {
    private Context context;
    private List<GoodsDomain> datas;
    private OnItemClickListener onItemClickListener;

    public CommodityAdapter2(Context context, List<GoodsDomain> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(context, R.layout.layout_pu_bu2, null);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {
        // Click handling is attached only if a listener was set before this bind; rows bound
        // earlier stay without it until they are rebound.
        if (onItemClickListener != null) {
            vh.itemView.setOnClickListener(this);
        }
        GoodsDomain data = datas.get(position);
        vh.itemView.setTag(data);
        vh.text.setText(data.getTitle());
        vh.price.setText("￥" + data.getPrice());
        // price2 repeats the same price and is drawn struck through.
        vh.price2.setText("￥" + data.getPrice());
        vh.price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(context).load(data.getImgs()).into(vh.imageView);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.datas.size();
    }

    @Override
    public void onClick(View v) {
        // Only views carrying a tag reach the listener. This relies on onItemClickListener being
        // non-null, which holds for rows where binding attached this adapter as click listener.
        if (v.getTag() != null) {
            onItemClickListener.onItenClick((GoodsDomain) v.getTag());
        }
    }


    public static class VH extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView text;
        TextView price;
        TextView price2;

        public VH(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            text = view.findViewById(R.id.name);
            price = view.findViewById(R.id.price);
            price2 = view.findViewById(R.id.price2);
        }
    }

    public interface OnItemClickListener {
        void onItenClick(GoodsDomain goodsDomain);
    }
}
