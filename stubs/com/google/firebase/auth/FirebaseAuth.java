package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth (firebase-auth is not served and Google's sign-in service cannot be reached here):
 * holds the user that the stand-in sign-in screen signed in, until signOut.
 */
public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** What a sign-in with a provider does on the real service: this user is now signed in. */
    public FirebaseUser signIn(String displayName, String email) {
        currentUser = new FirebaseUser(displayName, email);
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
