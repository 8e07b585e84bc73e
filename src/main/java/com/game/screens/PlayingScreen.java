/*
 * Runs the in-game screen: a background, a top bar and four empty layer groups sit on the main
 * stage, while the guide, settings and back-to-home dialogs sit on a separate overlay stage that
 * gets input first and keeps animating during a pause. A Handler built last is advanced on every
 * update. The fire methods move between dialogs, the home screen and a new round, checking the
 * wallet against the minimum starting stake and the current bet, and deciding when interstitial
 * ads run. Pause state is the static PlayingData.isPause, which draw reads to freeze the main
 * stage. claimMoney's callback uses groupCompleteGame and groupSelectTable, which only
 * fireCompleteGameEvent assigns.
 */
package com.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.classes.Handler;
import com.game.classes.PlayingData;
import com.game.classes.commongroups.GroupClaimNewItem;
import com.game.classes.commongroups.GroupClaimReward;
import com.game.classes.commongroups.GroupNotEnoughMoney;
import com.game.classes.commongroups.GroupSettings;
import com.game.classes.homegroups.GroupSelectTable;
import com.game.classes.playinggroups.GroupBackToHome;
import com.game.classes.playinggroups.GroupCompleteGame;
import com.game.classes.playinggroups.GroupGuide;
import com.game.classes.playinggroups.GroupSuggestRating;
import com.game.classes.playinggroups.GroupTop;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

public class PlayingScreen extends BaseGdxScreen {
    /**
     * Shares the inherited viewport, so both stages map screen coordinates the same way.
     */
    public Stage overlayStage = new Stage(viewport);

    public IScreenProxy game;
    public Image imgBackground;

    public Group backLayer;
    public Group middleLayer;
    public Group frontLayer;
    public Group adjustmentLayer;

    public GroupTop groupTop;
    public GroupGuide groupGuide;
    public GroupSettings groupSettings;
    public GroupBackToHome groupBackToHome;
    public GroupNotEnoughMoney groupNotEnoughMoney;
    GroupSelectTable groupSelectTable;
    public GroupCompleteGame groupCompleteGame;

    public Handler handler;
    /**
     * While true, fireCheckConditionShowInterstitial shows no ad at all.
     */
    public Boolean isViewRewardAds = false;

    public PlayingScreen(IScreenProxy game) {
        // The overlay is added first, so dialogs on top get touch events before the game stage;
        // the multiplexer stops at the first processor that handles an event.
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(overlayStage);
        multiplexer.addProcessor(stage);
        Gdx.input.setInputProcessor(multiplexer);

        this.game = game;
        init();
    }

    /**
     * Order matters because a stage draws actors in the order they were added: background first,
     * then the top bar, then the layers over it. The handler is created last, after every group
     * field here is assigned.
     */
    public void init() {
        initGroupBackground();
        initGroupTop();
        initGroupLayers();

        initGroupGuide();
        initGroupSetting();
        initGroupBackToHome();
        initPlayingHandler();
    }

    public void initGroupBackground() {
        imgBackground = GUI.createImage(Assets.playingBackground, Config.WIDTH, Config.HEIGHT);
        imgBackground.setPosition(Config.CENTER.x, Config.CENTER.y,
                Align.center);
        stage.addActor(imgBackground);
    }

    public void initGroupLayers() {
        backLayer = new Group();
        middleLayer = new Group();
        frontLayer = new Group();
        adjustmentLayer = new Group();

        stage.addActor(backLayer);
        stage.addActor(middleLayer);
        stage.addActor(frontLayer);
        stage.addActor(adjustmentLayer);
    }

    public void initGroupTop() {
        groupTop = new GroupTop(this);
        stage.addActor(groupTop);
    }

    public void initGroupBackToHome() {
        groupBackToHome = new GroupBackToHome(this);
        overlayStage.addActor(groupBackToHome);
    }

    public void initGroupSetting() {
        // The callback reads the groupSettings field, which is already assigned by the time the
        // button runs it.
        groupSettings = new GroupSettings(new Runnable() {
            @Override
            public void run() {
                groupSettings.hide();
                fireRequestBackToHomeEvent();
            }
        });
        overlayStage.addActor(groupSettings);
    }

