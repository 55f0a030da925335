package com.prirara.zhibo01.bean;

import java.io.Serializable;

/**
 * One goods item of a list. Fastjson fills it through the setters; it is Serializable because it
 * travels as the "goods" Intent extra and inside CalculationPriceBean.
 */
public class GoodsDomain implements Serializable {
    /**
     * Callers narrow it with (int), so it stays a primitive.
     */
    private long id;
    private String title;
    private double price;
    private int paid_num;
    /**
     * One picture URL.
     */
    private String imgs;
    /**
     * Comma-separated, for example "包邮,新品".
     */
    private String tags;
    private String content;
    private String deliver_place;
    /**
     * The server's "category_id" key fills this too.
     */
    private int categoryId;
    private String size;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getPaid_num() {
        return paid_num;
    }

    public void setPaid_num(int paid_num) {
        this.paid_num = paid_num;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDeliver_place() {
        return deliver_place;
    }

    public void setDeliver_place(String deliver_place) {
        this.deliver_place = deliver_place;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * CommodityAdapter logs this on every bind.
     */
    @Override
    public String toString() {
        return "GoodsDomain{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", price=" + price +
                ", paid_num=" + paid_num +
                ", imgs='" + imgs + '\'' +
                ", tags='" + tags + '\'' +
                ", categoryId=" + categoryId +
                ", size='" + size + '\'' +
                '}';
    }
}
