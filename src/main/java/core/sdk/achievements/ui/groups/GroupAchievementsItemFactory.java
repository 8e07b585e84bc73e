/*
 * Builds the achievement item groups for one key by handing the key to AchievementsService.
 */
package core.sdk.achievements.ui.groups;

import core.sdk.achievements.AchievementsService;

import java.util.ArrayList;

public class GroupAchievementsItemFactory {
    public static ArrayList<GroupAchievementsItem> create(String key) {
        return AchievementsService.createListAchievementsItem(key);
    }
}
