package com.game.classes.commongroups;

import com.game.Assets;

/**
 * GroupDialog on the large dialog image.
 */
public class GroupDialogLarge extends GroupDialog {
    public GroupDialogLarge() {
        // The layout is the same; only SIZE, and with it the title and close positions, follow the
        // large image.
        super(Assets.dialogLarge);
    }
}
