/* Stand-in for the ads SDK's request configuration (play-services-ads): a plain value with a builder. */
package com.google.android.gms.ads;

public class RequestConfiguration {
    public static class Builder {
        /**
         * Carries no settings, unlike the SDK's builder.
         */
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
