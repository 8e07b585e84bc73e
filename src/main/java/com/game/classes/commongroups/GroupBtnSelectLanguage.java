/*
 * One row of the language list, 300 by 60: a green bar, the language name at the left and a radio
 * image centred 35 px from the right edge (265, 30). A tap calls the selector's onOneItemSelected
 * first, then checks this row's radio, stores the code in the language data and saves it to file.
 * setChecked only swaps the radio's drawable, and setUnChecked is the public way to turn it off.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Events;
import com.game.data.GameData;
import com.game.data.LanguageData;

import core.classes.GUI;

/**
 * One language in the language list; a tap saves its code.
 */
public class GroupBtnSelectLanguage extends Group {
    public Image imgRadio;

    public GroupBtnSelectLanguage(final IGroupLanguageSelector selector, String name, final String code) {
        setSize(300, 60);
        Image bar = GUI.createImage(Assets.common.findRegion("barGreen"), getWidth(), getHeight());
        bar.setPosition(0, 0);
        addActor(bar);

        Label label = GUI.createLabel(Assets.font, name, 0.45f);
        label.setPosition(25, getHeight() / 2, Align.left);
        addActor(label);

        imgRadio = GUI.createImage(Assets.common.findRegion("radioOff"), 44, 44);
        imgRadio.setPosition(getWidth() - 35, getHeight() / 2, Align.center);
        addActor(imgRadio);
        // Checked only for a saved choice: with none saved, closing loads the default (English).
        setChecked(code.equals(GameData.getInstance().languageData.selectedLanguageCode));

        Events.touchWithoutAnimation(this, new Runnable() {
            @Override
            public void run() {
                // Because the selector is told before setChecked(true), anything it unchecks there
                // cannot undo this row's check, which is applied afterwards.
                selector.onOneItemSelected();
                setChecked(true);
                LanguageData languageData = GameData.getInstance().languageData;
                languageData.selectedLanguageCode = code;
                languageData.saveToFile();
            }
        });
    }

    void setChecked(boolean checked) {
        imgRadio.setDrawable(new TextureRegionDrawable(Assets.common.findRegion(checked ? "radioOn" : "radioOff")));
    }

    public void setUnChecked() {
        setChecked(false);
    }
}
