/*
 * Binds a list of NewsBean records into a RecyclerView and adds one last row that shows the load
 * state. getItemCount reports one more than the list size, getItemViewType marks the last position
 * as the footer, and onCreateViewHolder inflates either the news row layout or the footer layout
 * from that type. updateList appends a page and records whether more may follow, which sets the
 * footer text on the next bind, and clear empties the list. Tapping a news row opens
 * NewsTitleActivity with that row's NewsBean under the "NewsBean" extra.
 */
package com.prirara.zhibo01.news;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.prirara.zhibo01.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows NewsBean rows followed by one footer row that reports the load state. Without a list
 * given, it starts with an empty one of its own.
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int normalType = 0;//普通Item条目
    private int footType = 1;  //上拉加载更多
    /**
     * Set by updateList. While true the footer reads as loading; once false it shows the no-data
     * or end-of-list text, chosen by the size of datas.
     */
    private boolean hasMore = true;
    private Context context;
    /**
     * The list passed to the constructor is stored by reference, so a caller holding it sees every
     * change made by updateList and clear.
     */
    private List<NewsBean> datas;

    public NewsAdapter(Context context) {
        this.context = context;
        this.datas = new ArrayList<>();
    }

    public NewsAdapter(Context context, List<NewsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Item类型
     */
    @Override
    public int getItemViewType(int position) {
        // With 3 news items getItemCount is 4, so position 3 is the footer and positions 0 to 2
        // are news rows. With an empty list, position 0 is the footer.
        if (position == getItemCount() - 1) return footType;
        return normalType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == normalType) {
            View view = View.inflate(context, R.layout.layout_news_item, null);
            return new VH(view);
        } else {
            View view = View.inflate(context, R.layout.footview, null);
            return new FootHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VH) {
            // Returns without reading past the end of datas if a news holder is bound at an index
            // the list does not cover.
            if (position >= datas.size()) return;
            final NewsBean data = datas.get(position);
            Logger.e(data.toString());
            Log.e("String.valueOf", data.getId() + "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, NewsTitleActivity.class);
                    // NewsBean is Serializable, so the whole record goes into the Intent, and
                    // NewsTitleActivity reads it back under the same key.
                    intent.putExtra("NewsBean", data);
                    context.startActivity(intent);
                }
            });
            VH vh = (VH) holder;
            vh.content.setText(data.getZixun_second_name());
            vh.author.setText(data.getZixun_source());
            vh.title.setText(data.getZixun_main_name());
            Glide.with(context).load(data.getZixun_picture_url()).into(vh.imageView);
        } else {
            if (hasMore) {
                FootHolder footHolder = (FootHolder) holder;
                footHolder.tips.setText("正在加载更多...");
            } else {
                FootHolder footHolder = (FootHolder) holder;
                // With no more data to load, an empty list gets the no-data text and a non-empty
                // list gets the end-of-list text.
                if (datas.size() == 0){
                    footHolder.tips.setText("没有数据了...");
                   }else {
                    footHolder.tips.setText("到底了...");
                    }
                }
            }
        }

    @Override
    public int getItemCount() {
        // The +1 is the footer row, so the count is at least 1 even when the list is empty.
        return datas.size() + 1;
    }

    //添加更多数据
    public void updateList(List<NewsBean> list, boolean hasMore) {
        // Appends to the list rather than replacing it, and a null page only updates hasMore.
        // notifyDataSetChanged rebinds every row, which refreshes the footer text too.
        if (list != null) datas.addAll(list);
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    public void clear() {
        // hasMore is not reset here, so the footer keeps its last state until the next updateList.
        datas.clear();
        notifyDataSetChanged();
    }

    static class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;

        public FootHolder(View view) {
            super(view);
            tips = view.findViewById(R.id.tips);
        }
    }
public static class VH extends RecyclerView.ViewHolder{
    ImageView imageView;
    TextView content;
    TextView author;
    TextView title;
    public VH(View view){
        super(view);
        imageView=view.findViewById(R.id.image);
        content=view.findViewById(R.id.content);
        author=view.findViewById(R.id.author);
        title=view.findViewById(R.id.title);

    }
    }
}
