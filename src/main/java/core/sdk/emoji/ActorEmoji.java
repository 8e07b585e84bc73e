package core.sdk.emoji;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * An emoji picture by name; each name is also its region in images/emoji.atlas.
 */
public class ActorEmoji extends Image {
    public static final String EmojiAngry = "angry";
    public static final String EmojiBossMask = "bossMask";
    public static final String EmojiBrain = "brain";
    public static final String EmojiCry = "cry";
    public static final String EmojiLikeit = "likeit";
    public static final String EmojiShit = "shit";

    /**
     * The game's Assets does not load the emoji atlas, so it is loaded here on the first create.
     */
    static final TextureAtlas atlas = new TextureAtlas("images/emoji.atlas");

    /**
     * Not public: use create, which also names the actor.
     */
    ActorEmoji(TextureRegion region) {
        super(region);
    }

    /**
     * The actor is named after its emoji, so a caller can tell which one a group holds.
     */
    public static ActorEmoji create(String name) {
        // findRegion returns null for a name that is not in the atlas.
        ActorEmoji emoji = new ActorEmoji(atlas.findRegion(name));
        emoji.setName(name);
        return emoji;
    }
}
