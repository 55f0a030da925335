package com.prirara.zhibo01.bean;

import java.io.Serializable;

/**
 * A shop category. Serializable because it travels as the "type" extra to TypeDetailsActivity.
 */
public class GoodsTypeBean implements Serializable {
    /**
     * Sent as "category_id" when the category's goods are requested.
     */
    private int id;
    private String name;
    /**
     * Icon URL.
     */
    private String img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
