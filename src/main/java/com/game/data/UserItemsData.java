/*
 * Equipment fields hold item names, and tables are the only items with an owned list. Each mutator
 * writes the whole object back through GameData right away.
 */
package com.game.data;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * What the player owns and has equipped, and the auto-arrangements left.
 */
public class UserItemsData {
    public String avatarEquipped = "1";
    public String frameEquipped = "1";
    public String tableEquipped = "table1";
    public String backgroundEquipped = "bg1";
    public ArrayList<String> tablesOwned = new ArrayList<>(Arrays.asList("table1"));
    public Integer autoAdjustCounter = 5;

    public void autoAdjust() {
        autoAdjustCounter--;
        saveToFile();
    }

    /**
     * The given number is added as it is.
     */
    public void getAutoAdjust(int number) {
        autoAdjustCounter += number;
        saveToFile();
    }

    public void equipAvatar(String avatar) {
        avatarEquipped = avatar;
        saveToFile();
    }

    public boolean isTableOwned(String table) {
        return tablesOwned.contains(table);
    }

    /**
     * Owns the table and equips it.
     */
    public void buyTable(String table) {
        // The contains check keeps the list free of duplicates, so buying a table already owned
        // only equips it again.
        if (!tablesOwned.contains(table)) tablesOwned.add(table);
        tableEquipped = table;
        saveToFile();
    }

    public void saveToFile() {
        GameData.saveData(this, UserItemsData.class);
    }
}
