/*
 * Loads and shows AdMob interstitial and rewarded ads through a shared IAdsController instance.
 * init stores the context and, unless it returns early, initializes MobileAds; the completion
 * listener then loads one ad of each kind into a field. A field is cleared when its ad is shown or
 * fails to show, and a new load starts on dismissal or a failed show, so at most one ad of each
 * kind is held. Unless forced, show requests need a loaded ad, room under the daily click limit
 * and passing remote-config checks. Shows run on the UI thread, and clicks are counted through
 * AdsClickedTodayUtils.
 */
package sdk.platform.android;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import core.sdk.platform.IAdsController;
import core.sdk.platform.PlatformProxy;

import java.util.Map;

public class AdsUtils extends AndroidApplication implements IAdsController {

    /**
     * The log tag comes from BaseAndroidLauncher, so these messages share its tag; several other
     * logs here use the literal "TAG" instead.
     */
    private static final String TAG = BaseAndroidLauncher.class.getSimpleName();

    //=============
    public static AdsUtils adsUtils = null;

    /**
     * The instance is created with new on the first call rather than by Android, so it has no
     * context of its own. init must supply one before isNetworkConnected or any load is used.
     */
    public static AdsUtils getSharedInstance() {
        if (adsUtils == null) {
            adsUtils = new AdsUtils();
        }

        return adsUtils;
    }

    //===============

    private static final String ADMOB_APP_ID                = "YOUR_ADMOB_APP_ID";
    private static final String ADMOB_BANNER_MENU_ID        = "ca-app-pub-3940256099942544/6300978111";
    private static final String ADMOB_BANNER_PLAYING_ID     = "ca-app-pub-3940256099942544/6300978111";
    private static final String ADMOB_INTERSTITIAL_ID       = "YOUR_ADMOB_INTERSTITIAL_ID";
    private static final String ADMOB_REWARD_VIDEO_ID       = "YOUR_ADMOB_REWARD_VIDEO_ID";

    public static final int CHECK_ADS_LIMIT_UNLIMIT = 0;
    /**
     * Same value as the teen rating constant of RequestConfiguration; checkAdsWithAge uses it.
     */
    public static final String MAX_AD_CONTENT_RATING_T = "T";
    private static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;

    /**
     * Holds the loaded interstitial. It is null before the first load completes, after a failed
     * load, and once the ad starts showing.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Follows the same lifecycle as mInterstitialAd, for the rewarded ad.
     */
    private RewardedAd mRewardedAd;
    /**
     * Failure callback of the latest rewarded show request; it runs if that ad then fails to show.
     */
    private Runnable rewardedFail;
    private Context context;

    /**
     * Always true, so the early return in init depends only on the install-source check.
     */
    public boolean isNotTestAds() {
        return true;
    }

    //============

