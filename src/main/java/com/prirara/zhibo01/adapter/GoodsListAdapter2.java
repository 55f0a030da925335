/*
 * Supplies the same goods sections as a BaseAdapter, for list widgets such as ListView. getView
 * inflates a row once and caches its image, title and inner RecyclerView in a VH stored as the
 * view's tag. On every call it fills the row from the bean at that position. The inner grid gets a
 * new CommodityAdapter and two-column staggered layout manager each time.
 */
package com.prirara.zhibo01.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.bean.GoodsListBean;

import java.util.List;

public class GoodsListAdapter2 extends BaseAdapter {
    private Context context;
    private List<GoodsListBean>goodsListBeans;
    public GoodsListAdapter2(Context context, List<GoodsListBean>goodsListBeans){
        this.context = context;
        this.goodsListBeans = goodsListBeans;
    }
    @Override
    public int getCount() {
        // Logs the list size on each count request.
        Log.e("GoodsListAdapter",""+goodsListBeans.size());
        return goodsListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH vh;
        // A null convertView means no reused row is available; otherwise the VH kept in its tag
        // spares repeated findViewById lookups.
        if(convertView== null){
            convertView = View.inflate(context, R.layout.layout_goods_list,null);
            vh = new VH();
            vh.img = convertView.findViewById(R.id.img);
            vh.title = convertView.findViewById(R.id.title);
            vh.rv = convertView.findViewById(R.id.rv);
            convertView.setTag(vh);
        }else{
            vh = (VH) convertView.getTag();
        }
        // This runs for both new and reused rows, so every field is overwritten and no old content
        // remains.
        GoodsListBean goodsListBean = goodsListBeans.get(position);
        Glide.with(context).load(goodsListBean.getImgId()).into(vh.img);
        vh.title.setText(goodsListBean.getTitle());
        CommodityAdapter commodityAdapter = new CommodityAdapter(context,goodsListBean.getDatas());
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        vh.rv.setLayoutManager(layoutManager);
        vh.rv.setAdapter(commodityAdapter);
        return convertView;
    }
    public class VH{
        public ImageView img;
        public TextView title;
        public RecyclerView rv;
    }
}
