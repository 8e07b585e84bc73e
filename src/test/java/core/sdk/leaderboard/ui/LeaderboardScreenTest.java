/*
 * Checks the offline leaderboard screen: its table marks the device user's row, picking the coins
 * tag shows a loading failure in place of the table, and the back button leads to the home screen.
 */
package core.sdk.leaderboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.GameTestBase;

import core.classes.Util;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardService;
import core.sdk.leaderboard.ui.groups.GroupLeaderboard;
import core.sdk.leaderboard.ui.groups.GroupLeaderboardTable;
import core.sdk.screens.IScreenProxy;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardScreenTest extends GameTestBase {

    /**
     * The offline table lists the sample with one row marked: the device user, with the name the
     * user info gave the service and the coins as score. The coins tag has no server, so it shows
     * the failure instead of the table; back goes home.
     */
    @Test
    public void offlineTableMarksTheUserCoinsTagFailsBackGoesHome() {
        loadGame();
        // This name must be set before the screen is built, because the marked row shows it.
        LeaderboardService.updateCurrentUserName("Tester");
        IScreenProxy proxy = mock(IScreenProxy.class);
        LeaderboardScreen screen = new LeaderboardScreen(proxy);
        GroupLeaderboard group = screen.groupLeaderboard;
        GroupLeaderboardTable table = group.groupLeaderboardTable;

        // The sample fills the table with 100 rows.
        assertEquals(100, table.rows.size());
        List<List<String>> marked = new ArrayList<>();
        for (Group row : table.rows) {
            // A row counts as marked when its first child, a background image, draws the same
            // region object as the atlas's "tableUserRow". Because the regions are compared by
            // identity, this only works while the resource keeps a single atlas.
            if (((TextureRegionDrawable) ((Image) row.getChild(0)).getDrawable()).getRegion()
                    == LeaderboardResource.getInstance().textureAtlas.findRegion("tableUserRow"))
                marked.add(texts(row));
        }
        // Exactly one row is marked: rank 1, the name set above, and the coins written with dot
        // thousands separators.
        assertEquals(List.of(List.of("1", "Tester", "1.000.000")), marked);
        assertTrue(!group.groupLeaderboardLoading.isVisible());

        tap(group.groupLeaderboardTags.tags.get(LeaderboardConfig.GAME_LEADERBOARD_COINS));
        assertTrue(group.groupLeaderboardLoading.isVisible());
        assertEquals(Util.getTextLocale("loadingFail"), group.groupLeaderboardLoading.label.getText().toString());
        // A failed tag removes the table from its parent, so getParent returns null.
        assertNull(table.getParent());

        tap(screen.btnBack);
        // The 0.3 seconds give the back transition time to end before goHomeScreen is called.
        act(screen.stage, 0.3f);
        verify(proxy).goHomeScreen();
    }

    /**
     * Collects a row's label texts in child order, skipping images and any other actors that are
     * not labels.
     */
    static List<String> texts(Group row) {
        List<String> texts = new ArrayList<>();
        for (Actor actor : row.getChildren())
            if (actor instanceof Label) texts.add(((Label) actor).getText().toString());
        return texts;
    }
}
