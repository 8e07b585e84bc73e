/*
 * Wraps one User, which the empty constructor leaves null.
 */
package core.sdk.leaderboard.data;

public class UserLeaderboard {
    public User user;

    public UserLeaderboard() {
    }

    public UserLeaderboard(User user) {
        this.user = user;
    }
}
