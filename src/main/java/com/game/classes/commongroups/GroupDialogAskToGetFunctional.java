/*
 * Base for yes/no dialogs whose yes button carries a video icon; subclasses decide what each
 * answer does. Only one lives at a time, because each new instance removes the previous one
 * through the static instance field. The constructor must store the message and button texts
 * before initButtons builds the message label and both buttons. A tap calls handleOnYesClick or
 * handleOnNoClick and then hides the dialog.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;

import core.classes.GUI;

public abstract class GroupDialogAskToGetFunctional extends GroupDialogYesNo{
    /**
     * The most recently built dialog; it is set in initInstance and never cleared in this class.
     */
    static GroupDialogAskToGetFunctional instance = null;
    String mYes;
    String mNo;
    String message;

    /**
     * Defaults to a do-nothing runnable, so it is non-null from construction.
     */
    public Runnable onGotRewardComplete;

    public GroupDialogAskToGetFunctional(String message, String mYes, String mNo) {
        super(Assets.dialog);
        // Runs right after the superclass constructor, so the old dialog leaves its parent before
        // this one builds its content.
        initInstance();
        this.message = message;
        this.mYes = mYes;
        this.mNo = mNo;
        initOverride();
        initButtons();
    }

    void initInstance() {
        if (GroupDialogAskToGetFunctional.instance != null) {
            GroupDialogAskToGetFunctional.instance.remove();
        }
        GroupDialogAskToGetFunctional.instance = this;
    }

    void initOverride() {
        onGotRewardComplete = new Runnable() {
            @Override
            public void run() {

            }
        };
    }

    void initButtons() {
        /*
         * Init message label
         * */
        Label label = GUI.createLabel(
                Assets.font,
                message,
                Config.COLOR_YELLOW,
                0.5f
        );
        label.setPosition(0, 20, Align.center);
        addActor(label);

        /*
         * Init buttons
         * */
        initBtnNo();
        initBtnYes();
    }

    /*
     * Init button Yes
     * */
    void initBtnYes() {
        Group buttonContainer = new Group();
        buttonContainer.setPosition(0, 0, Align.center);
        addActor(buttonContainer);

        Image btn = GUI.createImage(Assets.common.findRegion("btnGreen"));
        // Both buttons sit 20 units above the inherited dialog's bottom edge, yes at x 100 and no
        // at x -100.
        btn.setPosition(100, -dialog.getHeight() / 2 + 20, Align.bottom);

        buttonContainer.addActor(btn);

        Label labelBtn = GUI.createLabel(Assets.font, mYes, Config.COLOR_YELLOW, 0.5f);
        labelBtn.setPosition(100, -dialog.getHeight() / 2 + 15, Align.bottom);
        buttonContainer.addActor(labelBtn);

        Image imgReward = GUI.createImage(Assets.common.findRegion("btnVideo"));
        // The video icon's bottom rests at the button's vertical middle, 50 units left of the yes
        // text.
        imgReward.setPosition(50, -dialog.getHeight() / 2 + btn.getHeight() / 2 + 20, Align.bottom);
        buttonContainer.addActor(imgReward);

        Events.touch(buttonContainer, Actions.run(new Runnable() {
            @Override
            public void run() {
                // The subclass action runs before the dialog hides.
                handleOnYesClick();
                hide();
            }
        }));
    }

    protected abstract void handleOnYesClick();

    /*
     * Init button No
     */
    void initBtnNo() {
        Group buttonContainer = new Group();
        buttonContainer.setPosition(0, 0, Align.center);
        addActor(buttonContainer);

        Image btn = GUI.createImage(Assets.common.findRegion("btnYellow"));
        btn.setPosition(-100, -dialog.getHeight() / 2 + 20, Align.bottom);

        buttonContainer.addActor(btn);

        Label labelBtn = GUI.createLabel(Assets.font, mNo, Config.COLOR_GREY, 0.5f);
        labelBtn.setPosition(-100, -dialog.getHeight() / 2 + 15, Align.bottom);
        buttonContainer.addActor(labelBtn);

        Events.touch(buttonContainer, Actions.run(new Runnable() {
            @Override
            public void run() {
                handleOnNoClick();
                hide();
            }
        }));
    }

    protected abstract void handleOnNoClick();

}
