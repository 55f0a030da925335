package com.prirara.zhibo01.bean;

/**
 * One spec option of a goods item, e.g. normsName "颜色" with normsAmount "红".
 */
public class GuiGeBean {
    /**
     * "颜色" puts the option in the colour grid; any other name puts it in the size grid.
     */
    private String normsName;
    /**
     * The option label. A String, because it goes to TextView.setText.
     */
    private String normsAmount;

    public String getNormsName() {
        return normsName;
    }

    public void setNormsName(String normsName) {
        this.normsName = normsName;
    }

    public String getNormsAmount() {
        return normsAmount;
    }

    public void setNormsAmount(String normsAmount) {
        this.normsAmount = normsAmount;
    }
}
