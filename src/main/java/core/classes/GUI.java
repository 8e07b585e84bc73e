package core.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/**
 * Factories for the images, labels and buttons the screens are built from. Each comes centred on
 * its parent's origin with its own origin at its centre, so it can be scaled or turned in place;
 * labels are sized to their text, so setPosition with an Align works right after creation.
 */
public class GUI {

    public static Image createImage(TextureRegion region) {
        return center(new Image(region));
    }

    public static Image createImage(TextureRegion region, float width, float height) {
        Image image = new Image(region);
        image.setSize(width, height);
        return center(image);
    }

    public static Image createImage(TextureRegion region, float scale) {
        // A 200x100 region at scale 0.5 gives a 100x50 image.
        return createImage(region, region.getRegionWidth() * scale, region.getRegionHeight() * scale);
    }

    public static Image createImage(Texture texture) {
        return createImage(new TextureRegion(texture));
    }

    public static Image createImage(Texture texture, float width, float height) {
        return createImage(new TextureRegion(texture), width, height);
    }

    /**
     * Align.center uses the current size, so the actor must have its final size before this is
     * called.
     */
    static <T extends Actor> T center(T actor) {
        actor.setOrigin(Align.center);
        actor.setPosition(0, 0, Align.center);
        return actor;
    }

    public static Label createLabel(BitmapFont font, String text) {
        return createLabel(font, text, Color.WHITE, 1f);
    }

    public static Label createLabel(BitmapFont font, String text, float scale) {
        return createLabel(font, text, Color.WHITE, scale);
    }

    public static Label createLabel(BitmapFont font, String text, Color color) {
        return createLabel(font, text, color, 1f);
    }

    public static Label createLabel(BitmapFont font, String text, Color color, float scale) {
        // A new style per label, so changing one label's colour leaves the others alone.
        Label label = new Label(text, new Label.LabelStyle(font, color));
        label.setFontScale(scale);
        label.setAlignment(Align.center);
        // Sizes the label to its scaled text, which the centring needs.
        label.pack();
        return center(label);
    }

    /**
     * A label wrapped in a group centred on the group's origin, so the group can be scaled or
     * moved as one piece.
     */
    public static Group createGroupLabel(BitmapFont font, String text, float scale) {
        Group group = new Group();
        // The group has no size of its own; the label's centre sits on the group's origin.
        group.addActor(createLabel(font, text, scale));
        return group;
    }

    public static Group createButton(TextureRegion region, String text, float width, float height, BitmapFont font, float fontScale) {
        return createButton(region, text, width, height, font, fontScale, 0, 0);
    }

    /**
     * A button is a group holding the region stretched to the given size and a label moved by
     * (offsetX, offsetY), both centred on the group's origin. The group has no size of its own, so
     * setPosition(x, y, Align.center) puts its centre at (x, y), a child at (+dx, +dy) lands toward
     * its upper-right, and touch effects scale it in place; its image takes the touches.
     */
    public static Group createButton(TextureRegion region, String text, float width, float height, BitmapFont font, float fontScale, float offsetX, float offsetY) {
        Group button = new Group();
        // Added first, so the label draws over it.
        button.addActor(createImage(region, width, height));

        Label label = createLabel(font, text, fontScale);
        // Moved after centring, so an offset of (0, 0) leaves the text in the middle of the image.
        label.moveBy(offsetX, offsetY);
        // Lets touches fall through to the image under the text.
        label.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        button.addActor(label);
        return button;
    }
}
