package com.game.classes.homegroups;

import com.game.classes.commongroups.GroupDialog;
import com.game.screens.HomeScreen;

/**
 * The player's avatar, name, level and games, with a control to edit them.
 */
public class GroupUserInfo extends GroupDialog {
    public HomeScreen screen;

    public GroupUserInfo(HomeScreen screen) {
        this.screen = screen;
        // TODO (home issue)
    }

    public void updateUserAvatar() {
    }

    public void updateUserName() {
    }
}
