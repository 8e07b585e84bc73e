package core.sdk.platform;

/**
 * Analytics events and remote config values.
 */
public interface IAnalyticsController {
    void trackCustomEvent(String event);

    /**
     * The caller passes defaultValue for the case where no configured value applies.
     */
    String getConfigStringValue(String key, String defaultValue);

    int getConfigIntValue(String key, int defaultValue);
}
