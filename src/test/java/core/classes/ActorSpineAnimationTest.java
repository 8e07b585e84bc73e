/*
 * Loads a skeleton from AssetsGirlModel.atlas and a model JSON, then checks that
 * ActorSpineAnimation.init queues run, then jump, then run again on track 0.
 */
package core.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.game.GameTestBase;

import core.sdk.casinomodels.AssetsGirlModel;

import org.junit.Test;

public class ActorSpineAnimationTest extends GameTestBase {
    @Test
    public void initQueuesRunThenJumpThenRunAgain() {
        SkeletonData data = new SkeletonJson(AssetsGirlModel.atlas)
                .readSkeletonData(Gdx.files.internal("images/casinomodels/model2.json"));
        ActorSpineAnimation actor = new ActorSpineAnimation(AssetsGirlModel.atlas, data);
        actor.init();

        // Track 0's current entry is the first run; getNext walks the queued entries.
        TrackEntry run = actor.state.getCurrent(0);
        assertEquals("run", run.getAnimation().getName());
        assertEquals("jump", run.getNext().getAnimation().getName());
        assertEquals("run", run.getNext().getNext().getAnimation().getName());
        // Both runs loop; the jump's loop flag is not checked.
        assertTrue(run.getLoop() && run.getNext().getNext().getLoop());
    }
}
