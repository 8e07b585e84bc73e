package core.sdk.achievements.ui;

import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

public class AchievementsScreen extends BaseGdxScreen {
    static AchievementsScreen instance;
    public IScreenProxy game;

    public AchievementsScreen(IScreenProxy game) {
        this.game = game;
        instance = this;
        // TODO (leaderboard/achievements issue)
    }

    public static AchievementsScreen getInstance() {
        return instance;
    }

    public void updateDiamonds() {
        // TODO (leaderboard/achievements issue)
    }
}
