/*
 * A confirmation dialog built on GroupDialog. Its title and message come from the locale strings.
 * Yes only forwards to the screen's back-to-home event, and No only calls hide(), so what leaving
 * does is decided by PlayingScreen.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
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

        // Yes sits 130 left of centre and No 130 right, at the same height, 30% of the dialog's
        // height below its centre.
        btnYes = addButton("btnGreen", Util.getTextLocale("yes"), -130, -SIZE.y * 0.3f, new Runnable() {
            @Override
            public void run() {
                screen.fireBackToHomeEvent();
            }
        });

        btnNo = addButton("btnYellow", Util.getTextLocale("no"), 130, -SIZE.y * 0.3f, new Runnable() {
            @Override
            public void run() {
                hide();
            }
        });
    }
}
