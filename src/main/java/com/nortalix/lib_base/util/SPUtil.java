/*
 * Wraps one private SharedPreferences file as a static key-value store, with a long list of key
 * constants that callers pass in. put picks the typed editor method from the runtime class of the
 * value, and get picks the typed getter from the runtime class of the default, so a value must be
 * read back with a default of the same type it was written with. Every call fetches the same file
 * through BaseAppUtils.getContext(). Writes finish through the nested SharedPreferencesCompat
 * helper, which prefers apply and falls back to commit. put, get and remove pass failures to
 * BaseAppUtils.sentryMessage instead of throwing, while contains and getAll let exceptions
 * propagate.
 */
package com.nortalix.lib_base.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

/**
 * Every member is static and there is no instance state; each method looks the preferences up
 * again by FILE_NAME.
 */
public class SPUtil {

    /**
     * The constant's string value, not its Java name, is the key stored on disk, so changing a
     * value string makes previously saved data unreachable under the new key while the old entry
     * stays in the file.
     */
    public static final String ALI_APP_KEY = "ali_app_key";
    public static final String ALI_TOKEN = "ali_token";

    public static final String DEFAULT_FOLDER_ID = "default_folder_id";
    public static final String IS_FOLDER_EXPANDED = "is_folder_expended";

    public static final String DEFAULT_FUNCTION = "default_function";
    public static final String FUNCTION_LIST = "function_list";

    public static final String OSS_TOKEN = "oss_access_token";
    public static final String OSS_EXP = "oss_exp_time";
    public static final String OSS_AK = "oss_access_key";
    public static final String OSS_SK = "oss_secret_key";

    public static final String TTS_ID = "tts_id";
    public static final String TTS_SK = "tts_sk";
    public static final String TTS_SI = "tts_si";
    public static final String TTS_LANGUAGE_CODE = "tts_language_code";

    public static final String FIRST_TRANS = "first_trans";
    public static final String NEED_TRANS_KEY = "need_trans_key";
    public static final String IS_TRANS_TIME_OUT = "is_trans_timeout";

    public static final String QCLOUD_ID = "qcloud_access_id";
    public static final String QCLOUD_TOKEN = "qcloud_access_token";
    public static final String QCLOUD_EXP = "qcloud_exp_time";
    public static final String QCLOUD_START = "qcloud_start_time";
    public static final String QCLOUD_SK = "qcloud_secret_key";
    public static final String QCLOUD_BUCK_NAME = "qcloud_buck_name";
    public static final String QCLOUD_REGION = "qcloud_region";
    public static final String QCLOUD_AI_SERVER = "qcloud_ai_server";

    public static final String QCLOUD_UPGRADE_ID = "qcloud_upgrade_access_id";
    public static final String QCLOUD_UPGRADE_TOKEN = "qcloud_upgrade_access_token";
    public static final String QCLOUD_UPGRADE_EXP = "qcloud_upgrade_exp_time";
    public static final String QCLOUD_UPGRADE_START = "qcloud_upgrade_start_time";
    public static final String QCLOUD_UPGRADE_SK = "qcloud_upgrade_secret_key";
    public static final String QCLOUD_UPGRADE_BUCK_NAME = "qcloud_upgrade_buck_name";
    public static final String QCLOUD_UPGRADE_REGION = "qcloud_upgrade_region";

    public static final String TRANSTEN_ID = "transten_id";
    public static final String TRANSTEN_SK = "transten_sk";
    public static final String TRANSTEN_SI = "transten_si";

    public static final String IS_CLOUD_FULL = "userCloudFull";

    public static final String REFRESH_TOKEN = "refresh_token";


    /**
     * clear uses this exact string, trailing underscore included, as a plain key and resets it to
     * false.
     */
    public static final String ISTOP = "isTop_";

    public static final String LANGUAGE_SELECT_TSCY_FROM = "language_select_tscy_from";
    public static final String LANGUAGE_SELECT_TSCY_TO = "language_select_tscy_to";
    public static final String LANGUAGE_SELECT_SWSJ_FROM= "language_select_swsj_from";


