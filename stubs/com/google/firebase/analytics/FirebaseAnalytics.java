// Stand-in for Firebase Analytics, not the real SDK: it sends nothing anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Offers no logEvent or other analytics calls, unlike the SDK.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /** The one instance of this process, made on first use. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
            Log.i("FirebaseAnalytics", "Analytics started");
        }
        return instance;
    }
}
