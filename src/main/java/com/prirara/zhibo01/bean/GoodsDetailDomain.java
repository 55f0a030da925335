/*
 * Carries one goods item's detail as plain fields, each with a getter and setter that store and
 * return values unchanged. The setter names keep their underscores (setPaid_num, setCategory_id,
 * setDeliver_place, setDetail_imgs_top), so a JSON mapper that matches by property name fills them
 * from keys spelled the same way.
 */
package com.prirara.zhibo01.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The full goods detail from goods/getOneGoods1. Serializable so it can travel as the "goods"
 * extra to ConfirmOrderActivity.
 */
public class GoodsDetailDomain implements Serializable {
    /**
     * Primitive fields (id, price, paid_num, category_id, stock) read 0 when nothing sets them,
     * while the String and List fields read null.
     */
    private long id;
    private String title;
    private double price;
    private String imgs;
    private int paid_num;
    private int category_id;
    private String size;
    private int stock;
    private String content;
    private String deliver_place;
    /**
     * Comma-separated; the detail screen calls split on it, so the server must send it.
     */
    private String tags;
    /**
     * Picture URLs of the banner at the top.
     */
    private List<String> detail_imgs_top;
    /**
     * Picture URLs below the description; the first three are shown.
     */
    private List<String> detail_imgs_bottom;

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

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public int getPaid_num() {
        return paid_num;
    }

    public void setPaid_num(int paid_num) {
        this.paid_num = paid_num;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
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

    public String getTags() {
        return tags;
    }

    /**
     * Stores the value as given. An empty string would still split on commas into one empty tag.
     */
    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes URLs changes this bean's
     * banner too; it returns null if the list was never set.
     */
    public List<String> getDetail_imgs_top() {
        return detail_imgs_top;
    }

    public void setDetail_imgs_top(List<String> detail_imgs_top) {
        this.detail_imgs_top = detail_imgs_top;
    }

    /**
     * Returns the stored list itself, or null. The list may hold fewer than three URLs, since
     * nothing here checks its size.
     */
    public List<String> getDetail_imgs_bottom() {
        return detail_imgs_bottom;
    }

    public void setDetail_imgs_bottom(List<String> detail_imgs_bottom) {
        this.detail_imgs_bottom = detail_imgs_bottom;
    }
}
