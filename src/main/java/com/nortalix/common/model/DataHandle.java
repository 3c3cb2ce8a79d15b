/*
 * Keeps one shared instance whose fields callers read and write through getters and setters. The
 * server result getters hold no state and read through to BaseDataHandle on each call. The guest,
 * VIP and cloud space checks compute their answers from the stored token, userInfo and leftSpaceKb
 * instead of keeping flags of their own. clear() is the one place that resets several fields at
 * once.
 */
package com.nortalix.common.model;

import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.util.SPUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide state held in memory for the process: the signed-in user, the earphone connection and
 * recording state, the file being recorded and played, and the last pay result. The server's last
 * error (code and message) stays in lib_base's BaseDataHandle, which this reads through.
 */
public class DataHandle {

    /**
     * Created when the class loads, so getIns never returns null and every caller shares this one
     * object.
     */
    private static final DataHandle ins = new DataHandle();

    public static DataHandle getIns() {
        return ins;
    }

    private UserInfo userInfo;
    private boolean hasConnectedSpp;
    private boolean hasConnectedBle;
    private boolean isBleDevice;
    /**
     * 设备上报的录音状态：0 未录音，1 录音中
     */
    private int deviceRecordState;
    /**
     * 设备在线状态：0 离线，1 在线
     */
    private int deviceOnlineOrOffline;
    /**
     * 设备上报的音频帧长度为 401 字节（新固件）
     */
    private boolean length401;
    private DeviceInfo deviceInfo;
    private DeviceMsgBean benefitDevice;
    /**
     * Starts at "IDLE" and clear() puts it back; any other status string comes only from
     * setWxPayStatus.
     */
    private String wxPayStatus = "IDLE";
    private IWXAPI wxapi;
    private int curTransType;
    /**
     * Starts true; clear() leaves it as it is, so signing out does not reset it.
     */
    private boolean transcribeWsCanClosed = true;
    private int fileId;
    /**
     * Starts empty rather than null, and clear() resets it to empty as well.
     */
    private String fileName = "";
    /**
     * Four zero bytes until replaced. setStopTime keeps the caller's array itself and getStopTime
     * hands out that same array, so writing into it changes the stored value; clear() does not
     * reset it.
     */
    private byte[] stopTime = new byte[]{0, 0, 0, 0};
    private boolean onPhoneState;
    private boolean rtcDone;
    private boolean recordFileDeleteSuccess;
    /**
     * 剩余云空间（KB），-1 表示未知
     */
    private long leftSpaceKb = -1;
    /**
     * clear() swaps in a new list here, so a list obtained earlier from getAudioListBeans keeps
     * its old items and is no longer the stored one.
     */
    private List<AudioListBean> audioListBeans = new ArrayList<>();
    /**
     * Final and never replaced: clear() empties it in place, so every reference obtained from
     * getBtRecordList is this same list and sees it emptied.
     */
    private final List<AudioInfo> btRecordList = new ArrayList<>();
    private List<Integer> ttsLanguageList = new ArrayList<>();
    private List<TagColorBean> tagColorBeanList = new ArrayList<>();
    private TranslateConfigBean translateConfigBean;
    /**
     * 设备上正在播放的文件：文件名、起始秒数、是否在播
     */
    private String audioInfoPlayingName;
    private String audioInfoPlayingStartTime;
    private boolean audioInfoPlaying;

    // ---- server result of the last request (kept by lib_base) ----

    public String getMsg() {
        // Holds no copy; each call reads BaseDataHandle, so the result follows whatever lib_base
        // last recorded.
        return BaseDataHandle.getIns().getMsg();
    }

    public String getNewCode() {
        return BaseDataHandle.getIns().getNewCode();
    }

    public int getCode() {
        return BaseDataHandle.getIns().getCode();
    }

    // ---- user ----

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 未登录（没有 token）即游客模式
     */
    public boolean isGuestMode() {
        // The stored value is cast to String; when it comes back null or empty, the user counts as
        // a guest.
        String token = (String) SPUtil.get("token", "");
        return token == null || token.isEmpty();
    }

    public boolean isVip() {
        // With no userInfo, before sign-in or after clear(), every VIP check here returns false.
        return userInfo != null && userInfo.isVip();
    }

    public boolean isVipOrHeadsetVip() {
        return userInfo != null && (userInfo.isVip() || userInfo.isHeadsetVip());
    }

    /**
     * 会员已到期但仍有订阅权益
     */
    public boolean isSubscriptVip() {
        return userInfo != null && userInfo.isExistSubscriptionActive();
    }

    public void refreshLeftSpaceKb(long leftSpaceKb) {
        this.leftSpaceKb = leftSpaceKb;
    }

    /**
     * A file is too large when the remaining cloud space is known and smaller than the file.
     */
    public boolean isFileTooLarge(String path) {
        // A negative leftSpaceKb means unknown, both at start and after clear(), so no file counts
        // as too large until refreshLeftSpaceKb stores a real value.
        if (leftSpaceKb < 0 || path == null) {
            return false;
        }
        File file = new File(path);
        // Integer division rounds the size down to whole KB before comparing: with leftSpaceKb
        // 100, a 103,000-byte file gives 100 and is not too large, while 103,424 bytes gives 101
        // and is. A missing file returns false.
        return file.exists() && file.length() / 1024 > leftSpaceKb;
    }

