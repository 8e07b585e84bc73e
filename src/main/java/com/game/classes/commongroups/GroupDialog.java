package com.game.classes.commongroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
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

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;

/**
 * A modal dialog over the whole screen: a dimmed backdrop that takes the touches, and a container
 * centred on the screen holding the dialog image, the title and the close control. Subclasses add
 * their content to container, with (0, 0) at the dialog's centre. Hidden until show().
 */
public class GroupDialog extends Group {
    public ActorBackgroundOpacity backgroundOpacity;
    public Group container;
    public Image imgDialog;
    public Label labelTitle;
    public Group btnClose;
    public Vector2 SIZE;
    /**
     * Run once the dialog has finished hiding.
     */
    public Runnable callbackOnHided;

    public GroupDialog() {
        this(Assets.dialog);
    }

    public GroupDialog(Texture dialogTexture) {
        // SIZE comes from the texture passed in, so the title and close positions follow whichever
        // dialog image a subclass supplies.
        SIZE = new Vector2(dialogTexture.getWidth(), dialogTexture.getHeight());

        // The backdrop covers the whole screen from the group's origin. Only the container is
        // moved to the centre, so the group itself stays where the stage puts it.
        backgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.7f));
        addActor(backgroundOpacity);

        container = new Group();
        container.setPosition(Config.CENTER.x, Config.CENTER.y);
        addActor(container);

        imgDialog = GUI.createImage(dialogTexture);
        imgDialog.setPosition(0, 0, Align.center);
        container.addActor(imgDialog);

        labelTitle = GUI.createLabel(Assets.font, "", Config.COLOR_YELLOW, 0.5f);
        // The title's centre sits 40 below the top edge of the dialog image.
        labelTitle.setPosition(0, SIZE.y / 2 - 40, Align.center);
        container.addActor(labelTitle);

        btnClose = GUI.createButton(Assets.common.findRegion("btnClose"), "", 60, 60, Assets.font, 0.4f);
        // The close control is centred 20 in from the top-right corner. For a 600x400 image it
        // lands at (280, 180).
        btnClose.setPosition(SIZE.x / 2 - 20, SIZE.y / 2 - 20, Align.center);
        container.addActor(btnClose);
        Events.touchWithoutAnimation(btnClose, new Runnable() {
            @Override
            public void run() {
                hide();
            }
        });

        setVisible(false);
    }

    /**
     * A button of the common size and caption scale, centred at (x, y) on the container; a tap
     * runs the runnable.
     */
    public Group addButton(String region, String text, float x, float y, Runnable runnable) {
        Group btn = GUI.createButton(Assets.common.findRegion(region), text, Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, Config.BTN_FONT_SCALE);
        btn.setPosition(x, y, Align.center);
        container.addActor(btn);
        Events.touchWithoutAnimation(btn, runnable);
        return btn;
    }

    public void show() {
        toFront();
        setVisible(true);
        // The container starts from scale 0 and pending actions are cleared. Without this, a show
        // during a running hide would be undone by that hide's trailing setVisible(false).
        container.setScale(0);
        container.clearActions();
        // Only the container grows; the backdrop appears at full size at once.
        container.addAction(Actions.scaleTo(1, 1, 0.2f, Interpolation.swingOut));
    }

    public void hide() {
        // A running show is dropped, so the shrink starts from the current scale.
        container.clearActions();
        container.addAction(Actions.sequence(
                Actions.scaleTo(0, 0, 0.15f, Interpolation.sine),
                new RunnableAction() {
                    @Override
                    public void run() {
                        // The group is hidden only after the shrink ends. callbackOnHided runs
                        // after that, once per completed hide.
                        setVisible(false);
                        if (callbackOnHided != null) callbackOnHided.run();
                    }
                }));
    }
}
