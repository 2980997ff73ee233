// Stand-in for the Google Mobile Ads load error, not the real SDK.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final String message;

    /**
     * Takes only a message, unlike the SDK's coded errors.
     */
    public LoadAdError(String message) {
        this.message = message;
    }

    /** Why the ad did not load. */
    public String getMessage() {
        return message;
    }
}
