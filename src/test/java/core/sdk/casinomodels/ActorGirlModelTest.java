package core.sdk.casinomodels;

import static org.junit.Assert.assertTrue;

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
        Stage stage = new Stage(new FitViewport(Config.WIDTH, Config.HEIGHT), new PolygonSpriteBatch());
        ActorGirlModel model = new ActorGirlModel();
        stage.addActor(model);
        for (int i = 0; i < 2; i++) {
            stage.act(1 / 60f);
            stage.draw();
        }

        assertTrue(((PolygonSpriteBatch) stage.getBatch()).totalRenderCalls > 0);
        assertTrue(model.state.getCurrent(0).getTrackTime() > 0);
        assertTrue(model.skeleton.getRootBone().getRotation() > 0);
        // Actors drawn after the model use its camera's projection, which must show the model's place.
        Vector3 body = new Vector3(model.skeleton.getX(), model.skeleton.getY() + 100, 0)
                .prj(stage.getBatch().getProjectionMatrix());
        assertTrue(Math.abs(body.x) <= 1 && Math.abs(body.y) <= 1);
    }
}
