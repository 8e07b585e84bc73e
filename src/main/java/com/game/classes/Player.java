/*
 * Represents one seat at the card table as a scene2d Group: it keeps the player's identity, wallet
 * and a numeric state, and builds a box image, an info panel, a card deck group and a money-change
 * label around the seat centre, mirrored horizontally for index 1. update() is meant to be called
 * repeatedly; it polls the states of the deck's cards and moves state forward through
 * distribution, sorting and auto and manual adjustment. Comparing sets, the special-hand path and
 * the final summary are started by outside calls that queue timed action sequences. Those
 * sequences change wallet and walletChange, show labels and finally set a completion state;
 * summaryMoney turns the summed walletChange into a win, draw or lose result.
 */
package com.game.classes;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupPlayerInfo;
import com.game.classes.playinggroups.GroupCardDeck;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;

public class Player extends Group{

    /**
     * Values held in state. STATE_WAIT_DISTRIBUTE, STATE_WAIT_AUTO_ADJUST_CARDS and
     * STATE_WAIT_COMPARE_SETS are read by update() but never assigned in this class, while the
     * COMPLETE values and STATE_WAIT_FINISH_ADJUST_CARDS are assigned here but have no case in
     * update().
     */
    public static final int STATE_WAIT                       = 0;
    public static final int STATE_WAIT_DISTRIBUTE            = 1;
    public static final int STATE_SORT_CARDS_AFTER_DISTRIBUTE= 2;
    public static final int STATE_COMPLETE_SORT_CARDS        = 3;
    public static final int STATE_WAIT_AUTO_ADJUST_CARDS     = 4;
    public static final int STATE_WAIT_MANUAL_ADJUST_CARDS   = 5;
    public static final int STATE_WAIT_FINISH_ADJUST_CARDS   = 6;
    public static final int STATE_WAIT_COMPARE_SETS          = 7;
    public static final int STATE_COMPLETE_COMPARE_SETS      = 8;
    public static final int STATE_COMPLETE_GAME               = 9;

    public String  ID;
    public String  name;
    public String  frame;
    public String  avatar;
    public Double  wallet;
    /**
     * oldWallet gets the starting wallet in the constructor and is not changed by any method here;
     * walletChange starts at 0 and sums every amount passed to updateWallet during the round.
     */
    public Double  oldWallet;
    public Double  walletChange;
    public Vector2 position;
    public Vector2 playerBoxSize;
    public Integer index;
    public Float   contentScale;
    public Integer state;

    public Group  groupGameResult;
    public Group  groupMoneyChange;
    public Label  labelMoneyChange;

    public GroupPlayerInfo  groupPlayerInfo;
    public GroupCardDeck    groupCardDeck;

    public Integer[][] results;
    /**
     * Holds Config.COMPLETE_WIN, COMPLETE_DRAW or COMPLETE_LOSE once the round is decided;
     * showLabelSummary reads it to pick the result image.
     */
    public Integer completeType;

    /**
     * -1 for the player at index 1 and 1 for everyone else; it mirrors the horizontal offsets and
     * the box image so that seat faces the other way.
     */
    public Integer flip;

    /**
     * Offsets from this group's origin. The group itself is placed at position, so adding position
     * to an offset gives stage coordinates, as initGroupCardDeck and showLabelSummary do.
     */
    public Vector2 playerInfoPos;
    public Vector2 cardDeckPos;

    public Vector2 moneyPos;

    /**
     * Leaves every field null and builds no child actors, so none of the view or update methods
     * can run on an instance made this way.
     */
    public Player() {

    }

