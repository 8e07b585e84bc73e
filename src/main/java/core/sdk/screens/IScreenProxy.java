/*
 * Lists the navigation requests a screen can make, with one no-argument method per destination;
 * implementers decide how each switch is carried out.
 */
package core.sdk.screens;

public interface IScreenProxy {
    void goLoadingMenu();
    void goHomeScreen();
    void goShopScreen();
    void goTutorialScreen();
    void goPlayWithFriendsScreen();
    void goSelectBoardScreen();
    void goSelectNumOfPlayerScreen();
    void goWaitingRoomScreen();
    void goPlaying();
    void goUserInfo();
    void goShop();
    void goLeaderboard();
    void goAchievements();
    void goDailyGiftScreen();
}