    public static final String STORAGE = "storage";

    public static final String POINT = "point";

    public static final String USER_ID = "user_id";

    public static final String SESSIONID = "sessionId";

    /**
     * SCREEN_H, SCREEN_W and UPDATE are not declared final, so code can reassign the key string at
     * runtime, and later reads and writes then use the new name.
     */
    public static String SCREEN_H = "screen_h";

    public static String SCREEN_W = "screen_w";

    public static String UPDATE = "versionupdate";

    public static final String TOKEN = "token";

    public static final String TOKEN_EXPIRE = "token_expire";

    public static final String GUEST_MODE = "guest_mode";

    public static final String IS_COMPANY_ACCOUNT = "is_company_account";

    public static final String OVERSEA_MODE = "oversea_mode";

    public static final String COMPLETE_USERINFO_NOTIC_HAS_SHOWN = "complete_userinfo_notic_has_shown";

    public static final String IS_FIRST_TIME_RECORDING = "is_first_time_recording";

    public static final String LOGIN_ACCOUNT = "login_account";

    public static final String LOGIN_INTCODE = "login_intCode";

    public static final String HAS_NEW_VER = "has_new_ver";

    public static final String HAS_NEW_ORDER = "has_new_order";

    public static final String HAS_SET_PSD = "has_set_psd";

    public static final String ACTIVITY_PICTURE_SHOW = "activity_picture_show";

    public static final String HAS_NEW_SYS_NOTICE = "has_new_sys_notice";

    public static final String HAS_NEW_NORMAL_NOTICE = "has_new_normal_notice";


    public static final String BREAK_SAVE_AUDIO_ID = "break_save_audio_id";

    public static final String HAS_BREAK_SAVE_AUDIO = "has_break_save_audio";

    public static final String HAS_RESTART_RECORDING = "has_restart_recording";

    public static final String FIRST_OPEN_APP = "first_open_app";

    public static final String AGREE_PROTOCOL = "agree_protocol";

    public static final String MARK_STR = "mark_str";

    public static final String MEMO_CLANDER_IDS = "memo_clander_ids";

    public static final String DO_NOT_REMIND_IDS = "do_not_remind_ids";

    public static final String HIDE_TIME_IDS = "hide_time_idS";

    public static final String CONVERSATION_FIRST_TIPS = "conversation_first_tips";

    public static final String CONVERSATION_AUTO_READ_OPEN = "conversation_auto_read_open";

    public static final String V3_GUIDE_SHOW = "v3_guide_show";

    public static final String MEMO_HOME_GUIDE_SHOW = "memo_home_guide_show";

    public static final String AI_SUMMARY_GUIDE_SHOW = "ai_summary_guide_show";


    public static final String RECOM_FUNCTION_PHONE_RECORD_GUIDE_SHOW = "recon_function_phone_record_guide_show";

    public static final String RECOM_FUNCTION_CONVERSATION_GUIDE_SHOW = "recon_function_conversation_guide_show";

    public static final String MEMO_FUNCTION_RED_DOT_DONE = "memo_function_red_dot_done";

    public static final String HAS_SHOW_NEW_FUNCTION_TIP = "has_show_new_function_tip";

    public static final String DO_NOT_SHOW_DIALOG_TAGS = "do_not_show_dialog_tags";

    public static final String ACTIVITY_PICTURE_TIME = "activity_picture_show_time";


    /**
     * 绑定蓝牙耳机后，设备的地址
     */
    public static final String CONNECTED_DEVICE_ADDRESS = "connected_device_address";

    /**
     * 上次连接的设备的地址
     */
    public static final String LAST_DEVICE_ADDRESS = "last_device_address";
    /**
     * 上次连接的设备是否是BLE设备
     */
    public static final String LAST_DEVICE_IS_BLE = "last_device_is_ble";
    /**
     * 上次连接的设备的纬度
     */
    public static final String LAST_DEVICE_LAT = "last_device_lat";
    /**
     * 上次连接的设备的经度
     */
    public static final String LAST_DEVICE_LONG = "last_device_long";

