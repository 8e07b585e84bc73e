/*
 * Drives the real game class through start-up on the shared headless setup. startAndLeaveLoading
 * creates the game and renders in 20 ms steps until the screen is no longer the loading screen.
 * The tests check where start-up leads with and without a saved language. They also check that
 * replaced screens release their stages and the loading texture, and how Config scales a portrait
 * screen.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Screen;
import com.game.data.LanguageData;
import com.game.screens.HomeScreen;
import com.game.screens.LanguageSelectorScreen;
import com.game.screens.LoadingScreen;
import com.game.screens.PlayingScreen;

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
        // After 5 s the loop gives up and returns the loading screen, which fails the caller's
        // type check instead of hanging.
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

        // The loading image gets a texture name of its own, to see it deleted.
        when(Gdx.gl.glGenTexture()).thenReturn(7);
        Maubinh game = new Maubinh();
        Screen home;
        try {
            home = startAndLeaveLoading(game);
        } finally {
            // Gdx.gl is the one mock made in startGdx and shared by every test, so the stub is
            // reset even if start-up fails.
            when(Gdx.gl.glGenTexture()).thenReturn(0);
        }
        assertTrue(home instanceof HomeScreen);
        assertEquals("Chơi", Util.getTextLocale("play"));
        // A replaced screen is released: its stage, and the loading image's texture.
        verify(Gdx.gl).glDeleteTexture(7);

        ((HomeScreen) home).fireStartGameEvent();
        PlayingScreen playing = (PlayingScreen) game.getScreen();
        game.goHomeScreen();
        // After goHomeScreen and one frame, both stages of the replaced playing screen must be
        // empty.
        game.render();
        assertEquals(0, playing.stage.getActors().size);
        assertEquals(0, playing.overlayStage.getActors().size);
    }

    @Test
    public void aPortraitScreenKeepsItsAspectRatio() {
        Graphics graphics = Gdx.graphics;
        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getWidth()).thenReturn(1080);
        when(Gdx.graphics.getHeight()).thenReturn(1920);
        try {
            Config.updateSizeBaseOnScreen();
            // A 1080x1920 screen keeps the height at 720 and scales the width to 720 * 1080 / 1920
            // = 405.
            assertEquals(720, Config.HEIGHT, 0);
            assertEquals(405, Config.WIDTH, 0);
        } finally {
            Gdx.graphics = graphics;
            // Restores the landscape size that the rest of the test run expects.
            Config.WIDTH = 1280;
            Config.HEIGHT = 720;
        }
    }
}
