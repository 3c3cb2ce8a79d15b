/*
 * Login callbacks: go to code entry for an account, or exit.
 */
package com.nortalix.jvc.listener;

public interface LoginListener {
    void toInputCode(boolean isRegister, String account, String areaCode);
    void exit(int loginType);
}
