/*
 * Callback contract through which permission-request outcomes reach the caller.
 */
package com.nortalix.lib_base.permission;

public interface PermissionCallback {

    void withAskNeverAgain();

    void withoutAskNeverAgain();

    void requestError(Throwable e);

    void granted(boolean granted);


}
