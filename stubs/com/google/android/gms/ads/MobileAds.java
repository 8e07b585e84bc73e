/*
 * Stand-in for the Google Mobile Ads SDK, which this project can't have: initialization completes
 * at once and the request configuration is only kept.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    static RequestConfiguration requestConfiguration = new RequestConfiguration();

    /** No mediation adapters here, so the status map is empty. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once, unlike the asynchronous real SDK.
        listener.onInitializationComplete(Collections::<String, AdapterStatus>emptyMap);
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
