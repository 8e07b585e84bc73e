package com.game.classes.homegroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.screens.HomeScreen;

public class GroupCenter extends Group {
    public HomeScreen screen;

    public GroupCenter(HomeScreen screen) {
        this.screen = screen;
        // TODO (start issue)
    }
}
