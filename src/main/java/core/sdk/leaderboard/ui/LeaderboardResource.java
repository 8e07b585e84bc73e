package core.sdk.leaderboard.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.Assets;

/**
 * The leaderboard's own atlas (one region per LeaderboardResourceName, plus the title and the
 * rank strip) and the game's common atlas for its buttons. Loaded on first use, once.
 */
public class LeaderboardResource {
    static LeaderboardResource instance;
    public TextureAtlas textureAtlas;
    public TextureAtlas commonAtlas;

    LeaderboardResource() {
        textureAtlas = new TextureAtlas("images/leaderboard.atlas");
        // Uses the game's atlas rather than loading another one, so Assets.common must already be
        // loaded.
        commonAtlas = Assets.common;
    }

    public static LeaderboardResource getInstance() {
        if (instance == null) instance = new LeaderboardResource();
        return instance;
    }

    public Image createImage(LeaderboardResourceName name) {
        // The constant's name is also the region's name, so renaming a constant loses its image.
        return new Image(textureAtlas.findRegion(name.name()));
    }
}
