package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;
import com.game.data.LanguageData;
import com.game.screens.HomeScreen;
import com.game.screens.LanguageSelectorScreen;
import com.game.screens.LoadingScreen;

import core.DataStorage;
import core.classes.Util;

import org.junit.Test;

public class MaubinhStartTest extends GameTestBase {

    /**
     * Renders the game until it leaves the loading screen, which stays at least a second.
     */
    static Screen startAndLeaveLoading(Maubinh game) throws InterruptedException {
        game.create();
        assertTrue(game.getScreen() instanceof LoadingScreen);
        long start = System.currentTimeMillis();
        while (game.getScreen() instanceof LoadingScreen && System.currentTimeMillis() - start < 5000) {
            game.render();
            Thread.sleep(20);
        }
        return game.getScreen();
    }

    @Test
    public void firstStartAsksForTheLanguage() throws InterruptedException {
        assertTrue(startAndLeaveLoading(new Maubinh()) instanceof LanguageSelectorScreen);
    }

    @Test
    public void savedLanguageGoesHomeInThatLanguage() throws InterruptedException {
        LanguageData languageData = new LanguageData();
        languageData.selectedLanguageCode = "vi";
        DataStorage.saveData(languageData, LanguageData.class);

        assertTrue(startAndLeaveLoading(new Maubinh()) instanceof HomeScreen);
        assertEquals("Chơi", Util.getTextLocale("play"));
    }
}
