package com.prirara.zhibo01.news;

import java.io.Serializable;

/**
 * A news or forum category. Serializable so it can travel as the "type" Intent extra.
 */
public class NewsTypeBean implements Serializable {
    /**
     * Sent as "category_id" when the category's feed is requested.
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
