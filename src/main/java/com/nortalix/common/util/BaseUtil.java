/*
 * Holds the single ApiService shared across the app; getApiService returns null until
 * setApiService is called, and logout replaces it.
 */
package com.nortalix.common.util;

import com.nortalix.common.http.ApiService;

public class BaseUtil {
    private static ApiService mApiService;

    public static ApiService getApiService() {
        return mApiService;
    }

    public static void setApiService(ApiService apiService) {
        mApiService = apiService;
    }
}
