/*
 * Binds each LunTanTitleBean to a two-line row showing its subtitle part and a trimmed time.
 * Tapping a row starts LunTanDetailsActivity with the full list name and the bean.
 */
package com.prirara.zhibo01.luntan;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.zhibo01.R;

import java.util.ArrayList;
import java.util.List;

public class LunTanTitlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    List<LunTanTitleBean> beans;
    private int normalType = 0;
    private int footType = 1;
    private boolean hasMore = true;

    public LunTanTitlesAdapter(Context context) {
        this.context = context;
        this.beans = new ArrayList<>();
    }

    public LunTanTitlesAdapter(Context context, List<LunTanTitleBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder builds a VH whatever the type, so the last position still gets a
        // normal row.
        if (position == getItemCount() - 1) {
            return footType;
        }
        return normalType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.layout_luntan_title_item, null);
        return new VH(view);
    }

    /**
     * For createTime "yyyy-MM-ddTHH:mm:ss.0", the two substrings join to "yyyy-MM-dd HH:mm:ss". A
     * list name with no "@" throws on index 1.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LunTanTitleBean bean = beans.get(position);
        Log.e("bean", bean.toString());
        ((VH) holder).tv1.setText(bean.getLuntanNewsListName().split("@")[1]);
        // date and time parts of createTime
        ((VH) holder).tv2.setText(bean.getCreateTime().substring(0, 10)+" "+bean.getCreateTime().substring(11, 19));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LunTanDetailsActivity.class);
                // The full name is passed, not just the displayed part, because the details screen
                // needs both "@" parts.
                intent.putExtra("title", bean.getLuntanNewsListName());
                intent.putExtra("LunTanTitleBean", bean);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Equal to the list size, so every position indexes a real bean.
        return beans.size();
    }

    static class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;

        public FootHolder(@NonNull View itemView) {
            super(itemView);
            tips = (TextView) itemView.findViewById(R.id.tips);
        }
    }

    public static class VH extends RecyclerView.ViewHolder {
        TextView tv1;
        TextView tv2;

        public VH(@NonNull View itemView) {
            super(itemView);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
        }
    }
}
