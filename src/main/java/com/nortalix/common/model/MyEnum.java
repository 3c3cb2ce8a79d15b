/*
 * Groups fixed value sets as nested enums, most pairing each constant with int codes in public
 * final fields. The static lookups scan values() in declaration order. All but getEarphone return
 * the first match, so a new constant reusing an existing code is never found by them. Device names
 * map to models by case-insensitive prefix, and the DEVICE_MODEL feature checks all resolve the
 * model through getEarphone first.
 */
package com.nortalix.common.model;

import com.nortalix.common.R;

/**
 * The app's enumerations: languages, transcription types and states, upload states, folders,
 * function menus and earphone models. Lookups by number return a fallback (or null where the
 * callers check for it) instead of throwing.
 */
public class MyEnum {

    /**
     * 音频播放状态
     */
    public enum AUDIO_PLAY_STATUS {
        /**
         * Carries no code of its own, so only ordinal() tells the states apart (0, 1, 2 in this
         * order), and inserting a constant would shift those values.
         */
        IDLE,
        PLAYING,
        PAUSED
    }

    /**
     * 音频上传状态
     */
    public enum AUDIO_UPLOAD_STATE {
        /**
         * Codes are not contiguous: 5 to 7 are unused and WAITING is 8 while its ordinal is 5, so
         * type and ordinal cannot stand in for each other.
         */
        NONE(0),
        UPLOADING(1),
        SYNC2CLOUD(2),
        SYNC2CLOUD_SUCCESS(3),
        SYNC2CLOUD_FAIL(4),
        WAITING(8);
        public final int type;

        AUDIO_UPLOAD_STATE(int type) {
            this.type = type;
        }
    }

    /**
     * 文件状态：回收站
     */
    public enum Audio_File_STATE {
        NORMAL(0),
        RECYCLE_BIN(1);
        public final int type;

        Audio_File_STATE(int type) {
            this.type = type;
        }
    }

    /**
     * 转写状态，与本地数据库 transStatus 同值
     */
    public enum TRANS_STATE {
        /**
         * Each type equals its ordinal, but no lookup by code is declared, so turning a stored
         * number back into a constant needs a scan of values().
         */
        NOT_TRANS(0),
        TRANSCRIBED(1),
        ON_TRANS(2),
        TRANS_FAIL(3);
        public final int type;

        TRANS_STATE(int type) {
            this.type = type;
        }
    }

    /**
     * 实时转写模块状态
     */
    public enum TRANS_MODEL_STATUS {
        NOT_START(0),
        TRANSCRIBING(1);
        public final int type;

        TRANS_MODEL_STATUS(int type) {
            this.type = type;
        }
    }

    /**
     * 录音转写类型。1/2 手机速记/翻译；101-103 耳机转写（双向/上行/下行），104-106 对应的翻译，107 带播报的翻译
     */
    public enum TRANSCRIBE_TYPE {
        /**
         * Each earphone translate code is the matching transcription code plus 3: 101 gives 104,
         * 102 gives 105, and 103 gives 106. 107 has no transcription partner.
         */
        SHORTHAND(1),
        TRANSLATE(2),
        EARPHONE_TRANS_BOTH(101),
        EARPHONE_TRANS_UP(102),
        EARPHONE_TRANS_DOWN(103),
        EARPHONE_TRANSLATE_BOTH(104),
        EARPHONE_TRANSLATE_UP(105),
        EARPHONE_TRANSLATE_DOWN(106),
        EARPHONE_TRANSLATE_WITH_TTS(107);
        public final int type;

        TRANSCRIBE_TYPE(int type) {
            this.type = type;
        }
    }

    /**
     * 播报引擎
     */
    public enum TTS_ENGINE_TYPE {
        ALI(0),
        TENCENT(1);
        public final int type;

        TTS_ENGINE_TYPE(int type) {
            this.type = type;
        }
    }

    /**
     * 上传失败原因
     */
    public enum UPLOAD_ERROR_TYPE {
        /**
         * Codes run 1 to 5, one above each ordinal. No lookup by code is declared, so a number
         * outside 1 to 5 has no constant.
         */
        OSS_UPLOAD_ERROR(1),
        FILE_NOT_EXIST(2),
        CLOUD_STORAGE_FULL(3),
        SYNC_FILE_ERROR(4),
        OTHER_ERROR(5);
        public final int type;

        UPLOAD_ERROR_TYPE(int type) {
            this.type = type;
        }
    }

