/*
 * Shows cart rows and keeps a running total of the ticked goods in a TextView passed in by the
 * caller. Each row's checkbox and plus and minus buttons write a CalculationPriceBean, keyed by
 * goods id, into a shared map, and jisuan recomputes the total from that map after each change.
 * remove drops goods from the map, and jiesuan returns the count and goods of every ticked entry.
 * A tap on a row is forwarded to an OnItemClickListener with its CartBean.
 */
package com.prirara.zhibo01.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.bean.CalculationPriceBean;
import com.prirara.zhibo01.bean.CartBean;
import com.prirara.zhibo01.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCartAdapter extends RecyclerView.Adapter<MyCartAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    private List<CartBean> datas;
    private OnItemClickListener onItemClickListener;
    /**
     * Recomputed from scratch by jisuan, never adjusted in place.
     */
    private float total = 0;
    /**
     * Maps a goods id to its latest count, tick state and goods. A good gets an entry only after
     * its checkbox changes, and each later change for the same id replaces the earlier entry.
     */
    private HashMap<Integer, CalculationPriceBean> map;
    private TextView textView;
    private boolean isCheckedAll;
    private CheckBox quanxuan;

    public MyCartAdapter(Context context, List<CartBean> datas, TextView textView) {
        this.context = context;
        this.datas = datas;
        this.textView = textView;
        map = new HashMap<>();
        isCheckedAll = false;
    }
    public CheckBox getQuanxuan() {
        return quanxuan;
    }

    public void setQuanxuan(CheckBox quanxuan) {
        this.quanxuan = quanxuan;
    }
    public boolean isCheckedAll() {
        return isCheckedAll;
    }

    public void setCheckedAll(boolean checkedAll) {
        isCheckedAll = checkedAll;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.cart_list_adapter,null);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final CartBean cartBean = datas.get(position);
        // The tag lets the single shared onClick find which CartBean was tapped.
        holder.itemView.setTag(cartBean);      //关键
        // The listener is attached only if one was registered before this row was bound.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(this);
        }
        Glide.with(context).load(cartBean.getGoods().getImgs()).into(holder.imageView);
        holder.price.setText("￥"+cartBean.getGoods().getPrice());
        holder.number.setText(cartBean.getNum()+"");
        holder.name.setText(cartBean.getGoods().getTitle());
        final int goodid = (int)cartBean.getGoods().getId();
        // Every checkbox starts from isCheckedAll, so setCheckedAll shows up only when rows are
        // bound again. The listener is set first, so a change here is recorded for this row's good.
        holder.isCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The count is read from the row's number text, set from the bean just above, so
                // it follows plus and minus presses.
                CalculationPriceBean calculationPriceBean = new CalculationPriceBean(Integer.valueOf(holder.number.getText().toString()),isChecked,cartBean.getGoods());
                map.put(goodid,calculationPriceBean);
                jisuan();
            }
        });
        holder.isCheck.setChecked(isCheckedAll);
        holder.increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus changes both the shown count and the bean's count, but the total moves only
                // if this good already has a map entry, whose tick state is kept; for example 2
                // becomes 3.
                int num = Integer.valueOf(holder.number.getText().toString());
                holder.number.setText(""+(num+1));
                cartBean.setNum(num+1);
                if (map.containsKey(goodid)) {
                    CalculationPriceBean calculationPriceBean = new CalculationPriceBean(Integer.valueOf(holder.number.getText().toString()),map.get(goodid).isChecked(),cartBean.getGoods());
                    map.put(goodid,calculationPriceBean);
                    jisuan();
                }
            }
        });

        holder.reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.valueOf(holder.number.getText().toString());
                // A count of 1 cannot go lower: a toast is shown and the count stays, though an
                // existing map entry is still rewritten with the unchanged count.
                if (num <= 1) {
                    ToastUtil.showShortToast("不可减少");
                }else{
                    holder.number.setText(""+(num-1));
                    cartBean.setNum(num-1);
                }
                if (map.containsKey(goodid)) {
                    CalculationPriceBean calculationPriceBean = new CalculationPriceBean(Integer.valueOf(holder.number.getText().toString()),map.get(goodid).isChecked(),cartBean.getGoods());
                    map.put(goodid,calculationPriceBean);
                    jisuan();
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() != null) {
            onItemClickListener.onItenClick((CartBean)view.getTag());
        }
    }
    public interface OnItemClickListener{
        void onItenClick(CartBean data);   //实现 点击监听事件暴露方法   将自定义的view中的数据暴露
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView text;
        TextView price;
        TextView reduce;
        TextView increase;
        TextView number;
        CheckBox isCheck;
        TextView name;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            text = itemView.findViewById(R.id.text);
            price = itemView.findViewById(R.id.price);
            reduce = itemView.findViewById(R.id.reduce);
            increase = itemView.findViewById(R.id.increase);
            number = itemView.findViewById(R.id.number);
            isCheck = itemView.findViewById(R.id.is_check);
            name = itemView.findViewById(R.id.name);
        }
    }
    /**
     * Sums count times price over ticked entries only and shows the float as text; for example
     * ticked entries 2 × 10.5 and 1 × 3.0 give 24.0, while unticked ones add nothing.
     */
    private void jisuan(){
        total = 0;
        for (CalculationPriceBean calculationPriceBean : map.values()) {
            if (calculationPriceBean.isChecked()) {
                total += calculationPriceBean.getNum()*calculationPriceBean.getGoodsDomain().getPrice();
            }
        }
        textView.setText(total+"");
    }

    /**
     * Takes deleted goods out of the map, so they count no more in the total or in jiesuan().
     */
    public void remove(List<Integer> goodsIds) {
        // Ids without an entry are ignored; the total is then recomputed.
        map.keySet().removeAll(goodsIds);
        jisuan();
    }

    /**
     * Builds a new list holding a fresh count-and-goods bean for each ticked entry and leaves the
     * map unchanged; the order follows HashMap iteration, not cart order, and every entry is
     * logged.
     */
    public List<CalculationPriceBean> jiesuan() {
        List<CalculationPriceBean> checkedItems = new ArrayList<>();
        for (CalculationPriceBean calculationPriceBean : map.values()) {
            Logger.e(calculationPriceBean.toString());
            if (calculationPriceBean.isChecked()) {
                checkedItems.add(new CalculationPriceBean(calculationPriceBean.getNum(),calculationPriceBean.getGoodsDomain()));
            }
        }
        return checkedItems;
    }
}
