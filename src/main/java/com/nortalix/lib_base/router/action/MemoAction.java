/*
 * Route paths for memo pages. Each is the "/memo/" prefix followed by a page name, passed to
 * ARouterUtils.
 */
package com.nortalix.lib_base.router.action;

public class MemoAction {

    private static final String APP = "/memo/";
    public static final String MEMO_FRAGMENT = APP + "MainMemoNewFragment";
    public static final String MEMO_CREATE = APP + "MemoCreateActivity";
    public static final String MEMO_EDIT = APP + "MemoEditActivity";
    public static final String MEMO_SEARCH = APP + "MemoSearchActivity";
}
