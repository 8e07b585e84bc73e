/*
 * One leaderboard row holding its rank, name, token, score and whether it is the current user.
 */
package core.sdk.leaderboard.data;

public class User {
    public int rank;
    public String name;
    public String token;
    public double score;
    public boolean isCurrentUser;
}
