/*
 * Test base that starts one headless libGDX application for the whole JVM. It waits until create
 * has put in a mocked GL and a spied Graphics fixed at 1280x720 and 60 fps. Before each test,
 * resetGame clears the saved preferences, resets static game state, installs the desktop ads and
 * analytics controllers, and reloads the assets. Tests that need saved data or texts call
 * loadGame. The static helpers tap, measure and step stages without real input or a render loop.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.classes.PlayingData;
import com.game.data.GameData;

import core.DataStorage;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;
import core.sdk.platform.desktop.DesktopAdsController;
import core.sdk.platform.desktop.LocalAnalyticsController;

import org.junit.Before;
import org.junit.BeforeClass;

import java.nio.IntBuffer;
import java.util.concurrent.CountDownLatch;

/**
 * Runs the game's classes on libGDX's headless backend with a mocked GL and a 1280x720 screen.
 * Each test starts with no saved data, the assets loaded and the desktop stand-ins set.
 */
public abstract class GameTestBase {
    static HeadlessApplication application;

    @BeforeClass
    public static void startGdx() throws InterruptedException {
        // The static field outlives each test class, so only the first class in the JVM starts the
        // application; later classes reuse it and its mocks.
        if (application != null) return;
        // HeadlessApplication calls create on its own thread; the latch makes startGdx return only
        // after the mocks are in place.
        final CountDownLatch created = new CountDownLatch(1);
        // The tests' saved data is kept apart from the desktop game's.
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = ".prefs/maubinh-tests/";
        application = new HeadlessApplication(new ApplicationAdapter() {
            @Override
            public void create() {
                GL20 gl = mock(GL20.class);
                // Nonzero handles make shader and program creation look successful.
                when(gl.glCreateShader(anyInt())).thenReturn(1);
                when(gl.glCreateProgram()).thenReturn(1);
                doAnswer(invocation -> {
                    int name = invocation.getArgument(1);
                    ((IntBuffer) invocation.getArgument(2)).put(0, name == GL20.GL_COMPILE_STATUS ? 1 : 0);
                    return null;
                }).when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
                doAnswer(invocation -> {
                    int name = invocation.getArgument(1);
                    ((IntBuffer) invocation.getArgument(2)).put(0, name == GL20.GL_LINK_STATUS ? 1 : 0);
                    return null;
                }).when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
                Gdx.gl = gl;
                Gdx.gl20 = gl;
                // A spy keeps the headless Graphics behaviour for every method not stubbed below.
                Graphics graphics = spy(Gdx.graphics);
                when(graphics.getWidth()).thenReturn(1280);
                when(graphics.getHeight()).thenReturn(720);
                // A fixed delta makes time-based code move 1/60 s per frame.
                when(graphics.getDeltaTime()).thenReturn(1 / 60f);
                Gdx.graphics = graphics;
                created.countDown();
            }
        }, config);
        created.await();
    }

    @Before
    public void resetGame() {
        Gdx.app.getPreferences(DataStorage.PREFERENCES_NAME).clear();
        // The flush writes the cleared preferences to storage as well.
        Gdx.app.getPreferences(DataStorage.PREFERENCES_NAME).flush();
        PlatformProxy.getInstance().adsController = new DesktopAdsController();
        PlatformProxy.getInstance().analyticsController = new LocalAnalyticsController();
        // These statics are reset so loadGame and Util.init start from scratch in every test.
        GameData.instance = null;
        Util.initted = false;
        PlayingData.isPause = false;
        // Sizes are derived from the mocked 1280x720 screen.
        Config.updateSizeBaseOnScreen();
        Assets.load();
    }

    /**
     * Loads the saved data and the language, as Maubinh.create() does.
     */
    public static void loadGame() {
        GameData.load();
        Util.init();
    }

    /**
     * A tap at the actor's centre: touch down then up, as the stage would deliver them.
     */
    public static void tap(Actor actor) {
        // The actor's centre in stage coordinates becomes the event position.
        Vector2 center = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(actor.getStage());
            event.setStageX(center.x);
            event.setStageY(center.y);
            event.setPointer(0);
            event.setButton(0);
            // The events go straight to this actor and its ancestors, with no stage hit-test, so
            // an actor covering it does not block the tap.
            actor.fire(event);
        }
    }

    public static Vector2 centre(Actor actor) {
        return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
    }

    /**
     * The badge sits on the upper-right corner of a GUI button (its image, then its label) and
     * leaves the middle of the button's caption free.
     */
    public static void assertBadgeOnUpperRight(Group button, Actor badge) {
        Actor image = button.getChildren().get(0), label = button.getChildren().get(1);
        Vector2 corner = image.localToStageCoordinates(new Vector2(image.getWidth(), image.getHeight()));
        // For a 200x80 image whose upper-right corner is at (300, 180), the badge centre must be
        // within 20 of x 270 and within 16 of y 168.
        assertEquals(corner.x - image.getWidth() * 0.15f, centre(badge).x, image.getWidth() * 0.1f);
        assertEquals(corner.y - image.getHeight() * 0.15f, centre(badge).y, image.getHeight() * 0.2f);
        Vector2 caption = badge.stageToLocalCoordinates(centre(label));
        // A null hit at the caption's centre means the badge does not cover the middle of the
        // caption.
        assertNull(badge.hit(caption.x, caption.y, false));
    }

    /**
     * Acts the stage for the given seconds in 1/60 s steps.
     */
    public static void act(Stage stage, float seconds) {
        // About seconds * 60 fixed steps, e.g. 30 for 0.5 s; rounding in the float sum of t can
        // add one.
        for (float t = 0; t < seconds; t += 1 / 60f) stage.act(1 / 60f);
    }
}
