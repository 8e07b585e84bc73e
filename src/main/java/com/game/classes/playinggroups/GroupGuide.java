package com.game.classes.playinggroups;

import com.game.classes.commongroups.GroupDialogLarge;

/**
 * The rules of the game.
 */
public class GroupGuide extends GroupDialogLarge {
    public GroupGuide() {
        // TODO (round issue)
    }
}
