/*
 * Binds logistics tracking steps into rows, each showing a short date, a short time and the
 * station text. The row content comes straight from each Details entry at bind time, and the list
 * passed to the constructor is read by position without being copied or changed.
 */
package com.prirara.zhibo01.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.zhibo01.R;
import com.prirara.zhibo01.bean.WuLiuBean;

import java.util.List;

public class WuLiuAdapter extends RecyclerView.Adapter<WuLiuAdapter.MyViewHolder> {
    private Context context;
    List<WuLiuBean.Details> datas;

    public WuLiuAdapter(Context context) {
        this.context = context;
    }

    public WuLiuAdapter(Context context, List<WuLiuBean.Details> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.layout_wuliu_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        WuLiuBean.Details details = datas.get(position);
        // acceptTime must hold a date and a time separated by a space. The row shows the last five
        // characters of the date and the time without its last three, so yyyy-MM-dd HH:mm:ss
        // becomes MM-dd and HH:mm. A string with no space, or with shorter parts, throws an index
        // exception here.
        String[] split = details.getAcceptTime().split(" ");
        holder.date.setText(split[0].substring(split[0].length() - 5));
        holder.time.setText(split[1].substring(0, split[1].length() - 3));
        holder.message.setText(details.getAcceptStation());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView date, time, message;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            time = itemView.findViewById(R.id.time);
            message = itemView.findViewById(R.id.message);
        }
    }
}
