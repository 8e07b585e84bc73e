package com.game.classes;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;
import com.game.Config;
import com.game.classes.playinggroups.GroupAdjustment;

/**
 * The user's seat: its cards can be dragged on the adjustment layer. A card dropped on a slot of
 * a set trades places with the card there; dropped anywhere else it goes back to its slot.
 */
public class MainPlayer extends Player {
    /**
     * One listener serves every card: only one card is dragged at a time, and adding it twice to
     * a card does nothing.
     */
    DragListener dragListener = new DragListener() {
        @Override
        public void dragStart(InputEvent event, float x, float y, int pointer) {
            Card card = (Card) event.getListenerActor();
            // The running move is dropped so that its animation and pending state change do not
            // fight the drag.
            card.clearActions();
            card.state = Config.CARD_DRAGGING;
            card.toFront();
        }

        @Override
        public void drag(InputEvent event, float x, float y, int pointer) {
            // The adjustment layer sits at (0, 0), so stage coordinates place the card directly.
            event.getListenerActor().setPosition(event.getStageX(), event.getStageY(), Align.center);
        }

        @Override
        public void dragStop(InputEvent event, float x, float y, int pointer) {
            dropCard((Card) event.getListenerActor());
        }
    };

    public MainPlayer(String ID, String name, String avatar, String frame, double wallet, Vector2 position, int index) {
        super(ID, name, avatar, frame, wallet, position, index);
    }

    @Override
    public void bringCardsToAdjustmentLayer() {
        super.bringCardsToAdjustmentLayer();
        // Listeners are attached only while the cards are on the adjustment layer.
        for (Card card : groupCardDeck.cardDeck.getCards()) card.addListener(dragListener);
    }

    @Override
    public void bringCardsToCardLayer() {
        // The listeners are removed before the cards leave, so cards on the table cannot be
        // dragged.
        for (Card card : groupCardDeck.cardDeck.getCards()) card.removeListener(dragListener);
        super.bringCardsToCardLayer();
    }

    /**
     * The card's centre decides the set and the slot. The slot index is kept inside the set: the
     * last couple of pixels of a row give one past its end.
     */
    public void dropCard(Card card) {
        // The drop animations below keep this state, because animationDropCard passes the current
        // state through.
        card.state = Config.CARD_AUTO_ADJUSTED;
        float x = card.getX(Align.center), y = card.getY(Align.center);
        GroupAdjustment groupAdjustment = BaseHandler.groupAdjustment;
        // Set 1 is tested first, so where the bounds overlap the lower-numbered set wins.
        int set = groupAdjustment.isCardOnBoundsOfGroupSet1(x, y) ? 1
                : groupAdjustment.isCardOnBoundsOfGroupSet2(x, y) ? 2
                : groupAdjustment.isCardOnBoundsOfGroupSet3(x, y) ? 3 : 0;
        if (set == 0) {
            // position still holds the card's last slot.
            card.animationDropCard(card.position);
        } else {
            CardSet targetSet = getCardSet(set);
            swapCards(card, targetSet, Math.min(groupAdjustment.getIndexOfCardOnGroup(x, y), targetSet.getSize() - 1));
        }
    }
}
