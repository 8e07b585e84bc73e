/*
 * Shows a loading image for at least one second, then runs the supplied Runnable or, when none was
 * given, asks the IScreenProxy for the home screen. Elapsed time is checked on each update against
 * the construction time, and the texture loaded in init is released in dispose.
 */
package com.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.Config;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

import java.util.Calendar;

public class LoadingScreen extends BaseGdxScreen
{

    Image background;
    Texture texture;
    boolean isLeaving;
    public IScreenProxy game;
    public long loadedTime;
    public Runnable runnable;

    public LoadingScreen(IScreenProxy game)
    {
        runnable = null;
        this.game = game;
        // The one-second wait is timed from construction, not from the first update.
        loadedTime = Calendar.getInstance().getTimeInMillis();
        init();
    }

    public LoadingScreen(IScreenProxy game, Runnable runnable)
    {
        this(game);
        // this(game) first sets runnable to null and runs init, so the assignment has to come
        // after it.
        this.runnable = runnable;
    }

    public void init()
    {
        background = GUI.createImage(texture = new Texture(Gdx.files.internal("images/loading.jpg")), Config.WIDTH, Config.HEIGHT);
        Util.setActualSizeByHeight(background, Config.HEIGHT);
        background.setPosition(0.0F, 0.0F);
        stage.addActor(background);
    }

    public void update()
    {
        super.update();
        // After one second, one action is added, so the navigation runs once.
        if(!isLeaving && Calendar.getInstance().getTimeInMillis() - loadedTime >= 1000L) {
            isLeaving = true;
            // Navigation is queued as an action on the background, so it runs when the
            // background's actions are next processed and not directly inside this update.
            background.addAction(new RunnableAction() {

                public void run()
                {
                    if(LoadingScreen.this.runnable != null)
                    {
                        LoadingScreen.this.runnable.run();
                    } else
                    {
                        LoadingScreen.this.game.goHomeScreen();
                    }
                }

            });
        }
    }

    @Override
    public void dispose()
    {
        super.dispose();
        // This screen creates the texture itself in init, so it disposes of it here together with
        // the screen.
        texture.dispose();
    }
}
