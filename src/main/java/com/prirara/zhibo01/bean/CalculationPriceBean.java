/*
 * Serializable holder that pairs a GoodsDomain with a count and a checked flag.
 */
package com.prirara.zhibo01.bean;

import java.io.Serializable;

public class CalculationPriceBean implements Serializable {
    private GoodsDomain goodsDomain;
    private int num;
    private boolean isChecked;

    /**
     * This constructor leaves isChecked at its default of false. Use the three-argument form to
     * start a pair as checked.
     */
    public CalculationPriceBean(int num, GoodsDomain goodsDomain) {
        this.num = num;
        this.goodsDomain = goodsDomain;
    }

    public CalculationPriceBean(int num, boolean isChecked, GoodsDomain goodsDomain) {
        this.num = num;
        this.isChecked = isChecked;
        this.goodsDomain = goodsDomain;
    }

    public GoodsDomain getGoodsDomain() {
        return goodsDomain;
    }

    public void setGoodsDomain(GoodsDomain goodsDomain) {
        this.goodsDomain = goodsDomain;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
