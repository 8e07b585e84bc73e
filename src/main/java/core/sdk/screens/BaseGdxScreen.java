/*
 * Runs a scene2d stage inside a fit viewport sized to Config.WIDTH by Config.HEIGHT. Each render
 * call runs update and then draw, which clears the color buffer, advances the stage's actors by
 * the frame delta and draws them. Resize refits the viewport to the new window size.
 */
package core.sdk.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.game.Config;

public class BaseGdxScreen extends ScreenAdapter {

    public Viewport viewport;
    public Stage stage;

    public BaseGdxScreen() {
        this.viewport = new FitViewport(Config.WIDTH, Config.HEIGHT);
        this.stage    = new Stage(this.viewport);

        // This is set in the constructor, so building any screen sends input to its stage and
        // replaces the previous input processor.
        Gdx.input.setInputProcessor(stage);
    }

    public void update() {

    }

    public void draw() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        this.stage.act(Gdx.graphics.getDeltaTime());
        this.stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recenters the camera on the virtual area.
        this.viewport.update(width, height, true);
    }

    @Override
    public void render(float delta) {
        this.update();
        this.draw();
    }

    @Override
    public void pause() {
    }

    @Override
    public void dispose() {
        // Also releases the stage's own sprite batch.
        this.stage.dispose();
    }
}
