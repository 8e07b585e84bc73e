package com.game.data;

import com.game.Config;

/**
 * The bet of the last table chosen, restored at the next start.
 */
public class PlayingSavedData {
    /**
     * Until a table is chosen, this is the first table's bet.
     */
    public double betMoney = Config.LIST_BET_BY_TABLE.get(0);

    public void setBetMoney(double betMoney) {
        this.betMoney = betMoney;
        saveToFile();
    }

    public void saveToFile() {
        GameData.saveData(this, PlayingSavedData.class);
    }
}
