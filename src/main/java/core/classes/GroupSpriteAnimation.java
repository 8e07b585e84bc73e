package core.classes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Group that passes size and origin on to its single sprite actor, and scales it.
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
     * The group's transform alone scales the sprite, around the origin set above; the sprite keeps
     * a scale of 1 so that it is not scaled twice.
     */
    @Override
    public void setScale(float x, float y) {
        super.setScale(x, y);
    }
}
