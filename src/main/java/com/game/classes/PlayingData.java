/*
 * Holds match-session state in static fields and picks the bot opponents for each board.
 * getBotsToPlay first rebuilds the candidate pool through findBotsHaveEnoughMoneyToPlay, then
 * fills seats from that pool through getRandomBotsFromBotsCanPlay. It fills either every seat or
 * only the seats whose bot can no longer afford the table. bots and botsID stay index-aligned,
 * with one entry per non-user seat.
 */
package com.game.classes;

import com.badlogic.gdx.math.Vector2;
import com.game.Config;
import com.game.data.BotData;
import com.game.data.GameData;

import core.classes.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlayingData {
    public static long lastTimeShowInterstitialAds = System.currentTimeMillis();

    public static int oldLevel = 0;
    public static int oldLevelScore = 0;

    public static boolean isNewBoard = true;
    public static Integer mainPlayerIndex = 0;

    public static double betMoney = 5;

    public static int numOfPlayer = 4;

    public static boolean isPause = false;

    public static boolean isSpeedUpComparison = false;

    public static int gamePlayedCounter = 0;

    public static int gameJoinedCounter = 0;

    public static int gameWonCounter = 0;

    public static int gameLoseCounter = 0;

    public static int winningStreakCounter = 0;

    public static int bestWinningStreakCounter = 0;

    public static List<BotData> botsCanPlay = new ArrayList<BotData>();
    public static List<BotData> bots = new ArrayList<BotData>();

    /**
     * botsID.get(i) is the ID of bots.get(i); the picker checks this list so one bot is not seated
     * twice.
     */
    public static List<String> botsID = new ArrayList<String>();

    public static List<BotData> getBotsToPlay() {

        // find bots can play
        findBotsHaveEnoughMoneyToPlay();

        // refresh exist bots
        if (isNewBoard) {
            // Fresh lists mean the duplicate check only sees bots picked in this loop.
            bots = new ArrayList<BotData>();
            botsID = new ArrayList<String>();

            for (int i = 0; i < numOfPlayer - 1; i++) {
                BotData bot = getRandomBotsFromBotsCanPlay();
                bots.add(bot);
                botsID.add(bot.ID);
            }
        } else {
            // Assumes bots still holds numOfPlayer - 1 entries from an earlier board; otherwise
            // get(i) throws.
            for (int i = 0; i < numOfPlayer - 1; i++) {
                if (bots.get(i).wallet < betMoney * GameData.getInstance().remoteConfigData.REWARD_MULTIPLIER_BY_ADS) {
                    BotData bot = getRandomBotsFromBotsCanPlay();
                    bots.set(i, bot);
                    botsID.set(i, bot.ID);
                }
            }
        }

        return bots;
    }

    public static void setBetMoney(double money) {
        betMoney = money;
    }

    public static void findBotsHaveEnoughMoneyToPlay() {
        botsCanPlay.clear();
        botsCanPlay = new ArrayList<BotData>();

        for (int i = 0; i < GameData.getInstance().arrBotData.size(); i++) {
            BotData botData = GameData.getInstance().arrBotData.get(i);
            // The threshold is betMoney times REWARD_MULTIPLIER_BY_ADS, the same test
            // getBotsToPlay uses to keep a seated bot.
            if (botData.wallet >= betMoney * GameData.getInstance().remoteConfigData.REWARD_MULTIPLIER_BY_ADS) {
                botsCanPlay.add(botData);
            }
        }
        // Pads the pool with generated guests until it has at least three candidates; each guest's
        // wallet is the threshold plus a random number of bets, so every guest passes the filter.
        if (botsCanPlay.size() < 3) {
            while (botsCanPlay.size() < 3) {
                BotData bot = new BotData() {
                    {
                        name = String.format("Guest%d", Util.getRandomNumberInRange(2000, 9000));
                        // The ID index is the pool size at creation, so with one real candidate
                        // the guests get fake1 and fake2.
                        ID = String.format("fake%d", PlayingData.botsCanPlay.size());
                        avatar = String.valueOf(Util.getRandomNumberInRange(1, 20));
                        rank = 0;
                        wallet = PlayingData.betMoney * GameData.getInstance().remoteConfigData.REWARD_MULTIPLIER_BY_ADS + Util.getRandomNumberInRange(1, 10) * PlayingData.betMoney;
                        isUser = false;
                    }
                };
                botsCanPlay.add(bot);
            }
        }

        Collections.sort(botsCanPlay, new Comparator<BotData>() {
            @Override
            public int compare(BotData o1, BotData o2) {
                return o1.wallet.compareTo(o2.wallet);
            }
        });
    }

    /**
     * Walks the pool in ascending wallet order, takes the first bot whose ID is not in botsID and
     * removes it from the pool; if every pooled bot is already seated, the loop ends on the last
     * bot and returns it without removing it.
     */
    public static BotData getRandomBotsFromBotsCanPlay() {
        BotData bot = botsCanPlay.get(0);
        for (int i = 0; i < botsCanPlay.size(); i++) {
            bot = botsCanPlay.get(i);
            if (botsID.indexOf(bot.ID) == -1) {
                botsCanPlay.remove(i);
                break;
            }
        }
        return bot;
    }

    /**
     * A null entry leaves the seat alone; any exception, such as one from an out-of-range slot, is
     * swallowed.
     */
    public static void replaceBot(int slot, BotData bot) {
        try {
            if (bots.get(slot) != null) {
                bots.remove(slot);
                bots.add(slot, bot);
                botsID.set(slot, bot.ID);
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Two players face each other at seats 0 and 2, three use seats 0, 1 and 3, and any other
     * count gets all four positions.
     */
    public static Vector2[] getPlayersPosition() {
        if (PlayingData.numOfPlayer == 2) {
            return new Vector2[]{Config.PLAYER0_POS, Config.PLAYER2_POS};
        } else if (PlayingData.numOfPlayer == 3) {
            return new Vector2[]{Config.PLAYER0_POS, Config.PLAYER1_POS, Config.PLAYER3_POS};
        } else {
            return new Vector2[]{Config.PLAYER0_POS, Config.PLAYER1_POS, Config.PLAYER2_POS, Config.PLAYER3_POS};
        }
    }

    public static void saveGameStatisticInSession(boolean isWon) {
        gamePlayedCounter++;
        if (isWon) {
            gameWonCounter++;
            winningStreakCounter += 1;
            // Example: win, win, loss leaves the best streak at 2 and the current streak at 0.
            if (winningStreakCounter > bestWinningStreakCounter) {
                bestWinningStreakCounter = winningStreakCounter;
            }
        } else {
            gameLoseCounter++;
            winningStreakCounter = 0;
        }
    }

    public static void saveGameJoinedInSession() {
        gameJoinedCounter++;
    }
}
