/*
 * Stand-in for the Google Mobile Ads SDK's error report: a message only. The stand-in ads fail
 * only where a test asks them to.
 */
package com.google.android.gms.ads;

public class AdError {
    String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
