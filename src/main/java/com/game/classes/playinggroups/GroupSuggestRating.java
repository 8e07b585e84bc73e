/*
 * A two-button rating dialog: Rate opens Config.STORE_URL and then closes, while Later only
 * closes. Here the positive button sits on the right, at x 130, and the dismiss button on the
 * left.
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
 * Asks for a rating in the store.
 */
public class GroupSuggestRating extends GroupDialog {
    public PlayingScreen screen;
    public Group btnRate, btnLater;

    public GroupSuggestRating(PlayingScreen screen) {
        this.screen = screen;
        // The title shows the game's name rather than a section name.
        labelTitle.setText(Util.getTextLocale("gameTitle"));

        Label labelMessage = GUI.createLabel(Assets.font, Util.getTextLocale("rateUs"), Config.COLOR_WHITE, 0.45f);
        labelMessage.setPosition(0, 30, Align.center);
        container.addActor(labelMessage);

        btnRate = addButton("btnGreen", Util.getTextLocale("rate"), 130, -SIZE.y * 0.3f, new Runnable() {
            @Override
            public void run() {
                // The store link is opened and the dialog closed in the same tap, so returning
                // from the store finds the dialog gone.
                Util.openUrl(Config.STORE_URL);
                hide();
            }
        });

        btnLater = addButton("btnYellow", Util.getTextLocale("later"), -130, -SIZE.y * 0.3f, new Runnable() {
            @Override
            public void run() {
                hide();
            }
        });
    }
}
