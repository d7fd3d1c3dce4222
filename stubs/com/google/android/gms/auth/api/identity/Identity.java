// Stand-in for Google One Tap sign-in, a sign-in service that is not rebuilt here: see SignInClient.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;

public class Identity {
    public static SignInClient getSignInClient(Activity activity) {
        return new SignInClient(activity);
    }
}
