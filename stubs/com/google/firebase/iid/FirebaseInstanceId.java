package com.google.firebase.iid;

import java.util.UUID;

/** Stand-in for Firebase Instance ID (Google's token service cannot be reached here): one token made on the device and kept. */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }
}
