/*
 * Generates a fixed pool of 500 bots with IDs "0" to "499", random "Guest" names, random frame and
 * avatar numbers, and wallets that grow with the index. The pool can be looked up by position or
 * by ID, and it is persisted through GameData.saveData.
 */
package com.game.data;

import com.game.Config;

import core.classes.Util;

import java.util.ArrayList;

public class ArrBotData {
    public ArrayList<BotData> arrBotData = new ArrayList<BotData>();

    public ArrBotData() {
        for (int i = 0; i < 500; i++) {
            Integer botIndex = i;
            // This double-brace initializer creates an anonymous BotData subclass. BotData's own
            // random field defaults run first, and these assignments then overwrite them.
            BotData botData = new BotData() {{
                name = String.format("Guest%d", Util.getRandomNumberInRange(2000, 9000));
                ID = String.valueOf(botIndex);
                frame = String.valueOf(Util.getRandomNumberInRange(1, Config.LIST_FRAME.size()));
                avatar = String.valueOf(Util.getRandomNumberInRange(1, Config.LIST_AVATAR.size()));
                rank = 0;
                // Example: index 3 with a random multiplier of 7 gives 3 * 7 * 1000 = 21000.0.
                // Index 0 always gets a wallet of 0.
                wallet = botIndex * Util.getRandomNumberInRange(1, 10) * 1000d;
                isUser = false;
            }};

            arrBotData.add(botData);
        }
    }

    public void updateBotWallet(String BotID,  Double wallet) {
        // IDs are unique within the generated pool, yet the loop still scans every bot.
        for (BotData bot: arrBotData)
            if(bot.ID.equals(BotID)) {
                bot.wallet = wallet;
            }
    }

    public BotData get(Integer index) {
        return arrBotData.get(index);
    }
    public BotData getById(String id) {
        for (BotData botData : arrBotData) {
            if (botData.ID.equals(id))
                return botData;
        }
        // An unknown id yields a new BotData with random defaults rather than null. That object is
        // not added to the pool.
        return new BotData();
    }

    public Integer size() {
        return arrBotData.size();
    }

    public void saveToFile() {
        GameData.saveData(this, ArrBotData.class);
    }
}
