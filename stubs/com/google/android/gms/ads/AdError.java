// Stand-in for the Google Mobile Ads error given when a full-screen ad fails to show, not the
// real SDK; this stand-in never fails to show one.
package com.google.android.gms.ads;

/**
 * Carries no code, message or domain here, unlike the SDK's AdError.
 */
public class AdError {
}
