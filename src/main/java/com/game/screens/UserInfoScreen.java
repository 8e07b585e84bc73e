package com.game.screens;

import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

/**
 * Edit the player's avatar and name.
 */
public class UserInfoScreen extends BaseGdxScreen {
    public IScreenProxy game;

    public UserInfoScreen(IScreenProxy game) {
        this.game = game;
        // TODO (home issue)
    }

    public void fireUpdateUserAvatarEvent() {
    }

    public void fireUpdateUserNameEvent() {
    }
}
