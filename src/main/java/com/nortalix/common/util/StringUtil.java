package com.nortalix.common.util;

import com.nortalix.common.db.LocalFileEntityDao;
import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.common.db.entity.LocalFileEntity;
import com.nortalix.common.db.maneger.LocalFileDbManager;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.LocalFileBean;
import com.nortalix.lib_base.language.MultiLanguageUtil;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.FileUtils;

import java.util.List;

/**
 * The app's fixed addresses and a few lookups of local recordings. The server addresses can be
 * set with the Java system properties jvc.server.url (HTTP) and jvc.server.ws (websocket); without
 * them the product's own server is used.
 */
public class StringUtil {

    public static String getHttpUrl() {
        return System.getProperty("jvc.server.url", "https://api.vendor-site.example");
    }

    public static String getWebsocketUrl() {
        return System.getProperty("jvc.server.ws", "wss://api.vendor-site.example:8804/ws");
    }

    public static String getServiceAgreementURL() {
        return "https://www.vendor-site.example/agreement/";
    }

    public static String getPrivacyAgreementURL() {
        return "https://www.vendor-site.example/privacy/";
    }

    public static String getChildAgreementURL() {
        return "https://www.vendor-site.example/child_privacy/";
    }

    public static boolean isOversea() {
        return false;
    }

    /**
     * @des: 录制转写语言ID
     */
    public static int getLanguageFrom() {
        int languageType = MultiLanguageUtil.getInstance().getLanguageType();
        if (languageType == 0) {
            return 0;
        } else if (languageType == 1) {
            return 1;
        } else if (languageType == 2) {
            return 0;
        } else if (languageType == 3) {
            return 3;
        } else if (languageType == 4) {
            return 2;
        }
        return 0;
    }

    /**
     * The stored local path of the user's recording vid, or "" when none is stored.
     */
    public static String getLocalFilePathById(String uid, int vid) {
        List<LocalFileBean> list = new SQLiteDataBaseManager(BaseAppUtils.getContext()).getLocalFilePath(uid, vid);
        if (list != null && list.size() > 0 && list.get(0) != null && list.get(0).getLocalPath() != null) {
            return list.get(0).getLocalPath();
        }
        return "";
    }

    /**
     * Fills in the length of each recording that has none, from its local file.
     */
    public static void updateFileTime(LocalFileDbManager manager, String uid, List<AudioInfo> list) {
        for (AudioInfo audioInfo : list) {
            if (audioInfo.getFiletime() != 0) continue;
            LocalFileEntity entity = findLocal(manager, uid, audioInfo.getId());
            if (entity != null && FileUtils.isFileExist(entity.getLocalPath())) {
                audioInfo.setFiletime((int) FileUtils.getAudioFileVoiceTime(entity.getLocalPath()));
            }
        }
    }

    /**
     * Points each recording whose file is on this phone at that file.
     */
    public static void updateFileLocalPath(LocalFileDbManager manager, String uid, List<AudioInfo> list) {
        for (AudioInfo audioInfo : list) {
            LocalFileEntity entity = findLocal(manager, uid, audioInfo.getId());
            if (entity != null && FileUtils.isFileExist(entity.getLocalPath())) {
                audioInfo.setLocal_path(entity.getLocalPath());
                if (audioInfo.getAudioInfo() != null) {
                    audioInfo.getAudioInfo().setLocalPath(entity.getLocalPath());
                }
            }
        }
    }

    private static LocalFileEntity findLocal(LocalFileDbManager manager, String uid, int vid) {
        List<LocalFileEntity> list = manager.queryLocalListByPage(0, 1,
                LocalFileEntityDao.Properties.Uid.eq(uid), LocalFileEntityDao.Properties.Vid.eq(vid));
        return list.isEmpty() ? null : list.get(0);
    }
}
