/*
 * Shows one content page from an HTML asset in a WebView, together with a banner ad and a
 * full-screen interstitial ad. onCreate loads the page, builds the banner view in a container that
 * stays hidden until a banner loads, and initializes the ads SDK. Once initialization is done, the
 * interstitial is requested first and then the banner. The interstitial is shown as soon as it
 * arrives, and the banner view is destroyed when the activity ends.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

 public class page_section_4_38 extends AbstractDrawerActivity {
     /**
      * The current interstitial; filled by onAdLoaded and set to null by onAdFailedToLoad.
      */
     InterstitialAd interstitialAd;

     /** The interstitial load callback; hands this page to the full-screen callback. */
     abstract class AdHolder extends InterstitialAdLoadCallback {
         /**
          * Captured at construction, so the page can be reached from any code that receives this
          * callback object.
          */
         final page_section_4_38 outer = page_section_4_38.this;
     }

     private WebView webView;
     private FrameLayout adContainer;
     /**
      * Built in onCreate before the SDK starts, so it already exists when the initialization
      * listener calls loadBannerAd.
      */
     private AdView adView;
     /*
* Function to get Ad Size
* */
     private AdSize getAdSize() {

         // Screen width in dp, used as the ad width.
         float widthPixels = getResources().getDisplayMetrics().widthPixels;
         float density = getResources().getDisplayMetrics().density;

         // Truncates toward zero: 800 px at density 1.5 gives 533.3, so the banner is requested at
         // 533 dp.
         int adWidth = (int) (widthPixels / density);

         // Get the ad size for that width and return it for setting on the ad view.
         return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
     }


     @Override
     public int getLayoutResId() {
         // Must include R.id.webview and R.id.id_FrameLayout, which onCreate looks up by id.
         return R.layout.page;
     }

     @SuppressLint("SetJavaScriptEnabled")
     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         webView = findViewById(R.id.webview);
         webView.setWebViewClient(new PageWebViewClient());
         webView.getSettings().setJavaScriptEnabled(true);
         webView.loadUrl("file:///android_asset/"+"96"+".html");
         WebSettings settings = webView.getSettings();
         settings.setJavaScriptEnabled(true);
         settings.setDomStorageEnabled(true);
         adContainer = findViewById(R.id.id_FrameLayout);

         // GONE means no space is reserved for the container until a banner has actually loaded.
         adContainer.setVisibility(View.GONE);
         adView = new AdView(this);
         adView.setAdUnitId(getString(R.string.admob_banner_id));
         adView.setAdSize(getAdSize());
         adContainer.addView(adView);
         adView.setAdListener(new AdListener() {
             @Override
              public void onAdFailedToLoad(LoadAdError adError) {
                 Log.d("Banner","Loading banner is failed");
                 adContainer.setVisibility(View.GONE);


             }

             @Override
             public void onAdLoaded() {
                 Log.d("Banner","Banner is loaded");
                 adContainer.setVisibility(View.VISIBLE);
             }
         });


         // Initialize the ads SDK, then load the interstitial and banner ads.
             MobileAds.initialize(this, new OnInitializationCompleteListener() {
                 @Override
                 public void onInitializationComplete(InitializationStatus initializationStatus) {
                     // Both requests wait for SDK initialization; the interstitial goes first, but
                     // either result may come back first.
                     loadInterstitial();
                     loadBannerAd();
                 }

             });



         ActivityHelper.init(this, null);
     }

     /*---------------------------------------------------------------------------
* loadInterstitial()
*---------------------------------------------------------------------------*/
     private void loadInterstitial() {
         AdRequest adRequest = new AdRequest.Builder().build();
         loadInterstitialAd(adRequest);
     }

     /*---------------------------------------------------------------------------
     loadInterstitialAd()
     *---------------------------------------------------------------------------*/
     private void loadInterstitialAd(AdRequest adRequest) {
         // Asynchronous; the result arrives in one of the two overrides below.
         InterstitialAd.load(
                 page_section_4_38.this,
                 getResources().getString(R.string.interstitial_id),
                 adRequest,
                 new AdHolder() {
                     @Override
                     public void onAdFailedToLoad(LoadAdError loadAdError) {
                         Log.e("TAG", loadAdError.getMessage());
                         interstitialAd = null;
                     }

                     @Override
                     public void onAdLoaded(InterstitialAd interstitialAd) {
                         // The shadowing parameter forces the qualified outer this to reach the
                         // field.
                         com.LanvaRo.Healthy.Food.activities.page_section_4_38.this.interstitialAd = interstitialAd;
                         Log.e("TAG", "onAdLoaded");
                         if (interstitialAd != null) {
                             // Shown immediately over this page, so each creation of this activity
                             // brings up an interstitial once one loads.
                             com.LanvaRo.Healthy.Food.activities.page_section_4_38.this.interstitialAd.show(page_section_4_38.this);
                         } else {
                             Log.d("TAG", "The interstitial ad wasn't ready yet.");
                         }
                         // This is the anonymous load callback here, not the activity; the page is
                         // reachable through its outer field.
                         com.LanvaRo.Healthy.Food.activities.page_section_4_38.this.interstitialAd.setFullScreenContentCallback(new Section438AdCallback(this));
                     }
                 });
     }

     /*
* loadBannerAd
* */
     private void loadBannerAd() {
         AdRequest adRequest = new AdRequest.Builder().build();
         // A loaded banner reaches onAdLoaded in the listener from onCreate and reveals the
         // container; a failed one leaves it hidden.
         adView.loadAd(adRequest);
     }

     @Override
     protected void onDestroy() {
         // Destroys the banner view before the activity's own teardown.
         adView.destroy();
         super.onDestroy();
     }
 }
