/*
 * Stand-in for the Google Mobile Ads SDK's request settings: keeps the maximum content rating.
 */
package com.google.android.gms.ads;

public class RequestConfiguration {
    String maxAdContentRating;

    public Builder toBuilder() {
        return new Builder().setMaxAdContentRating(maxAdContentRating);
    }

    public static class Builder {
        final RequestConfiguration configuration = new RequestConfiguration();

        public Builder setMaxAdContentRating(String rating) {
            configuration.maxAdContentRating = rating;
            return this;
        }

        public RequestConfiguration build() {
            return configuration;
        }
    }
}
