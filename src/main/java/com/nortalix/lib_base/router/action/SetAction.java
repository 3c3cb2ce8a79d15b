/*
 * Route path constants for settings pages, built from two prefixes, and passed to ARouterUtils to
 * open those pages.
 */
package com.nortalix.lib_base.router.action;

public class SetAction {

    private static final String APP = "/set/";
    /**
     * Second prefix: the purchase, order list and transcription time detail pages resolve under
     * "/pay/", a group separate from the "/set/" pages.
     */
    private static final String PAY = "/pay/";
    public static final String SET_PRESET_LANGUAGE = APP + "LanguagePresetActivity";
    public static final String SET_VIP = PAY + "PurchaseActivity";
    public static final String SETTING = APP + "SetActivity";
    public static final String ABOUT_AIVOX = APP + "AboutAivoxActivity";
    public static final String ACCOUNT_SETTING = APP + "AccountSetActivity";
    public static final String ADVANCED_SETTING = APP + "AdvancedSetActivity";
    public static final String SET_AUDIO_FONT_SIZE = APP + "SetAudioFontSizeActivity";
    public static final String SET_PRIVACY_LIST = APP + "PrivacyListActivity";
    public static final String SET_ORDER_LIST = PAY + "OrderListActivity";
    public static final String SET_TRANS_TIME_DETAIL = PAY + "TransTimeDetailActivity";
    public static final String STORAGE_SPACE = APP + "StorageSpaceActivity";
    public static final String SET_BUSINESS_COOPERATION = APP + "BusinessCooperationActivity";
    public static final String SET_BUSINESS_COMMUNICATION = APP + "ProductCommunicationActivity";
}
