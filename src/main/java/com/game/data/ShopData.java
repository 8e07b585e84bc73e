/*
 * Records its creation day as a java.sql.Date string, in yyyy-mm-dd form.
 */
package com.game.data;

import java.sql.Date;

public class ShopData {
    public String currentDate = new Date(System.currentTimeMillis()).toString();

    public void saveToFile() {
        GameData.saveData(this, ShopData.class);
    }
}
