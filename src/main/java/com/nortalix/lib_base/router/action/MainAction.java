/*
 * Route path constants for the app module's main pages and fragments. Each is the "/app/" prefix
 * plus a page name, and ARouterUtils uses it to start an activity or fetch a fragment.
 */
package com.nortalix.lib_base.router.action;

public class MainAction {
    /**
     * RecordAction uses the same "/app/" prefix, so paths from both classes fall in one group and
     * must stay distinct across the two files.
     */
    private static final String APP = "/app/";
    /**
     * Fragment routes such as this one are fetched with ARouterUtils.findFragment, which casts the
     * result to Fragment.
     */
    public static final String MAIN_FILE_FRAGMENT = APP + "RecordListFragment";
    public static final String UNIFIED_VOICE = APP + "UnifiedVoiceActivity";
    public static final String MAIN = APP + "MainActivity";
    public static final String AI_VOICE_CHAT = APP + "AiVoiceChatActivity";
    public static final String FIRST = APP + "FirstActivity";
    public static final String MAIN_ME_FRAGMENT = APP + "MainMeFragment";
    public static final String WEB = APP + "WebActivity"; // 内置浏览器
    public static final String AI_SUMMARY_FRAGMENT = APP + "AiSummaryFragment";
    public static final String SEARCH = APP + "SearchV2Activity";
    public static final String LANG_SELECT = APP + "LangSelectActivity";
    public static final String OPERATE_GUIDE = APP + "OperateGuideActivity";
    /**
     * These earphone device pages sit under "/app/", not under the "/device/" prefix of
     * DeviceAction.
     */
    public static final String EARPHONE_DEVICE_SCAN = APP + "DeviceScanActivity";
    public static final String EARPHONE_DEVICE_DESC = APP + "DeviceDescActivity";
    public static final String EARPHONE_CONNECTED = APP + "DeviceConnectedActivity";
    public static final String EARPHONE_TO_UPDATE = APP + "DeviceUpdateActivity";
    public static final String CODE_SCAN = APP + "CodeScanActivity";
    public static final String MAIN_FILE_CLOUD_FRAGMENT = APP + "RecordListCloudFragment";
    public static final String ME_DATA_FRAGMENT = APP + "MyDataFragment";
    public static final String SCAN_ERROR_PAGE = APP + "ScanErrorPageActivity";
    public static final String NOTICE_LIST = APP + "NoticesListActivity";
    public static final String SYS_NOTICE_LIST = APP + "SysNoticesListActivity";
    public static final String NOTICE_DETAIL = APP + "NoticesDetailActivity";
}
