/*
 * Builds the online reward dialog, which picks one of three views when built, based on the reward
 * counter and the time since the last claim. The amount is fixed in the constructor and grows with
 * each claim already made. While the reward is cooling down, a libGDX Timer refreshes the
 * remaining time once per second and swaps in the claim view when the wait ends; hide stops that
 * timer. Claiming credits the wallet, notifies the home screen and logs an analytics event. It
 * then leaves the screen a callback that shows the amount received.
 */
package com.game.classes.homegroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupDialog;
import com.game.data.GameData;
import com.game.screens.HomeScreen;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;

public class GroupGetOnlineReward extends GroupDialog {

    public Label labelMessage;
    public Label labelSuggestVideo;
    public Label labelTimeRemaining;
    public Label labelMoney;

    public Group btnViewVideo;
    public Image imgIconVideo;

    public Group btnClaim;

    public Group groupContent;
    public HomeScreen screen;
    /**
     * Computed once, as base money times (claims made plus one); for example, base 500 and a
     * counter of 2 give 1500. It is not recomputed when the view switches from the countdown to
     * the claim buttons.
     */
    public double money;
    /**
     * Created only by startTimeCountdown and null until then, which is why hide checks it.
     */
    Timer timer;

    public GroupGetOnlineReward(HomeScreen screen){
       this.screen = screen;
       this.money =  GameData.getInstance().remoteConfigData.ONLINE_REWARD_BASE_MONEY * (GameData.getInstance().onlineRewardData.getRewardCounter + 1);
       initContent();

    }

    public void initContent(){
        labelTitle.setText(Util.getTextLocale("onlineReward"));
        // The cap is checked before the cooldown, so a player who has used every reward sees the
        // end message even after the countdown has run out. Listeners are added only in the
        // available view, because btnClaim and btnViewVideo exist only there.
        if( GameData.getInstance().onlineRewardData.getRewardCounter >=  GameData.getInstance().remoteConfigData.ONLINE_REWARD_MAX_COUNTER){
            initEndOfRewards();
        } else if ( (System.currentTimeMillis() -  GameData.getInstance().onlineRewardData.lastTimeToGetReward) >=  GameData.getInstance().remoteConfigData.ONLINE_REWARD_COUNTDOWN){
            initAvailable();
            initListeners();
        } else {
            initRemaining();
        }

    }

    public void initAvailable(){
        // Each view builds into a fresh groupContent and removes the previous one. This is how the
        // countdown view is replaced when the timer finishes.
        if(groupContent != null){
            groupContent.remove();
        }
        groupContent = new Group();
        container.addActor(groupContent);

        labelMessage =  GUI.createLabel(Assets.font,  Util.getTextLocale("giveMoney"), Color.WHITE, 0.45f);
        labelMessage.setPosition(0, SIZE.y  * 0.2f, Align.center);
        groupContent.addActor(labelMessage);

        labelMoney =  GUI.createLabel(Assets.font, String.format("+%s", Util.convertMoneyToShortString(money)), Config.COLOR_YELLOW);
        labelMoney.setPosition(0, 0, Align.center);
        groupContent.addActor(labelMoney);

        labelSuggestVideo =  GUI.createLabel(Assets.font,  String.format(Util.getTextLocale("viewVideoToMultiple"),  GameData.getInstance().remoteConfigData.REWARD_MULTIPLIER_BY_ADS), 0.35f);
        labelSuggestVideo.setPosition(0, - SIZE.y  * 0.2f, Align.center);
        container.addActor(labelSuggestVideo);

        btnClaim = GUI.createButton(Assets.common.findRegion("btnYellow"), Util.getTextLocale("claimNewItem"), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, Config.BTN_FONT_SCALE);
        btnClaim.setPosition(-130,  - SIZE.y  * 0.35f,Align.center);
        groupContent.addActor(btnClaim);

        btnViewVideo = GUI.createButton(Assets.common.findRegion("btnGreen"), String.format(Util.getTextLocale("claimMultiple"), GameData.getInstance().remoteConfigData.REWARD_MULTIPLIER_BY_ADS), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, Config.BTN_FONT_SCALE);
        btnViewVideo.setPosition(130,  - SIZE.y  * 0.35f,Align.center);
        groupContent.addActor(btnViewVideo);

        imgIconVideo = GUI.createImage(Assets.common.findRegion("btnVideo"));
        imgIconVideo.setPosition(Config.BTN_SIZE.x  * 0.4f, Config.BTN_SIZE.y  * 0.35f, Align.center);
        btnViewVideo.addActor(imgIconVideo);
    }

