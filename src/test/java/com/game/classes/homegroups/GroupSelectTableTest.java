/*
 * Checks the home screen's table picker through real taps. An owned table starts a round at its
 * bet. Locked tables are bought through a purchase dialog, either with coins or after a video at a
 * discount. A wallet that is too short buys nothing. Each test loads the game, builds HomeScreen
 * over a mocked proxy, and fires the picker's show event before tapping.
 */
package com.game.classes.homegroups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.GameTestBase;
import com.game.classes.PlayingData;
import com.game.classes.commongroups.GroupClaimNewItem;
import com.game.data.GameData;
import com.game.data.PlayingSavedData;
import com.game.data.UserItemsData;
import com.game.screens.HomeScreen;

import core.DataStorage;
import core.classes.Util;
import core.sdk.screens.IScreenProxy;

import org.junit.Before;
import org.junit.Test;

public class GroupSelectTableTest extends GameTestBase {
    IScreenProxy proxy;
    HomeScreen screen;
    GroupSelectTable group;

    @Before
    public void load() {
        loadGame();
        // A new mock per test, so each verify on goPlaying counts only that test's taps.
        proxy = mock(IScreenProxy.class);
    }

    /**
     * Opens the home screen and its tables, as the tables control does.
     */
    void show() {
        screen = new HomeScreen(proxy);
        group = screen.groupSelectTable;
        // The group exists once the screen is built but is shown only by this event; half a second
        // of acting lets its show actions run before any tap.
        screen.fireShowGroupSelectTableEvent();
        act(screen.stage, 0.5f);
    }

    /**
     * Taps the locked tile and returns the purchase dialog it opens.
     */
    GroupConfirmBuyTable openConfirm(int table) {
        tap(group.tiles.get(table));
        act(screen.stage, 0.5f);
        GroupConfirmBuyTable confirm = null;
        // Tapping a locked tile adds the dialog as a child of the group; the loop keeps the last
        // match, or null when no dialog opened.
        for (Actor actor : group.getChildren()) {
            if (actor instanceof GroupConfirmBuyTable) confirm = (GroupConfirmBuyTable) actor;
        }
        return confirm;
    }

    boolean stageHas(Class<?> type, String text) {
        for (Actor actor : screen.stage.getActors()) {
            // A null text matches any actor of the type; a given text is compared through a Label
            // cast, so it suits only Label types.
            if (type.isInstance(actor) && (text == null || ((Label) actor).getText().toString().equals(text))) return true;
        }
        return false;
    }

    @Test
    public void ownedTableStartsARoundAtItsBet() {
        // Bought before the screen is built, so tile 1 (tile 0 is table1) is made as an owned
        // tile.
        GameData.getInstance().userItemsData.buyTable("table2");
        show();

        tap(group.tiles.get(1));

        verify(proxy).goPlaying();
        assertEquals(5e4, PlayingData.betMoney, 0);
        assertEquals(5e4, DataStorage.loadData(PlayingSavedData.class).betMoney, 0);
    }

    @Test
    public void lockedTablesAreBoughtWithCoinsAndAfterAVideo() {
        GameData.getInstance().userData.updateWallet(3e6);
        show();

        // table2: bet 50K times 20 = 1M, paid in coins.
        tap(openConfirm(1).btnBuy);
        // 3M in the wallet less the 1M price leaves 2M, and the purchase also equips the table and
        // shows the new-item dialog.
        assertEquals(2e6, GameData.getInstance().userData.wallet, 0);
        UserItemsData saved = DataStorage.loadData(UserItemsData.class);
        assertTrue(saved.isTableOwned("table2"));
        assertEquals("table2", saved.tableEquipped);
        assertTrue(stageHas(GroupClaimNewItem.class, null));

        // table3: 2M less the 30% video discount; the video icon leaves that price readable.
        GroupConfirmBuyTable confirm = openConfirm(2);
        assertBadgeOnUpperRight(confirm.btnViewVideo, confirm.imgIconVideo);
        tap(confirm.btnViewVideo);
        // 2M less 30% is 1.4M, and 2M less 1.4M leaves 600K.
        assertEquals(6e5, GameData.getInstance().userData.wallet, 0);
        saved = DataStorage.loadData(UserItemsData.class);
        assertTrue(saved.isTableOwned("table3"));
        assertEquals("table3", saved.tableEquipped);

        // The rebuilt tile of a bought table now starts a round (600K covers 10 x 50K).
        tap(group.tiles.get(1));
        verify(proxy).goPlaying();
    }

    @Test
    public void shortWalletBuysNothing() {
        show();

        // table3 costs 2M (1.4M after the video) and the wallet holds 1M.
        tap(openConfirm(2).btnBuy);
        // The video path is refused too: at 1.4M it still costs more than the 1M held.
        tap(openConfirm(2).btnViewVideo);

        assertEquals(1e6, GameData.getInstance().userData.wallet, 0);
        assertFalse(DataStorage.loadData(UserItemsData.class).isTableOwned("table3"));
        assertEquals("table1", GameData.getInstance().userItemsData.tableEquipped);
        // The refusal puts the localized notEnoughCoin label on the stage.
        assertTrue(stageHas(Label.class, Util.getTextLocale("notEnoughCoin")));
    }
}
