/*
 * A bare modal question dialog. The group is itself placed at the screen centre, so its backdrop
 * is offset to cover the whole screen. show() pops the group in from scale zero, and hide()
 * shrinks it away and then hides it. Unlike GroupDialog, it scales the whole group, backdrop
 * included, and has no callback for when it has hidden.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Config;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;

/**
 * A question dialog: the group sits at the screen's centre, so subclasses place their message and
 * buttons around (0, 0); a dimmed backdrop under it takes the touches. Hidden until show().
 */
public class GroupDialogYesNo extends Group {
    public ActorBackgroundOpacity backgroundOpacity;
    public Image dialog;

    public GroupDialogYesNo(Texture texture) {
        setPosition(Config.CENTER.x, Config.CENTER.y);

        // The group's origin is the screen centre, so starting the backdrop at (-CENTER.x,
        // -CENTER.y) makes it span the full WIDTH by HEIGHT from the screen's corner.
        backgroundOpacity = new ActorBackgroundOpacity(-Config.CENTER.x, -Config.CENTER.y, Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.7f));
        addActor(backgroundOpacity);

        dialog = GUI.createImage(texture);
        dialog.setPosition(0, 0, Align.center);
        addActor(dialog);

        setVisible(false);
    }

    public void show() {
        toFront();
        setVisible(true);
        setScale(0);
        addAction(Actions.scaleTo(1, 1, 0.2f, Interpolation.swingOut));
    }

    public void hide() {
        addAction(Actions.sequence(
                Actions.scaleTo(0, 0, 0.15f, Interpolation.sine),
                new RunnableAction() {
                    @Override
                    public void run() {
                        setVisible(false);
                    }
                }));
    }
}
