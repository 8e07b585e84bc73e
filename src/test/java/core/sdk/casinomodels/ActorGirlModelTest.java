package core.sdk.casinomodels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.game.Config;
import com.game.GameTestBase;

import org.junit.Test;

public class ActorGirlModelTest extends GameTestBase {
    @Test
    public void modelIsDrawnOnScreenAndAnimates() {
        // A PolygonSpriteBatch, because the render call count below is read from that type.
        Stage stage = new Stage(new FitViewport(Config.WIDTH, Config.HEIGHT), new PolygonSpriteBatch());
        ActorGirlModel model = new ActorGirlModel();
        stage.addActor(model);
        // Gdx.gl is a mock here, and earlier calls are cleared so that the check below sees only
        // these two frames.
        clearInvocations(Gdx.gl);
        for (int i = 0; i < 2; i++) {
            stage.act(1 / 60f);
            stage.draw();
        }

        assertTrue(((PolygonSpriteBatch) stage.getBatch()).totalRenderCalls > 0);
        // What the stage drew before the model stays on screen.
        verify(Gdx.gl, never()).glClear(anyInt());
        // Two acts of 1/60 s must have advanced the first animation track.
        assertTrue(model.state.getCurrent(0).getTrackTime() > 0);
        assertTrue(model.skeleton.getRootBone().getRotation() > 0);
        // Actors drawn after the model use its camera's projection, which must show the model's place.
        Vector3 body = new Vector3(model.skeleton.getX(), model.skeleton.getY() + 100, 0)
                .prj(stage.getBatch().getProjectionMatrix());
        // prj gives normalized device coordinates, so values within ±1 on both axes mean a point
        // 100 above the skeleton's origin is in view.
        assertTrue(Math.abs(body.x) <= 1 && Math.abs(body.y) <= 1);

        // With the stage's camera moved, the actors after the model keep the stage's projection.
        stage.getCamera().translate(100, 0, 0);
        // Drawing again after the move must leave the batch with the stage camera's matrix, not
        // the model's.
        stage.draw();
        assertArrayEquals(stage.getCamera().combined.val, stage.getBatch().getProjectionMatrix().val, 0);
    }
}
