/*
 * Builds a dialog that offers the player starting money when they are short of it. It has a plain
 * claim button and a video button for a multiplied amount. The constructor stores both callbacks,
 * then builds the layout in initContent and wires the buttons in initListeners. The callbacks must
 * be stored first because initListeners reads those fields. This class only shows amounts and
 * passes touches on; it never changes the wallet or plays an ad itself.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;

public class GroupNotEnoughMoney extends GroupDialog {

    public Label labelMessage;
    public Label labelSuggestVideo;
    public Label labelMoney;

    public Group btnViewVideo;
    public Image imgIconVideo;

    public Group btnClaim;

    public Runnable callbackOnClaim;
    public Runnable callbackOnViewAdSuccess;

    public GroupNotEnoughMoney(Runnable onClaim, Runnable callbackOnViewAdSuccess){
        this.callbackOnClaim = onClaim;
        this.callbackOnViewAdSuccess = callbackOnViewAdSuccess;
        initContent();
        initListeners();
    }

    public void initContent(){
        labelTitle.setText(Util.getTextLocale("gameTitle"));

        labelMessage =  GUI.createLabel(Assets.font,  Util.getTextLocale("giveMoney"), 0.45f);
        labelMessage.setPosition(0, SIZE.y  * 0.2f, Align.center);
        container.addActor(labelMessage);

        // The amount shown is the first table bet times the remote-config start multiplier. For
        // example, a bet of 1000 and a multiplier of 10 shows "+" followed by the short form of
        // 10000.
        labelMoney =  GUI.createLabel(Assets.font, String.format("+%s", Util.convertMoneyToShortString(Config.LIST_BET_BY_TABLE.get(0) * GameData.getInstance().remoteConfigData.MULTIPLIER_BET_MONEY_TO_START)), Config.COLOR_LIGHT_YELLOW);
        labelMoney.setPosition(0, 0, Align.center);
        container.addActor(labelMoney);

        labelSuggestVideo =  GUI.createLabel(Assets.font,  String.format(Util.getTextLocale("viewVideoToMultiple"),  GameData.getInstance().remoteConfigData.REWARD_MULTIPLIER_BY_ADS), 0.35f);
        labelSuggestVideo.setPosition(0, - SIZE.y  * 0.2f, Align.center);
        container.addActor(labelSuggestVideo);

        btnClaim = GUI.createButton(Assets.common.findRegion("btnYellow"), Util.getTextLocale("claimNewItem"), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, Config.BTN_FONT_SCALE);
        // Both buttons share one row, 35% of the dialog height below center, placed 130 units left
        // and right of the middle.
        btnClaim.setPosition(-130,  - SIZE.y  * 0.35f,Align.center);
        container.addActor(btnClaim);

        btnViewVideo = GUI.createButton(Assets.common.findRegion("btnGreen"), String.format(Util.getTextLocale("claimMultiple"), GameData.getInstance().remoteConfigData.REWARD_MULTIPLIER_BY_ADS), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, Config.BTN_FONT_SCALE);
        btnViewVideo.setPosition(130,  - SIZE.y  * 0.35f,Align.center);
        container.addActor(btnViewVideo);

        imgIconVideo = GUI.createImage(Assets.common.findRegion("btnVideo"));
        // The icon is placed in the button's own coordinates as fractions of BTN_SIZE, so it
        // follows any change in button size.
        imgIconVideo.setPosition(Config.BTN_SIZE.x  * 0.4f, Config.BTN_SIZE.y  * 0.35f, Align.center);
        btnViewVideo.addActor(imgIconVideo);

        btnClose.setVisible(false);

    }

    public void initListeners(){
        Events.touchWithoutAnimation(btnClaim, callbackOnClaim);
        // Each button hands its touch to the callback given to the constructor, through
        // Events.touchWithoutAnimation.
        Events.touchWithoutAnimation(btnViewVideo, callbackOnViewAdSuccess);
    }

}
