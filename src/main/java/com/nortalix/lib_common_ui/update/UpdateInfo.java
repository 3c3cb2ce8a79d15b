/*
 * Holds an update description that Gson fills from either of two JSON shapes: camelCase keys
 * (apkUrl, versionLog, newVersion, mustVersion) or lowercase keys (newversion, apkfileurl,
 * newversionlog, mustversion). Four getters merge these pairs. Each returns the lowercase-key
 * field unless BaseStringUtil.isStringEmpty reports it empty, and then returns its camelCase
 * partner. The class is Serializable.
 */
package com.nortalix.lib_common_ui.update;

import com.google.gson.annotations.SerializedName;
import com.nortalix.lib_base.util.BaseStringUtil;

import java.io.Serializable;

public class UpdateInfo implements Serializable {

    @SerializedName("apkUrl")
    String apkUrl;

    @SerializedName("versionLog")
    String versionLog;

    @SerializedName("newVersion")
    String newVersion;

    @SerializedName("mustVersion")
    String mustVersion;

    /**
     * ID and appType have no fallback; a missing key leaves the int at 0.
     */
    @SerializedName("id")
    int ID;

    /**
     * Preferred over newVersion by getAppvername. For example, JSON with only "newVersion":"2.1"
     * leaves this unset, so getAppvername returns "2.1".
     */
    @SerializedName("newversion")
    String appvername; // 版本号

    @SerializedName("apkfileurl")
    String appPath; // 下载路径

    @SerializedName("newversionlog")
    String versionMark; // 更新描述

    @SerializedName("apktype")
    int appType;

    /**
     * Differs from the mustVersion key only by case. Gson maps each name to its own field, so a
     * payload can fill either one.
     */
    @SerializedName("mustversion")
    String mustversion; // 最小版本号

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getVersionLog() {
        return versionLog;
    }

    public void setVersionLog(String versionLog) {
        this.versionLog = versionLog;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getMustVersion() {
        return mustVersion;
    }

    public void setMustVersion(String mustVersion) {
        this.mustVersion = mustVersion;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getAppvername() {
        return BaseStringUtil.isStringEmpty(appvername)?getNewVersion():appvername;
    }

    public void setAppvername(String appvername) {
        this.appvername = appvername;
    }

    /**
     * Both dialogs pass this to the download call. If apkfileurl is empty, apkUrl is returned as
     * is, even when that is empty too.
     */
    public String getAppPath() {
        return BaseStringUtil.isStringEmpty(appPath)?getApkUrl():appPath;
    }

    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }

    public String getVersionMark() {
        return BaseStringUtil.isStringEmpty(versionMark)?getVersionLog():versionMark;
    }

    public void setVersionMark(String versionMark) {
        this.versionMark = versionMark;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    /**
     * Both dialogs hand this to isConstraint to decide whether the close icon appears.
     */
    public String getMustversion() {
        return BaseStringUtil.isStringEmpty(mustversion)?getMustVersion():mustversion;
    }

    public void setMustversion(String mustversion) {
        this.mustversion = mustversion;
    }

}
