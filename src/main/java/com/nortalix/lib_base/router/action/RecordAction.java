/*
 * Route paths for recording pages and fragments. Each is the "/app/" prefix plus a page name.
 */
package com.nortalix.lib_base.router.action;

public class RecordAction {
    /**
     * MainAction uses the same prefix, so a page name repeated in either class would give an
     * identical route path.
     */
    private static final String APP = "/app/";
    public static final String RECORD_IMPORT = APP + "RecordImportActivity";
    public static final String RECORD_TRANSCRIBE_FRAGMENT = APP + "RecordTranscribeFragment";
    public static final String RECORD_CONFERENCE_SUMMARY_FRAGMENT = APP + "RecordConferenceSummaryFragment";
    public static final String RECORD_ING = APP + "RecordingActivity";
    public static final String RECORD_SEARCH_CONTENT = APP + "SearchContentDetailsActivity";
    public static final String CONVERSATION_RECORD_ING = APP + "ConversationRecordingActivity";
    public static final String EARPHONE_CONVERSATION_RECORD_ING = APP + "EarPhoneConversationRecordingActivity";
    public static final String RECORD_INFO = APP + "RecordInfoActivity";
}
