// Stand-in for Firebase Authentication, a sign-in service that is not rebuilt here. It signs in a
// credential with a non-empty Google ID token, taking the token's text as the account's uid, and
// refuses any other.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        if (!FirebaseApp.isInitialized())
            throw new IllegalStateException("Default FirebaseApp is not initialized");
        if (instance == null)
            instance = new FirebaseAuth();
        return instance;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.idToken == null || credential.idToken.isEmpty())
            return new Task<>(null, new IllegalArgumentException("The supplied auth credential is malformed"));
        // The token itself is not checked, while Firebase verifies it with its servers.
        currentUser = new FirebaseUser(credential.idToken);
        return new Task<>(new AuthResult(), null);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
