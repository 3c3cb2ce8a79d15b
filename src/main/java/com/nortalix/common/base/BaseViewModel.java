package com.nortalix.common.base;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's ViewModels.
 */
public class BaseViewModel extends ViewModel {
    /**
     * The log tag: the ViewModel's class name.
     */
    protected final String TAG = getClass().getSimpleName();
}
