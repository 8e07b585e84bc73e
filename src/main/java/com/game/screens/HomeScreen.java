/*
 * Builds and runs the home menu screen. The constructor stores the instance for static access and
 * calls init, which adds the background, top, center and bottom groups, three empty layer groups,
 * then the settings, table-selection and more-game panels to the stage in that order, and may open
 * the daily reward last. The fire methods are callbacks from those groups that open panels, track
 * analytics or navigate through the IScreenProxy. Starting a game checks the wallet against
 * bet-based minimums, and money panels credit the wallet through claimMoney and then refresh the
 * displayed totals.
 */
package com.game.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.PlayingData;
import com.game.classes.commongroups.GroupClaimNewItem;
import com.game.classes.commongroups.GroupClaimReward;
import com.game.classes.commongroups.GroupNotEnoughMoney;
import com.game.classes.commongroups.GroupSettings;
import com.game.classes.homegroups.GroupBottom;
import com.game.classes.homegroups.GroupCenter;
import com.game.classes.homegroups.GroupGetOnlineReward;
import com.game.classes.homegroups.GroupMoreGame;
import com.game.classes.homegroups.GroupSelectTable;
import com.game.classes.homegroups.GroupTop;
import com.game.classes.homegroups.GroupUserInfo;
import com.game.classes.homegroups.dailygift.GroupDailyReward;
import com.game.data.BackgroundData;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.luckyspinner.events.IEventGroupLuckySpinner;
import core.sdk.platform.PlatformProxy;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

