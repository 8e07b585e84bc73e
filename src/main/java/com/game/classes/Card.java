package com.game.classes;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.Config;

/**
 * One playing card: value 1..13 (2 up to A), level 1..4 (the suit). parent is the real set that
 * holds it (see CardSet.addCard); position is where it rests on its layer.
 * The data part must work without any asset loaded, so the rule classes can be used on their own.
 */
public class Card extends Group {
    public int value;
    public int level;
    public int state = Config.CARD_INIT;
    public Vector2 position = new Vector2();
    public CardSet parent;

    public Card(int value) {
        this.value = value;
    }

    public Card(int value, int level) {
        this.value = value;
        this.level = level;
    }

    public void setValueAndLevel(int value, int level) {
        this.value = value;
        this.level = level;
    }

    public void animationDistribute(float x, float y, float scale) {
        // TODO (round issue)
    }

    public void animationDropCard(Vector2 position) {
        // TODO (round issue)
    }

    public void dark() {
        // TODO (round issue)
    }

    public void light() {
        // TODO (round issue)
    }

    @Override
    public String toString() {
        return value + "_" + level;
    }
}
