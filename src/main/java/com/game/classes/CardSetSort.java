/*
 * Sorts a set's cards in place, strongest first, through one shared comparator.
 */
package com.game.classes;

import java.util.Comparator;

public class CardSetSort {
    /**
     * By value, then level, highest first.
     */
    public static final Comparator<Card> DESC = (a, b) -> a.value != b.value ? b.value - a.value : b.level - a.level;

    public static void sortCardsDESC(CardSet cardSet) {
        cardSet.cards.sort(DESC);
    }
}
