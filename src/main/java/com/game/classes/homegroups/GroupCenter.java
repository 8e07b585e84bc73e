/*
 * The centre column of the home screen: the logo at y 490, play at 330 and tables at 215, all
 * centred on CENTER.x in stage coordinates. The two controls only forward to HomeScreen events,
 * one starting a round and the other opening the table picker.
 */
package com.game.classes.homegroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.screens.HomeScreen;

import core.classes.GUI;
import core.classes.Util;

/**
 * The logo, the play control and the table choice in the middle of the home screen.
 */
public class GroupCenter extends Group {
    public HomeScreen screen;
    public Image imgLogo;
    public Group btnPlay, btnTables;

    public GroupCenter(HomeScreen screen) {
        this.screen = screen;
        imgLogo = GUI.createImage(Assets.homeLogo.findRegion("logo"));
        imgLogo.setPosition(Config.CENTER.x, 490, Align.center);
        addActor(imgLogo);

        // Plain coloured regions, so the caption in the chosen language is the only word shown.
        btnPlay = GUI.createButton(Assets.common.findRegion("btnGreen"), Util.getTextLocale("play"), 300, 110, Assets.font, 0.7f);
        btnPlay.setPosition(Config.CENTER.x, 330, Align.center);
        addActor(btnPlay);
        // Events.touch takes an action, so the callback is wrapped with Actions.run.
        Events.touch(btnPlay, Actions.run(new Runnable() {
            @Override
            public void run() {
                screen.fireStartGameEvent();
            }
        }));

        // At 220 by 80 and centred at 215, its top edge is at 255, while play's bottom edge is at
        // 275 (330 - 55), which leaves a gap of 20.
        btnTables = GUI.createButton(Assets.common.findRegion("btnYellow"), Util.getTextLocale("tables"), 220, 80, Assets.font, 0.45f);
        btnTables.setPosition(Config.CENTER.x, 215, Align.center);
        addActor(btnTables);
        Events.touch(btnTables, Actions.run(new Runnable() {
            @Override
            public void run() {
                screen.fireShowGroupSelectTableEvent();
            }
        }));
    }
}
