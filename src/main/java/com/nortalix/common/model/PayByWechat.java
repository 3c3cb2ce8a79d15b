/*
 * Pairs an order_sn string with a WxPayModel kept in the field named sign; both stay null until
 * their setters run.
 */
package com.nortalix.common.model;

public class PayByWechat {

    String order_sn;
    WxPayModel sign;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public WxPayModel getSign() {
        return sign;
    }

    public void setSign(WxPayModel sign) {
        this.sign = sign;
    }
}