    //region INIT DATA
    public Player(String ID, String name, String avatar, String frame, double wallet, Vector2 position, int index) {

        this.ID       = ID;
        this.name     = name;
        this.avatar   = avatar;
        this.frame    = frame;
        this.wallet   = wallet;
        this.oldWallet= wallet;
        this.walletChange=0D;
        this.position = position;
        this.index    = index;
        this.contentScale = 0.6f;
        this.state = STATE_WAIT;
        this.results = new Integer[4][3];

        // flip has to be set before initPlayerBoxContentsPos and init, because both read it for
        // offsets and image scale.
        flip = index==1?-1:1;

        setPosition(position.x, position.y, Align.center);

        // The offsets must exist before init(), since each init step places its actor from them.
        initPlayerBoxContentsPos();

        init();
    }
    //endregion

    //region INIT VIEW
    public void initPlayerBoxContentsPos() {

        // Example with contentScale 0.6 and a box of 500 by 200: the scaled box is 300 by 120, the
        // info panel sits at (-100*flip, -15), the money label at (-100*flip, 40) and the deck at
        // (50*flip, 0), so for index 1 the info panel moves to the right and the deck to the left.
        playerBoxSize = new Vector2(Config.PLAYER_BOX_SIZE.x * contentScale, Config.PLAYER_BOX_SIZE.y * contentScale);

        playerInfoPos = new Vector2(-flip * playerBoxSize.x / 3,  -playerBoxSize.y/8);
        moneyPos      = new Vector2(-flip * playerBoxSize.x / 3,  playerBoxSize.y / 3);
        cardDeckPos   = new Vector2(+flip * playerBoxSize.x / 6,  0);
    }
    public void init() {

        // Children are drawn in the order they are added, so the box image goes first and stays
        // behind the info panel, cards and money label.
        initPlayerBox();
        initPlayerInfo();
        initGroupCardDeck();
        initGroupMoneyChange();
    }
    public void initPlayerBox() {

        Image image = GUI.createImage(Assets.playing.findRegion("playerBox"), Config.PLAYER_BOX_SIZE.x, Config.PLAYER_BOX_SIZE.y);
        // A negative x scale for index 1 draws the box image mirrored while keeping the same size.
        image.setScale(flip*contentScale, contentScale);

        this.addActor(image);
    }
    public void initPlayerInfo() {

        groupPlayerInfo = new GroupPlayerInfo(this.name, wallet, this.avatar, this.frame);
        groupPlayerInfo.setPosition(playerInfoPos.x, playerInfoPos.y, Align.center);
        groupPlayerInfo.setScale(contentScale);
        this.addActor(groupPlayerInfo);
    }
    public void initGroupCardDeck() {

        // The deck group gets both its stage position, the seat position plus the deck offset, and
        // its local position inside this group; its last argument is false only for index 1.
        Vector2 pos = new Vector2(cardDeckPos.x+position.x, cardDeckPos.y+position.y);
        groupCardDeck = new GroupCardDeck(pos, contentScale, index!=1);
        groupCardDeck.setPosition(cardDeckPos.x, cardDeckPos.y, Align.center);

        this.addActor(groupCardDeck);
    }
    public void initGroupMoneyChange() {

        groupMoneyChange = new Group();
        groupMoneyChange.setPosition(moneyPos.x, moneyPos.y, Align.center);
        // Stays hidden until showLabelMoneyChangeTotal makes it visible for the main player.
        groupMoneyChange.setVisible(false);
        this.addActor(groupMoneyChange);

        // The label starts as "0" and is scaled to 0.7 of contentScale, which is 0.42 with the
        // default 0.6.
        labelMoneyChange = GUI.createLabel(Assets.font, "0", Config.COLOR_WHITE, contentScale*0.7f);
        groupMoneyChange.addActor(labelMoneyChange);
    }
    //endregion

    //region UPDATE DATA STATE
    public void update() {

        // States without a case, including all COMPLETE states, make update() do nothing, leaving
        // the next change to timed actions or outside calls. Both manual adjustment and compare
        // waiting only look at set 1 here.
        switch (state) {

            case STATE_WAIT:

                break;

            case STATE_WAIT_DISTRIBUTE:

                updateDistribute();
                break;

            case STATE_SORT_CARDS_AFTER_DISTRIBUTE:

                updateSortCardsAfterDistribute();
                break;

            case STATE_WAIT_AUTO_ADJUST_CARDS:

                updateAutoAdjust();
                break;

            case STATE_WAIT_MANUAL_ADJUST_CARDS:

                updateManualAdjust();
                updateCompareCard(1);
                break;

            case STATE_WAIT_COMPARE_SETS:

                updateCompareCard(1);
                break;
        }
    }

