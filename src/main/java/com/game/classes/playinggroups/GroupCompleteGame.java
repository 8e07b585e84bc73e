package com.game.classes.playinggroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.screens.PlayingScreen;

/**
 * The round's result: money change, wallet, level progress; new game, tables, home.
 */
public class GroupCompleteGame extends Group {
    public PlayingScreen screen;

    public GroupCompleteGame(PlayingScreen screen) {
        this.screen = screen;
        // TODO (round issue)
    }

    public void updateLabelWallet() {
        // TODO (round issue)
    }
}
