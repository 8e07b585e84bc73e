package core.sdk.leaderboard;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

import core.classes.Util;
import core.sdk.leaderboard.data.DataLeaderboard;
import core.sdk.leaderboard.data.User;

/**
 * There is no leaderboard server: the device user, its name and its score (the coins) are kept
 * on the device, and the only table that loads is the offline sample. The name and coins live in
 * UserData, which GameData hands to this service at every start.
 */
public class LeaderboardService {
    /**
     * Made on first use and kept for the life of the process.
     */
    static User currentUser;

    /**
     * Always succeeds, since nothing is remote.
     */
    public static void getUserOfDevice(RunnableAction onSuccess, RunnableAction onFail) {
        // Creates the device user, if needed, before reporting success.
        getCurrentUser();
        // onSuccess must not be null here, unlike in getLeaderboardUser; onFail is never called.
        onSuccess.run();
    }

    static User getCurrentUser() {
        if (currentUser == null) {
            currentUser = new User();
            // The device ID serves as the user's token.
            currentUser.token = Util.getDeviceID();
        }
        return currentUser;
    }

    public static void updateCurrentUserName(String name) {
        getCurrentUser().name = name;
    }

    public static void updateCurrentUserScore(double score) {
        getCurrentUser().score = score;
    }

    /**
     * The offline tag loads the sample table, whose current user (rank 1) becomes the device user
     * with its kept name and score; the sample's ranks are left as they are. Any other tag would
     * need the missing server, so it fails.
     */
    public static void getLeaderboardUser(RunnableAction onSuccess, RunnableAction onFail, String tagName) {
        if (!LeaderboardConfig.GAME_LEADERBOARD_OFFLINE.equals(tagName)) {
            // Both callbacks may be null.
            if (onFail != null) onFail.run();
            return;
        }
        User user = DataLeaderboard.getSample().user, deviceUser = getCurrentUser();
        // The name is still null if updateCurrentUserName has not run yet.
        user.name = deviceUser.name;
        user.token = deviceUser.token;
        user.score = deviceUser.score;
        if (onSuccess != null) onSuccess.run();
    }
}
