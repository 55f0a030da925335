/*
 * Holds one news record as plain fields with getters and setters. NewsTypeActivity fills a list of
 * these from a JSON array with fastjson, and NewsAdapter reads the picture URL, the names and the
 * source for display. Because it is Serializable, a whole record can travel in an Intent extra to
 * NewsTitleActivity, which sends its id in the next request.
 */
package com.prirara.zhibo01.news;

import java.io.Serializable;

public class NewsBean implements Serializable {

    @Override
    public String toString() {
        // Called when NewsAdapter logs a bound row. It prints every field, with strings in quotes
        // and null fields printed as null.
        return "NewsBean{" +
                "id=" + id +
                ", zixun_type=" + zixun_type +
                ", zixun_picture_url='" + zixun_picture_url + '\'' +
                ", zixun_main_name='" + zixun_main_name + '\'' +
                ", zixun_second_name='" + zixun_second_name + '\'' +
                ", zixun_source='" + zixun_source + '\'' +
                ", del_flag='" + del_flag + '\'' +
                ", create_time='" + create_time + '\'' +
                '}';
    }

    /**
     * Sent as news_id by NewsTitleActivity to fetch this item's title list.
     */
    private int id;
    private int zixun_type;
    private String zixun_picture_url;
    private String zixun_main_name;
    private String zixun_second_name;
    private String zixun_source;
    private String del_flag;
    /**
     * Kept as the received string and never parsed into a date in this code.
     */
    private String create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getZixun_type() {
        return zixun_type;
    }

    public void setZixun_type(int zixun_type) {
        this.zixun_type = zixun_type;
    }

    public String getZixun_picture_url() {
        return zixun_picture_url;
    }

    public void setZixun_picture_url(String zixun_picture_url) {
        this.zixun_picture_url = zixun_picture_url;
    }

    public String getZixun_main_name() {
        return zixun_main_name;
    }

    public void setZixun_main_name(String zixun_main_name) {
        this.zixun_main_name = zixun_main_name;
    }

    public String getZixun_second_name() {
        return zixun_second_name;
    }

    public void setZixun_second_name(String zixun_second_name) {
        this.zixun_second_name = zixun_second_name;
    }

    public String getZixun_source() {
        return zixun_source;
    }

    public void setZixun_source(String zixun_source) {
        this.zixun_source = zixun_source;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
