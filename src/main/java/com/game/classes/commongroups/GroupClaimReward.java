/*
 * Shows a claimed amount of coins, diamonds or another reward type, then flies it to a target
 * point and disposes of itself. The constructor centers a container holding a rotating sunshine, a
 * particle effect and a row of icon plus amount label that pops in. It also plays the reward
 * sound. After a 1.5 s pause the container moves to position, shrinks away, runs onComplete and
 * removes the overlay from its parent.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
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

public class GroupClaimReward extends Group {
    public ActorBackgroundOpacity backgroundOpacity;
    public Group container;
    public Label labelReward;
    public ActorParticleEffect effect;
    public Image imgRewardType;
    public Group groupReward;
    public Image sunshine;

    /**
     * Coin shortcut that delegates with the literal "COIN".
     */
    public GroupClaimReward(double numberOfCoins, Vector2 position, Runnable onComplete) {
        this(numberOfCoins, "COIN", position, onComplete);
    }

    public GroupClaimReward(double amount, String rewardType, Vector2 position, Runnable onComplete) {
        // Fully transparent layer, so only the container is seen.
        backgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0));
        backgroundOpacity.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        addActor(backgroundOpacity);

        container = new Group();
        container.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        addActor(container);

        sunshine = GUI.createImage(Assets.common.findRegion("sunshine"), 300, 300);
        sunshine.setColor(255, 255, 255, 1);
        container.addActor(sunshine);

        sunshine.setVisible(false);
        // Appears at 0.36 s, after the pop-in, and spins at 50 degrees per second until the
        // overlay is removed.
        sunshine.addAction(sequence(
                delay(0.36f),
                visible(true),
                forever(Actions.rotateBy(5, 0.1f))
        ));

        effect = new ActorParticleEffect(Assets.effectClaimReward, false);
        effect.setPosition(0, 0);
        container.addActor(effect);

        groupReward = new Group();
        // Hidden until its actions start so it never shows at full size; it then scales from 0 to
        // 1 and fades in over 0.3 s.
        groupReward.setVisible(false);
        groupReward.addAction(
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
        container.addActor(groupReward);

        String imgRewardRegion = "auto";
        // The check compares references, so it matches the "COIN" and "DIAMOND" literals; any
        // other value uses the "auto" region.
        if (rewardType == "COIN") {
            imgRewardRegion = "coin";
        } else if (rewardType == "DIAMOND") {
            imgRewardRegion = "diamond";
        }
        imgRewardType = GUI.createImage(Assets.common.findRegion(imgRewardRegion));

        // The icon's right edge sits 10 units left of the origin and the left-aligned amount
        // starts at the origin, so the two read as one row near x 0.
        imgRewardType.setPosition(
                -10 - imgRewardType.getWidth() / 2,
                0,
                Align.center
        );
        groupReward.addActor(imgRewardType);

        labelReward = GUI.createLabel(
                Assets.font,
                Util.convertMoneyToShortString(amount),
                Config.COLOR_YELLOW,
                0.8f
        );
        labelReward.setPosition(0, 0, Align.left);
        labelReward.setAlignment(Align.left);

        groupReward.addActor(labelReward);

        // Total life is about 2.1 s: a 1.5 s wait, a 0.5 s flight and a 0.1 s shrink; onComplete
        // runs before the overlay is removed.
        container.addAction(sequence(
                delay(1.5f),
                moveToAligned(position.x,
                        position.y,
                        Align.center,
                        0.5f),
                scaleTo(0, 0, 0.1f),
                run(onComplete),
                run(new Runnable() {
                    @Override
                    public void run() {
                        GroupClaimReward.this.remove();
                    }
                })
        ));

        Events.playSound(Assets.openRewardSound);
    }
}
