/*
 * Stand-in for the Google Mobile Ads SDK's ad request: the stand-in ads need nothing from it.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
