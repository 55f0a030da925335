package com.prirara.zhibo01.bean;

import java.io.Serializable;

/**
 * One goods line of an order. Serializable because OrderDomain, which holds it, travels in an
 * Intent.
 */
public class OrderGoods implements Serializable {
    private int num;
    private double price;
    private String title;
    /**
     * One picture URL.
     */
    private String imgs;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
