/*
 * Displays one bundled HTML page in a WebView, with an adaptive banner below it and a full-screen
 * interstitial shown right after it loads. onCreate loads the asset, prepares the banner in a
 * container that starts hidden, then initializes the Mobile Ads SDK. The completion callback of
 * that initialization requests first the interstitial and then the banner. The interstitial field
 * ends up holding the last loaded ad or null after a failure, and onDestroy destroys the banner
 * view.
 */
package com.LanvaRo.Healthy.Food.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.LanvaRo.Healthy.Food.R;
import com.LanvaRo.Healthy.Food.activities.base.AbstractDrawerActivity;
import com.LanvaRo.Healthy.Food.activities.base.ActivityHelper;

public class page_section_3_9 extends AbstractDrawerActivity{
    private WebView webView;
    //---------------------------Start Ads-------------------------------------------------
    private com.google.android.gms.ads.AdSize getAdSize() {
        // The adaptive banner API measures width in dp, so the pixel width is divided by density.
        // For example, 720 px at density 2.0 gives 360.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int)(widthPixels / density);
        // Returns an anchored size for the current orientation. Because it is computed once during
        // onCreate, a later rotation keeps this size.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Written by the load callback: the ad on success, null on failure.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
        /**
         * Set as the callback is constructed, giving the callback object its own reference to this
         * activity.
         */
        final page_section_3_9 outer = page_section_3_9.this;
    }

    private void requestInterstitial() {
        // Each call creates a new plain request without extras.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        loadInterstitial(adRequest);
    }

    private void loadInterstitial(com.google.android.gms.ads.AdRequest adRequest) {
        // Uses the interstitial_id string resource as the ad unit; one of the two overrides below
        // runs when the load finishes.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new AdHolder() {
                    @Override
                    public void onAdFailedToLoad(@NonNull com.google.android.gms.ads.LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        // Drops any earlier ad so a failed load leaves the field null.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");

                        if (interstitialAd != null) {
                            // Displays the interstitial immediately on load, on top of this page.
                            interstitialAd.show(page_section_3_9.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                        // Here this refers to the anonymous load callback, whose outer field
                        // points back to this page, and that object is what the full-screen
                        // callback receives.
                        interstitialAd.setFullScreenContentCallback(new SectionAdCallback_3_9(this));
                        //----------------------End Ads------------------------------------------------
                    }
                });
    }
    private com.google.android.gms.ads.AdView adView;
    private FrameLayout adContainer;

    private void loadBanner() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // Assumes onCreate already built, sized and attached adView; only the initialization
        // callback calls this, and it is registered after that setup.
        adView.loadAd(adRequest);
    }

    //----------------------End Ads------------------------------------------------
    @Override
    public int getLayoutResId() {
        // Must contain the webview and id_FrameLayout views that onCreate finds by id.
        return R.layout.page;
    }
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Loads an HTML file packaged in the app's assets; JavaScript and DOM storage are enabled
        // on the same WebView settings.
        webView.loadUrl("file:///android_asset/58.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        //---------------------------Start Declare Ads-------------------------------------------------
        adContainer = findViewById(R.id.id_FrameLayout);
        // Starts gone, so no blank banner area shows before an ad is loaded.
        adContainer.setVisibility(View.GONE);
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The size has to be set before loadAd; the view is also placed in its container here,
        // before any request is made.
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull com.google.android.gms.ads.LoadAdError loadAdError) {
                Log.d("Banner","Loading banner is failed");
                // Hides the container again on failure, so a missing banner takes no space.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner","Banner is loaded");
                // The container becomes visible only once a banner has loaded.
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        //----------------------End Ads------------------------------------------------

        //---------------------------Start Call Ads-------------------------------------------------
        com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {

                // Neither ad is requested until initialization reports completion; the
                // interstitial goes first, then the banner.
                requestInterstitial();
                loadBanner();
            }
        });
        //----------------------End Ads------------------------------------------------

        //---------------------------Start Global-Section-Method-------------------------------------------------
        ActivityHelper.init(this, null);
        //----------------------End Global-Section-Method------------------------------------------------

    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        // Frees the banner view before the base class finishes destroying the activity.
        super.onDestroy();
    }
}
