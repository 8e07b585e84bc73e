package com.game.classes.homegroups.dailygift;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * One day of the daily gift: its image, reward and day number.
 */
public class GroupDay extends Group {
    public GroupDay(String region, Double reward, String type, int day) {
        // TODO (home issue)
    }

    public void setDisable() {
        // TODO (home issue)
    }
}
