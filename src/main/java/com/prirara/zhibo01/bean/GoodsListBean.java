/*
 * Serializable holder for an int image id, a title and a list of GoodsDomain, with plain
 * accessors.
 */
package com.prirara.zhibo01.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsListBean implements Serializable {
    private int imgId;
    private String title;
    private List<GoodsDomain> datas;

    /**
     * Stores the given list reference as is, so later changes to that list show through getDatas.
     */
    public GoodsListBean(int imgId, String title, List<GoodsDomain> datas) {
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

    /**
     * The datas part uses the list's own toString and therefore each GoodsDomain's toString; a
     * null list prints as "null".
     */
    @Override
    public String toString() {
        return "GoodsListBean{" +
                "imgId=" + imgId +
                ", title='" + title + '\'' +
                ", datas=" + datas +
                '}';
    }
}
