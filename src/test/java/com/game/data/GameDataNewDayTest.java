/*
 * Loads the game over saved daily-reward and online-reward data dated some days back. It checks
 * how startup moves the login streak, clears claims and resets the online counter. Each case saves
 * its data, clears GameData.instance and calls loadGame, so the singleton is rebuilt from what was
 * just saved.
 */
package com.game.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.GameTestBase;

import core.DataStorage;

import org.junit.Test;

import java.sql.Date;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * What a start on a later day does to the daily gift streak and the online rewards.
 */
public class GameDataNewDayTest extends GameTestBase {
    static final boolean[] NONE_CLAIMED = new boolean[7];

    /**
     * java.sql.Date prints yyyy-mm-dd in the default time zone; the long factor keeps days times a
     * day's milliseconds from int overflow.
     */
    static String daysAgo(int days) {
        return new Date(System.currentTimeMillis() - days * 86400000L).toString();
    }

    /**
     * Saves a streak whose last claim was the given number of days ago, then starts.
     */
    static DailyRewardData startAfter(int days, int loginStreak) {
        return startAfter(daysAgo(days), loginStreak);
    }

    static DailyRewardData startAfter(String lastDateGetReward, int loginStreak) {
        DailyRewardData daily = new DailyRewardData();
        // Set true so a test can see whether the new day cleared it; the first loginStreak claim
        // flags are set to match the streak.
        daily.isClaimRewardToday = true;
        daily.loginStreak = loginStreak;
        daily.lastDateGetReward = lastDateGetReward;
        for (int i = 0; i < loginStreak; i++) daily.claimedReward[i] = true;
        DataStorage.saveData(daily, DailyRewardData.class);
        // Dropping the singleton makes loadGame read the file just saved instead of the live
        // instance.
        GameData.instance = null;
        loadGame();
        return GameData.getInstance().dailyRewardData;
    }

    @Test
    public void streakGoesOnNextDayWrapsAfterDaySevenAndResetsAfterAGap() {
        DailyRewardData sameDay = startAfter(0, 3);
        assertEquals(3, (int) sameDay.loginStreak);
        assertTrue(sameDay.isClaimRewardToday);

        // One day later, a streak of 3 becomes 4, today's claim is open again, and earlier claims
        // such as day 3 stay.
        DailyRewardData nextDay = startAfter(1, 3);
        assertEquals(4, (int) nextDay.loginStreak);
        assertFalse(nextDay.isClaimRewardToday);
        assertTrue(nextDay.claimedReward[2]);

        // After day 7 the streak starts over at 1 with no claims kept.
        DailyRewardData afterDaySeven = startAfter(1, 7);
        assertEquals(1, (int) afterDaySeven.loginStreak);
        assertArrayEquals(NONE_CLAIMED, afterDaySeven.claimedReward);

        DailyRewardData afterGap = startAfter(2, 3);
        assertEquals(1, (int) afterGap.loginStreak);
        assertFalse(afterGap.isClaimRewardToday);
        assertArrayEquals(NONE_CLAIMED, DataStorage.loadData(DailyRewardData.class).claimedReward);
    }

    @Test
    public void theDayAfterClocksGoForwardStillGoesOn() {
        // Clocks went forward an hour yesterday at noon, so midnight to midnight took 23 hours.
        LocalDate today = LocalDate.now(ZoneOffset.ofHours(1)), yesterday = today.minusDays(1);
        TimeZone zone = TimeZone.getDefault();
        // A zone at UTC with an hour of daylight time from yesterday noon to the first of the
        // month six months on; today is taken at UTC+1, the offset in force now, so yesterday's
        // midnight is 23 hours back.
        TimeZone.setDefault(new SimpleTimeZone(0, "SpringForward", yesterday.getMonthValue() - 1, yesterday.getDayOfMonth(), 0,
                12 * 3600000, (yesterday.getMonthValue() + 5) % 12, 1, 0, 12 * 3600000));
        try {
            assertEquals(4, (int) startAfter(yesterday.toString(), 3).loginStreak);
        } finally {
            // The default zone is global, so it is restored even when the assert fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void onlineRewardsStartAgainOnANewDay() {
        OnlineRewardData online = new OnlineRewardData();
        online.getRewardCounter = 5;
        // Yesterday's date with five rewards taken; the next start must zero the counter both in
        // memory and on disk.
        online.currentDate = daysAgo(1);
        DataStorage.saveData(online, OnlineRewardData.class);
        loadGame();

        assertEquals(0, GameData.getInstance().onlineRewardData.getRewardCounter);
        assertEquals(0, DataStorage.loadData(OnlineRewardData.class).getRewardCounter);
    }
}
