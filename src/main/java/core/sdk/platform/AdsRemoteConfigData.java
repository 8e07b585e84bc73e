package core.sdk.platform;

import com.game.Config;
import com.game.classes.PlayingData;

/**
 * Pacing of the ads: interstitials no closer than Config.SHOW_INTERSTITIALADS_COUNTDOWN to the
 * last one. A rewarded ad, which the user asks for, always may show; it restarts the interstitial
 * countdown.
 */
public class AdsRemoteConfigData {

    public boolean checkValidToShowInterstitial() {
        // Both times are in milliseconds, and the ad passes at exactly the countdown.
        return System.currentTimeMillis() - PlayingData.lastTimeShowInterstitialAds >= Config.SHOW_INTERSTITIALADS_COUNTDOWN;
    }

    public boolean checkValidToShowReward() {
        return true;
    }

    public void updateWhenShowInterstitial() {
        PlayingData.lastTimeShowInterstitialAds = System.currentTimeMillis();
    }

    /**
     * Same stamp as for an interstitial, so the next interstitial waits the full countdown.
     */
    public void updateWhenShowReward() {
        PlayingData.lastTimeShowInterstitialAds = System.currentTimeMillis();
    }
}
