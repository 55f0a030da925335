/*
 * Holds one entry of a news item's title list, as returned by zixun/ZixunNewsList and parsed with
 * fastjson in NewsTitleActivity. Because it is Serializable, it is passed whole to
 * NewsDetailsActivity, which sends its id as news_list_id and logs its toString.
 */
package com.prirara.zhibo01.news;

import java.io.Serializable;

public class NewsTitleBean implements Serializable {
    private int id;
    private String createTime;
    /**
     * An int here, whereas NewsBean keeps its del_flag as a String.
     */
    private int delFlag;
    /**
     * Can hold several segments joined by @. NewsTitlesAdapter shows the first segment on one line
     * and the remaining segments joined together on the second.
     */
    private String zixunNewsListName;
    private String zixunNewsListNo;
    private String zixunNewsId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public String getZixunNewsListName() {
        return zixunNewsListName;
    }

    public void setZixunNewsListName(String zixunNewsListName) {
        this.zixunNewsListName = zixunNewsListName;
    }

    public String getZixunNewsListNo() {
        return zixunNewsListNo;
    }

    public void setZixunNewsListNo(String zixunNewsListNo) {
        this.zixunNewsListNo = zixunNewsListNo;
    }

    public String getZixunNewsId() {
        return zixunNewsId;
    }

    public void setZixunNewsId(String zixunNewsId) {
        this.zixunNewsId = zixunNewsId;
    }

    @Override
    public String toString() {
        return "NewsTitleBean{" +
                "id=" + id +
                ", createTime='" + createTime + '\'' +
                ", delFlag=" + delFlag +
                ", zixunNewsListName='" + zixunNewsListName + '\'' +
                ", zixunNewsListNo='" + zixunNewsListNo + '\'' +
                ", zixunNewsId='" + zixunNewsId + '\'' +
                '}';
    }
}
