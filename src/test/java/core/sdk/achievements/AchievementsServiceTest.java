package core.sdk.achievements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.game.GameTestBase;
import com.game.data.GameData;
import com.game.data.UserData;

import org.junit.Test;

public class AchievementsServiceTest extends GameTestBase {

    /**
     * An item comes back only when a stored level rises, and the old level's diamonds are paid
     * with it, once.
     */
    @Test
    public void newItemOnlyWhenALevelRises() {
        loadGame();
        UserData userData = GameData.getInstance().userData;
        // The start wallet already reaches the first money level: this call stores it.
        AchievementsService.processNewChAchievementsItem();
        // With nothing changed since the last call, no item comes back.
        assertNull(AchievementsService.processNewChAchievementsItem());

        double before = userData.diamonds;
        userData.gamePlayed = 1;
        assertNotNull(AchievementsService.processNewChAchievementsItem());
        // One game reaches the first "play games" level, which is worth 10 diamonds.
        assertEquals(before + 10, userData.diamonds, 0);
        assertNull(AchievementsService.processNewChAchievementsItem());
        assertEquals(before + 10, userData.diamonds, 0);

        // A streak of 3 pays its level once: not again after a loss, opening the list, and 3 more wins.
        String streak = "achievementsKeyUserWinStreakGame";
        userData.winningStreak = 3;
        assertNotNull(AchievementsService.processNewChAchievementsItem());
        // 30 = 10 for the first game plus 20 for the streak of 3.
        assertEquals(before + 30, userData.diamonds, 0);
        userData.winningStreak = 0;
        // Opening the list while the streak is 0 must not clear the level that was already paid.
        AchievementsService.createListAchievementsItem(streak);
        userData.winningStreak = 3;
        // An item still comes back, but the diamonds stay the same.
        assertNotNull(AchievementsService.processNewChAchievementsItem());
        assertEquals(before + 30, userData.diamonds, 0);
    }
}
