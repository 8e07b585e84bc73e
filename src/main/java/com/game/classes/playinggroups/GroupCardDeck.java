package com.game.classes.playinggroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.classes.BaseHandler;
import com.game.classes.Card;
import com.game.classes.CardDeck;
import com.game.classes.CardSet;
import com.game.classes.CardSetCheckRule;
import com.game.classes.CardSetSort;
import com.game.classes.MainPlayer;

import core.classes.GUI;
import core.classes.Util;

import java.util.List;

/**
 * A seat's cards on the table: the deck, the rule and money labels of its sets.
 * The cards themselves live on the screen's card layer in stage coordinates, so every layout here
 * works from position, the deck's centre on the stage. The three label groups go on the stage
 * root the first time they are shown, so they draw above the cards.
 */
public class GroupCardDeck extends Group {
    /**
     * The deck's centre in stage coordinates.
     */
    public Vector2 position;
    /**
     * This is the scale the cards take at this seat. flip() also returns the cards to it.
     */
    public float scale;
    /**
     * This decides the order in which cards are laid in a row, and the side the money labels go
     * on.
     */
    public boolean isLeftToRight;
    public CardDeck cardDeck = new CardDeck();
    public Group groupCardSetRule = new Group();
    public Group groupMoneyChange = new Group();
    public Group groupLabelCenter = new Group();

    /**
     * Distances between neighbouring cards: in the dealt fan, in a set's row, and between rows.
     */
    static final float FAN_SPACING = 14, ROW_SPACING = 28, ROW_HEIGHT = 36;

    /**
     * This is taken from the first card added. bringCardsToCardLayer puts cards back here. With no
     * cards added, that loop does nothing.
     */
    Group cardLayer;
    float moneyX;
    Label[] labelRules = new Label[3];
    Label[] labelMoney = new Label[3];

    public GroupCardDeck(Vector2 position, float scale, boolean isLeftToRight) {
        this.position = position;
        this.scale = scale;
        this.isLeftToRight = isLeftToRight;

        // Money labels sit beside the rows, on the side away from the player's info.
        moneyX = (isLeftToRight ? 1 : -1) * (Config.CARD_SIZE.x * scale / 2 + ROW_SPACING * 2 + 40);
        // Each set gets one rule label and one money label, indexed setIndex - 1. They are made
        // once, empty, and reused; each show call sets their text.
        for (int i = 0; i < 3; i++) {
            labelRules[i] = GUI.createLabel(Assets.font, "", Config.COLOR_LIGHT_YELLOW, 0.35f);
            groupCardSetRule.addActor(labelRules[i]);
            labelMoney[i] = GUI.createLabel(Assets.font, "", Config.COLOR_WHITE, 0.4f);
            groupMoneyChange.addActor(labelMoney[i]);
        }
    }

    /**
     * Height of a set's row relative to the deck centre: set 3 on top, set 1 at the bottom.
     */
    float rowY(int setIndex) {
        // Set 1 is at -36, set 2 at 0 and set 3 at +36.
        return (setIndex - 2) * ROW_HEIGHT;
    }

    public void addCard(Card card) {
        // The first card's parent is taken as the card layer. Later cards are not checked against
        // it.
        if (cardLayer == null) cardLayer = card.getParent();
        cardDeck.addCard(card);
    }

    public CardSet getCardSet(int setIndex) {
        return cardDeck.getCardSet(setIndex);
    }

    /**
     * Highest card first, so the first five (set 1) start as the strongest row.
     */
    public void sortCardsAfterDistribute() {
        // This sorts in place, so the deck's own order changes.
        cardDeck.cards.sort(CardSetSort.DESC);
        // Only the main player's cards turn face up here. Other seats stay face down until
        // flipped.
        if (getParent() instanceof MainPlayer) {
            for (Card card : cardDeck.cards) card.showFace();
        }
        layoutRow(cardDeck.cards, 0, FAN_SPACING, Config.CARD_READY_TO_PLAY);
    }

    /**
     * Lays the three sets out in rows at the seat: 3 cards on top, then 5 and 5.
     */
    public void moveCardsToSetAfterAdjust() {
        // Set 3 is laid first and set 1 last. Because each card is brought to front, the lower
        // rows draw over the upper ones.
        for (int i = 3; i >= 1; i--) {
            for (Card card : getCardSet(i).cards) card.light();
            layoutRow(getCardSet(i).cards, rowY(i), ROW_SPACING, Config.CARD_MANUAL_ADJUSTED);
        }
    }

