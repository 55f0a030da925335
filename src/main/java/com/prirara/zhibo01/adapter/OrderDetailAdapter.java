/*
 * Binds the goods of one order into rows with an image, a title, a unit price, the quantity in two
 * wordings and a line total of price times quantity. OrderAdapter creates one of these for the
 * nested list in each order row and passes it that order's goods list. Rows are inflated from
 * their own layout and filled from each OrderGoods on bind.
 */
package com.prirara.zhibo01.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.bean.OrderGoods;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.MyViewHolder> {
    /**
     * The context of the screen that built this adapter, used to inflate rows and load images.
     */
    private Context context;
    private List<OrderGoods> orderDetailDomains;
    private static final String TAG="OrderDetailAdapter";
    /**
     * Logs the whole goods list at error level when created, so the list must be non-null because
     * toString is called on it here.
     */
    public OrderDetailAdapter(Context context, List<OrderGoods> orderDetailDomains) {
        this.context = context;
        this.orderDetailDomains = orderDetailDomains;
        Log.e(TAG, orderDetailDomains.toString());
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.layout_order_item_detail, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        OrderGoods orderDetailDomain = orderDetailDomains.get(position);
        holder.number.setText("x"+orderDetailDomain.getNum());
        holder.number2.setText("共"+orderDetailDomain.getNum()+"件商品");
        // Glide loads whatever getImgs returns asynchronously and, on a recycled row, replaces the
        // earlier request for the same ImageView.
        Glide.with(context).load(orderDetailDomain.getImgs()).into(holder.imageView);
        holder.name.setText(orderDetailDomain.getTitle());
        holder.price.setText(orderDetailDomain.getPrice()+"");
        // The line total is computed here rather than read from the item: quantity 3 at price 4
        // shows 12, printed in the default text form of the product's numeric type.
        holder.total_amount.setText(orderDetailDomain.getPrice()*orderDetailDomain.getNum()+"");
    }

    @Override
    public int getItemCount() {
        return orderDetailDomains.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView imageView;
        private TextView name,price,number,total_amount,number2;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            number = itemView.findViewById(R.id.number);
            number2 = itemView.findViewById(R.id.number2);
            total_amount = itemView.findViewById(R.id.total_amount);
        }
    }
}
