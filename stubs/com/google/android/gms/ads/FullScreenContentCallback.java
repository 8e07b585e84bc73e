/*
 * Stand-in for the Google Mobile Ads SDK's full-screen ad callback: the stand-in ads call these
 * as an ad is shown, clicked and dismissed.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdClicked() {
    }
}
