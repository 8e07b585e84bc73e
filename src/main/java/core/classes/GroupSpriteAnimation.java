package core.classes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Group that passes size, origin and scale on to its single sprite actor.
 */
public class GroupSpriteAnimation extends Group {
    public ActorSpriteAnimation spriteAnimation;

    public GroupSpriteAnimation(TextureAtlas textureAtlas, String spriteName, float frameDuration) {
        this.spriteAnimation = new ActorSpriteAnimation(textureAtlas, spriteName, frameDuration);
        this.addActor(this.spriteAnimation);
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
        this.spriteAnimation.setSize(width, height);
    }

    /**
     * Only the align overload is passed on; origins set with x and y reach the group alone.
     */
    @Override
    public void setOrigin(int align) {
        super.setOrigin(align);
        this.spriteAnimation.setOrigin(align);
    }

    /**
     * Scale is applied to both the group and the child, so the drawn sprite is scaled twice.
     */
    @Override
    public void setScale(float x, float y) {
        super.setScale(x, y);
        this.spriteAnimation.setScale(x, y);
    }
}
