/*
 * Builds the end-of-round result dialog from the main player's seat and the saved UserData. The
 * constructor lays out the result image, the signed money change, the wallet and the level bar. It
 * then wires three buttons to screen events, plays the win or lose sound, counts achievements,
 * shows itself and queues the rating prompt. The level bar compares PlayingData.oldLevel and
 * oldLevelScore with the current user data, so those two must still hold the values from before
 * the round.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.Player;
import com.game.classes.PlayingData;
import com.game.classes.commongroups.GroupDialog;
import com.game.data.GameData;
import com.game.data.LevelManager;
import com.game.data.UserData;
import com.game.data.achievements.AchievementParam;
import com.game.data.achievements.AchievementResult;
import com.game.data.achievements.AchievementsNumberLoseGame;
import com.game.data.achievements.AchievementsNumberWinGame;
import com.game.data.achievements.IAchievement;
import com.game.screens.PlayingScreen;

import core.DataStorage;
import core.classes.GUI;
import core.classes.Util;

/**
 * The round's result: money change, wallet, level progress; new game, tables, home.
 * It is built once the handler has saved the round, so it also runs the round's achievements.
 */
public class GroupCompleteGame extends GroupDialog {
    public PlayingScreen screen;
    public Label labelWallet;
    public Group btnNewGame, btnTables, btnHome;

    public GroupCompleteGame(final PlayingScreen screen) {
        this.screen = screen;
        Player player = screen.handler.players[PlayingData.mainPlayerIndex];
        UserData userData = GameData.getInstance().userData;
        // Any completeType other than win or lose is shown with the draw image.
        String result = player.completeType == Config.COMPLETE_WIN ? "win" : player.completeType == Config.COMPLETE_LOSE ? "lose" : "draw";

        // With close hidden, the player can leave only through the three buttons below.
        btnClose.setVisible(false);

        Image imgResult = GUI.createImage(Assets.playingTexts.findRegion(result), 0.8f);
        imgResult.setPosition(0, 160, Align.center);
        container.addActor(imgResult);

        // Only a positive change gets a "+". The colour is green above zero, red below zero and
        // white at exactly zero.
        Label labelMoney = GUI.createLabel(Assets.font, (player.walletChange > 0 ? "+" : "") + Util.convertMoneyToShortString(player.walletChange),
                player.walletChange > 0 ? Config.COLOR_GREEN : player.walletChange < 0 ? Color.RED : Config.COLOR_WHITE, 0.7f);
        labelMoney.setPosition(0, 80, Align.center);
        container.addActor(labelMoney);

        labelWallet = GUI.createLabel(Assets.font, "", Config.COLOR_YELLOW, 0.45f);
        labelWallet.setPosition(0, 25, Align.center);
        container.addActor(labelWallet);
        // The wallet label reads the stored wallet rather than walletChange; the method is public,
        // so the label can be refreshed later.
        updateLabelWallet();

        initLevelProgress(userData);

        btnNewGame = addButton("btnGreen", Util.getTextLocale("newGame"), -220, -160, new Runnable() {
            @Override
            public void run() {
                screen.fireNewGameEvent();
            }
        });
        btnTables = addButton("btnBlue", Util.getTextLocale("tables"), 0, -160, new Runnable() {
            @Override
            public void run() {
                screen.fireShowGroupSelectTableEvent();
            }
        });
        btnHome = addButton("btnYellow", Util.getTextLocale("home"), 220, -160, new Runnable() {
            @Override
            public void run() {
                screen.fireBackToHomeEvent();
            }
        });

        // A draw matches neither branch, so it plays no sound.
        if (player.completeType == Config.COMPLETE_WIN) Events.playSound(Assets.winSound);
        else if (player.completeType == Config.COMPLETE_LOSE) Events.playSound(Assets.loseSound);
        // A draw passes false for both flags, so the achievements still count the round as played.
        checkAchievements(player.completeType == Config.COMPLETE_WIN, player.completeType == Config.COMPLETE_LOSE);
        // show() comes before the queued action, so the rating prompt is added after this group is
        // on the stage.
        show();
        // The rating prompt waits until this group is on the stage, so that it shows above it.
        addAction(Actions.run(new Runnable() {
            @Override
            public void run() {
                screen.fireShowGroupSuggestRatingEvent();
            }
        }));
    }

    /**
     * The bar fills from the progress before the round (PlayingData.oldLevel/oldLevelScore) to
     * the progress now; after a level up it fills to the end first and starts again.
     */
    void initLevelProgress(UserData userData) {
        Label labelLevel = GUI.createLabel(Assets.font, Util.getTextLocale("level", userData.level), Config.COLOR_WHITE, 0.4f);
        labelLevel.setPosition(-170, -45, Align.right);
        container.addActor(labelLevel);

        Image bg = GUI.createImage(Assets.level.findRegion("progressBg"));
        bg.setPosition(-150, -45, Align.left);
        container.addActor(bg);
        Image fill = GUI.createImage(Assets.level.findRegion("progressFill"));
        fill.setPosition(-150, -45, Align.left);
        container.addActor(fill);

        // For example, a bar 300 wide at a progress of 0.25 gives newWidth 75.
        float width = bg.getWidth(), height = bg.getHeight();
        float newWidth = width * LevelManager.getProgressOfCurrentLevel(userData.level, userData.levelScore);
        // The fill starts at the width for the progress before the round, not at zero.
        fill.setWidth(width * LevelManager.getProgressOfCurrentLevel(PlayingData.oldLevel, PlayingData.oldLevelScore));
        if (userData.level > PlayingData.oldLevel) {
            // The fill grows to full in 0.4s, snaps to 0, then grows to the new width. For
            // example, with width 300, an old progress of 0.8 and a new one of 0.1, it goes 240 to
            // 300, then 0, then 30. Only one wrap is animated.
            fill.addAction(Actions.sequence(Actions.sizeTo(width, height, 0.4f), Actions.sizeTo(0, height),
                    Actions.sizeTo(newWidth, height, 0.4f)));
            Label labelLevelUp = GUI.createLabel(Assets.font, Util.getTextLocale("levelUp"), Config.COLOR_LIGHT_YELLOW, 0.4f);
            labelLevelUp.setPosition(0, -85, Align.center);
            container.addActor(labelLevelUp);
        } else {
            // On the same level the bar slides from the old width to the new one in 0.5s; with no
            // score gained it does not move.
            fill.addAction(Actions.sizeTo(newWidth, height, 0.5f));
        }
    }

    /**
     * Each achievement counts the round; one that completes with it is reported to the handler.
     */
    void checkAchievements(boolean isWin, boolean isLose) {
        AchievementParam param = new AchievementParam(isWin, isLose);
        // Only these two achievements are checked, and each is loaded afresh from DataStorage.
        IAchievement[] achievements = {DataStorage.loadData(AchievementsNumberWinGame.class), DataStorage.loadData(AchievementsNumberLoseGame.class)};
        for (IAchievement achievement : achievements) {
            // The state is taken before check(), so an achievement that was already complete is
            // never reported again.
            boolean wasComplete = achievement.isComplete();
            achievement.check(param);
            if (!wasComplete && achievement.isComplete()) {
                screen.handler.fireEventAchievementsCheckDataCompleteAchievement(new AchievementResult(achievement));
            }
        }
    }

    public void updateLabelWallet() {
        labelWallet.setText(Util.getTextLocale("wallet", Util.convertMoneyToShortString(GameData.getInstance().userData.wallet)));
    }
}
