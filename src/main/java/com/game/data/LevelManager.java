/*
 * Computes the score needed to finish a level and the fraction of it already earned. Levels below
 * 10 and from 10 to 19 use simple multiples. From 20 up, the base is a Fibonacci-like sequence
 * seeded with 3 and 5, stepped once per extra tens digit and multiplied by the level's last digit
 * plus one.
 */
package com.game.data;

public class LevelManager {
    public static int maxLevelScoreFrom1To10 = 3;
    public static int maxLevelScoreFrom10To20 = 5;

    public static float getProgressOfCurrentLevel(int currentLevel, int currentLevelScore) {
        // Level 0 needs 0 points, so this float division yields NaN for a score of 0 and Infinity
        // for a positive score.
        return (float) currentLevelScore / calculateScoreToReachNextLevel(currentLevel);
    }


    public static int calculateScoreToReachNextLevel(int level) {
        // Example: level 4 needs 12 and level 9 needs 27.
        if (level < 10)
            return level * maxLevelScoreFrom1To10;

        if (level < 20)
            return (level % 10 + 1) * maxLevelScoreFrom10To20;

        int maxAScoreInFibonacci = maxLevelScoreFrom10To20;
        int maxBScoreInFibonacci = maxLevelScoreFrom1To10;
        int currentScoreInFibonacci = maxLevelScoreFrom10To20;

        // The loop runs level/10 - 1 times. Level 20 runs it once and gets 5 + 3 = 8, so it needs
        // 8, and level 25 needs 8 * 6 = 48. Level 30 runs it twice, 8 then 13, so it needs 13.
        for (int i = level / 10; i >= 2; i--) {
            currentScoreInFibonacci = maxAScoreInFibonacci + maxBScoreInFibonacci;
            maxBScoreInFibonacci = maxAScoreInFibonacci;
            maxAScoreInFibonacci = currentScoreInFibonacci;
        }

        return currentScoreInFibonacci * (level % 10 + 1);
    }
}
