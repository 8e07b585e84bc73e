/*
 * Plays a looping frame animation built from the atlas regions that share one name. Each draw
 * shows the frame for the elapsed time, using the actor's position, origin, size, scale and
 * rotation. Time advances inside draw, so the animation only moves on while the actor is drawn.
 * randomFlip separately mirrors a given region in place, at random.
 */
package core.classes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

public class ActorSpriteAnimation extends Actor {
    public TextureAtlas textureAtlas;
    public String spriteName;
    public float frameDuration;
    public Animation<TextureRegion> animation;
    public RunnableAction onAnimationFinished;
    float stateTime;
    public boolean isFinished;

    public ActorSpriteAnimation(TextureAtlas textureAtlas, String spriteName, float frameDuration) {
        this.textureAtlas = textureAtlas;
        this.spriteName = spriteName;
        this.frameDuration = frameDuration;
        this.stateTime = 0f;
        this.isFinished = false;
        this.onAnimationFinished = new RunnableAction() {
            @Override
            public void run() {}
        };

        // findRegions gathers the indexed regions with this name in index order; with LOOP play
        // mode, getKeyFrame wraps around instead of stopping on the last frame.
        this.animation = new Animation<TextureRegion>(this.frameDuration, this.textureAtlas.findRegions(spriteName), Animation.PlayMode.LOOP);
    }

    public void randomFlip(TextureRegion textureRegion) {
        // The draw is from 1 to 10, so cases 0 and 3 each come up 2 times in 10, and cases 1 and 2
        // each 3 times.
        switch(Util.getRandomNumberInRange(1, 10) % 4) {
            case 0:
                // flip toggles, so these three calls flip each axis twice and leave the region
                // unchanged; case 1 ends flipped horizontally and case 2 vertically. The region is
                // changed in place, so a flip shows everywhere that region is drawn and adds up
                // over repeated calls.
                textureRegion.flip(true, false);
                textureRegion.flip(true, true);
                textureRegion.flip(false, true);
                break;

            case 1:
                textureRegion.flip(true, true);
                textureRegion.flip(false, true);
                break;

            case 2:
                textureRegion.flip(false, true);
                break;

            case 3:
            default:
                return;
        }

        textureRegion.flip(false, false);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Uses the global frame delta, not the delta passed to act.
        this.stateTime += Gdx.graphics.getDeltaTime();

        TextureRegion textureRegion = this.animation.getKeyFrame(this.stateTime);

        batch.draw(textureRegion, this.getX(), this.getY(), this.getOriginX(), this.getOriginY(), this.getWidth(), this.getHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());
    }
}
