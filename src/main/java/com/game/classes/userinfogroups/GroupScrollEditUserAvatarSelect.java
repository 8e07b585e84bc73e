/*
 * Shows a horizontally scrolling strip of avatar thumbnails over a background bar, with one item
 * for each entry of Config.LIST_AVATAR. A single check-mark image marks the equipped avatar.
 * Tapping a thumbnail equips it in the user item data, tells the owning screen to refresh its
 * avatar, and moves the check mark onto the tapped item. Everything is laid out around the group's
 * own origin, with the bar centered at (0, 0).
 */
package com.game.classes.userinfogroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.data.GameData;
import com.game.screens.UserInfoScreen;

import core.classes.GUI;

import java.util.ArrayList;

public class GroupScrollEditUserAvatarSelect extends Group {
    public ArrayList<Group> arrBoardItems;
    public Table tableBoards;
    public ScrollPane scrollPaneBoard;
    /**
     * There is only one check image. An actor has at most one parent, so attaching it to an item
     * moves it there, and at most one check is visible at a time.
     */
    public Image checkAvatarSelected;
    UserInfoScreen screen;
    /**
     * Not read or written anywhere.
     */
    int selectedAvatarID = 1;

    public GroupScrollEditUserAvatarSelect(UserInfoScreen scene) {
        screen = scene;
        init();
    }

    public void init() {
        Image avatarBar = GUI.createImage(Assets.common.findRegion("avatarBar"));
        avatarBar.setPosition(0, 0, Align.center);
        addActor(avatarBar);

        initScrollPanelBoard();
    }

    public void initScrollPanelBoard() {
        tableBoards = new Table();

        // The check is created before the items so createBoardItem can attach it to the equipped
        // one. (110, 20) inside a 130x130 item puts it near the lower-right corner.
        checkAvatarSelected = GUI.createImage(Assets.common.findRegion("check"), 45, 55);
        checkAvatarSelected.setPosition(110, 20, Align.center);

        arrBoardItems = new ArrayList<>();
        // Item i in arrBoardItems corresponds to avatar i in Config.LIST_AVATAR. chooseAvatar
        // depends on this pairing to find the item to mark.
        for (int i = 0; i < Config.LIST_AVATAR.size(); i++) {
            Group item = createBoardItem(i);
            arrBoardItems.add(item);
            tableBoards.add(item);
        }

        scrollPaneBoard = new ScrollPane(tableBoards);
        // Scrolling is forced and allowed to overscroll horizontally only.
        scrollPaneBoard.setForceScroll(true, false);
        scrollPaneBoard.setFlickScroll(true);
        scrollPaneBoard.setOverscroll(true, false);

        Table table = new Table();
        table.add(scrollPaneBoard);
        table.setSize(720, 130);
        // Left-aligning at -CENTER.x makes the strip start at the screen's left edge when the
        // group sits at the screen center.
        table.setPosition(-Config.CENTER.x, 0, Align.left);

        addActor(table);
    }

    public Group createBoardItem(int index) {
        Group group = new Group();
        Image imgAvatar = GUI.createImage(Assets.avatar.findRegion(Config.LIST_AVATAR.get(index)), 120, 120);
        imgAvatar.setPosition(65, 65, Align.center);
        imgAvatar.setOrigin(Align.center);
        group.addActor(imgAvatar);

        Events.touchWithoutAnimation(imgAvatar, new RunnableAction() {
            @Override
            public void run() {
                chooseAvatar(index);
            }
        });

        group.setSize(130, 130);

        // If no entry matches the equipped avatar, no check is shown until the player picks one.
        if(Config.LIST_AVATAR.get(index).equals(GameData.getInstance().userItemsData.avatarEquipped)) {
            group.addActor(checkAvatarSelected);
        }

        return group;
    }

    public void chooseAvatar(int index) {
        GameData.getInstance().userItemsData.equipAvatar(Config.LIST_AVATAR.get(index));
        screen.fireUpdateUserAvatarEvent();

        // remove() detaches the check from its current item, and does nothing if it has no parent.
        // Re-adding it then marks the new item.
        checkAvatarSelected.remove();
        arrBoardItems.get(index).addActor(checkAvatarSelected);
    }
}
