// Stand-in for Firebase Cloud Messaging: hands out this install's registration token.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** With no FCM server the token is made here, once per process, and never changes. */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /**
     * A new token on every process start. FCM tokens persist across app restarts.
     */
    private final String token = UUID.randomUUID().toString().replace("-", "");

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
