// Stand-in for the mobile-ads SDK's AdRequest (the SDK is served by no registry here).
// No ad server is rebuilt: a request carries nothing and is never filled.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