    public void updateDistribute() {

        // Returns early until the deck holds exactly Config.PLAYER_CARD cards and every one
        // reports CARD_DISTRIBUTE_COMPLETE, so a later update() retries. The state change right
        // after sorting makes sure the sort starts only once.
        if(this.groupCardDeck.cardDeck.getSize()!= Config.PLAYER_CARD)return;

        for (int i=0; i<Config.PLAYER_CARD; i++) {

            if(this.groupCardDeck.cardDeck.getCard(i).state != Config.CARD_DISTRIBUTE_COMPLETE)return;
        }

        sortCardsAfterDistribute();

        state = STATE_SORT_CARDS_AFTER_DISTRIBUTE;
    }

    public void updateSortCardsAfterDistribute() {

        // Moves on only when every card reports CARD_READY_TO_PLAY; with an empty card list the
        // loop passes straight away and the state advances.
        for (Card card: groupCardDeck.cardDeck.getCards()) {

            if(card.state != Config.CARD_READY_TO_PLAY)return;
        }

        state = STATE_COMPLETE_SORT_CARDS;
    }

    public void updateAutoAdjust() {

        for (Card card: groupCardDeck.cardDeck.getCards()) {

            if(card.state != Config.CARD_AUTO_ADJUSTED)return;
        }

        // The main player gets the adjustment panel; any other player queues its own
        // moveCardsToSetAfterAdjust after a random delay drawn from 2 to 5 seconds.
        if(index == PlayingData.mainPlayerIndex) {

            BaseHandler.openGroupAdjustment();
        } else {

            addAction(Actions.sequence(
                    Actions.delay(Util.getRandomNumberInRange(2,5)),// random time for the bot to arrange its cards
                    new RunnableAction(){
                        @Override
                        public void run() {
                            moveCardsToSetAfterAdjust();
                        }
                    }
            ));
        }

        // Set right away in both branches, so the panel opens or the delayed move is queued only
        // once; afterwards update() waits for every card to become CARD_MANUAL_ADJUSTED.
        state = STATE_WAIT_MANUAL_ADJUST_CARDS;
    }

    public void updateManualAdjust() {

        for (Card card: groupCardDeck.cardDeck.getCards()) {

            if(card.state != Config.CARD_MANUAL_ADJUSTED)return;
        }

        state = STATE_WAIT_FINISH_ADJUST_CARDS;
    }

    // Only scans the set's cards; no state is changed here.
    public void updateCompareCard(int setIndex) {

        CardSet cardSet;

        // A setIndex other than 1 or 2 falls through to set 3; update() only ever passes 1.
        if (setIndex == 1) {

            cardSet = groupCardDeck.getCardSet(1);

        } else if (setIndex == 2){

            cardSet = groupCardDeck.getCardSet(2);

        } else {

            cardSet = groupCardDeck.getCardSet(3);
        }

        for(Card card: cardSet.cards) {

            if(card.state != Config.CARD_SHOWED)return;
        }
    }

    public void checkMauBinhAnTrang() {

        CardDeckCheckRule.checkRule(groupCardDeck.cardDeck);
    }

