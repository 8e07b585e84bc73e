/*
 * Runs one round of the card game as a state machine over the table of players. changeState stores
 * the new phase and runs that phase's one-time start step. update, called each frame, runs the
 * current phase's polling step and then updates every player. A round goes from the distribute
 * button through dealing and a check for special winning hands; if such a hand is found it jumps
 * straight to completion, otherwise it continues through arranging cards, three timed set
 * comparisons, a sweep-bonus check and a money summary. Each polling step moves on only when every
 * player has reached the state that phase waits for, so the players' own updates drive the
 * transitions. Card data lives in cardsData as (value, level) pairs; the main player's hand is
 * taken out first and the rest is dealt in turn.
 */
package com.game.classes;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.playinggroups.GroupAdjustment;
import com.game.classes.playinggroups.GroupCompareCard;
import com.game.data.BotData;
import com.game.data.GameData;
import com.game.data.UserData;
import com.game.data.achievements.AchievementResult;
import com.game.data.achievements.IEventsAchievementsCheckData;
import com.game.screens.PlayingScreen;

import core.classes.GUI;
import core.classes.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Handler extends BaseHandler implements IEventsAchievementsCheckData {
    /**
     * Start button; it removes itself once pressed, so dealing can begin only once per round.
     */
    public Group btnDistribute;
    /**
     * Undealt card data as (value, level) pairs, shuffled once and then used up from the front
     * while dealing.
     */
    public List<Vector2> cardsData;
    /**
     * Hand reserved for the main player before dealing; updateDistribute uses it up from the front
     * whenever the main player's turn comes.
     */
    public List<Vector2> mainPlayerCardsData;
    /**
     * Current Config.GAME_* phase; it selects both the start step in changeState and the polling
     * step in update.
     */
    public int state;
    /**
     * Index into players of the seat that gets the next dealt card; it wraps back to 0 after the
     * last seat.
     */
    public int currentPlayerToDistribute;
    public long timeStartAutoAdjust;
    /**
     * Cleared before each set comparison.
     */
    public boolean isCompared;
    public PlayingScreen screen;
    /**
     * Time of the last set comparison; updateCompareCard waits a full comparison duration after it
     * before showing the next set.
     */
    public long timeStartShowCard;
    /**
     * Time the last card was dealt, used to space deals more than 16 ms apart.
     */
    public long distributeTimePrevious;

    public Handler(PlayingScreen ps) {
        state = Config.GAME_INIT;
        currentPlayerToDistribute = 0;
        timeStartAutoAdjust = System.currentTimeMillis();
        isCompared = false;
        timeStartShowCard = System.currentTimeMillis();
        distributeTimePrevious = System.currentTimeMillis();
        screen = ps;
        // init runs last because its steps add actors to the screen's layers, so screen must
        // already be assigned.
        init();
    }

    /**
     * The state is stored before the start step runs, so a start step that calls changeState
     * again, as startCheckMauBinhAnTrang does, leaves the later state in place.
     */
    public void changeState(int newState) {
        state = newState;
        switch (state) {
            case Config.GAME_DISTRIBUTE:
                startDistribute();
                break;
            case Config.GAME_CHECK_MAUBINH_ANTRANG:
                startCheckMauBinhAnTrang();
                break;
            case Config.GAME_PLAYING:
                startPlaying();
                break;
            case Config.GAME_COMPARE_CARD:
                startCompareCards();
                break;
            case Config.GAME_CHECK_WIN_3SET:
                startCheckWin3Sets();
                break;
            case Config.GAME_SUMMARY:
                startSummaryGame();
                break;
            case Config.GAME_COMPLETE:
                startCompleteGame();
                break;
        }
    }

    /**
     * GAME_INIT and GAME_COMPLETE have no polling step, so in those phases only the players are
     * updated.
     */
    public void update() {
        switch (state) {
            case Config.GAME_DISTRIBUTE:
                updateDistribute();
                break;
            case Config.GAME_CHECK_MAUBINH_ANTRANG:
                updateCheckMauBinhAnTrang();
                break;
            case Config.GAME_PLAYING:
                updatePlaying();
                break;
            case Config.GAME_COMPARE_CARD:
                updateCompareCard();
                break;
            case Config.GAME_CHECK_WIN_3SET:
                updateCheckWin3Sets();
                break;
            case Config.GAME_SUMMARY:
                updateSummaryGame();
                break;
        }

        // Players update every frame whatever the phase; their state changes are what the polling
        // steps above wait for.
        for (Player player : players) {
            player.update();
        }
    }

    @Override
    public void init() {
        super.init();
        // Players are added to backLayer before the cards, so cards drawn later in the same layer
        // appear on top of the player actors.
        initPlayers();
        initCards();
        initGroupAdjustment();
        initGroupCompareCard();
        initButtonDistribute();
    }

    public void initPlayers() {
        List<BotData> playersInGame;
        Vector2[] location;

        playersInGame = PlayingData.getBotsToPlay();
        location = PlayingData.getPlayersPosition();

        UserData userData = GameData.getInstance().userData;
        // The main player always takes the first seat position and gets 0 as its seat number,
        // whatever mainPlayerIndex holds.
        players[PlayingData.mainPlayerIndex] = new MainPlayer(userData.ID, userData.name,
                GameData.getInstance().userItemsData.avatarEquipped,
                GameData.getInstance().userItemsData.frameEquipped,
                userData.wallet, location[0], 0);
        screen.backLayer.addActor(players[PlayingData.mainPlayerIndex]);

        // Bots fill players[1] onward; bot i in the list gets seat and position i + 1, so
        // numOfPlayer - 1 bots are needed.
        for (int i = 0; i < PlayingData.numOfPlayer - 1; i++) {
            players[i + 1] = new Player(playersInGame.get(i).ID, playersInGame.get(i).name,
                    playersInGame.get(i).avatar, playersInGame.get(i).frame,
                    playersInGame.get(i).wallet, location[i + 1], i + 1);
            screen.backLayer.addActor(players[i + 1]);
        }
    }

    public void initCards() {
        Card card;

        cardsData = new ArrayList<Vector2>();
        // One pair for each value and level combination; for example, value 3 at level 2 is stored
        // as (3, 2).
        for (int value = 1; value <= Config.CARD_VALUES; value++) {
            for (int level = 1; level <= Config.CARD_LEVELS; level += 1) {
                cardsData.add(new Vector2(value, level));
            }
        }
        Collections.shuffle(cardsData);

        // Card actors are created as a face-down pile; their real value and level are set only
        // when each is dealt.
        for (int i = 0; i < Config.TOTAL_CARD; i++) {
            card = new Card(i % 13);
            drawingPile.add(card);
            screen.backLayer.addActor(card);
        }
    }

    public void initGroupAdjustment() {
        groupAdjustment = new GroupAdjustment();
        screen.adjustmentLayer.addActor(groupAdjustment);
    }

    public void initGroupCompareCard() {
        groupCompareCard = new GroupCompareCard();
        screen.frontLayer.addActor(groupCompareCard);
    }

    public void initButtonDistribute() {
        btnDistribute = GUI.createButton(Assets.common.findRegion("btnGreen"), Util.getTextLocale("distribute"), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, Config.BTN_FONT_SCALE);
        btnDistribute.setPosition(Config.CENTER.x + 100, Config.CENTER.y + 50, Align.center);
        screen.middleLayer.addActor(btnDistribute);
        // Saves the joined game before starting to deal, then removes the button so a second touch
        // cannot restart dealing.
        Events.touchWithoutAnimation(btnDistribute, new RunnableAction() {
            @Override
            public void run() {
                PlayingData.saveGameJoinedInSession();
                changeState(Config.GAME_DISTRIBUTE);
                btnDistribute.remove();
            }
        });
    }

    /**
     * Each player is set to wait for cards, and updateDistribute then deals to the players in
     * turn.
     */
    public void startDistribute() {
        Events.playSound(Assets.distributeSound);
        initCardForMainPlayer();
        for (Player player : players) {
            player.state = Player.STATE_WAIT_DISTRIBUTE;
        }
    }

    /**
     * Picks PLAYER_CARD distinct random positions in cardsData by shuffling all indexes and
     * keeping the first ones, then moves those entries into the main player's hand.
     */
    public void initCardForMainPlayer() {
        List<Integer> listRandomIndex = new ArrayList<Integer>();
        List<Integer> listRandomSmallIndex = new ArrayList<Integer>();
        mainPlayerCardsData = new ArrayList<Vector2>();

        for (int i = 0; i < Config.TOTAL_CARD; i++) {
            listRandomIndex.add(i);
        }
        Collections.shuffle(listRandomIndex);

        for (int i = 0; i < Config.PLAYER_CARD; i++) {
            listRandomSmallIndex.add(listRandomIndex.get(i));
        }
        // Ascending order is what makes the removal from the top index down, below, correct.
        Collections.sort(listRandomSmallIndex);

        // Remove from the highest index down so the remaining indexes stay valid
        for (int i = 12; i >= 0; i--) {
            // Taking from the highest index first puts the main player's hand in reverse order of
            // its positions in cardsData.
            mainPlayerCardsData.add(cardsData.get(listRandomSmallIndex.get(i)));
            // The cast makes this List.remove(int) by position; without it, remove(Object) would
            // look for an Integer among Vector2 entries and remove nothing.
            cardsData.remove((int) listRandomSmallIndex.get(i));
        }
    }

    public void updateDistribute() {
        boolean isAllPlayerReady;
        // Dealing stops when the pile is down to this many cards; for example, with 52 cards, 4
        // players and 13 cards each it stops at 0, so the whole pile is dealt.
        int stopCard = Config.TOTAL_CARD - PlayingData.numOfPlayer * Config.PLAYER_CARD;
        long now = System.currentTimeMillis();
        // At most one card is dealt per call, so dealing is paced by frame rate and by the 16 ms
        // gap.
        if (now - distributeTimePrevious > 16 && drawingPile.size() > stopCard) {
            Card card = drawingPile.get(0);
            Vector2 cardData;
            if (currentPlayerToDistribute == PlayingData.mainPlayerIndex) {
                cardData = mainPlayerCardsData.get(0);
                // List.remove(Object) drops the first equal pair; each (value, level) pair occurs
                // once, so that is the head just read.
                mainPlayerCardsData.remove(cardData);
            } else {
                cardData = cardsData.get(0);
                cardsData.remove(cardData);
            }
            card.setValueAndLevel((int) cardData.x, (int) cardData.y);
            card.animationDistribute(players[currentPlayerToDistribute].groupCardDeck.position.x, players[currentPlayerToDistribute].groupCardDeck.position.y, 1);
            players[currentPlayerToDistribute].groupCardDeck.addCard(card);
            drawingPile.remove(0);
            // Advances to the next seat; for example, with 4 players, seat 3 wraps to seat 0.
            currentPlayerToDistribute = currentPlayerToDistribute + 1 > (PlayingData.numOfPlayer - 1) ? 0 : currentPlayerToDistribute + 1;
            distributeTimePrevious = System.currentTimeMillis();
        } else {
            // Also reached between deals while the 16 ms gap is pending, but the check fails until
            // every player has sorted its cards.
            isAllPlayerReady = true;
            for (Player player : players) {
                if (player.state != Player.STATE_COMPLETE_SORT_CARDS) {
                    isAllPlayerReady = false;
                    break;
                }
            }
            if (isAllPlayerReady) changeState(Config.GAME_CHECK_MAUBINH_ANTRANG);
        }
    }

    public void startCheckMauBinhAnTrang() {
        // Rules below 1 never qualify. topRuleHolders ends up holding every player who shares the highest
        // rule of at least 1.
        int topRule = 1;
        List<Integer> topRuleHolders = new ArrayList<Integer>();
        for (Player player : players) {
            player.checkMauBinhAnTrang();
            if (player.groupCardDeck.cardDeck.rule > topRule) {
                topRule = player.groupCardDeck.cardDeck.rule;
                topRuleHolders.clear();
                topRuleHolders.add(player.index);
            } else if (player.groupCardDeck.cardDeck.rule == topRule) {
                topRuleHolders.add(player.index);
            }
        }
        if (topRuleHolders.size() > 0) {
            // Each player without the top special hand pays the bet times the multiplier for that
            // rule; the rule value is used directly as the array index.
            double moneyCanLose = PlayingData.betMoney * Config.MAUBINH_MULTIPLE_BET_MONEY[topRule];
            // The holders share what everyone else pays; for example, with 4 players, 1 holder and
            // a loss of 300, the holder gets 3 × 300 / 1 = 900; with 2 holders each gets 2 × 300 /
            // 2 = 300.
            double moneyCanWin = (PlayingData.numOfPlayer - topRuleHolders.size()) * moneyCanLose / topRuleHolders.size();

            // The round then stays in this phase until updateCheckMauBinhAnTrang sees every player
            // complete, which skips arranging and comparing.
            showGroupMauBinhAnTrang();
            for (Player player : players) {
                if (player.groupCardDeck.cardDeck.rule == topRule) {
                    player.handleWhenHavePlayersMauBinh(true, moneyCanWin);
                } else {
                    player.handleWhenHavePlayersMauBinh(false, moneyCanLose);
                }
            }
        } else {
            // With no qualifying hand the round goes on to normal play.
            changeState(Config.GAME_PLAYING);
        }
    }

    public void showGroupMauBinhAnTrang() {
        final Image imgMauBinhAnTrang = GUI.createImage(Assets.playingTexts.findRegion("mauBinh"));
        imgMauBinhAnTrang.setPosition(Config.CENTER.x, Config.CENTER.y + 50, Align.center);
        screen.frontLayer.addActor(imgMauBinhAnTrang);
        // The banner pops from double size to normal over 0.2 s, then a copy placed behind it
        // fades out while growing to 1.6× over 0.3 s and removes itself.
        imgMauBinhAnTrang.addAction(Actions.sequence(Actions.scaleTo(2, 2),
                Actions.scaleTo(1, 1, 0.2f, Interpolation.sine), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        final Image clone = GUI.createImage(Assets.playingTexts.findRegion("mauBinh"));
                        clone.setPosition(Config.CENTER.x, Config.CENTER.y + 50, Align.center);
                        screen.frontLayer.addActor(clone);
                        clone.toBack();
                        clone.addAction(Actions.parallel(Actions.alpha(0, 0.3f), Actions.sequence(Actions.scaleTo(1.6f, 1.6f, 0.3f), new RunnableAction() {
                            @Override
                            public void run() {
                                clone.remove();
                            }
                        })));
                        Events.playSound(Assets.hitSound);
                        Events.flickerMoveRandom(screen.frontLayer, clone);
                    }
                })));
    }

    /**
     * Waits for every player to finish handling the special-hand payout, then ends the round
     * directly.
     */
    public void updateCheckMauBinhAnTrang() {
        boolean isPlayerCanCompleteGame = true;
        for (Player player : players) {
            if (player.state != Player.STATE_COMPLETE_GAME) {
                isPlayerCanCompleteGame = false;
                break;
            }
        }
        if (isPlayerCanCompleteGame) {
            changeState(Config.GAME_COMPLETE);
        }
    }

    public void startPlaying() {
        timeStartAutoAdjust = System.currentTimeMillis();
        // Each state is set before the arranging call, so a player that finishes at once can move
        // on from STATE_WAIT_AUTO_ADJUST_CARDS on its own.
        for (Player player : players) {
            player.state = Player.STATE_WAIT_AUTO_ADJUST_CARDS;
            // Only the main player's cards go straight into card sets; bots arrange theirs
            // automatically.
            if (player.index == PlayingData.mainPlayerIndex) {
                player.setCardsToCardSet();
            } else {
                player.autoAdjustCards();
            }
        }
    }

    /**
     * Moves to comparison only when every player is waiting for the arrangement to end.
     */
    public void updatePlaying() {
        boolean isAllPlayersComplete = true;
        for (Player player : players) {
            if (player.state != Player.STATE_WAIT_FINISH_ADJUST_CARDS) {
                isAllPlayersComplete = false;
                break;
            }
        }
        if (isAllPlayersComplete) {
            changeState(Config.GAME_COMPARE_CARD);
        }
    }

    /**
     * Starts the countdown shown before the sets are compared; updateCompareCard does nothing
     * until currentCompareSet is above 0.
     */
    public void startCompareCards() {
        groupCompareCard.startCountdown();
        for (Player player : players) {
            player.state = Player.STATE_WAIT_COMPARE_SETS;
        }
    }

    /**
     * Scores all three sets at once for four players, filling the same results table as
     * compareCardSetOfPlayers and storing each set's per-player totals.
     */
    public void calculatePointOfPlayers() {
        for (int i = 1; i <= 3; i++) {
            // A new array for each set, so every entry of totalPointPerSet stays separate.
            Integer tempPoint[] = {0, 0, 0, 0};
            int pointForP0, pointForP1, pointForP2;
            pointForP0 = CardSetCompareRule.compareAndGetPoint(players[0].getCardSet(i), players[1].getCardSet(i), i);
            tempPoint[0] += pointForP0;
            tempPoint[1] -= pointForP0;
            // results[a][b][set - 1] holds a's points against b on that set, and results[b][a]
            // gets the negated value, so each pair sums to zero.
            players[0].results[1][i - 1] = pointForP0;
            players[1].results[0][i - 1] = -pointForP0;

            pointForP1 = CardSetCompareRule.compareAndGetPoint(players[0].getCardSet(i), players[2].getCardSet(i), i);
            tempPoint[0] += pointForP1;
            tempPoint[2] -= pointForP1;
            players[0].results[2][i - 1] = pointForP1;
            players[2].results[0][i - 1] = -pointForP1;

            pointForP2 = CardSetCompareRule.compareAndGetPoint(players[0].getCardSet(i), players[3].getCardSet(i), i);
            tempPoint[0] += pointForP2;
            tempPoint[3] -= pointForP2;
            players[0].results[3][i - 1] = pointForP2;
            players[3].results[0][i - 1] = -pointForP2;

            pointForP0 = CardSetCompareRule.compareAndGetPoint(players[1].getCardSet(i), players[2].getCardSet(i), i);
            tempPoint[1] += pointForP0;
            tempPoint[2] -= pointForP0;
            players[1].results[2][i - 1] = pointForP0;
            players[2].results[1][i - 1] = -pointForP0;

            pointForP1 = CardSetCompareRule.compareAndGetPoint(players[1].getCardSet(i), players[3].getCardSet(i), i);
            tempPoint[1] += pointForP1;
            tempPoint[3] -= pointForP1;
            players[1].results[3][i - 1] = pointForP1;
            players[3].results[1][i - 1] = -pointForP1;

            pointForP2 = CardSetCompareRule.compareAndGetPoint(players[2].getCardSet(i), players[3].getCardSet(i), i);
            tempPoint[2] += pointForP2;
            tempPoint[3] -= pointForP2;
            players[2].results[3][i - 1] = pointForP2;
            players[3].results[2][i - 1] = -pointForP2;
            totalPointPerSet[i - 1] = tempPoint;
        }
    }

    /**
     * Shows one set per comparison interval; the shorter duration is used when comparison is sped
     * up.
     */
    public void updateCompareCard() {
        if (Handler.currentCompareSet > 0 &&
                System.currentTimeMillis() - timeStartShowCard >= (PlayingData.isSpeedUpComparison ? Config.COMPARISON_DURATION_SPEED : Config.COMPARISON_DURATION_NORMAL)) {
            if (Handler.currentCompareSet <= 3) {
                isCompared = false;
                timeStartShowCard = System.currentTimeMillis();
                groupCompareCard.updateLabelSet(Handler.currentCompareSet);
                compareCardSetOfPlayers(Handler.currentCompareSet);
                Handler.currentCompareSet++;
            } else {
                groupCompareCard.hide();
                changeState(Config.GAME_CHECK_WIN_3SET);
            }
        }
    }

    /**
     * Scores one set for four fixed seats across all six pairs, records the points in each
     * player's results and pays each player its net points times the bet.
     */
    public void compareCardSetOfPlayers(int setNumber) {
        int pointForP0, pointForP1, pointForP2;
        int[] tempPoint = {0, 0, 0, 0};
        // Compare every pair of players on this set
        pointForP0 = CardSetCompareRule.compareAndGetPoint(players[0].getCardSet(setNumber), players[1].getCardSet(setNumber), setNumber);
        tempPoint[0] += pointForP0;
        tempPoint[1] -= pointForP0;
        // Points a player wins from one opponent are lost by that opponent; for example, if seat 0
        // beats seat 1 by 2, tempPoint becomes 2 for seat 0 and −2 for seat 1.
        players[0].results[1][setNumber - 1] = pointForP0;
        players[1].results[0][setNumber - 1] = -pointForP0;

        pointForP1 = CardSetCompareRule.compareAndGetPoint(players[0].getCardSet(setNumber), players[2].getCardSet(setNumber), setNumber);
        tempPoint[0] += pointForP1;
        tempPoint[2] -= pointForP1;
        players[0].results[2][setNumber - 1] = pointForP1;
        players[2].results[0][setNumber - 1] = -pointForP1;

        pointForP2 = CardSetCompareRule.compareAndGetPoint(players[0].getCardSet(setNumber), players[3].getCardSet(setNumber), setNumber);
        tempPoint[0] += pointForP2;
        tempPoint[3] -= pointForP2;
        players[0].results[3][setNumber - 1] = pointForP2;
        players[3].results[0][setNumber - 1] = -pointForP2;

        pointForP0 = CardSetCompareRule.compareAndGetPoint(players[1].getCardSet(setNumber), players[2].getCardSet(setNumber), setNumber);
        tempPoint[1] += pointForP0;
        tempPoint[2] -= pointForP0;
        players[1].results[2][setNumber - 1] = pointForP0;
        players[2].results[1][setNumber - 1] = -pointForP0;

        pointForP1 = CardSetCompareRule.compareAndGetPoint(players[1].getCardSet(setNumber), players[3].getCardSet(setNumber), setNumber);
        tempPoint[1] += pointForP1;
        tempPoint[3] -= pointForP1;
        players[1].results[3][setNumber - 1] = pointForP1;
        players[3].results[1][setNumber - 1] = -pointForP1;

        pointForP2 = CardSetCompareRule.compareAndGetPoint(players[2].getCardSet(setNumber), players[3].getCardSet(setNumber), setNumber);
        tempPoint[2] += pointForP2;
        tempPoint[3] -= pointForP2;
        players[2].results[3][setNumber - 1] = pointForP2;
        players[3].results[2][setNumber - 1] = -pointForP2;

        for (int i = 0; i < players.length; i++) {
            // currentCompareSet still equals setNumber here, because updateCompareCard increments
            // it only after this call returns.
            players[i].handleWhenCompleteCompareSet(currentCompareSet, tempPoint[i] * PlayingData.betMoney);
        }
    }

    /**
     * Scores the sweep bonus first, then turns every player's cards face up.
     */
    public void startCheckWin3Sets() {
        checkWin3Sets();
        for (Player player : players) {
            player.showCardOfDeck(true);
        }
    }

    /**
     * For each player, adds up the set points against every opponent it beat, or lost to, on all
     * three sets.
     */
    public void checkWin3Sets() {
        for (int i = 0; i < players.length; i++) {
            Player player = players[i];
            boolean hasSweep = false;
            int totalPoint = 0;
            for (int j = 0; j < player.results.length; j++) {
                if (i != j) {
                    Integer[] setResults = player.results[j];
                    // A sweep needs all three results to have the same sign; a zero in any set
                    // rules it out.
                    if (setResults[0] > 0 && setResults[1] > 0 && setResults[2] > 0 || setResults[0] < 0 && setResults[1] < 0 && setResults[2] < 0) { // have win or lose cases
                        hasSweep = true;
                        // For example, results of {1, 2, 1} against one opponent add 4, while {−1,
                        // 1, 1} against another add nothing.
                        totalPoint += setResults[0] + setResults[1] + setResults[2];
                    }
                }
            }
            // Only a player who won or lost all three sets against someone, with a non-zero total, gets the bonus
            if (hasSweep && totalPoint != 0) {
                List<Sound> sounds = new ArrayList<Sound>(Arrays.asList(Assets.surprise1Sound, Assets.surprise2Sound,
                        Assets.surprise3Sound, Assets.surprise4Sound, Assets.surprise5Sound));
                // Math.random() is below 1, so index is always 0 to 4 and picks one of the five
                // sounds.
                int index = (int) (Math.random() * 5);
                Events.playSound(Assets.hitSound);
                Events.playSound(sounds.get(index), 0.2f);
                if (totalPoint > 0) {
                    // The bonus is three times the swept points times the bet; on a loss the
                    // amount passed is negative.
                    player.handleWhenPlayerWin3Sets(true, totalPoint * PlayingData.betMoney * 3);
                } else {
                    player.handleWhenPlayerWin3Sets(false, totalPoint * PlayingData.betMoney * 3);
                }
            } else {
                // A player who swept opponents whose points cancel to 0 is also marked complete,
                // with no bonus.
                player.state = Player.STATE_COMPLETE_COMPARE_SETS;
            }
        }
    }

    /**
     * Scanning stops at the first unfinished player, so only players before it have their labels
     * hidden on that frame.
     */
    public void updateCheckWin3Sets() {
        boolean isAllPlayersComplete = true;
        for (Player player : players) {
            if (player.state != Player.STATE_COMPLETE_COMPARE_SETS) {
                isAllPlayersComplete = false;
                break;
            } else {
                // Hidden on each frame that the player is complete, not only once.
                player.hideAllLabelAndImageRule();
            }
        }
        if (isAllPlayersComplete) {
            changeState(Config.GAME_SUMMARY);
        }
    }

    /**
     * Each player settles its money; updateSummaryGame then waits for all of them to finish.
     */
    public void startSummaryGame() {
        for (Player player : players) {
            player.summaryMoney();
        }
    }

    public void updateSummaryGame() {
        boolean isPlayerCanCompleteGame = true;
        for (Player player : players) {
            if (player.state != Player.STATE_COMPLETE_GAME) {
                isPlayerCanCompleteGame = false;
                break;
            } else {
                player.hideAllLabelAndImageRule();
            }
        }
        if (isPlayerCanCompleteGame) {
            changeState(Config.GAME_COMPLETE);
        }
    }

    /**
     * Results are saved before the screen is told the game is over.
     */
    public void startCompleteGame() {
        saveGameInformation();
        screen.fireCompleteGameEvent();
    }

    /**
     * Stores each bot's wallet under its ID and records a win or loss for the main player, then
     * writes the bot data to file.
     */
    public void saveGameInformation() {
        for (Player player : players) {
            if (player.index != PlayingData.mainPlayerIndex) {
                GameData.getInstance().arrBotData.updateBotWallet(player.ID, player.wallet);
            } else {
                // Any complete type other than COMPLETE_WIN is recorded as a loss.
                if (player.completeType == Config.COMPLETE_WIN) {
                    GameData.getInstance().userData.winTheGame();
                    PlayingData.saveGameStatisticInSession(true);
                } else {
                    GameData.getInstance().userData.loseTheGame();
                    PlayingData.saveGameStatisticInSession(false);
                }
            }
        }
        // Written once after all bot wallets are updated, not once per bot.
        GameData.getInstance().arrBotData.saveToFile();
    }

    @Override
    public void fireEventAchievementsCheckDataCompleteAchievement(AchievementResult achievementResult) {

    }
}
