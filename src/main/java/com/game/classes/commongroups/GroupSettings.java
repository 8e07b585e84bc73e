package com.game.classes.commongroups;

/**
 * Music and sound switches, the language choice and, in a round, a home control.
 */
public class GroupSettings extends GroupDialog {
    public GroupSettings(Runnable onBackHome) {
        // TODO (home issue)
    }
}