    /**
     * Cards are auto-selected and moved into their sets at once, before the timed part. The
     * sequence then reveals the deck after 0.35 s, shows the label 0.1 s later for a winning hand,
     * moves money after another 1.0 s, and sets STATE_COMPLETE_GAME after Config.MAUBINH_DURATION.
     */
    public void handleWhenHavePlayersMauBinh(final boolean isMauBinh, final double moneyMauBinh) {

        autoAdjustCards();
        moveCardsToSetAfterAdjust();

        addAction(Actions.sequence(
                Actions.delay(0.35f),

                new RunnableAction(){
                    @Override
                    public void run() {

                        showCardOfDeck(isMauBinh);
                    }
                },
                Actions.delay(0.1f),

                new RunnableAction(){
                    @Override
                    public void run() {

                        if(isMauBinh) showLabelMauBinh();
                    }
                },
                Actions.delay(1.0f),

                new RunnableAction(){
                    @Override
                    public void run() {

                        // The sign follows isMauBinh: with moneyMauBinh 100 a winner gets +100 and
                        // any other player -100, shown on the set 3 money label.
                        double money = isMauBinh ? moneyMauBinh : -moneyMauBinh;

                        updateWallet(money);
                        animationUpdateLabelWallet();

                        showLabelMoneyChangeBySet(3, money);
                    }
                },
                Actions.delay(Config.MAUBINH_DURATION),

                new RunnableAction(){
                    @Override
                    public void run() {

                        if(isMauBinh) completeType = Config.COMPLETE_WIN;
                        else completeType = Config.COMPLETE_LOSE;

                        state = STATE_COMPLETE_GAME;
                    }
                }
        ));

    }

    public void autoAdjustCards() {

        // Marking every card CARD_AUTO_ADJUSTED after the selection is what lets updateAutoAdjust
        // pass its check.
        CardDeckAutoSelect.autoSelect(groupCardDeck.cardDeck);

        for (Card card: groupCardDeck.cardDeck.getCards()) card.state = Config.CARD_AUTO_ADJUSTED;
    }

    public void setCardsToCardSet() {


        Card card;
        // Cards are shared out by deck position: indices 0 to 4 go to set 1, 5 to 9 to set 2 and
        // the rest to set 3, so a 13-card deck would give 5, 5 and 3. The cards stay in the deck
        // as well.
        for(int i=0; i< groupCardDeck.cardDeck.getSize(); i++) {

            card = groupCardDeck.cardDeck.getCard(i);

            if (i <= 4) {

                groupCardDeck.getCardSet(1).addCard(card);

            } else if (i <= 9) {

                groupCardDeck.getCardSet(2).addCard(card);

            } else {

                groupCardDeck.getCardSet(3).addCard(card);
            }

            card.state = Config.CARD_AUTO_ADJUSTED;
        }
    }

    /**
     * The card's parent set must be set. Dropping a card on its own slot only
     * replays the drop animation; otherwise the two cards trade positions and list slots.
     */
    public void swapCards(Card currentCard, CardSet targetSet, int targetIndex) {

        CardSet currentSet = currentCard.parent;
        int currentIndex = currentSet.cards.indexOf(currentCard);

        if (currentSet.deckIndex == targetSet.deckIndex && targetIndex == currentIndex) {

            currentCard.animationDropCard(currentCard.position);
        } else {

            Card targetCard = targetSet.getCard(targetIndex);

            Vector2 cardPos = currentCard.position;
            // The chained assignment gives currentCard the target's position and keeps that value
            // in targetPos, while cardPos still holds the old one for the other card.
            Vector2 targetPos = currentCard.position = targetCard.position;
            targetCard.position = cardPos;

            currentCard.animationDropCard(targetPos);
            targetCard.animationDropCard(cardPos);

            currentSet.removeCard(currentCard);
            targetSet.removeCard(targetCard);

            // Both cards are removed before inserting, so the lower index is filled first and the
            // higher one lands right. Same set, [a,b,c,d,e] swapping b (1) and d (3): after the
            // removals [a,c,e], add(1,d) gives [a,d,c,e], then add(3,b) gives [a,d,c,b,e].
            if (targetIndex > currentIndex) {

                currentSet.addCard(currentIndex, targetCard);
                targetSet.addCard(targetIndex,   currentCard);
            } else {

                targetSet.addCard(targetIndex,   currentCard);
                currentSet.addCard(currentIndex, targetCard);
            }
        }

        // Rules are rechecked after every drop, including one onto the card's own slot.
        updateRuleOfSets();
    }

