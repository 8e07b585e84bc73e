package com.game.classes.playinggroups;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The countdown before the sets are compared, the set being compared and the speed-up switch.
 */
public class GroupCompareCard extends Group {
    public GroupCompareCard() {
        // TODO (round issue)
    }

    public void startCountdown() {
        // TODO (round issue): sets BaseHandler.currentCompareSet to 1 when the countdown ends
    }

    public void updateLabelSet(int setIndex) {
        // TODO (round issue)
    }

    public void hide() {
        setVisible(false);
    }
}