    public void initListeners(){
        Events.touchWithoutAnimation(btnClaim, new RunnableAction(){
            @Override
            public void run() {
                 GameData.getInstance().userData.changeWallet(money);
                screen.fireGetOnlineRewardEvent();
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("get_online_reward");

                // The inherited callbackOnHided field is set before hide() is called, so it is
                // already in place when hiding starts. The screen's reward popup is queued through
                // it rather than shown right away.
                callbackOnHided = new Runnable() {
                    @Override
                    public void run() {
                        screen.showGroupClaimRewardEvent(money);
                    }
                };
                hide();
            }
        });

        Events.touchWithoutAnimation(btnViewVideo, new RunnableAction(){
            @Override
            public void run() {
                try{
                    // The wallet is credited only in the success runnable, with money times
                    // REWARD_MULTIPLIER_BY_ADS; for example, 1500 times 2 credits 3000. The second
                    // runnable handles an ad that fails while showing, and the catch handles an
                    // exception thrown while starting it. Each case shows its own message.
                    PlatformProxy.getInstance().adsController.showRewardedAds(new Runnable(){
                        @Override
                        public void run() {
                             GameData.getInstance().userData.changeWallet(money *  GameData.getInstance().remoteConfigData.REWARD_MULTIPLIER_BY_ADS);
                            screen.fireGetOnlineRewardEvent();
                            PlatformProxy.getInstance().analyticsController.trackCustomEvent("get_online_reward");
                            callbackOnHided = new Runnable() {
                                @Override
                                public void run() {
                                    screen.showGroupClaimRewardEvent(money *  GameData.getInstance().remoteConfigData.REWARD_MULTIPLIER_BY_ADS);
                                }
                            };
                            hide();
                        }
                    }, new Runnable(){
                        @Override
                        public void run() {
                            screen.alert(Util.getTextLocale("adFailMessage"));
                        }
                    });
                } catch (Exception e){
                        screen.alert(Util.getTextLocale("adCanNotLoadMessage"));
                }

            }
        });
    }

    public void initRemaining(){
        if(groupContent != null){
            groupContent.remove();
        }
        groupContent = new Group();
        container.addActor(groupContent);
        labelMessage =  GUI.createLabel(Assets.font,  Util.getTextLocale("nextRewardOn"), Color.WHITE, 0.45f);
        labelMessage.setPosition(0, SIZE.y  * 0.2f, Align.center);
        groupContent.addActor(labelMessage);

        // Time left is the countdown minus the time since the last claim, in milliseconds. For
        // example, a 300000 countdown with 120000 elapsed leaves 180000.
        long timeRemaining = GameData.getInstance().remoteConfigData.ONLINE_REWARD_COUNTDOWN - (System.currentTimeMillis() -  GameData.getInstance().onlineRewardData.lastTimeToGetReward);

        labelTimeRemaining =  GUI.createLabel(Assets.font, String.format("+%s",  Util.convertMillisToMinuteAndSecond(timeRemaining)), Config.COLOR_YELLOW);
        labelTimeRemaining.setPosition(0, - SIZE.y  * 0.1f, Align.center);
        groupContent.addActor(labelTimeRemaining);

        startTimeCountdown();

    }

    public void startTimeCountdown(){
        // scheduleTask with delay 0 and interval 1 repeats until stopped, and libGDX runs Timer
        // tasks on the application thread, so the task can safely change actors.
        timer = new Timer();
        // Runs now and then every second until the countdown is over or the dialog hides.
        timer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                long timeRemaining = GameData.getInstance().remoteConfigData.ONLINE_REWARD_COUNTDOWN - (System.currentTimeMillis() -  GameData.getInstance().onlineRewardData.lastTimeToGetReward);
                // The check is strictly negative, so at exactly zero the task waits for the next
                // tick. Stopping the timer keeps later ticks from rebuilding the claim view and
                // adding its listeners again.
                if(timeRemaining < 0){
                    initAvailable();
                    initListeners();
                    timer.stop();
                }
                updateTimeRemaining(timeRemaining);
            }
        }, 0, 1);
    }

    @Override
    public void hide() {
        super.hide();
        // A new dialog is built on each opening, so this one's countdown is not needed again.
        if (timer != null) timer.stop();
    }

    public void updateTimeRemaining(long timeRemaining){
        labelTimeRemaining.setText(Util.convertMillisToMinuteAndSecond(timeRemaining));
    }

    /**
     * Shows only the end message. No buttons are built, so no listeners are added in this view.
     */
    public void initEndOfRewards(){
        if(groupContent != null){
            groupContent.remove();
        }
        groupContent = new Group();
        container.addActor(groupContent);

        labelMessage =  GUI.createLabel(Assets.font,  Util.getTextLocale("endOfRewards"), Color.WHITE, 0.45f);
        labelMessage.setPosition(0, 0, Align.center);
        groupContent.addActor(labelMessage);


    }

}
