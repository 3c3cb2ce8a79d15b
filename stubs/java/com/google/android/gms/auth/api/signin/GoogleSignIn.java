// Stands in for Google Sign-In's GoogleSignIn. Sign-in is not available here (no Google Play
// services), so every sign-in result is a failure: an ApiException with SIGN_IN_UNAVAILABLE.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final int SIGN_IN_UNAVAILABLE = 17;

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return new Task<>(null, new ApiException(SIGN_IN_UNAVAILABLE, "Google sign-in is not available"));
    }
}
