package core.sdk.platform;

/**
 * What the platform launcher hands the game: ads, analytics and the ad pacing.
 */
public class PlatformProxy {
    static PlatformProxy instance;

    public IAdsController adsController;
    public IAnalyticsController analyticsController;
    public AdsRemoteConfigData adsRemoteConfigData = new AdsRemoteConfigData();

    /**
     * Created lazily and not synchronized. Both controllers stay null until a launcher or a test
     * sets them.
     */
    public static PlatformProxy getInstance() {
        if (instance == null) instance = new PlatformProxy();
        return instance;
    }
}
