package com.game.classes;

public class CardSetSort {
    /**
     * Sorts the set's cards by value, then level, highest first.
     */
    public static void sortCardsDESC(CardSet cardSet) {
        cardSet.cards.sort((a, b) -> a.value != b.value ? b.value - a.value : b.level - a.level);
    }
}
