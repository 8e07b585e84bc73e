package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.leaderboard.LeaderboardConfig;

/**
 * A message centred on the group's origin: loading, or the load failure in red. The label is made
 * on first show, so the name editors that extend this group carry none.
 */
public class GroupLeaderboardLoading extends Group {
    public Label label;

    public void showLoading() {
        showText(Util.getTextLocale("loading"), Color.WHITE);
    }

    public void showLoadingFail() {
        showText(Util.getTextLocale("loadingFail"), Color.SALMON);
    }

    public void hideLoading() {
        // Hides the whole group; the label is kept and reused by the next show.
        setVisible(false);
    }

    /**
     * The label is packed before it is centred, because Align.center places it by its size, which
     * changes with the text.
     */
    void showText(String text, Color color) {
        if (label == null) {
            label = GUI.createLabel(LeaderboardConfig.FONT_TEXT, text, 0.6f);
            addActor(label);
        }
        label.setText(text);
        label.setColor(color);
        label.pack();
        label.setPosition(0, 0, Align.center);
        setVisible(true);
    }
}
