package com.game.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.Config;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The card rules on plain hands: "AS KH 2C" is ace of spades, king of hearts, 2 of clubs.
 */
public class CardRulesTest {

    static List<Card> cards(String hand) {
        List<Card> list = new ArrayList<>();
        // Runs of spaces and spaces at either end are allowed.
        for (String c : hand.trim().split("\\s+")) {
            // Values run from 2 = 1 to A = 13, and suits are S 1, C 2, D 3, H 4; "TS" is (9, 1).
            // An unknown character gives 0 rather than an error.
            list.add(new Card("23456789TJQKA".indexOf(c.charAt(0)) + 1, "SCDH".indexOf(c.charAt(1)) + 1));
        }
        return list;
    }

    static CardSet set(String hand) {
        CardSet cs = new CardSet();
        cs.addCards(cards(hand));
        return cs;
    }

    /**
     * A deck whose positions and real sets hold the three hands, as Player.setCardsToCardSet fills them.
     */
    static CardDeck deck(String set1, String set2, String set3) {
        CardDeck deck = new CardDeck();
        String[] sets = {set1, set2, set3};
        for (int i = 0; i < 3; i++) {
            for (Card card : cards(sets[i])) {
                deck.addCard(card);
                // Hand i fills the next deck positions and also set i + 1.
                deck.getCardSet(i + 1).addCard(card);
            }
        }
        return deck;
    }

    /**
     * The 13 cards go in without being split into sets.
     */
    static int deckRule(String hand) {
        CardDeck deck = new CardDeck();
        for (Card card : cards(hand)) deck.addCard(card);
        CardDeckCheckRule.checkRule(deck);
        return deck.rule;
    }

    @Test
    public void instantWinsAndNearMisses() {
        assertEquals(Config.DECK_RONGCUON, deckRule("2S 3S 4S 5S 6S 7S 8S 9S TS JS QS KS AS"));
        // one card of another suit: only a dragon
        assertEquals(Config.DECK_SANHRONG, deckRule("2S 3S 4S 5S 6S 7S 8S 9S TS JS QS KS AH"));
        // a repeated value: nothing
        assertEquals(Config.DECK_NONE, deckRule("2S 3H 4S 5C 6S 7D 8S 9H TS JC QS KD KH"));
        // Pairs of 2 to 6 and a triple of 7s.
        assertEquals(Config.DECK_NAMDOIMOTSAM, deckRule("2S 2H 3S 3H 4S 4H 5C 5D 6C 6D 7S 7H 7C"));
        // with a four of a kind as two of the pairs
        assertEquals(Config.DECK_NAMDOIMOTSAM, deckRule("2S 2H 2C 2D 4S 4H 5C 5D 6C 6D 7S 7H 7C"));
        // the triple's fourth card instead of a pair: six pairs
        assertEquals(Config.DECK_LUCPHEBON, deckRule("2S 2H 3S 3H 4S 4H 5C 5D 6C 7D 7S 7H 7C"));
        assertEquals(Config.DECK_LUCPHEBON, deckRule("2S 2H 3S 3H 4S 4H 5C 5D 6C 6D 7S 7H 9C"));
        // five pairs only
        assertEquals(Config.DECK_NONE, deckRule("2S 2H 3S 3H 4S 4H 5C 5D 6C 6D 8S TH QC"));
        // 5 hearts, 5 spades and 3 clubs.
        assertEquals(Config.DECK_BATHUNG, deckRule("2H 5H 7H 9H JH 3S 4S 8S TS KS 2C 6C QC"));
        // ten cards of one suit and three of another split the same way
        assertEquals(Config.DECK_BATHUNG, deckRule("2H 5H 7H 9H JH 3H 4H 8H TH KH 2C 6C QC"));
        // 5, 4 and 4 of a suit
        assertEquals(Config.DECK_NONE, deckRule("2H 5H 7H 9H JH 3S 4S 8S TS KC 2C 6C QC"));
        // A-2-3-4-5, 5-6-7-8-9 and 9-10-J (the straights need not be apart in value)
        assertEquals(Config.DECK_BASANH, deckRule("AS 2H 3C 4D 5S 5H 6C 7D 8S 9H 9C TD JS"));
        // 2-6, 9-K and Q-K-A: the three-card set's straight may end on the ace.
        assertEquals(Config.DECK_BASANH, deckRule("2S 3H 4C 5D 6S 9H TC JD QS KH QC KD AS"));
        // 2-6 and 7-J leave Q K 2
        assertEquals(Config.DECK_NONE, deckRule("2S 3H 4C 5D 6S 2H 7C 8D 9S TH JC QD KS"));
    }

