package com.game.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.game.Config;
import com.game.GameTestBase;
import com.game.classes.BaseHandler;
import com.game.classes.Card;
import com.game.classes.Player;
import com.game.classes.PlayingData;
import com.game.classes.playinggroups.GroupAdjustment;
import com.game.data.GameData;
import com.game.data.UserData;
import com.game.data.UserItemsData;
import com.game.data.achievements.AchievementsNumberWinGame;

import core.DataStorage;
import core.sdk.screens.IScreenProxy;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Rounds played on the real PlayingScreen from the Deal control to GroupCompleteGame.
 */
public class PlayingRoundTest extends GameTestBase {
    PlayingScreen screen;
    /**
     * Every handler state seen in a frame, so a test can tell whether a step was passed through.
     */
    Set<Integer> handlerStates = new HashSet<>();
    long lastDraw;
    int gamesBefore, winsBefore;

    /**
     * Opens a round as the home screen does (comparison at normal speed) and taps Deal; a
     * non-null hand replaces the user's 13 cards (value, level pairs), the other seats get the rest.
     */
    void startRound(int[][] userHand) {
        loadGame();
        PlayingData.isSpeedUpComparison = false;
        PlayingData.isNewBoard = true;
        // Like the home screen, it records the level before the round so the result can compare
        // against it.
        PlayingData.oldLevel = GameData.getInstance().userData.level;
        PlayingData.oldLevelScore = GameData.getInstance().userData.levelScore;
        screen = new PlayingScreen(mock(IScreenProxy.class));
        handlerStates.clear();
        gamesBefore = GameData.getInstance().userData.gamePlayed;
        winsBefore = GameData.getInstance().userData.gameWon;
        tap(screen.handler.btnDistribute);
        if (userHand != null) {
            // The pool is the rest of the deck plus the user's dealt cards. Vector2 equality on
            // value and level lets each chosen card be removed from it.
            List<Vector2> all = new ArrayList<>(screen.handler.cardsData);
            all.addAll(screen.handler.mainPlayerCardsData);
            screen.handler.mainPlayerCardsData.clear();
            for (int[] card : userHand) {
                Vector2 data = new Vector2(card[0], card[1]);
                all.remove(data);
                screen.handler.mainPlayerCardsData.add(data);
            }
            // The remaining cards are shuffled and go to the other seats.
            Collections.shuffle(all);
            screen.handler.cardsData = all;
        }
    }

    /**
     * One frame as PlayingScreen.render runs it. Drawing through the mocked GL is slow, so the
     * screen draws only every 100 ms; the handler's clock is the wall clock anyway.
     */
    void frame() {
        // A full render runs at most every 100 ms. The frames in between only update and act, as
        // render would.
        if (System.currentTimeMillis() - lastDraw > 100) {
            lastDraw = System.currentTimeMillis();
            screen.render(1 / 60f);
        } else {
            screen.update();
            // The main stage stands still while paused, but the overlay stage always acts.
            if (!PlayingData.isPause) screen.stage.act(1 / 60f);
            screen.overlayStage.act(1 / 60f);
        }
        handlerStates.add(screen.handler.state);
    }

    /**
     * A deal with an instant win skips the arranging: such a round is dealt again.
     */
    void dealUntilArranging(int[][] userHand) {
        // Tries up to five deals. A null screen forces the first deal.
        for (int deal = 0; deal < 5 && (screen == null || !arranging()); deal++) {
            startRound(userHand);
            // Each deal gets 10 s to reach arranging or an instant-win end.
            assertTrue(renderUntil(() -> arranging() || screen.handler.state == Config.GAME_COMPLETE, 10000));
        }
        assertTrue("arranging opens", arranging());
    }

