/*
 * Layers the checks: checkAccount is the base, changePwd adds the code and then checkPwd, and
 * checkForget and checkRegister are built on changePwd. Inputs are only read. Which toast appears
 * depends on which check fails first, so the order of the checks decides what the user sees.
 */
package com.nortalix.common.util;

import android.util.Patterns;

import com.nortalix.common.R;
import com.nortalix.lib_base.util.ToastUtil;

/**
 * Checks what the user typed on the sign-in and password screens. Each check shows a toast naming
 * the first problem and returns false; true means the input may be sent.
 * A mainland number (+86) has 11 digits starting with 1; other numbers have 5 to 15 digits. A
 * password has 6 to 20 characters with at least one letter and one digit.
 */
public class CheckInputUtil {

    public static boolean checkAccount(boolean isPhone, String account, String intCode) {
        // A blank account counts as empty, and the account is trimmed before both checks, so
        // leading or trailing spaces are accepted.
        if (account == null || account.trim().isEmpty()) {
            ToastUtil.showShort(isPhone ? R.string.check_input_phone_empty : R.string.check_input_email_empty);
            return false;
        }
        if (isPhone ? !isPhone(account.trim(), intCode) : !Patterns.EMAIL_ADDRESS.matcher(account.trim()).matches()) {
            ToastUtil.showShort(isPhone ? R.string.check_input_phone_error : R.string.check_input_email_error);
            return false;
        }
        return true;
    }

    /**
     * Sign-in only requires that some password was typed; the length and letter/digit rule applies
     * only in checkPwd.
     */
    public static boolean checkLoginByPwd(boolean isPhone, String account, String pwd, String intCode) {
        if (!checkAccount(isPhone, account, intCode)) {
            return false;
        }
        if (pwd == null || pwd.isEmpty()) {
            ToastUtil.showShort(R.string.check_input_pwd_empty);
            return false;
        }
        return true;
    }

    public static boolean checkPwd(String pwd, String pwd2) {
        if (pwd == null || pwd.isEmpty()) {
            ToastUtil.showShort(R.string.check_input_pwd_empty);
            return false;
        }
        // The password is not trimmed, and any character counts toward the length. For example,
        // "abc123" passes, "123456" lacks a letter, and "abc12" is one character short.
        if (!pwd.matches("^(?=.*[A-Za-z])(?=.*\\d).{6,20}$")) {
            ToastUtil.showShort(R.string.check_input_pwd_rule);
            return false;
        }
        if (!pwd.equals(pwd2)) {
            ToastUtil.showShort(R.string.check_input_pwd_not_same);
            return false;
        }
        return true;
    }

    public static boolean changePwd(boolean isPhone, String account, String pwd, String pwd2, String code, String intCode) {
        if (!checkAccount(isPhone, account, intCode)) {
            return false;
        }
        if (code == null || code.trim().isEmpty()) {
            ToastUtil.showShort(R.string.check_input_code_empty);
            return false;
        }
        return checkPwd(pwd, pwd2);
    }

    public static boolean checkForget(boolean isPhone, String account, String pwd, String code, String intCode) {
        // The password is passed as its own confirmation, so the mismatch toast cannot appear
        // here.
        return changePwd(isPhone, account, pwd, pwd, code, intCode);
    }

    public static boolean checkRegister(boolean isPhone, String account, String pwd, String pwdConfirm, String code, boolean isSel, String intCode) {
        if (!changePwd(isPhone, account, pwd, pwdConfirm, code, intCode)) {
            return false;
        }
        // Checked last, so the agreement toast shows only once everything else is valid.
        if (!isSel) {
            ToastUtil.showShort(R.string.check_input_agreement);
            return false;
        }
        return true;
    }

    private static boolean isPhone(String phone, String intCode) {
        // No code, "+86" or "86" selects the mainland rule, so "13812345678" passes and
        // "23812345678" does not. replace drops every plus sign before the comparison.
        if (intCode == null || intCode.isEmpty() || intCode.replace("+", "").equals("86")) {
            return phone.matches("^1\\d{10}$");
        }
        return phone.matches("^\\d{5,15}$");
    }
}
