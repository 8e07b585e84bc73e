/*
 * A settings dialog built on GroupDialog. Each switch tap flips a flag in the shared SettingsData,
 * saves it at once and redraws the switch image; the music switch also plays or pauses the
 * background track. The language control closes this dialog and opens a new GroupLanguageSelector
 * on the same stage. A home control exists only when a callback is passed, and every hide clears
 * the game's pause flag.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.PlayingData;
import com.game.data.GameData;
import com.game.data.SettingsData;

import core.classes.GUI;
import core.classes.Util;

/**
 * Music and sound switches, the language choice and, in a round, a home control.
 */
public class GroupSettings extends GroupDialog {
    public Image switchMusic, switchSound;
    public Group btnLanguage, btnHome;
    public GroupLanguageSelector groupLanguageSelector;

    public GroupSettings(Runnable onBackHome) {
        final SettingsData settingsData = GameData.getInstance().settingsData;
        labelTitle.setText(Util.getTextLocale("settings"));

        // The rows sit 90 apart, measured from the dialog's centre: music at y 100, sound at 10
        // and language at -80.
        switchMusic = addRow("music", 100, settingsData.isBackgroundSoundOn);
        Events.touchWithoutAnimation(switchMusic, new Runnable() {
            @Override
            public void run() {
                // The flag is flipped and saved before the image and the track follow it, so the
                // saved file matches what the switch then shows.
                settingsData.isBackgroundSoundOn = !settingsData.isBackgroundSoundOn;
                settingsData.saveToFile();
                setSwitch(switchMusic, settingsData.isBackgroundSoundOn);
                if (settingsData.isBackgroundSoundOn) Assets.backgroundSound.play();
                else Assets.backgroundSound.pause();
            }
        });

        // Events.playSound reads the switch, so saving it is all the sound effects need.
        switchSound = addRow("sound", 10, settingsData.isSoundOn);
        Events.touchWithoutAnimation(switchSound, new Runnable() {
            @Override
            public void run() {
                settingsData.isSoundOn = !settingsData.isSoundOn;
                settingsData.saveToFile();
                setSwitch(switchSound, settingsData.isSoundOn);
            }
        });

        addLabel("language", -80);
        btnLanguage = GUI.createButton(Assets.common.findRegion("btnLanguage"), "", Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, 0.3f);
        btnLanguage.setPosition(170, -80, Align.center);
        container.addActor(btnLanguage);
        // The selector's own close reloads the language and rebuilds the home screen, so the
        // settings close first: in a round that also un-pauses it.
        Events.touchWithoutAnimation(btnLanguage, new Runnable() {
            @Override
            public void run() {
                hide();
                groupLanguageSelector = new GroupLanguageSelector();
                // getStage() is read after hide(), which only queues a scale action, so the dialog
                // is still on its stage at this point.
                getStage().addActor(groupLanguageSelector);
                groupLanguageSelector.show();
            }
        });

        // With a null callback the dialog gets no home control at all.
        if (onBackHome != null) {
            btnHome = GUI.createButton(Assets.common.findRegion("btnHome"), "", Config.BTN_ICON_SIZE.x, Config.BTN_ICON_SIZE.y, Assets.font, 0.3f);
            btnHome.setPosition(0, -170, Align.center);
            container.addActor(btnHome);
            Events.touchWithoutAnimation(btnHome, onBackHome);
        }
    }

    void addLabel(String key, float y) {
        Label label = GUI.createLabel(Assets.font, Util.getTextLocale(key), 0.45f);
        label.setPosition(-250, y, Align.left);
        container.addActor(label);
    }

    /**
     * Puts the caption at x -250 and the switch image at x 170 on the same y, and setSwitch picks
     * the on or off region from the flag.
     */
    Image addRow(String key, float y, boolean on) {
        addLabel(key, y);
        Image image = GUI.createImage(Assets.common.findRegion("switchOff"));
        setSwitch(image, on);
        image.setPosition(170, y, Align.center);
        container.addActor(image);
        return image;
    }

    /**
     * Only the drawable is swapped, so the image keeps its current size and position.
     */
    static void setSwitch(Image image, boolean on) {
        image.setDrawable(new TextureRegionDrawable(Assets.common.findRegion(on ? "switchOn" : "switchOff")));
    }

    /**
     * A round pauses while the settings are open, so hiding them lets it go on.
     */
    @Override
    public void hide() {
        super.hide();
        // The flag is cleared at once rather than after the close animation, so a round resumes
        // while the dialog is still shrinking.
        PlayingData.isPause = false;
    }
}
