package core.sdk.casinomodels;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * The atlas of images/casinomodels/model2.json. It is loaded when ActorGirlModel first reads it,
 * since the game's Assets does not load it.
 */
public class AssetsGirlModel {
    /**
     * Loaded once, when the class is first used, so that first use needs a GL context.
     */
    public static TextureAtlas atlas = new TextureAtlas("images/casinomodels/model2.atlas");
}
