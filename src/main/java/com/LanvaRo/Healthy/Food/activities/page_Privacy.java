/*
 * Shows a privacy-policy HTML page bundled in the app's assets inside a WebView, with an adaptive
 * banner under it and an interstitial ad. onCreate sets up the WebView, adds a hidden banner view
 * to its container, and then starts the Mobile Ads SDK. Only when the SDK reports that it is ready
 * does the page request the interstitial and load the banner. The interstitialAd field is shared
 * with the load callback, and the callback's outer field passes this page on to PrivacyAdCallback.
 */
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

public class page_Privacy extends AbstractDrawerActivity {
  private WebView webView;
  private FrameLayout bannerContainer;
  private com.google.android.gms.ads.AdView adView;
  com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

  /** The interstitial load callback; hands this page to the full-screen callback. */
  abstract class AdHolder extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    /**
     * Lets code that holds only the load callback reach this page's fields, such as
     * interstitialAd.
     */
    final page_Privacy outer = page_Privacy.this;
  }

  private com.google.android.gms.ads.AdSize buildAdSize() {
    // Converts pixels to dp. For example, 1080 px at density 3.0 gives 360 dp, and any fraction is
    // dropped by the int cast below.
    float screenWidthDp =
        getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density;
    return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) screenWidthDp);
  }

  //=======================================Interstitial
  private void requestInterstitial() {
    com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
    loadInterstitial(adRequest);
  }

  private void loadInterstitial(com.google.android.gms.ads.AdRequest adRequest) {
    // The load runs asynchronously, and its result arrives in exactly one of the two overrides
    // below.
    com.google.android.gms.ads.interstitial.InterstitialAd.load(
        this,
        getResources().getString(R.string.interstitial_id),
        adRequest,
        new AdHolder() {
          @Override
          public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
            Log.e("TAG", loadAdError.getMessage());
            // AdHolder declares no interstitialAd field, so this name resolves to the page's field
            // and clears any earlier ad.
            interstitialAd = null;
          }

          @Override
          public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
            // The parameter shadows the field, so the field has to be named through
            // page_Privacy.this.
            page_Privacy.this.interstitialAd = interstitialAd;
            Log.e("TAG", "onAdLoaded");

            if (page_Privacy.this.interstitialAd != null) {
              // The ad is shown as soon as it loads, without waiting for any user action.
              page_Privacy.this.interstitialAd.show(page_Privacy.this);
            } else {
              Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
            // The full-screen callback is attached only after show() is called, and it receives
            // this load callback as its owner.
            page_Privacy.this.interstitialAd.setFullScreenContentCallback(
                new PrivacyAdCallback(this));
          }
        });
  }

  //========================================Banner
  private void loadBanner() {
    // Create an ad request.
    com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
    // adView is created in onCreate before the SDK init listener that calls this method is
    // registered.
    adView.loadAd(adRequest);
  }

  @Override
  public int getLayoutResId() {
    // This layout must contain the webview and id_FrameLayout views, because onCreate looks them
    // up by those ids.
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
    // The URL points into the APK's assets folder, so the page loads without a network connection.
    webView.loadUrl("file:///android_asset/com.LanvaRo.Healthy.Food-privacy_policy.html");

    // Enable Local Storage
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    // Turns on DOM storage so scripts in the page can use localStorage.
    webSettings.setDomStorageEnabled(true);
    //========================================= Banner
    bannerContainer = findViewById(R.id.id_FrameLayout);
    // The container starts hidden; only the listener's onAdLoaded() makes it visible, and
    // onAdFailedToLoad() hides it again.
    bannerContainer.setVisibility(View.GONE);

    adView = new com.google.android.gms.ads.AdView(this);
    adView.setAdUnitId(getString(R.string.admob_banner_id));
    adView.setAdSize(buildAdSize());

    bannerContainer.addView(adView);

    adView.setAdListener(new com.google.android.gms.ads.AdListener() {
      @Override
      public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        Log.d("Banner", "Loading banner is failed");
        bannerContainer.setVisibility(View.GONE);
      }

      @Override
      public void onAdLoaded() {
        Log.d("Banner", "Banner is loaded");
        bannerContainer.setVisibility(View.VISIBLE);
      }
    });

    //===== Interstitial

    // Initialize the Google Mobile Ads SDK
    com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
        // Both ad requests wait until SDK initialization has finished.
        requestInterstitial();
        loadBanner();
      }
    });

    ActivityHelper.init(this, null);

  }

  @Override
  protected void onDestroy() {
    // adView is always set by the end of onCreate, so this call has a view to destroy, and it runs
    // before the superclass teardown.
    adView.destroy();
    super.onDestroy();
  }
}
