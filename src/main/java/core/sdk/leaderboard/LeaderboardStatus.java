/*
 * Records in one lazily created instance whether the user name was edited; the flag can only be
 * set, never cleared.
 */
package core.sdk.leaderboard;

public class LeaderboardStatus {
    static LeaderboardStatus instance;
    public boolean isEditedUserName;

    public static LeaderboardStatus getInstance() {
        if (instance == null) instance = new LeaderboardStatus();
        return instance;
    }

    public void setIsEditedUserName() {
        isEditedUserName = true;
    }
}
