package com.game.classes;

import com.game.classes.playinggroups.GroupAdjustment;
import com.game.classes.playinggroups.GroupCompareCard;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared by a round's handler with its players and the adjustment layer.
 */
public class BaseHandler {
    public static GroupAdjustment groupAdjustment;
    public static int currentCompareSet = 0;

    public Player[] players;
    public List<Card> drawingPile;
    public GroupCompareCard groupCompareCard;
    public Integer[][] totalPointPerSet;

    public void init() {
        players = new Player[PlayingData.numOfPlayer];
        drawingPile = new ArrayList<>();
        totalPointPerSet = new Integer[3][];
        currentCompareSet = 0;
    }

    public static void openGroupAdjustment() {
        // TODO (round issue)
    }

    public static void groupAdjustmentUpdateRuleOfSets(int set, int rule) {
        groupAdjustment.updateRuleOfSet(set, rule);
    }

    public static void autoAdjustCardsOfMainPlayer() {
        // TODO (round issue)
    }

    public static void bringMainPlayerCardsToGroupAdjustment() {
        // TODO (round issue)
    }

    public static void finishAdjustCardsOfMainPlayer() {
        // TODO (round issue)
    }
}
