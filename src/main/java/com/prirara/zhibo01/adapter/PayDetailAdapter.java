/*
 * Lists the goods being paid for, with plus and minus controls, and keeps a running total in a
 * TextView owned by the caller. Every quantity change goes through jisuan, which stores the latest
 * quantity per goods id in a map, adds up quantity times price over the whole map and writes the
 * sum to that TextView. The constructor seeds the map from every item, so the total is right
 * before any row is bound, and getTotal returns the last sum written.
 */
package com.prirara.zhibo01.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.bean.CalculationPriceBean;
import com.prirara.zhibo01.bean.GoodsDomain;
import com.prirara.zhibo01.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class PayDetailAdapter extends RecyclerView.Adapter<PayDetailAdapter.MyViewHolder> {
    private Context context;
    private List<CalculationPriceBean> datas;
    private TextView textView;
    private float total = 0;
    /**
     * Holds one entry per goods id with the latest quantity. Items that share an id share an
     * entry, so that goods is counted once, at the last quantity written.
     */
    private HashMap<Integer, CalculationPriceBean> map;

    public PayDetailAdapter(Context context, List<CalculationPriceBean> datas, TextView textView) {
        this.context = context;
        this.datas = datas;
        this.textView = textView;
        this.map = new HashMap<>();
        for (CalculationPriceBean bean : datas) {
            jisuan((int) bean.getGoodsDomain().getId(), bean.getNum(), bean.getGoodsDomain());
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.adapter_order_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CalculationPriceBean bean = datas.get(position);
        Logger.e(bean.toString());
        Glide.with(context).load(bean.getGoodsDomain().getImgs()).into(holder.imageView);
        holder.price.setText(bean.getGoodsDomain().getPrice() + "");
        holder.goodsName.setText(bean.getGoodsDomain().getTitle());
        holder.number.setText(bean.getNum() + "");
        // The id is narrowed to int to serve as the map key, and the click listeners below reuse
        // it.
        int goodid = (int) bean.getGoodsDomain().getId();
        // Every row is counted from the constructor on; a bind counts the bean's quantity again.
        jisuan(goodid, Integer.valueOf(holder.number.getText().toString()), bean.getGoodsDomain());
        //增加数量
        holder.increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edited quantity is kept in the bean as well, so a rebind shows it.
                int count = Integer.valueOf(holder.number.getText().toString());
                holder.number.setText((count + 1) + "");
                bean.setNum(count + 1);
                jisuan(goodid, Integer.valueOf(holder.number.getText().toString()), bean.getGoodsDomain());
            }
        });
        //减少数量
        holder.reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.valueOf(holder.number.getText().toString());
                // Quantity never drops below 1: at 1 only a toast appears, while at 3 a tap shows
                // 2 and recomputes the total.
                if (count <= 1) {
                    ToastUtil.showShortToast("不可减少");
                } else {
                    holder.number.setText((count - 1) + "");
                    bean.setNum(count - 1);
                    jisuan(goodid, Integer.valueOf(holder.number.getText().toString()), bean.getGoodsDomain());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Returns the sum from the latest jisuan call, so it reflects every quantity change made
     * through the rows.
     */
    public float getTotal() {
        return total;
    }

    /**
     * Replacing the map entry, then resetting total and summing from scratch, keeps repeated calls
     * from double counting. For example, goods id 7 with quantity 2 at price 3 gives 6, binding
     * that row again leaves it at 6, and a tap on plus makes it 9. Each call also logs the map and
     * rewrites the caller's TextView.
     */
    private void jisuan(int goodId, int num, GoodsDomain goodsDomain) {
        CalculationPriceBean calculationPriceBean = new CalculationPriceBean(num, goodsDomain);
        map.put(goodId, calculationPriceBean);
        Logger.e(map.toString());
        total = 0;
        for (CalculationPriceBean priceBean : map.values()) {
            total += priceBean.getNum() * priceBean.getGoodsDomain().getPrice();
        }
        textView.setText(total + "");
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView goodsName, count, price, reduce, increase, number;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            goodsName = itemView.findViewById(R.id.goods_name);
            count = itemView.findViewById(R.id.count);
            price = itemView.findViewById(R.id.price);
            reduce = itemView.findViewById(R.id.reduce);
            increase = itemView.findViewById(R.id.increase);
            number = itemView.findViewById(R.id.number);
        }
    }
}
