package com.game.data;

/**
 * Values that the remote config ("value_reward") may replace; these are the defaults.
 */
public class RemoteConfigData {
    public int MULTIPLIER_BET_MONEY_TO_START = 10;
    public int REWARD_MULTIPLIER_BY_ADS = 2;
    public int AUTO_ADJUST_BY_ADS = 3;

    public double DAILY_REWARD_DAY_1 = 50000;
    public double DAILY_REWARD_DAY_2 = 5;
    public double DAILY_REWARD_DAY_3 = 100000;
    public double DAILY_REWARD_DAY_4 = 10;
    public double DAILY_REWARD_DAY_5 = 200000;
    public double DAILY_REWARD_DAY_6 = 20;
    public double DAILY_REWARD_DAY_7 = 50;

    public double ONLINE_REWARD_BASE_MONEY = 20000;
    /**
     * 5 × 60 × 1000 = 300000 ms, which is five minutes.
     */
    public long ONLINE_REWARD_COUNTDOWN = 5 * 60 * 1000;
    public int ONLINE_REWARD_MAX_COUNTER = 5;

    /**
     * A table costs its bet times this factor; a rewarded video takes this percentage off.
     */
    public double TABLE_PRICE_MULTIPLIER = 20;
    /**
     * This is a percentage. For example, a bet of 1000 × 20 costs 20000, or 14000 after a video.
     */
    public int TABLE_DISCOUNT_BY_ADS = 30;
}
