/*
 * Pairs a translation language with two flags, enable and selected, for one entry in a language
 * choice. The flags are independent, and nothing here prevents an entry from being selected while
 * it is not enabled.
 */
package com.nortalix.common.model;

public class LanguageSelectBean {

    /**
     * Delegates to the full constructor with enable true and selected false, so an entry built
     * from a language alone starts usable but unselected.
     */
    public LanguageSelectBean(MyEnum.TRANSLATE_LANGUAGE language) {
        this(language, true, false);
    }

    public LanguageSelectBean(MyEnum.TRANSLATE_LANGUAGE language, boolean enable, boolean selected) {
        this.language = language;
        this.enable = enable;
        this.selected = selected;
    }

    public MyEnum.TRANSLATE_LANGUAGE getLanguage() {
        return language;
    }

    public void setLanguage(MyEnum.TRANSLATE_LANGUAGE language) {
        this.language = language;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    private MyEnum.TRANSLATE_LANGUAGE language;
    private boolean enable, selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
