package core.sdk.platform;

public interface IAdsController {
    boolean isNetworkConnected();

    void showInterstitialAds();
    void forceShowInterstitialAds();
    boolean checkAdsInterstitialAvailable();

    /**
     * Runs runnableSuccess once the reward is earned, or runnableFail when no ad can be shown.
     */
    void showRewardedAds(Runnable runnableSuccess, Runnable runnableFail);
    /**
     * Takes the same two callbacks as showRewardedAds.
     */
    void forceShowRewardedAds(Runnable runnableSuccess, Runnable runnableFail);
    boolean checkAdsRewardAvailable();

    void showBannerMenuAd(Runnable runnable);
    void hideBannerMenuAd();
    void showBannerPlayingAd(Runnable runnable);
    void hideBannerPlayingAd();

    void onResumeBannerAd();
    void onPauseBannerAd();
    void onDestroyBannerAd();
}
