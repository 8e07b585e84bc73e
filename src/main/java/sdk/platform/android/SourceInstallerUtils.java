package sdk.platform.android;

import android.content.Context;

/**
 * Where the app was installed from: ads are only set up for copies installed from Google Play.
 */
public class SourceInstallerUtils {
    static final String GOOGLE_PLAY_INSTALLER = "com.android.vending";

    /**
     * True for any other installer, and for none (installed over adb).
     */
    public static boolean isNotSourceInstallFromGooglePlay(Context context) {
        // Calling equals on the constant lets a null installer count as not Google Play.
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return !GOOGLE_PLAY_INSTALLER.equals(installer);
    }
}
