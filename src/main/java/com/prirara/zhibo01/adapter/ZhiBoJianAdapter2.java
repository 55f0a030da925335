/*
 * A RecyclerView adapter that lists ZhiBoBean rows and adds one footer row after them.
 * getItemCount reports beans.size()+1 and getItemViewType marks only the last position as the
 * footer, so onCreateViewHolder and onBindViewHolder branch on that type. Each bean row has a
 * random image height kept in the height list, which must stay index-aligned with beans. The
 * constructor, updateList and clear are the only places that change both lists. Row clicks go
 * through the adapter itself: each bound item view carries its bean as a tag, and onClick passes
 * that bean to the registered callback.
 */
package com.prirara.zhibo01.adapter;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

public class ZhiBoJianAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<ZhiBoBean> beans;
    private Context context;
    private MyOnItemClickLinester myOnItemClickLinester;
    /**
     * The context this adapter was built with. updateList uses it for the dp-to-px conversion.
     */
    private Context context2;
    /**
     * View type for bean rows; footType marks the single trailing footer row.
     */
    private int normalType=0;
    private int footType=1;
    /**
     * Chooses the footer text and stays true until updateList passes false.
     */
    private boolean hasMore=true;
    /**
     * Pixel height per row, index-aligned with beans. The constructor and updateList append to it,
     * and onBindViewHolder reads height.get(position) for the bean row at position.
     */
    private List<Integer> height=new ArrayList<>();

public   interface MyOnItemClickLinester{
        void onItemClickLinester(ZhiBoBean bean);
    }




    public void setMyOnItemClickLinester(MyOnItemClickLinester myOnItemClickLinester) {
        this.myOnItemClickLinester = myOnItemClickLinester;
    }

    /**
     * Stores one height per initial bean, 100 + random*150 dp, so 100 up to just under 250 dp, in
     * px. For example, a random value of 0.5 gives 175 dp, which is 350 px at density 2. The Log
     * call dereferences beans, so a null list fails here.
     */
    public ZhiBoJianAdapter2(Context context, List<ZhiBoBean> beans) {
        this.context=context;
        this.beans =beans;
        this.context2=context;
        Log.e("ZhiBoJianAdapter",beans.toString());
        for (int i = 0; i < beans.size(); i++) {
            height.add(dip2px(context2,(float) (100+Math.random()*150)));
        }

    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        if (viewType==normalType) {
            view = View.inflate( context,R.layout.layout_zhibo_item, null);
            return new MyViewHolde(view);
        }else {
            view = View.inflate( context,R.layout.footview, null);
            return new FootHolder(view);
        }
    }

    /**
     * With 3 beans the count is 4, so positions 0–2 are rows and 3 is the footer. With no beans,
     * position 0 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position==getItemCount()-1){
            return footType;
        }else {
            return normalType;
        }
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MyViewHolde) {
            if (position >= beans.size()) return;//越界判断

            MyViewHolde holde = (MyViewHolde) viewHolder;
            ViewGroup.LayoutParams layoutParams = holde.roomImg.getLayoutParams();
            // Sets the image height from the stored per-position value, so a row keeps its
            // staggered height when it is rebound.
            layoutParams.height = height.get(position);
            holde.roomImg.setLayoutParams(layoutParams);


            ZhiBoBean bean=beans.get(position);
            // The viewer count is drawn fresh on every bind, from 100 to 10099, so it changes
            // whenever a row scrolls back into view.
            int num = (int) (100 + Math.random() * 10000);
            holde.guanzong_num.setText(num+"人");
            // onClick reads this tag back to find which bean was tapped.
            viewHolder.itemView.setTag(bean);
            // The click listener is attached only if a callback is already registered when the row
            // binds. Rows bound before setMyOnItemClickLinester stay unclickable until they are
            // rebound.
            if (myOnItemClickLinester!=null)
                viewHolder.itemView.setOnClickListener(this);


            holde.room_name.setText(bean.getRoomName());
            Glide.with(context).load(bean.getCoverPic()).into(holde.roomImg);
            // Only the exact string "1" counts as live; null or any other value takes the not-live
            // branch.
            if ("1".equals(bean.getLive_State())){
                holde.state.setText("直播中");
                // Context.getDrawable(int) needs API 21. On older devices the state background is
                // left as it was.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    holde.state.setBackground(context.getDrawable(R.drawable.zhiboing));
                }
            }else {
                holde.state.setText("未开播");
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    holde.state.setBackground(context.getDrawable(R.drawable.zhiboing2));
                }
            }

        }else {
            // While hasMore is true the footer shows the loading text. Otherwise it shows the
            // empty-list text when there are no beans, or the end-of-list text when there are.
            if (hasMore){
                ((FootHolder)viewHolder).tips.setText("正在加载更多...");
            }else {
                if (beans.size()==0){
                    ((FootHolder)viewHolder).tips.setText("没有数据了...");
                }else {
                    ((FootHolder)viewHolder).tips.setText("到底了...");
                }

            }

        }

    }

    @Override
    public int getItemCount() {
        return beans.size()+1;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag()!=null){
            myOnItemClickLinester.onItemClickLinester((ZhiBoBean) v.getTag());
        }

    }

    public static class MyViewHolde extends RecyclerView.ViewHolder {

        ImageView roomImg;
        TextView room_name;
        TextView state;
        TextView guanzong_num;

        public MyViewHolde(@NonNull View itemView) {
            super(itemView);
            roomImg = itemView.findViewById(R.id.room_img);
            room_name = itemView.findViewById(R.id.room_name);
            state = itemView.findViewById(R.id.state);
            guanzong_num = itemView.findViewById(R.id.guanzong_num);
        }
    }

    static class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;

        public FootHolder(@NonNull  View itemView) {
            super(itemView);
            tips=itemView.findViewById(R.id.tips);
        }
    }

    /**
     * A null newBeans adds nothing but still updates hasMore and the footer. For example, with 10
     * beans plus 5 new ones, lastIndex is 10, rows 10–14 are inserted and the footer moves to 15.
     */
    public void updateList(List<ZhiBoBean>newBeans,boolean hasMore){
        int lastIndex=beans.size();
        if (newBeans!=null){
            beans.addAll(newBeans);
            // 给list的每个条目设置不同的高度
            for (int i = 0; i < newBeans.size(); i++) {
                height.add(dip2px(context2,(float) (100+Math.random()*150)));
            }
        }
        this.hasMore=hasMore;
        // The new rows go in at the old size, which was the footer position, and the footer, now
        // last, is rebound.
        notifyItemRangeInserted(lastIndex,beans.size() - lastIndex);
        notifyItemChanged(beans.size());
    }

    /**
     * Empties both lists together so they stay aligned, then refreshes everything. Only the footer
     * remains, and hasMore keeps its value.
     */
    public void clear(){
        beans.clear();
        height.clear();
        notifyDataSetChanged();
    }

    /**
     * Divides by density and adds 0.5 before truncating, which rounds positive values to the
     * nearest integer. For example, 100 px at density 3 gives 33.83, which becomes 33.
     */
    public static int px2dip(Context context,float pxValue){
        float scale=context.getResources().getDisplayMetrics().density;
        return (int)(pxValue / scale + 0.5f);
    }

    /**
     * Multiplies by density and rounds the same way: 175 dp at density 2.75 gives 481.75, which
     * becomes 481.
     */
    public static int dip2px(Context context,float dipValue){
        float scale=context.getResources().getDisplayMetrics().density;
        return (int)(dipValue * scale + 0.5f);
    }

}
