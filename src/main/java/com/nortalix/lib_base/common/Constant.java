/*
 * Central store of constants for the app: key strings, int message and event codes, Bluetooth
 * command strings, build-time feature switches, and small code tables held in nested interfaces
 * and enums. Almost every member is a static final field, so other classes read them directly and
 * share no mutable state through this class. The exceptions are the TYPE_ and PAYMENT_TYPE_ ints,
 * which are not final. The only logic is getCodeMsg, which maps a server code string to its
 * ErrorCode message.
 */
package com.nortalix.lib_base.common;

public class Constant {
    /**
     * Entries 5 to 9 use custom URI schemes rather than http, so they resolve only if some
     * installed app has registered that scheme.
     */
    public static final String WEIBO_HONE_PAGE = "sinaweibo://userinfo?uid=1000000001";

    public static final String DOUYIN_HONE_PAGE = "snssdk1128://user/profile/100000000001";

    public static final String RED_BOOK_HONE_PAGE = "xhsdiscover://user/000000000000000000000001";

    public static final String PHILIPS_HONE_PAGE = "https://short.link.example/page";

    public static final String TAOBAO_STORE = "https://store.shop.example";

    /**
     * Key string; defining it once lets the code that stores a value and the code that reads it
     * use the same spelling.
     */
    public static final String NOTICE_BEAN = "notice_bean";

    /**
     * 分享title
     */
    public static final String CIRCLE_SHARE_TITLE = "这是来自小鹿声文的分享";

    public static final String CIRCLE_SHARE_TEXT = "来自小鹿声文的分享";

    public static final String QC_SCAN_RESULT = "qc_scan_result";

    /**
     * 点击间隔(防抖动)
     */
    public static final int CLICK_DELAY_TIME = 500;
    /**
     * 点击间隔(防抖动)
     */
    public static final int CLICK_DELAY_TIME_2 = 2000;

    /**
     * 60 * 1000 is folded to 60000 at compile time; it is written as a product so the factor of 60
     * stays visible.
     */
    public static final int CLICK_TIME = 60 * 1000;

    /**
     * These progress codes (1006 and 1008 to 1011) differ from one another, so a receiver can tell
     * them apart by value alone; the lowest one, 1006, is declared last.
     */
    public static final int FAKE_TRANSCIRBE_PROGRESS = 1008;

    public static final int SEPARATE_PROGRESS = 1009;

    public static final int AI_SUMMARY_PROGRESS = 1010;
    public static final int AI_CHAT_PROGRESS = 1011;
    public static final int TRANSCIRBE_PROGRESS = 1006;
    public static final String KEY_FLAG = "key_flag";

    public static final String CONNECTED_DEVICE = "connected_device";

    /**
     * Factors relative to Standard = 1: a base value of 10 scaled by Larger gives 12 and by Large
     * gives 14, so Large is the bigger of the two.
     */
    public static final float Standard = 1f;
    public static final float Large = 1.4f;
    public static final float Larger = 1.2f;

    /**
     * Two page sizes, 10 and 20; they are chosen per call site and are not linked to each other.
     */
    public static final int PAGESIZE = 10;

    public static final int PAGESIZE2 = 20;


    /**
     * Key strings; the values stored under them are not fixed by this class.
     */
    public static final String TRANSCRIBE_TYPE = "transcribeType";
    public static final String SELECT_LANG_TYPE = "selectLangType";
    public static final String LANG_FROM = "from";
    public static final String LANG_TO = "to";
    public static final String IS_FLOATING = "is_floating";
    public static final String CUR_TAB = "cur_tab";
    public static final String AUDIO_ID = "audio_id";
    public static final String AUDIO_BG = "audio_bg";
    public static final String SHOW_PRE_SET = "showPreSet";
    public static final String IS_LOCAL_AUDIO = "is_local_audio";
    public static final String LOCAL_AUDIO_NAME = "local_audio_name";
    public static final String LOCAL_AUDIO_DURATION = "local_audio_duration";
    public static final String LOCAL_AUDIO_URL = "local_audio_url";
    public static final String NEED_TRANSLATE = "needTranslate";
    /**
     * Joining "a" and "b" with it gives "a###b"; '#' is not a regex metacharacter, so
     * split(FILENAMES_SPLIT) returns both names unchanged.
     */
    public static final String FILENAMES_SPLIT = "###";   //文件分隔标识符
    public static final String AI_GENERATE_FAILED = "ai_generate_failed";

