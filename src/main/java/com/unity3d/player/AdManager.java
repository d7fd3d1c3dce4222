/*
 * create must run first, since initialize and every load use the activity it stores. AddAdmobUnit
 * records the unit and starts the first load, whose callback fills _rewardedAd. isRewardVideoReady
 * only tests that field, and showRewardVideo clears it and loads again, so readiness stays false
 * until the new ad arrives.
 */
package com.unity3d.player;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The game's rewarded videos over the Google Mobile Ads SDK: a video is loaded from the ad unit
 * once it is added, and the next one as soon as a video is shown.
 */
public class AdManager {

    private Activity _activity;
    private String _adUnitId;
    /**
     * Set only by a successful load callback. A failed load leaves it null, and while it is null
     * only AddAdmobUnit starts another load.
     */
    private RewardedAd _rewardedAd;

    public void create(Activity activity) {
        _activity = activity;
        MobileAds.initialize(activity);
    }

    public void AddAdmobUnit(String adUnitId) {
        _adUnitId = adUnitId;
        loadRewardVideo();
    }

    private void loadRewardVideo() {
        RewardedAd.load(_activity, _adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                _rewardedAd = ad;
            }
        });
    }

    public boolean isRewardVideoReady() {
        return _rewardedAd != null;
    }

    public void showRewardVideo() {
        if (_rewardedAd == null)
            return;
        _rewardedAd.show(_activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem reward) {
            }
        });
        _rewardedAd = null;
        loadRewardVideo();
    }
}
