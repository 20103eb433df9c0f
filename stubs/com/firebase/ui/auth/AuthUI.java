package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Stand-in for FirebaseUI Auth (it needs firebase-auth and Google's servers, which cannot be had here):
 * its sign-in intent opens the stand-in sign-in screen, SignInActivity.
 */
public class AuthUI {

    public static final String ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN";
    private static final AuthUI instance = new AuthUI();

    public static AuthUI getInstance() {
        return instance;
    }

    public void signOut(Context context) {
        FirebaseAuth.getInstance().signOut();
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static class SignInIntentBuilder {

        public Intent build() {
            return new Intent(ACTION_SIGN_IN);
        }
    }
}
