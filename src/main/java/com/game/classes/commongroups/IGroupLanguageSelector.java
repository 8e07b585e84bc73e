package com.game.classes.commongroups;

/**
 * A language item reports through this so its selector keeps a single choice.
 */
public interface IGroupLanguageSelector {
    /**
     * One language was picked: the others are unchecked.
     */
    void onOneItemSelected();
}
