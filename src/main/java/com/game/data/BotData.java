/*
 * Plain record for one leaderboard entry. Each instance gets its own random name, ID, frame,
 * avatar and wallet, and isUser is false.
 */
package com.game.data;

import com.game.Config;

import core.classes.Util;

public class BotData {
    public String name = Util.getRandomName();
    public String ID = String.format("%d", Util.getRandomNumberInRange(1000, 9000));
    public String frame = String.valueOf(Util.getRandomNumberInRange(1, Config.LIST_FRAME.size()));
    public String avatar = String.valueOf(Util.getRandomNumberInRange(1, Config.LIST_AVATAR.size()));
    public Integer rank = 0;
    /**
     * The wallet is a whole multiple of ten million. For example, a random 5 gives 50,000,000.0.
     */
    public Double wallet = Util.getRandomNumberInRange(1, 100) * 10000000d;
    public Boolean isUser = false;
}
