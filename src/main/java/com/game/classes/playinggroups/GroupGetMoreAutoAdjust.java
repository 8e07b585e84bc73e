package com.game.classes.playinggroups;

import com.game.classes.commongroups.GroupDialogAskToGetFunctional;

/**
 * Offers more auto-arrangements for a rewarded video.
 */
public class GroupGetMoreAutoAdjust extends GroupDialogAskToGetFunctional {
    public Runnable onYes;

    public GroupGetMoreAutoAdjust(Runnable onYes) {
        super("", "", "");
        this.onYes = onYes;
        // TODO (round issue)
    }

    @Override
    protected void handleOnYesClick() {
        onYes.run();
    }

    @Override
    protected void handleOnNoClick() {
    }
}
