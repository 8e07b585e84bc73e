/*
 * Sets up a Spine skeleton and animation state for a scene2d actor from an atlas and skeleton data
 * that the caller supplies. The constructor only stores those two, and the renderers, skeleton and
 * state stay null until init runs. init queues a looping run, a one-shot jump two seconds in, and
 * then the looping run again, with 0.2 s crossfades between run and jump in both directions.
 */
package core.classes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;

public class ActorSpineAnimation extends Actor {

    SkeletonRenderer renderer;
    SkeletonRendererDebug debugRenderer;
    AnimationState state;
    SkeletonData skeletonData;
    Skeleton skeleton;
    TextureAtlas atlas;
    AnimationStateData stateData;


    public ActorSpineAnimation(TextureAtlas atlas, SkeletonData skeletonData) {
        this.atlas          = atlas;
        this.skeletonData   = skeletonData;
    }

    public void init() {
        this.renderer = new SkeletonRenderer();
        // Tells the renderer that the atlas textures use premultiplied alpha, which changes how it
        // sets blending.
        this.renderer.setPremultipliedAlpha(true);

        this.debugRenderer = new SkeletonRendererDebug();
        this.debugRenderer.setBoundingBoxes(false);
        this.debugRenderer.setRegionAttachments(false);

        SkeletonJson skeletonJson = new SkeletonJson(this.atlas);
        skeletonJson.setScale(getScaleX());

        this.skeleton = new Skeleton(this.skeletonData);
        // The skeleton copies the actor's position once, here, and nothing shown moves it later,
        // so the actor should be placed before init is called.
        this.skeleton.setPosition(getX(), getY());

        this.stateData = new AnimationStateData(this.skeletonData); // Defines mixing (crossfading) between animations.
        this.stateData.setMix("run", "jump", 0.2f);
        this.stateData.setMix("jump", "run", 0.2f);

        this.state = new AnimationState(this.stateData); // Holds the animation state for a skeleton (current animation time).
        this.state.setTimeScale(0.5f); // Slow all animations down to 50% speed.

        this.state.setAnimation(0, "run", true); // Set a looping animation on track 0.
        this.state.addAnimation(0, "jump", false, 2); // Jump after 2 seconds.
        this.state.addAnimation(0, "run", true, 0); // Run after the jump.
    }

	@Override
    public void draw(Batch batch, float parentAlpha)
    {
    }
}
