/*
 * Drives the home screen through real taps on its controls and checks the saved data and labels
 * that follow. It covers the daily gift, the timed online reward, settings and language, the store
 * links, the gift for a low wallet and the user-info edits. Each test starts from restart(), which
 * rebuilds GameData from storage and builds a new HomeScreen over a mocked proxy, so calls such as
 * goPlaying are checked on the mock. Static state that a test replaces, such as the music asset or
 * Gdx.net, is put back in finally blocks.
 */
package com.game.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.Assets;
import com.game.Events;
import com.game.GameTestBase;
import com.game.Maubinh;
import com.game.classes.PlayingData;
import com.game.classes.commongroups.GroupLanguageSelector;
import com.game.classes.commongroups.GroupSettings;
import com.game.classes.homegroups.GroupGetOnlineReward;
import com.game.data.DailyRewardData;
import com.game.data.GameData;
import com.game.data.LanguageData;
import com.game.data.OnlineRewardData;
import com.game.data.SettingsData;
import com.game.data.UserItemsData;

import core.DataStorage;
import core.classes.Util;
import core.sdk.leaderboard.LeaderboardService;
import core.sdk.screens.IScreenProxy;

import org.junit.Before;
import org.junit.Test;
import org.mockito.MockedStatic;

import java.sql.Date;

/**
 * Each feature of the home screen, started by tapping its control on the real screen.
 */
public class HomeScreenTest extends GameTestBase {
    IScreenProxy proxy;
    HomeScreen screen;

    @Before
    public void openHome() {
        proxy = mock(IScreenProxy.class);
        screen = restart();
    }

    /**
     * Reads the saved data again and builds a new home screen, as a new start does.
     */
    HomeScreen restart() {
        // Clearing the singleton and Util.initted makes loadGame read everything from storage
        // again, as a fresh start would, so a screen built after it sees only saved state.
        GameData.instance = null;
        Util.initted = false;
        loadGame();
        return new HomeScreen(proxy);
    }

    void tapAndAct(Actor actor) {
        tap(actor);
        act(screen.stage, 0.3f);
    }

    static String text(Label label) {
        return label.getText().toString();
    }

    static Object region(Image image) {
        // Assumes the image draws a TextureRegionDrawable; any other drawable fails the cast.
        return ((TextureRegionDrawable) image.getDrawable()).getRegion();
    }

    @Test
    public void dailyGiftPaysOncePerDayAndTheStreakGoesOn() {
        // Unclaimed today, so the dialog opens by itself.
        assertTrue(screen.groupDailyReward.isVisible());
        // Lets the dialog's opening actions run before its controls are tapped.
        act(screen.stage, 0.3f);
        tap(screen.groupDailyReward.btnClaim);
        act(screen.stage, 0.3f);
        tap(screen.groupDailyReward.groupClaimingReward.btnClaim);
        // Three seconds let the money label finish updating: 1.000.000 at start plus 50.000 for
        // day 1 reads 1.050.000 with dot separators.
        act(screen.stage, 3);
        assertEquals("1.050.000", text(screen.groupTop.labelMoney));

        screen = restart();
        // Already claimed today, so the restarted screen does not build the dialog; the bottom
        // control builds it in a read-only form.
        assertNull(screen.groupDailyReward);
        tapAndAct(screen.groupBottom.btnDailyGift);
        assertTrue(screen.groupDailyReward.btnClose.isVisible());
        assertFalse(screen.groupDailyReward.btnClaim.isVisible());
        assertTrue(screen.groupDailyReward.listDays.get(0).labelClaimed.isVisible());
        assertEquals(1.05e6, GameData.getInstance().userData.wallet, 0);

        // The next day offers day 2: diamonds, doubled by the video.
        DailyRewardData daily = GameData.getInstance().dailyRewardData;
        // Moves the last claim back one day in the same yyyy-mm-dd form, so the next start sees
        // the next day.
        daily.lastDateGetReward = new Date(System.currentTimeMillis() - 86400000L).toString();
        daily.saveToFile();
        screen = restart();
        act(screen.stage, 0.3f);
        tap(screen.groupDailyReward.btnClaim);
        act(screen.stage, 0.3f);
        tap(screen.groupDailyReward.groupClaimingReward.btnViewVideo);
        act(screen.stage, 3);
        assertEquals("10", text(screen.groupTop.labelDiamond));
        // Index 1 is day 2.
        assertTrue(DataStorage.loadData(DailyRewardData.class).claimedReward[1]);
    }

