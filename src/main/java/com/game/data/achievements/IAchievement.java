/*
 * An achievement fed each round's win and lose flags through check, then asked whether complete.
 */
package com.game.data.achievements;

public interface IAchievement {
    void check(AchievementParam achievementParam);

    boolean isComplete();
}
