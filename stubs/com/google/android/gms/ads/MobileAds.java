// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: just the members
// that AdManager calls, under the SDK's own names. A load for a non-empty ad unit id delivers an ad
// on the main looper, an empty id fails the load, and showing logs the unit shown under the tag
// "MobileAds" and hands the reward to the listener.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Empty here; the SDK's initialize starts the SDK.
     */
    public static void initialize(Context context) {
    }
}
