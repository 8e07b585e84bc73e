/*
 * Startup runs in create: screen-based sizes, assets, saved data and utilities in that order, then
 * a loading screen whose callback either shows the language selector (when the saved language data
 * is empty) or goes straight to the home screen. Every screen change goes through the overridden
 * setScreen, which queues the outgoing screen. render then disposes the queue after the frame has
 * been drawn. The constructor sets the static instance, so getInstance returns null until a
 * Maubinh has been built.
 */
package com.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.game.data.GameData;
import com.game.screens.HomeScreen;
import com.game.screens.LanguageSelectorScreen;
import com.game.screens.LoadingScreen;
import com.game.screens.PlayingScreen;
import com.game.screens.UserInfoScreen;

import core.classes.Util;
import core.sdk.achievements.ui.AchievementsScreen;
import core.sdk.leaderboard.ui.LeaderboardScreen;
import core.sdk.screens.IScreenProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * The game: loads the assets and data, then switches between the screens. Screens this game does
 * not have leave their go methods empty.
 */
public class Maubinh extends Game implements IScreenProxy {
    /**
     * Set by the constructor; if more than one Maubinh is built, the last one wins.
     */
    static Maubinh instance;
    /**
     * Filled by setScreen and emptied at the end of render; two switches in one frame queue both
     * outgoing screens.
     */
    final List<Screen> replacedScreens = new ArrayList<>();

    public Maubinh() {
        instance = this;
    }

    public static Maubinh getInstance() {
        return instance;
    }

    @Override
    public void create() {
        Config.updateSizeBaseOnScreen();
        Assets.load();
        GameData.load();
        Util.init();
        // The first setScreen finds no current screen, so nothing is queued for disposal here.
        setScreen(new LoadingScreen(this, new Runnable() {
            @Override
            public void run() {
                if (GameData.getInstance().languageData.isEmpty()) {
                    setScreen(new LanguageSelectorScreen(new Runnable() {
                        @Override
                        public void run() {
                            // The chosen language is loaded before goHomeScreen, so the home
                            // screen is created only after it.
                            Util.loadLanguage();
                            goHomeScreen();
                        }
                    }));
                } else {
                    goHomeScreen();
                }
            }
        }));
    }

    /**
     * A replaced screen is never shown again: it is disposed once the frame that replaced it ends,
     * since the switch may run inside its own stage's act.
     */
    @Override
    public void setScreen(Screen screen) {
        if (this.screen != null) replacedScreens.add(this.screen);
        super.setScreen(screen);
    }

    @Override
    public void render() {
        super.render();
        // This runs after super.render, so a screen that asked for the switch during its own
        // render has returned before it is disposed. The clear below keeps each screen from being
        // disposed twice.
        for (Screen replaced : replacedScreens) replaced.dispose();
        replacedScreens.clear();
    }

    @Override
    public void goLoadingMenu() {
        setScreen(new LoadingScreen(this));
    }

    @Override
    public void goHomeScreen() {
        setScreen(new HomeScreen(this));
    }

    @Override
    public void goShopScreen() {
    }

    @Override
    public void goTutorialScreen() {
    }

    @Override
    public void goPlayWithFriendsScreen() {
    }

    @Override
    public void goSelectBoardScreen() {
    }

    @Override
    public void goSelectNumOfPlayerScreen() {
    }

    @Override
    public void goWaitingRoomScreen() {
    }

    @Override
    public void goPlaying() {
        setScreen(new PlayingScreen(this));
    }

    @Override
    public void goUserInfo() {
        setScreen(new UserInfoScreen(this));
    }

    @Override
    public void goShop() {
    }

    @Override
    public void goLeaderboard() {
        setScreen(new LeaderboardScreen(this));
    }

    @Override
    public void goAchievements() {
        setScreen(new AchievementsScreen(this));
    }

    @Override
    public void goDailyGiftScreen() {
    }
}
