/*
 * Runs a full-screen overlay where the main player arranges cards into three stacked sets: a dark
 * backdrop, plus a container with set boxes, rule labels, an auto-arrange button with a counter
 * badge, a finish button and a deck rule label. It starts hidden. show() scales the container in,
 * then has BaseHandler move the player's cards onto it. hide() collapses it and calls
 * BaseHandler.finishAdjustCardsOfMainPlayer. The posSet corners drive hit tests and slot centers.
 * Auto-arrange spends a stored counter, or, when that counter is empty, opens a dialog that
 * refills it through a rewarded ad.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.BaseHandler;
import com.game.classes.commongroups.GroupClaimReward;
import com.game.data.GameData;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;

public class GroupAdjustment extends Group {
    public ActorBackgroundOpacity backgroundOpacity;
    public Group container;
    public Image backgroundSet1;
    public Image backgroundSet2;
    public Image backgroundSet3;
    public Group groupSet1, groupSet2, groupSet3;

    public Label labelRuleDeck;
    public Label labelRuleSet1, labelRuleSet2, labelRuleSet3;
    public Label labelAutoAdjustCounter;

    public Group btnAutoAdjustment, groupAutoAdjustCounter;
    public Group btnFinish;

    public GroupGetMoreAutoAdjust groupGetMoreAutoAdjust;
    /**
     * Time of the last accepted auto-arrange tap in milliseconds, used only to throttle that
     * button.
     */
    public Long lastTimeAutoAdjust;

    /**
     * Each card slot is 5% wider and 10% taller than a card, and a set's width is the slot width
     * times Config.CHI_LON.
     */
    public final float CARD_BOUND_WIDTH = Config.CARD_SIZE.x * 1.05f;
    public final float CARD_BOUND_HEIGHT = Config.CARD_SIZE.y * 1.1f;

    public final float WIDTH_OF_SET = CARD_BOUND_WIDTH * Config.CHI_LON;
    public final float HEIGHT_OF_SET = CARD_BOUND_HEIGHT;

    /**
     * Lower-left corners of the three sets' hit areas, expressed in the frame of posCenter rather
     * than in container-local coordinates.
     */
    public Vector2 posSet1, posSet2, posSet3;
    public Vector2 posCenter;

    public GroupAdjustment() {
        init();
    }

    public void init() {
        initData();
        initContent();
        initListeners();
    }

    public void initData() {
        posCenter = new Vector2(Config.CENTER.x, Config.CENTER.y + 50f);
        // The sets stack around a point 50 above screen center with 10-unit gaps. Set 2 spans
        // posCenter.y ± HEIGHT_OF_SET / 2. Set 1 runs from -1.5H - 10 to -0.5H - 10 below it, and
        // set 3 from 0.5H + 10 to 1.5H + 10 above. All three share one left edge, half a set width
        // left of center.
        posSet1 = new Vector2(posCenter.x - WIDTH_OF_SET / 2, posCenter.y - HEIGHT_OF_SET * 1.5f - 10f);
        posSet2 = new Vector2(posCenter.x - WIDTH_OF_SET / 2, posCenter.y - HEIGHT_OF_SET * 0.5f);
        posSet3 = new Vector2(posCenter.x - WIDTH_OF_SET / 2, posCenter.y + HEIGHT_OF_SET * 0.5f + 10f);
        // Starting the clock here also ignores auto-arrange taps during the first second after
        // construction.
        lastTimeAutoAdjust = System.currentTimeMillis();
    }

    public void initContent() {
        backgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.95f));
        backgroundOpacity.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        addActor(backgroundOpacity);

        container = new Group();
        // A new Group has zero size, so center alignment puts the container's origin exactly on
        // posCenter. The set groups are then offset by the same ±(HEIGHT_OF_SET + 10) as the
        // posSet rows.
        container.setPosition(posCenter.x, posCenter.y, Align.center);
        addActor(container);

        labelRuleDeck = GUI.createLabel(Assets.font, "Binh lủng", Color.RED, 0.5f);
        labelRuleDeck.setPosition(150, -HEIGHT_OF_SET * 2, Align.center);
        // The deck rule label and the finish button start hidden and are switched through
        // setLabelRuleDeckVisible and setBtnFinishVisible.
        labelRuleDeck.setVisible(false);
        container.addActor(labelRuleDeck);

        btnAutoAdjustment = GUI.createButton(Assets.common.findRegion("btnYellow"), "Tự động",
                Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, Config.BTN_FONT_SCALE);
        btnAutoAdjustment.setPosition(-150, -HEIGHT_OF_SET * 2, Align.center);
        container.addActor(btnAutoAdjustment);

        groupAutoAdjustCounter = new Group();
        // The badge is a child of the button, toward its upper right, so it moves with the button.
        groupAutoAdjustCounter.setPosition(Config.BTN_SIZE.x * 0.35f, Config.BTN_SIZE.y * 0.35f, Align.center);
        btnAutoAdjustment.addActor(groupAutoAdjustCounter);

        Image dotBlue = GUI.createImage(Assets.common.findRegion("dotBlue"));
        groupAutoAdjustCounter.addActor(dotBlue);

        labelAutoAdjustCounter = GUI.createLabel(Assets.font, String.valueOf(GameData.getInstance().userItemsData.autoAdjustCounter), 0.35f);
        groupAutoAdjustCounter.addActor(labelAutoAdjustCounter);

        btnFinish = GUI.createButton(Assets.common.findRegion("btnGreen"), "Kết thúc",
                Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, Config.BTN_FONT_SCALE);
        btnFinish.setPosition(150, -HEIGHT_OF_SET * 2, Align.center);
        btnFinish.setVisible(false);
        container.addActor(btnFinish);

        initGroupSet1();
        initGroupSet2();
        initGroupSet3();

        // The overlay stays invisible until show() is called.
        setVisible(false);
    }

    public void initListeners() {
        Events.touchWithoutAnimation(btnFinish, new RunnableAction() {
            @Override
            public void run() {
                hide();
            }
        });

        Events.touchWithoutAnimation(btnAutoAdjustment, new RunnableAction() {
            @Override
            public void run() {
                // Taps within one second of lastTimeAutoAdjust are ignored; it is set in initData
                // and by every tap that passes.
                if (System.currentTimeMillis() - lastTimeAutoAdjust >= 1000) {
                    lastTimeAutoAdjust = System.currentTimeMillis();
                    // An empty counter opens the refill dialog instead. Otherwise the label is
                    // refreshed after autoAdjust(), so it shows whatever count that call leaves,
                    // and then the cards are arranged.
                    if (GameData.getInstance().userItemsData.autoAdjustCounter <= 0) {
                        initGroupGetMoreAutoAdjust();
                    } else {
                        GameData.getInstance().userItemsData.autoAdjust();
                        updateGroupAutoAdjustCounter();
                        BaseHandler.autoAdjustCardsOfMainPlayer();
                        Events.playSound(Assets.autoAdjustmentSound);
                    }
                }
            }
        });
    }

    public void initGroupSet1() {
        groupSet1 = new Group();
        groupSet1.setPosition(0, -HEIGHT_OF_SET - 10f, Align.center);
        container.addActor(groupSet1);

        backgroundSet1 = GUI.createImage(Assets.playing.findRegion("fiveCardBox"), WIDTH_OF_SET * 1.05f, CARD_BOUND_HEIGHT);
        groupSet1.addActor(backgroundSet1);

        labelRuleSet1 = GUI.createLabel(Assets.font, "Mậu thầu", Color.WHITE, 0.5f);
        labelRuleSet1.setPosition(-WIDTH_OF_SET / 2 - 20f, 0, Align.right);
        labelRuleSet1.setAlignment(Align.right);
        groupSet1.addActor(labelRuleSet1);
    }

    public void initGroupSet2() {
        groupSet2 = new Group();
        // Set 2 keeps the container origin, which makes it the middle row.
        container.addActor(groupSet2);

        backgroundSet2 = GUI.createImage(Assets.playing.findRegion("fiveCardBox"), WIDTH_OF_SET * 1.05f, CARD_BOUND_HEIGHT);
        groupSet2.addActor(backgroundSet2);

        labelRuleSet2 = GUI.createLabel(Assets.font, "Mậu thầu", Color.WHITE, 0.5f);
        labelRuleSet2.setPosition(-WIDTH_OF_SET / 2 - 20f, 0, Align.right);
        labelRuleSet2.setAlignment(Align.right);
        groupSet2.addActor(labelRuleSet2);
    }

    public void initGroupSet3() {
        groupSet3 = new Group();
        groupSet3.setPosition(0, HEIGHT_OF_SET + 10f, Align.center);
        container.addActor(groupSet3);

        backgroundSet3 = GUI.createImage(Assets.playing.findRegion("fiveCardBox"), WIDTH_OF_SET * 1.05f, CARD_BOUND_HEIGHT);
        groupSet3.addActor(backgroundSet3);

        labelRuleSet3 = GUI.createLabel(Assets.font, "Mậu thầu", Color.WHITE, 0.5f);
        labelRuleSet3.setPosition(-WIDTH_OF_SET / 2 - 20f, 0, Align.right);
        labelRuleSet3.setAlignment(Align.right);
        groupSet3.addActor(labelRuleSet3);
    }

    public boolean isCardOnBoundsOfGroupSet1(float x, float y) {
        // The comparisons are strict, so a point exactly on an edge counts as outside.
        return x > posSet1.x && x < posSet1.x + WIDTH_OF_SET && y > posSet1.y && y < posSet1.y + HEIGHT_OF_SET;
    }

    public boolean isCardOnBoundsOfGroupSet2(float x, float y) {
        return x > posSet2.x && x < posSet2.x + WIDTH_OF_SET && y > posSet2.y && y < posSet2.y + HEIGHT_OF_SET;
    }

    // Set 3 is only three cards wide
    public boolean isCardOnBoundsOfGroupSet3(float x, float y) {
        return x > posSet3.x && x < posSet3.x + CARD_BOUND_WIDTH * Config.CHI_NHO && y > posSet3.y && y < posSet3.y + HEIGHT_OF_SET;
    }

    public int getIndexOfCardOnGroup(float x, float y) {
        // Only x is used, always measured from posSet1.x, which works for every set because they
        // share one left edge. Both operands are truncated to int first, e.g. a slot width of
        // 105.6 and x 230.7 past the edge give 230 / 105 = slot 2. Points up to one slot left of
        // the edge also give 0, so callers should hit-test first.
        return (int) (x - posSet1.x) / (int) CARD_BOUND_WIDTH;
    }

    public Vector2 getPositionOfCardOnLayer(int group, int index) {
        // Any group number other than 1 or 2 maps to set 3. A new vector is returned at the slot's
        // center, e.g. index 0 is half a slot right of the left edge and half a slot above the
        // bottom.
        Vector2 v = group == 1 ? posSet1 : group == 2 ? posSet2 : posSet3;
        return new Vector2(v.x + CARD_BOUND_WIDTH * (index + 0.5f), v.y + CARD_BOUND_HEIGHT * 0.5f);
    }

    public void updateRuleOfSet(int set, int rule) {
        String s = "Mậu thầu";
        // An unmatched rule keeps the default text. The switch requires the Config.RULE_ values to
        // be compile-time constants.
        switch (rule) {
            case Config.RULE_DOI:
                s = "Đôi";
                break;
            case Config.RULE_THU:
                s = "Thú";
                break;
            case Config.RULE_SAM:
                s = "Sám";
                break;
            case Config.RULE_SANH:
                s = "Sảnh";
                break;
            case Config.RULE_THUNG:
                s = "Thùng";
                break;
            case Config.RULE_CULU:
                s = "Cù lũ";
                break;
            case Config.RULE_TUQUY:
                s = "Tứ Quý";
                break;
            case Config.RULE_THUNGPHASANH:
                s = "Thùng Phá Sảnh";
                break;
            case Config.RULE_THUNGPHASANHLON:
                s = "Thùng Phá Sảnh Lớn";
                break;
        }
        if(set == 1) {
            labelRuleSet1.setText(s);
        } else if(set == 2) {
            labelRuleSet2.setText(s);
        } else {
            labelRuleSet3.setText(s);
        }
    }

    public void setLabelRuleDeckVisible(boolean isVisible) {
        labelRuleDeck.setVisible(isVisible);
    }

    public void setBtnFinishVisible(boolean isVisible) {
        btnFinish.setVisible(isVisible);
    }

    public void initGroupGetMoreAutoAdjust() {
        // The dialog is built on the first call and reused after that. The stage is captured at
        // that moment, so this group must already be on a stage, and later popups and alerts go to
        // that same stage.
        if (groupGetMoreAutoAdjust == null) {
            Stage stage = getStage();
            groupGetMoreAutoAdjust = new GroupGetMoreAutoAdjust(new Runnable() {
                @Override
                public void run() {
                    try {
                        PlatformProxy.getInstance().adsController.showRewardedAds(new Runnable() {
                            @Override
                            public void run() {
                                // After a watched ad, the dialog closes and AUTO_ADJUST_BY_ADS
                                // uses are granted. The badge refreshes only when the reward popup
                                // runs its callback.
                                groupGetMoreAutoAdjust.hide();
                                GameData.getInstance().userItemsData.getAutoAdjust(GameData.getInstance().remoteConfigData.AUTO_ADJUST_BY_ADS);
                                GroupClaimReward groupClaimReward = new GroupClaimReward(
                                        GameData.getInstance().remoteConfigData.AUTO_ADJUST_BY_ADS,
                                        "ADJUSTS",
                                        new Vector2(Config.CENTER.x, Config.CENTER.y),
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                updateGroupAutoAdjustCounter();
                                            }
                                        });
                                stage.addActor(groupClaimReward);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                Events.alert(stage, Util.getTextLocale("adFailMessage"));
                            }
                        });
                    } catch (Exception e) {
                        Events.alert(stage, Util.getTextLocale("adCanNotLoadMessage"));
                    }
                }
            });
            stage.addActor(groupGetMoreAutoAdjust);
        }
        groupGetMoreAutoAdjust.show();
    }

    public void updateGroupAutoAdjustCounter() {
        labelAutoAdjustCounter.setText(GameData.getInstance().userItemsData.autoAdjustCounter.intValue());
        // Pulses the badge up to 1.2 scale and back, 0.1 s each way.
        groupAutoAdjustCounter.addAction(Actions.sequence(
                Actions.scaleTo(1.2f, 1.2f, 0.1f),
                Actions.scaleTo(1, 1, 0.1f)));
    }

    public void show() {
        setVisible(true);
        backgroundOpacity.addAction(Actions.alpha(1f, 0.2f, Interpolation.sine));

        // The container snaps to zero scale and grows over 0.2 s, and only then are the cards
        // moved onto it, so they arrive after the boxes are in place.
        container.addAction(Actions.sequence(
                Actions.scaleTo(0, 0),
                Actions.scaleTo(1f, 1f, 0.2f, Interpolation.sine),
                new RunnableAction() {
                    @Override
                    public void run() {
                        BaseHandler.bringMainPlayerCardsToGroupAdjustment();
                    }
                }
        ));
    }

    public void hide() {
        // Both actions have zero duration, so hiding is immediate. The runnable follows the scale
        // action, making the overlay invisible before the adjustment is finished.
        backgroundOpacity.addAction(Actions.alpha(0, 0, Interpolation.sine));
        container.addAction(Actions.sequence(
                Actions.scaleTo(0, 0, 0, Interpolation.sine),
                new RunnableAction() {
                    @Override
                    public void run() {
                        setVisible(false);
                        BaseHandler.finishAdjustCardsOfMainPlayer();
                    }
                }
        ));
    }
}