    public static final int BAR_FADE_DURATION = 500;

    /**
     * What-codes for handler messages: 2000 to 2002 form one group, 3001 to 3003 are three steps
     * of one upload, and 1001 stands apart.
     */
    public static final int HANDLER_XUNFEI_MSG = 2000;
    public static final int HANDLER_XUNFEI_SEND = 2001;
    public static final int HANDLER_XUNFEI_ERROR = 2002;
    public static final int HANDLER_NOTIFY = 1001;
    public static final int HANDLER_OSS_UPLOADING = 3001;

    public static final int HANDLER_OSS_UPLOADED = 3002;

    public static final int HANDLER_OSS_UPLOAD_FAIL = 3003;

    /**
     * Being static final, this selects one of the two Bluetooth_protocol values for the whole
     * build; switching protocols means editing this line.
     */
    public static final Bluetooth_protocol BLUETOOTH_PROTOCOL = Bluetooth_protocol.BLE;

    /**
     * The speech-to-text service of a phone recording: the app's own websocket or a vendor SDK.
     */
    public static final EnumSpeech2TextType speech2TextType = EnumSpeech2TextType.WEBSOCKET;

    /**
     * Refresh intervals, from 1000 for uploads to 5000 for the floating view; the unit is set by
     * the code that schedules them.
     */
    public static final int REFRESH_TIME_UPLOAD = 1000;

    public static final int REFRESH_TIME_TRANSFORM = 4000;

    public static final int REFRESH_TIME_SCROLL = 3000;

    public static final int REFRESH_TIME_FLOATING_VIEW = 5000;

    /**
     * State codes 1003 to 1005 sit just below TRANSCIRBE_PROGRESS (1006).
     */
    public static final int State_Upload = 1003;

    public static final int State_Sync = 1004;

    public static final int Refresh_Record_State = 1005;

    /**
     * As compile-time constant booleans, these are inlined into every class that reads them, so
     * changing one requires recompiling those classes as well as this one.
     */
    public static final boolean SwitchOversea = false;//是否切换国内或国外版本，国外版本true,国内版本false
    public static final boolean SwitchDomain = false;//是否切换域名（测试专用），测试域名版true , 默认false
    public static final String AES_KEY = "YOUR_AES_KEY_XXX";
    public static final String AES_HEAD = "wedo";

    public static final String OSS_TOKEN_KEY = "YOUR_OSS_KEY_XXX";

    public static final String VOLCANO_TOKEN_KEY = "YOUR_VOLC_KEY_XX";

    /**
     * Same factor in int and boxed Long form. An int seconds value times timeMultiple overflows
     * above 2,147,483 seconds, while multiplying by timeMultipleL unboxes to long and does not
     * overflow there.
     */
    public static final int timeMultiple = 1000;
    public static final Long timeMultipleL = 1000L;
    public static final boolean toLoadVideosFromAudioDir = true;//从本地录音目录【不是视频文件夹】解析出视频文件来
    public static final boolean showAudioTrack = false;//是否显示波形图
    /**
     * Like the switches around it, a compile-time constant; code under a false branch is fixed off
     * for the whole build.
     */
    public static final boolean LockScreenIsOpen = false;
    public static final boolean isTimestampAuthClosed = true; //隐藏时间戳认证
    public static final boolean FloatingViewShowWhileAppVersion0 = false;//声文版本时展示悬浮球

