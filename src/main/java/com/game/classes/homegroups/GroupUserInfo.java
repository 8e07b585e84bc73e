/*
 * A GroupDialog showing the player's profile in two columns around the dialog centre: the avatar,
 * frame and edit control at x -210, and the text lines and level bar starting at x -100. All
 * values are read from GameData when the dialog is built. updateUserAvatar and updateUserName
 * refresh only the avatar and the name, so the level, progress and game counts stay as they were
 * built.
 */
package com.game.classes.homegroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupDialog;
import com.game.data.GameData;
import com.game.data.LevelManager;
import com.game.data.UserData;
import com.game.screens.HomeScreen;

import core.classes.GUI;
import core.classes.Util;

/**
 * The player's avatar, name, level and games, with a control to edit them.
 */
public class GroupUserInfo extends GroupDialog {
    public HomeScreen screen;
    public Image imgAvatar, imgProgress;
    public Label labelName, labelLevel;
    public Group btnEdit;

    public GroupUserInfo(HomeScreen screen) {
        this.screen = screen;
        UserData userData = GameData.getInstance().userData;
        labelTitle.setText(Util.getTextLocale("userInfo"));

        imgAvatar = GUI.createImage(Assets.avatar.findRegion(GameData.getInstance().userItemsData.avatarEquipped));
        imgAvatar.setPosition(-210, 40, Align.center);
        container.addActor(imgAvatar);
        Image imgFrame = GUI.createImage(Assets.frame.findRegion(GameData.getInstance().userItemsData.frameEquipped));
        imgFrame.setPosition(-210, 40, Align.center);
        container.addActor(imgFrame);

        labelName = GUI.createLabel(Assets.font, "", 0.5f);
        container.addActor(labelName);
        updateUserName();

        // The lines step down by 50, except for the level line at 45 with the bar at 0 between;
        // the name sits above them at 110.
        labelLevel = addLine(Util.getTextLocale("level", userData.level), 45);
        Image imgProgressBg = GUI.createImage(Assets.common.findRegion("progressBg"), 380, 26);
        imgProgressBg.setPosition(-100, 0, Align.left);
        container.addActor(imgProgressBg);
        // The fill is 380 times the level progress wide; for example, 0.25 gives a bar 95 wide
        // that starts from the same left edge as its background.
        imgProgress = GUI.createImage(Assets.common.findRegion("progressFill"),
                380 * LevelManager.getProgressOfCurrentLevel(userData.level, userData.levelScore), 26);
        imgProgress.setPosition(-100, 0, Align.left);
        container.addActor(imgProgress);

        addLine(Util.getTextLocale("gamePlayed", userData.gamePlayed), -55);
        addLine(Util.getTextLocale("gameWon", userData.gameWon), -105);

        btnEdit = GUI.createButton(Assets.common.findRegion("btnEdit"), "", 60, 60, Assets.font, 0.3f);
        btnEdit.setPosition(-210, -80, Align.center);
        container.addActor(btnEdit);
        Events.touchWithoutAnimation(btnEdit, new Runnable() {
            @Override
            public void run() {
                // Editing goes to another screen through screen.game rather than happening inside
                // this dialog.
                screen.game.goUserInfo();
            }
        });
    }

    Label addLine(String text, float y) {
        Label label = GUI.createLabel(Assets.font, text, Config.COLOR_LIGHT_ORANGE, 0.4f);
        label.setPosition(-100, y, Align.left);
        container.addActor(label);
        return label;
    }

    public void updateUserAvatar() {
        // Only the avatar is swapped; the frame image is not kept in a field, so it is not
        // refreshed.
        imgAvatar.setDrawable(new TextureRegionDrawable(Assets.avatar.findRegion(GameData.getInstance().userItemsData.avatarEquipped)));
    }

    public void updateUserName() {
        labelName.setText(GameData.getInstance().userData.name);
        // The label is packed so that Align.left positions it by its new width.
        labelName.pack();
        labelName.setPosition(-100, 110, Align.left);
    }
}
