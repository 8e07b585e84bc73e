package core.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A solid rectangle in the given colour. Being a touchable actor with a size, it receives the
 * touches that land on it, so the actors beneath it get none.
 */
public class ActorBackgroundOpacity extends Actor {
    /**
     * One white pixel shared by all instances, made on the first draw, when a GL context exists;
     * it is never disposed.
     */
    static Texture pixel;

    public ActorBackgroundOpacity(float width, float height, Color color) {
        this(0, 0, width, height, color);
    }

    public ActorBackgroundOpacity(float x, float y, float width, float height, Color color) {
        setBounds(x, y, width, height);
        setColor(color);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (pixel == null) {
            Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
            pixmap.setColor(Color.WHITE);
            pixmap.fill();
            pixel = new Texture(pixmap);
            pixmap.dispose();
        }
        Color color = getColor();
        // The pixel is white, so the batch colour alone gives the fill; parentAlpha fades it along
        // with its group.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(pixel, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(), 0, 0, 1, 1, false, false);
        // Resets the batch colour so actors drawn after this one are not tinted.
        batch.setColor(Color.WHITE);
    }
}
