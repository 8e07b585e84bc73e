package com.game.classes;

import com.game.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain data: the cards of one set, the rule CardSetCheckRule found and the cards that make it.
 * deckIndex is 1..3 for a player's real sets and 0 for the working copies the rule checker makes;
 * only a real set makes itself the parent of the cards added to it.
 */
public class CardSet {
    public List<Card> cards = new ArrayList<>();
    public List<Card> selectedCards = new ArrayList<>();
    public int rule = Config.RULE_NONE;
    /**
     * Both stay 0 until CardSetCheckRule sets them.
     */
    public int ruleMaxValue = 0;
    public int ruleMaxLevel = 0;
    public int deckIndex = 0;

    public CardSet() {
    }

    public CardSet(int deckIndex) {
        this.deckIndex = deckIndex;
    }

    public void addCard(Card card) {
        cards.add(card);
        // A working copy (deckIndex 0) leaves parent alone, so the rule checker's copies never
        // take a card away from a player's real set.
        if (deckIndex > 0) card.parent = this;
    }

    public void addCard(int index, Card card) {
        cards.add(index, card);
        if (deckIndex > 0) card.parent = this;
    }

    public void addCards(List<Card> list) {
        for (Card card : list) addCard(card);
    }

    public void removeCard(Card card) {
        // The card keeps this set as its parent.
        cards.remove(card);
    }

    public Card getCard(int index) {
        return cards.get(index);
    }

    public int getCardValue(int index) {
        return cards.get(index).value;
    }

    public int getCardLevel(int index) {
        return cards.get(index).level;
    }

    public int getSize() {
        return cards.size();
    }
}
