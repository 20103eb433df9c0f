package com.google.firebase.auth;

import android.net.Uri;

/** Stand-in for Firebase Auth's user (firebase-auth is not served here): the signed-in name and e-mail. */
public class FirebaseUser {

    private final String displayName;
    private final String email;

    FirebaseUser(String displayName, String email) {
        this.displayName = displayName;
        this.email = email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
