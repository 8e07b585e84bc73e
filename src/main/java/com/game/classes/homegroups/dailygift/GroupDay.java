/*
 * One tile of the daily gift: a day image that sets the group's size, the day number near its top,
 * a coin or diamond icon with the reward, and a hidden claimed mark. The constructor checks
 * GameData's claimed list itself, so a tile built for a day already claimed comes up greyed.
 */
package com.game.classes.homegroups.dailygift;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;

/**
 * One day of the daily gift: its image, reward and day number.
 */
public class GroupDay extends Group {
    public Label labelClaimed;

    public GroupDay(String region, Double reward, String type, int day) {
        Image imgDay = GUI.createImage(Assets.dailyGift.findRegion(region));
        setSize(imgDay.getWidth(), imgDay.getHeight());
        imgDay.setPosition(0, 0);
        addActor(imgDay);

        Label labelDay = GUI.createLabel(Assets.font, Util.getTextLocale("day", day), 0.4f);
        labelDay.setPosition(getWidth() / 2, getHeight() - 22, Align.center);
        addActor(labelDay);

        // Only the exact string DIAMOND picks the diamond icon; any other type, null included,
        // shows a coin.
        Image imgIcon = GUI.createImage(Assets.common.findRegion("DIAMOND".equals(type) ? "diamond" : "coin"));
        imgIcon.setPosition(getWidth() / 2, getHeight() / 2 + 5, Align.center);
        addActor(imgIcon);

        Label labelReward = GUI.createLabel(Assets.font, Util.convertMoneyToShortString(reward), Config.COLOR_YELLOW, 0.4f);
        labelReward.setPosition(getWidth() / 2, 24, Align.center);
        addActor(labelReward);

        labelClaimed = GUI.createLabel(Assets.font, Util.getTextLocale("claimed"), Config.COLOR_GREEN, 0.4f);
        labelClaimed.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        labelClaimed.setVisible(false);
        addActor(labelClaimed);

        // day is 1-based, so day 1 reads claimedReward[0].
        if (GameData.getInstance().dailyRewardData.claimedReward[day - 1]) setDisable();
    }

    /**
     * Greys the tile and its figures and shows the claimed mark on top.
     */
    public void setDisable() {
        for (Actor child : getChildren()) {
            // The claimed mark is the only child left in its own colour, so it stays readable over
            // the grey.
            if (child != labelClaimed) child.setColor(Color.DARK_GRAY);
        }
        labelClaimed.setVisible(true);
    }
}
