/*
 * Holds one shared leaderboard data object in a static field, which stays null until assigned.
 */
package core.sdk.leaderboard;

import core.sdk.leaderboard.data.DataLeaderboard;

public class LeaderboardData {
    public static DataLeaderboard dataLeaderboard;
}
