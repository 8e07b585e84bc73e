package com.game.data;

import core.classes.Util;
import core.sdk.leaderboard.LeaderboardService;

/**
 * The player's profile, money and game record. Every change is saved at once.
 */
public class UserData {
    public String ID = Util.getDeviceID();
    public String name = String.format("Guest%d", Util.getRandomNumberInRange(1000, 9999));
    /**
     * A new profile starts with 1,000,000 coins at level 1.
     */
    public Double wallet = 1000000d;
    public Double diamonds = 0d;
    public Integer level = 1;
    public Integer levelScore = 0;
    public Integer gamePlayed = 0;
    public Integer gameWon = 0;
    public Integer winningStreak = 0;

    public void changeWallet(double money) {
        // This goes through updateWallet, so the leaderboard updates too. A negative amount lowers
        // the wallet with no floor here.
        updateWallet(wallet + money);
    }

    public void updateWallet(double money) {
        wallet = money;
        saveToFile();
        updateUserLeaderboard();
    }

    public void changeDiamonds(double amount) {
        // Unlike the wallet, diamonds do not touch the leaderboard.
        diamonds += amount;
        saveToFile();
    }

    /**
     * A win adds one level score; reaching the level's target raises the level and starts its
     * score again from zero.
     */
    public void winTheGame() {
        gamePlayed++;
        gameWon++;
        winningStreak++;
        levelScore++;
        // For example, with a target of 3 at level 1, the third win moves to level 2 with score 0.
        // No extra score is carried over.
        if (levelScore >= LevelManager.calculateScoreToReachNextLevel(level)) {
            level++;
            levelScore = 0;
        }
        saveToFile();
    }

    public void loseTheGame() {
        gamePlayed++;
        winningStreak = 0;
        saveToFile();
    }

    public void updateName(String name) {
        this.name = name;
        saveToFile();
    }

    /**
     * Gives the leaderboard the player's current coins.
     */
    public void updateUserLeaderboard() {
        LeaderboardService.updateCurrentUserScore(wallet);
    }

    public void saveToFile() {
        GameData.saveData(this, UserData.class);
    }
}
