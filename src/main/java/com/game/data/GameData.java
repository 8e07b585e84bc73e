/*
 * Process-wide holder for every persisted data object, populated by load(). The day-change and
 * restore helpers read instance fields directly, so they need load's earlier steps to have filled
 * those fields. loadData uses reflection to set the public field whose name
 * Util.convertClassNameToFieldName derives from the class, and only if that field is still null.
 * After loading, load applies remote config, day-change resets, the leaderboard sync, background
 * music, the saved bet and the background registry, in that order.
 */
package com.game.data;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.game.Assets;
import com.game.classes.PlayingData;

import core.DataStorage;
import core.classes.Util;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardService;
import core.sdk.platform.PlatformProxy;

import java.lang.reflect.Field;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

public class GameData {
    /**
     * getInstance creates an empty instance on demand, and its fields stay null until load or
     * loadData fills them.
     */
    public static GameData instance;

    public SettingsData settingsData;
    public LanguageData languageData;
    public UserData userData;
    public OnlineRewardData onlineRewardData;
    public LuckySpinnerData luckySpinnerData;
    public DailyRewardData dailyRewardData;
    public ArrBotData arrBotData;
    public UserItemsData userItemsData;
    public ShopData shopData;
    public PlayingSavedData playingSavedData;
    public RemoteConfigData remoteConfigData;
    public LuckySpinnerRemoteData luckySpinnerRemoteData;

    public static void load() {
        //Init
        initInstance();

        //Load data
        loadData(SettingsData.class);
        loadData(LanguageData.class);
        loadData(UserData.class);
        loadData(OnlineRewardData.class);
        // Lucky spinner data gets its own step because its remote part is pulled from remote
        // config first.
        loadLuckySpinnerData();
        loadData(DailyRewardData.class);
        loadData(ArrBotData.class);
        loadData(UserItemsData.class);
        loadData(ShopData.class);
        loadData(PlayingSavedData.class);

        getRemoteConfigDataFromFireBase();
        // The three resets dereference dailyRewardData, onlineRewardData and shopData. If any of
        // those failed to load, they throw NullPointerException here.
        resetDailyRewardDataOnNewDay();
        resetOnlineRewardDataOnNewDay();
        resetShopDataOnNewDay();
        loadLeaderboardServices();

        //Load default assets
        loadDefaultAssets();
        restorePlayingData();
        initBackgroundData();
    }

    public static void initInstance() {
        if (instance == null)
            instance = new GameData();
    }

    public static GameData getInstance() {
        initInstance();
        return instance;
    }

    public static <T> void loadData(Class<T> data) {
        initInstance();
        try {
            // getField only sees public fields. A class with no matching field name throws, and
            // the empty catch skips it, leaving nothing set.
            Field field = GameData.class.getField(Util.convertClassNameToFieldName(data.getSimpleName()));
            // An already set field is kept, so repeated loadData calls never reread storage for
            // that class.
            if (field.get(instance) == null)
                field.set(instance, DataStorage.loadData(data));
        } catch (Exception ignored) {}
    }
    public static <T> boolean saveData(T data, Class<T> typeClass) {
        return DataStorage.saveData(data, typeClass);
    }

    public static void resetOnlineRewardDataOnNewDay() {
        String currentDate = new Date(System.currentTimeMillis()).toString();
        // Any difference between the stored date and today's date replaces the object with new
        // defaults and saves it.
        if (!instance.onlineRewardData.currentDate.equals(currentDate)) {
            instance.onlineRewardData = new OnlineRewardData();
            instance.onlineRewardData.saveToFile();
        }
    }

    public static void resetShopDataOnNewDay() {
        String currentDate = new Date(System.currentTimeMillis()).toString();
        if (!instance.shopData.currentDate.equals(currentDate)) {
            instance.shopData = new ShopData();
            instance.shopData.saveToFile();
        }
    }

    public static void resetDailyRewardDataOnNewDay() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            String currentDate = new Date(System.currentTimeMillis()).toString();
            java.util.Date last = simpleDateFormat.parse(instance.dailyRewardData.lastDateGetReward);
            java.util.Date today = simpleDateFormat.parse(currentDate);

            // Both dates are parsed to local midnight. A difference of 1 day advances the streak,
            // 2 or more resets it, and 0 or a negative value (a stored date in the future) changes
            // nothing.
            long timeDifference = today.getTime() - last.getTime();
            // Whole days between dates, rounded so that a 23- or 25-hour day across a daylight
            // saving change still counts as one.
            long daysDifference = Math.round(timeDifference / (1000.0 * 60 * 60 * 24));

            if (daysDifference == 1) {
                instance.dailyRewardData.updateLoginStreak();
            } else if(daysDifference >= 2) {
                instance.dailyRewardData.resetLoginStreak();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public static void loadLeaderboardServices() {
        // Only the first callback does any work. It syncs the stored name, updates the user's
        // leaderboard entry and requests the coins leaderboard. The second callback is empty.
        LeaderboardService.getUserOfDevice(new RunnableAction() {
            @Override
            public void run() {
                LeaderboardService.updateCurrentUserName(GameData.getInstance().userData.name);
                GameData.getInstance().userData.updateUserLeaderboard();
                LeaderboardService.getLeaderboardUser(null, null, LeaderboardConfig.GAME_LEADERBOARD_COINS);
            }
        }, new RunnableAction() {
            @Override
            public void run() {
            }
        });
    }

    public static void loadLuckySpinnerData() {
        LuckySpinnerRemoteData.loadFromRemoteConfigData();
        loadData(LuckySpinnerRemoteData.class);
        loadData(LuckySpinnerData.class);
    }
    public static void loadDefaultAssets() {
        Assets.backgroundSound.setLooping(true);
        Assets.backgroundSound.setVolume(0.4f);
        
        if(getInstance().settingsData.isBackgroundSoundOn) {
            Assets.backgroundSound.play();
        }
    }

    public static void getRemoteConfigDataFromFireBase() {
        // A null result keeps whatever copy of the remote config is already stored. Otherwise the
        // raw JSON overwrites the stored copy before it is loaded.
        String jsonRemoteConfigData = PlatformProxy.getInstance().analyticsController.getConfigStringValue("value_reward", null);
        if (jsonRemoteConfigData != null) {
            DataStorage.saveFile(RemoteConfigData.class.getName(), jsonRemoteConfigData);
        }

        // The file is only read if remoteConfigData is still null.
        loadData(RemoteConfigData.class);
    }

    public static void restorePlayingData() {
        // Needs playingSavedData to be loaded first.
        PlayingData.setBetMoney(getInstance().playingSavedData.betMoney);
    }

    public static void initBackgroundData() {
        // Each call replaces the map, so any previously registered backgrounds are dropped.
        BackgroundData.backgrounds = new HashMap<>();
        BackgroundData.backgrounds.put("bg1", Assets.bg1);
    }
}
