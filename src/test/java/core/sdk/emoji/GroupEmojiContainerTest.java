/*
 * Checks that tapping an emoji in GroupEmojiContainer fires its selection callback, puts that
 * emoji in the show group and removes it a little after three seconds.
 */
package core.sdk.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.GameTestBase;

import org.junit.Test;

public class GroupEmojiContainerTest extends GameTestBase {
    @Test
    public void tappedEmojiIsShownThenGoesAfterThreeSeconds() {
        loadGame();
        Stage stage = new Stage();
        Group showGroup = new Group();
        stage.addActor(showGroup);
        // The emoji is shown in the group passed here, not inside the container.
        GroupEmojiContainer container = new GroupEmojiContainer(showGroup, true);
        container.setPosition(640, 100);
        stage.addActor(container);
        boolean[] selected = {false};
        // A one-element array lets the lambda set a flag that the test reads afterwards.
        container.onEmojiSelected = () -> selected[0] = true;

        assertEquals(6, container.groupActorEmojiContainer.getChildren().size);
        // The fourth of the six emojis is the crying one.
        tap(container.groupActorEmojiContainer.getChild(3));

        assertTrue(selected[0]);
        assertEquals(1, showGroup.getChildren().size);
        assertEquals(ActorEmoji.EmojiCry, showGroup.getChild(0).getName());
        // After 3.1 seconds the emoji is still shown, and after 3.3 seconds it is gone, so its
        // removal ends between the two.
        act(stage, 3.1f);
        assertTrue(showGroup.hasChildren());
        act(stage, 0.2f);
        assertFalse(showGroup.hasChildren());

        // Built with no arguments: it shows the emoji in a slot of its own.
        GroupEmojiContainer own = new GroupEmojiContainer();
        stage.addActor(own);
        tap(own.groupActorEmojiContainer.getChild(0));
        assertEquals(ActorEmoji.EmojiAngry, own.groupActorEmojiShow.getChild(0).getName());
    }
}
