package com.LanvaRo.Healthy.Food.activities;

import android.util.Log;

/** Listens for full-screen ad events. */
class PageSection4_28FullScreenCallback extends com.google.android.gms.ads.l {
  /**
   * c() sets owner.outer.interstitialAd to null; a() and b() only log and leave that field
   * unchanged, even after a failed show.
   */
  final page_section_4_28.AdHolder owner;

  PageSection4_28FullScreenCallback(page_section_4_28.AdHolder owner) {
    this.owner = owner;
  }

  @Override
  public void a() {
    Log.d("TAG", "The ad was dismissed.");
  }

  @Override
  public void b(com.google.android.gms.ads.a_2 adError) {
    Log.d("TAG", "The ad failed to show.");
  }

  @Override
  public void c() {
    // The ad is on screen now; drop the stored reference.
    owner.outer.interstitialAd = null;
    Log.d("TAG", "The ad was shown.");
  }
}
