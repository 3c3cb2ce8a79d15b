// Stands in for Google Sign-In's GoogleSignInClient. Sign-in is not available here: nobody is
// ever signed in, so signing out always succeeds with nothing to do.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    /**
     * The account picker that would answer this intent does not exist; its result, read back with
     * GoogleSignIn.getSignedInAccountFromIntent, is always "not signed in".
     */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }

    public Task<Void> signOut() {
        return new Task<>(null, null);
    }
}
