package com.game.classes.playinggroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.screens.PlayingScreen;

/**
 * The round's top bar: back, settings, guide and the bet.
 */
public class GroupTop extends Group {
    public PlayingScreen screen;

    public GroupTop(PlayingScreen screen) {
        this.screen = screen;
        // TODO (round issue)
    }
}
