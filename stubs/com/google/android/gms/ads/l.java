// Stand-in for the Google Mobile Ads full-screen content callback, not the real SDK.
package com.google.android.gms.ads;

public abstract class l {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a_2 adError) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
