package com.game.data;

import java.sql.Date;

/**
 * Today's online rewards: how many were taken and when the last one was, so the next one is ready
 * ONLINE_REWARD_COUNTDOWN ms later; the day's first one is ready at once. GameData replaces it on
 * a new day.
 */
public class OnlineRewardData {
    /**
     * java.sql.Date's toString gives yyyy-mm-dd in the local time zone, so the day changes at
     * local midnight.
     */
    public String currentDate = new Date(System.currentTimeMillis()).toString();
    public int getRewardCounter = 0;
    public long lastTimeToGetReward = 0;

    public void getReward() {
        getRewardCounter++;
        lastTimeToGetReward = System.currentTimeMillis();
        saveToFile();
    }

    public void saveToFile() {
        GameData.saveData(this, OnlineRewardData.class);
    }
}
