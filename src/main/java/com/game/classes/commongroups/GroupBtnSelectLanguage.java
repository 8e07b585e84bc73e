package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * One language in the language list; a tap saves its code.
 */
public class GroupBtnSelectLanguage extends Group {
    public GroupBtnSelectLanguage(IGroupLanguageSelector selector, String name, String code) {
        // TODO (start issue)
    }

    public void setUnChecked() {
        // TODO (start issue)
    }
}