    public static final boolean CanChangeSpeaker = true; //是否可以切换录音方式
    public static final boolean CanChangeAudioSource = true; //是否可以更改音源

    // 蓝牙指令：cmdd 为下行，cmdu 为上行
    public static final String CmdDownAI = "cmddAI";
    /**
     * Every downlink string starts with CmdDownHead ("cmdd"), including CmdError and CmdQuerySys.
     * Most add a two-character suffix, as in "cmdd" + "05" for the battery level.
     */
    public static final String CmdDownActiveEnd = "cmdd25";
    public static final String CmdDownActiveStart = "cmdd24";
    public static final String CmdDownBatteryLevel = "cmdd05";
    public static final String CmdDownBreakRecord = "cmdd35";
    public static final String CmdDownCalling = "cmdd03";
    public static final String CmdDownCallingE = "cmdde3";
    public static final String CmdDownCallingF = "cmddf3";
    public static final String CmdDownEarphoneVersion = "cmdd06";
    public static final String CmdDownEndCall = "cmdd02";
    /**
     * startsWith(CmdDownHead) separates downlink strings from uplink ones: "cmdd" and "cmdu"
     * differ in their fourth character.
     */
    public static final String CmdDownHead = "cmdd";
    public static final String CmdDownHeartbeat = "cmdd00";
    public static final String CmdDownLeftEnd = "cmdd09";
    public static final String CmdDownLeftStart = "cmdd07";
    public static final String CmdDownNoCall = "cmdd04";
    public static final String CmdDownQueryTime = "cmdd31";
    public static final String CmdDownRequestMode = "cmdd21";
    public static final String CmdDownRightEnd = "cmdd10";
    public static final String CmdDownRightStart = "cmdd08";
    public static final String CmdDownStartCall = "cmdd01";
    public static final String CmdDownStartCallE = "cmdde1";
    public static final String CmdDownSwitchFun = "cmdd34";
    public static final String CmdDownSwitchSpeed = "cmdd32";
    public static final String CmdDownStartCallF = "cmddf1";
    /**
     * Shares the downlink prefix even though its name lacks CmdDown.
     */
    public static final String CmdError = "cmdd99";
    public static final String CmdQuerySys = "cmdd26";
    public static final String CmdUpAutoFinishRecording = "cmdu33";
    public static final String CmdUpBatteryLevel = "cmdu05";
    public static final String CmdUpCallState = "cmdu04";
    public static final String CmdUpChangeEQ = "cmduEQ";
    /**
     * Unlike most entries this ends in '-', so equals matches only a string that stops at the
     * dash; a longer string such as "cmdu31-x" matches only through startsWith.
     */
    public static final String CmdUpCurrentTime = "cmdu31-";
    public static final String CmdUpDyEffects = "cmdu14";
    public static final String CmdUpEarphoneVersion = "cmdu06";
    public static final String CmdUpEnd = "cmdu03";
    public static final String CmdUpEnterActive = "cmdu24";
    public static final String CmdUpEnterSwitch = "cmdu09";
    public static final String CmdUpExitActive = "cmdu25";
    public static final String CmdUpExitSwitch = "cmdu10";
    public static final String CmdUpGyEffects = "cmdu17";
    /**
     * Every uplink constant below, including CmdupLeft, starts with this prefix.
     */
    public static final String CmdUpHead = "cmdu";
    public static final String CmdUpHeartbeat = "cmdu00";
    public static final String CmdUpHjMode = "cmdu20";
    public static final String CmdUpJhEffects = "cmdu13";
    public static final String CmdUpJzMode = "cmdu19";
    public static final String CmdUpPause = "cmdu02";
    public static final String CmdUpPlaySEnd = "cmdu12";
    /**
     * CmdUpPlaySound and CmdUpStopSound share "cmdu27-" and differ only in the final 1 or 0, so a
     * startsWith("cmdu27-") check alone cannot tell them apart.
     */
    public static final String CmdUpPlaySound = "cmdu27-1";
    public static final String CmdUpPlaysstart = "cmdu11";
    public static final String CmdUpPtMode = "cmdu18";
    public static final String CmdUpQjEffects = "cmdu16";
    /**
     * Same number 26 as the downlink CmdQuerySys "cmdd26", but with a longer suffix.
     */
    public static final String CmdUpQuerySys = "cmdu26-android";
    public static final String CmdUpQzEffects = "cmdu15";
    public static final String CmdUpReadyClean = "cmdud1";
    public static final String CmdUpReadyDown = "cmduf1";
    public static final String CmdUpReadyToPhoneRecord = "cmdug1";
    public static final String CmdUpReadyUp = "cmdue1";
    public static final String CmdUpRequestMode = "cmdu21";
    public static final String CmdUpRight = "cmdu08";
    public static final String CmdUpStart = "cmdu01";
    public static final String CmdUpStopSound = "cmdu27-0";
    /**
     * Pair with the next line: "cmdu34-1" and "cmdu34-0" differ only in their last character; the
     * downlink counterpart is CmdDownSwitchFun "cmdd34".
     */
    public static final String CmdUpSwitchFunAiChat = "cmdu34-1";
    public static final String CmdUpSwitchFunConversation = "cmdu34-0";
    public static final String CmdUpSwitchSpeed = "cmdu32-";
    public static final String CmdUpTranslateData = "cmdu30-";
    public static final String CmdupLeft = "cmdu07";

