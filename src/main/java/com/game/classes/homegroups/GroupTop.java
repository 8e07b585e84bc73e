/*
 * The home screen's top bar: a full-width strip of height BAR_HEIGHT along the stage's top edge,
 * with every element centred on its midline y. The labels start empty and are filled by the update
 * methods. Those methods read current values from GameData on each call, so they must be called
 * again after a change for it to show. The avatar and the settings control forward their taps to
 * HomeScreen events.
 */
package com.game.classes.homegroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.data.GameData;
import com.game.screens.HomeScreen;

import core.classes.GUI;
import core.classes.Util;

/**
 * The home screen's top bar: avatar (opens the user info), name, wallet, diamonds and settings.
 */
public class GroupTop extends Group {
    static final float BAR_HEIGHT = 90;
    public HomeScreen screen;
    public Group groupAvatar, btnSettings;
    public Image imgAvatar, imgFrame;
    public Label labelName, labelMoney, labelDiamond;
    /**
     * Field initializers run before the constructor body, so y is ready for every placement there;
     * for example, a HEIGHT of 720 would give 675.
     */
    float y = Config.HEIGHT - BAR_HEIGHT / 2;

    public GroupTop(HomeScreen screen) {
        this.screen = screen;
        Image bar = GUI.createImage(Assets.common.findRegion("topBar"), Config.WIDTH, BAR_HEIGHT);
        bar.setPosition(0, Config.HEIGHT - BAR_HEIGHT);
        addActor(bar);

        // Avatar and frame tap as one piece; the frame lies on top and must not take the touch.
        groupAvatar = new Group();
        // The group is 80 by 80, and both images are centred at (40, 40), its middle, so the
        // 70-wide avatar leaves a margin of 5 inside the 80-wide frame.
        groupAvatar.setSize(80, 80);
        groupAvatar.setPosition(Config.PADDING.x + 40, y, Align.center);
        imgAvatar = GUI.createImage(Assets.avatar.findRegion(GameData.getInstance().userItemsData.avatarEquipped), 70, 70);
        imgAvatar.setPosition(40, 40, Align.center);
        imgFrame = GUI.createImage(Assets.frame.findRegion(GameData.getInstance().userItemsData.frameEquipped), 80, 80);
        imgFrame.setPosition(40, 40, Align.center);
        imgFrame.setTouchable(Touchable.disabled);
        groupAvatar.addActor(imgAvatar);
        groupAvatar.addActor(imgFrame);
        addActor(groupAvatar);
        Events.touchWithoutAnimation(groupAvatar, new Runnable() {
            @Override
            public void run() {
                screen.fireShowGroupUserInfoEvent();
            }
        });

        labelName = GUI.createLabel(Assets.font, "", 0.4f);
        addActor(labelName);
        // updateUserName reads groupAvatar.getRight(), so it must run after the avatar group has
        // been placed.
        updateUserName();

        labelMoney = addWallet(520, "coin");
        labelDiamond = addWallet(830, "diamond");
        // addWallet only builds the bar and an empty label; the figures appear once these updates
        // set and place the text.
        updateMoney();
        updateDiamond();

        btnSettings = GUI.createButton(Assets.common.findRegion("btnSettings"), "", Config.BTN_ICON_SIZE.x, Config.BTN_ICON_SIZE.y, Assets.font, 0.3f);
        btnSettings.setPosition(Config.WIDTH - Config.PADDING.x - Config.BTN_ICON_SIZE.x / 2, y, Align.center);
        addActor(btnSettings);
        Events.touch(btnSettings, Actions.run(new Runnable() {
            @Override
            public void run() {
                screen.fireShowGroupSettingsEvent();
            }
        }));
    }

    /**
     * A wallet bar centred at x with its icon on the left; returns the label for the figure.
     */
    Label addWallet(float x, String icon) {
        Image bar = GUI.createImage(Assets.common.findRegion("walletBar"));
        bar.setPosition(x, y, Align.center);
        addActor(bar);
        Image imgIcon = GUI.createImage(Assets.common.findRegion(icon), 44, 44);
        // The icon sits 30 in from the bar's left edge, and the bar's width comes from its region.
        imgIcon.setPosition(x - bar.getWidth() / 2 + 30, y, Align.center);
        addActor(imgIcon);
        Label label = GUI.createLabel(Assets.font, "", Config.COLOR_YELLOW, 0.4f);
        addActor(label);
        return label;
    }

    /**
     * Labels are packed to their text, so they are placed again after every change.
     */
    static void setText(Label label, String text, float x, float y, int align) {
        label.setText(text);
        label.pack();
        label.setPosition(x, y, align);
    }

    public void updateMoney() {
        // The figures at 545 and 855 are 25 right of the bar centres at 520 and 830, which moves
        // them clear of the icon on the left.
        setText(labelMoney, Util.convertMoneyToString(GameData.getInstance().userData.wallet), 545, y, Align.center);
    }

    public void updateDiamond() {
        setText(labelDiamond, Util.convertMoneyToString(GameData.getInstance().userData.diamonds), 855, y, Align.center);
    }

    public void updateAvatar() {
        imgAvatar.setDrawable(new TextureRegionDrawable(Assets.avatar.findRegion(GameData.getInstance().userItemsData.avatarEquipped)));
    }

    public void updateUserName() {
        // The name starts 15 right of the avatar group and is left-aligned, so a longer name grows
        // to the right.
        setText(labelName, GameData.getInstance().userData.name, groupAvatar.getRight() + 15, y, Align.left);
    }
}
