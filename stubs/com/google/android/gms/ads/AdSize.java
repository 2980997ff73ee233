// Stand-in for the Google Mobile Ads banner size, not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as the given width in dp, 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Height is fixed at 50 dp here, while the SDK derives an adaptive height from the device.
        return new AdSize(width, 50);
    }
}
