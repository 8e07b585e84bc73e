/*
 * Builds a dialog with two tappable app icons and a hint label near the bottom. Each icon logs its
 * own analytics event and opens the store page for its app. Both touch handlers go through
 * openStore, which builds the store URL from the app id.
 */
package com.game.classes.homegroups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupDialog;
import com.game.screens.HomeScreen;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;

public class GroupMoreGame extends GroupDialog {

    public HomeScreen screen;
    public GroupMoreGame(HomeScreen screen){
        this.screen = screen;
        initContent();
    }

    public void initContent(){
        labelTitle.setText(Util.getTextLocale("moreGame"));

        Image bgMoreGame2 = GUI.createImage(Assets.moreGame.findRegion("raltebex_baucuav2"), 140, 140);
        // With the icon 140 wide, this puts its center at x = 110, so the two icons sit at x =
        // -100 and x = 110 on either side of center.
        bgMoreGame2.setPosition(- 30 + bgMoreGame2.getWidth(), 0, Align.center);
        container.addActor(bgMoreGame2);
        Events.touchWithoutAnimation(bgMoreGame2, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("more_game_baucauv2");
                openStore("com.example.moregame.one");
            }
        });

        Image bgMoreGame1 = GUI.createImage(Assets.moreGame.findRegion("raltebex_tlmn"), 140, 140);
        bgMoreGame1.setPosition(- 100, 0, Align.center);
        container.addActor(bgMoreGame1);
        Events.touchWithoutAnimation(bgMoreGame1, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("more_game_tlmn");
                openStore("com.example.moregame.two");
            }
        });

        Label labelBack = GUI.createLabel(Assets.font, Util.locale.get("back"), Config.COLOR_YELLOW, 0.4f);
        // The label's bottom sits one icon-button height above the dialog's lower edge: half the
        // dialog height minus BTN_ICON_SIZE.y, taken as negative.
        labelBack.setPosition(0,  - (SIZE.y / 2 - Config.BTN_ICON_SIZE.y), Align.bottom);
        container.addActor(labelBack);
        labelBack.setText(Util.getTextLocale("touchIconToDownload"));

    }

    /**
     * Puts the app id into the store details URL and opens it through libGDX's Gdx.net. Any
     * exception is caught and only printed, so a failed open does not escape into the touch
     * handler.
     */
    public void openStore(String appKey){
        try{
            Gdx.net.openURI(String.format("https://play.google.com/store/apps/details?id=%s", appKey));
        } catch (Exception e){
            System.out.println("Can not open store");
        }
    }

}
