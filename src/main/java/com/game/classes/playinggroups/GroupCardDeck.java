package com.game.classes.playinggroups;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.classes.Card;
import com.game.classes.CardDeck;
import com.game.classes.CardSet;

/**
 * A seat's cards on the table: the deck, the rule and money labels of its sets.
 */
public class GroupCardDeck extends Group {
    /**
     * The deck's centre in stage coordinates.
     */
    public Vector2 position;
    public float scale;
    public boolean isLeftToRight;
    public CardDeck cardDeck = new CardDeck();
    public Group groupCardSetRule = new Group();
    public Group groupMoneyChange = new Group();
    public Group groupLabelCenter = new Group();

    public GroupCardDeck(Vector2 position, float scale, boolean isLeftToRight) {
        this.position = position;
        this.scale = scale;
        this.isLeftToRight = isLeftToRight;
    }

    public void addCard(Card card) {
        cardDeck.addCard(card);
    }

    public CardSet getCardSet(int setIndex) {
        return cardDeck.getCardSet(setIndex);
    }

    public void sortCardsAfterDistribute() {
        // TODO (round issue)
    }

    public void moveCardsToSetAfterAdjust() {
        // TODO (round issue)
    }

    public void bringCardsToAdjustmentLayer() {
        // TODO (round issue)
    }

    public void bringCardsToCardLayer() {
        // TODO (round issue)
    }

    public void showCardOfSet(int setIndex) {
        // TODO (round issue)
    }

    public void showCardOfDeck(boolean isMauBinh) {
        // TODO (round issue)
    }

    public void showLabelMauBinh() {
        // TODO (round issue)
    }

    public void showLabelCardSetRule(int setIndex) {
        // TODO (round issue)
    }

    public void showLabelMoneyChange(int setIndex, double money) {
        // TODO (round issue)
    }

    public void showLabelWin3Sets(boolean isWin) {
        // TODO (round issue)
    }
}
