/*
 * Builds a demo leaderboard of 100 guest users and publishes it as
 * LeaderboardData.dataLeaderboard.
 */
package core.sdk.leaderboard.data;

import core.sdk.leaderboard.LeaderboardData;

import java.util.ArrayList;

public class DataLeaderboard {

    public ArrayList<UserLeaderboard> leaderboard = new ArrayList<>();
    public ArrayList<UserLeaderboard> leaderboardAroundMe = new ArrayList<>();
    public User user = new User();

    public static DataLeaderboard getSample() {
        DataLeaderboard data = new DataLeaderboard();
        // Entry i gets rank i + 1, so the list runs from rank 1 ("guest_1", score 1) to rank 100
        // (score 100).
        for (int i = 0; i < 100; i++) {
            int idx = i + 1;
            User u = new User() {
                {
                    rank = idx;
                    name = "guest_" + idx;
                    token = "token_" + idx;
                    score = rank;
                }
            };
            data.leaderboard.add(new UserLeaderboard(u));
        }
        // The current user is the same object as the first entry, so the flag set next also marks
        // that row; leaderboardAroundMe stays empty.
        data.user = data.leaderboard.get(0).user;
        data.user.isCurrentUser = true;

        LeaderboardData.dataLeaderboard = data;
        return data;
    }
}