    @Test
    public void pointTableFromBothSides() {
        // Straight flush 5 in set 1 and 10 in set 2; four of a kind 4 and 8; full house 2 in set
        // 2; triple 3 in set 3.
        String[][] rows = {
                // set, winner, loser, points
                {"1", "5H 6H 7H 8H 9H", "AS AH KC QD JS", "5"},
                {"1", "9S 9H 9C 9D 2S", "2H 5H 7H 8H JH", "4"},
                {"2", "5H 6H 7H 8H 9H", "AS AH KC QD JS", "10"},
                {"2", "9S 9H 9C 9D 2S", "2H 5H 7H 8H JH", "8"},
                {"2", "9S 9H 9C 2D 2S", "2H 5H 7H 8H JH", "2"},
                {"3", "4S 4H 4C", "AS AH KC", "3"},
                // the bonus hands win 1 in the other sets
                {"1", "9S 9H 9C 2D 2S", "2H 5H 7H 8H JH", "1"},
                {"3", "4S 4H 2C", "AS KH QC", "1"},
                {"2", "4S 4H 4C 2D 7S", "AS AH KC KD JS", "1"},
        };
        for (String[] row : rows) {
            int setIndex = Integer.parseInt(row[0]), points = Integer.parseInt(row[3]);
            assertEquals(row[1] + " vs " + row[2], points, CardSetCompareRule.compareAndGetPoint(set(row[1]), set(row[2]), setIndex));
            // The same pair seen from the loser's side must give the negated points.
            assertEquals(row[2] + " vs " + row[1], -points, CardSetCompareRule.compareAndGetPoint(set(row[2]), set(row[1]), setIndex));
        }
    }

    @Test
    public void tiesKickersAndLowStraight() {
        // The same values in other suits tie: suits break no tie.
        assertEquals(0, CardSetCompareRule.compareAndGetPoint(set("AS KS 9H 5C 3D"), set("AH KH 9C 5D 3S"), 1));
        assertEquals(0, CardSetCompareRule.compareAndGetPoint(set("9S 9H KC"), set("9C 9D KH"), 3));
        // pair of 9s: the kicker decides, down to the last card
        assertEquals(1, CardSetCompareRule.compareAndGetPoint(set("9S 9H KC 5D 3S"), set("9C 9D QH JS TS"), 1));
        assertEquals(-1, CardSetCompareRule.compareAndGetPoint(set("9S 9H KC 5D 2S"), set("9C 9D KH 5S 3S"), 1));
        // same top pair: the second pair counts before the ace kicker
        assertEquals(1, CardSetCompareRule.compareAndGetPoint(set("9S 9H 5C 5D 2S"), set("9C 9D 4H 4S AS"), 2));
        // full houses by the triple, not the pair
        assertEquals(2, CardSetCompareRule.compareAndGetPoint(set("5S 5H 5C 2D 2S"), set("4C 4D 4H AS AH"), 2));
        // A-2-3-4-5 is the lowest straight, also as a straight flush
        assertEquals(-1, CardSetCompareRule.compareAndGetPoint(set("AS 2H 3C 4D 5S"), set("2S 3H 4C 5D 6S"), 1));
        assertEquals(1, CardSetCompareRule.compareAndGetPoint(set("AS 2H 3C 4D 5S"), set("KS KH KC 5D 6S"), 1));
        assertEquals(-10, CardSetCompareRule.compareAndGetPoint(set("AS 2S 3S 4S 5S"), set("2H 3H 4H 5H 6H"), 2));
    }

