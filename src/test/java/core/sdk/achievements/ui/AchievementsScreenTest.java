package core.sdk.achievements.ui;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.game.GameTestBase;
import com.game.data.GameData;
import com.game.data.UserData;

import core.sdk.screens.IScreenProxy;

import org.junit.Test;

public class AchievementsScreenTest extends GameTestBase {

    /**
     * Three games reach the first two levels of "play games" (10 + 20 diamonds) and the start
     * wallet the first money level (15): the first opening pays them and shows them, the second
     * pays nothing.
     */
    @Test
    public void reachedLevelsPayOnceAndBackGoesHome() {
        loadGame();
        UserData userData = GameData.getInstance().userData;
        userData.gamePlayed = 3;
        double before = userData.diamonds;
        IScreenProxy proxy = mock(IScreenProxy.class);

        // Building the screen is enough to pay for the reached levels.
        new AchievementsScreen(proxy);
        // 45 = 10 + 20 for three games plus 15 for the first money level.
        assertEquals(before + 45, userData.diamonds, 0);
        AchievementsScreen screen = new AchievementsScreen(proxy);
        assertEquals(before + 45, userData.diamonds, 0);
        // The label shows the diamonds without decimals.
        assertEquals(String.valueOf((int) (before + 45)), screen.labelDiamonds.getText().toString());

        tap(screen.btnBack);
        // The home call is checked only after 0.3 s of stage time following the tap.
        act(screen.stage, 0.3f);
        verify(proxy).goHomeScreen();
    }
}
