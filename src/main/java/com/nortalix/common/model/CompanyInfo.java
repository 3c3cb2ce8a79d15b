/*
 * Holds one company's profile as text plus an int id, with no logic. Each getter returns its
 * stored field unchanged; unset strings read null and the id reads 0.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class CompanyInfo implements Serializable {
    private int id;
    private String company;
    /**
     * image stores whatever string it is given; nothing here resolves or checks it.
     */
    private String image;
    private String dutyparagraph;
    private String contactsphone;
    private String region;
    private String detailedaddress;
    /**
     * point, totalstorage and usedstorage are kept as strings, so callers must parse any numbers
     * in them; this class does no parsing and no check that used stays below total.
     */
    private String point;
    private String totalstorage;
    private String usedstorage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDutyparagraph() {
        return dutyparagraph;
    }

    public void setDutyparagraph(String dutyparagraph) {
        this.dutyparagraph = dutyparagraph;
    }

    public String getContactsphone() {
        return contactsphone;
    }

    public void setContactsphone(String contactsphone) {
        this.contactsphone = contactsphone;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDetailedaddress() {
        return detailedaddress;
    }

    public void setDetailedaddress(String detailedaddress) {
        this.detailedaddress = detailedaddress;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getTotalstorage() {
        return totalstorage;
    }

    public void setTotalstorage(String totalstorage) {
        this.totalstorage = totalstorage;
    }

    public String getUsedstorage() {
        return usedstorage;
    }

    public void setUsedstorage(String usedstorage) {
        this.usedstorage = usedstorage;
    }
}
