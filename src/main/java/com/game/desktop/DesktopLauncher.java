/*
 * Starts the game on desktop in a 1280 by 720 window titled Mau Binh, after putting desktop ads
 * and local analytics controllers on the shared platform proxy.
 */
package com.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.game.Maubinh;

import core.sdk.platform.PlatformProxy;
import core.sdk.platform.desktop.DesktopAdsController;
import core.sdk.platform.desktop.LocalAnalyticsController;

public class DesktopLauncher {
    public static void main(String[] args) {
        // The controllers are set before the application is built, because the Lwjgl3Application
        // constructor runs the game loop and returns only on exit.
        PlatformProxy.getInstance().adsController = new DesktopAdsController();
        PlatformProxy.getInstance().analyticsController = new LocalAnalyticsController();

        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Mau Binh");
        config.setWindowedMode(1280, 720);
        new Lwjgl3Application(new Maubinh(), config);
    }
}
