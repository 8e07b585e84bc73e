package com.game.classes.commongroups;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A seat's avatar in its frame, name and wallet.
 */
public class GroupPlayerInfo extends Group {
    public GroupPlayerInfo(String name, double wallet, String avatar, String frame) {
        // TODO (round issue)
    }

    public void updateWallet(double wallet) {
        // TODO (round issue)
    }

    /**
     * Centre of the wallet label in this group's coordinates.
     */
    public Vector2 getWalletPos() {
        // TODO (round issue)
        return new Vector2();
    }
}
