/*
 * Serializable data holder for one room, with eight string fields and plain accessors.
 * ZhiBoJianAdapter2 reads the room name, cover picture and Live_State from it, and hands whole
 * instances to its click callback.
 */
package com.prirara.zhibo01.bean;

import java.io.Serializable;

public class ZhiBoBean implements Serializable {
    /**
     * Kept as a string; the adapter treats exactly "1" as live and every other value, null
     * included, as not live.
     */
    private String Live_State;
    private String stream;
    private String coverPic;
    private String RTMPPlayURL;
    private String Description;
    private String RoomName;
    private String hx_room_id;
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getHx_room_id() {
        return hx_room_id;
    }

    public void setHx_room_id(String hx_room_id) {
        this.hx_room_id = hx_room_id;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getLive_State() {
        return Live_State;
    }

    public void setLive_State(String live_State) {
        Live_State = live_State;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getRTMPPlayURL() {
        return RTMPPlayURL;
    }

    public void setRTMPPlayURL(String RTMPPlayURL) {
        this.RTMPPlayURL = RTMPPlayURL;
    }

    /**
     * imageUrl is left out of this output, so logs of a bean do not show it.
     */
    @Override
    public String toString() {
        return "ZhiBoBean{" +
                "Live_State='" + Live_State + '\'' +
                ", stream='" + stream + '\'' +
                ", coverPic='" + coverPic + '\'' +
                ", RTMPPlayURL='" + RTMPPlayURL + '\'' +
                ", Description='" + Description + '\'' +
                ", RoomName='" + RoomName + '\'' +
                ", hx_room_id='" + hx_room_id + '\'' +
                '}';
    }
}
