/*
 * Groups the string ids id, identity, enterpriseid, adminid and userid with company and user name
 * and image strings, a phone string, an int pointauthority and a pinYinHeadChar string, plus two
 * boolean flags. No constructor is declared and no accessor transforms its value, so each field
 * reads null, 0 or false until set. Each getter returns exactly what was stored.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class Identity implements Serializable {
    /**
     * id, enterpriseid, adminid and userid are separate strings, and nothing here ties one to
     * another or checks that they differ.
     */
    private String id;
    private String identity;
    private String enterpriseid;
    private String adminid;
    private String userid;
    private String company;
    private String companyimage;
    private String nickname;
    private String usernickname;
    private String userimage;
    private String phone;
    /**
     * A primitive int, so an absent value reads 0 instead of null.
     */
    private int pointauthority;
    /**
     * Stored as given; nothing in this class derives it from nickname or any other field.
     */
    private String pinYinHeadChar;
    /**
     * The field is isSelect, but its accessors are isSelect() and setSelect(), so JavaBeans
     * introspection names the property select while field-based mapping uses isSelect.
     */
    private boolean isSelect;
    private boolean ivDelShow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getEnterpriseid() {
        return enterpriseid;
    }

    public void setEnterpriseid(String enterpriseid) {
        this.enterpriseid = enterpriseid;
    }

    public String getAdminid() {
        return adminid;
    }

    public void setAdminid(String adminid) {
        this.adminid = adminid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyimage() {
        return companyimage;
    }

    public void setCompanyimage(String companyimage) {
        this.companyimage = companyimage;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsernickname() {
        return usernickname;
    }

    public void setUsernickname(String usernickname) {
        this.usernickname = usernickname;
    }

    public String getUserimage() {
        return userimage;
    }

    public void setUserimage(String userimage) {
        this.userimage = userimage;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPointauthority() {
        return pointauthority;
    }

    public void setPointauthority(int pointauthority) {
        this.pointauthority = pointauthority;
    }

    public String getPinYinHeadChar() {
        return pinYinHeadChar;
    }

    public void setPinYinHeadChar(String pinYinHeadChar) {
        this.pinYinHeadChar = pinYinHeadChar;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The parameter shadows the field, which is why the assignment needs this.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isIvDelShow() {
        return ivDelShow;
    }

    public void setIvDelShow(boolean ivDelShow) {
        this.ivDelShow = ivDelShow;
    }
}
