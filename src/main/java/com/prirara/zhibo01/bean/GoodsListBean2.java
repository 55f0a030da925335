/*
 * Holds the same image id, title and GoodsDomain list as GoodsListBean and also builds its own
 * view as a GoodsContent. getView inflates getLayout(), loads imgId into the image through Glide
 * and sets the title. It then fills the nested RecyclerView with a CommodityAdapter over datas in
 * a two-column vertical staggered grid. isClickAble reports false for every instance.
 */
package com.prirara.zhibo01.bean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.adapter.CommodityAdapter;
import com.prirara.zhibo01.adapter.GoodsContent;

import java.io.Serializable;
import java.util.List;

public class GoodsListBean2 implements Serializable, GoodsContent {
    private int imgId;
    private String title;
    private List<GoodsDomain> datas;

    public GoodsListBean2(int imgId, String title, List<GoodsDomain> datas) {
        this.imgId = imgId;
        this.title = title;
        this.datas = datas;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<GoodsDomain> getDatas() {
        return datas;
    }

    public void setDatas(List<GoodsDomain> datas) {
        this.datas = datas;
    }

    @Override
    public String toString() {
        // Uses the same "GoodsListBean{" prefix as GoodsListBean, so the text alone does not show
        // which class produced it.
        return "GoodsListBean{" +
                "imgId=" + imgId +
                ", title='" + title + '\'' +
                ", datas=" + datas +
                '}';
    }

    @Override
    public boolean isClickAble() {
        return false;
    }

    /**
     * convertView is ignored: each call inflates a new view and builds a new adapter and layout
     * manager.
     */
    @Override
    public View getView(Context context, View convertView) {
        View view=View.inflate(context,getLayout(),null);
        ImageView img=view.findViewById(R.id.img);
        TextView title=view.findViewById(R.id.title);
        RecyclerView rv=view.findViewById(R.id.rv);

        Glide.with(context).load(getImgId()).into(img);
        title.setText(getTitle());


        Glide.with(context).load(getImgId()).into(img);
        title.setText(getTitle());
        CommodityAdapter commodityAdapter=new CommodityAdapter(context,getDatas());
        rv.setLayoutManager(new StaggeredGridLayoutManager(2,RecyclerView.VERTICAL));
        rv.setAdapter(commodityAdapter);
        return view;
    }

    public class VH{
        public   ImageView img;
        public    TextView title;
        public   RecyclerView rv;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_goods_list;
    }
}
