// Stand-in for Google Play services' API error, which the One Tap sign-in stand-in throws.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    /**
     * The real constructor takes a Status, not a message.
     */
    public ApiException(String message) {
        super(message);
    }
}
