/*
 * Binds a list of orders into rows that show the order id, a payment label, a goods count, the
 * total amount and a nested single-column list of the order's goods built with OrderDetailAdapter.
 * Callers can register three callbacks before rows are bound: a row click, a click on the
 * delete_order view and a row long click, and each one receives the row's OrderDomain. The long
 * click goes through the adapter itself, which reads the order back from the tag that binding put
 * on the row. The state value given to the constructor only changes the wording shown for unpaid
 * orders.
 */
package com.prirara.zhibo01.adapter;

import android.content.Context;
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

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> implements View.OnLongClickListener {
    private int state=0;    //此adapter的状态，为0时未付款订单显示“未付款”，否则显示“继续支付”

    /**
     * Only rows bound after this call get the delete callback, because the view listener is
     * attached during binding and only when this field is non-null.
     */
    public void setOnItemClickListener2(OnItemClickListener onItemClickListener2) {
        this.onItemClickListener2 = onItemClickListener2;
    }

    /**
     * As with the delete callback, only rows bound after this call respond to taps.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener2;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItenClick(OrderDomain orderDomain);
    }

    /**
     * Rows bound after this call route long presses to onLongClick, which forwards the tagged
     * order here.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    private OnItemLongClickListener onItemLongClickListener;

    public interface OnItemLongClickListener{
        void onItemLongClick(OrderDomain orderDomain);
    }
    private Context context;
    private List<OrderDomain> orderDomains;

    /**
     * Leaves state at 0, so unpaid orders read 未付款.
     */
    public OrderAdapter(Context context, List<OrderDomain> orderDomains) {
        this.context = context;
        this.orderDomains = orderDomains;
    }

    public OrderAdapter(Context context, List<OrderDomain> orderDomains, int state) {
        this.context = context;
        this.orderDomains = orderDomains;
        this.state=state;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.layout_order_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        OrderDomain orderDomain = orderDomains.get(position);
        // The tag lets onLongClick, which all rows share, find the order of the row that was
        // pressed.
        holder.itemView.setTag(orderDomain);
       if (onItemClickListener!=null){
           holder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   onItemClickListener.onItenClick(orderDomain);
               }
           });
       }
        if (onItemClickListener2!=null){
            holder.delete_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener2.onItenClick(orderDomain);
                }
            });
        }
       if (onItemLongClickListener!=null){
           holder.itemView.setOnLongClickListener(this);
       }
        holder.orderId.setText(orderDomain.getOrder_id());
        //判断支付状态
        if (orderDomain.getIs_paid()==0){
            // Only is_paid 0 counts as unpaid, and any other value takes the paid branch. Colour
            // and text are set in both branches because a recycled holder still carries the
            // previous order's values.
            holder.ispay.setTextColor(0xffff6600);
            if (state==0){
                holder.ispay.setText("未付款");
            }else {
                holder.ispay.setText("继续支付");
            }

        }else{
            holder.ispay.setText("已付款");
            // 0xff000000 is opaque black; unpaid rows get back the layout's 0xffff6600.
            holder.ispay.setTextColor(0xff000000);
        }
        // A fresh layout manager and adapter are attached on every bind, so a recycled row shows
        // only this order's goods. One vertical span makes the goods a plain single-column list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        holder.order_rcv.setLayoutManager(layoutManager);
        //获取商品数据
        List<OrderGoods> orderGoods = orderDomain.getGoods();
        // Counts goods entries, not pieces: an order with two entries of quantity 3 each reads
        // 共2种商品.
        holder.number.setText("共"+orderGoods.size()+"种商品");
        // String concatenation turns the amount into text before it reaches setText.
        holder.total_amount.setText(orderDomain.getTotal_amount()+"");
        OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter(context,orderGoods);
        holder.order_rcv.setAdapter(orderDetailAdapter);



    }

    @Override
    public int getItemCount() {
        return orderDomains.size();
    }

    /**
     * This is registered only when a long-click callback existed at bind time.
     */
    @Override
    public boolean onLongClick(View v) {
        // The tag is the order stored in onBindViewHolder.
        if (v.getTag()!=null){
            onItemLongClickListener.onItemLongClick((OrderDomain)v.getTag());
        }
        // Returning false reports the long press as not consumed.
        return false;
    }

    /**
     * Looks up the row's views once per holder, so each bind only fills them in.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView order_rcv;
        private TextView orderId,total_amount,number,ispay,delete_order;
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
        }
    }
}
