/*
 * Holds three int language codes with no range checks, so an unset bean reports 0 for each. The
 * accessors pass values through unchanged, and the meaning of each number is left to the code that
 * reads them.
 */
package com.nortalix.common.model;

public class PresetLanguageBean {
    /**
     * 录音默认语言
     */
    private int defaultAsrLanguage;

    /**
     * 翻译默认源语言
     */
    private int defaultTranslateOrigin;
    /**
     * 翻译默认目标语言
     */
    private int defaultTranslateTarget;

    public int getDefaultAsrLanguage() {
        return defaultAsrLanguage;
    }

    public void setDefaultAsrLanguage(int defaultAsrLanguage) {
        this.defaultAsrLanguage = defaultAsrLanguage;
    }

    public int getDefaultTranslateOrigin() {
        return defaultTranslateOrigin;
    }

    public void setDefaultTranslateOrigin(int defaultTranslateOrigin) {
        this.defaultTranslateOrigin = defaultTranslateOrigin;
    }

    public int getDefaultTranslateTarget() {
        return defaultTranslateTarget;
    }

    /**
     * Source and target may hold the same code; nothing here compares them.
     */
    public void setDefaultTranslateTarget(int defaultTranslateTarget) {
        this.defaultTranslateTarget = defaultTranslateTarget;
    }
}
