package sdk.platform.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.game.Maubinh;

import core.sdk.platform.PlatformProxy;
import core.sdk.platform.desktop.LocalAnalyticsController;

/**
 * The activity Android starts: it is also the ads controller, so the ads show on it.
 */
public class BaseAndroidLauncher extends AdsUtils {
    public static BaseAndroidLauncher instance;

    /** The activity that the ads show on; the launcher passes itself. */
    public static Activity getActivity(Context context) {
        // Throws ClassCastException for a context that is not an Activity.
        return (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controllers are set before initialize, so they are in place when the game starts.
        instance = this;
        PlatformProxy.getInstance().adsController = this;
        PlatformProxy.getInstance().analyticsController = new LocalAnalyticsController();
        init(this);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        initialize(new Maubinh(), config);
    }
}
