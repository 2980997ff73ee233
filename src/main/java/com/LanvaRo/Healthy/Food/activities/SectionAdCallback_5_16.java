/*
 * Logs the full-screen events of one interstitial under the tag "TAG", and when the ad appears it
 * clears the interstitial stored on the page reached through the load callback it was created
 * with.
 */
package com.LanvaRo.Healthy.Food.activities;

import android.util.Log;

/** Listens for full-screen ad events. */
class SectionAdCallback_5_16 extends com.google.android.gms.ads.FullScreenContentCallback {
  /**
   * onAdShowedFullScreenContent() sets owner.outer.interstitialAd to null; the other two only log
   * and leave that field unchanged, even after a failed show.
   */
  final page_section_5_16.AdHolder owner;

  /**
   * owner must not be null, because the show event dereferences it to reach the page's field.
   */
  SectionAdCallback_5_16(page_section_5_16.AdHolder owner) {
    this.owner = owner;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    Log.d("TAG", "The ad was dismissed.");
  }

  @Override
  public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
    Log.d("TAG", "The ad failed to show.");
  }

  @Override
  public void onAdShowedFullScreenContent() {
    // The ad is on screen now; drop the stored reference.
    owner.outer.interstitialAd = null;
    Log.d("TAG", "The ad was shown.");
  }
}
