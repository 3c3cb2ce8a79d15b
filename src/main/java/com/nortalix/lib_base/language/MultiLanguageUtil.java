package com.nortalix.lib_base.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import com.nortalix.lib_base.util.SPUtil;

import java.util.Locale;

/**
 * The app's language setting: 0 follows the system, 1 English, 2 Simplified Chinese,
 * 3 Traditional Chinese, 4 Japanese. The choice is kept in SPUtil ("language_type") and applied
 * to the app's resources.
 */
public class MultiLanguageUtil {
    private static final String KEY = "language_type";
    private static MultiLanguageUtil instance;
    private final Context context;

    private MultiLanguageUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Applies the saved language; call once at start.
     */
    public static void init(Context context) {
        instance = new MultiLanguageUtil(context);
        instance.apply();
    }

    public static MultiLanguageUtil getInstance() {
        return instance;
    }

    public int getLanguageType() {
        return (int) SPUtil.get(KEY, 0);
    }

    public void updateLanguage(int languageType) {
        SPUtil.put(KEY, languageType);
        apply();
    }

    /**
     * The locale of the setting; the system's for "follow the system".
     */
    public Locale getLanguageLocale() {
        switch (getLanguageType()) {
            case 1:
                return Locale.ENGLISH;
            case 2:
                return Locale.SIMPLIFIED_CHINESE;
            case 3:
                return Locale.TRADITIONAL_CHINESE;
            case 4:
                return Locale.JAPANESE;
            default:
                return Resources.getSystem().getConfiguration().getLocales().get(0);
        }
    }

    /**
     * The language as the server expects it in Accept-Language, e.g. "zh-CN" or "en".
     */
    public String getLanguage() {
        Locale locale = getLanguageLocale();
        return locale.getCountry().isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + locale.getCountry();
    }

    @SuppressWarnings("deprecation")
    private void apply() {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocales(new LocaleList(getLanguageLocale()));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