    /**
     * Rechecks each of the three sets, sends their rules to the adjustment panel, then lights the
     * cards found in each set's selectedCards and darkens the rest.
     */
    public void updateRuleOfSets() {

        CardSetCheckRule.checkRule(groupCardDeck.getCardSet(1));
        CardSetCheckRule.checkRule(groupCardDeck.getCardSet(2));
        CardSetCheckRule.checkRule(groupCardDeck.getCardSet(3));

        BaseHandler.groupAdjustmentUpdateRuleOfSets(1, groupCardDeck.getCardSet(1).rule);
        BaseHandler.groupAdjustmentUpdateRuleOfSets(2, groupCardDeck.getCardSet(2).rule);
        BaseHandler.groupAdjustmentUpdateRuleOfSets(3, groupCardDeck.getCardSet(3).rule);

        for(Card card: groupCardDeck.getCardSet(1).cards) {

            if(!groupCardDeck.getCardSet(1).selectedCards.contains(card)) card.dark();

            else card.light();
        }

        for(Card card: groupCardDeck.getCardSet(2).cards) {

            if(!groupCardDeck.getCardSet(2).selectedCards.contains(card)) card.dark();

            else card.light();
        }

        for(Card card: groupCardDeck.getCardSet(3).cards) {

            if(!groupCardDeck.getCardSet(3).selectedCards.contains(card)) card.dark();

            else card.light();
        }

        // While the deck reports isBinhLung, the deck-rule label is shown and the finish button
        // hidden, so the player cannot finish with that arrangement.
        if(groupCardDeck.cardDeck.isBinhLung()) {

            BaseHandler.groupAdjustment.setLabelRuleDeckVisible(true);
            BaseHandler.groupAdjustment.setBtnFinishVisible(false);

        } else {

            BaseHandler.groupAdjustment.setLabelRuleDeckVisible(false);
            BaseHandler.groupAdjustment.setBtnFinishVisible(true);
        }
    }

    public void sortCardsAfterDistribute() {

        groupCardDeck.sortCardsAfterDistribute();
    }

    public void moveCardsToSetAfterAdjust() {

        groupCardDeck.moveCardsToSetAfterAdjust();
    }

    public void bringCardsToAdjustmentLayer() {

        groupCardDeck.bringCardsToAdjustmentLayer();

        // Rules are refreshed after the cards move so the panel and the card shading match the
        // current sets.
        updateRuleOfSets();
    }

    public void bringCardsToCardLayer() {

        groupCardDeck.bringCardsToCardLayer();
    }

    public void showCardOfSet(int setIndex) {

        groupCardDeck.showCardOfSet(setIndex);
    }

    public void showCardOfDeck(boolean isMauBinh) {

        // Rule, money and centre labels are hidden before the deck is revealed so labels from
        // earlier set comparisons do not stay on screen.
        hideAllLabelAndImageRule();

        groupCardDeck.showCardOfDeck(isMauBinh);
    }

    /**
     * Each step waits 0.1 s when comparison is sped up and 0.2 s otherwise: first the set is
     * revealed, then wallet and labels are updated. Sounds play only for the main player, the win
     * sound only when money is positive.
     */
    public void handleWhenCompleteCompareSet(final int setIndex, final double money) {

            addAction(Actions.sequence(
                    Actions.delay(PlayingData.isSpeedUpComparison ? 0.1f : 0.2f),

                    new RunnableAction(){
                        @Override
                        public void run() {

                            if(index == PlayingData.mainPlayerIndex) {

                                Events.playSound(Assets.showCardSound, 0.1f);

                                if (money > 0) Events.playSound(Assets.winSetSound, 0.3f);
                            }

                            showCardOfSet(setIndex);
                        }
                    },

                    Actions.delay(PlayingData.isSpeedUpComparison ? 0.1f : 0.2f),

                    new RunnableAction() {
                        @Override
                        public void run() {

                            updateWallet(money);
                            showLabelCardSetRule(setIndex);
                            showLabelMoneyChangeBySet(setIndex, money);
                            // The total label shows the summed walletChange, not this set's
                            // amount: after +50 on set 1 and -20 on set 2 it reads +30 in Util's
                            // short money format.
                            showLabelMoneyChangeTotal();
                        }
                    }
                )
            );
    }

