// Stand-in for Google One Tap sign-in, a sign-in service that is not rebuilt here. beginSignIn
// succeeds when Google ID tokens are requested with a server client id, its PendingIntent opening
// the sign-in screen (action SIGN_IN). That screen is Google's and not rebuilt either: whoever plays
// it answers with an Intent that carries the chosen account's ID token in the extra EXTRA_ID_TOKEN.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class SignInClient {
    public static final String SIGN_IN = "com.google.android.gms.auth.api.identity.SIGN_IN";
    public static final String EXTRA_ID_TOKEN = "com.google.android.gms.auth.api.identity.ID_TOKEN";

    private final Activity activity;

    SignInClient(Activity activity) {
        this.activity = activity;
    }

    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
        BeginSignInRequest.GoogleIdTokenRequestOptions options = request.googleIdTokenRequestOptions;
        // Only these fields are checked; Google's beginSignIn can also fail when no account on the
        // device matches.
        if (options == null || !options.supported || options.serverClientId == null)
            return new Task<>(null, new ApiException("No Google ID token requested"));
        PendingIntent screen = PendingIntent.getActivity(activity, 0, new Intent(SIGN_IN), PendingIntent.FLAG_IMMUTABLE);
        return new Task<>(new BeginSignInResult(screen), null);
    }

    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        String idToken = data == null ? null : data.getStringExtra(EXTRA_ID_TOKEN);
        if (idToken == null)
            throw new ApiException("Sign-in cancelled");
        return new SignInCredential(idToken);
    }
}
