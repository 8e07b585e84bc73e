/*
 * Builds one tag button per entry of TAG_NAMES in a centred row. Each button holds a selected
 * overlay, and selectedBackgrounds maps each tag name to its overlay. select shows only the
 * overlay of the chosen name. A tap calls select and then tells the listener which tag was chosen.
 * The constructor selects the offline tag without notifying the listener.
 */
package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Events;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.ui.LeaderboardResource;
import core.sdk.leaderboard.ui.LeaderboardResourceName;
import core.sdk.leaderboard.ui.events.IEventGroupLeaderboardTags;

import java.util.LinkedHashMap;

/**
 * One tag per tag name in a row above the table, the offline one selected first (the table
 * starts on it). The tag name is also the caption's i18n key.
 */
public class GroupLeaderboardTags extends Group {
    static final String[] TAG_NAMES = {LeaderboardConfig.GAME_LEADERBOARD_OFFLINE, LeaderboardConfig.GAME_LEADERBOARD_COINS};
    static final float TAG_WIDTH = 220, TAG_HEIGHT = 60, TAG_Y = 220;

    public IEventGroupLeaderboardTags events;
    public LinkedHashMap<String, Group> tags = new LinkedHashMap<>();
    /**
     * Keyed by tag name in TAG_NAMES order; select walks these keys.
     */
    LinkedHashMap<String, Image> selectedBackgrounds = new LinkedHashMap<>();

    public GroupLeaderboardTags(IEventGroupLeaderboardTags events) {
        this.events = events;
        for (int i = 0; i < TAG_NAMES.length; i++) {
            final String tagName = TAG_NAMES[i];
            Group tag = GUI.createButton(LeaderboardResource.getInstance().textureAtlas.findRegion(LeaderboardResourceName.tagBackground.name()),
                    Util.getTextLocale(tagName), TAG_WIDTH, TAG_HEIGHT, LeaderboardConfig.FONT_TEXT, 0.45f);
            Image selected = LeaderboardResource.getInstance().createImage(LeaderboardResourceName.tagSelectedBackground);
            selected.setSize(TAG_WIDTH, TAG_HEIGHT);
            selected.setPosition(0, 0, Align.center);
            // Between the plain background and the caption.
            tag.addActorAt(1, selected);
            // Centres sit 240 apart (width plus a 20 gap), symmetric about x 0; with two tags, (0
            // - 0.5) * 240 = -120 and (1 - 0.5) * 240 = 120.
            tag.setPosition((i - (TAG_NAMES.length - 1) / 2f) * (TAG_WIDTH + 20), TAG_Y, Align.center);
            Events.touchWithoutAnimation(tag, new Runnable() {
                @Override
                public void run() {
                    // The overlay updates before the listener runs, so the row already shows the
                    // new choice if the listener reacts at once.
                    select(tagName);
                    GroupLeaderboardTags.this.events.fireGroupLeaderboardTagsTagChange(tagName);
                }
            });
            tags.put(tagName, tag);
            selectedBackgrounds.put(tagName, selected);
            addActor(tag);
        }
        // Only the overlay changes here; events gets no call for this first selection.
        select(LeaderboardConfig.GAME_LEADERBOARD_OFFLINE);
    }

    /**
     * A name that is not in the map hides every overlay.
     */
    void select(String tagName) {
        for (String name : selectedBackgrounds.keySet())
            selectedBackgrounds.get(name).setVisible(name.equals(tagName));
    }
}
