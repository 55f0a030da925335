package com.prirara.zhibo01.bean;

import java.util.List;

/**
 * Holds a set of string fields plus a Success flag and a Traces list of Details entries. The
 * fields keep capitalised names while the accessors use lower camel case, so anything that maps by
 * field name sees LogisticCode and anything that maps by property name sees logisticCode.
 */
public class WuLiuBean {

    private String LogisticCode;
    private String ShipperCode;
    private String State;
    private String EBusinessID;
    private boolean Success;
    /**
     * Traces stays null until setTraces is called, and getTraces returns that same reference.
     */
    private List<Details> Traces;

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        LogisticCode = logisticCode;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public void setShipperCode(String shipperCode) {
        ShipperCode = shipperCode;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getEBusinessID() {
        return EBusinessID;
    }

    public void setEBusinessID(String EBusinessID) {
        this.EBusinessID = EBusinessID;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public List<Details> getTraces() {
        return Traces;
    }

    public void setTraces(List<Details> traces) {
        Traces = traces;
    }

    /**
     * State is printed without the quotes that the other string fields get, so a null State and
     * the text "null" look the same here.
     */
    @Override
    public String toString() {
        return "WuLiuBean{" +
                "LogisticCode='" + LogisticCode + '\'' +
                ", ShipperCode='" + ShipperCode + '\'' +
                ", State=" + State +
                ", EBusinessID='" + EBusinessID + '\'' +
                ", Success=" + Success +
                ", Traces=" + Traces +
                '}';
    }

    /**
     * Static nested class, so entries can be created without a WuLiuBean instance. Each entry
     * pairs an AcceptStation with an AcceptTime, both kept as plain strings.
     */
    public static class Details {

        private String AcceptStation;
        private String AcceptTime;

        public String getAcceptStation() {
            return AcceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            AcceptStation = acceptStation;
        }

        public String getAcceptTime() {
            return AcceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            AcceptTime = acceptTime;
        }

        @Override
        public String toString() {
            return "details{" +
                    "AcceptStation='" + AcceptStation + '\'' +
                    ", AcceptTime='" + AcceptTime + '\'' +
                    '}';
        }
    }
}
