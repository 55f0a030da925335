package com.prirara.zhibo01.bean;

/**
 * One line of the cart: a goods item and how many of it.
 */
public class CartBean {
    private int num;
    private GoodsDomain goods;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public GoodsDomain getGoods() {
        return goods;
    }

    public void setGoods(GoodsDomain goods) {
        this.goods = goods;
    }
}
