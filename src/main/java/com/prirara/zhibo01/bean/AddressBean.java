/*
 * Holds one address as plain fields. Each getter and setter stores and returns the value
 * unchanged, with no validation, and only toString adds behaviour.
 */
package com.prirara.zhibo01.bean;

import java.io.Serializable;

/**
 * A shipping address. Serializable because it travels in Intents; AddAddressActivity sends it as
 * JSON, whose keys are the getter names (area, city, detail, id, mobile, name, province, userId).
 */
public class AddressBean implements Serializable {
    /**
     * 0 marks a new address.
     */
    private int id;
    private int userId;
    /**
     * String fields start as null and stay null unless set; the setters accept null and empty
     * values alike.
     */
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String detail;

    /**
     * An unset id reads 0, the int default, so a bean just built with new counts as a new address
     * until setId gives it a non-zero id.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * OrderDetailActivity logs this.
     */
    @Override
    public String toString() {
        // Concatenation prints unset Strings as null. For example, a bean with only id 5 set gives
        // AddressBean{id=5, userId=0, name='null', ...}.
        return "AddressBean{" +
                "id=" + id +
                ", userId=" + userId +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", detail='" + detail + '\'' +
                '}';
    }
}
