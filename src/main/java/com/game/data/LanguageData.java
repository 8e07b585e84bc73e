package com.game.data;

public class LanguageData {
    /**
     * Empty until the user picks a language.
     */
    public String selectedLanguageCode = "";

    /**
     * An empty code means no choice yet, not a language.
     */
    public boolean isEmpty() {
        return selectedLanguageCode.isEmpty();
    }

    public void saveToFile() {
        GameData.saveData(this, LanguageData.class);
    }
}
