/*
 * User profile that Gson maps to JSON, with SerializedName giving uuid, avatar, usedStorage,
 * totalStorage and intcode keys to fields named differently. Most string getters turn null into an
 * empty string, but getInvitationCode, getVipExpire and getHeadsetVipExpire return null as stored.
 * isCloudFull combines the two VIP flags with the storage strings. toString prints the profile and
 * identity fields but none of the VIP, upload or invitation ones.
 */
package com.nortalix.common.model;

import com.google.gson.annotations.SerializedName;
import com.nortalix.lib_base.util.BaseStringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfo implements Serializable {
    @SerializedName("uuid")
    private String user_id;
    @SerializedName("avatar")
    private String img; // 头像
    private String nickname; // 昵称
    private String birthday; // 生日
    private int gender; // 性别
    private String point; // 积分余额
    /**
     * Kept as text, like totalstorage; within this class it becomes a number only in isCloudFull,
     * through BaseStringUtil.usedStorage.
     */
    @SerializedName("usedStorage")
    private String usedstorage; // 已用容量
    @SerializedName("totalStorage")
    private String totalstorage; // 总容量
    private String phone; // 手机
    private String email; // 邮箱
    @SerializedName("intcode")
    private String intCode; // 国际码
    private String invitationCode; // 邀请码
    private int invitationType; // 邀请来源
    int isPerfect;
    /**
     * Starts empty; setIdentityEntities stores whatever reference it gets, null included, and the
     * getter hands back that same list, so edits through it change this object.
     */
    List<Identity> identityEntities = new ArrayList<>();

    /**
     * For an object built through the implicit no-argument constructor, this starts at 1 and
     * isDeleteAfterUpload at 0, and both keep those values whenever the JSON lacks their keys.
     */
    private int isAutomaticUpload = 1;
    private int isDeleteAfterUpload = 0;

    private int vipLevel;//会员等级
    /**
     * vip and headsetVip are the only flags isCloudFull reads; vipLevel and
     * existSubscriptionActive play no part there.
     */
    private boolean vip;


    private boolean headsetVip;//耳机是否是vip
    private String headsetVipExpire;//耳机会员到期日期

    private boolean existSubscriptionActive;//是否存在到期后还有权益的会员 true 是

    private String vipExpire;//会员到期日


    @Override
    public String toString() {
        return "UserInfo{" +
                "user_id=" + user_id +
                ", img='" + img + '\'' +
                ", nickname='" + nickname + '\'' +
                ", birthday='" + birthday + '\'' +
                ", gender=" + gender +
                ", point='" + point + '\'' +
                ", usedstorage='" + usedstorage + '\'' +
                ", totalstorage='" + totalstorage + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", intCode='" + intCode + '\'' +
                ", isPerfect=" + isPerfect +
                ", identityEntities=" + identityEntities +
                '}';
    }

    public boolean isExistSubscriptionActive() {
        return existSubscriptionActive;
    }

    public void setExistSubscriptionActive(boolean existSubscriptionActive) {
        this.existSubscriptionActive = existSubscriptionActive;
    }

    public String getHeadsetVipExpire() {
        return headsetVipExpire;
    }

    public void setHeadsetVipExpire(String headsetVipExpire) {
        this.headsetVipExpire = headsetVipExpire;
    }

    public boolean isHeadsetVip() {
        return headsetVip;
    }

    public void setHeadsetVip(boolean headsetVip) {
        this.headsetVip = headsetVip;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getVipExpire() {
        return vipExpire;
    }

    public void setVipExpire(String vipExpire) {
        this.vipExpire = vipExpire;
    }

    public int getIsAutomaticUpload() {
        return isAutomaticUpload;
    }

    public void setIsAutomaticUpload(int isAutomaticUpload) {
        this.isAutomaticUpload = isAutomaticUpload;
    }

    public int getIsDeleteAfterUpload() {
        return isDeleteAfterUpload;
    }

    public void setIsDeleteAfterUpload(int isDeleteAfterUpload) {
        this.isDeleteAfterUpload = isDeleteAfterUpload;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getIsPerfect() {
        return isPerfect;
    }

    public void setIsPerfect(int isPerfect) {
        this.isPerfect = isPerfect;
    }

    /**
     * Returns an empty string for a null code so callers can use string methods without a null
     * check; the setter still stores null as given.
     */
    public String getIntCode() {
        return intCode == null ? "" : intCode;
    }

    public void setIntCode(String intCode) {
        this.intCode = intCode;
    }

    public String getUser_id() {
        return user_id == null ? "" : user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPoint() {
        return point == null ? "" : point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getUsedstorage() {
        return usedstorage == null ? "" : usedstorage;
    }

    public void setUsedstorage(String usedstorage) {
        this.usedstorage = usedstorage;
    }

    public String getTotalstorage() {
        return totalstorage == null ? "" : totalstorage;
    }

    public void setTotalstorage(String totalstorage) {
        this.totalstorage = totalstorage;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<Identity> getIdentityEntities() {
        return identityEntities;
    }

    public void setIdentityEntities(List<Identity> identityEntities) {
        this.identityEntities = identityEntities;
    }

    /**
     * 该账户是否没有会员 && 云空间已用满
     */
    public boolean isCloudFull() {
        // Either VIP flag makes the result false, and because && short-circuits, the storage
        // strings are then not parsed at all.
        boolean b = !(isHeadsetVip() || isVip());
        // Passes the raw fields, not the null-to-empty getters, and allows one unit of slack: if
        // used parses to 99 and total to 100, 99 >= 100 - 1 holds and the account counts as full,
        // while 98 would not.
        return b && BaseStringUtil.usedStorage(usedstorage) >= BaseStringUtil.usedStorage(totalstorage) - 1L;
    }
}