    public void init(Context context) {
        this.context = context;
        // Returns before MobileAds is initialized when
        // SourceInstallerUtils.isNotSourceInstallFromGooglePlay returns true. In that case no ads
        // load: interstitial requests only log, and rewarded requests run their fail callback.
        if(SourceInstallerUtils.isNotSourceInstallFromGooglePlay(context) && isNotTestAds()) {
            return;
        }

        // Both loads run from inside the initialization listener, so neither ad is requested
        // before initialization completes.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each mediation adapter's description and latency; this is for diagnostics
                // only.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Start loading ads here...

                AdsUtils.this.loadInterstitialAds(context);
                AdsUtils.this.loadRewardAds(context);
            }
        });
    }

    public void checkAdsWithAge()
    {
        try{
            // Rebuilds the current global request configuration with only the maximum content
            // rating changed. Any exception is logged and ignored, which leaves the configuration
            // as it was.
            RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration()
                    .toBuilder()
                    .setMaxAdContentRating(MAX_AD_CONTENT_RATING_T)
                    .build();
            MobileAds.setRequestConfiguration(requestConfiguration);
        }
        catch (Exception e)
        {
            Log.i("Error","NotCheckAdsWithAge");
        }
    }

    @Override
    public boolean isNetworkConnected() {
        // Asked through the context given to init, since the shared instance is never attached.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, giving false.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }


    //================================ ADMOB =================================
    /* ============ Interstitial ============ */

    public void loadInterstitialAds(Context mContext) {
        AdRequest adRequest = new AdRequest.Builder().build();
        initInterstitialAds(mContext, adRequest);
    }

    public void initInterstitialAds(Context mContext, AdRequest adRequest) {
        // Loading is asynchronous. The field is set in onAdLoaded and cleared in onAdFailedToLoad,
        // so a failed load also drops any ad still held.
        InterstitialAd.load(mContext, ADMOB_INTERSTITIAL_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onInterstitialAdLoaded");
                        // The callback is attached before any show, so every later display of this
                        // ad reports back here.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                // The field was already cleared when the ad showed, so this reload
                                // is what makes the next interstitial available.
                                AdsUtils.this.loadInterstitialAds(mContext);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show; a new ad replaces this one.
                                Log.d("TAG", "The ad failed to show.");
                                mInterstitialAd = null;
                                AdsUtils.this.loadInterstitialAds(mContext);
                            }

                            // Clearing on show stops a second request from reusing the spent ad; a
                            // new ad arrives only after a dismissal or a failed show triggers a
                            // reload.
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }

                            @Override
                            public void onAdClicked() {
                                // Each click raises today's persisted count, which
                                // checkAllowToShowInterstitial later compares with the daily
                                // maximum.
                                AdsClickedTodayUtils.getInstance().interstitialClicked();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // Nothing here retries, so the field stays null until loadInterstitialAds
                        // runs again.
                        mInterstitialAd = null;
                    }
                });
    }

    @Override
    public void forceShowInterstitialAds() {
        // force skips the click-limit and remote-config checks but still needs a loaded ad.
        showInterstitialAds(true);
    }

    @Override
    public void showInterstitialAds() {
        showInterstitialAds(false);
    }

    public void showInterstitialAds(boolean force) {
        // Example: an ad is loaded and 2 interstitials were clicked today against a maximum of 2.
        // checkAdsInterstitialAvailable is then false, so the ad shows only when force is true.
        if (mInterstitialAd != null && (checkAdsInterstitialAvailable() || force)) {
            Log.d("TAG", "Will show ad.");
            // The show is posted, so this method returns before the ad appears, and the null check
            // inside runs later.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Showing runs on the UI thread, while this method may be called from the
                    // render thread; an earlier request may have shown the ad meanwhile.
                    if (mInterstitialAd == null) return;
                    mInterstitialAd.show(BaseAndroidLauncher.getActivity(BaseAndroidLauncher.instance));
                    // Reported to adsRemoteConfigData right after show is called, before the ad is
                    // known to have displayed.
                    PlatformProxy.getInstance().adsRemoteConfigData.updateWhenShowInterstitial();
                }
            });
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    @Override
    public boolean checkAdsInterstitialAvailable() {
        // The null check comes first, so with no loaded ad AdsClickedTodayUtils is never touched;
        // its first getInstance call reads storage and remote config.
        return mInterstitialAd != null &&
               AdsClickedTodayUtils.getInstance().checkAllowToShowInterstitial() &&
               PlatformProxy.getInstance().adsRemoteConfigData.checkValidToShowInterstitial();
    }

    @Override
    public boolean checkAdsRewardAvailable() {
        // Applies the same three conditions as the interstitial check, using the rewarded ad and
        // its own counters.
        return mRewardedAd != null &&
               AdsClickedTodayUtils.getInstance().checkAllowToShowRewarded() &&
               PlatformProxy.getInstance().adsRemoteConfigData.checkValidToShowReward();
    }

    /* ============ Reward Video ============ */

    public void loadRewardAds(Context mContext) {
        AdRequest adRequest = new AdRequest.Builder().build();
        initRewardAds(mContext, adRequest);
    }

    /**
     * Follows the same asynchronous pattern as the interstitial load: success stores the ad and
     * attaches the callbacks, and failure clears the field.
     */
    public void initRewardAds(Context mContext, AdRequest adRequest) {
        RewardedAd.load(mContext, ADMOB_REWARD_VIDEO_ID,
                adRequest, new RewardedAdLoadCallback(){
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        Log.d(TAG, loadAdError.getMessage());
                        mRewardedAd = null;

                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {

                        mRewardedAd = rewardedAd;
                        Log.i(TAG, "onRewardAdLoaded");
                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d("TAG", "Ad was shown");
                                // Cleared on show so the same rewarded ad can't be shown twice.
                                mRewardedAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show: the caller is told, and a new ad
                                // replaces this one.
                                Log.d("TAG", "Ad Failed");
                                mRewardedAd = null;
                                AdsUtils.this.loadRewardAds(mContext);
                                // showRewardedAds set rewardedFail just before calling show, so it
                                // belongs to the request whose ad failed.
                                rewardedFail.run();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                Log.d("TAG", "Ad was dismissed");
                                // Dismissal runs neither runnable. Success comes only from
                                // onUserEarnedReward, so closing the ad before earning the reward
                                // leaves the caller with no callback.
                                AdsUtils.this.loadRewardAds(mContext);
                            }

                            @Override
                            public void onAdClicked() {
                                // Counted toward the daily rewarded limit.
                                AdsClickedTodayUtils.getInstance().rewardedClicked();
                            }
                        });

                        Log.d("TAG", "onAdFailedToLoad");

                    }
                });
    }

    @Override
    public void showRewardedAds(final Runnable runnableSuccess, final Runnable runnableFail) {
        showRewardedAds(runnableSuccess, runnableFail, false);
    }

    @Override
    public void forceShowRewardedAds(final Runnable runnableSuccess, final Runnable runnableFail) {
        // Skips the click-limit and remote-config checks; a loaded ad is still required.
        showRewardedAds(runnableSuccess, runnableFail, true);
    }

    /**
     * runnableFail runs when no ad qualifies, when the ad is gone by the time the UI thread runs,
     * or when the ad fails to show. runnableSuccess runs only when the reward is earned.
     */
    public void showRewardedAds(final Runnable runnableSuccess, final Runnable runnableFail, boolean force) {
        if (mRewardedAd != null && (checkAdsRewardAvailable() || force)) {
            // Looked up on the calling thread before posting, then captured by the posted task.
            Activity activityContext = BaseAndroidLauncher.getActivity(BaseAndroidLauncher.instance);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An earlier request may have shown the ad meanwhile.
                    if (mRewardedAd == null) {
                        runnableFail.run();
                        return;
                    }
                    // Overwrites any earlier request's failure callback, so only the latest
                    // request hears of a failed show.
                    rewardedFail = runnableFail;
                    mRewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // Handle the reward.
                            Log.d("TAG", "The user earned the reward.");
                            // Recorded only when the reward is earned, not when the ad merely
                            // shows.
                            PlatformProxy.getInstance().adsRemoteConfigData.updateWhenShowReward();

                            runnableSuccess.run();
                        }
                    });
                }
            });

        } else {
            // Posted like the success path, so runnableFail runs on the UI thread here too and
            // never inside this call.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    runnableFail.run();
                }
            });
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
        }
    }

    //================================ BANNER MENU =================================

    @Override
    public void hideBannerMenuAd() {

    }

    public void initBannerMenu(Context context) {
    }

    @Override
    public void showBannerMenuAd(final Runnable runnable) {
    }

    public void initLayoutBannerMenu(RelativeLayout layout) {
    }

    //================================ BANNER PLAYING =================================

    @Override
    public void hideBannerPlayingAd() {

    }

    public void initBannerPlaying(Context context) {
    }

    @Override
    public void showBannerPlayingAd(final Runnable runnable) {
    }

    public void initLayoutBannerPlaying(RelativeLayout layout) {
    }

    //================================ RESUME, PAUSE, DESTROY =================================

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