    /**
     * The label shows first, the money follows after 0.3 s or 1.0 s and goes on the set 3 label,
     * and STATE_COMPLETE_COMPARE_SETS is set after another 0.5 s or 3.0 s.
     */
    public void handleWhenPlayerWin3Sets(final boolean isWin, final double money) {

        addAction(Actions.sequence(
                Actions.delay(PlayingData.isSpeedUpComparison ? 0.1f : 0.2f),

                new RunnableAction() {
                    @Override
                    public void run() {

                        showLabelWin3Sets(isWin);
                    }
                },

                Actions.delay(PlayingData.isSpeedUpComparison ? 0.3f : 1.0f),

                new RunnableAction() {
                    @Override
                    public void run() {

                        updateWallet(money);
                        showLabelMoneyChangeBySet(3, money);
                        showLabelMoneyChangeTotal();
                    }
                },

                Actions.delay(PlayingData.isSpeedUpComparison ? 0.5f : 3.0f),

                new RunnableAction(){
                    @Override
                    public void run() {

                        state = STATE_COMPLETE_COMPARE_SETS;
                    }
                }
            )
        );
    }

    public void summaryMoney() {

        // The result comes from the sign of the whole round's walletChange, so one set lost and
        // two won can still end as a win.
        if(walletChange>0) completeType = Config.COMPLETE_WIN;
        else if(walletChange==0) completeType = Config.COMPLETE_DRAW;
        else completeType = Config.COMPLETE_LOSE;

        showLabelSummary();
    }

    public void hideAllLabelAndImageRule() {

        groupCardDeck.groupCardSetRule.setVisible(false);
        groupCardDeck.groupMoneyChange.setVisible(false);
        groupCardDeck.groupLabelCenter.setVisible(false);
    }

    public void showLabelMauBinh() {

        groupCardDeck.showLabelMauBinh();
    }

    public void showLabelCardSetRule(int setIndex) {

        groupCardDeck.showLabelCardSetRule(setIndex);
    }

    public void showLabelMoneyChangeTotal() {

        // Only the main player shows the total money label.
        if (index != PlayingData.mainPlayerIndex) return;

        String text = "";

        // Only positive totals get a "+" sign; zero and negative amounts are shown as Util formats
        // them.
        if (walletChange > 0)   text += "+" + Util.convertMoneyToShortString(walletChange);
        else                    text += Util.convertMoneyToShortString(walletChange);

        labelMoneyChange.setText(text);

        groupMoneyChange.addAction(Actions.sequence(
                        Actions.visible(true),
                        Actions.scaleTo(1.2f, 1.2f, 0.1f,           Interpolation.sine),
                        Actions.scaleTo(1.0f, 1.0f, 0.1f,           Interpolation.sine)
                    )
        );

    }

    public void showLabelMoneyChangeBySet(int setIndex, double money) {

        groupCardDeck.showLabelMoneyChange(setIndex, money);
    }

    public void showLabelWin3Sets(boolean winAllSets) {

        groupCardDeck.showLabelWin3Sets(winAllSets);
    }

