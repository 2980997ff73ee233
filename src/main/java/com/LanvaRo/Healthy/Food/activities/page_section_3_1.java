/*
 * Shows one bundled HTML page in a WebView inside the drawer activity, with an adaptive banner
 * below it and an interstitial that appears as soon as it loads. onCreate sets up the WebView and
 * builds the banner inside a hidden container. When the Mobile Ads SDK finishes initializing, its
 * callback requests the interstitial first and then loads the banner. The banner listener switches
 * the container's visibility. The interstitial load callback stores the ad in the interstitialAd
 * field, shows it at once and attaches a full-screen callback built from the load callback.
 * onDestroy releases the banner view.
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

public class page_section_3_1 extends AbstractDrawerActivity {

    /**
     * Holds the AdView. It starts out GONE and becomes visible only after a banner loads, so no
     * empty strip shows before a load or after a failed one.
     */
    private FrameLayout bannerContainer;
    private WebView webView;
    /**
     * Assigned in onCreate before MobileAds.initialize is called, so it is already set when the
     * init callback runs loadBanner. It is destroyed in onDestroy.
     */
    private com.google.android.gms.ads.AdView adView;
    /**
     * Package-private. The load callback sets it when an interstitial loads and sets it back to
     * null when a load fails.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
        /**
         * Bound when the anonymous subclass is created in loadInterstitial, so it always points at
         * the activity that started that particular load.
         */
        final page_section_3_1 outer = page_section_3_1.this;
    }

    /**
     * Converts the screen width from physical pixels to density-independent units, because the
     * adaptive banner size call expects a width in dp.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {

        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        // For example, a screen 1080 px wide at density 2.75 gives 392.73, which the int cast
        // truncates to 392 dp. The SDK then picks a banner height for that width in the current
        // orientation.
        int adWidth = (int) (widthPixels / density);


        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a default request with no extra settings. It is called only from the SDK init
     * callback in onCreate.
     */
    private void requestInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    /**
     * Reads the ad unit id from string resources and starts an asynchronous load. The result comes
     * back later through one of the two overrides below.
     */
    private void loadInterstitial (com.google.android.gms.ads.AdRequest adRequest) {
        String admobInterstitialId = this.getResources().getString(R.string.interstitial_id);
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                this,
                admobInterstitialId,
                adRequest,

                new AdHolder() {

                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                        //  Log error
                        Log.e("TAG", loadAdError.getMessage());

                        // Clears any ad stored by an earlier load, so the field never holds an ad
                        // from before this failure.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(final com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        // The outer class name is needed here because the parameter has the same
                        // name as the field and hides it.
                        page_section_3_1.this.interstitialAd = interstitialAd;
                        Log.e("TAG", "onAdLoaded");

                        // Show the interstitial as soon as it has loaded
                        if (interstitialAd != null) {
                            // Shows the ad immediately on load, so it covers the page right after
                            // it opens rather than waiting for a user action.
                            interstitialAd.show(page_section_3_1.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }


                        // The full-screen callback receives this load callback, and reaches the
                        // activity through the load callback's outer field.
                        interstitialAd.setFullScreenContentCallback(new Section3OneAdCallback(this));
                    }

                });
    }

    /**
     * Sends a fresh default request to the banner. The listener set in onCreate reacts to the
     * outcome by showing or hiding the container.
     */
    private void loadBanner() {

            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();

            adView.loadAd(adRequest);
    }

    // This layout will be used for the content view of this activity
    @Override
    public int getLayoutResId() {
        // The shared layout must contain the webview and id_FrameLayout views, because onCreate
        // looks both up by id.
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override protected void onCreate(Bundle savedInstanceState) {
        // The findViewById calls below need the content view to be attached, so the base class's
        // setup has to run first.
        super.onCreate(savedInstanceState);


        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/50.html");


        // DOM storage lets the page's scripts use localStorage and sessionStorage.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Stays hidden until the banner listener reports a successful load.
        bannerContainer.setVisibility(View.GONE);
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The size must be set before the AdView loads its first ad.
        adView.setAdSize(getAdSize());
        // The AdView is created in code rather than declared in the layout, so this container is
        // its only parent.
        bannerContainer.addView(adView);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // Both ad loads wait until SDK initialization completes. The interstitial request is sent
        // before the banner request.
        com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                requestInterstitial();

                loadBanner();
            }
        });

        ActivityHelper.init(this, null);
    }

    @Override protected void onDestroy() {
        // Frees the banner's resources before the activity is torn down. adView is never null here
        // because onCreate always creates it.
        adView.destroy();
        super.onDestroy();
    }
}
