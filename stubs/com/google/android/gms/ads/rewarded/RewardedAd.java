/*
 * Stand-in for the Google Mobile Ads SDK's rewarded ad: every load succeeds at once, and a show
 * runs the shown callback, earns the reward, then runs the dismissed callback. userClicks, which
 * only tests set, makes the user click each ad while it is shown; loadFails and showFails, also
 * set only by tests, make every load or show fail.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    public static boolean userClicks;
    public static boolean loadFails;
    public static boolean showFails;

    FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        // Calls back at once here, while the real SDK loads asynchronously.
        if (loadFails) loadCallback.onAdFailedToLoad(new LoadAdError("No fill."));
        else loadCallback.onAdLoaded(new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (showFails) {
            callback.onAdFailedToShowFullScreenContent(new AdError("The ad could not be shown."));
            return;
        }
        callback.onAdShowedFullScreenContent();
        if (userClicks) callback.onAdClicked();
        listener.onUserEarnedReward(new RewardItem() {
        });
        callback.onAdDismissedFullScreenContent();
    }
}
