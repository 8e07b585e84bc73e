package com.game.classes.commongroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.data.GameData;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Util;

/**
 * Shows an amount and its icon with a claim control and a video control that pays more. It covers
 * the whole screen, so the dialog under it takes no touches until one control is chosen.
 */
public class GroupClaimingReward extends Group {
    public Group btnClaim, btnViewVideo;

    public GroupClaimingReward(Double reward, String type, Runnable onClaim, Runnable onClaimWithAds) {
        addActor(new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.6f)));
        float x = Config.CENTER.x, y = Config.CENTER.y;

        Image imgDialog = GUI.createImage(Assets.dialog);
        imgDialog.setPosition(x, y, Align.center);
        addActor(imgDialog);

        Image imgIcon = GUI.createImage(Assets.common.findRegion("DIAMOND".equals(type) ? "diamond" : "coin"), 80, 80);
        imgIcon.setPosition(x, y + 90, Align.center);
        addActor(imgIcon);

        Label labelReward = GUI.createLabel(Assets.font, "+" + Util.convertMoneyToString(reward), Config.COLOR_YELLOW, 0.7f);
        labelReward.setPosition(x, y, Align.center);
        addActor(labelReward);

        btnClaim = GUI.createButton(Assets.common.findRegion("btnYellow"), Util.getTextLocale("claimNewItem"), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, Config.BTN_FONT_SCALE);
        btnClaim.setPosition(x - 130, y - 130, Align.center);
        addActor(btnClaim);
        Events.touchWithoutAnimation(btnClaim, onClaim);

        btnViewVideo = GUI.createButton(Assets.common.findRegion("btnGreen"),
                Util.getTextLocale("claimMultiple", GameData.getInstance().remoteConfigData.REWARD_MULTIPLIER_BY_ADS),
                Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, Config.BTN_FONT_SCALE);
        btnViewVideo.setPosition(x + 130, y - 130, Align.center);
        Image imgIconVideo = GUI.createImage(Assets.common.findRegion("btnVideo"));
        imgIconVideo.setPosition(Config.BTN_SIZE.x * 0.9f, Config.BTN_SIZE.y, Align.center);
        btnViewVideo.addActor(imgIconVideo);
        addActor(btnViewVideo);
        Events.touchWithoutAnimation(btnViewVideo, onClaimWithAds);

        setVisible(false);
    }

    public void show() {
        toFront();
        setVisible(true);
    }

    public void hide() {
        setVisible(false);
    }
}
