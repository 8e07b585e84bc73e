package com.game;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.data.GameData;

import core.classes.ActorParticleEffect;
import core.classes.GUI;
import core.classes.Tweens;
import core.classes.Util;

/**
 * Touch bindings, sounds and small shared effects.
 */
public class Events {

    /**
     * Full volume.
     */
    public static void playSound(Sound sound) {
        playSound(sound, 1f);
    }

    /**
     * Plays only while the sound-effects switch in the settings is on.
     */
    public static void playSound(Sound sound, float volume) {
        if (GameData.getInstance().settingsData.isSoundOn) {
            sound.play(volume);
        }
    }

    /**
     * A tap plays the click sound and the press effect, then runs the action.
     */
    public static void touch(final Actor actor, final RunnableAction action) {
        // Every tap adds its own sequence without clearing the actor's actions, so taps made
        // during the press effect each run the action once.
        actor.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                playSound(Assets.clickSound);
                // The action waits until the press effect has finished, so a screen switch or
                // dialog comes after the animation.
                actor.addAction(Actions.sequence(Tweens.touchEffect(), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Run in place rather than added to the actor, so one RunnableAction
                        // instance serves every tap.
                        action.run();
                    }
                })));
            }
        });
    }

    public static void touchWithoutAnimation(Actor actor, final Runnable runnable) {
        actor.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                playSound(Assets.clickSound);
                runnable.run();
            }
        });
    }

    /**
     * The action is run in place, not added to the actor, so the same instance serves every tap.
     */
    public static void touchWithoutAnimation(Actor actor, final RunnableAction action) {
        touchWithoutAnimation(actor, new Runnable() {
            @Override
            public void run() {
                action.run();
            }
        });
    }

    /**
     * A message in the centre of the stage that rises, stays 1.5 s and fades away.
     */
    public static void alert(Stage stage, String text) {
        final Label label = GUI.createLabel(Assets.font, text, Color.WHITE, 0.5f);
        label.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        stage.addActor(label);
        // The label is set fully transparent before fading in. It then rises 20 px over 0.5 s,
        // waits 1.5 s and fades over 0.2 s, about 2.4 s in all. It removes itself, so repeated
        // alerts do not build up on the stage.
        label.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.alpha(1, 0.2f),
                Actions.moveBy(0, 20, 0.5f, Interpolation.sine),
                Actions.delay(1.5f),
                Actions.alpha(0, 0.2f),
                Actions.removeActor()));
    }

    /**
     * Flickers behind the actor and sends a few sparks flying off to random places around it.
     */
    public static void flickerMoveRandom(Group group, Actor actor) {
        // The flicker and every spark start at the actor's centre.
        float x = actor.getX(Align.center), y = actor.getY(Align.center);
        ActorParticleEffect flicker = new ActorParticleEffect(Assets.flickerEffect, false);
        flicker.setPosition(x, y);
        group.addActor(flicker);

        for (int i = 0; i < 5; i++) {
            ActorParticleEffect spark = new ActorParticleEffect(Assets.flickerBoomEffect, false);
            spark.setPosition(x, y);
            group.addActor(spark);
            float[] target = Util.randomOutsideRectangle(actor.getWidth(), actor.getHeight(), 40);
            // The random offset is added to the actor's lower-left corner, getX() and getY(), not
            // to its centre.
            spark.addAction(Actions.moveTo(actor.getX() + target[0], actor.getY() + target[1], 0.5f, Interpolation.sineOut));
        }
    }
}
