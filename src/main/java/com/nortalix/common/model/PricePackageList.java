/*
 * Holds one price package as the server describes it: ids, a product name, the current and
 * original prices, an expire value and two text fields. It holds the fields of a single package
 * and has no collection of its own.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class PricePackageList implements Serializable {
    private int id;
    private String priceUuid;
    private String productName;
    /**
     * The price and originalPrice fields are floats, so a value such as 0.1 has no exact float
     * form. Display or comparison code rounds them instead of testing for exact equality.
     */
    private float price;
    private float originalPrice;
    /**
     * The expire field is a long whose unit is not fixed here, and it reads 0 when the key is
     * absent.
     */
    private long expire;
    private String remark;
    private String promotionDesc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPriceUuid() {
        return priceUuid;
    }

    public void setPriceUuid(String priceUuid) {
        this.priceUuid = priceUuid;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPromotionDesc() {
        return promotionDesc;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }

}
