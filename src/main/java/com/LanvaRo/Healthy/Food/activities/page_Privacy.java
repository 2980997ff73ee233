package com.LanvaRo.Healthy.Food.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.LanvaRo.Healthy.Food.R;
import com.LanvaRo.Healthy.Food.activities.base.AbstractDrawerActivity;
import com.LanvaRo.Healthy.Food.activities.base.ActivityHelper;

/**
 * Shows the bundled privacy policy in a WebView, with a banner and an interstitial that are
 * requested only after the ads initialization callback runs.
 */
public class page_Privacy extends AbstractDrawerActivity {
  private WebView webView;
  private FrameLayout bannerContainer;
  private com.google.android.gms.ads.i adView;
  com.google.android.gms.ads.e0.a_2 interstitialAd;

  private com.google.android.gms.ads.g buildAdSize() {
    // Converts screen width from pixels to dp, e.g. 1080 px at density 2.75 gives 392.7, which the
    // int cast below truncates to 392.
    float screenWidthDp =
        getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density;
    return com.google.android.gms.ads.g.a(this, (int) screenWidthDp);
  }

  //=======================================Interstitial
  private void requestInterstitial() {
    com.google.android.gms.ads.f adRequest = new com.google.android.gms.ads.f.a_2().d();
    loadInterstitial(adRequest);
  }

  private void loadInterstitial(com.google.android.gms.ads.f adRequest) {
    com.google.android.gms.ads.e0.a_2.a(
        this,
        getResources().getString(R.string.interstitial_id),
        adRequest,
        new com.google.android.gms.ads.e0.b_2() {
          @Override
          public void a(com.google.android.gms.ads.n loadAdError) {
            Log.e("TAG", loadAdError.c());
            interstitialAd = null;
          }

          @Override
          public void b(com.google.android.gms.ads.e0.a_2 interstitialAd) {
            page_Privacy.this.interstitialAd = interstitialAd;
            Log.e("TAG", "onAdLoaded");

            if (page_Privacy.this.interstitialAd != null) {
              page_Privacy.this.interstitialAd.c(page_Privacy.this);
            } else {
              Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
            page_Privacy.this.interstitialAd.b(
                new PrivacyAdCallback(this));
          }
        });
  }

  //========================================Banner
  private void loadBanner() {
    // Create an ad request.
    com.google.android.gms.ads.f adRequest = new com.google.android.gms.ads.f.a_2().d();
    adView.b(adRequest);
  }

  @Override
  public int getLayoutResId() {
    // The layout must contain R.id.webview and R.id.id_FrameLayout, because onCreate uses both
    // lookups without a null check.
    return R.layout.privacy;
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    //==========================================WEB VIEW=====================
    webView = findViewById(R.id.webview);

    webView.setWebViewClient(new PageWebViewClient());
    webView.getSettings().setJavaScriptEnabled(true);
    webView.loadUrl("file:///android_asset/com.LanvaRo.Healthy.Food-privacy_policy.html");

    // Enable Local Storage
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    //========================================= Banner
    bannerContainer = findViewById(R.id.id_FrameLayout);
    // The container starts hidden; only the listener's O() makes it visible, and G() hides it
    // again.
    bannerContainer.setVisibility(View.GONE);

    adView = new com.google.android.gms.ads.i(this);
    adView.setAdUnitId(getString(R.string.admob_banner_id));
    adView.setAdSize(buildAdSize());

    // adView is added while the container is hidden, so a loaded banner needs only a visibility
    // change, not a re-add.
    bannerContainer.addView(adView);

    adView.setAdListener(new com.google.android.gms.ads.c_2() {
      @Override
      public void G(com.google.android.gms.ads.n error) {
        Log.d("Banner", "Loading banner is failed");
        bannerContainer.setVisibility(View.GONE);
      }

      @Override
      public void O() {
        Log.d("Banner", "Banner is loaded");
        bannerContainer.setVisibility(View.VISIBLE);
      }
    });

    //===== Interstitial

    // Initialize the Google Mobile Ads SDK
    com.google.android.gms.ads.p.a(this, new com.google.android.gms.ads.d0.c_2() {
      @Override
      public void a(com.google.android.gms.ads.d0.b_2 initializationStatus) {
        // Both ad requests start only from this callback, so nothing is requested before it runs
        // and the banner stays hidden until then.
        requestInterstitial();
        loadBanner();
      }
    });

    ActivityHelper.setup(this, null);

  }

}