    public static final String AMAP_CITY = "AmapCity";
    public static final String AMAP_AOI_NAME = "AmapAoiName";

    public static final String LAST_BLE_DEVICE_NAME = "last_ble_device_name";

    public static final String LAST_FILE_TAB_IS_CLOUD = "last_file_tab_is_cloud";

    public static final String GOIN_RECORDING_VIEW = "goinRecordingView";


    /**
     * 翻译标记
     */
    public static final String PRESELECT_LANGUAGE_TRANSLATE_FROM = "preselect_language_translate_from";
    public static final String PRESELECT_LANGUAGE_TRANSLATE_TO = "preselect_language_translate_to";
    public static final String PRESELECT_LANGUAGE_TRANSCRIBE = "preselect_language_transcribe";
    public static final String LAST_SELECTED_EQ = "lst_selected_eq";

    public static final String LEFT_FILE_TRANS_TIME = "left_file_trans_time";
    public static final String LEFT_REAL_TRANS_TIME = "left_real_trans_time";
    public static final String LEFT_EARPHONE_TIME = "left_earphone_time";
    public static final String LEFT_CURRENCY_TIME = "left_currency_trans_time";

    public static final String SHOW_SYNC_NOTICE = "show_sync_notice";


    // 存储录音的时候，耳机按键选择的语言
    public final static String PRESELECT_LANGUAGE_CONVERSATION_FROM = "preselect_language_conversation_from";
    public final static String PRESELECT_LANGUAGE_CONVERSATION_TO = "preselect_language_conversation_to";


    //耳机按键设置后，app端手动设置存储录音的时候按键选择的语言方式，主要用于悬浮窗口左右点歌切换时判断用
    public final static String PRESET_LANGUAGE_TRANSLATE_TO = "preset_language_translate_to";
    public final static String PRESET_LANGUAGE_TRANSLATE_FROM = "preset_language_translate_from";
    public final static String PRESET_LANGUAGE_TRANSCRIBE = "preset_language_transcribe";



    public final static String RECORD_FONTSIZE = "record_fontsize";

    public final static String RECORD_TEXTCOLOR = "record_textcolor";

    /**
     * 是否绑定耳机
     */
    public final static String BT_CONNECT = "bt_connect";

    public final static String BT_NAME = "bt_name";
    public final static String BT_ADDRESS = "bt_address";

    public final static String WIFI_CONNECT = "wifi_connect";

    public final static String WIFI_NAME = "wifi_ssid";
    public final static String WIFI_PWD = "wifi_pwd";

    //音频播放
    public final static String FONT_SIZE = "audio_font_size";

    //系统字体大小
    public final static String SYSTEM_FONTSIZE = "system_fontsize";

    public final static String BREAK_AUDIO_TIMEOUT = "break_audio_timeout";
    public final static String BREAK_AUDIO_TIMEOUT_TRANSLATING = "break_audio_timeout_translating";
    public final static String AUDIO_BREAK_BY_PHONE = "audio_break_by_phone";

    public final static String AUTO_DELETE_AFTER_UPLOAD = "isDeleteAfterUpload";
    public final static String AUTO_UPLOAD_WHILE_WIFI_IS_OPEN = "isAutomaticUpload";

    public final static String AI_VOICE_CHAT_WELCOME = "ai_voice_chat_welcome";
    public final static String AI_VOICE_CHAT_EXIT= "ai_voice_chat_exit";
    public final static String AI_VOICE_CHAT_VOICE_PAGE_OPEN= "ai_voice_chat_page_open";

    public final static String AI_VOICE_CHAT_VOICE_SUBTITLE= "ai_voice_chat_voice_subtitle";
    public final static String AI_VOICE_CHAT_VOICE_TYPE= "ai_voice_chat_voice_type";
    public final static String RECORD_STATE = "record_state";

    public final static String TRANSCRIBE_TYPE = "transcribe_type";

    public final static String SAVED_AUDIO_ID = "saved_audio_id";

    public final static String PODCAST_RULE_REMIND = "podcast_rule_remind";

