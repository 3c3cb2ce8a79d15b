package com.nortalix.lib_base.fragment;

/**
 * A fragment that wants the back key: return true when it handled it.
 */
public interface FragmentBackHandler {
    boolean onBackPressed();
}
