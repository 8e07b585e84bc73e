/*
 * Two sound switches, both on by default, written through GameData by saveToFile.
 */
package com.game.data;

public class SettingsData {
    public boolean isBackgroundSoundOn = true;
    public boolean isSoundOn = true;

    public void saveToFile() {
        GameData.saveData(this, SettingsData.class);
    }
}