    public final static String PODCAST_FREE_TIME_EXCEEDED = "podcast_free_time_exceeded";

    public final static String FLOATING_WINDOW_ALPHA_INDEX = "floating_window_alpha_index";

    public final static String EARPHONE_FILE_INDEX = "earphone_file_index";

    public final static String SHORTHAND_FILE_INDEX = "shorthand_file_index";

    public final static String TRANSLATE_FILE_INDEX = "translate_file_index";

    public final static String EARPHONE_BENEFIT_VIP_PICTURE_SHOW = "earphone_benefit_vip_picture_show";

    public final static String LOCAL_AI_AUDIO_ID = "local_ai_audio_id";

    public final static String EQ_CUSTOM_1 = "eq_custom_1";
    public final static String EQ_CUSTOM_2 = "eq_custom_2";
    public final static String EQ_CUSTOM_1_TITLE = "eq_custom_1_title";
    public final static String EQ_CUSTOM_2_TITLE = "eq_custom_2_title";

    public final static String AI_VOICE_CHAT_EXIT_COMMAND = "ai_voice_chat_exit_command";

    public final static String LAST_RECORDING_HAS_TRANSLATE = "last_recording_has_translate";

    public final static String SYNCED_IDS = "synced_ids";

    /**
     * 用来做记录不再提醒的udpateid
     */
    public final static String NOT_REMIND_ENOUGH_TIME_IDS = "not_remind_enough_times_id";

    /**
     * 记录已阅读的系统通知的Id
     */
    public final static String READED_SYS_NOTICE_IDS = "readed_sys_notice_ids";

    public final static String HAS_UNREAD_POP_BTM="has_unread_pop_btm";

    public final static String HAS_UNREAD_POP_BTM_IMPORT="has_unread_pop_btm_import";

    public final static String AUDIO_BREAK_BECAUSE_SPP_BREAK="audio_break_because_spp_break";

    /**
     * Name of the single preferences file that every method here opens, always with MODE_PRIVATE.
     * All keys above share this one namespace, so two constants with the same string value would
     * address the same entry.
     */
    private static final String FILE_NAME = "listenN`Talk_data";