    /**
     * Scans ErrorCode.values() in declaration order and returns the message of the first entry
     * whose code equals the argument. When codes repeat, the first declared wins: "3005" yields
     * Not_VIP_IMG_MAX's message and "7002" yields AI_SUMMARY_LENGTH_LIMIT's. An unknown code, or
     * null (equals(null) is false), falls through to "".
     */
    public static String getCodeMsg(String code) {
        for (ErrorCode errorCode : ErrorCode.values()) {
            if (errorCode.getCode().equals(code)) {
                return errorCode.getMsg();
            }
        }
        return "";
    }

    /**
     * Tags of the hosts that AndroidKTX's http helpers resolve a relative path against; an
     * unregistered tag uses the global base URL.
     */
    public interface HttpHostTag {
        /**
         * The tag string itself is the lookup key, so its value must match the name under which
         * the host is registered.
         */
        String PayService = "PayService";
    }

    /**
     * Codes 1 to 9, each distinct within this interface.
     */
    public interface PAGE_CHANGED {
        int WEBVIEW_LOADED = 1;
        int WEBVIEW_LOADING = 2;
        int WEBVIEW_CLICK = 3;
        int WEBVIEW_START = 4;
        int RESET_PHONE_OR_EMAIL = 5;
        int BackFromCityPicker = 6;
        int GPS_STATUS_CHANGED = 7;
        int BackFromTimestamp = 8;
        int BackFromChildAccountPicker = 9;
    }

    public static final String OFFICAL_HOME_ADRESS = "https://home.vendor.example";

    /**
     * A broadcast action string; senders and receivers must use exactly this value for delivery to
     * match.
     */
    public static final String ACTION_RECORDING = "com.nortalix.jvc.broadcast.MY_BROADCAST";


    /**
     * SMS purpose codes 1 to 7, one per flow, each distinct.
     */
    public interface SmsType {
        int VerifyCodeLogin = 1;
        int changePsd = 2;
        int changePhone = 3;
        int bingPhone = 4;
        int logOff = 5;
        int changeEmail = 6;
        int bindEmail = 7;

    }

    public static final String BENEFIT_DEVICE_I3 = "i3";

    /**
     * The build picks one of these through speech2TextType above.
     */
    public enum EnumSpeech2TextType {
        WEBSOCKET,
        TENCENT,
        XUNFEI,
        QUAVADOR,
    }

    /**
     * Four stream layouts; a single enum value names the whole layout.
     */
    public enum AudioStreamType {
        SINGLE_MIX,
        NORMAL,
        LEFT,
        RIGHT,
    }

