/*
 * Binds live rooms into rows with a name, a cover image, a viewer count and a live-state badge.
 * Rows become clickable only when a callback is registered before binding. The adapter itself is
 * the click listener and hands the callback the ZhiBoBean stored in the row's tag.
 */
package com.prirara.zhibo01.adapter;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.bean.ZhiBoBean;

import java.util.List;

public class ZhiBoJianAdapter extends RecyclerView.Adapter<ZhiBoJianAdapter.MyViewHolde> implements View.OnClickListener {
    private List<ZhiBoBean> beans;
    private Context context;

    /**
     * Only rows bound after this call become clickable.
     */
    public void setMyOnItemClickLinester(MyOnItemClickLinester myOnItemClickLinester) {
        this.myOnItemClickLinester = myOnItemClickLinester;
    }

    private MyOnItemClickLinester myOnItemClickLinester;

    public interface MyOnItemClickLinester {
        void onItemClickLinester(ZhiBoBean zhiBoBean);
    }

    /**
     * Logs the list when created, which needs a non-null list.
     */
    public ZhiBoJianAdapter(Context context, List<ZhiBoBean> beans) {
        this.context = context;
        this.beans = beans;
        Log.e("ZhiBoJianAdapter", beans.toString());
    }

    public ZhiBoJianAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolde onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.layout_zhibo_item, null);
        return new MyViewHolde(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolde holder, int position) {
        ZhiBoBean zhiBoBean = beans.get(position);
        holder.itemView.setTag(zhiBoBean);
        if (myOnItemClickLinester != null) {
            holder.itemView.setOnClickListener(this);
        }
        holder.room_name.setText(zhiBoBean.getRoomName());
        Glide.with(context).load(zhiBoBean.getCoverPic()).into(holder.roomImg);
        // The count is random, not read from the bean: Math.random() in [0,1) gives 100 to 10099
        // after truncation (0.5 gives 5100). A new value is drawn on every bind, so it changes as
        // rows scroll back into view.
        int num = (int) (Math.random() * 10000 + 100);
        holder.guanzong_num.setText(num + "人");
        // Only the string 1 counts as live. A null or any other value shows 未开播 without throwing,
        // because equals is called on the literal.
        if ("1".equals(zhiBoBean.getLive_State())) {
            holder.state.setText("直播中");
            // Context.getDrawable exists from API 21, so on older versions the background is left
            // as it was, which for a recycled row is the previous room's badge.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                holder.state.setBackground(context.getDrawable(R.drawable.zhiboing));
            }

        } else {
            holder.state.setText("未开播");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                holder.state.setBackground(context.getDrawable(R.drawable.zhiboing2));
            }

        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the room stored in onBindViewHolder.
        if (v.getTag() != null) {
            myOnItemClickLinester.onItemClickLinester((ZhiBoBean) v.getTag());
        }
    }

    public static class MyViewHolde extends RecyclerView.ViewHolder {
        ImageView roomImg;
        TextView room_name, state, guanzong_num;

        public MyViewHolde(@NonNull View itemView) {
            super(itemView);
            roomImg = itemView.findViewById(R.id.room_img);
            room_name = itemView.findViewById(R.id.room_name);
            state = itemView.findViewById(R.id.state);
            guanzong_num = itemView.findViewById(R.id.guanzong_num);
        }
    }
}
