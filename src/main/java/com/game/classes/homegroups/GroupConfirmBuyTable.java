/*
 * Builds a shop dialog that confirms buying a table. It shows the full price and a lower price the
 * player can get by watching a video. The constructor keeps the price, discount and both
 * callbacks, then calls initContent before initListeners. The labels need money and discount, and
 * the listeners need the callbacks. Nothing here charges the wallet or plays an ad; each button
 * only hands its touch to the matching callback.
 */
package com.game.classes.homegroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupDialog;

import core.classes.GUI;
import core.classes.Util;

public class GroupConfirmBuyTable extends GroupDialog {

    public Label labelConfirm;
    public Label labelSuggestVideo;
    public Label labelMoney;

    public Group btnViewVideo;
    public Image imgIconVideo;

    public Group btnBuy;

    /**
     * Full price, shown with a minus sign in labelMoney and as the text of btnBuy.
     */
    public Double money;
    /**
     * Percentage taken off the price on the video button; for example, 20 means 20% off.
     */
    public Integer discount;

    public Runnable callbackOnBuySuccess;
    public Runnable callbackOnBuyWithAdsSuccess;

    public GroupConfirmBuyTable(Double money, Integer discount, Runnable callbackOnBuySuccess, Runnable callbackOnBuyWithAdsSuccess){
        this.money = money;
        this.discount = discount;
        this.callbackOnBuySuccess = callbackOnBuySuccess;
        this.callbackOnBuyWithAdsSuccess = callbackOnBuyWithAdsSuccess;
        initContent();
        initListeners();
    }

    public void initContent(){
        labelTitle.setText(Util.getTextLocale("shopTitle"));

        labelConfirm =  GUI.createLabel(Assets.font,  Util.getTextLocale("confirmBuyItem"), 0.45f);
        labelConfirm.setPosition(0, SIZE.y  * 0.2f, Align.center);
        container.addActor(labelConfirm);

        labelMoney =  GUI.createLabel(Assets.font, String.format("-%s",Util.convertMoneyToShortString(money)), Config.COLOR_LIGHT_YELLOW, 0.8f);
        labelMoney.setPosition(0, 0, Align.center);
        container.addActor(labelMoney);

        labelSuggestVideo =  GUI.createLabel(Assets.font, String.format(Util.getTextLocale("viewVideoToGetDiscount"),discount), 0.35f);
        labelSuggestVideo.setPosition(0, - SIZE.y  * 0.2f, Align.center);
        container.addActor(labelSuggestVideo);

        btnBuy = GUI.createButton(Assets.common.findRegion("btnYellow"), Util.convertMoneyToShortString(money), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, Config.BTN_FONT_SCALE);
        btnBuy.setPosition(-130,  - SIZE.y  * 0.35f,Align.center);
        container.addActor(btnBuy);

        // The product is computed as a double before dividing, so there is no integer truncation:
        // money 1500 with discount 20 gives 1500 * 80 / 100 = 1200.
        btnViewVideo = GUI.createButton(Assets.common.findRegion("btnGreen"),  Util.convertMoneyToShortString(money  * (100 - discount) / 100), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, Config.BTN_FONT_SCALE);
        btnViewVideo.setPosition(130,  - SIZE.y  * 0.35f,Align.center);
        container.addActor(btnViewVideo);

        imgIconVideo = GUI.createImage(Assets.common.findRegion("btnVideo"));
        imgIconVideo.setPosition(Config.BTN_SIZE.x  * 0.35f, Config.BTN_SIZE.y  * 0.35f, Align.center);
        btnViewVideo.addActor(imgIconVideo);
    }

    public void initListeners(){
        Events.touchWithoutAnimation(btnBuy, callbackOnBuySuccess);
        Events.touchWithoutAnimation(btnViewVideo, callbackOnBuyWithAdsSuccess);
    }

}
