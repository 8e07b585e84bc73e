package sdk.platform.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.game.classes.PlayingData;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import core.DataStorage;
import core.sdk.platform.PlatformProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import java.util.Date;

/**
 * Runs the launcher activity under Robolectric, with the GL check answered below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.ShadowAndroidGraphics.class)
public class AndroidLauncherTest {
    static final String GOOGLE_PLAY = "com.android.vending";

    /**
     * Robolectric has no OpenGL ES (its EGL classes load outside the sandbox), so libGDX's check
     * for GLES 2.0 is answered here. The game itself starts only on the GL thread, which gets no
     * surface under Robolectric.
     */
    @Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
    public static class ShadowAndroidGraphics {
        @Implementation
        protected boolean checkGL20() {
            // Reports GLES 2.0 as present so that libGDX's startup goes on.
            return true;
        }
    }

    /**
     * JUnit makes a new instance for each test, so these counts start at 0 every time.
     */
    int successes;
    int failures;
    final Runnable success = () -> successes++;
    final Runnable fail = () -> failures++;

    @Before
    public void resetAds() {
        // The stub flags and the click counter are static, so each test resets them.
        AdsClickedTodayUtils.mAdsClickedTodayUtils = null;
        InterstitialAd.userClicks = false;
        RewardedAd.userClicks = false;
        InterstitialAd.loadFails = false;
        RewardedAd.loadFails = false;
        RewardedAd.showFails = false;
        // Long enough ago that the pacing allows an interstitial.
        PlayingData.lastTimeShowInterstitialAds = 0;
    }

    /** Starts the launcher as Android does, installed by the given app store. */
    BaseAndroidLauncher start(String installer) {
        Application application = RuntimeEnvironment.getApplication();
        // The installer is set before the activity is built, because the launcher decides on ads
        // from it.
        application.getPackageManager().setInstallerPackageName(application.getPackageName(), installer);
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(BaseAndroidLauncher.class).setup().get();
    }

    @Test
    public void fromGooglePlayRewardedAdRewardsOnceAndNextAdLoads() {
        BaseAndroidLauncher launcher = start(GOOGLE_PLAY);
        // Starting the launcher makes it the shared instance, the ads controller and Gdx.app.
        assertSame(launcher, BaseAndroidLauncher.instance);
        assertSame(launcher, PlatformProxy.getInstance().adsController);
        assertSame(launcher, Gdx.app);
        assertTrue(launcher.checkAdsInterstitialAvailable());
        assertTrue(launcher.checkAdsRewardAvailable());

        // When called on the main thread, the stub ad shows at once, so success has run by the
        // next line.
        launcher.showRewardedAds(success, fail);
        assertEquals(1, successes);
        assertEquals(0, failures);
        // The shown ad is used up; the one loaded after its dismissal is ready.
        assertTrue(launcher.checkAdsRewardAvailable());
    }

    @Test
    public void clicksPastDailyCapStopAllButForcedAds() {
        BaseAndroidLauncher launcher = start(GOOGLE_PLAY);
        InterstitialAd.userClicks = true;
        RewardedAd.userClicks = true;

        // The cap is 2 clicks a day for each kind of ad.
        launcher.showRewardedAds(success, fail);
        launcher.showRewardedAds(success, fail);
        assertFalse(launcher.checkAdsRewardAvailable());
        // Past the cap, the failure callback runs and no ad is shown.
        launcher.showRewardedAds(success, fail);
        assertEquals(1, failures);
        // A forced show ignores the cap, and its click is still counted, making 3.
        launcher.forceShowRewardedAds(success, fail);
        assertEquals(3, successes);
        assertEquals(3, AdsClickedTodayUtils.getInstance().rewardedClickedToday);

        // Each show restarts the interstitial pacing, which is cleared so that only the cap counts.
        for (int i = 0; i < 2; i++) {
            PlayingData.lastTimeShowInterstitialAds = 0;
            launcher.showInterstitialAds();
        }
        PlayingData.lastTimeShowInterstitialAds = 0;
        assertFalse(launcher.checkAdsInterstitialAvailable());
        // The cap is reached, so nothing is shown and the count stays at 2.
        launcher.showInterstitialAds();
        assertEquals(2, AdsClickedTodayUtils.getInstance().interstitialClickedToday);
        launcher.forceShowInterstitialAds();
        assertEquals(3, AdsClickedTodayUtils.getInstance().interstitialClickedToday);

        // The counts are stored, so a restart keeps them the same day and drops them the next.
        AdsClickedTodayUtils.mAdsClickedTodayUtils = null;
        // getInstance reads the saved counts back from storage.
        AdsClickedTodayUtils stored = AdsClickedTodayUtils.getInstance();
        assertEquals(3, stored.rewardedClickedToday);
        // Two days back: 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms.
        stored.toDay = new Date(System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L);
        DataStorage.saveData(stored, AdsClickedTodayUtils.class);
        AdsClickedTodayUtils.mAdsClickedTodayUtils = null;
        // A stored day that is not today drops the counts, so rewarded ads are allowed again.
        assertTrue(launcher.checkAdsRewardAvailable());
    }

    @Test
    public void adsThatCannotBeShownEndInTheFailureCallback() throws InterruptedException {
        BaseAndroidLauncher launcher = start(GOOGLE_PLAY);
        // A shown ad is not replaced when no new one loads; each kind is asked for twice from the
        // render thread before the UI thread runs the first show.
        InterstitialAd.loadFails = true;
        RewardedAd.loadFails = true;
        // When called off the main thread, the shows are posted to the UI thread and run only once
        // its looper idles.
        Thread render = new Thread(() -> {
            launcher.forceShowInterstitialAds();
            launcher.forceShowInterstitialAds();
            launcher.showRewardedAds(success, fail);
            launcher.showRewardedAds(success, fail);
        });
        render.start();
        render.join();
        // Runs the posted shows: the first of each kind shows, and the second finds no ad.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, successes);
        // The forced interstitials take no callbacks, so these counts come only from the two
        // rewarded calls.
        assertEquals(1, failures);

        // A loaded ad that fails to show.
        RewardedAd.loadFails = false;
        // Reloads the ads, which now load successfully.
        launcher.init(launcher);
        RewardedAd.showFails = true;
        // The ad loads but fails to show, so only the failure callback runs.
        launcher.showRewardedAds(success, fail);
        assertEquals(1, successes);
        assertEquals(2, failures);
    }

    @Test
    public void notFromGooglePlayLoadsNoAds() {
        // Sideloaded: Android's own package installer installed it.
        BaseAndroidLauncher launcher = start("com.android.packageinstaller");
        assertFalse(launcher.checkAdsInterstitialAvailable());
        assertFalse(launcher.checkAdsRewardAvailable());

        launcher.showRewardedAds(success, fail);
        assertEquals(0, successes);
        // With no ads loaded, a rewarded request ends in the failure callback.
        assertEquals(1, failures);
    }

    @Test
    public void networkStateFollowsConnectivityService() {
        BaseAndroidLauncher launcher = start(GOOGLE_PLAY);
        // Robolectric's default active network is connected.
        assertTrue(launcher.isNetworkConnected());
        // The shared instance is never attached: it asks through the context it was given.
        AdsUtils.adsUtils = null;
        AdsUtils.getSharedInstance().init(launcher);
        assertTrue(AdsUtils.getSharedInstance().isNetworkConnected());

        ConnectivityManager connectivity = launcher.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // A disconnected active network reads as offline.
        assertFalse(launcher.isNetworkConnected());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Having no active network also reads as offline.
        assertFalse(launcher.isNetworkConnected());
    }
}
