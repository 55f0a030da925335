/*
 * Binds an order's goods as image-only cells. OrderAdapter2 places this adapter in a five-column
 * grid, so each goods item appears as one thumbnail. Unlike OrderDetailAdapter, it shows no title,
 * price or quantity and logs nothing.
 */
package com.prirara.zhibo01.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.bean.OrderGoods;

import java.util.List;

public class OrderDetailAdapter2 extends RecyclerView.Adapter<OrderDetailAdapter2.MyViewHolder> {
    /**
     * The context of the screen that built this adapter, as in OrderDetailAdapter.
     */
    private Context context;
    private List<OrderGoods> orderDetailDomains;
    private static final String TAG="OrderDetailAdapter";
    public OrderDetailAdapter2(Context context, List<OrderGoods> orderDetailDomains) {
        this.context = context;
        this.orderDetailDomains = orderDetailDomains;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.layout_order_item_detail2, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        OrderGoods orderDetailDomain = orderDetailDomains.get(position);
        // Glide cancels any earlier load into this ImageView, so a recycled cell does not end up
        // showing the previous item's image.
        Glide.with(context).load(orderDetailDomain.getImgs()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return orderDetailDomains.size();
    }

    /**
     * Holds only the image view of the cell layout, looked up once per holder.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView imageView;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
        }
    }
}
