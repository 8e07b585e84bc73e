package com.game.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.GameTestBase;

import core.DataStorage;

import org.junit.Test;

import java.sql.Date;

/**
 * What a start on a later day does to the daily gift streak and the online rewards.
 */
public class GameDataNewDayTest extends GameTestBase {
    static final boolean[] NONE_CLAIMED = new boolean[7];

    static String daysAgo(int days) {
        return new Date(System.currentTimeMillis() - days * 86400000L).toString();
    }

    /**
     * Saves a streak whose last claim was the given number of days ago, then starts.
     */
    static DailyRewardData startAfter(int days, int loginStreak) {
        DailyRewardData daily = new DailyRewardData();
        daily.isClaimRewardToday = true;
        daily.loginStreak = loginStreak;
        daily.lastDateGetReward = daysAgo(days);
        for (int i = 0; i < loginStreak; i++) daily.claimedReward[i] = true;
        DataStorage.saveData(daily, DailyRewardData.class);
        GameData.instance = null;
        loadGame();
        return GameData.getInstance().dailyRewardData;
    }

    @Test
    public void streakGoesOnNextDayWrapsAfterDaySevenAndResetsAfterAGap() {
        DailyRewardData sameDay = startAfter(0, 3);
        assertEquals(3, (int) sameDay.loginStreak);
        assertTrue(sameDay.isClaimRewardToday);

        DailyRewardData nextDay = startAfter(1, 3);
        assertEquals(4, (int) nextDay.loginStreak);
        assertFalse(nextDay.isClaimRewardToday);
        assertTrue(nextDay.claimedReward[2]);

        DailyRewardData afterDaySeven = startAfter(1, 7);
        assertEquals(1, (int) afterDaySeven.loginStreak);
        assertArrayEquals(NONE_CLAIMED, afterDaySeven.claimedReward);

        DailyRewardData afterGap = startAfter(2, 3);
        assertEquals(1, (int) afterGap.loginStreak);
        assertFalse(afterGap.isClaimRewardToday);
        assertArrayEquals(NONE_CLAIMED, DataStorage.loadData(DailyRewardData.class).claimedReward);
    }

    @Test
    public void onlineRewardsStartAgainOnANewDay() {
        OnlineRewardData online = new OnlineRewardData();
        online.getRewardCounter = 5;
        online.currentDate = daysAgo(1);
        DataStorage.saveData(online, OnlineRewardData.class);
        loadGame();

        assertEquals(0, GameData.getInstance().onlineRewardData.getRewardCounter);
        assertEquals(0, DataStorage.loadData(OnlineRewardData.class).getRewardCounter);
    }
}
