/*
 * Lays out the top bar's three icon buttons and the bet label in screen coordinates, all on one
 * row. Each button only fires a PlayingScreen event, and addButton is the shared factory that
 * creates, places and wires them. Positions depend on each other: the guide button is placed from
 * the settings button's X and the bet label from the back button's X. Those two buttons must
 * therefore exist first.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.PlayingData;
import com.game.screens.PlayingScreen;

import core.classes.GUI;
import core.classes.Util;

/**
 * The round's top bar: back and the bet on the left, guide and settings on the right; the middle
 * stays free for the seat at the top.
 */
public class GroupTop extends Group {
    public PlayingScreen screen;
    public Group btnBack, btnSettings, btnGuide;
    public Label labelBet;

    public GroupTop(final PlayingScreen screen) {
        this.screen = screen;
        // This is the row's centre line. For example, a height of 720, a padding of 20 and an icon
        // of 80 give 720 - 20 - 40 = 660.
        float y = Config.HEIGHT - Config.PADDING.y - Config.BTN_ICON_SIZE.y / 2;

        btnBack = addButton("btnBack", Config.PADDING.x + Config.BTN_ICON_SIZE.x / 2, y, new Runnable() {
            @Override
            public void run() {
                screen.fireRequestBackToHomeEvent();
            }
        });
        btnSettings = addButton("btnSettings", Config.WIDTH - Config.PADDING.x - Config.BTN_ICON_SIZE.x / 2, y, new Runnable() {
            @Override
            public void run() {
                screen.fireShowGroupSettingsEvent();
            }
        });
        // After setPosition with Align.center, getX() returns the settings button's left edge. The
        // guide's centre goes a full icon width plus 20 left of that edge.
        btnGuide = addButton("btnGuide", btnSettings.getX() - Config.BTN_ICON_SIZE.x - 20, y, new Runnable() {
            @Override
            public void run() {
                screen.fireShowGroupGuideEvent();
            }
        });

        // The bet is read once, when the bar is built, from PlayingData.betMoney.
        labelBet = GUI.createLabel(Assets.font, Util.getTextLocale("bet", Util.convertMoneyToShortString(PlayingData.betMoney)), Config.COLOR_YELLOW, 0.4f);
        labelBet.setPosition(btnBack.getX() + Config.BTN_ICON_SIZE.x / 2 + 20, y, Align.left);
        addActor(labelBet);
    }

    Group addButton(String region, float x, float y, Runnable runnable) {
        Group btn = GUI.createButton(Assets.common.findRegion(region), "", Config.BTN_ICON_SIZE.x, Config.BTN_ICON_SIZE.y, Assets.font, 0.3f);
        btn.setPosition(x, y, Align.center);
        addActor(btn);
        // Events.touch takes an action, so the Runnable is wrapped in Actions.run.
        Events.touch(btn, Actions.run(runnable));
        return btn;
    }
}
