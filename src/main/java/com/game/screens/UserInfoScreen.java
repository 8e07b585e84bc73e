/*
 * Builds a screen that shows the equipped background, avatar, frame and the user's name, all read
 * from GameData while it is built. The back control returns home. The edit control shows the
 * name-editing group, which starts hidden and is added last, so it draws above everything else.
 * The avatar strip and the name field are handed this screen. fireUpdateUserAvatarEvent and
 * fireUpdateUserNameEvent read GameData again to refresh the avatar image and the name label.
 */
package com.game.screens;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.userinfogroups.GroupEditUserNameField;
import com.game.classes.userinfogroups.GroupScrollEditUserAvatarSelect;
import com.game.data.BackgroundData;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

/**
 * Edit the player's avatar and name.
 */
public class UserInfoScreen extends BaseGdxScreen {
    public IScreenProxy game;
    public Image imgAvatar;
    public Label labelName;
    public Group btnBack, btnEditName;
    public GroupScrollEditUserAvatarSelect groupAvatarSelect;
    public GroupEditUserNameField groupEditUserNameField;

    public UserInfoScreen(IScreenProxy game) {
        this.game = game;
        // The background is looked up in BackgroundData by the equipped key and keeps its region's
        // size, centred on the screen.
        Image imgBackground = GUI.createImage(BackgroundData.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped));
        imgBackground.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        stage.addActor(imgBackground);

        Label labelTitle = GUI.createLabel(Assets.font, Util.getTextLocale("userInfo"), Config.COLOR_YELLOW, 0.6f);
        labelTitle.setPosition(Config.CENTER.x, Config.HEIGHT - 55, Align.center);
        stage.addActor(labelTitle);

        btnBack = GUI.createButton(Assets.common.findRegion("btnBack"), "", Config.BTN_ICON_SIZE.x, Config.BTN_ICON_SIZE.y, Assets.font, 0.3f);
        // The button group has no size, so Align.center puts its origin here, and its icon's left
        // edge lands exactly at the padding.
        btnBack.setPosition(Config.PADDING.x + Config.BTN_ICON_SIZE.x / 2, Config.HEIGHT - 55, Align.center);
        stage.addActor(btnBack);
        Events.touchWithoutAnimation(btnBack, new Runnable() {
            @Override
            public void run() {
                game.goHomeScreen();
            }
        });

        imgAvatar = GUI.createImage(Assets.avatar.findRegion(GameData.getInstance().userItemsData.avatarEquipped));
        // The avatar and the frame share one centre, and the frame is added after the avatar, so
        // it draws over it.
        imgAvatar.setPosition(Config.CENTER.x - 250, 480, Align.center);
        stage.addActor(imgAvatar);
        Image imgFrame = GUI.createImage(Assets.frame.findRegion(GameData.getInstance().userItemsData.frameEquipped));
        imgFrame.setPosition(Config.CENTER.x - 250, 480, Align.center);
        stage.addActor(imgFrame);

        labelName = GUI.createLabel(Assets.font, "", 0.55f);
        stage.addActor(labelName);
        // This fills and places the name label, so labelName must be created before this call.
        fireUpdateUserNameEvent();

        btnEditName = GUI.createButton(Assets.common.findRegion("btnEdit"), "", 60, 60, Assets.font, 0.3f);
        btnEditName.setPosition(Config.CENTER.x + 330, 480, Align.center);
        stage.addActor(btnEditName);
        Events.touchWithoutAnimation(btnEditName, new Runnable() {
            @Override
            public void run() {
                groupEditUserNameField.show();
            }
        });

        // The strip is laid out around its own origin and scrolls from the screen's left edge.
        groupAvatarSelect = new GroupScrollEditUserAvatarSelect(this);
        groupAvatarSelect.setPosition(Config.CENTER.x, 250);
        stage.addActor(groupAvatarSelect);

        groupEditUserNameField = new GroupEditUserNameField(this);
        // The group stays hidden until the edit control is touched, and is added last so it lies
        // above the other actors when shown.
        groupEditUserNameField.hide();
        stage.addActor(groupEditUserNameField);
    }

    public void fireUpdateUserAvatarEvent() {
        // Only the drawable changes, so the image keeps the size and position it was given at
        // construction.
        imgAvatar.setDrawable(new TextureRegionDrawable(Assets.avatar.findRegion(GameData.getInstance().userItemsData.avatarEquipped)));
    }

    public void fireUpdateUserNameEvent() {
        labelName.setText(GameData.getInstance().userData.name);
        // Packing sizes the label to the new text before it is placed, so Align.left keeps its
        // left edge 160 left of centre for a name of any length.
        labelName.pack();
        labelName.setPosition(Config.CENTER.x - 160, 480, Align.left);
    }
}