    /**
     * Built lazily by fireNewGameEvent on the first shortfall and added to the main stage. The
     * free option grants the minimum starting stake: with a first table bet of 100 and a
     * multiplier of 10 that is 1000. The ad option multiplies it again, so a reward multiplier of
     * 2 gives 2000.
     */
    public void initGroupNotEnoughMoney() {
        groupNotEnoughMoney = new GroupNotEnoughMoney(new Runnable() {
            @Override
            public void run() {
                groupNotEnoughMoney.hide();
                claimMoney(Config.LIST_BET_BY_TABLE.get(0) * GameData.getInstance().remoteConfigData.MULTIPLIER_BET_MONEY_TO_START);
            }
        }, new Runnable() {
            @Override
            public void run() {
                // A failed ad calls the second runnable, while an exception thrown while
                // requesting it shows a different message.
                try {
                    PlatformProxy.getInstance().adsController.showRewardedAds(
                            new Runnable() {
                                @Override
                                public void run() {
                                    groupNotEnoughMoney.hide();
                                    claimMoney(Config.LIST_BET_BY_TABLE.get(0) *
                                            GameData.getInstance().remoteConfigData.MULTIPLIER_BET_MONEY_TO_START *
                                            GameData.getInstance().remoteConfigData.REWARD_MULTIPLIER_BY_ADS);
                                }
                            },
                            new Runnable() {
                                @Override
                                public void run() {
                                    alert(Util.getTextLocale("adFailMessage"));
                                }
                            }
                    );

                } catch (Exception ex) {
                    alert(Util.getTextLocale("adCanNotLoadMessage"));
                }

            }
        });
        stage.addActor(groupNotEnoughMoney);
    }

    /**
     * The wallet changes at once. The wallet labels refresh only when the reward animation calls
     * back.
     */
    public void claimMoney(double money) {
        GameData.getInstance().userData.changeWallet(money);

        GroupClaimReward groupClaimReward = new GroupClaimReward(
                money,
                Config.CENTER,
                new Runnable() {
                    @Override
                    public void run() {
                        groupCompleteGame.updateLabelWallet();
                        groupSelectTable.updateLabelWallet();
                    }
                }
        );

        stage.addActor(groupClaimReward);
    }

    public void initGroupGuide() {
        groupGuide = new GroupGuide();
        overlayStage.addActor(groupGuide);
    }

    public void initPlayingHandler() {
        handler = new Handler(this);
    }

    /**
     * In GAME_INIT the screen leaves without asking and clears the static pause flag so it does
     * not carry into the next screen. In any other state a confirmation dialog is shown instead.
     */
    public void fireRequestBackToHomeEvent() {
        if (handler.state == Config.GAME_INIT) {
            PlayingData.isPause = false;
            fireBackToHomeEvent();
        } else {
            groupBackToHome.show();
        }
    }

    public void fireShowGroupGuideEvent() {
        // Pausing stops the main stage from acting, while the overlay stage keeps running so the
        // guide still animates.
        PlayingData.isPause = true;
        groupGuide.show();
    }

    public void fireShowGroupSettingsEvent() {
        PlayingData.isPause = true;
        groupSettings.show();
    }

    /**
     * Each call builds a new completion dialog and a new table selector on the main stage. The
     * selector's first callback starts a new round. Its second refreshes both wallet labels and
     * shows the image of the now-equipped table as a new item.
     */
    public void fireCompleteGameEvent() {
        groupCompleteGame = new GroupCompleteGame(this);
        stage.addActor(groupCompleteGame);

        groupSelectTable = new GroupSelectTable(new Runnable() {
            @Override
            public void run() {
                fireNewGameEvent();
            }
        }, new Runnable() {
            @Override
            public void run() {
                groupCompleteGame.updateLabelWallet();
                groupSelectTable.updateLabelWallet();
                Image imageReward = GUI.createImage(Assets.selectTable
                        .findRegion(GameData
                                .getInstance().userItemsData
                                .tableEquipped));
                stage.addActor(new GroupClaimNewItem(imageReward));
            }
        });
        stage.addActor(groupSelectTable);
    }

    public void fireShowGroupSelectTableEvent() {
        groupSelectTable.show();
    }

    public void fireBackToHomeEvent() {
        fireCheckConditionShowInterstitial();
        game.goHomeScreen();
    }

