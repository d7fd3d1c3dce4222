// Stand-in for Google One Tap sign-in's credential: see SignInClient.
package com.google.android.gms.auth.api.identity;

public class SignInCredential {
    /**
     * Google's credential also carries the account's id and names.
     */
    private final String googleIdToken;

    SignInCredential(String googleIdToken) {
        this.googleIdToken = googleIdToken;
    }

    public String getGoogleIdToken() {
        return googleIdToken;
    }
}
