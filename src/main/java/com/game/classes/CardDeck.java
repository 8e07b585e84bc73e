package com.game.classes;

import com.game.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A player's 13 cards in deck order (positions 0-4 are set 1, 5-9 set 2, 10-12 set 3), the three
 * real sets, and the instant-win rule CardDeckCheckRule found (Config.DECK_*).
 */
public class CardDeck {
    public List<Card> cards = new ArrayList<>();
    /**
     * These are real sets (deckIndex 1..3), so the cards added to them take them as parent.
     */
    public CardSet[] cardSets = {new CardSet(1), new CardSet(2), new CardSet(3)};
    public int rule = Config.DECK_NONE;

    public void addCard(Card card) {
        cards.add(card);
    }

    public int getSize() {
        return cards.size();
    }

    public Card getCard(int index) {
        return cards.get(index);
    }

    public List<Card> getCards() {
        return cards;
    }

    /**
     * setIndex 1..3.
     */
    public CardSet getCardSet(int setIndex) {
        // A setIndex outside 1..3 throws ArrayIndexOutOfBoundsException.
        return cardSets[setIndex - 1];
    }

    /**
     * True when the three sets are not set 1 >= set 2 >= set 3.
     */
    public boolean isBinhLung() {
        // Every set is rechecked first, because compare reads the rule fields.
        for (CardSet cardSet : cardSets) CardSetCheckRule.checkRule(cardSet);
        return CardSetCompareRule.compare(cardSets[0], cardSets[1]) < 0
                || CardSetCompareRule.compare(cardSets[1], cardSets[2]) < 0;
    }
}