    /**
     * Plain int codes rather than an enum, grouped by topic in blocks that are not numbered in
     * order.
     */
    public interface EVENT {
        int DEVICE_CONNECTED = 1;
        int DEVICE_DISCONNECT = 2;
        int DEVICE_CONNECTING = 3;
        int RECORD_START = 4;
        int RECORD_ING = 5;
        int RECORD_PAUSE = 6;
        int RECORD_STOP = 7;
        int RECORD_SAVE = 8;
        int BLUETOOTH_STATE_ON = 9;
        int BLUETOOTH_STATE_OFF = 10;

        /**
         * Codes 11 to 13 continue the count of the block above, which ends at 10.
         */
        int AUDIO_SYNC_ING = 11;
        int AUDIO_SYNC_END = 12;
        int RECORD_EDIT = 13;

        int STORAGE_LESS = 62;
        int RECORD_DELETE = 62;

        int POINT_LESS = 63;
        int PONG = 67;

        int UPLOAD_PROGRESS = 14;
        int UPDATE_USERINFO = 15;
        int POPUP_TOUCH = 16;
        int PAY_SUCCESS_WECHAT = 17;
        int PAY_SUCCESS = 18;
        /***
         * 弹出窗监听是否被触摸到
         */
        int POPUP_AUDIO_TXT_TOUCH = 19;
        /***
         * 时间戳购买成功
         */
        int TIMESTAMP_PAY_SUCCESS = 20;

        /**
         * Codes 21 to 37 run consecutively, except that no member here uses 32.
         */
        int PLAY_BT_RECORD = 21;
        int PAUSE_BT_RECORD = 22;
        int READY_TO_START_RECORD = 23;
        int ACTION_DISCOVERY_STARTED = 24;
        int ACTION_FOUND = 25;
        int ACTION_DISCOVERY_FINISHED = 26;
        int ACK_DEVICE_INFO = 27;
        int ACK_RECORD_LIST = 28;
        int ACK_RECORD_PLAY = 29;
        int ACK_RECORD_PAUSE = 30;
        int ACK_RECORD_START_OR_STOP = 31;
        int ACK_RTC = 33;
        int ACK_RECORD_DELETE = 34;
        int ACK_RECORD_UPLOAD = 35;
        int ACK_USE_HISTORY = 36;
        int ACK_VOICE = 37;
        /*蓝牙连接初始化*/
        int ACTION_CONNECTION_STATE_CHANGED_A2DP_CONNECTED = 37; //（A2DP驱动）
        /**
         * Codes 37 to 39 cover connected, disconnected and connecting.
         */
        int ACTION_CONNECTION_STATE_CHANGED_A2DP_DISCONNECTED = 38;//A2DP驱动）
        int ACTION_CONNECTION_STATE_CHANGED_A2DP_CONNECTING = 39;//（A2DP驱动）
        int SPP_CONNECTED = 40;

        /**
         * wifi连接结果
         */
        int WIFI_CONNECT_RESULT = 41;
        int RECORD_ING_TRANSLATE = 42;

        /*蓝牙连接初始化结束*/

        int WS_CONNECT_ERROR = 73;
        int TRANS_STATE_CHANGE = 74;

        int REFRESH_RECORDINFO_REMOVE = 75;

        int REAL_TIME_TRANS_TIME_OUT = 76;

        /**
         * Codes 66 to 77 are spread across this part of the interface rather than listed in order.
         */
        int RECORDING_BREAK_BY_PHONE = 71;

        int BREAK_BY_PHONE_AND_SAVE = 72;

        int HAS_BREAK_AUDIO_BY_CHECK = 77;

        int RECORD_SAVE_CANCEL = 77;

        int RECORD_PAUSE_ANSWER_PHONE = 66;


        int STATE_MACHINE_STATEGO_ERROR = 68;

        int TO_REFRESH_MEMO_LIST = 69;

