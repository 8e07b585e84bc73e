package com.game.classes;

import java.util.ArrayList;
import java.util.List;

public class CardDeckAutoSelect {
    /**
     * Reorders the deck's cards into a valid, strong arrangement and refills its three sets from
     * positions 0-4, 5-9 and 10-12.
     * Set 1 is the strongest 5 of the 13 and set 2 the strongest 5 of the 8 left, so set 1 >= set 2;
     * any 5 of those 8 that hold set 3's cards are at least as strong as set 3, so set 2 >= set 3.
     */
    public static void autoSelect(CardDeck cardDeck) {
        // A copy, so removing the chosen cards leaves the deck's own list untouched.
        List<Card> rest = new ArrayList<>(cardDeck.getCards());
        CardSet set1 = strongestFive(rest);
        rest.removeAll(set1.cards);
        CardSet set2 = strongestFive(rest);
        rest.removeAll(set2.cards);
        // The 3 cards left over. Set 3 and the chosen sets are working copies (deckIndex 0), so no
        // card's parent changes until step 523.
        CardSet set3 = new CardSet();
        set3.addCards(rest);
        CardSet[] chosen = {set1, set2, set3};
        // The deck is rebuilt in set order, so positions 0-4, 5-9 and 10-12 match sets 1, 2 and 3.
        cardDeck.cards.clear();
        for (int i = 0; i < 3; i++) {
            CardSetSort.sortCardsDESC(chosen[i]);
            cardDeck.cards.addAll(chosen[i].cards);
            CardSet real = cardDeck.cardSets[i];
            real.cards.clear();
            real.selectedCards.clear();
            real.addCards(chosen[i].cards);
            CardSetCheckRule.checkRule(real);
        }
    }

    /**
     * A working copy (no parent change) of the strongest 5 of the cards, the first found on ties.
     */
    private static CardSet strongestFive(List<Card> cards) {
        CardSet best = null;
        int n = cards.size();
        // This tries every 5-card choice: 1287 of them for 13 cards, then 56 for the 8 that are
        // left.
        for (int a = 0; a < n; a++)
            for (int b = a + 1; b < n; b++)
                for (int c = b + 1; c < n; c++)
                    for (int d = c + 1; d < n; d++)
                        for (int e = d + 1; e < n; e++) {
                            CardSet cs = new CardSet();
                            for (int i : new int[]{a, b, c, d, e}) cs.addCard(cards.get(i));
                            CardSetCheckRule.checkRule(cs);
                            if (best == null || CardSetCompareRule.compare(cs, best) > 0) best = cs;
                        }
        return best;
    }
}