    /**
     * Cards are placed left to right (right to left for a deck that is not) and stacked in that
     * order, so each card's corner stays readable.
     */
    void layoutRow(List<Card> cards, float y, float spacing, int state) {
        int n = cards.size();
        for (int k = 0; k < n; k++) {
            // A right-to-left deck walks the list from its end while x still grows with k. So its
            // last card sits leftmost.
            Card card = cards.get(isLeftToRight ? k : n - 1 - k);
            // Cards are centred on position.x. For example, five cards 28 apart land at -56, -28,
            // 0, 28 and 56.
            float x = position.x + (k - (n - 1) / 2f) * spacing;
            card.toFront();
            // position is set before the move animates, so anything reading it sees the target at
            // once.
            card.position.set(x, position.y + y);
            card.moveTo(x, position.y + y, scale, 0.3f, state);
        }
    }

    /**
     * Moves the cards, face up, onto the adjustment layer above its panel; BaseHandler puts them
     * on the slots.
     */
    public void bringCardsToAdjustmentLayer() {
        for (Card card : cardDeck.cards) {
            // groupAdjustment must already have a parent. The cards go onto that parent, not into
            // groupAdjustment.
            BaseHandler.groupAdjustment.getParent().addActor(card);
            card.showFace();
        }
    }

    public void bringCardsToCardLayer() {
        for (Card card : cardDeck.cards) cardLayer.addActor(card);
    }

    /**
     * Turns the set's cards over with a short flip.
     */
    public void showCardOfSet(int setIndex) {
        for (Card card : getCardSet(setIndex).cards) flip(card);
    }

    /**
     * Every card face up; an instant win's losers are shown dark.
     */
    public void showCardOfDeck(boolean isMauBinh) {
        for (Card card : cardDeck.cards) {
            flip(card);
            if (isMauBinh) card.light();
            else card.dark();
        }
    }

    void flip(final Card card) {
        // The state is set before the animation, so the card counts as shown while it is still
        // turning.
        card.state = Config.CARD_SHOWED;
        // The width squashes to 0 in 0.1 s and the face is swapped while edge-on. It then widens
        // back to this seat's scale in 0.1 s.
        card.addAction(Actions.sequence(
                Actions.scaleTo(0, scale, 0.1f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        card.showFace();
                    }
                }),
                Actions.scaleTo(scale, scale, 0.1f)));
    }

    public void showLabelMauBinh() {
        showLabelCenter("mauBinh");
    }

    public void showLabelCardSetRule(int setIndex) {
        CardSet cardSet = getCardSet(setIndex);
        // The rule is checked first, so the text key "rule" + cardSet.rule uses the current
        // result.
        CardSetCheckRule.checkRule(cardSet);
        Label label = labelRules[setIndex - 1];
        label.setText(Util.getTextLocale("rule" + cardSet.rule));
        label.pack();
        label.setPosition(0, rowY(setIndex), Align.center);
        show(groupCardSetRule, label);
    }

    public void showLabelMoneyChange(int setIndex, double money) {
        Label label = labelMoney[setIndex - 1];
        // Only a gain gets a "+". Zero shows white and a loss shows red.
        label.setText((money > 0 ? "+" : "") + Util.convertMoneyToShortString(money));
        label.setColor(money > 0 ? Config.COLOR_GREEN : money < 0 ? Color.RED : Config.COLOR_WHITE);
        label.pack();
        label.setPosition(moneyX, rowY(setIndex), Align.center);
        show(groupMoneyChange, label);
    }

    public void showLabelWin3Sets(boolean isWin) {
        showLabelCenter(isWin ? "winAll" : "loseAll");
    }

    void showLabelCenter(String region) {
        // Only one centre image shows at a time. The old one is removed, not hidden.
        groupLabelCenter.clearChildren();
        Image image = GUI.createImage(Assets.playingTexts.findRegion(region), scale * 0.7f);
        show(groupLabelCenter, image);
        // The image pops from double size to normal over 0.2 s.
        image.addAction(Actions.sequence(Actions.scaleTo(2, 2), Actions.scaleTo(1, 1, 0.2f, Interpolation.sine)));
    }

    /**
     * Puts the group on the stage root at the deck's centre the first time; a group that Player
     * hid starts again with only the given child.
     */
    void show(Group group, Actor child) {
        if (group.getParent() == null) {
            // This deck must already be on a stage.
            getStage().addActor(group);
            // The group is placed only when first added. Later changes to position do not move it.
            group.setPosition(position.x, position.y);
        }
        if (!group.isVisible()) {
            // A group that was hidden is reshown with every old child hidden first. This stops a
            // label from an earlier round reappearing.
            for (Actor actor : group.getChildren()) actor.setVisible(false);
            group.setVisible(true);
        }
        child.setVisible(true);
    }
}
