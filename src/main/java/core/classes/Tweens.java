package core.classes;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Tweens {
    /**
     * A short press: shrinks to 90% and springs back, 0.15 s in all.
     */
    public static Action touchEffect() {
        // A new action on each call, since one action can run on only one actor; it ends at scale
        // 1 whatever the scale was before.
        return Actions.sequence(
                Actions.scaleTo(0.9f, 0.9f, 0.07f, Interpolation.sine),
                Actions.scaleTo(1f, 1f, 0.08f, Interpolation.sine));
    }
}
