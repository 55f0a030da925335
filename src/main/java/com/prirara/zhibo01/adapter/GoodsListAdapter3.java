/*
 * Lets each GoodsListBean2 build its own row. The view type equals the position, so
 * onCreateViewHolder can use viewType as an index into the list and ask that bean for a view made
 * with the context and parent. Binding sets nothing, so a row shows whatever its bean put in the
 * view.
 */
package com.prirara.zhibo01.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.zhibo01.bean.GoodsListBean2;

import java.util.List;

public class GoodsListAdapter3 extends RecyclerView.Adapter<GoodsListAdapter3.MyViewHolder> {
    private Context context;
    private List<GoodsListBean2> goodsListBeans;
    private LayoutInflater mIflater;

    public GoodsListAdapter3(Context context, List<GoodsListBean2> goodsListBeans) {
        this.context = context;
        this.goodsListBeans = goodsListBeans;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the position from getItemViewType; for example, type 3 builds the view of
        // the fourth bean.
        return new MyViewHolder(goodsListBeans.get(viewType).getView(context,parent));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return goodsListBeans.size();
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
