/*
 * Runs the three-second countdown before the sets are compared, then shows which set is being
 * compared, together with a two-button speed switch. startCountdown builds a single action
 * sequence on this group. That sequence rewrites the label once a second and, at its end, hides
 * the countdown and sets the shared BaseHandler.currentCompareSet. The speed choice lives in the
 * static PlayingData.isSpeedUpComparison, so it outlasts this group. updateBtnSpeed shows exactly
 * one of the two buttons to match it.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.BaseHandler;
import com.game.classes.PlayingData;

import core.classes.GUI;
import core.classes.Util;

/**
 * The countdown before the sets are compared, the set being compared and the speed-up switch.
 * Handler shows the sets on its own clock once currentCompareSet is 1.
 */
public class GroupCompareCard extends Group {
    public static final int COUNTDOWN_SECONDS = 3;

    public Group groupCountdown;
    public Label labelCountdown;
    public Label labelSet;
    public Group btnSpeedUp, btnSpeedNormal;

    public GroupCompareCard() {
        // The group's origin is 50 above the screen centre, and every child is placed relative to
        // that point.
        setPosition(Config.CENTER.x, Config.CENTER.y + 50);

        groupCountdown = new Group();
        addActor(groupCountdown);
        Image bg = GUI.createImage(Assets.common.findRegion("countdownBg"));
        bg.setPosition(0, 0, Align.center);
        groupCountdown.addActor(bg);
        // The label starts with the full count, so it is not blank before the first action of the
        // sequence runs.
        labelCountdown = GUI.createLabel(Assets.font, Util.getTextLocale("countdown", COUNTDOWN_SECONDS), Config.COLOR_WHITE, 0.35f);
        labelCountdown.setPosition(0, 0, Align.center);
        groupCountdown.addActor(labelCountdown);

        // This is placeholder text only; the label stays hidden during the countdown until
        // updateLabelSet sets the real index.
        labelSet = GUI.createLabel(Assets.font, Util.getTextLocale("set", 3), Config.COLOR_YELLOW, 0.7f);
        labelSet.setPosition(0, 0, Align.center);
        addActor(labelSet);

        // The switch shows what a tap does: speed up while normal, back to normal while fast.
        btnSpeedUp = GUI.createButton(Assets.common.findRegion("btnSpeedUp"), "", 120, 60, Assets.font, 0.35f);
        btnSpeedNormal = GUI.createButton(Assets.common.findRegion("btnSpeedNormal"), "", 120, 60, Assets.font, 0.35f);
        // Both buttons share one spot, 90 below the centre, so the switch works by swapping which
        // one is visible.
        for (final Group btn : new Group[]{btnSpeedUp, btnSpeedNormal}) {
            btn.setPosition(0, -90, Align.center);
            addActor(btn);
            Events.touchWithoutAnimation(btn, new Runnable() {
                @Override
                public void run() {
                    // Each button sets the flag to its own meaning rather than toggling it:
                    // speed-up gives true and normal gives false.
                    PlayingData.isSpeedUpComparison = btn == btnSpeedUp;
                    updateBtnSpeed();
                }
            });
        }

        // The group stays hidden until startCountdown makes it visible.
        setVisible(false);
    }

    void updateBtnSpeed() {
        btnSpeedUp.setVisible(!PlayingData.isSpeedUpComparison);
        btnSpeedNormal.setVisible(PlayingData.isSpeedUpComparison);
    }

    public void startCountdown() {
        setVisible(true);
        // The buttons are synced first because the static flag may have been changed in an earlier
        // round.
        updateBtnSpeed();
        labelSet.setVisible(false);
        groupCountdown.setVisible(true);
        SequenceAction countdown = Actions.sequence();
        // With 3 seconds the sequence goes: text 3, wait 1s, text 2, wait 1s, text 1, wait 1s,
        // then the finishing step, about 3 seconds in all.
        for (int i = COUNTDOWN_SECONDS; i > 0; i--) {
            // The loop variable is copied because the anonymous Runnable can only capture an
            // effectively final local.
            final int seconds = i;
            countdown.addAction(Actions.run(new Runnable() {
                @Override
                public void run() {
                    labelCountdown.setText(Util.getTextLocale("countdown", seconds));
                }
            }));
            countdown.addAction(Actions.delay(1));
        }
        countdown.addAction(Actions.run(new Runnable() {
            @Override
            public void run() {
                groupCountdown.setVisible(false);
                // This runs only after the last one-second delay, so comparing never starts before
                // the countdown has ended.
                BaseHandler.currentCompareSet = 1;
            }
        }));
        addAction(countdown);
    }

    public void updateLabelSet(int setIndex) {
        labelSet.setText(Util.getTextLocale("set", setIndex));
        labelSet.setVisible(true);
    }

    public void hide() {
        setVisible(false);
    }
}
