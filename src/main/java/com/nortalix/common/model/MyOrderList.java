/*
 * Holds an order list as the server returns it: a total count and a list of OrderDetail records.
 * It has no logic of its own. A JSON mapper or a caller fills it through the setters and reads it
 * through the getters, so renaming a field or an accessor can change which key it binds to.
 */
package com.nortalix.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class MyOrderList implements Serializable {
    /**
     * The total is stored apart from records, so it can differ from records.size(). It reads 0
     * until it is set.
     */
    private int total;
    /**
     * This stays null until setRecords is called. The setter keeps the caller's list reference, so
     * later changes to that list show through the bean.
     */
    private List<OrderDetail> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<OrderDetail> getRecords() {
        return records;
    }

    public void setRecords(List<OrderDetail> records) {
        this.records = records;
    }

    /**
     * Holds one order row. It is static nested, so it can be created without an outer MyOrderList
     * instance, which a deserializer needs for nested types.
     */
    public static class OrderDetail implements Serializable {
        private String payOrderNo;
        private String orderName;
        /**
         * The amount and payStatus fields are boxed, so a missing key leaves them null rather than
         * 0. Callers must check them before unboxing.
         */
        private Double amount;
        private Integer payStatus;
        /**
         * The paymentType and category fields are primitives and read 0 when their key is absent,
         * so a real 0 can't be told apart from a missing value.
         */
        private int paymentType;
        private int category;
        private String createdAt;
        private String expiredTime;

        public String getPayOrderNo() {
            return payOrderNo;
        }

        public void setPayOrderNo(String payOrderNo) {
            this.payOrderNo = payOrderNo;
        }

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public Integer getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(Integer payStatus) {
            this.payStatus = payStatus;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getExpiredTime() {
            return expiredTime;
        }

        public void setExpiredTime(String expiredTime) {
            this.expiredTime = expiredTime;
        }

    }

}
