package com.game.classes.homegroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.screens.HomeScreen;

public class GroupBottom extends Group {
    public HomeScreen screen;

    public GroupBottom(HomeScreen screen) {
        this.screen = screen;
        // TODO (start issue)
    }
}
