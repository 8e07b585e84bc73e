/*
 * Stand-in for the Google Mobile Ads SDK's reward: the callers only pass it on.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
