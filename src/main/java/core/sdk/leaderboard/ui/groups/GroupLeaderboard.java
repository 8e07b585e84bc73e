/*
 * Builds the leaderboard screen from four layer groups, a table background, a title, a rank
 * banner, a loading indicator, the tag bar and the table for the current tag. The current tag
 * lives in the table's currentRequestTagName, and getCurrentRequestTagName reports the offline tag
 * while no table exists. A tag change from the tag bar and the table's own onTagChange both lead
 * to loadLeaderboardTable, which either rebuilds the table for the offline tag or shows the
 * loading failure. init's call order matters, because each step uses groups or the loading
 * indicator made by an earlier one.
 */
package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import core.classes.GUI;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardService;
import core.sdk.leaderboard.LeaderboardStatus;
import core.sdk.leaderboard.ui.LeaderboardResource;
import core.sdk.leaderboard.ui.LeaderboardResourceName;
import core.sdk.leaderboard.ui.events.IEventGroupLeaderboard;
import core.sdk.leaderboard.ui.events.IEventGroupLeaderboardTags;

public class GroupLeaderboard extends Group implements IEventGroupLeaderboardTags {

    public GroupLeaderboardTags groupLeaderboardTags;
    public GroupLeaderboardTable groupLeaderboardTable;
    public GroupLeaderboardLoading groupLeaderboardLoading;
    public GroupEditUserNameField groupEditUserNameField;
    public IEventGroupLeaderboard events;
    public Group groupBack;
    public Group groupMiddle;
    public Group groupFront;
    public Group groupOver;

    public GroupLeaderboard(IEventGroupLeaderboard eventCallback) {
        events = eventCallback;
        init();
    }

    public void init() {
        // Layer groups come first because initElements and the tag bar add to groupFront, and
        // initElements makes the loading indicator that initUserInfoThenLeaderboard shows.
        initBackAndFrontGroups();
        initElements();
        initGroupLeaderboardTags();
        initUserInfoThenLeaderboard();
    }

    public void initGroupLeaderboardTags() {
        groupLeaderboardTags = new GroupLeaderboardTags(this);
        groupFront.addActor(groupLeaderboardTags);
    }

    public void initUserInfoThenLeaderboard() {
        groupLeaderboardLoading.showLoading();
        // Compares references; with no table yet, the method returns the constant itself, so on
        // the first init this branch loads the table at once.
        if (getCurrentRequestTagName() == LeaderboardConfig.GAME_LEADERBOARD_OFFLINE) {
            loadLeaderboardTable();
        } else {
            // On success, builds the hidden name field and wires its close to reload the table; on
            // failure, shows the loading failure.
            LeaderboardService.getUserOfDevice(new RunnableAction() {
                @Override
                public void run() {
                    initGroupEditUserNameField();
                    groupEditUserNameField.setOnCloseEvent(new RunnableAction() {
                        @Override
                        public void run() {
                            loadLeaderboardTable();
                            LeaderboardStatus.getInstance().setIsEditedUserName();
                        }
                    });
                    // True right away, because initGroupEditUserNameField has just set the flag.
                    if (LeaderboardStatus.getInstance().isEditedUserName) {
                        loadLeaderboardTable();
                    }
                }
            }, new RunnableAction() {
                @Override
                public void run() {
                    groupLeaderboardLoading.showLoadingFail();
                }
            });
        }
    }

    public void initGroupEditUserNameField() {
        groupEditUserNameField = new GroupEditUserNameField();
        groupEditUserNameField.setVisible(false);
        // The flag is set as soon as the field is created, before any name is entered.
        LeaderboardStatus.getInstance().setIsEditedUserName();
    }

    public void initBackAndFrontGroups() {
        groupBack = new Group();
        groupMiddle = new Group();
        groupFront = new Group();
        groupOver = new Group();

        // Children draw in add order: back, then front, then over on top; middle is front's first
        // child, so it sits under everything else in front.
        addActor(groupBack);
        addActor(groupFront);
        groupFront.addActor(groupMiddle);
        addActor(groupOver);
    }

    public void loadLeaderboardTable() {
        if (getCurrentRequestTagName() != LeaderboardConfig.GAME_LEADERBOARD_OFFLINE) {
            // For any tag other than the offline one, the failure state is shown and the old table
            // is taken off screen; the field still refers to it, so its tag is still read
            // afterwards.
            groupLeaderboardLoading.showLoadingFail();
            if (groupLeaderboardTable != null)
                groupLeaderboardTable.remove();
        } else {
            groupLeaderboardLoading.hideLoading();
            initLeaderboardTable();
        }
    }

    public String getCurrentRequestTagName() {
        if (groupLeaderboardTable == null) return  LeaderboardConfig.GAME_LEADERBOARD_OFFLINE;
        return groupLeaderboardTable.currentRequestTagName;
    }

    public void initLeaderboardTable() {
        // Read before the field is replaced, so the new table inherits the old table's tag.
        String tagName = getCurrentRequestTagName();
        if (groupLeaderboardTable != null) groupLeaderboardTable.remove();
        groupLeaderboardTable = new GroupLeaderboardTable(tagName);
        groupLeaderboardTable.setOrigin(Align.center);
        groupLeaderboardTable.setPosition(0, 0, Align.center);
        groupLeaderboardTable.setZIndex(1);
        groupLeaderboardTable.setOnTagChange(new RunnableAction() {
            @Override
            public void run() {
                loadLeaderboardTable();
            }
        });
        groupFront.addActor(groupLeaderboardTable);
    }

    public void initElements() {
        groupLeaderboardLoading = new GroupLeaderboardLoading();
        // tableBackground
        Image tableBackground = LeaderboardResource.getInstance().createImage(LeaderboardResourceName.tableBackground);
        tableBackground.setPosition(0, 0, Align.center);

        Image title = GUI.createImage(LeaderboardResource.getInstance().textureAtlas.findRegion("title"), 85, 45);
        title.setPosition(0, 290, Align.center);

        Image background  = GUI.createImage(LeaderboardResource.getInstance().textureAtlas.findRegion("bgTextRank"));
        background.setPosition(0, -380, Align.center);

        // loading indicator
        groupLeaderboardLoading.setPosition(0, 0, Align.center);

        groupFront.addActor(tableBackground);
        groupFront.addActor(title);
        groupFront.addActor(background);
        // Added last to groupFront, so the loading indicator draws over the background, title and
        // banner.
        groupFront.addActor(groupLeaderboardLoading);
    }

    @Override
    public void fireGroupLeaderboardTagsTagChange(String tagName) {
        // Needs an existing table: the tag is stored on it and then read back by
        // loadLeaderboardTable, so choosing any tag other than the offline one ends in the failure
        // state.
        groupLeaderboardTable.currentRequestTagName = tagName;
        loadLeaderboardTable();
    }
}
