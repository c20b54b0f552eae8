/*
 * Stand-in for Google's ad request (com.google.android.gms.ads.AdRequest): the builder the app calls,
 * holding nothing, since the AdView stand-in loads no ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
