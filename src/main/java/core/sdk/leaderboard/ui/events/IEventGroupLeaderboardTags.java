/*
 * Callback for when the user picks a leaderboard tag.
 */
package core.sdk.leaderboard.ui.events;

public interface IEventGroupLeaderboardTags {
    void fireGroupLeaderboardTagsTagChange(String tagName);
}
