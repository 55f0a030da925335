/*
 * Holds one forum entry. It is Serializable so LunTanAdapter can pass it to LunTanTitleActivity as
 * an Intent extra.
 */
package com.prirara.zhibo01.luntan;

import java.io.Serializable;

public class LunTanBean implements Serializable {

    /**
     * Sent as "news_id" when LunTanTitleActivity requests this entry's title list.
     */
    private int id;
    private int luntan_type;
    /**
     * LunTanAdapter hands this to Glide to load the row image.
     */
    private String luntan_picture_url;
    /**
     * Shown as the row title and as the heading of LunTanTitleActivity.
     */
    private String luntan_main_name;
    /**
     * Shown in the row's content view.
     */
    private String luntan_second_name;
    /**
     * Shown in the row's author view.
     */
    private String luntan_source;
    private String del_flag;
    private String create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLuntan_type() {
        return luntan_type;
    }

    public void setLuntan_type(int luntan_type) {
        this.luntan_type = luntan_type;
    }

    public String getLuntan_picture_url() {
        return luntan_picture_url;
    }

    public void setLuntan_picture_url(String luntan_picture_url) {
        this.luntan_picture_url = luntan_picture_url;
    }

    public String getLuntan_main_name() {
        return luntan_main_name;
    }

    public void setLuntan_main_name(String luntan_main_name) {
        this.luntan_main_name = luntan_main_name;
    }

    public String getLuntan_second_name() {
        return luntan_second_name;
    }

    public void setLuntan_second_name(String luntan_second_name) {
        this.luntan_second_name = luntan_second_name;
    }

    public String getLuntan_source() {
        return luntan_source;
    }

    public void setLuntan_source(String luntan_source) {
        this.luntan_source = luntan_source;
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

    /**
     * LunTanAdapter logs this text each time it binds a row.
     */
    @Override
    public String toString() {
        return "LunTanBean{" +
                "id=" + id +
                ", luntan_type=" + luntan_type +
                ", luntan_picture_url='" + luntan_picture_url + '\'' +
                ", luntan_main_name='" + luntan_main_name + '\'' +
                ", luntan_second_name='" + luntan_second_name + '\'' +
                ", luntan_source='" + luntan_source + '\'' +
                ", del_flag='" + del_flag + '\'' +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
