/*
 * Binds orders into rows showing the id, a completion label, the goods count, the total, the
 * creation time and a five-column grid of goods thumbnails from OrderDetailAdapter2. Tapping a
 * row, or lifting a finger on its thumbnail grid, starts OrderDetailActivity with the whole order
 * as the orderDomain extra. Paid orders also reveal a look_order view that starts WuLiuActivity
 * with the order id. The delete_order view is the only one with a caller-supplied callback, and
 * the state value only changes the wording for unpaid orders.
 */
package com.prirara.zhibo01.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prirara.zhibo01.R;
import com.prirara.zhibo01.bean.OrderDomain;
import com.prirara.zhibo01.bean.OrderGoods;
import com.prirara.zhibo01.commodity.OrderDetailActivity;
import com.prirara.zhibo01.commodity.WuLiuActivity;

import java.text.SimpleDateFormat;
import java.util.List;

public class OrderAdapter2 extends RecyclerView.Adapter<OrderAdapter2.MyViewHolder> {
    private int state=0;    //此adapter的状态，为0时未完成订单显示“未完成”，否则显示“继续支付”

    /**
     * Only rows bound after this call get the delete callback, since it is attached during binding
     * and only when non-null.
     */
    public void setOnItemClickListener2(OnItemClickListener onItemClickListener2) {
        this.onItemClickListener2 = onItemClickListener2;
    }

    private OnItemClickListener onItemClickListener2;

    public interface OnItemClickListener{
        void onItenClick(OrderDomain orderDomain);
    }
    private Context context;
    private List<OrderDomain> orderDomains;

    /**
     * Leaves state at 0, so unpaid orders read 未完成.
     */
    public OrderAdapter2(Context context, List<OrderDomain> orderDomains) {
        this.context = context;
        this.orderDomains = orderDomains;
    }

    public OrderAdapter2(Context context, List<OrderDomain> orderDomains, int state) {
        this.context = context;
        this.orderDomains = orderDomains;
        this.state=state;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.layout_order_item2, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        OrderDomain orderDomain = orderDomains.get(position);
        holder.itemView.setTag(orderDomain);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, OrderDetailActivity.class);
                // Putting the order object itself into the Intent needs OrderDomain to be one of
                // the object types putExtra accepts, such as Serializable or Parcelable.
                intent.putExtra("orderDomain",orderDomain);
                context.startActivity(intent);
            }
        });

        // The nested RecyclerView takes touches on the thumbnails itself, so the row's click
        // listener does not see them, and this listener opens the same detail screen on ACTION_UP
        // instead. Any lift counts, including the end of a drag across the grid. Returning false
        // still lets the grid handle the event.
        holder.order_rcv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()){
                    case MotionEvent.ACTION_UP:
                        Intent intent=new Intent(context, OrderDetailActivity.class);
                        intent.putExtra("orderDomain",orderDomain);
                        context.startActivity(intent);
                        break;
                }

                return false;
            }
        });

        if (onItemClickListener2!=null){
            holder.delete_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener2.onItenClick(orderDomain);
                }
            });
        }

        holder.orderId.setText(orderDomain.getOrder_id());
        //判断支付状态
        if (orderDomain.getIs_paid()==0){
            // look_order is hidden in one branch and shown in the other so that a recycled holder
            // does not keep the previous order's visibility. Its click listener is attached only
            // in the paid branch, where the view can be seen.
            holder.look_order.setVisibility(View.GONE);
            holder.ispay.setTextColor(0xffff6600);
            if (state==0){
                holder.ispay.setText("未完成");
            }else {
                holder.ispay.setText("继续支付");
            }
        }else{
            // The logistics entry is visible only for paid orders.
            holder.look_order.setVisibility(View.VISIBLE);
            holder.ispay.setText("已完成");
            holder.ispay.setTextColor(0xff000000);
            holder.look_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the logistics screen for the tapped order.
                    Intent intent=new Intent(context, WuLiuActivity.class);
                    intent.putExtra("order_id", orderDomain.getOrder_id());
                    context.startActivity(intent);
                }
            });
        }

        // Five spans lay the thumbnails out five per row. The manager and adapter are rebuilt on
        // every bind so a recycled row shows only this order's goods.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5,StaggeredGridLayoutManager.VERTICAL);
        holder.order_rcv.setLayoutManager(layoutManager);

        //设置日期
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //获取商品数据
        List<OrderGoods> orderGoods = orderDomain.getGoods();
        // Counts goods entries in the order, not total pieces.
        holder.number.setText("共"+orderGoods.size()+"种商品");
        holder.total_amount.setText(orderDomain.getTotal_amount()+"");
        // DateFormat.format accepts a Date or a Number of milliseconds and throws
        // IllegalArgumentException for other types. It uses the default time zone, and the pattern
        // prints year-month-day followed by a 24-hour time with seconds. A new formatter is built
        // on each bind.
        holder.time.setText(df.format(orderDomain.getCreate_time()));
        OrderDetailAdapter2 orderDetailAdapter = new OrderDetailAdapter2(context,orderGoods);
        holder.order_rcv.setAdapter(orderDetailAdapter);



    }

    @Override
    public int getItemCount() {
        return orderDomains.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView order_rcv;
        private TextView orderId,total_amount,number,ispay,delete_order,time,look_order;
        private LinearLayout layout;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            order_rcv = itemView.findViewById(R.id.order_rcv);
            orderId = itemView.findViewById(R.id.order_id);
            total_amount = itemView.findViewById(R.id.total_amount);
            number = itemView.findViewById(R.id.number);
            ispay = itemView.findViewById(R.id.ispay);
            layout=itemView.findViewById(R.id.layout);
            delete_order=itemView.findViewById(R.id.delete_order);
            time=itemView.findViewById(R.id.time);
            look_order=itemView.findViewById(R.id.look_order);
        }
    }
}
