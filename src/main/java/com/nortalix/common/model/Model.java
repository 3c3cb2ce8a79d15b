/*
 * Plain data holder pairing an id, image URLs, a single URL, sign and psw strings and a file time,
 * with getters and setters that store and return values unchanged.
 */
package com.nortalix.common.model;

import java.util.ArrayList;
import java.util.List;

public class Model {
    long filetime;
    private int id;
    /**
     * Starts as an empty list, so getImageurl returns a non-null list until setImageurl is handed
     * null; the setter keeps the caller's own list reference.
     */
    List<String> imageurl = new ArrayList<>();
    private String psw; // 密码
    private String sign;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getImageurl() {
        return imageurl;
    }

    public void setImageurl(List<String> imageurl) {
        this.imageurl = imageurl;
    }

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public long getFiletime() {
        return filetime;
    }

    public void setFiletime(long filetime) {
        this.filetime = filetime;
    }

    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
}
