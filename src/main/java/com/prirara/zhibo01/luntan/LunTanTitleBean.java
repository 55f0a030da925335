/*
 * Holds one title row from the luntan/LuntanNewsList reply. It is Serializable so
 * LunTanTitlesAdapter can pass it to LunTanDetailsActivity.
 */
package com.prirara.zhibo01.luntan;

import java.io.Serializable;

public class LunTanTitleBean implements Serializable {

    /**
     * Sent as "news_list_id" when the details screen asks for article content.
     */
    private int id;
    /**
     * LunTanTitlesAdapter reads characters 0–9 and 11–18 of this. Any value shorter than 19
     * characters throws there.
     */
    private String createTime;
    private int delFlag;
    /**
     * Holds "@"-separated parts. The list row shows part 1, and the details screen puts part 0 in
     * its bar and part 1 in biaoti.
     */
    private String luntanNewsListName;
    private String luntanNewsListNo;
    private String luntanNewsId;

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

    public String getLuntanNewsListName() {
        return luntanNewsListName;
    }

    public void setLuntanNewsListName(String luntanNewsListName) {
        this.luntanNewsListName = luntanNewsListName;
    }

    public String getLuntanNewsListNo() {
        return luntanNewsListNo;
    }

    public void setLuntanNewsListNo(String luntanNewsListNo) {
        this.luntanNewsListNo = luntanNewsListNo;
    }

    public String getLuntanNewsId() {
        return luntanNewsId;
    }

    public void setLuntanNewsId(String luntanNewsId) {
        this.luntanNewsId = luntanNewsId;
    }

    @Override
    public String toString() {
        return "LunTanTitleBean{" +
                "id=" + id +
                ", createTime='" + createTime + '\'' +
                ", delFlag=" + delFlag +
                ", luntanNewsListName='" + luntanNewsListName + '\'' +
                ", luntanNewsListNo='" + luntanNewsListNo + '\'' +
                ", luntanNewsId='" + luntanNewsId + '\'' +
                '}';
    }
}
