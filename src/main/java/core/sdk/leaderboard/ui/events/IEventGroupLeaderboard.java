package core.sdk.leaderboard.ui.events;

/**
 * The screen holding a GroupLeaderboard; the group calls nothing on it yet.
 */
public interface IEventGroupLeaderboard {
}
