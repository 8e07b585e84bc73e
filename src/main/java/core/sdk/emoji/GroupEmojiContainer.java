/*
 * Shows a row of tappable emoji and, above it, a single pop-up copy of the last one tapped.
 * initGroups makes the show group unless a caller passed one, and always makes the row group; the
 * row is filled only when isShowListEmoji is true. A tap runs onEmojiSelected, then showEmoji,
 * then sends an analytics event named after the emoji. showEmoji can also be called directly,
 * which is how a container built without the list shows emoji in a show group it was given.
 */
package core.sdk.emoji;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Events;

import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupEmojiContainer extends Group {
    Group groupActorEmojiContainer;
    Group groupActorEmojiShow;
    /**
     * Base emoji size: the pop-up is 100 units square and the row icons are 90.
     */
    static float SIZE = 100;
    boolean isShowListEmoji = true;
    public Runnable onEmojiSelected;

    /**
     * Shows the list, with a show group of its own; onEmojiSelected does nothing until a caller
     * assigns it.
     */
    public GroupEmojiContainer() {
        this(null, true);
    }
    public GroupEmojiContainer(Group groupActorEmojiShow, boolean isShowListEmoji) {
        this.groupActorEmojiShow = groupActorEmojiShow;
        this.isShowListEmoji = isShowListEmoji;
        onEmojiSelected = new Runnable() {
            @Override
            public void run() {
            }
        };
        init();
    }

    void init() {
        initGroups();
        if (isShowListEmoji) {
            initListEmoji();
        }
    }

    void initListEmoji() {
        List<String> arrEmojiName = new ArrayList<String>(Arrays.asList(
                ActorEmoji.EmojiAngry,
                ActorEmoji.EmojiBossMask,
                ActorEmoji.EmojiBrain,
                ActorEmoji.EmojiCry,
                ActorEmoji.EmojiLikeit,
                ActorEmoji.EmojiShit
        ));
        List<Actor> arrEmoji = new ArrayList<Actor>();
        for (int i = 0; i < arrEmojiName.size(); i++) {
            String emojiName = arrEmojiName.get(i);
            ActorEmoji emoji = ActorEmoji.create(emojiName);
            // Icons are 72 units apart but 90 wide, so neighbours overlap by 18; the third one (i
            // = 2) starts at x = 50 + 144 = 194.
            emoji.setPosition(50 + (SIZE * 0.72f) * i, 0);
            emoji.setSize(SIZE * 0.9f, SIZE * 0.9f);
            Events.touchWithoutAnimation(emoji, new RunnableAction() {
                @Override
                public void run() {
                    // Runs before the pop-up is made, so the handler, or the default no-op, sees
                    // the tap first.
                    onEmojiSelected.run();
                    showEmoji(emojiName);
                    PlatformProxy.getInstance().analyticsController.trackCustomEvent("emoji_type_" + emojiName);
                }
            });
            arrEmoji.add(emoji);
            groupActorEmojiContainer.addActor(emoji);
        }
    }
    public void showEmoji(String emojiName) {
        // Keeps at most one pop-up: the current one loses its actions and is taken off before the
        // new one is added.
        if(groupActorEmojiShow.hasChildren()){
            groupActorEmojiShow.getChild(0).clearActions();
            groupActorEmojiShow.getChild(0).remove();
        }
        ActorEmoji showEmoji = ActorEmoji.create(emojiName);
        showEmoji.setSize(SIZE, SIZE);
        showEmoji.setOrigin(Align.center);
        // Starts at scale 0 and grows to full size in 0.2 s around its center.
        showEmoji.addAction(Actions.sequence(
                Actions.scaleTo(0, 0),
                Actions.scaleTo(1, 1, 0.2f, Interpolation.swingOut)
        ));
        // The 3-second timer runs on the show group, not on the emoji, so clearing the old
        // pop-up's actions leaves its timer pending; when it fires, it only shrinks and removes
        // the emoji it captured.
        groupActorEmojiShow.addAction(Actions.delay(3, Actions.run(new Runnable() {
            @Override
            public void run() {
                showEmoji.addAction(Actions.sequence(
                        Actions.scaleTo(1, 1),
                        Actions.scaleTo(0, 0, 0.2f, Interpolation.swingIn),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                showEmoji.remove();
                            }
                        })
                ));
            }
        })));
        groupActorEmojiShow.addActor(showEmoji);
    }

    void initGroups() {
        if (groupActorEmojiShow == null) {
            groupActorEmojiShow = new Group();
            // Placed 200 units above the row.
            groupActorEmojiShow.setPosition(0, 200, Align.center);
            addActor(groupActorEmojiShow);
        }

        groupActorEmojiContainer = new Group();
        groupActorEmojiContainer.setPosition(0, 0, Align.center);
        addActor(groupActorEmojiContainer);
    }

}
