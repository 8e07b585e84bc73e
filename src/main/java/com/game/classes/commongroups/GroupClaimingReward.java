/*
 * Fills GroupDialog's container around (0, 0): an 80 px icon at y 90, a yellow "+amount" label at
 * the centre, and two buttons at (-130, -130) and (130, -130). The close control is hidden, which
 * leaves the two buttons as the only way forward. The multiplier shown on the video button comes
 * from the remote config data.
 */
package com.game.classes.commongroups;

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
 * Shows an amount and its icon with a claim control and a video control that pays more. As a
 * modal dialog it takes the touches until one control is chosen.
 */
public class GroupClaimingReward extends GroupDialog {
    public Group btnClaim, btnViewVideo;

    public GroupClaimingReward(Double reward, String type, Runnable onClaim, Runnable onClaimWithAds) {
        btnClose.setVisible(false);

        // The equals call is made on the literal, so a null type still works and shows the coin.
        Image imgIcon = GUI.createImage(Assets.common.findRegion("DIAMOND".equals(type) ? "diamond" : "coin"), 80, 80);
        imgIcon.setPosition(0, 90, Align.center);
        container.addActor(imgIcon);

        Label labelReward = GUI.createLabel(Assets.font, "+" + Util.convertMoneyToString(reward), Config.COLOR_YELLOW, 0.7f);
        labelReward.setPosition(0, 0, Align.center);
        container.addActor(labelReward);

        btnClaim = addButton("btnYellow", Util.getTextLocale("claimNewItem"), -130, -130, onClaim);

        btnViewVideo = addButton("btnGreen", Util.getTextLocale("claimMultiple", GameData.getInstance().remoteConfigData.REWARD_MULTIPLIER_BY_ADS),
                130, -130, onClaimWithAds);
        Image imgIconVideo = GUI.createImage(Assets.common.findRegion("btnVideo"));
        // The video icon is placed in the button's own coordinates, at 40% of the button width and
        // half its height.
        imgIconVideo.setPosition(Config.BTN_SIZE.x * 0.4f, Config.BTN_SIZE.y * 0.5f, Align.center);
        btnViewVideo.addActor(imgIconVideo);
    }
}
