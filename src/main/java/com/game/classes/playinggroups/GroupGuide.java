package com.game.classes.playinggroups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.classes.PlayingData;
import com.game.classes.commongroups.GroupDialogLarge;

import core.classes.GUI;
import core.classes.Util;

/**
 * The rules of the game, in the current language.
 */
public class GroupGuide extends GroupDialogLarge {
    public GroupGuide() {
        labelTitle.setText(Util.getTextLocale("guide"));

        Label labelGuide = GUI.createLabel(Assets.font, Util.getTextLocale("guideText"), Config.COLOR_WHITE, 0.35f);
        // Top-left alignment in a fixed-height box keeps long text starting at the top.
        labelGuide.setAlignment(Align.topLeft);
        labelGuide.setWrap(true);
        // This leaves 50 on each side, and 140 of the height stays clear.
        labelGuide.setWidth(SIZE.x - 100);
        labelGuide.setHeight(SIZE.y - 140);
        labelGuide.setPosition(0, -20, Align.center);
        container.addActor(labelGuide);
    }

    /**
     * The round pauses while the guide is open, so hiding it lets the round go on.
     */
    @Override
    public void hide() {
        super.hide();
        PlayingData.isPause = false;
    }
}
