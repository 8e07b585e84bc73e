/*
 * Stand-in for the Google Mobile Ads SDK's interstitial ad: every load succeeds at once, and a show
 * runs the shown and dismissed callbacks. userClicks, which only tests set, makes the user click
 * each ad while it is shown; loadFails, also set only by tests, makes every load fail.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    public static boolean userClicks;
    public static boolean loadFails;

    FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // Calls back at once here, while the real SDK loads asynchronously.
        if (loadFails) loadCallback.onAdFailedToLoad(new LoadAdError("No fill."));
        else loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        callback.onAdShowedFullScreenContent();
        if (userClicks) callback.onAdClicked();
        callback.onAdDismissedFullScreenContent();
    }
}
