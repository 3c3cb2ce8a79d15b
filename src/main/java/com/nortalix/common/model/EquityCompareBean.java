/*
 * Holds one row of a privilege comparison between normal and VIP membership: the privilege name,
 * its unit, and the content text for each tier. The constructor sets all four strings together,
 * and each can later be replaced through its setter, with no validation or formatting anywhere.
 */
package com.nortalix.common.model;

public class EquityCompareBean {

    /**
     * equityName
     * <p>特权名称
     */
    private String equityName;

    /**
     * equityUnit
     * <p>特权单位
     */
    private String equityUnit;

    /**
     * normalEquity
     * <p>普通会员特权内容
     */
    private String normalEquity;

    /**
     * vipEquity
     * <p>VIP会员特权内容
     */
    private String vipEquity;

    /**
     * There is no no-argument constructor, so every instance starts with all four values supplied,
     * though any of them may be null because none is checked.
     */
    public EquityCompareBean(String equityName, String equityUnit, String normalEquity, String vipEquity) {
        this.equityName = equityName;
        this.equityUnit = equityUnit;
        this.normalEquity = normalEquity;
        this.vipEquity = vipEquity;
    }

    public String getEquityName() {
        return equityName;
    }

    public void setEquityName(String equityName) {
        this.equityName = equityName;
    }

    public String getEquityUnit() {
        return equityUnit;
    }

    public void setEquityUnit(String equityUnit) {
        this.equityUnit = equityUnit;
    }

    public String getNormalEquity() {
        return normalEquity;
    }

    public void setNormalEquity(String normalEquity) {
        this.normalEquity = normalEquity;
    }

    public String getVipEquity() {
        return vipEquity;
    }

    public void setVipEquity(String vipEquity) {
        this.vipEquity = vipEquity;
    }
}
