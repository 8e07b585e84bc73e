package com.game.data.achievements;

/**
 * What happened in the round that the achievements check.
 */
public class AchievementParam {
    /**
     * The two flags are set independently; nothing here keeps them exclusive.
     */
    public boolean isWinGame;
    public boolean isLoseGame;

    public AchievementParam(boolean isWinGame, boolean isLoseGame) {
        this.isWinGame = isWinGame;
        this.isLoseGame = isLoseGame;
    }
}
