/*
 * Counts won games toward a five-win achievement: each win increments the counter while fewer than
 * five are recorded, a win after that sets the isComplete field, and every change is saved through
 * GameData.saveData.
 */
package com.game.data.achievements;

import com.game.data.GameData;

public class AchievementsNumberWinGame
    implements IAchievement
{

    public Integer countWinGame;
    public Boolean isComplete;

    public void check(AchievementParam achievementParam)
    {
        if(achievementParam.isWinGame)
            if(!isComplete())
            {
                countWinGame++;
                saveToFile();
            } else
            {
                isComplete = true;
                saveToFile();
            }
    }

    public void saveToFile()
    {
        GameData.saveData(this, AchievementsNumberWinGame.class);
    }

    public boolean isComplete()
    {
        // Read from the counter, so this can be true while the isComplete field is still false,
        // until one more win is checked.
        return countWinGame >= 5;
    }

    public AchievementsNumberWinGame()
    {
        countWinGame = 0;
        isComplete = false;
    }
}
