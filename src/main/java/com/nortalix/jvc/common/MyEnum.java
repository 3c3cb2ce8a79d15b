/*
 * Groups integer-coded enums for device, user, recording, language, meeting, upload, filter, sort,
 * summary-template and playback states, so other code can store or send a plain int and map it
 * back. Most constants carry a public type field set once in the constructor. Two static helpers
 * turn an int back into an Audio_Upload_State or AUDIO_FILTER constant by scanning values(). The
 * summary-template enum instead pairs an id with Android string and colour resource ids, and
 * Language_Type pairs its code with a language tag.
 */
package com.nortalix.jvc.common;

import com.nortalix.common.R;

public class MyEnum {

    public static void main(String[] args) {
        // Prints the code of JUST_RECORD, which is 0, so the output is "type:0".
        System.out.println("type:" + Transcribe_Type.JUST_RECORD.type);
    }

    /**
     * 设备在线状态
     */
    public enum Device_OnlineStatus{
        Online(1),
        Offline(0);
        public int type;
        Device_OnlineStatus(int type){
            this.type = type;
        }
    }

    public enum APP_VERSION {
        PHONE(0),
        HD(1);
        public int type;
        APP_VERSION(int type){
            this.type = type;
        }
    }

    /**
     * 用户身份枚举
     */
    public enum User_Identity{
        personal(1),
        Enterprise_Administrator(2),
        Enterprise_Subaccount(3);
        public int type;
        User_Identity(int type){
            this.type = type;
        }
    }

    /**
     * 录音音频数据处理类型
     */
    public enum Transcribe_Type{
        JUST_RECORD(0),
        SWSJ(1),
        TSCY(2);
        public int type;
        Transcribe_Type(int type){
            this.type = type;
        }
    }

    /**
     * 设备录音状态枚举
     */
    public enum Device_RecordStatus{
        No_Record(0),
        Recording(1);
        public int type;
        Device_RecordStatus(int type){
            this.type = type;
        }
    }

    /**
     * 软件录音状态枚举
     */
    public enum Software_RecordStatus{
        No_Record(0),
        Recording(1),
        Record_Pause(2),
        Record_Stop(3);
        public int type;
        Software_RecordStatus(int type){
            this.type = type;
        }
    }

    /**
     * 语言类型：简体中文  英文  日文  繁体中文
     */
    public enum Language_Type{
        /**
         * Codes run 0 to 3 in declaration order, and each name is a language tag, with separate
         * tags for simplified (zh-Hans) and traditional (zh-Hant) Chinese script.
         */
        ZH(0,"zh-Hans"),
        EN(1,"en"),
        JP(2,"ja"),
        ZH_Hant(3,"zh-Hant");

        public int type;
        /**
         * getName() returns this tag, while the built-in name() still returns the constant's
         * identifier, so for ZH they give "zh-Hans" and "ZH" respectively.
         */
        public String name;
        Language_Type(int type, String name){
            this.type = type;
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 会议类型：本地会议，远程会议
     */
    public enum Meeting_Type{
        LOCAL(0),
        FAR(1);
        public int type;
        Meeting_Type(int type){
            this.type = type;
        }
    }

    /**
     * 音频上传状态枚举
     */
    public enum Audio_Upload_State {
        /**
         * Codes 0 to 8 are all distinct, so the lookup below can match at most one constant per
         * value.
         */
        NONE(0),
        UPLOADING(1),
        SYNC2CLOUD(2),
        SYNC2CLOUD_SUCCESS(3),
        SYNC2CLOUD_FAIL(4),
        SYNC2PHONE(5),
        SYNC2PHONE_SUCCESS(6),
        SYNC2PHONE_FAIL(7),
        WAITING(8);
        public int type;
        Audio_Upload_State(int type){
            this.type = type;
        }
    }

    /**
     * 根据type值获取上传音频枚举数据，找不到时返回null
     */
    public static MyEnum.Audio_Upload_State getAudioUploadStateByValue(int value) {
        // Linear scan over every constant that returns the first whose code equals value: 3 gives
        // SYNC2CLOUD_SUCCESS, while 9 or -1 fall through to null, which callers must check.
        for (MyEnum.Audio_Upload_State category : MyEnum.Audio_Upload_State.values()) {
            if (category.type==value) {
                return category;
            }
        }
        return null;
    }

    /**
     * 音频列表筛选
     */
    public enum AUDIO_FILTER{
        /**
         * Codes start at 1, not 0, so passing 0 to getAudioFilterByValue yields null.
         */
        All(1),
        SYNC(2),
        DIS_SYNC(3),
        TRANSCRIBE(4),
        DIS_TRANSCRIBE(5),
        AUTH(6),
        DIS_AUTH(7);

        public int type;
        AUDIO_FILTER(int type){
            this.type = type;
        }
    }


    /**
     * 根据type值获取音频列表筛选枚举数据，找不到时返回null
     */
    public static MyEnum.AUDIO_FILTER getAudioFilterByValue(int type) {
        // Same scan as the upload-state lookup: 4 returns TRANSCRIBE, 8 returns null.
        for (AUDIO_FILTER category : MyEnum.AUDIO_FILTER.values()) {
            if (category.type==type) {
                return category;
            }
        }
        return null;
    }

    /**
     * 音频列表排序
     */
    public enum AUDIO_SORT{
        CREATETIME(1),
        DURATION(2),
        LEVEL(3);

        public int type;
        AUDIO_SORT(int type){
            this.type = type;
        }
    }

    /**
     * 会议纪要模板类型
     */
    public enum CONFERENCE_SUMMARY_TEMP{
        /**
         * The second and third arguments are resource ids from the common module's R, not text or
         * colour values, so they must be resolved through Android resources before display.
         */
        TEMP_CONTENT(2, R.string.record_conference_summary_type_1, R.color.conferencesummary_underline_content),
        TEMP_CONCLUSION(3, R.string.record_conference_summary_type_2, R.color.conferencesummary_underline_conclusion),
        TEMP_PENDING(4, R.string.record_conference_summary_type_3, R.color.conferencesummary_underline_pending),
        TEMP_OTHER(5, R.string.record_conference_summary_type_4, R.color.conferencesummary_underline_other);

        public int tempId;
        public int tempName;
        public int color_2;
        CONFERENCE_SUMMARY_TEMP(int tempId, int tempName, int color){
            this.tempId = tempId;
            this.tempName = tempName;
            this.color_2 = color;
        }
    }

    /**
     * 音频播放状态
     */
    public enum AUDIO_PLAY_STATUS {
        /**
         * Each constant pairs a code with a Chinese description of the state.
         */
        IDLE(0, "未播放或已结束"),
        PLAYING(1,"播放中"),
        PAUSED(2, "暂停中");

        private Integer code;
        private String msg;

        private AUDIO_PLAY_STATUS(Integer code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

}
