/*
 * Checks that GroupNumberCounter's label counts from a start value to an end value as its stage
 * acts, and counts back down when started again in the other direction.
 */
package core.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.GameTestBase;

import org.junit.Test;

public class GroupNumberCounterTest extends GameTestBase {
    @Test
    public void labelCountsUpToTheEndValueAndBackDown() {
        Stage stage = new Stage();
        GroupNumberCounter counter = new GroupNumberCounter(0, "$", null);
        stage.addActor(counter);

        counter.start(0, 1000, 1000);
        assertEquals("$0", counter.label.getText().toString());
        act(stage, 0.5f);
        // The counter's "$" prefix is cut off so that the number between the two ends can be
        // parsed.
        long halfway = Long.parseLong(counter.label.getText().toString().substring(1));
        assertTrue(halfway > 0 && halfway < 1000);
        // Together 0.5 + 0.6 = 1.1 seconds pass, which is more than the 1000 given to start, so
        // the label must rest exactly on the end value.
        act(stage, 0.6f);
        assertEquals("$1000", counter.label.getText().toString());

        counter.start(1000, 0, 1000);
        act(stage, 1.1f);
        assertEquals("$0", counter.label.getText().toString());
    }
}