        int TO_REFRESH_MEMO_LIST_AFTER_DELETE = 70;

        /**
         * Codes 48 to 55 are used here except 53; REFRESH_RECORD_LIST_SUCCESS sits among them with
         * the far higher value 1009.
         */
        int REFRESH_RECORD_TIME = 48;
        int REFRESH_USER_INFO = 49;
        int REFRESH_RECORD_LIST = 50;
        int REFRESH_RECORD_LIST_SUCCESS=1009;
        int ACK_DEVICE_CONNECT_STATE = 51;
        int ACK_THIRD_CONNECT_STATE = 52;
        int ACK_RECORD_STOP_ING = 55;
        int ACK_RECORD_STOP = 54;

        //网络重新连接
        int NETWORK_RECONNECT = 46;
        //网络断开连接
        int NETWORK_DISCONNECT = 47;
        //连接同步服务异常
        int CONNECT_SERVICE_ERROR = 59;

        /**
         * 检查自动同步是否开启
         */
        int CHECK_AUTO_SYNC = 1001;

        /**
         * 打开自动同步
         */
        int OPEN_AUTO_SYNC = 1002;

        /**
         * 文件夹列表刷新
         */
        int REFRESH_FOLDER_LIST = 1003;

        /**
         * 清除文件总结状态
         */
        int CLEAR_FILE_SUMMARY_STATUS = 1102;

        /**
         * 刷新文件状态
         */
        int REFRESH_FILE_SUMMARY_STATUS = 1004;

        /**
         * BLE ＆ SPP
         * 设备断开连接
         */
        int BLUETOOTH_DEVICE_DISCONNECTED = 108;

        /**
         * Most codes above 1000 fall into two ranges: 1001 to 1008 and 1101 to 1112.
         */
        int REFRESH_FUNCTION_LIST = 1006;

        int REFRESH_MENU_VISIBLE = 1007;

        int REFRESH_MENU_FOLDER_LIST = 1008;

        /**
         * 其他录音笔正在录音
         */
        int OTHER_DEVICE_IS_RECORDING = 1104;


        /**
         * The values in this block are declared out of numeric order: 1106, 1105, 1110, 1109,
         * 1107, 1111, 1112, 1108, 1103, 1101.
         */
        int SAVE_LOCAL_RECORDING=1106;

        int START_AI_VOICE_CHAT=1105;

        /**
         * 设备切换功能
          */
        int DEVICE_SWITCH_FUNCTION=1110;

        /**
         * 启动悬浮球录音
         */
        int START_FLOAT_RECORD= 1109;

        int POP_CONVERT_CODE=1107;

        /**
         * 更换倍速
         */
        int DEVICE_SWITCH_SPEED=1111;

        /**
         * 断连录音
         */
        int DEVICE_BREAK_RECORD=1112;

        int POP_CONVERT_DEVICE_CONNECTED=1108;

        /**
         * 准备就绪
         */
        int WHISPER_READY=1103;

        int AI_BACKGROUND_POSITION_TO=1101;

        /*** 蓝牙连接成功*/
        int BLE_CONNECTED = 100;
        /*** 蓝牙连接断开*/
        int BLE_DISCONNECTED = 101;
        /*** 设备电量*/
        int BLE_DEVICE_POWER = 102;
        /*** 心跳*/
        int BLE_HEART_BEAT = 103;
        /*** 通话结束*/
        int BLE_PHONE_CALL_END = 104;
        /*** 设备当前版本*/
        int BLE_DEVICE_VERSION = 105;
        /*** 蓝牙断开连接并自动连接中（即将触发自动重连了）*/
        int BLE_BROKEN_AND_TRY_RECONNECT = 106;
        /*** 蓝牙设备连接*/
        int BLUETOOTH_DEVICE_CONNECTED = 107;

        /*** 音频录制成功*/
        int AUDIO_RECORD_SUCCESS = 110;
        /*** 音频导入成功*/
        int AUDIO_IMPORT_SUCCESS = 109;

