/*
 * A home-screen bar of five icon controls in one row, each wired to a HomeScreen event or a
 * navigation call. addButton places a control and its caption at the same x, so the index alone
 * decides the column. Events.touch is given each runnable wrapped in Actions.run.
 */
package com.game.classes.homegroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.screens.HomeScreen;

import core.classes.GUI;
import core.classes.Util;

/**
 * The row of controls at the bottom of the home screen, each with its caption under it.
 */
public class GroupBottom extends Group {
    public HomeScreen screen;
    public Group btnDailyGift, btnOnlineReward, btnLeaderboard, btnAchievements, btnMoreGame;

    public GroupBottom(HomeScreen screen) {
        this.screen = screen;
        btnDailyGift = addButton(0, "btnDailyGift", "dailyGift", new Runnable() {
            @Override
            public void run() {
                screen.fireShowGroupDailyRewardEvent();
            }
        });
        btnOnlineReward = addButton(1, "btnOnlineReward", "onlineReward", new Runnable() {
            @Override
            public void run() {
                screen.fireShowGroupOnlineRewardEvent();
            }
        });
        btnLeaderboard = addButton(2, "btnLeaderboard", "leaderboard", new Runnable() {
            @Override
            public void run() {
                screen.fireGoTopRankScreenEvent();
            }
        });
        btnAchievements = addButton(3, "btnAchievements", "achievements", new Runnable() {
            @Override
            public void run() {
                // The achievements control calls the game's navigation directly instead of firing
                // a screen event.
                screen.game.goAchievements();
            }
        });
        btnMoreGame = addButton(4, "btnMoreGame", "moreGame", new Runnable() {
            @Override
            public void run() {
                screen.fireOpenGroupMoreGameEvent();
            }
        });
    }

    /**
     * The five controls are spread 200 apart around the screen's centre.
     */
    Group addButton(int index, String region, String caption, Runnable runnable) {
        // Index 2 lands on CENTER.x, index 0 is 400 to its left and index 4 is 400 to its right;
        // for example, index 1 gives CENTER.x - 200.
        float x = Config.CENTER.x + (index - 2) * 200;
        Group button = GUI.createButton(Assets.common.findRegion(region), "", 110, 110, Assets.font, 0.3f);
        // A control centred at y 100 with a height of 110 has its bottom edge at 45, so the
        // caption centred at y 28 sits just under it.
        button.setPosition(x, 100, Align.center);
        addActor(button);
        Events.touch(button, Actions.run(runnable));

        Label label = GUI.createLabel(Assets.font, Util.getTextLocale(caption), 0.35f);
        label.setPosition(x, 28, Align.center);
        addActor(label);
        return button;
    }
}
