/*
 * Lists spec options as text rows and highlights the selected position, set through setmPosition,
 * with an orange background and text while the others are gray. Tapping a row passes its position
 * to the registered MyOnClickListener and then redraws all rows. The highlight moves only if that
 * listener calls setmPosition, and a listener must be set before any tap.
 */
package com.prirara.zhibo01.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.zhibo01.R;
import com.prirara.zhibo01.bean.GuiGeBean;

import java.util.List;

public class GuiGeAdapter extends RecyclerView.Adapter<GuiGeAdapter.MyViewHolder> {
    private Context context;
    private List<GuiGeBean> beans;
    private View temp;
    /**
     * Selected position; it starts at 0, so the first row is highlighted until it is set.
     */
    private int mPosition;
    private MyOnClickListener myOnClickListener;

    public GuiGeAdapter(Context context, List<GuiGeBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.layout_textview,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        if (position == getmPosition()) {
            // Context.getDrawable needs API 21 and Context.getColor needs API 23; on older
            // versions these steps are skipped and the row keeps the style it already had.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.textView.setBackground(context.getDrawable(R.drawable.bg_orange_4_10_2));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.textView.setTextColor(context.getColor(R.color.orange));
            }
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.textView.setBackground(context.getDrawable(R.drawable.bg_gray_4_10));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.textView.setTextColor(context.getColor(R.color.color_9));
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time; the full redraw then rebinds every
                // row, so each gets the style for the current mPosition.
                myOnClickListener.onClick(position);
                notifyDataSetChanged();
            }
        });
        holder.textView.setText(beans.get(position).getNormsAmount());
    }
    @Override
    public int getItemCount() {
        return beans.size();
    }
    public int getmPosition() {
        return mPosition;
    }
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public interface MyOnClickListener{
        void onClick(int position);
    }

    public MyOnClickListener getMyOnClickListener() {
        return myOnClickListener;
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
        }
    }
}
