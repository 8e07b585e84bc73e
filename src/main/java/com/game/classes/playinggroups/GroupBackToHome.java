package com.game.classes.playinggroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupDialog;
import com.game.screens.PlayingScreen;

import core.classes.GUI;
import core.classes.Util;

/**
 * Asks before leaving a round that has begun.
 */
public class GroupBackToHome extends GroupDialog {
    public PlayingScreen screen;
    public Group btnYes, btnNo;

    public GroupBackToHome(final PlayingScreen screen) {
        this.screen = screen;
        labelTitle.setText(Util.getTextLocale("home"));

        Label labelMessage = GUI.createLabel(Assets.font, Util.getTextLocale("backToHomeConfirm"), Config.COLOR_WHITE, 0.4f);
        labelMessage.setPosition(0, 30, Align.center);
        container.addActor(labelMessage);

        btnYes = GUI.createButton(Assets.common.findRegion("btnGreen"), Util.getTextLocale("yes"), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, 0.35f);
        btnYes.setPosition(-130, -SIZE.y * 0.3f, Align.center);
        container.addActor(btnYes);
        Events.touchWithoutAnimation(btnYes, new Runnable() {
            @Override
            public void run() {
                screen.fireBackToHomeEvent();
            }
        });

        btnNo = GUI.createButton(Assets.common.findRegion("btnYellow"), Util.getTextLocale("no"), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, 0.35f);
        btnNo.setPosition(130, -SIZE.y * 0.3f, Align.center);
        container.addActor(btnNo);
        Events.touchWithoutAnimation(btnNo, new Runnable() {
            @Override
            public void run() {
                hide();
            }
        });
    }
}