    /**
     * 固定文件夹。用户新建的文件夹 id 大于 4. The ids are those the record list and the server
     * use (RecordListCloudFragment.switchCurTagId, Api.getCloudRecordList sends 1, the star, as a tag).
     */
    public enum NEW_FOLDER_TYPE {
        /**
         * Declaration order differs from id order: ids run 0, 4, 3, 1, 2. Code needing the folder
         * id must read id, not ordinal; for example, LOCAL has ordinal 1 but id 4.
         */
        ALL(0, "All files"),
        LOCAL(4, "On this phone"),
        CLOUD(3, "In the cloud"),
        ASTERISK(1, "Starred"),
        RECYCLE_BIN(2, "Recycle bin");
        public final int id;
        /**
         * A fixed English literal, not a string resource, so it does not follow the device
         * language.
         */
        public final String title;

        NEW_FOLDER_TYPE(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    /**
     * 首页功能菜单。1-5 是可自选的功能
     */
    public enum FUNCTION_MENU {
        /**
         * Each type is ordinal plus one (1 to 9). getFunction still matches on type, so lookups
         * keep working if constants are reordered.
         */
        FUNCTION_MEMO(1, R.string.function_memo, R.drawable.ic_function_memo),
        FUNCTION_RECORD(2, R.string.function_record, R.drawable.ic_function_record),
        FUNCTION_IMPORT(3, R.string.function_import, R.drawable.ic_function_import),
        FUNCTION_CONVERSATION(4, R.string.function_conversation, R.drawable.ic_function_conversation),
        FUNCTION_ADD_DEVICE(5, R.string.function_add_device, R.drawable.ic_function_add_device),
        FUNCTION_DOWN_TRANS(6, R.string.function_down_trans, R.drawable.ic_function_down_trans),
        FUNCTION_AI_VOICE_CHAT(7, R.string.function_ai_voice_chat, R.drawable.ic_function_ai_voice_chat),
        FUNCTION_TOOLS(8, R.string.function_tools, R.drawable.ic_function_tools),
        FUNCTION_CUSTOM(9, R.string.function_custom, R.drawable.ic_function_custom);
        public final int type;
        public final int titleRes;
        public final int imgRes;

        FUNCTION_MENU(int type, int titleRes, int imgRes) {
            this.type = type;
            this.titleRes = titleRes;
            this.imgRes = imgRes;
        }

        /**
         * null for a type that no menu has
         */
        public static FUNCTION_MENU getFunction(int type) {
            // A linear scan over the nine constants, so a type such as 0 or 10 reaches the null
            // return and callers must check for it.
            for (FUNCTION_MENU menu : values()) {
                if (menu.type == type) {
                    return menu;
                }
            }
            return null;
        }
    }

    /**
     * 转写/翻译语言。0-16 在线语言；100 以上为离线（本地）语言，type 为在线语言加 100，alias 相同
     */
    public enum TRANSLATE_LANGUAGE {
        /**
         * Arguments are type, alias, desc, speaker, isAli and supportSeparate. supportSeparate is
         * true only for ZH and EN. isAli is true for NONE, ZH, EN, YUE, ZHTW and both offline
         * entries. Many constants share EN's speaker value, so speaker does not identify a
         * language.
         */
        NONE(-1, "", "None", "", true, false),
        ZH(0, "zh", "Chinese", "101001", true, true),
        EN(1, "en", "English", "101050", true, true),
        JA(2, "ja", "Japanese", "101055", false, false),
        KO(3, "ko", "Korean", "101056", false, false),
        YUE(4, "yue", "Cantonese", "101019", true, false),
        FR(5, "fr", "French", "101050", false, false),
        DE(6, "de", "German", "101050", false, false),
        ES(7, "es", "Spanish", "101050", false, false),
        RU(8, "ru", "Russian", "101050", false, false),
        IT(9, "it", "Italian", "101050", false, false),
        PT(10, "pt", "Portuguese", "101050", false, false),
        TH(11, "th", "Thai", "101050", false, false),
        VI(12, "vi", "Vietnamese", "101050", false, false),
        ID(13, "id", "Indonesian", "101050", false, false),
        MS(14, "ms", "Malay", "101050", false, false),
        AR(15, "ar", "Arabic", "101050", false, false),
        ZHTW(16, "zh-TW", "Chinese (Traditional)", "101001", true, false),
        /**
         * Each offline type is the online type plus 100: ZH 0 gives 100 and EN 1 gives 101. The
         * alias repeats the online one, so getTypeByAlias("zh") returns 0, not 100.
         */
        ZH_LOCAL(100, "zh", "Chinese (offline)", "101001", true, false),
        EN_LOCAL(101, "en", "English (offline)", "101050", true, false);

        public final int type;
        public final String alias;
        public final String desc;
        /**
         * 播报音色编号
         */
        public final String speaker;
        public final boolean isAli;
        public final boolean supportSeparate;

        TRANSLATE_LANGUAGE(int type, String alias, String desc, String speaker, boolean isAli, boolean supportSeparate) {
            this.type = type;
            this.alias = alias;
            this.desc = desc;
            this.speaker = speaker;
            this.isAli = isAli;
            this.supportSeparate = supportSeparate;
        }

        /**
         * NONE for a type that no language has
         */
        public static TRANSLATE_LANGUAGE getLanguage(int type) {
            // An unknown type such as 50 returns NONE instead of null, so the result always has
            // fields to read, with type -1.
            for (TRANSLATE_LANGUAGE language : values()) {
                if (language.type == type) {
                    return language;
                }
            }
            return NONE;
        }

        /**
         * The type of the first (online) language with this alias, so an offline language maps to
         * its online one. NONE's type when nothing matches.
         */
        public static int getTypeByAlias(String alias) {
            for (TRANSLATE_LANGUAGE language : values()) {
                // Matching is exact and case-sensitive: "en" gives 1, but "EN" or "zh-tw" gives
                // -1. ZH comes before ZH_LOCAL in declaration order, so the online type wins. A
                // null alias matches nothing and returns -1.
                if (language != NONE && language.alias.equals(alias)) {
                    return language.type;
                }
            }
            return NONE.type;
        }
    }

    /**
     * 耳机型号。type 0 是飞利浦耳机；recomFunctionType 是连上后推荐的功能（FUNCTION_MENU 的 type，-1 不推荐）
     */
    public enum DEVICE_MODEL {
        /**
         * recomFunctionType 2 and 4 are the FUNCTION_MENU types of FUNCTION_RECORD and
         * FUNCTION_CONVERSATION. -1 matches no menu, so getFunction(-1) returns null.
         * supportSppRecord is true only for AI801S and AIVOX_R7.
         */
        OTHER(-1, "", "Earphone", R.drawable.ic_device_earphone, R.drawable.ic_device_active, -1, false),
        TAT5599(0, "TAT5599", "Philips TAT5599", R.drawable.ic_device_earphone, R.drawable.ic_device_active, -1, false),
        AI801S(1, "AI801S", "AI801S translation earphone", R.drawable.ic_device_earphone, R.drawable.ic_device_active, 2, true),
        T2403(2, "T2403", "T2403 earphone", R.drawable.ic_device_earphone, R.drawable.ic_device_active, 2, false),
        AIVOX_R7(3, "AIVOX R7", "AIVOX R7 recorder", R.drawable.ic_device_recorder, R.drawable.ic_device_active, 2, true),
        AIVOX_T3(4, "AIVOX T3", "AIVOX T3 earphone", R.drawable.ic_device_earphone, R.drawable.ic_device_active, 4, false),
        AI_T6(5, "AI-T6", "AI-T6 earphone", R.drawable.ic_device_earphone, R.drawable.ic_device_active, 4, false),
        AI_T63(6, "AI-T63", "AI-T63 earphone", R.drawable.ic_device_earphone, R.drawable.ic_device_active, 4, false),
        F10(7, "F10", "F10 earphone", R.drawable.ic_device_earphone, R.drawable.ic_device_active, 2, false),
        GE8(8, "GE8", "GE8 earphone", R.drawable.ic_device_earphone, R.drawable.ic_device_active, 4, false);

        public final int type;
        /**
         * A public field separate from Enum.name(): model.name is the prefix matched against
         * device names ("AI-T6"), while name() gives the constant ("AI_T6").
         */
        public final String name;
        public final String desc;
        public final int iconRes;
        public final int activeRes;
        public final int recomFunctionType;
        public final boolean supportSppRecord;

        DEVICE_MODEL(int type, String name, String desc, int iconRes, int activeRes, int recomFunctionType, boolean supportSppRecord) {
            this.type = type;
            this.name = name;
            this.desc = desc;
            this.iconRes = iconRes;
            this.activeRes = activeRes;
            this.recomFunctionType = recomFunctionType;
            this.supportSppRecord = supportSppRecord;
        }

        /**
         * The model whose name the bluetooth name starts with (the longest such name, so "AI-T63"
         * is not taken for "AI-T6"); OTHER for an unknown or empty name.
         */
        public static DEVICE_MODEL getEarphone(String deviceName) {
            // Starts at OTHER, so a name with no matching prefix falls through to it. A match
            // replaces found only when its prefix is longer than the current one.
            DEVICE_MODEL found = OTHER;
            if (deviceName != null && !deviceName.isEmpty()) {
                for (DEVICE_MODEL model : values()) {
                    // Both sides are upper-cased, so "ai-t63 pro" starts with both "AI-T6" and
                    // "AI-T63". The length test keeps AI_T63 (6 characters) over AI_T6 (5),
                    // whatever their declaration order.
                    if (model != OTHER && deviceName.toUpperCase().startsWith(model.name.toUpperCase())
                            && model.name.length() > found.name.length()) {
                        found = model;
                    }
                }
            }
            return found;
        }

        /**
         * 支持 AI 语音对话的耳机
         */
        public static boolean isAiVoiceChat(String deviceName) {
            // Goes through getEarphone, so the same prefix and longest-match rules apply. For
            // example, "GE8 Pro" resolves to GE8 and returns true.
            DEVICE_MODEL model = getEarphone(deviceName);
            return model == AI_T6 || model == AI_T63 || model == GE8;
        }

        /**
         * 杰理方案的耳机
         */
        public static boolean isJieLiDevice(String deviceName) {
            DEVICE_MODEL model = getEarphone(deviceName);
            return model == AIVOX_T3 || model == F10;
        }

        /**
         * 支持翻译并播报的耳机
         */
        public static boolean isSupportTranslateWithTts(String deviceName) {
            // True for any name starting with "AI801S" or "AIVOX R7", in any case.
            DEVICE_MODEL model = getEarphone(deviceName);
            return model == AI801S || model == AIVOX_R7;
        }
    }

    /**
     * BLE 连接的设备型号
     */
    public enum BLE_DEVICE_MODEL {
        /**
         * These names repeat those of DEVICE_MODEL.AI801S and AIVOX_R7, the two models whose
         * supportSppRecord is true.
         */
        AI801S("AI801S"),
        AIVOX_R7("AIVOX R7");
        public final String name;

        BLE_DEVICE_MODEL(String name) {
            this.name = name;
        }

        /**
         * The BLE model a scanned name belongs to, or null for a device that is not ours.
         */
        public static BLE_DEVICE_MODEL getBleDevice(String deviceName) {
            if (deviceName != null) {
                for (BLE_DEVICE_MODEL model : values()) {
                    // Returns the first prefix match in declaration order, with no longest-match
                    // step as in getEarphone. Upper-casing both sides makes "aivox r7 mini" match
                    // AIVOX_R7, and a null or unmatched name returns null.
                    if (deviceName.toUpperCase().startsWith(model.name.toUpperCase())) {
                        return model;
                    }
                }
            }
            return null;
        }
    }

    /**
     * 耳机音效。index 是音效标签的位置（NORMAL 不在标签里），value 是耳机回报的数值，code 接在 "cmdu" 后发给耳机
     */
    public enum DEVICE_EFFECT {
        /**
         * For every constant, index is value minus 1 and code is "22-" followed by value. NORMAL's
         * index of -1 keeps it off the tabs, since tab positions start at 0.
         */
        NORMAL(-1, 0, "22-0"),
        BASS(0, 1, "22-1"),
        CLARITY(1, 2, "22-2"),
        STRONG(2, 3, "22-3"),
        HIGH(3, 4, "22-4");
        public final int index;
        public final int value;
        public final String code;

        DEVICE_EFFECT(int index, int value, String code) {
            this.index = index;
            this.value = value;
            this.code = code;
        }

        /**
         * By the earphone's value when isValue, else by tab position; NORMAL when nothing matches.
         */
        public static DEVICE_EFFECT getEffect(int key, boolean isValue) {
            for (DEVICE_EFFECT effect : values()) {
                // With isValue true, a key of 3 gives STRONG; with isValue false, 3 gives HIGH. An
                // unmatched key, such as 9 either way, gives NORMAL.
                if ((isValue ? effect.value : effect.index) == key) {
                    return effect;
                }
            }
            return NORMAL;
        }
    }

    /**
     * 耳机降噪模式，字段同 DEVICE_EFFECT
     */
    public enum DEVICE_VOICE_MODE {
        /**
         * Here index equals value for every constant and code is "23-" followed by value. Both
         * lookup modes agree: a key of 2 gives AMBIENT either way.
         */
        NORMAL(0, 0, "23-0"),
        DENOISE(1, 1, "23-1"),
        AMBIENT(2, 2, "23-2");
        public final int index;
        public final int value;
        public final String code;

        DEVICE_VOICE_MODE(int index, int value, String code) {
            this.index = index;
            this.value = value;
            this.code = code;
        }

        /**
         * Works like getEffect, but NORMAL here is a real tab at index 0, so a key of 0 and any
         * unmatched key both return NORMAL.
         */
        public static DEVICE_VOICE_MODE getVoiceMode(int key, boolean isValue) {
            for (DEVICE_VOICE_MODE mode : values()) {
                if ((isValue ? mode.value : mode.index) == key) {
                    return mode;
                }
            }
            return NORMAL;
        }
    }
}
