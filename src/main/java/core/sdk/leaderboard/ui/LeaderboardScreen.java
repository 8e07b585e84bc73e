package core.sdk.leaderboard.ui;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.ui.events.IEventGroupLeaderboard;
import core.sdk.leaderboard.ui.groups.GroupLeaderboard;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

/**
 * Holds GroupLeaderboard centred on the screen, with a title and a back control to home.
 */
public class LeaderboardScreen extends BaseGdxScreen implements IEventGroupLeaderboard {
    /**
     * GroupLeaderboard spans about this height around its origin (title at +290, rank strip at
     * -380), so it is scaled down to the screen's height.
     */
    static final float GROUP_HEIGHT = 900;

    public IScreenProxy game;
    public GroupLeaderboard groupLeaderboard;
    public Image btnBack;

    public LeaderboardScreen(IScreenProxy game) {
        this.game = game;
        // The leaderboard groups read these while they are built.
        LeaderboardConfig.FONT_TEXT = Assets.font;
        LeaderboardConfig.skin = Assets.skin;
        // Copies the centre into the shared vector.
        LeaderboardConfig.TABLE_POSITION.set(Config.CENTER);
        init();
    }

    public void init() {
        // Added first, so it draws behind everything else.
        Image background = LeaderboardResource.getInstance().createImage(LeaderboardResourceName.background);
        background.setSize(Config.WIDTH, Config.HEIGHT);
        stage.addActor(background);

        groupLeaderboard = new GroupLeaderboard(this);
        // On a 720-high screen the group is scaled to 0.8.
        groupLeaderboard.setScale(Config.HEIGHT / GROUP_HEIGHT);
        groupLeaderboard.setPosition(Config.CENTER.x, Config.CENTER.y);
        stage.addActor(groupLeaderboard);

        Label title = GUI.createLabel(Assets.font, Util.getTextLocale("leaderboard"), Config.COLOR_YELLOW, 0.6f);
        // Added after the group, so the title draws over it.
        title.setPosition(Config.CENTER.x, Config.HEIGHT - 40, Align.center);
        stage.addActor(title);

        btnBack = GUI.createImage(Assets.common.findRegion("btnBack"));
        btnBack.setPosition(Config.PADDING.x, Config.HEIGHT - Config.PADDING.y, Align.topLeft);
        Events.touch(btnBack, new RunnableAction() {
            @Override
            public void run() {
                game.goHomeScreen();
            }
        });
        stage.addActor(btnBack);
    }
}