    @Test
    public void onlineRewardCountsDownPaysWhenReadyAndEndsAtTheCap() throws InterruptedException {
        OnlineRewardData online = GameData.getInstance().onlineRewardData;
        // Starting now leaves the full countdown, so only the timer shows and there is no claim
        // control.
        online.lastTimeToGetReward = System.currentTimeMillis();
        tapAndAct(screen.groupBottom.btnOnlineReward);
        GroupGetOnlineReward group = screen.groupGetOnlineReward;
        assertNull(group.btnClaim);
        // The label shows four or five minutes left, with or without a leading plus.
        assertTrue(text(group.labelTimeRemaining).matches("\\+?0[45]:\\d\\d"));

        // Once the time is up, the running countdown (ticking on the app thread) turns into the
        // claim controls and stops.
        online.lastTimeToGetReward -= GameData.getInstance().remoteConfigData.ONLINE_REWARD_COUNTDOWN;
        // Polls up to 300 times 10 ms, about 3 s, until the video control exists and has its
        // listener, since the countdown swaps in the controls on the app thread rather than this
        // one.
        for (int i = 0; i < 300 && (group.btnViewVideo == null || group.btnViewVideo.getListeners().size == 0); i++) {
            Thread.sleep(10);
        }
        tap(group.btnClaim);
        // 1.000.000 plus a first reward of 20.000.
        assertEquals("1.020.000", text(screen.groupTop.labelMoney));
        assertEquals(1, DataStorage.loadData(OnlineRewardData.class).getRewardCounter);

        // The second reward grows with the counter; the video doubles it.
        online.lastTimeToGetReward = 0;
        tapAndAct(screen.groupBottom.btnOnlineReward);
        tap(screen.groupGetOnlineReward.btnViewVideo);
        // 1.02M plus 80K, that is a second reward of 40K doubled by the video.
        assertEquals(1.1e6, GameData.getInstance().userData.wallet, 0);

        // At the cap the dialog shows the endOfRewards message and no claim control, even with the
        // time up.
        online.getRewardCounter = GameData.getInstance().remoteConfigData.ONLINE_REWARD_MAX_COUNTER;
        online.lastTimeToGetReward = 0;
        tapAndAct(screen.groupBottom.btnOnlineReward);
        group = screen.groupGetOnlineReward;
        assertNull(group.btnClaim);
        assertEquals(Util.getTextLocale("endOfRewards"), text(group.labelMessage));

        // A countdown closed before its end stops there: the closed dialog is not rebuilt.
        online.getRewardCounter = 0;
        // 300 ms short of the full countdown, so it would end well within the 2 s wait below.
        online.lastTimeToGetReward = System.currentTimeMillis() - GameData.getInstance().remoteConfigData.ONLINE_REWARD_COUNTDOWN + 300;
        tapAndAct(screen.groupBottom.btnOnlineReward);
        group = screen.groupGetOnlineReward;
        tap(group.btnClose);
        Thread.sleep(2000);
        // The old dialog reference is kept to show it got no claim control after closing.
        assertNull(group.btnClaim);
    }

    @Test
    public void settingsSwitchMusicAndSoundAndChangeTheLanguage() {
        Music music = Assets.backgroundSound;
        // The shared music asset is swapped for a mock so pause() can be verified, and restored in
        // finally so later tests get the real one.
        Assets.backgroundSound = mock(Music.class);
        try {
            tapAndAct(screen.groupTop.btnSettings);
            tap(screen.groupSettings.switchMusic);
            verify(Assets.backgroundSound).pause();
            tap(screen.groupSettings.switchSound);
        } finally {
            Assets.backgroundSound = music;
        }
        SettingsData saved = DataStorage.loadData(SettingsData.class);
        assertFalse(saved.isBackgroundSoundOn);
        assertFalse(saved.isSoundOn);
        Sound sound = mock(Sound.class);
        Events.playSound(sound);
        // With sound saved off, playSound never reaches play.
        verify(sound, never()).play(anyFloat());

        // The language selector's close rebuilds the home screen in the chosen language.
        Maubinh game = new Maubinh();
        // Built over a real game so the screen rebuilt after the language change can be read back
        // with getScreen.
        screen = new HomeScreen(game);
        tap(screen.groupSettings.btnLanguage);
        GroupLanguageSelector selector = screen.groupSettings.groupLanguageSelector;
        assertSame(screen.stage, selector.getStage());
        // Child 1 of the selector picks Vietnamese, as the saved code vi shows.
        tap(selector.groupSelector.getChild(1));
        tap(selector.btnClose);
        assertEquals("vi", DataStorage.loadData(LanguageData.class).selectedLanguageCode);
        HomeScreen home = (HomeScreen) game.getScreen();
        assertEquals("Chơi", text((Label) home.groupCenter.btnPlay.getChild(1)));

        // In a round: a home control runs the runnable, and hiding un-pauses the round.
        Runnable backHome = mock(Runnable.class);
        GroupSettings inRound = new GroupSettings(backHome);
        screen.stage.addActor(inRound);
        // The home-screen settings has no home control; only the one made with a runnable does.
        assertNull(screen.groupSettings.btnHome);
        tap(inRound.btnHome);
        verify(backHome).run();
        PlayingData.isPause = true;
        inRound.hide();
        assertFalse(PlayingData.isPause);
    }