        /*** 左耳机触发开始录音*/
        int BLE_EARPHONE_START_RECORD_LEFT = 111;
        /*** 左耳机触发结束录音*/
        int BLE_EARPHONE_END_RECORD_LEFT = 112;
        /*** 右耳机触发开始录音*/
        int BLE_EARPHONE_START_RECORD_RIGHT = 113;
        /*** 右耳机触发结束录音*/
        int BLE_EARPHONE_END_RECORD_RIGHT = 114;
        /*** 耳机音效*/
        int BLE_EARPHONE_EFFECT = 115;

        /**
         * 设备激活成功
         */
        int BLE_DEVICE_ACTIVE_SUCCESS = 1005;

        /*** 电话空闲*/
        int PHONE_CALL_IDLE = 116;
        /**
         * With PHONE_CALL_IDLE (116) and AUDIO_MEMO_SUCCESS (117), these fill 116 to 119.
         */
        int IS_ON_PHONE_STATE = 118;
        int NOT_ON_PHONE_STATE = 119;
        /**
         * 录音备注
         */
        int AUDIO_MEMO_SUCCESS = 117;

    }

    /***
     * 接口返回的错误码
     */
    public interface SOCKET_CODE {
        /*** 子账号已被删除*/
        int CHILD_ACCOUNT_IS_DELETED = 30010;
        /*** 登录异常*/
        int LOGIN_ABNORMAL = 406;
        /*** 账号已在其他终端登录*/
        int LOGIN_ALREADY = 407;

        /*** 连接第三方数据成功*/
        int CONNECT_THIRD_SUCCESS = 1;
        /*** 连接第三方数据异常*/
        int CONNECT_THIRD_ABNORMAL = 14;
        /*** 断开连接第三方数据*/
        int DISCONNECT_THIRD = 15;

    }

    /**
     * Values rise in step order from WELCOME (0) to GUIDE_FINISH (6).
     */
    public interface OperateGuideState {
        int WELCOME = 0;
        int DRAG = 1;
        int DRAG_FINISH = 2;
        int MARK = 3;
        int MARK_DIALOG = 4;
        int MARK_FINISH = 5;
        int GUIDE_FINISH = 6;
    }


    /**
     * Only has to differ from the other request codes handled by the same receiver.
     */
    public static final int REQUEST_CODE_QC_SCAN = 1004;

    /*    录音控制状态 0-没有任何操作
     1-正在录音状态，
     2-暂停录音状态
     3-结束录音状态
 */
    public interface RecordState {
        int IDLE = 0;
        int RECORDING = 1;
        int PAUSE = 2;
        int STOP = 3;
    }


    /**
     * Eight consecutive codes from 0 to 7.
     */
    public interface SelectLangType {
        int REALTIME_TRANS = 0;
        int AFTER_TRANS = 1;
        int CONVERSATION = 2;
        int EARPHONE_UP = 3;
        int EARPHONE_DOWN = 4;
        int EARPHONE_TRANSLATE = 5;
        int EARPHONE_TRANS = 6;
        int AFTER_TRANSLATE = 7;
    }

    /**
     * Codes 0 to 3 have plain names; every code from 101 to 107 has a name starting with EARPHONE.
     */
    public interface TranscribeType {
        int RECORD = 0;
        int SHORTHAND = 1;
        int TRANSLATE = 2;
        int DOUBLE_TRANSLATE = 3;
        int EARPHONE_TRANS_BOTH = 101;
        int EARPHONE_TRANS_UP = 102;
        int EARPHONE_TRANS_DOWN = 103;
        int EARPHONE_TRANSLATE_BOTH = 104;
        int EARPHONE_TRANSLATE_UP = 105;
        int EARPHONE_TRANSLATE_DOWN = 106;
        int EARPHONE_TRANSLATE_WITH_TTS = 107;

    }