    /**
     * Three cases, with a first table bet of 100 and a multiplier of 10. A wallet of 800 is below
     * 1000 and opens the not-enough-money dialog. With betMoney 500 the bet needs 5000, so a
     * wallet of 3000 opens the table selector or alerts. A wallet of 6000 starts the round.
     */
    public void fireNewGameEvent() {
        if (GameData.getInstance().userData.wallet < Config.LIST_BET_BY_TABLE.get(0) *
                GameData.getInstance().remoteConfigData.MULTIPLIER_BET_MONEY_TO_START) {
            if (groupNotEnoughMoney == null) {
                initGroupNotEnoughMoney();
            }

            groupNotEnoughMoney.show();
        } else if (GameData.getInstance().userData.wallet < PlayingData.betMoney *
                GameData.getInstance().remoteConfigData.MULTIPLIER_BET_MONEY_TO_START) {
            // Neu groupSelectTable dang hien thi
            // Ma van bi goi ham fireNewGameEvent
            // Thi hien alert
            if (groupSelectTable != null && groupSelectTable.isVisible()) {
                alert(Util.getTextLocale("notEnoughCoin"));
            } else {
                fireShowGroupSelectTableEvent();
            }
        } else {
            // Before the new round, the ad check runs and the current level and level score are
            // stored for later comparison. The chosen bet is saved before the screen is rebuilt.
            fireCheckConditionShowInterstitial();
            PlayingData.isNewBoard = false;
            PlayingData.oldLevel = GameData.getInstance().userData.level;
            PlayingData.oldLevelScore = GameData.getInstance().userData.levelScore;
            GameData.getInstance().playingSavedData.setBetMoney(PlayingData.betMoney);

            game.goPlaying();
        }
    }

    public void fireShowGroupSuggestRatingEvent() {
        // Only the exact count of 2 wins triggers the prompt, so it does not repeat on later wins.
        if (GameData.getInstance().userData.gameWon == 2) {
            GroupSuggestRating groupSuggestRating = new GroupSuggestRating(this);
            stage.addActor(groupSuggestRating);
            groupSuggestRating.show();
        }
    }

    // Khong hien thi quang cao nguyen ngay
    // Khi su dung tinh nang xem video nhan thuong
    public void fireCheckConditionShowInterstitial() {
        if (!isViewRewardAds) {
            // On the first counted game the interstitial is forced; otherwise the regular call is
            // made.
            if (PlayingData.gamePlayedCounter == 1) {
                PlatformProxy.getInstance().adsController.forceShowInterstitialAds();
            } else {
                PlatformProxy.getInstance().adsController.showInterstitialAds();
            }
        }
    }

    /**
     * Shows a short message in the front layer and then removes it. The container starts hidden
     * and transparent, then fades in over 0.2 s while drifting 20 px up over 0.5 s, holds 1.5 s,
     * fades out over 0.2 s and removes itself. Being on the main stage, it freezes while the game
     * is paused.
     */
    public void alert(String text) {
        Group container = new Group();
        Label label = GUI.createLabel(Assets.font, text, Config.COLOR_WHITE, 0.5f);

        container.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        // Centering the label on the container's origin keeps the text centered on the screen.
        label.setPosition(0, 0, Align.center);
        container.addActor(label);
        container.setVisible(false);
        frontLayer.addActor(container);

        // The two sequences run in parallel, so the fade-in overlaps the upward move.
        container.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.alpha(1, 0.2f)));
        container.addAction(Actions.sequence(
                Actions.moveToAligned(Config.CENTER.x, Config.CENTER.y + 20, Align.center, 0.5f, Interpolation.sine),
                Actions.delay(1.5f),
                Actions.alpha(0, 0.2f),
                new RunnableAction() {
                    @Override
                    public void run() {
                        // actor is the container this action is attached to, so the whole message
                        // leaves the layer.
                        actor.remove();
                    }
                }
        ));
    }

    @Override
    public void update() {
        handler.update();
    }

    @Override
    public void draw() {
        // Only the color buffer is cleared each frame.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // While paused the main stage is still drawn but not advanced, so the game shows a frozen
        // frame under the dialogs.
        if (!PlayingData.isPause) {
            stage.act(Gdx.graphics.getDeltaTime());
        }
        stage.draw();

        // The overlay always acts and is drawn last, so it stays live and on top.
        overlayStage.act(Gdx.graphics.getDeltaTime());
        overlayStage.draw();
    }

    @Override
    public void dispose() {
        super.dispose();
        // The overlay stage is created by this screen, so it is disposed here after the base
        // cleanup.
        overlayStage.dispose();
    }
}
