/*
 * Checks two Util helpers: the number animations that count a label toward a value, and the
 * conversion of an actor's position into stage coordinates.
 */
package core.classes;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.Assets;
import com.game.GameTestBase;

import org.junit.Test;

public class UtilTest extends GameTestBase {
    /**
     * From a value to itself: the label is set to that value at once and the counting stops.
     */
    @Test
    public void numberAnimationsToTheStartValueEnd() throws InterruptedException {
        Label money = new Label("1.000", new Label.LabelStyle(Assets.font, Color.WHITE));
        Label count = new Label("3", new Label.LabelStyle(Assets.font, Color.WHITE));
        // The double version writes thousands with a dot, as "2.000" for 2000.0.
        Util.increaseNumberAnimation(money, 2000.0, 2000.0, 0.1f);
        Util.increaseNumberAnimation(count, 5, 5, 0.1f, 0);
        // The timers tick on the app thread.
        for (int i = 0; i < 300 && !(money.textEquals("2.000") && count.textEquals("5")); i++) Thread.sleep(10);
        assertEquals("2.000", money.getText().toString());
        assertEquals("5", count.getText().toString());
    }

    @Test
    public void stagePositionAddsEachParentsPosition() {
        Group parent = new Group();
        parent.setBounds(100, 50, 200, 80);
        Actor child = new Actor();
        child.setBounds(10, 20, 30, 40);
        parent.addActor(child);
        // The expected point is the child's centre: 100 + 10 + 30/2 = 125 and 50 + 20 + 40/2 = 90.
        assertEquals(new Vector2(125, 90), Util.getActorPositionOnStage(child));
    }
}