    /**
     * The value used by the build is fixed by BLUETOOTH_PROTOCOL above.
     */
    public enum Bluetooth_protocol {
        SPP, BLE
    }

    public static final String PACKEGNAME = "com.nortalix.jvc";

    /**
     * One-character separator used when joining or splitting strings.
     */
    public static final String DIVIDER = "-";

    /**
     * Not final, unlike most fields here: these are read at run time rather than inlined, and any
     * class can reassign them.
     */
    public static int TYPE_AUDIO = 0;
    public static int TYPE_USER_AVATAR = 1;
    public static int TYPE_COMPANY_AVATAR = 2;
    public static int TYPE_MEMO = 3;
    public static int TYPE_AUDIO_IMG = 4;
    public static int TYPE_LOG = 5;

    //支付类型
    public static int PAYMENT_TYPE_WX = 5;
    /**
     * Not final either; together with PAYMENT_TYPE_WX (5), it distinguishes the two payment types
     * by value.
     */
    public static int PAYMENT_TYPE_ALI = 9;


    /**
     * Pairs a server code string with a user-facing message; getCodeMsg searches it in declaration
     * order.
     */
    public enum ErrorCode {

        /**
         * The only entry whose code is "0".
         */
        SUCCESS("0", "操作成功"),
        FAIL1("500", "服务异常，请稍后再试"),
        FAIL2("404", "服务异常，请稍后再试"),
        ILLEGAL_REQUEST("1002", "服务异常，请稍后再试"),
        UN_LOGIN("2001", "请登录后再继续操作"),
        TICKET_INVALID("2002", "会话失效，请重新登录！"),
        JWT_SIGNATURE_ERROR("2003", "用户校验失败，请重新登录！"),
        JWT_EXPIRE_ERROR("2004", "登录有效期已过，请重新登录！"),
        TransError("3307", "转写错误"),
        TransError1("3309", "获取进度异常"),
        TransError2("3205", "文件过大"),
        TransTimeOut("3308", "当前转写服务繁忙，请5分钟后再试。"),
        INSUFFICIENT_CLOUD_SPACE("3501", "云空间不足"),

        AI_SUMMARY_LIMIT("7001", "本篇生成次数已达上限"),

        AI_SUMMARY_LENGTH_LIMIT("7002", "文本内容过长，暂仅支持小于2万字摘要"),

        Not_VIP_IMG_MAX("3005", "普通用户最多可插入5张图片"),
        VIP_IMG_MAX("3005", "VIP用户最多可插入30张图片"),

        AI_SUMMARY_TOO_LONG("7002", "原文字数超限，暂不支持AI摘要"),
        AI_SUMMARY_NOT_EXIST("7003", "ai摘要不存在"),
        AI_SUMMARY_TOO_SHORT("7006", "原文字数过少，暂不支持AI摘要"),


        AI_MISSION_BUSY("7004", "有AI任务正在处理中，请完成后再试"),
        AI_SEPARATE_LIMIT("7005", "本篇分离次数已达上限"),
        UN_VALID_CODE("8101", "权益码无效"),
        UN_VALID_SN_CODE("8102", "SN码无效"),
        WRONG_VERIFY_CODE("2013", "验证码错误"),
        FILE_ALREADY_SYNCED("3901", "文件已经同步"),

        TOKEN_AND_REFRESH_TOKEN_EXPIRE("2029", "会话失效，请重新登录！"), //AccessToken和refreshToken失效;
        ;


        /**
         * Public and not final, so code outside the enum can overwrite an entry's code or message,
         * and getCodeMsg would then see the new value.
         */
        public String code, msg;

        /**
         * Stores both strings unchanged; a null argument is not checked here.
         */
        ErrorCode(String code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        /**
         * Returns the field as stored; getCodeMsg calls equals on this result.
         */
        public String getCode() {
            return code;
        }

        /**
         * Returns the message that getCodeMsg hands back on a match.
         */
        public String getMsg() {
            return msg;
        }
    }
}
