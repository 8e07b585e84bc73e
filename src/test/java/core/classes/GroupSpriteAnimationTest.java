/*
 * Checks that a scale set on a GroupSpriteAnimation also reaches the sprite animation drawn inside
 * it.
 */
package core.classes;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;
import com.game.Assets;
import com.game.GameTestBase;

import org.junit.Test;

public class GroupSpriteAnimationTest extends GameTestBase {
    @Test
    public void scaledGroupDrawsTheSpriteAtTheScaledSize() {
        GroupSpriteAnimation group = new GroupSpriteAnimation(Assets.common, "dotBlue", 0.1f);
        group.setSize(50, 50);
        group.setScale(2, 2);
        // The corner (50, 50) lands on (100, 100) on the stage only if the group's 2x scale
        // applies to the sprite.
        Vector2 corner = group.spriteAnimation.localToStageCoordinates(new Vector2(50, 50));
        assertEquals(new Vector2(100, 100), corner);
    }
}
