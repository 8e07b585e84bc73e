package core.sdk.leaderboard;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Tag names and the look of the leaderboard; LeaderboardScreen fills the font, skin and the table
 * position (the screen centre, which the full-screen name editors centre on) from the game's
 * assets when it opens.
 */
public class LeaderboardConfig {
    public static final String GAME_LEADERBOARD_OFFLINE = "offline";
    public static final String GAME_LEADERBOARD_COINS = "coins";
    /**
     * One shared vector; the screen copies into it with set and never replaces it.
     */
    public static Vector2 TABLE_POSITION = new Vector2();
    /**
     * Null until a LeaderboardScreen has been built.
     */
    public static BitmapFont FONT_TEXT;
    public static Skin skin;
}
