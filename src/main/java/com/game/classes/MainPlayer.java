package com.game.classes;

import com.badlogic.gdx.math.Vector2;

/**
 * The user's seat: its cards can be dragged on the adjustment layer.
 */
public class MainPlayer extends Player {
    public MainPlayer(String ID, String name, String avatar, String frame, double wallet, Vector2 position, int index) {
        super(ID, name, avatar, frame, wallet, position, index);
    }
}
