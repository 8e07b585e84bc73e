/*
 * Checks that swapping cards between a player's sets leaves each card's parent on its real set,
 * even while the rule checks run. Set 1 starts as 2H 5H 7H 9H 3S and set 3 as JH 6C QC.
 */
package com.game.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.math.Vector2;
import com.game.Config;
import com.game.GameTestBase;
import com.game.classes.playinggroups.GroupAdjustment;
import com.game.classes.playinggroups.GroupCardDeck;

import org.junit.Test;

public class CardRulesSwapTest extends GameTestBase {

    @Test
    public void swapsThenRuleChecksKeepEveryParent() {
        loadGame();
        Player player = new Player();
        player.groupCardDeck = new GroupCardDeck(new Vector2(), 1, true);
        BaseHandler.groupAdjustment = new GroupAdjustment();
        for (Card card : CardRulesTest.cards("2H 5H 7H 9H 3S 4S 8S TS KS 2C JH 6C QC")) player.groupCardDeck.addCard(card);
        player.setCardsToCardSet();
        CardSet set1 = player.getCardSet(1), set3 = player.getCardSet(3);
        // spade is 3S, the last card of set 1, and heart is JH, the first card of set 3.
        Card spade = set1.getCard(4), heart = set3.getCard(0);

        // set 1 becomes a flush: the checker's working copies must not take the cards' parent
        player.swapCards(spade, set3, 0);
        assertEquals(Config.RULE_THUNG, set1.rule);
        // Swapping JH back restores set 1's 3S at index 4 and leaves JH in set 3.
        player.swapCards(heart, set3, 0);
        assertSame(set3, heart.parent);
        assertEquals(spade, set1.getCard(4));
        for (int i = 1; i <= 3; i++) {
            for (Card card : player.getCardSet(i).cards) assertSame(player.getCardSet(i), card.parent);
        }
        assertEquals(13, set1.getSize() + player.getCardSet(2).getSize() + set3.getSize());
    }
}