    /**
     * 保存数据的方法，拿到数据保存数据的基本类型，然后根据类型调用不同的保存方法
     *
     * @param key
     * @param object
     */
    public static void put(String key, Object object) {
        // The whole write is wrapped so that a failing context lookup or editor call is reported
        // and swallowed, and the caller gets no signal that nothing was stored.
        try {

            SharedPreferences sp = BaseAppUtils.getContext().getSharedPreferences(FILE_NAME,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();

            // Branch order matters for the final fallback: a value matching none of the typed
            // branches is stored through toString. For example, a Double 1.5 becomes the String
            // "1.5" and must later be read with a String default.
            if (object instanceof String) {
                editor.putString(key, (String) object);
            } else if (object instanceof Integer) {
                editor.putInt(key, (Integer) object);
            } else if (object instanceof Boolean) {
                editor.putBoolean(key, (Boolean) object);
            } else if (object instanceof Float) {
                editor.putFloat(key, (Float) object);
            } else if (object instanceof Long) {
                editor.putLong(key, (Long) object);
            } else if (object instanceof Set) {
                // The cast is unchecked, so the set is expected to hold only Strings.
                editor.putStringSet(key, (Set<String>) object);
            } else if (null != object) {
                editor.putString(key, object.toString());
            }

            // Without this call the editor's changes would never reach the preferences.
            SharedPreferencesCompat.apply(editor);
        } catch (Exception e) {
            BaseAppUtils.sentryMessage(e);
        }

    }

    /**
     * 根据数据类型调用相应的方法获取值
     *
     * @param key
     * @param defaultObject
     * @return
     */
    public static Object get(String key, Object defaultObject) {
        // Starting from the default means that a null default, or one of an unsupported type such
        // as Double, is returned unchanged without reading the file.
        Object o = defaultObject;
        try {
            SharedPreferences sp = BaseAppUtils.getContext().getSharedPreferences(FILE_NAME,
                    Context.MODE_PRIVATE);
            // The getter is chosen by the default's runtime type, not by what was stored. For
            // example, clear stores TOKEN_EXPIRE as Integer 0, so get(TOKEN_EXPIRE, 0L) calls
            // getLong. That call throws ClassCastException on the stored Integer, lands in the
            // catch and returns 0L.
            if (defaultObject instanceof String) {
                o = sp.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                o = sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                o = sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                o = sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                o = sp.getLong(key, (Long) defaultObject);
            } else if (defaultObject instanceof Set) {
                // When the key is absent, the returned set is the default object itself.
                o = sp.getStringSet(key, (Set<String>) defaultObject);
            }
        } catch (Exception e) {
            BaseAppUtils.sentryMessage(e);
            // Any failure, including the type mismatch above, yields the caller's default rather
            // than an exception.
            return defaultObject;
        }
        // The result is an Object, so callers must cast it to the type of the default they passed.
        return o;
    }

    /**
     * 删除保存的数据
     *
     * @param key
     */
    public static void remove(String key) {
        try {
            SharedPreferences sp = BaseAppUtils.getContext().getSharedPreferences(FILE_NAME,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // Removing a key that is not present changes nothing but still goes through apply.
            editor.remove(key);
            SharedPreferencesCompat.apply(editor);
        } catch (Exception e) {
            BaseAppUtils.sentryMessage(e);
        }

    }

    /**
     * 重置登录相关的数据
     */
    public static void clear() {
        // Login-related keys are overwritten with empty, false or zero values rather than removed.
        // contains therefore still reports them afterwards, and get returns the written value
        // instead of the caller's default.
        SPUtil.put(USER_ID, "");
        SPUtil.put(ISTOP, false);
        SPUtil.put(TOKEN, "");
        // TOKEN_EXPIRE is written as an Integer and STORAGE as a Long, so reads need defaults of 0
        // and 0L respectively. POINT is stored as the String "0".
        SPUtil.put(TOKEN_EXPIRE, 0);
        SPUtil.put(REFRESH_TOKEN, "");
        SPUtil.put(POINT, "0");
        SPUtil.put(STORAGE, 0L);
        SPUtil.put(COMPLETE_USERINFO_NOTIC_HAS_SHOWN, false);
        SPUtil.put(AUTO_UPLOAD_WHILE_WIFI_IS_OPEN, false);
        SPUtil.put(PODCAST_FREE_TIME_EXCEEDED, false);

    }

    /**
     * Sets only GOIN_RECORDING_VIEW to true; the preferences file and the other keys are left as
     * they are.
     */
    public static void close() {
        SPUtil.put(GOIN_RECORDING_VIEW, true);
    }

    /**
     * 查询某个key 是否存在
     *
     * @param key
     * @return
     */
    public static boolean contains(String key) {

        // Unlike put, get and remove, this has no try/catch, so a failure in
        // BaseAppUtils.getContext() or getSharedPreferences reaches the caller.
        SharedPreferences sp = BaseAppUtils.getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.contains(key);

    }

    public static Map<String, ?> getAll() {

        SharedPreferences sp = BaseAppUtils.getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        // The map includes every entry in this file, including keys not declared as constants
        // here, and each value keeps the type it was written with.
        return sp.getAll();

    }


    /**
     * Sends editor writes to apply when that method can be found, and otherwise to commit.
     */
    private static class SharedPreferencesCompat {
        /**
         * Looked up once, when the nested class is first used, and then reused for every write;
         * null means the lookup failed.
         */
        private static final Method sApplyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> clz = SharedPreferences.Editor.class;
                // getMethod finds only public methods by name and parameter types, and apply takes
                // no arguments, so the empty parameter list matches it.
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
                BaseAppUtils.sentryMessage(e);
            }

            return null;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    // apply updates the in-memory preferences at once and queues the disk write
                    // without waiting, so a following get already sees the new value.
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
            }
            // Reached when the lookup returned null or invoke threw, so the edits are still
            // written. commit writes synchronously on the calling thread, and its boolean result
            // is ignored.
            editor.commit();
        }
    }
}
