/*
 * Limits ad clicks per calendar day using one persisted instance. Counts of interstitial and
 * rewarded clicks are compared against per-day maxima read from remote config, with 2 as the
 * default. Each click is saved at once through DataStorage, so the counts outlast restarts. The
 * day change is checked only when getInstance first builds the instance.
 */
package sdk.platform.android;

import core.DataStorage;
import core.sdk.platform.PlatformProxy;

import java.util.Calendar;
import java.util.Date;

public class AdsClickedTodayUtils {
    static final String ConfigMaxInterstitialClickedPerDay  = "max_intersclicked_perday";
    static final String ConfigMaxRewardedClickedPerDay      = "max_rewardedclicked_perday";

    public static AdsClickedTodayUtils mAdsClickedTodayUtils = null;

    public int rewardedClickedToday = 0;
    public int maxRewardedClickedAllowPerDay = 2;
    public Date toDay = new Date();

    public int interstitialClickedToday = 0;
    public int maxInterstitialClickedAllowPerDay = 2;

    public static AdsClickedTodayUtils getInstance() {
        if(mAdsClickedTodayUtils == null) {
            mAdsClickedTodayUtils = new AdsClickedTodayUtils();

            // Replaces the fresh instance with whatever DataStorage returns for this class; the
            // following lines dereference that result.
            mAdsClickedTodayUtils = DataStorage.loadData(AdsClickedTodayUtils.class);

            // Counters are kept per calendar day
            if (!isSameDay(mAdsClickedTodayUtils.toDay, new Date())) {
                mAdsClickedTodayUtils.resetData();
            }

            // This runs after any reset, so the remote maxima replace the value 2 that resetData
            // writes.
            mAdsClickedTodayUtils.syncRemoteConfig();

            mAdsClickedTodayUtils.saveData();
        }

        return mAdsClickedTodayUtils;
    }

    private static boolean isSameDay(Date first, Date second) {
        Calendar firstDay = Calendar.getInstance();
        firstDay.setTime(first);
        Calendar secondDay = Calendar.getInstance();
        secondDay.setTime(second);
        // Compares year and day of year in the default calendar, so December 31 and January 1 of
        // the next year count as different days.
        return firstDay.get(Calendar.YEAR) == secondDay.get(Calendar.YEAR)
                && firstDay.get(Calendar.DAY_OF_YEAR) == secondDay.get(Calendar.DAY_OF_YEAR);
    }

    private void resetData() {
        rewardedClickedToday = 0;
        maxRewardedClickedAllowPerDay = 2;
        toDay = new Date();

        interstitialClickedToday = 0;
        maxInterstitialClickedAllowPerDay = 2;
    }

    private void saveData() {
        DataStorage.saveData(this, AdsClickedTodayUtils.class);
    }

    public void syncRemoteConfig() {
        maxInterstitialClickedAllowPerDay = PlatformProxy.getInstance().analyticsController.getConfigIntValue(ConfigMaxInterstitialClickedPerDay, 2);
        maxRewardedClickedAllowPerDay = PlatformProxy.getInstance().analyticsController.getConfigIntValue(ConfigMaxRewardedClickedPerDay, 2);
    }

    public boolean checkAllowToShowInterstitial() {

        // The check is strict less-than. With a maximum of 2, showing is allowed after 0 or 1
        // clicks and refused after 2; a maximum of 0 always refuses.
        return (interstitialClickedToday < maxInterstitialClickedAllowPerDay);

    }

    public boolean checkAllowToShowRewarded() {

        return (rewardedClickedToday < maxRewardedClickedAllowPerDay);

    }

    public void interstitialClicked() {
        interstitialClickedToday++;

        saveData();
    }

    public void rewardedClicked() {
        rewardedClickedToday++;

        saveData();
    }
}
