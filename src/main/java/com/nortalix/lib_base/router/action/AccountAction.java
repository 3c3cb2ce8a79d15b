/*
 * Route path constants for account pages. Each value is the "/account/" prefix followed by a page
 * name, so it can be handed to ARouterUtils to open that page or fetch that fragment.
 */
package com.nortalix.lib_base.router.action;

public class AccountAction {

    /**
     * ARouter takes the first path segment as the group, so every constant here falls in the
     * account group.
     */
    private static final String APP = "/account/";
    public static final String ONE_KEY_LOGIN = APP + "OneKeyLoginActivity";
    public static final String LOGIN_BY_CODE = APP + "LoginByCodeActivity";
    public static final String LOGIN_BY_PWD = APP + "LoginByPwdActivity";
    /**
     * A fragment route goes through ARouterUtils.findFragment, which casts the routed object to
     * Fragment, not through startWithActivity.
     */
    public static final String FRAGMENT_LOGIN_BY_CODE = APP + "LoginByCodeFragment";
    public static final String RESET_PWD = APP + "ResetPwdActivity";
    public static final String SAFE_CHECK = APP + "NoPhoneSafeCheckActivity";
    public static final String RESET_PHONE_OR_EMAIL = APP + "ResetPhoneOrEmailActivity";
    public static final String SET_ACCOUNT_SECURITY = APP + "AccountSecurityActivity";
    public static final String ACCOUNT_DESTRUCTION = APP + "AccountDestructionActivity";
    public static final String FRAGMENT_ACCOUNT_DESTRUCTION = APP + "AccountDestructionFragment";
    public static final String VERIFY_CHECK = APP + "VerifyCheckActivity";
    public static final String VERIFY_SUCCESS = APP + "VerifyCheckSuccessActivity";
    public static final String LOGIN_COMPANY = APP + "LoginCompanyAccountActivity";
    public static final String SET_NEW_PSD = APP + "SetNewPsdActivity";
    public static final String GMAIL_LOGIN = APP + "GmailLoginActivity";
}
