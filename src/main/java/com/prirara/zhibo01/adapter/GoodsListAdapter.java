/*
 * Feeds a RecyclerView with one section row per GoodsListBean. Each row shows the bean's image
 * through Glide and its title, and holds a nested two-column vertical staggered grid whose
 * CommodityAdapter is built from the bean's datas. The outer list is only read by index here, so
 * the caller owns it and must notify the adapter after changing it.
 */
package com.prirara.zhibo01.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.bean.GoodsListBean;

import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.MyViewHolder> {
    private Context context;
    private List<GoodsListBean> goodsListBeans;
    private LayoutInflater mIflater;

    public GoodsListAdapter(Context context, List<GoodsListBean> goodsListBeans) {
        this.context = context;
        this.goodsListBeans = goodsListBeans;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the parent's layout rules are not applied while inflating
        // and the row's size comes from what the RecyclerView assigns.
        View view = View.inflate(context, R.layout.layout_goods_list,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final GoodsListBean goodsListBean = goodsListBeans.get(position);
        Glide.with(context).load(goodsListBean.getImgId()).into(holder.img);
        holder.title.setText(goodsListBean.getTitle());
        // A new inner adapter and layout manager are made on every bind, so a reused row never
        // keeps the goods of the section it showed before.
        CommodityAdapter commodityAdapter = new CommodityAdapter(context,goodsListBean.getDatas());
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        holder.rv.setLayoutManager(layoutManager);
        holder.rv.setAdapter(commodityAdapter);
    }

    @Override
    public int getItemCount() {
        return goodsListBeans.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a holder is reused only for
        // the same position.
        return position;
    }
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView title;
        public RecyclerView rv;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
            rv = itemView.findViewById(R.id.rv);
        }
    }
}
