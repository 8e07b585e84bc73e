/*
 * Tracks five achievement ladders, each a list of thresholds over one user statistic, and pays
 * diamonds as levels are reached. Three lookups map a key string to its current statistic, its
 * threshold list and its per-level reward. The processing methods combine these with a stored
 * AchievementsItemData record per key, updating the level and next target and saving them. Before
 * paying a level, both paying paths check its paid flag in the record and then set it.
 */
package core.sdk.achievements;

import com.game.data.GameData;

import core.classes.Util;
import core.sdk.achievements.data.AchievementsItemData;
import core.sdk.achievements.ui.AchievementsScreen;
import core.sdk.achievements.ui.groups.GroupAchievementsItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AchievementsService {

	/**
	 * Computes and saves the level without paying anything. Example with targets 0,1,3,10,20,30
	 * (max 5): a value of 4 first matches 3 at index 2, giving level 3 and next target 10. A value
	 * of 30 matches index 5, giving level 6, which is capped to 5 with next target 30.
	 */
	public static AchievementsItemData checkProcessData(String key, List<Double> listTarget, Double userData) {

		int max = listTarget.size() - 1;
		// level is one past the highest reached target, capped at max
		int level_target = 1;

		for (int i = listTarget.size() - 1; i >= 0; i--) {
			if (userData >= listTarget.get(i)) {
				level_target = i + 1;
				break;
			}
		}
		if (level_target > max) {
			level_target = max;
		}
		Double target = listTarget.get(level_target);

		AchievementsItemData paData = new AchievementsItemData(key);
		paData.loadData();
		paData.listTarget = listTarget;
		paData.maxLevel = max;
		paData.currentUserLevel = level_target;
		paData.currentUserValue = userData;
		paData.nextTarget = target;
		paData.saveData();
		return paData;
	}

	/**
	 * Runs every key without stopping early, so each ladder is updated and paid, but only the
	 * first key in list order that levelled up is returned, or null if none did.
	 */
	public static GroupAchievementsItem processNewChAchievementsItem() {
		GroupAchievementsItem result = null;
		List<String> keys = Arrays.asList("achievementsKeyCompleteGame", "achievementsKeyUserReachMoney",
				"achievementsKeyUserWinGame", "achievementsKeyUserWinStreakGame", "achievementsKeyUserLoginStreak");
		int size = keys.size();
		for (int i = 0; i < size; i++) {
			String key = keys.get(i);
			Double userData = getUserValueByKey(key);
			GroupAchievementsItem item = processNewAchievementsItem(key, userData);
			if (null != item && null == result) {
				result = item;
			}
		}
		return result;
	}

	/**
	 * Returns a popup item only when the level rose since the last save. Diamonds are granted
	 * using the old stored level, before currentUserLevel is updated, so the order of the lines
	 * that pay, record and raise the level matters.
	 */
	public static GroupAchievementsItem processNewAchievementsItem(String key, Double userData) {

		AchievementsItemData paData = new AchievementsItemData(key);
		List<Double> listTarget = getListTargetByKey(key);
		paData.loadData();
		int max = listTarget.size() - 1;
		int level_target = 1;

		for (int i = listTarget.size() - 1; i >= 0; i--) {
			if (userData >= listTarget.get(i)) {
				level_target = i + 1;
				break;
			}
		}
		if ((level_target > paData.currentUserLevel) && !paData.completedAll) {
			String value = String.format(Util.getTextLocale(key),
					Util.convertMoneyToShortString(listTarget.get(level_target - 1)));
			// Built from the record before it is updated, so it shows the old value and the old
			// next target.
			String userValueAndTarget = String.format("%s/%s", Util.convertMoneyToShortString(paData.currentUserValue),
					Util.convertMoneyToShortString(paData.nextTarget));
			double percentComplete = 1;

			// Passing the last target gives max + 1, so the record is marked complete to block
			// later popups, and the level is held at max so get(level_target) stays in range.
			if (level_target > max) {
				paData.completedAll = true;
				level_target = max;
			}
			// A level already paid, before the value dropped and climbed back, pays nothing again.
			int diamond = paData.checkLevelReceiveDiamonds(paData.currentUserLevel) ? 0 : getDiamondsByKey(key) * paData.currentUserLevel;
			// Example on the complete-game ladder with stored level 2 and 4 games played:
			// level_target is 3, the payout is 10 × 2 = 20 if level 2 is unpaid, then the level
			// becomes 3 with next target 10.
			paData.setLevelReceiveDiamonds(paData.currentUserLevel);
			paData.currentUserLevel = level_target;
			GameData.getInstance().userData.changeDiamonds(diamond);
			paData.nextTarget = listTarget.get(level_target);
			paData.listTarget = listTarget;
			paData.saveData();

			return new GroupAchievementsItem(key, max, paData.currentUserLevel, value,
					userValueAndTarget, percentComplete, diamond);
		}
		return null;
	}

	/**
	 * Builds one row per level, from the current level down to 1, so the zero target at index 0
	 * never gets a row. With 4 games played there are rows for levels 3, 2 and 1 with ratios 0.4,
	 * 1.33 and 4, and levels 2 and 1 pay 20 and 10 if they are unpaid.
	 */
	public static ArrayList<GroupAchievementsItem> createListAchievementsItem(String key) {
		Double userData = getUserValueByKey(key);
		List<Double> listTarget = getListTargetByKey(key);
		int reward = getDiamondsByKey(key);
		AchievementsItemData paData = checkProcessData(key, listTarget, userData);

		ArrayList<GroupAchievementsItem> listItem = new ArrayList<GroupAchievementsItem>();
		for (int i = paData.currentUserLevel; i > 0; i--) {
			String keyAchievements = key;
			// The locale text is formatted twice, first with the short money string and then again
			// with the full one.
			String value = String.format(String.format(Util.getTextLocale(key),
					Util.convertMoneyToShortString(listTarget.get(i))), Util.convertMoneyToString(listTarget.get(i)));
			String userValueAndTarget = String.format("%s/%s", Util.convertMoneyToShortString(paData.currentUserValue),
					Util.convertMoneyToShortString(paData.nextTarget));
			double percentComplete = userData / listTarget.get(i);
			if (percentComplete >= 1 && !paData.checkLevelReceiveDiamonds(i)) {
				paData.setLevelReceiveDiamonds(i);
				paData.saveData();
				GameData.getInstance().userData.changeDiamonds(reward * i);
				if (null != AchievementsScreen.getInstance())
					AchievementsScreen.getInstance().updateDiamonds();
			}
			GroupAchievementsItem item = new GroupAchievementsItem(key, paData.maxLevel, i, value, userValueAndTarget,
					percentComplete, reward * i);
			listItem.add(item);
		}
		return listItem;
	}

	/**
	 * Unknown keys give 0.0, and the integer counters are widened to double by adding 0.0.
	 */
	public static Double getUserValueByKey(String key) {
		Double userData = 0.0;
		switch (key) {
		case "achievementsKeyCompleteGame":
			userData = 0.0 + GameData.getInstance().userData.gamePlayed;
			break;
		case "achievementsKeyUserReachMoney":
			userData = GameData.getInstance().userData.wallet;
			break;
		case "achievementsKeyUserWinGame":
			userData = 0.0 + GameData.getInstance().userData.gameWon;
			break;
		case "achievementsKeyUserWinStreakGame":
			userData = 0.0 + GameData.getInstance().userData.winningStreak;
			break;
		case "achievementsKeyUserLoginStreak":
			userData = 0.0 + GameData.getInstance().dailyRewardData.loginStreak;
			break;
		default:
			break;
		}
		return userData;
	}

	/**
	 * Each known ladder has six targets starting at 0.0, so max is 5, and an unknown key returns
	 * an empty list.
	 */
	public static List<Double> getListTargetByKey(String key) {
		List<Double> values = new ArrayList<Double>();
		switch (key) {
		case "achievementsKeyCompleteGame":
			values = Arrays.asList(0.0, 1.0, 3.0, 10.0, 20.0, 30.0);
			break;
		case "achievementsKeyUserReachMoney":
			values = Arrays.asList(0.0, 1e6, 5e6, 1e7, 1e8, 1e9);
			break;
		case "achievementsKeyUserWinGame":
			values = Arrays.asList(0.0, 1.0, 5.0, 15.0, 30.0, 50.0);
			break;
		case "achievementsKeyUserWinStreakGame":
			values = Arrays.asList(0.0, 3.0, 5.0, 7.0, 9.0, 15.0);
			break;
		case "achievementsKeyUserLoginStreak":
			values = Arrays.asList(0.0, 3.0, 5.0, 7.0, 15.0, 30.0);
			break;
		default:
			break;
		}
		return values;
	}

	/**
	 * Callers multiply this by the level number, and an unknown key falls back to 5.
	 */
	public static Integer getDiamondsByKey(String key) {
		int diamond = 5;
		switch (key) {
		case "achievementsKeyCompleteGame":
			diamond = 10;
			break;
		case "achievementsKeyUserReachMoney":
			diamond = 15;
			break;
		case "achievementsKeyUserWinGame":
			diamond = 10;
			break;
		case "achievementsKeyUserWinStreakGame":
			diamond = 20;
			break;
		case "achievementsKeyUserLoginStreak":
			diamond = 10;
			break;
		default:
			break;
		}
		return diamond;
	}
}