    // ---- earphone ----

    public boolean hasConnectedBluetooth() {
        return hasConnectedSpp || hasConnectedBle;
    }

    public void setHasConnectedSpp(boolean hasConnectedSpp) {
        this.hasConnectedSpp = hasConnectedSpp;
    }

    public void setHasConnectedBle(boolean hasConnectedBle) {
        this.hasConnectedBle = hasConnectedBle;
    }

    public void setBleDevice(boolean bleDevice) {
        isBleDevice = bleDevice;
    }

    public boolean isBleDevice() {
        return isBleDevice;
    }

    public int getDeviceRecordState() {
        return deviceRecordState;
    }

    public void setDeviceRecordState(int deviceRecordState) {
        this.deviceRecordState = deviceRecordState;
    }

    public int getDeviceOnlineOrOffline() {
        return deviceOnlineOrOffline;
    }

    public void setDeviceOnlineOrOffline(int deviceOnlineOrOffline) {
        this.deviceOnlineOrOffline = deviceOnlineOrOffline;
    }

    public boolean isLength401() {
        return length401;
    }

    public void setLength401(boolean length401) {
        this.length401 = length401;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public DeviceMsgBean getBenefitDevice() {
        return benefitDevice;
    }

    public void setBenefitDevice(DeviceMsgBean benefitDevice) {
        this.benefitDevice = benefitDevice;
    }

    public List<AudioInfo> getBtRecordList() {
        return btRecordList;
    }

    public boolean isRecordFileDeleteSuccess() {
        return recordFileDeleteSuccess;
    }

    public void setRecordFileDeleteSuccess(boolean recordFileDeleteSuccess) {
        this.recordFileDeleteSuccess = recordFileDeleteSuccess;
    }

    /**
     * Sets name, start and playing state together; setAudioInfoPlayingNull undoes all three, and
     * clear() calls it.
     */
    public void setAudioInfoPlaying(String fileName, String startTime, boolean isPlaying) {
        this.audioInfoPlayingName = fileName;
        this.audioInfoPlayingStartTime = startTime;
        this.audioInfoPlaying = isPlaying;
    }

    public void setAudioInfoPlayingStartTime(int startTime) {
        // Updates only the start, which is held as a decimal string: 95 is stored as "95".
        this.audioInfoPlayingStartTime = String.valueOf(startTime);
    }

    public void setAudioInfoPlayingNull() {
        this.audioInfoPlayingName = null;
        this.audioInfoPlayingStartTime = null;
        this.audioInfoPlaying = false;
    }

    public byte[] getStopTime() {
        return stopTime;
    }

    public void setStopTime(byte[] stopTime) {
        this.stopTime = stopTime;
    }

    // ---- recording and transcription ----

    public int getCurTransType() {
        return curTransType;
    }

    public void setCurTransType(int curTransType) {
        this.curTransType = curTransType;
    }

    public boolean isTranscribeWsCanClosed() {
        return transcribeWsCanClosed;
    }

    public void setTranscribeWsCanClosed(boolean transcribeWsCanClosed) {
        this.transcribeWsCanClosed = transcribeWsCanClosed;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isOnPhoneState() {
        return onPhoneState;
    }

    public void setOnPhoneState(boolean onPhoneState) {
        this.onPhoneState = onPhoneState;
    }

    public boolean isRtcDone() {
        return rtcDone;
    }

    public void setRtcDone(boolean rtcDone) {
        this.rtcDone = rtcDone;
    }

    public List<AudioListBean> getAudioListBeans() {
        return audioListBeans;
    }

    public void setAudioListBeans(List<AudioListBean> audioListBeans) {
        this.audioListBeans = audioListBeans;
    }

    public List<Integer> getTtsLanguageList() {
        return ttsLanguageList;
    }

    public void setTtsLanguageList(List<Integer> ttsLanguageList) {
        this.ttsLanguageList = ttsLanguageList;
    }

    public void setTagColorBeanList(List<TagColorBean> tagColorBeanList) {
        this.tagColorBeanList = tagColorBeanList;
    }

    public void setTranslateConfigBean(TranslateConfigBean translateConfigBean) {
        this.translateConfigBean = translateConfigBean;
    }

    // ---- pay ----

    public String getWxPayStatus() {
        return wxPayStatus;
    }

    public void setWxPayStatus(String wxPayStatus) {
        this.wxPayStatus = wxPayStatus;
    }

    public IWXAPI getWxapi() {
        return wxapi;
    }

    public void setWxapi(IWXAPI wxapi) {
        this.wxapi = wxapi;
    }

    /**
     * 退出登录时清空与用户相关的状态
     */
    public void clear() {
        // Resets only user-linked state; the earphone links, device state and info, wxapi,
        // stopTime, the transcription flags and the TTS, tag colour and translate settings all
        // keep their values across sign-out.
        userInfo = null;
        benefitDevice = null;
        fileId = 0;
        fileName = "";
        curTransType = 0;
        leftSpaceKb = -1;
        wxPayStatus = "IDLE";
        audioListBeans = new ArrayList<>();
        // Cleared in place because the field is final, unlike audioListBeans on the line above.
        btRecordList.clear();
        setAudioInfoPlayingNull();
    }
}