    @Test
    public void checkForASetPositionSortsItsCopyFirst() {
        // Unsorted input; ruleMaxValue 8 is the nines under cards()'s numbering.
        CardSet pair = set("9S 5H 9C 2D 3S");
        CardSetCheckRule.checkRule(pair, 1);
        assertEquals(Config.RULE_DOI, pair.rule);
        assertEquals(8, pair.ruleMaxValue);
    }

    @Test
    public void binhLung() {
        // A deck is binh lung when a later set beats the one before it, as set 2 does here.
        assertFalse(deck("AS AH KC QD JS", "9S 9H 5C 3D 2S", "KH QH 7C").isBinhLung());
        assertTrue(deck("9S 9H 5C 3D 2S", "AS AH KC QD JS", "KH QH 7C").isBinhLung());
        // set 3 against set 2 of another size: the same pair and a higher kicker is binh lung,
        // the same three top cards are a tie
        assertTrue(deck("AS AH KC QD JS", "9S 9H KD 5D 3S", "9C 9D AD").isBinhLung());
        assertFalse(deck("AS AH KC QD JS", "9S 9H KD 5D 3S", "9C 9D KH").isBinhLung());
        assertFalse(deck("AS KH 9C 5D 3S", "AH KD 9S 5C 3D", "2C 3H 6H").isBinhLung());
        // Set 2 beats set 1 on the last kicker, 4 over 3.
        assertTrue(deck("AS KH 9C 5D 3S", "AH KD 9S 5C 4S", "2C 3D 6H").isBinhLung());
    }

    @Test
    public void autoSelectPutsTheStrongestFirstAndIsNeverBinhLung() {
        // Expected split: the 5H-9H straight flush in set 1 and the four aces in set 2.
        CardDeck deck = new CardDeck();
        for (Card card : cards("AS AH AC AD 2S 5H 6H 7H 8H 9H KC QC JD")) deck.addCard(card);
        CardDeckAutoSelect.autoSelect(deck);
        assertEquals(Config.RULE_THUNGPHASANH, deck.getCardSet(1).rule);
        assertEquals(Config.RULE_TUQUY, deck.getCardSet(2).rule);

        List<Card> all = cards("2S 3S 4S 5S 6S 7S 8S 9S TS JS QS KS AS 2H 3H 4H 5H 6H 7H 8H 9H TH JH QH KH AH"
                + " 2C 3C 4C 5C 6C 7C 8C 9C TC JC QC KC AC 2D 3D 4D 5D 6D 7D 8D 9D TD JD QD KD AD");
        // A fixed seed makes the 300 deals the same on every run.
        Random random = new Random(7);
        for (int round = 0; round < 300; round++) {
            Collections.shuffle(all, random);
            deck = new CardDeck();
            for (Card card : all.subList(0, 13)) deck.addCard(card);
            CardDeckAutoSelect.autoSelect(deck);
            // A failing round shows its hand.
            assertFalse(deck.getCards().toString(), deck.isBinhLung());
            assertEquals(13, deck.getSize());
            assertTrue(deck.getCards().containsAll(all.subList(0, 13)));
            for (int i = 0; i < 13; i++) {
                // Positions 0-4 belong to set 1, 5-9 to set 2 and 10-12 to set 3.
                CardSet real = deck.getCardSet(i < 5 ? 1 : i < 10 ? 2 : 3);
                assertSame(real, deck.getCard(i).parent);
                assertTrue(real.cards.contains(deck.getCard(i)));
            }
        }
    }
}
