/*
 * A large dialog that shows every table of Config.LIST_TABLE as a tile, paired by index with
 * Config.LIST_BET_BY_TABLE. Tapping an owned tile sets the round's bet and runs onStart. Tapping a
 * locked tile opens a GroupConfirmBuyTable, which pays either the full price or, after a rewarded
 * ad, a discounted one. buy() charges the wallet, records ownership, rebuilds all the tiles and
 * then runs onBought.
 */
package com.game.classes.homegroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.PlayingData;
import com.game.classes.commongroups.GroupDialogLarge;
import com.game.data.GameData;
import com.game.data.UserData;

import java.util.ArrayList;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;

/**
 * The tables of Config.LIST_TABLE with their bets; an owned table starts a round, a locked one
 * can be bought.
 */
public class GroupSelectTable extends GroupDialogLarge {
    public Runnable onStart;
    public Runnable onBought;
    public Label labelWallet;
    /**
     * One tile per table, in the order of Config.LIST_TABLE; rebuilt after a purchase.
     */
    public ArrayList<Group> tiles = new ArrayList<>();

    public GroupSelectTable(Runnable onStart, Runnable onBought) {
        this.onStart = onStart;
        this.onBought = onBought;
        labelTitle.setText(Util.getTextLocale("selectTable"));

        labelWallet = GUI.createLabel(Assets.font, "", Config.COLOR_LIGHT_YELLOW, 0.4f);
        container.addActor(labelWallet);
        updateLabelWallet();
        initTiles();
    }

    /**
     * Four tiles on the upper row and three on the lower, each with its bet underneath; a locked
     * tile carries the lock and its price.
     */
    void initTiles() {
        // The old tiles are detached and forgotten first, so a rebuild after a purchase leaves no
        // stale tile on the container.
        for (Group tile : tiles) tile.remove();
        tiles.clear();
        for (int i = 0; i < Config.LIST_TABLE.size(); i++) {
            final String table = Config.LIST_TABLE.get(i);
            final double bet = Config.LIST_BET_BY_TABLE.get(i);
            final boolean owned = GameData.getInstance().userItemsData.isTableOwned(table);
            // Indices 0 to 3 give x -420, -140, 140 and 420 on the upper row; indices 4 to 6 give
            // -280, 0 and 280 on the lower row, so that row is centred too. A list longer than
            // seven keeps stepping right on the lower row.
            float x = i < 4 ? (i - 1.5f) * 280 : (i - 5) * 280;
            float y = i < 4 ? 105 : -155;

            Group tile = new Group();
            Image image = GUI.createImage(Assets.selectTable.findRegion(table), 260, 170);
            // The tile takes the image's size, so touches and the Align.center placement both
            // cover the full picture.
            tile.setSize(image.getWidth(), image.getHeight());
            image.setPosition(0, 0);
            tile.addActor(image);
            Label labelBet = GUI.createLabel(Assets.font, Util.getTextLocale("bet", Util.convertMoneyToShortString(bet)), 0.35f);
            labelBet.setPosition(130, -25, Align.center);
            tile.addActor(labelBet);
            if (!owned) {
                Image lock = GUI.createImage(Assets.selectTable.findRegion("lock"));
                // Positions inside a tile are measured from its bottom-left corner: the lock sits
                // near the top-right, the price 25 above the bottom edge and the bet 25 below it.
                lock.setPosition(230, 140, Align.center);
                tile.addActor(lock);
                Label labelPrice = GUI.createLabel(Assets.font, Util.getTextLocale("price", Util.convertMoneyToShortString(getPrice(bet))), Config.COLOR_YELLOW, 0.35f);
                labelPrice.setPosition(130, 25, Align.center);
                tile.addActor(labelPrice);
            }
            tile.setPosition(x, y, Align.center);
            container.addActor(tile);
            tiles.add(tile);

            Events.touchWithoutAnimation(tile, new Runnable() {
                @Override
                public void run() {
                    // owned is captured when the tile is built, so it is the rebuild after a
                    // purchase that turns a bought tile into one that starts a round.
                    if (owned) {
                        // The group stays open: onStart either leaves the screen or, when the
                        // wallet cannot cover this bet, alerts while the picker is still shown.
                        PlayingData.setBetMoney(bet);
                        onStart.run();
                    } else {
                        showConfirmBuy(table, getPrice(bet));
                    }
                }
            });
        }
    }

    double getPrice(double bet) {
        // For example, a bet of 1000 with a multiplier of 20 prices the table at 20000.
        return bet * GameData.getInstance().remoteConfigData.TABLE_PRICE_MULTIPLIER;
    }

    void showConfirmBuy(final String table, final double price) {
        final int discount = GameData.getInstance().remoteConfigData.TABLE_DISCOUNT_BY_ADS;
        // A one-slot array lets the anonymous callbacks refer to the dialog while it is still
        // being constructed, because a local variable cannot be captured inside its own
        // initializer.
        final GroupConfirmBuyTable[] confirm = new GroupConfirmBuyTable[1];
        confirm[0] = new GroupConfirmBuyTable(price, discount, new Runnable() {
            @Override
            public void run() {
                confirm[0].hide();
                buy(table, price);
            }
        }, new Runnable() {
            @Override
            public void run() {
                confirm[0].hide();
                try {
                    PlatformProxy.getInstance().adsController.showRewardedAds(new Runnable() {
                        @Override
                        public void run() {
                            // discount is a percentage: with a discount of 30, a price of 20000
                            // becomes 20000 * 70 / 100 = 14000.
                            buy(table, price * (100 - discount) / 100);
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            Events.alert(getStage(), Util.getTextLocale("adFailMessage"));
                        }
                    });
                } catch (Exception ex) {
                    // This catches exceptions thrown while starting the ad; a failure reported
                    // later arrives through the second runnable instead.
                    Events.alert(getStage(), Util.getTextLocale("adCanNotLoadMessage"));
                }
            }
        });
        // Removing itself once hidden means a closed confirm dialog does not stay behind as a
        // hidden child.
        confirm[0].callbackOnHided = new Runnable() {
            @Override
            public void run() {
                confirm[0].remove();
            }
        };
        addActor(confirm[0]);
        confirm[0].show();
    }

    /**
     * Pays the price from the wallet, then owns and equips the table; a short wallet buys nothing.
     */
    void buy(String table, double price) {
        UserData userData = GameData.getInstance().userData;
        // The check uses the final price, so the ad discount can make a purchase affordable.
        if (userData.wallet < price) {
            Events.alert(getStage(), Util.getTextLocale("notEnoughCoin"));
            return;
        }
        userData.changeWallet(-price);
        GameData.getInstance().userItemsData.buyTable(table);
        // The tiles are rebuilt before onBought, so the newly owned tile is already in place when
        // the callback runs.
        initTiles();
        onBought.run();
    }

    public void updateLabelWallet() {
        labelWallet.setText(Util.getTextLocale("wallet", Util.convertMoneyToString(GameData.getInstance().userData.wallet)));
        // The label is packed first so its size matches the new text, and Align.center then
        // centres it 90 below the dialog's top edge.
        labelWallet.pack();
        labelWallet.setPosition(0, SIZE.y / 2 - 90, Align.center);
    }
}
