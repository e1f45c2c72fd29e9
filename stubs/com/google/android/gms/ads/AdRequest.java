// Stand-in for Google's ads SDK: a request that no ad server reads.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * Ignores deviceId, which the real builder records.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
