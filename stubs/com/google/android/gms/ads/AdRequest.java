// Stand-in for the ad SDK's ad request, with no ad server behind it.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /**
         * The Builder offers only build(); the SDK Builder also adds keywords, test devices and
         * extras.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
