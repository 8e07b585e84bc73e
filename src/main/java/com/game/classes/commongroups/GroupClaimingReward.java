package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Shows an amount and its icon with a claim control and a video control that pays more.
 */
public class GroupClaimingReward extends Group {
    public GroupClaimingReward(Double reward, String type, Runnable onClaim, Runnable onClaimWithAds) {
        // TODO (home issue)
    }

    public void show() {
        setVisible(true);
    }

    public void hide() {
        setVisible(false);
    }
}
