/*
 * Builds the seven-day login reward dialog and pays out the current day's reward. The constructor
 * fills three per-day lists (amount from remote config, COIN or DIAMOND type, image region) and
 * lays out one GroupDay per entry, plus a streak label and a claim button, inside the inherited
 * container. It then wires the button. Claiming opens a GroupClaimingReward that offers the plain
 * amount, or the amount times a remote multiplier after a rewarded ad. Either choice ends in
 * claimReward, which records the claim, credits coins or diamonds, disables that day's tile and
 * closes the dialog.
 */
package com.game.classes.homegroups.dailygift;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupClaimingReward;
import com.game.classes.commongroups.GroupDialogLarge;
import com.game.data.GameData;
import com.game.screens.HomeScreen;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupDailyReward extends GroupDialogLarge {
    public HomeScreen screen;
    public GroupClaimingReward groupClaimingReward;

    public Group labelLoginStreak, btnClaim;
    /**
     * Per-day lists indexed by day number minus one. All three must keep the same length and
     * order, since initDailyGift reads them together by index.
     */
    public List<Double> REWARD;
    public List<String> REWARD_TYPE, IMG_REWARD_REGION;
    /**
     * Copied once at construction and used as a one-based day. Index loginStreak - 1 must fall in
     * 0..6, or List.get throws.
     */
    public int loginStreak;
    public Integer money;
    public List<GroupDay> listDays;

    /**
     * The order matters: initContent reads the lists that initData builds, and initListeners
     * attaches to btnClaim, which initContent creates.
     */
    public GroupDailyReward(HomeScreen screen) {
        this.screen = screen;
        initData();
        initContent();
        initListeners();
    }

    public void initData() {
        REWARD = new ArrayList<>(Arrays.asList(
                GameData.getInstance().remoteConfigData.DAILY_REWARD_DAY_1,
                GameData.getInstance().remoteConfigData.DAILY_REWARD_DAY_2,
                GameData.getInstance().remoteConfigData.DAILY_REWARD_DAY_3,
                GameData.getInstance().remoteConfigData.DAILY_REWARD_DAY_4,
                GameData.getInstance().remoteConfigData.DAILY_REWARD_DAY_5,
                GameData.getInstance().remoteConfigData.DAILY_REWARD_DAY_6,
                GameData.getInstance().remoteConfigData.DAILY_REWARD_DAY_7
        ));
        REWARD_TYPE = new ArrayList<>(Arrays.asList(
                "COIN",
                "DIAMOND",
                "COIN",
                "DIAMOND",
                "COIN",
                "DIAMOND",
                "DIAMOND"
        ));
        IMG_REWARD_REGION = new ArrayList<>(Arrays.asList(
                "day1",
                "day2",
                "day3",
                "day4",
                "day5",
                "day6",
                "day7"
        ));
        loginStreak = GameData.getInstance().dailyRewardData.loginStreak;
    }

    public void initContent() {
        Image boundBox = GUI.createImage(Assets.dailyGift.findRegion("boundBox"));
        container.addActor(boundBox);

        labelLoginStreak = GUI.createGroupLabel(Assets.font, String.format(Util.getTextLocale("loginStreak"), GameData.getInstance().dailyRewardData.loginStreak), 0.4f);
        labelLoginStreak.setPosition(0, boundBox.getHeight() / 2 + 30, Align.center);
        container.addActor(labelLoginStreak);

        btnClaim = GUI.createButton(Assets.common.findRegion("btnGreen"), Util.getTextLocale("claimNewItem"),
                Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, Config.BTN_FONT_SCALE);
        btnClaim.setPosition(0, -boundBox.getHeight() / 2 - 30 - Config.BTN_SIZE.y / 2, Align.center);
        container.addActor(btnClaim);

        initDailyGift();
        // Exactly one of close and claim is visible. Once today's reward is claimed, the dialog
        // can only be closed.
        btnClose.setVisible(GameData.getInstance().dailyRewardData.isClaimRewardToday);
        btnClaim.setVisible(!GameData.getInstance().dailyRewardData.isClaimRewardToday);
    }

    public void initDailyGift() {
        listDays = new ArrayList<>();
        // With seven entries, integer division i / 3 puts days 1-3 at y = 100 and days 4-6 at y =
        // -100. Column i % 3 gives x = -200, 0 or 200. Day 7 (i = 6) goes to x = 430, y = 0, and
        // every x is shifted left by 13% of SIZE.x.
        for (int i = 0; i < REWARD.size(); i++) {
            GroupDay groupDay = new GroupDay(
                    IMG_REWARD_REGION.get(i),
                    REWARD.get(i),
                    REWARD_TYPE.get(i),
                    i + 1
            );
            // The last day sits on the right, the others fill a three-column grid
            groupDay.setPosition(
                    (i == REWARD.size() - 1 ? 430 : (i % 3 - 1) * 200f) - SIZE.x * 0.13f,
                    i == REWARD.size() - 1 ? 0 : (1 - i / 3 - 0.5f) * 200f,
                    Align.center
            );
            container.addActor(groupDay);
            listDays.add(groupDay);
        }
    }

    public void initListeners() {
        Events.touchWithoutAnimation(btnClaim, new RunnableAction() {
            @Override
            public void run() {
                showGroupClaimingReward();
            }
        });
    }

    public void showGroupClaimingReward() {
        // The base amount is captured here, so the plain callback and the ad callback both pay
        // from the same value.
        Double reward = REWARD.get(loginStreak - 1);
        groupClaimingReward = new GroupClaimingReward(
                reward,
                REWARD_TYPE.get(loginStreak - 1),
                new Runnable() {
                    @Override
                    public void run() {
                        claimReward(reward);
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        // The ad path multiplies the base, e.g. 100 with a multiplier of 2 pays
                        // 200. A failed ad and an exception while starting one show different
                        // alerts and pay nothing.
                        try {
                            PlatformProxy.getInstance().adsController.showRewardedAds(new Runnable() {
                                @Override
                                public void run() {
                                    claimReward(reward * GameData.getInstance().remoteConfigData.REWARD_MULTIPLIER_BY_ADS);
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    screen.alert(Util.getTextLocale("adFailMessage"));
                                }
                            });
                        } catch (Exception e) {
                            screen.alert(Util.getTextLocale("adCanNotLoadMessage"));
                        }
                    }
                }
        );
        addActor(groupClaimingReward);
        groupClaimingReward.show();
    }

    public void claimReward(Double amount) {
        // The type passed to the screen is read from the live streak before
        // dailyRewardData.claimReward() runs, while the credit branch below uses the cached field.
        // A type other than COIN or DIAMOND credits nothing.
        String rewardType = REWARD_TYPE.get(GameData.getInstance().dailyRewardData.loginStreak - 1);
        GameData.getInstance().dailyRewardData.claimReward();

        if (REWARD_TYPE.get(loginStreak - 1).equals("COIN")) {
            GameData.getInstance().userData.changeWallet(amount);
        } else if (REWARD_TYPE.get(loginStreak - 1).equals("DIAMOND")) {
            GameData.getInstance().userData.changeDiamonds(amount);
        }

        // Sets the same claimed-today button state as initContent. groupClaimingReward is only
        // ever set in showGroupClaimingReward, whose callbacks are what call this method.
        btnClaim.setVisible(false);
        btnClose.setVisible(true);
        listDays.get(loginStreak - 1).setDisable();
        groupClaimingReward.hide();

        screen.showGroupClaimRewardEvent(amount, rewardType);
        hide();
    }
}
