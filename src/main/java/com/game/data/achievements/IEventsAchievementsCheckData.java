/*
 * Receives an AchievementResult for each achievement that a round completed.
 */
package com.game.data.achievements;

public interface IEventsAchievementsCheckData {
    void fireEventAchievementsCheckDataCompleteAchievement(AchievementResult achievementResult);
}
