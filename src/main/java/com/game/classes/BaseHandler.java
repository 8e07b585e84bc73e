package com.game.classes;

import com.game.classes.playinggroups.GroupAdjustment;
import com.game.classes.playinggroups.GroupCompareCard;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared by a round's handler with its players and the adjustment layer. Player and
 * GroupAdjustment reach the round through the static calls, so init() keeps the current round in
 * a static field.
 */
public class BaseHandler {
    /**
     * Must be assigned before any of the static adjustment calls below run.
     */
    public static GroupAdjustment groupAdjustment;
    public static int currentCompareSet = 0;
    /**
     * Holds the handler that called init last. Until some handler has called init, mainPlayer()
     * throws a NullPointerException.
     */
    static BaseHandler current;

    public Player[] players;
    public List<Card> drawingPile;
    public GroupCompareCard groupCompareCard;
    public Integer[][] totalPointPerSet;

    public void init() {
        // Sized from PlayingData.numOfPlayer as it stands when init runs; every seat starts as
        // null.
        players = new Player[PlayingData.numOfPlayer];
        drawingPile = new ArrayList<>();
        // One row per set; the rows themselves stay null.
        totalPointPerSet = new Integer[3][];
        // This field is static, so it would keep the last round's value without this reset.
        currentCompareSet = 0;
        current = this;
    }

    static Player mainPlayer() {
        return current.players[PlayingData.mainPlayerIndex];
    }

    public static void openGroupAdjustment() {
        groupAdjustment.show();
    }

    public static void groupAdjustmentUpdateRuleOfSets(int set, int rule) {
        groupAdjustment.updateRuleOfSet(set, rule);
    }

    /**
     * Arranges the user's cards automatically and shows the result in the adjustment rows.
     */
    public static void autoAdjustCardsOfMainPlayer() {
        // The cards are reordered first, then sent to their new slots, and only after that are the
        // set rules refreshed.
        mainPlayer().autoAdjustCards();
        placeCardsOfMainPlayerOnGroupAdjustment();
        mainPlayer().updateRuleOfSets();
    }

    public static void bringMainPlayerCardsToGroupAdjustment() {
        placeCardsOfMainPlayerOnGroupAdjustment();
        mainPlayer().bringCardsToAdjustmentLayer();
    }

    /**
     * Each card of the user's sets goes to its slot: set and index in the set give the slot.
     */
    static void placeCardsOfMainPlayerOnGroupAdjustment() {
        for (int set = 1; set <= 3; set++) {
            List<Card> cards = mainPlayer().getCardSet(set).cards;
            for (int i = 0; i < cards.size(); i++) {
                // The slot is kept in position so that a card dropped outside every set can go
                // back to it (see MainPlayer.dropCard).
                cards.get(i).position = groupAdjustment.getPositionOfCardOnLayer(set, i);
                cards.get(i).animationDropCard(cards.get(i).position);
            }
        }
    }

    /**
     * The cards go back to the table in their rows; the player is done once they arrive.
     */
    public static void finishAdjustCardsOfMainPlayer() {
        mainPlayer().bringCardsToCardLayer();
        mainPlayer().moveCardsToSetAfterAdjust();
    }
}
