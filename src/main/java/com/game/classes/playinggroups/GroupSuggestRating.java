package com.game.classes.playinggroups;

import com.game.classes.commongroups.GroupDialog;
import com.game.screens.PlayingScreen;

/**
 * Asks for a rating in the store.
 */
public class GroupSuggestRating extends GroupDialog {
    public PlayingScreen screen;

    public GroupSuggestRating(PlayingScreen screen) {
        this.screen = screen;
        // TODO (round issue)
    }
}
