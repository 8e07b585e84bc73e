package com.game.classes.playinggroups;

import com.game.classes.commongroups.GroupDialogAskToGetFunctional;
import com.game.data.GameData;

import core.classes.Util;

/**
 * Offers more auto-arrangements for a rewarded video; Yes runs the given runnable, which shows
 * the video and grants them.
 */
public class GroupGetMoreAutoAdjust extends GroupDialogAskToGetFunctional {
    public Runnable onYes;

    public GroupGetMoreAutoAdjust(Runnable onYes) {
        // The message shows AUTO_ADJUST_BY_ADS as read when the dialog is built.
        super(Util.getTextLocale("getMoreAutoAdjust", GameData.getInstance().remoteConfigData.AUTO_ADJUST_BY_ADS),
                Util.getTextLocale("yes"), Util.getTextLocale("no"));
        this.onYes = onYes;
    }

    @Override
    protected void handleOnYesClick() {
        onYes.run();
    }

    @Override
    protected void handleOnNoClick() {
    }
}
