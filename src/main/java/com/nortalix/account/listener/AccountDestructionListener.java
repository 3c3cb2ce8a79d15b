package com.nortalix.account.listener;

/**
 * Implemented by the activity that hosts the code-login and account-destruction fragments. The
 * fragment hands the account over for code verification and reports back presses and a finished
 * verification; a host that does not care about the last two keeps the empty defaults.
 */
public interface AccountDestructionListener {

    void toVerifyAccount(boolean isPhoneLogin, String account, String intCode);

    default void backPressed() {
    }

    default void verificationSuccess() {
    }
}
