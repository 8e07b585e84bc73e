/*
 * Stand-in for the analytics and remote-config service: events are logged, and with no remote
 * config every value is the default the caller gives.
 */
package core.sdk.platform.desktop;

import com.badlogic.gdx.Gdx;

import core.sdk.platform.IAnalyticsController;

public class LocalAnalyticsController implements IAnalyticsController {

    @Override
    public void trackCustomEvent(String event) {
        Gdx.app.log("Analytics", event);
    }

    @Override
    public String getConfigStringValue(String key, String defaultValue) {
        return defaultValue;
    }

    @Override
    public int getConfigIntValue(String key, int defaultValue) {
        return defaultValue;
    }
}
