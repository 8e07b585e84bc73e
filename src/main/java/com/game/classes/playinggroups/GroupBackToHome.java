package com.game.classes.playinggroups;

import com.game.classes.commongroups.GroupDialog;
import com.game.screens.PlayingScreen;

/**
 * Asks before leaving a round that has begun.
 */
public class GroupBackToHome extends GroupDialog {
    public PlayingScreen screen;

    public GroupBackToHome(PlayingScreen screen) {
        this.screen = screen;
        // TODO (round issue)
    }
}
