/*
 * Keys that LeaderboardResource.createImage takes to pick a leaderboard image.
 */
package core.sdk.leaderboard.ui;

public enum LeaderboardResourceName {
    background,
    logo,
    tagBackground,
    tagSelectedBackground,
    tableBackground,
    tableRow,
    tableUserRow,
    medalTop1,
    medalTop2,
    medalTop3,
    medalUser,
    star;
}
