package com.game.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;

/**
 * One playing card: value 1..13 (2 up to A), level 1..4 (the suit). parent is the real set that
 * holds it (see CardSet.addCard); position is where it rests on its layer.
 * The data part must work without any asset loaded, so the rule classes can be used on their own:
 * the face and back regions are looked up only when the card is first drawn.
 */
public class Card extends Group {
    public int value;
    public int level;
    public int state = Config.CARD_INIT;
    public Vector2 position = new Vector2();
    public CardSet parent;
    public boolean isFaceUp = false;

    /**
     * These regions are loaded on the first draw. setValueAndLevel clears face, so a card given
     * new data draws its new face; the back region never changes.
     */
    TextureRegion face, back;

    public Card(int value) {
        this.value = value;
        // A new card waits face down on the drawing pile in the middle of the table.
        setSize(Config.CARD_SIZE.x, Config.CARD_SIZE.y);
        setOrigin(Align.center);
        setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
    }

    public Card(int value, int level) {
        // With this constructor alone, level stays 0 until setValueAndLevel is called.
        this(value);
        this.level = level;
    }

    public void setValueAndLevel(int value, int level) {
        this.value = value;
        this.level = level;
        face = null;
    }

    /**
     * Flies from the pile to the seat; the player waits for CARD_DISTRIBUTE_COMPLETE on all 13.
     */
    public void animationDistribute(float x, float y, float scale) {
        state = Config.CARD_DISTRIBUTE;
        position.set(x, y);
        // Brought to the front so that each dealt card draws over the ones dealt before it.
        toFront();
        moveTo(x, y, scale, 0.3f, Config.CARD_DISTRIBUTE_COMPLETE);
    }

    /**
     * Puts the card at full size on a slot of the adjustment layer; its state stays as it is.
     */
    public void animationDropCard(Vector2 position) {
        // The state captured here is written back once the move ends.
        moveTo(position.x, position.y, Config.CARD_SCALE_NORMAL, 0.15f, state);
    }

    /**
     * Moves the card's centre to (x, y) and scales it, then sets the given state. A move still
     * under way is dropped, so the newest place wins.
     */
    public void moveTo(float x, float y, float scale, float duration, final int stateAfter) {
        // This also drops the earlier move's final step, so that move's stateAfter is never
        // applied.
        clearActions();
        addAction(Actions.sequence(
                Actions.parallel(
                        Actions.moveToAligned(x, y, Align.center, duration, Interpolation.sine),
                        Actions.scaleTo(scale, scale, duration, Interpolation.sine)),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        state = stateAfter;
                    }
                })));
    }

    public void showFace() {
        isFaceUp = true;
    }

    public void dark() {
        setColor(Color.GRAY);
    }

    public void light() {
        setColor(Color.WHITE);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The region name is value_level, the same text that toString gives.
        if (face == null) face = Assets.card.findRegion(value + "_" + level);
        if (back == null) back = Assets.backCard.findRegion("backCard");
        Color color = getColor();
        // The alpha is multiplied by parentAlpha so that fades on the parent also apply to the
        // card.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(isFaceUp ? face : back, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                getScaleX(), getScaleY(), getRotation());
        // The batch colour is reset so that a card darkened with dark() does not tint what is
        // drawn after it.
        batch.setColor(Color.WHITE);
    }

    @Override
    public String toString() {
        return value + "_" + level;
    }
}