    @Test
    public void moreGamesOpenTheirStorePages() {
        Net net = Gdx.net;
        // Gdx.net is static, so the mock that records openURI is swapped out again in finally.
        Gdx.net = mock(Net.class);
        try {
            tapAndAct(screen.groupBottom.btnMoreGame);
            assertTrue(screen.groupMoreGame.isVisible());
            for (Actor actor : screen.groupMoreGame.container.getChildren()) {
                // Taps each image that has a listener; the two verifies below expect one store
                // page per game.
                if (actor instanceof Image && actor.getListeners().size > 0) tap(actor);
            }
            verify(Gdx.net).openURI("https://play.google.com/store/apps/details?id=com.example.moregame.one");
            verify(Gdx.net).openURI("https://play.google.com/store/apps/details?id=com.example.moregame.two");
        } finally {
            Gdx.net = net;
        }
    }

    @Test
    public void lowWalletGetsAGiftInsteadOfARound() {
        // A 1.000 wallet is too low for a round, so the play control opens the not-enough-money
        // dialog instead.
        GameData.getInstance().userData.updateWallet(1000);
        tapAndAct(screen.groupCenter.btnPlay);
        verify(proxy, never()).goPlaying();
        assertTrue(screen.groupNotEnoughMoney.isVisible());
        tap(screen.groupNotEnoughMoney.btnClaim);
        act(screen.stage, 3);
        // 1.000 plus a 50.000 gift.
        assertEquals("51.000", text(screen.groupTop.labelMoney));

        GameData.getInstance().userData.updateWallet(0);
        tapAndAct(screen.groupCenter.btnPlay);
        tap(screen.groupNotEnoughMoney.btnViewVideo);
        // From 0 the video gift gives 100.000, enough for the next play tap to start a round.
        assertEquals(1e5, GameData.getInstance().userData.wallet, 0);
        tapAndAct(screen.groupCenter.btnPlay);
        verify(proxy).goPlaying();
    }

    @Test
    public void userInfoEditsTheAvatarAndTheName() {
        tapAndAct(screen.groupTop.groupAvatar);
        assertTrue(screen.groupUserInfo.isVisible());
        tap(screen.groupUserInfo.btnEdit);
        verify(proxy).goUserInfo();

        UserInfoScreen info = new UserInfoScreen(proxy);
        // Board item 2 holds avatar 3, as the saved avatarEquipped shows.
        tap(info.groupAvatarSelect.arrBoardItems.get(2).getChild(0));
        assertEquals("3", DataStorage.loadData(UserItemsData.class).avatarEquipped);
        assertSame(Assets.avatar.findRegion("3"), region(info.imgAvatar));

        tap(info.btnEditName);
        Group field = info.groupEditUserNameField;
        assertTrue(field.isVisible());
        TextField textField = null;
        Group btnConfirm = null;
        // A TextField is not a Group, so the other Group child, the last one found, is taken as
        // the confirm control.
        for (Actor actor : field.getChildren()) {
            if (actor instanceof TextField) textField = (TextField) actor;
            else if (actor instanceof Group) btnConfirm = (Group) actor;
        }
        String oldName = GameData.getInstance().userData.name;
        // The static leaderboard service is mocked only inside this block, so the rename is
        // checked without reaching it.
        try (MockedStatic<LeaderboardService> leaderboard = mockStatic(LeaderboardService.class)) {
            // An empty name is refused: the field stays open and nothing is saved.
            tap(btnConfirm);
            act(info.stage, 0.3f);
            assertTrue(field.isVisible());
            assertEquals(oldName, GameData.getInstance().userData.name);

            textField.setText("Ann");
            tap(btnConfirm);
            act(info.stage, 0.3f);
            leaderboard.verify(() -> LeaderboardService.updateCurrentUserName("Ann"));
        }
        assertFalse(field.isVisible());
        assertEquals("Ann", text(info.labelName));

        tap(info.btnBack);
        verify(proxy).goHomeScreen();
        // After a restart the top bar shows the saved name and avatar.
        screen = restart();
        assertEquals("Ann", text(screen.groupTop.labelName));
        assertSame(Assets.avatar.findRegion("3"), region(screen.groupTop.imgAvatar));
    }
}
