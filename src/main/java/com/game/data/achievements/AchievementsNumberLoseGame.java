/*
 * Counts lost games toward a five-loss achievement: each loss increments the counter while fewer
 * than five are recorded, a loss after that sets the isComplete field, and every change is saved
 * through GameData.saveData.
 */
package com.game.data.achievements;

import com.game.data.GameData;

public class AchievementsNumberLoseGame
    implements IAchievement
{

    public Integer countLoseGame;
    public Boolean isComplete;

    public void check(AchievementParam achievementParam)
    {
        if(achievementParam.isLoseGame)
            if(!isComplete())
            {
                countLoseGame++;
                saveToFile();
            } else
            {
                isComplete = true;
                saveToFile();
            }
    }

    public void saveToFile()
    {
        GameData.saveData(this, AchievementsNumberLoseGame.class);
    }

    public boolean isComplete()
    {
        // Completion is computed from the counter, so this returns true as soon as five losses are
        // counted, while the isComplete field changes only on the next loss.
        return countLoseGame >= 5;
    }

    public AchievementsNumberLoseGame()
    {
        countLoseGame = 0;
        isComplete = false;
    }
}
