// Stand-in for the Google Mobile Ads SDK: see MobileAds.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private final String adUnitId;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty())
                callback.onAdFailedToLoad(new LoadAdError());
            else
                callback.onAdLoaded(new RewardedAd(adUnitId));
        });
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        Log.i("MobileAds", "show " + adUnitId);
        // Rewards at once; the SDK shows a full-screen ad and rewards only once it is watched.
        listener.onUserEarnedReward(new RewardItem());
    }
}
