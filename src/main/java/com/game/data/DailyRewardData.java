/*
 * Tracks a seven-day login reward cycle. loginStreak is the current day (1 to 7), and
 * claimedReward[day - 1] records whether that day was claimed. Every mutator saves through
 * GameData.saveData, and GameData chooses between advancing and resetting the streak by comparing
 * lastDateGetReward with today's date.
 */
package com.game.data;

import java.sql.Date;

public class DailyRewardData {
    public Boolean isClaimRewardToday = false;
    /**
     * java.sql.Date.toString produces yyyy-MM-dd, the same pattern GameData uses to parse this
     * value.
     */
    public String lastDateGetReward = new Date(System.currentTimeMillis()).toString();
    public Integer loginStreak = 1;
    public boolean[] claimedReward = new boolean[] {
            false, // day 1
            false, // day 2
            false, // day 3
            false, // day 4
            false, // day 5
            false, // day 6
            false, // day 7
    };

    public void claimReward() {
        isClaimRewardToday = true;
        // Requires loginStreak to be between 1 and 7. Any other value is out of the array's bounds
        // and throws.
        claimedReward[loginStreak - 1] = true;
        saveToFile();
    }

    public void updateLoginStreak() {
        isClaimRewardToday = false;
        lastDateGetReward = new Date(System.currentTimeMillis()).toString();

        // Example: a streak of 3 becomes 4 and keeps the earlier claims. A streak of 7 becomes 8,
        // wraps to 1, and clears all claims.
        loginStreak++;
        if (loginStreak > 7) {
            loginStreak = 1;
            claimedReward = new boolean[] { false, false, false, false, false, false, false };
        }

        saveToFile();
    }

    public void resetLoginStreak() {
        loginStreak = 1;
        isClaimRewardToday = false;
        lastDateGetReward = new Date(System.currentTimeMillis()).toString();
        claimedReward = new boolean[] { false, false, false, false, false, false, false };

        saveToFile();
    }

    public void saveToFile() {
        GameData.saveData(this, DailyRewardData.class);
    }
}
