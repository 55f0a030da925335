/*
 * Binds a news item's title entries into a RecyclerView, one row per NewsTitleBean, with no extra
 * rows because the item count is just the list size. Each row splits the entry's name on @, puts
 * the first segment in tv1 and puts the remaining segments, concatenated, in tv2. Tapping a row
 * opens NewsDetailsActivity with the shown first segment as "title" and the bean as
 * "NewsTitleBean".
 */
package com.prirara.zhibo01.news;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.zhibo01.R;

import java.util.ArrayList;
import java.util.List;

public class NewsTitlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int normalType = 0;//普通Item条目
    private int footType = 1;  //上拉加载更多
    private boolean hasMore = true;
    private Context context;
        List<NewsTitleBean> beans;
    public NewsTitlesAdapter(Context context) {
        this.context = context;
        this.beans = new ArrayList<>();
    }
    public NewsTitlesAdapter(Context context, List<NewsTitleBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    /**
     * Item类型
     */
    @Override
    public int getItemViewType(int position) {
        // The last row is marked as footType, but onCreateViewHolder does not look at viewType, so
        // every row, including the last one, gets a VH.
        if (position == getItemCount() - 1) return footType;
        return normalType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.layout_news_title_item, null);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
         final NewsTitleBean bean = beans.get(position);
        // For "A@B@C", parts is [A, B, C], so tv1 shows A and tv2 shows BC. A name with no @ gives
        // [name] and an empty tv2. split drops trailing empty strings, so "A@" also leaves tv2
        // empty.
        String[] parts = bean.getZixunNewsListName().split("@");
        VH vh = (VH) holder;
        vh.tv1.setText(parts[0]);
        // Joining with += removes the @ separators between the remaining segments.
        String rest="";
        for (int i = 1; i <parts.length ; i++) {
            rest+=parts[i];
        }
        vh.tv2.setText(rest);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                // The title comes from tv1, which always holds parts[0] of the bean bound last.
                intent.putExtra("title",((VH)holder).tv1.getText().toString());
                // NewsDetailsActivity sends this bean's id as news_list_id.
                intent.putExtra("NewsTitleBean", bean);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }


    static class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;
        public FootHolder(View view) {
            super(view);
            tips = view.findViewById(R.id.tips);
        }
    }
    public static class VH extends RecyclerView.ViewHolder{
        TextView tv1;
        TextView tv2;
        public VH(View view){
            super(view);
            tv1=view.findViewById(R.id.tv1);
            tv2=view.findViewById(R.id.tv2);
        }
    }
}
