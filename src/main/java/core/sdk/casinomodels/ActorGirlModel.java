/*
 * Plays one looping Spine animation as a scene2d actor. The constructor runs create, which loads
 * the skeleton from a JSON file using the atlas already held in AssetsGirlModel, places it and
 * starts the animation. draw then advances, poses and renders the skeleton on each frame with a
 * camera of its own, so the actor's own position and size don't move it.
 */
package core.sdk.casinomodels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonMeshRenderer;
import com.game.Config;

public class ActorGirlModel extends Actor {
    TextureAtlas atlas;
    OrthographicCamera camera;
    SkeletonMeshRenderer renderer;
    Skeleton skeleton;
    AnimationState state;
    final Matrix4 batchProjection = new Matrix4();

    public ActorGirlModel(){
        create();
    }

    public void create() {
        camera = new OrthographicCamera();
        // y points up, and the view spans the game's Config width and height, so skeleton
        // coordinates are in those units.
        camera.setToOrtho(false, Config.WIDTH, Config.HEIGHT);
        renderer = new SkeletonMeshRenderer();
        atlas =AssetsGirlModel.atlas;
        SkeletonJson json = new SkeletonJson(atlas);
        // The scale is applied to the data as it loads, so 1.1 makes the model 10% larger than in
        // the file.
        json.setScale(1.1f);
        SkeletonData data = json.readSkeletonData(Gdx.files.internal("images/casinomodels/model2.json"));
        skeleton = new Skeleton(data);

        // Centered horizontally, with its root 400 units below the vertical center.
        skeleton.setPosition(Config.WIDTH/ 2f,Config.HEIGHT/ 2f-400);

        AnimationStateData stateData = new AnimationStateData(data);
        state = new AnimationState(stateData);
        // 1.2 plays the animation 20% faster than authored.
        state.setTimeScale(1.2f);
        // Loops on track 0; the name must match an animation in the JSON exactly, or Spine throws.
        state.setAnimation(0, "animtion0", true);

    }



    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Time advances only when draw runs, so while the actor isn't drawn the animation pauses.
        state.update(Gdx.graphics.getDeltaTime());
        camera.update();
        // The skeleton is drawn with this camera's projection; the batch's own is put back after,
        // so later actors in the same batch keep theirs.
        batchProjection.set(batch.getProjectionMatrix());
        batch.setProjectionMatrix(camera.combined);
        state.apply(skeleton);
        skeleton.updateWorldTransform();
        // The cast means the stage's batch must be a PolygonSpriteBatch.
        renderer.draw((PolygonSpriteBatch) batch, skeleton);
        batch.setProjectionMatrix(batchProjection);
    }
}