    boolean renderUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            // On timeout it returns false instead of throwing, so each caller asserts with its own
            // message.
            if (System.currentTimeMillis() > end) return false;
            frame();
        }
        return true;
    }

    void renderFor(long millis) {
        // The condition never holds, so this simply renders for the whole duration.
        renderUntil(() -> false, millis);
    }

    void renderFrames(int frames) {
        for (int i = 0; i < frames; i++) frame();
    }

    Player user() {
        return screen.handler.players[PlayingData.mainPlayerIndex];
    }

    /**
     * True once the user's cards lie on the open adjustment panel.
     */
    boolean arranging() {
        // The card's parent tells cards already moved onto the panel apart from cards still at the
        // seat.
        return BaseHandler.groupAdjustment.isVisible() && user().getCardSet(1).getCard(0).getParent() == screen.adjustmentLayer;
    }

    /**
     * Drags a card on the adjustment layer to a stage point and lets it go there.
     */
    void drag(Card card, float x, float y) {
        // The press starts at the card's centre, in stage coordinates.
        Vector2 from = card.localToStageCoordinates(new Vector2(card.getWidth() / 2, card.getHeight() / 2));
        fire(card, InputEvent.Type.touchDown, from.x, from.y);
        fire(card, InputEvent.Type.touchDragged, x, y);
        fire(card, InputEvent.Type.touchUp, x, y);
    }

    void fire(Actor actor, InputEvent.Type type, float x, float y) {
        InputEvent event = new InputEvent();
        event.setType(type);
        // The listeners read stage coordinates, so the event needs the stage.
        event.setStage(actor.getStage());
        event.setStageX(x);
        event.setStageY(y);
        actor.fire(event);
    }

    @Test
    public void aRoundFromTheDealToTheResultIsPlayedAndSaved() {
        dealUntilArranging(null);
        // Within 2 s, either Finish shows or the rule label shows for a binh lung deal.
        assertTrue(renderUntil(() -> BaseHandler.groupAdjustment.btnFinish.isVisible() || BaseHandler.groupAdjustment.labelRuleDeck.isVisible(), 2000));
        if (!BaseHandler.groupAdjustment.btnFinish.isVisible()) {
            // A binh lung deal: the automatic arrangement, once its one-second guard has passed.
            renderFor(1100);
            tap(BaseHandler.groupAdjustment.btnAutoAdjustment);
        }
        assertTrue(BaseHandler.groupAdjustment.btnFinish.isVisible());
        tap(BaseHandler.groupAdjustment.btnFinish);
        // The compare step shows a set every 4 s of wall-clock time, every 1 s once sped up.
        assertTrue(renderUntil(() -> screen.handler.groupCompareCard.isVisible(), 10000));
        tap(screen.handler.groupCompareCard.btnSpeedUp);
        assertTrue(PlayingData.isSpeedUpComparison);
        assertTrue("the round ends", renderUntil(() -> screen.groupCompleteGame != null, 15000));

        assertTrue("the sets were compared", handlerStates.contains(Config.GAME_COMPARE_CARD));
        double sum = 0;
        boolean walletHitZero = false;
        for (Player player : screen.handler.players) {
            sum += player.walletChange;
            // A wallet that hits zero can cap a payment, so the round sums to zero only when no
            // wallet did.
            walletHitZero |= player.wallet == 0;
            for (Card card : player.groupCardDeck.cardDeck.getCards()) assertTrue(card.isFaceUp);
        }
        if (!walletHitZero) assertEquals(0, sum, 1e-6);
        assertSame(screen.stage, screen.groupCompleteGame.getStage());

        UserData saved = DataStorage.loadData(UserData.class);
        assertEquals(user().wallet, saved.wallet, 1e-6);
        assertEquals(gamesBefore + 1, saved.gamePlayed.intValue());
        // Only a COMPLETE_WIN adds to the won count, and the achievement must match the saved
        // count.
        assertEquals(winsBefore + (user().completeType == Config.COMPLETE_WIN ? 1 : 0), saved.gameWon.intValue());
        assertEquals(saved.gameWon, DataStorage.loadData(AchievementsNumberWinGame.class).countWinGame);
    }

    @Test
    public void anInstantWinEndsTheRoundEarly() {
        // 2 up to A: a dragon, DECK_SANHRONG
        int[][] dragon = new int[13][];
        // Values 1 to 13 once each. The level v % 3 + 1 cycles 2, 3, 1, so no two cards are the
        // same.
        for (int v = 1; v <= 13; v++) dragon[v - 1] = new int[]{v, v % 3 + 1};
        startRound(dragon);
        assertTrue(renderUntil(() -> screen.groupCompleteGame != null, 20000));

        assertFalse("no arranging", handlerStates.contains(Config.GAME_PLAYING));
        assertFalse(BaseHandler.groupAdjustment.isVisible());
        assertEquals(Config.COMPLETE_WIN, user().completeType.intValue());
        // Each of the three other seats pays bet × the dragon multiple.
        double win = 3 * PlayingData.betMoney * Config.MAUBINH_MULTIPLE_BET_MONEY[Config.DECK_SANHRONG];
        assertEquals(win, user().walletChange, 1e-6);
        for (Player player : screen.handler.players) {
            if (player != user()) assertTrue("the others pay", player.walletChange < 0);
        }
        // Fresh data starts at zero wins, so this one win makes 1.
        assertEquals(1, DataStorage.loadData(UserData.class).gameWon.intValue());
    }

    @Test
    public void finishIsRefusedWhileBinhLungAndADragMendsIt() {
        // Sorted high first: set 1 A A K Q J, set 2 9 8 7 5 4, set 3 3 3 2: the top pair beats set 2.
        dealUntilArranging(new int[][]{{13, 1}, {13, 4}, {12, 2}, {11, 3}, {10, 1}, {8, 4}, {7, 2}, {6, 3}, {4, 1}, {3, 4}, {2, 2}, {2, 3}, {1, 1}});
        GroupAdjustment groupAdjustment = BaseHandler.groupAdjustment;
        assertFalse(groupAdjustment.btnFinish.isVisible());
        assertTrue(groupAdjustment.labelRuleDeck.isVisible());

        // A drop off the rows puts the card back.
        Card three = user().getCardSet(3).getCard(0);
        // The point (40, 40) lies off every row, so the card must go back to its slot.
        drag(three, 40, 40);
        // Sixty frames give the return move time to finish.
        renderFrames(60);
        assertSame(user().getCardSet(3), three.parent);
        // Checked to within a pixel of the slot's centre.
        assertEquals(groupAdjustment.getPositionOfCardOnLayer(3, 0).x, three.getX() + three.getWidth() / 2, 1);

        // The 3 onto the 4 of set 2: no pair on top any more.
        Card four = user().getCardSet(2).getCard(4);
        Vector2 slot = groupAdjustment.getPositionOfCardOnLayer(2, 4);
        drag(three, slot.x, slot.y);
        assertSame(user().getCardSet(2), three.parent);
        // The drop swaps the cards: the 4 moves into set 3.
        assertSame(four, user().getCardSet(3).getCard(0));
        assertTrue(groupAdjustment.btnFinish.isVisible());

        tap(groupAdjustment.btnFinish);
        assertTrue("back at the seat", renderUntil(() -> user().state >= Player.STATE_WAIT_FINISH_ADJUST_CARDS, 2000));
        assertSame(screen.backLayer, three.getParent());
    }

    @Test
    public void autoArrangeWithNoneLeftOffersMoreForAVideo() {
        loadGame();
        // Set after loadGame so that the Auto control has none left and offers more.
        GameData.getInstance().userItemsData.autoAdjustCounter = 0;
        dealUntilArranging(null);
        // Waits past the one-second guard after arranging opens.
        renderFor(1100);
        GroupAdjustment groupAdjustment = BaseHandler.groupAdjustment;
        // The counter's number stands on its dot, on the Auto control's corner.
        assertBadgeOnUpperRight(groupAdjustment.btnAutoAdjustment, groupAdjustment.groupAutoAdjustCounter.getChildren().first());
        assertEquals(centre(groupAdjustment.groupAutoAdjustCounter.getChildren().first()).x, centre(groupAdjustment.labelAutoAdjustCounter).x, 1);
        assertEquals(centre(groupAdjustment.groupAutoAdjustCounter.getChildren().first()).y, centre(groupAdjustment.labelAutoAdjustCounter).y, 1);
        tap(groupAdjustment.btnAutoAdjustment);

        assertNotNull(groupAdjustment.groupGetMoreAutoAdjust);
        assertTrue(groupAdjustment.groupGetMoreAutoAdjust.isVisible());
        // Yes: the desktop video completes at once and grants the auto-arrangements.
        Group yes = (Group) groupAdjustment.groupGetMoreAutoAdjust.getChildren().peek();
        // Lets the dialog's show actions run before Yes is tapped.
        renderFrames(30);
        tap(yes.getChildren().first());
        renderFrames(60);
        assertEquals(GameData.getInstance().remoteConfigData.AUTO_ADJUST_BY_ADS,
                DataStorage.loadData(UserItemsData.class).autoAdjustCounter.intValue());

        // A second tap within a second of the first arranges nothing and uses none up.
        renderFor(1100);
        tap(groupAdjustment.btnAutoAdjustment);
        // The second tap comes within the guard, so only one arrangement is used.
        tap(groupAdjustment.btnAutoAdjustment);
        assertEquals(GameData.getInstance().remoteConfigData.AUTO_ADJUST_BY_ADS - 1,
                GameData.getInstance().userItemsData.autoAdjustCounter.intValue());
    }
}
