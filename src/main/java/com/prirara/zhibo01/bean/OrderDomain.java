package com.prirara.zhibo01.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An order. Serializable because it travels as the "orderDomain" extra to OrderDetailActivity.
 */
public class OrderDomain implements Serializable {
    /**
     * The primary key, sent as "orderId".
     */
    private int id;
    /**
     * The trade number shown to the user and handed to the payment.
     */
    private String order_id;
    /**
     * 0 unpaid, 1 paid.
     */
    private int is_paid;
    private double total_amount;
    /**
     * Epoch milliseconds; SimpleDateFormat formats it directly.
     */
    private long create_time;
    private int address_id;
    private List<OrderGoods> goods;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getIs_paid() {
        return is_paid;
    }

    public void setIs_paid(int is_paid) {
        this.is_paid = is_paid;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public List<OrderGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<OrderGoods> goods) {
        this.goods = goods;
    }
}
