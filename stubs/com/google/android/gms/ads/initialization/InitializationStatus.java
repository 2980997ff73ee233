// Stand-in for the Google Mobile Ads initialization status, not the real SDK: it carries nothing.
package com.google.android.gms.ads.initialization;

/**
 * Has no adapter status map, unlike the SDK's.
 */
public final class InitializationStatus {
}
