package com.game.data.achievements;

/**
 * An achievement the round completed.
 */
public class AchievementResult {
    public IAchievement achievement;

    /**
     * Holds a reference to the achievement itself, not a copy.
     */
    public AchievementResult(IAchievement achievement) {
        this.achievement = achievement;
    }
}