    public void showLabelSummary() {

        // The result group is added to the stage rather than to this player, so it needs this
        // actor to be on a stage, since getStage() returns null otherwise, and it uses stage
        // coordinates, position plus the deck offset.
        Stage stage = getStage();

        groupGameResult = new Group();
        groupGameResult.setPosition(position.x + cardDeckPos.x, position.y + cardDeckPos.y, Align.center);
        stage.addActor(groupGameResult);

        Image bg = GUI.createImage(Assets.common2.findRegion("mbOpacityBG"), contentScale*0.25f);
        groupGameResult.addActor(bg);

        // Any completeType other than -1 or 1 shows "draw".
        String typeText = completeType == Config.COMPLETE_LOSE ? "lose" : completeType == Config.COMPLETE_WIN ? "win" : "draw";

        Image imageResult = GUI.createImage(Assets.playingTexts.findRegion(typeText), contentScale);
        groupGameResult.addActor(imageResult);

        // The group jumps to double size and shrinks back over 0.2 s; after a pause the main
        // player's money label flies into the wallet while other players just refresh their wallet
        // label, and after one more pause STATE_COMPLETE_GAME is set.
        groupGameResult.addAction(Actions.sequence(
                Actions.scaleTo(2, 2),
                Actions.scaleTo(1, 1,                       0.2f,       Interpolation.sine),
                Actions.delay(PlayingData.isSpeedUpComparison ? 0.2f : 1.0f),

                new RunnableAction() {
                    @Override
                    public void run() {


                        if (index == PlayingData.mainPlayerIndex) animationTotalMoneyChangeToPlayerWallet();
                        else                                     animationUpdateLabelWallet();
                    }
                },

                Actions.delay(PlayingData.isSpeedUpComparison ? 0.2f : 1.0f),

                new RunnableAction(){
                    @Override
                    public void run() {

                        state = STATE_COMPLETE_GAME;
                    }
                }
            )
        );

        // The win sound plays as soon as the summary is built, not after the queued animation.
        if(completeType==Config.COMPLETE_WIN) Events.playSound(Assets.flashSound, 0.2f);
    }

    /**
     * The wallet is never left below zero, but walletChange keeps the whole amount: a wallet of 30
     * taking -50 ends at 0 while walletChange drops by 50. Only the player at index 0 writes its
     * wallet through to the stored user data.
     */
    public void updateWallet(double money) {

        this.wallet = this.wallet + money;
        this.walletChange = this.walletChange + money;

        if(this.wallet<0) this.wallet = 0D;

        if(this.index==0) {

            GameData.getInstance().userData.updateWallet(this.wallet);
        }
    }

    public void animationUpdateLabelWallet() {

        groupPlayerInfo.updateWallet(wallet);
    }

    /**
     * The money label moves to the wallet spot of the info panel, found by adding the panel's
     * offset to its wallet position, while it grows, wobbles and shrinks to nothing. Then it is
     * removed from its parent and the wallet label is updated.
     */
    public void animationTotalMoneyChangeToPlayerWallet() {

        groupMoneyChange.addAction(Actions.sequence(

                new RunnableAction() {
                    @Override
                    public void run() {

                        groupMoneyChange.addAction(Actions.parallel(
                                Actions.moveToAligned(  playerInfoPos.x + groupPlayerInfo.getWalletPos().x,
                                                        playerInfoPos.y + groupPlayerInfo.getWalletPos().y,
                                                        Align.center, 0.2f, Interpolation.sine),
                                Actions.sequence(
                                        Actions.scaleTo(1.2f, 1.2f,             0.2f,       Interpolation.sine),
                                        Actions.rotateTo(-5,                    0.1f,       Interpolation.sine),
                                        Actions.rotateTo(5,                     0.1f,       Interpolation.sine),
                                        Actions.rotateTo(-5,                    0.1f,       Interpolation.sine),
                                        Actions.rotateTo(0,                     0.1f,       Interpolation.sine),
                                        Actions.scaleTo(0, 0,                   0.1f,       Interpolation.sine),
                                        new RunnableAction(){
                                            @Override
                                            public void run() {
                                                groupMoneyChange.remove();

                                                animationUpdateLabelWallet();
                                            }
                                        }
                                )
                        ));
                    }
                }
            )
        );
    }

    /**
     * The parameter shadows the index field and is passed straight to the deck as a set number.
     */
    public CardSet getCardSet(int index) {

        return groupCardDeck.getCardSet(index);
    }
}