public class HomeScreen extends BaseGdxScreen
    implements IEventGroupLuckySpinner
{

    /**
     * Holds the most recently constructed screen and is assigned before init runs, so getInstance
     * already returns it while the child groups are built.
     */
    static HomeScreen instance;
    /**
     * The three layers are added after the top, center and bottom groups, so actors placed in them
     * draw above those groups but below the settings, table and more-game panels.
     */
    public Group backLayer;
    public Group frontLayer;
    public GroupBottom groupBottom;
    public GroupCenter groupCenter;
    public GroupDailyReward groupDailyReward;
    public GroupGetOnlineReward groupGetOnlineReward;
    public GroupMoreGame groupMoreGame;
    public GroupNotEnoughMoney groupNotEnoughMoney;
    public GroupSelectTable groupSelectTable;
    public GroupSettings groupSettings;
    public GroupTop groupTop;
    public GroupUserInfo groupUserInfo;
    public Image imgBackground;
    public Group middleLayer;
    public IScreenProxy game;

    public HomeScreen(IScreenProxy game)
    {
        this.game = game;
        instance = this;
        init();
    }

    public static HomeScreen getInstance()
    {
        return instance;
    }

    /**
     * Shows a short centered message. The label fades in over 0.2 s while it drifts 20 units up
     * over 0.5 s. It then waits 1.5 s, fades out over 0.2 s and removes itself, about 2.2 s in
     * total.
     */
    public void alert(String text)
    {
        Label label = GUI.createLabel(Assets.font, text, Color.WHITE, 0.5F);
        label.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        // It stays hidden until its alpha has been set to zero, so it never shows at full opacity
        // before the fade-in starts.
        label.setVisible(false);
        stage.addActor(label);
        label.addAction(Actions.parallel(
            Actions.sequence(
                Actions.alpha(0.0F), Actions.visible(true), Actions.alpha(1.0F, 0.2F)
            ), Actions.sequence(
                Actions.moveToAligned(Config.CENTER.x, Config.CENTER.y + 20F, Align.center, 0.5F, Interpolation.sine), Actions.delay(1.5F), Actions.alpha(0.0F, 0.2F), new RunnableAction() {

                    public void run()
                    {
                        // actor is the action's target, here the label itself.
                        actor.remove();
                    }

                }
            )
        ));
    }

    public void checkConditionToShowGroupDailyGift()
    {
        // The panel opens only while today's reward is unclaimed, and its sound plays first.
        if(!GameData.getInstance().dailyRewardData.isClaimRewardToday)
        {
            Events.playSound(Assets.dailyGiftSound);
            fireShowGroupDailyRewardEvent();
        }
    }

    public void fireGetOnlineRewardEvent()
    {
        // After the reward is taken, the top bar's money display is refreshed so it shows the new
        // amount.
        GameData.getInstance().onlineRewardData.getReward();
        groupTop.updateMoney();
    }

    public void fireGoTopRankScreenEvent()
    {
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_top_100");
        game.goLeaderboard();
    }

    public void fireGoWaitingRoomScreenEvent()
    {
        game.goWaitingRoomScreen();
    }

    public void fireOpenGroupMiniGameEvent()
    {
    }

    public void fireOpenGroupMoreGameEvent()
    {
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_moregame");
        groupMoreGame.show();
    }

    public void fireShowGroupDailyRewardEvent()
    {
        // The panel is created on first use and reused afterwards, so repeated calls never add a
        // second copy to the stage.
        if(groupDailyReward == null)
        {
            groupDailyReward = new GroupDailyReward(this);
            stage.addActor(groupDailyReward);
        }
        groupDailyReward.show();
    }

    public void fireShowGroupJoinWaitingRoomEvent()
    {
    }

    public void fireShowGroupOnlineRewardEvent()
    {
        // Unlike the daily reward panel, a new online reward panel is built and added to the stage
        // on every call.
        groupGetOnlineReward = new GroupGetOnlineReward(this);
        stage.addActor(groupGetOnlineReward);
        groupGetOnlineReward.show();
    }

    public void fireShowGroupSelectTableEvent()
    {
        // The wallet label is refreshed before the panel opens, so it reflects money gained since
        // the panel was last shown.
        groupSelectTable.updateLabelWallet();
        groupSelectTable.show();
    }

    public void fireShowGroupSettingsEvent()
    {
        groupSettings.show();
    }

    public void fireShowGroupUserInfoEvent()
    {
        groupUserInfo = new GroupUserInfo(this);
        stage.addActor(groupUserInfo);
        groupUserInfo.show();
    }

    public void fireStartGameEvent()
    {
// The block is left by break only when the wallet covers the chosen bet. Every other branch
// reaches the return, so the start code below runs only on success.
label0:
        {
            // Minimum to play at all is MULTIPLIER_BET_MONEY_TO_START times the first table bet;
            // with a multiplier of 10 and a first bet of 100, a wallet under 1000 opens the
            // not-enough-money panel.
            if(GameData.getInstance().userData.wallet >= GameData.getInstance().remoteConfigData.MULTIPLIER_BET_MONEY_TO_START * Config.LIST_BET_BY_TABLE.get(0))
            {
                if(GameData.getInstance().userData.wallet >= GameData.getInstance().remoteConfigData.MULTIPLIER_BET_MONEY_TO_START * PlayingData.betMoney)
                    break label0;
                // Wallet covers the first table but not the chosen one: with bets 100 and 500,
                // multiplier 10 and a wallet of 3000, choosing 500 needs 5000, so table selection
                // opens, or an alert is shown if it is already visible.
                if(groupSelectTable != null && groupSelectTable.isVisible())
                    alert(Util.getTextLocale("notEnoughCoin"));
                else
                    fireShowGroupSelectTableEvent();
            } else
            {
                if(groupNotEnoughMoney == null)
                    initGroupNotEnoughMoney();
                groupNotEnoughMoney.show();
            }
            return;
        }
        // The level and level score are captured before the match and the bet is stored in the
        // saved playing data before switching to the playing screen.
        PlayingData.isNewBoard = true;
        PlayingData.oldLevel = GameData.getInstance().userData.level;
        PlayingData.oldLevelScore = GameData.getInstance().userData.levelScore;
        GameData.getInstance().playingSavedData.setBetMoney(PlayingData.betMoney);
        game.goPlaying();
    }

    public void init()
    {
        // Stage draw order follows this call order, and the daily gift check runs last so its
        // panel, added on first show, sits above everything else.
        initGroupBackground();
        initGroupTop();
        initGroupCenter();
        initGroupBottom();
        initGroupLayers();
        initGroupSettings();
        initGroupSelectTable();
        initGroupMoreGame();
        checkConditionToShowGroupDailyGift();
    }

    public void initGroupBackground()
    {
        // Looks up the equipped background in BackgroundData.backgrounds and centers it on the
        // screen.
        imgBackground = GUI.createImage(BackgroundData.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped));
        imgBackground.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        stage.addActor(imgBackground);
    }

    public void initGroupBottom()
    {
        groupBottom = new GroupBottom(this);
        stage.addActor(groupBottom);
    }

    public void initGroupCenter()
    {
        groupCenter = new GroupCenter(this);
        stage.addActor(groupCenter);
    }

    public void initGroupLayers()
    {
        backLayer = new Group();
        middleLayer = new Group();
        frontLayer = new Group();
        stage.addActor(backLayer);
        stage.addActor(middleLayer);
        stage.addActor(frontLayer);
    }

    public void initGroupMoreGame()
    {
        groupMoreGame = new GroupMoreGame(this);
        stage.addActor(groupMoreGame);
    }

    public void initGroupNotEnoughMoney()
    {
        // Both buttons credit the minimum start stake, the multiplier times the first table bet.
        // The free button grants it directly, and the ad button multiplies it by
        // REWARD_MULTIPLIER_BY_ADS. For example, with 10 times 100 and an ad multiplier of 3, the
        // player gets 1000 or 3000.
        groupNotEnoughMoney = new GroupNotEnoughMoney(new Runnable() {

            public void run()
            {
                groupNotEnoughMoney.hide();
                claimMoney(GameData.getInstance().remoteConfigData.MULTIPLIER_BET_MONEY_TO_START * Config.LIST_BET_BY_TABLE.get(0));
            }

        }, new Runnable() {

            public void run()
            {
                try
                {
                    // The first callback credits the boosted amount, and the second only shows a
                    // failure alert.
                    PlatformProxy.getInstance().adsController.showRewardedAds(new Runnable() {

                        public void run()
                        {
                            groupNotEnoughMoney.hide();
                            claimMoney(GameData.getInstance().remoteConfigData.MULTIPLIER_BET_MONEY_TO_START * Config.LIST_BET_BY_TABLE.get(0) * GameData.getInstance().remoteConfigData.REWARD_MULTIPLIER_BY_ADS);
                        }

                    }, new Runnable() {

                        public void run()
                        {
                            alert(Util.getTextLocale("adFailMessage"));
                        }

                    });
                }
                catch(Exception exception)
                {
                    // An exception thrown while requesting the ad becomes a can't-load alert and
                    // is not propagated.
                    alert(Util.getTextLocale("adCanNotLoadMessage"));
                }
            }

        });
        stage.addActor(groupNotEnoughMoney);
    }

    public void initGroupSelectTable()
    {
        // The first callback starts a game with the wallet checks of fireStartGameEvent. The
        // second refreshes both money displays and shows a new-item popup with the equipped
        // table's image.
        groupSelectTable = new GroupSelectTable(new Runnable() {

            public void run()
            {
                fireStartGameEvent();
            }

        }, new Runnable() {

            public void run()
            {
                groupTop.updateMoney();
                groupSelectTable.updateLabelWallet();
                Image image = GUI.createImage(Assets.selectTable.findRegion(GameData.getInstance().userItemsData.tableEquipped));
                stage.addActor(new GroupClaimNewItem(image));
            }

        });
        stage.addActor(groupSelectTable);
    }

    public void initGroupSettings()
    {
        groupSettings = new GroupSettings(null);
        stage.addActor(groupSettings);
    }

    public void initGroupTop()
    {
        groupTop = new GroupTop(this);
        stage.addActor(groupTop);
    }

    public void onGroupLuckySpinnerAlert(String message)
    {
        alert(message);
    }

    public void showGroupClaimRewardEvent(double amount)
    {
        // The reward type defaults to COIN.
        showGroupClaimRewardEvent(amount, "COIN");
    }

    public void showGroupClaimRewardEvent(double amount, final String rewardType)
    {
        GroupClaimReward groupClaimReward = new GroupClaimReward(amount, rewardType, new Vector2(Config.CENTER.x, Config.CENTER.y), new Runnable() {

            public void run()
            {
                // Any type other than COIN refreshes the diamond display instead of the money
                // display.
                if("COIN".equals(rewardType))
                {
                    groupTop.updateMoney();
                } else
                {
                    groupTop.updateDiamond();
                }
            }

        });
        stage.addActor(groupClaimReward);
    }

    public void fireUpdateUserAvatarEvent()
    {
        groupTop.updateAvatar();
        // groupUserInfo is created only by fireShowGroupUserInfoEvent and stays null before that
        // call.
        groupUserInfo.updateUserAvatar();
    }

    public void fireUpdateUserNameEvent()
    {
        groupTop.updateUserName();
        groupUserInfo.updateUserName();
    }

    public void claimMoney(final double value) {
        // The wallet changes at once, but the top bar and table wallet label update only in the
        // claim animation's callback.
        GameData.getInstance().userData.changeWallet(value);
        GroupClaimReward groupClaimReward = new GroupClaimReward(value, Config.CENTER, new Runnable() {

            public void run()
            {
                groupTop.updateMoney();
                groupSelectTable.updateLabelWallet();
            }

        });
        stage.addActor(groupClaimReward);
    }

}
