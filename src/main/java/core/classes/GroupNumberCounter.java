/*
 * Shows a counting number in a label, with an optional prefix and suffix. An ActorNumberCounter
 * child does the counting when the group is acted on, and its update callback is replaced so that
 * each step rewrites the label from the counter's value. start resets the counter, refreshes the
 * label at once and runs onUpdateNumber a single time.
 */
package core.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

public class GroupNumberCounter extends Group {
    ActorNumberCounter actorNumberCounter;
    public Label label;
    public String prefix;
    public String suffix;
    public RunnableAction onUpdateNumber;

    public GroupNumberCounter(long value) {
        this(value, null, null);
    }

    public GroupNumberCounter(long value, String prefix, String suffix) {
        this.actorNumberCounter = new ActorNumberCounter();
        // The counter steps only because it is a child: the group's act is what reaches its act.
        this.addActor(this.actorNumberCounter);

        // A null prefix or suffix becomes an empty string, so the concatenation never prints
        // "null".
        this.prefix = prefix == null ? "" : prefix;
        this.suffix = suffix == null ? "" : suffix;

        this.label = GUI.createLabel(Assets.font, "");
        this.label.setPosition(1, 0, Align.center);
        // The initial value is only displayed; the counter itself holds 0 until start is called.
        this.label.setText(this.prefix + value + this.suffix);
        this.addActor(this.label);

        this.onUpdateNumber = new RunnableAction() {
            @Override
            public void run() {
            }
        };

        this.actorNumberCounter.onCompleteCounter = new RunnableAction() {
            @Override
            public void run() {
            }
        };

        this.actorNumberCounter.onUpdateCounter = (new RunnableAction() {
            @Override
            public void run() {
                updateUI();
            }
        });
    }

    @Override
    public void setColor(Color color) {
        // Colors only the label; the group's own color is not set.
        this.label.setColor(color);
    }

    public void setAlignment(int align) {
        this.label.setAlignment(align);
    }

    public void setFontScale(float scale) {
        this.label.setFontScale(scale);
    }

    public void start(long start, long end, long duration) {
        this.actorNumberCounter.start(start, end, duration);
        this.updateUI();
        // Runs once per start, not on each counter step.
        this.onUpdateNumber.run();
    }

    public void updateUI() {
        this.label.setText(this.prefix + this.actorNumberCounter.counter + this.suffix);
    }
}
