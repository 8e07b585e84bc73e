/*
 * Stand-in for the Google Mobile Ads SDK's error report: a message only. The stand-in ads never
 * fail, so none is made.
 */
package com.google.android.gms.ads;

public class AdError {
    String message;

    public String getMessage() {
        return message;
    }
}
