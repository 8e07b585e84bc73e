package com.game.classes;

import com.game.Config;

import java.util.Arrays;

public class CardDeckCheckRule {
    /**
     * Sets cardDeck.rule to the instant win its 13 cards hold (Config.DECK_*), else DECK_NONE.
     */
    public static void checkRule(CardDeck cardDeck) {
        // Counts are indexed by value 1..CARD_VALUES and level 1..CARD_LEVELS; index 0 goes
        // unused.
        int[] values = new int[Config.CARD_VALUES + 1];
        int[] levels = new int[Config.CARD_LEVELS + 1];
        for (Card card : cardDeck.getCards()) {
            values[card.value]++;
            levels[card.level]++;
        }
        int distinct = 0, pairs = 0, singles = 0, triples = 0;
        for (int v = 1; v <= Config.CARD_VALUES; v++) {
            if (values[v] > 0) distinct++;
            // A four of a kind is two pairs.
            pairs += values[v] / 2;
            if (values[v] == 1) singles++;
            // A four of a kind is not counted as a triple.
            if (values[v] == 3) triples++;
        }
        // If one suit holds all PLAYER_CARD cards, every card shares the first card's suit.
        if (distinct == Config.CARD_VALUES && levels[cardDeck.getCard(0).level] == Config.PLAYER_CARD) {
            cardDeck.rule = Config.DECK_RONGCUON;
        } else if (distinct == Config.CARD_VALUES) {
            cardDeck.rule = Config.DECK_SANHRONG;
        } else if (triples == 1 && singles == 0) {
            // 13 cards with no single and one triple: the others are five pairs.
            cardDeck.rule = Config.DECK_NAMDOIMOTSAM;
        } else if (pairs >= 6) {
            cardDeck.rule = Config.DECK_LUCPHEBON;
        } else if (hasThreeFlushes(levels)) {
            cardDeck.rule = Config.DECK_BATHUNG;
        } else if (hasThreeStraights(values)) {
            cardDeck.rule = Config.DECK_BASANH;
        } else {
            cardDeck.rule = Config.DECK_NONE;
        }
    }

    /**
     * True when the sets of 5, 5 and 3 cards can each take one suit: every suit's count is the sum
     * of the sets given to it.
     */
    private static boolean hasThreeFlushes(int[] levels) {
        for (int a = 1; a <= Config.CARD_LEVELS; a++)
            for (int b = 1; b <= Config.CARD_LEVELS; b++)
                for (int c = 1; c <= Config.CARD_LEVELS; c++) {
                    // a and b may be the same suit, so 10 cards of one suit plus 3 of another also
                    // match.
                    int[] need = new int[Config.CARD_LEVELS + 1];
                    need[a] += Config.CHI_LON;
                    need[b] += Config.CHI_LON;
                    need[c] += Config.CHI_NHO;
                    // Index 0 is 0 in both arrays, so only the real suits decide the result.
                    if (Arrays.equals(need, levels)) return true;
                }
        return false;
    }

    /**
     * True when two 5-card straights can be taken from the values and the 3 left are a straight.
     * A-2-3-4-5 is a 5-card straight (start value 0 stands for the ace below the 2). A-2-3 is not
     * a 3-card straight, as in CardSetCheckRule.checkSanh with check3, which counts the ace low
     * only before a 4.
     */
    private static boolean hasThreeStraights(int[] values) {
        int[] left = values.clone();
        // Start 0 is the ace-low straight; the highest start, CARD_VALUES - 4, ends on the ace.
        for (int first = 0; first <= Config.CARD_VALUES - 4; first++) {
            if (!take(left, first, Config.CHI_LON)) continue;
            // second begins at first, so two equal straights are allowed when every value in them
            // appears twice.
            for (int second = first; second <= Config.CARD_VALUES - 4; second++) {
                if (!take(left, second, Config.CHI_LON)) continue;
                // third begins at 1, so an ace can never start a 3-card straight here.
                for (int third = 1; third <= Config.CARD_VALUES - 2; third++) {
                    if (left[third] == 1 && left[third + 1] == 1 && left[third + 2] == 1) return true;
                }
                // Each put undoes its take, so left equals values again before the next start is
                // tried.
                put(left, second, Config.CHI_LON);
            }
            put(left, first, Config.CHI_LON);
        }
        return false;
    }

    /**
     * Takes one card of each value from start up, if all are there; start 0 means the ace.
     */
    private static boolean take(int[] left, int start, int length) {
        for (int i = 0; i < length; i++) {
            if (left[start + i == 0 ? Config.CARD_A : start + i] == 0) {
                // The i cards already taken are put back, so left is unchanged when take returns
                // false.
                put(left, start, i);
                return false;
            }
            left[start + i == 0 ? Config.CARD_A : start + i]--;
        }
        return true;
    }

    private static void put(int[] left, int start, int length) {
        for (int i = 0; i < length; i++) left[start + i == 0 ? Config.CARD_A : start + i]++;
    }
}
