package core.sdk.achievements.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.data.BackgroundData;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.achievements.ui.groups.GroupAchievements;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

/**
 * The achievements list in the middle, the title and a back control on the left and the user's
 * diamonds on the right. Building the list pays the diamonds of newly reached levels, which
 * calls updateDiamonds on this screen, so the label exists before the list.
 */
public class AchievementsScreen extends BaseGdxScreen {
    /**
     * The last screen built; getInstance returns null before the first one.
     */
    static AchievementsScreen instance;
    public IScreenProxy game;
    public GroupAchievements groupAchievements;
    public Label labelDiamonds;
    public Image btnBack;

    public AchievementsScreen(IScreenProxy game) {
        this.game = game;
        // Set before init, so code reached while the list is built can already find this screen.
        instance = this;
        init();
    }

    public static AchievementsScreen getInstance() {
        return instance;
    }

    public void init() {
        Image background = GUI.createImage(BackgroundData.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped),
                Config.WIDTH, Config.HEIGHT);
        // It is sized to the full screen, so its corner goes to the origin.
        background.setPosition(0, 0);
        stage.addActor(background);

        btnBack = GUI.createImage(Assets.common.findRegion("btnBack"));
        btnBack.setPosition(Config.PADDING.x, Config.HEIGHT - Config.PADDING.y, Align.topLeft);
        Events.touch(btnBack, new RunnableAction() {
            @Override
            public void run() {
                game.goHomeScreen();
            }
        });
        stage.addActor(btnBack);

        Label title = GUI.createLabel(Assets.font, Util.getTextLocale("achievements"), Config.COLOR_YELLOW, 0.6f);
        title.setPosition(Config.WIDTH / 8, Config.HEIGHT - 140, Align.center);
        stage.addActor(title);

        Image diamond = GUI.createImage(Assets.common.findRegion("diamond"));
        // The icon ends 50 left of the 7/8 mark and the label starts 40 left of it, leaving a gap
        // of 10 between them.
        diamond.setPosition(Config.WIDTH * 7 / 8 - 50, Config.HEIGHT - 60, Align.right);
        stage.addActor(diamond);
        labelDiamonds = GUI.createLabel(Assets.font, "", Color.WHITE, 0.5f);
        stage.addActor(labelDiamonds);
        updateDiamonds();

        // The list's viewport is centred 100 below the group's origin; it is scaled with the
        // screen's height from the 720 it fits.
        float scale = Config.HEIGHT / 720;
        groupAchievements = new GroupAchievements();
        groupAchievements.setScale(scale);
        groupAchievements.setPosition(Config.CENTER.x, Config.CENTER.y + 100 * scale);
        stage.addActor(groupAchievements);
    }

    public void updateDiamonds() {
        // Call after the diamonds change; packing before placing keeps the left edge fixed as the
        // number grows.
        labelDiamonds.setText(Util.convertMoneyToString(GameData.getInstance().userData.diamonds));
        labelDiamonds.pack();
        labelDiamonds.setPosition(Config.WIDTH * 7 / 8 - 40, Config.HEIGHT - 60, Align.left);
    }
}
