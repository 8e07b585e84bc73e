/*
 * Builds a full-screen reward overlay that presents a caller-supplied actor as a newly claimed
 * item. The constructor lays down a dark backdrop and a centered container. The container holds a
 * congratulation label, a rotating sunshine image, a particle effect, the item and finally a claim
 * button, and the constructor plays the reward sound. Entrance timing is staggered with scene2d
 * actions, and tapping the button runs an exit animation that ends by removing the whole overlay
 * from its parent.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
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
import core.classes.ActorParticleEffect;
import core.classes.GUI;
import core.classes.Util;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class GroupClaimNewItem extends Group {
    public ActorBackgroundOpacity backgroundOpacity;
    public Group container;
    public ActorParticleEffect effect;
    public Label labelCongratulation;
    public Group btnClaim;
    public Image sunshine;

    public GroupClaimNewItem(Actor elementNewItem) {
        // 80% black over the whole screen so the item stands out.
        backgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.8f));
        backgroundOpacity.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        addActor(backgroundOpacity);

        container = new Group();
        container.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        addActor(container);

        labelCongratulation = GUI.createLabel(Assets.font, Util.getTextLocale("congratsClaimNewItem"), Config.COLOR_YELLOW, 0.6f);
        labelCongratulation.setPosition(0, Config.HEIGHT / 4, Align.center);
        container.addActor(labelCongratulation);

        sunshine = GUI.createImage(Assets.common.findRegion("sunshine1"), 600, 600);
        sunshine.setColor(255, 255, 255, 1);
        // Children draw in the order they are added, so the sunshine sits behind the effect and
        // the item.
        container.addActor(sunshine);

        // Stays hidden until 0.36 s, after the item's 0.3 s pop-in, then spins 5 degrees every 0.1
        // s, which is 50 degrees per second, for as long as the overlay lives.
        sunshine.setVisible(false);
        sunshine.addAction(sequence(
                delay(0.36f),
                visible(true),
                forever(Actions.rotateBy(5, 0.1f))
        ));

        effect = new ActorParticleEffect(Assets.effectClaimReward, false);
        effect.setPosition(0, 0);
        container.addActor(effect);

        // Hiding the item first keeps it from drawing at full size before its actions run; its
        // scale then pops from 0 to 1 while its alpha fades in, both over 0.3 s.
        elementNewItem.setVisible(false);
        elementNewItem.addAction(
                parallel(
                        sequence(
                                scaleTo(0, 0),
                                scaleTo(1, 1, 0.3f)
                        ),
                        sequence(
                                alpha(0),
                                visible(true),
                                alpha(1, 0.3f)
                        )
                )
        );

        // Adding the item to container moves it out of any group that held it before.
        container.addActor(elementNewItem);

        initButtonClaim();

        Events.playSound(Assets.openRewardSound);
    }

    public void initButtonClaim() {
        btnClaim = GUI.createButton(
                Assets.common.findRegion("btnGreen"),
                Util.getTextLocale("claimNewItem"), Config.BTN_SIZE.x,
                Config.BTN_SIZE.y,
                Assets.font,
                Config.BTN_FONT_SCALE
        );
        btnClaim.setPosition(
                0,
                -Config.HEIGHT / 4,
                Align.center
        );
        container.addActor(btnClaim);
        // The button appears after 0.3 s, once the item has finished appearing.
        btnClaim.setVisible(false);
        btnClaim.addAction(sequence(
                delay(0.3f),
                visible(true)
        ));
        Events.touchWithoutAnimation(btnClaim, new RunnableAction() {
            @Override
            public void run() {
                // Button and label go at once; the container then swells to 1.5x in 0.3 s,
                // collapses to nothing in 0.15 s, and the overlay removes itself.
                btnClaim.remove();
                labelCongratulation.remove();
                container.addAction(sequence(
                        scaleTo(1.5f, 1.5f, 0.3f),
                        scaleTo(0, 0, 0.15f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                GroupClaimNewItem.this.remove();
                            }
                        })
                ));
            }
        });
    }

}
