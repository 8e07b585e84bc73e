/*
 * Stand-in: there is no ad network on the desktop. A rewarded ad completes at once and runs its
 * success runnable; interstitials and banners are only logged.
 */
package core.sdk.platform.desktop;

import com.badlogic.gdx.Gdx;

import core.sdk.platform.IAdsController;
import core.sdk.platform.PlatformProxy;

public class DesktopAdsController implements IAdsController {
    static final String TAG = "Ads";

    @Override
    public boolean isNetworkConnected() {
        return true;
    }

    @Override
    public void showInterstitialAds() {
        if (checkAdsInterstitialAvailable()) forceShowInterstitialAds();
    }

    @Override
    public void forceShowInterstitialAds() {
        Gdx.app.log(TAG, "interstitial ad");
        PlatformProxy.getInstance().adsRemoteConfigData.updateWhenShowInterstitial();
    }

    @Override
    public boolean checkAdsInterstitialAvailable() {
        return PlatformProxy.getInstance().adsRemoteConfigData.checkValidToShowInterstitial();
    }

    @Override
    public void showRewardedAds(Runnable runnableSuccess, Runnable runnableFail) {
        forceShowRewardedAds(runnableSuccess, runnableFail);
    }

    @Override
    public void forceShowRewardedAds(Runnable runnableSuccess, Runnable runnableFail) {
        Gdx.app.log(TAG, "rewarded ad completed");
        PlatformProxy.getInstance().adsRemoteConfigData.updateWhenShowReward();
        runnableSuccess.run();
    }

    @Override
    public boolean checkAdsRewardAvailable() {
        return true;
    }

    @Override
    public void showBannerMenuAd(Runnable runnable) {
    }

    @Override
    public void hideBannerMenuAd() {
    }

    @Override
    public void showBannerPlayingAd(Runnable runnable) {
    }

    @Override
    public void hideBannerPlayingAd() {
    }

    @Override
    public void onResumeBannerAd() {
    }

    @Override
    public void onPauseBannerAd() {
    }

    @Override
    public void onDestroyBannerAd() {
    }
}
