/*
 * Loads one asset HTML page into a WebView inside the drawer activity and pairs it with an
 * adaptive banner and an interstitial. onCreate sets up the WebView, then builds a banner view in
 * a hidden container and gives it a listener that shows or hides that container. Finally it starts
 * Mobile Ads initialization, whose completion callback requests the interstitial and then the
 * banner. The interstitial is shown as soon as it is ready, and the banner view is destroyed with
 * the activity.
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

public class page_section_4_20 extends AbstractDrawerActivity {

    private WebView webView;


    /**
     * Stores the loaded interstitial; null once a load fails.
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        /**
         * Reference to the activity, carried by the load callback instance that the full-screen
         * callback constructor receives.
         */
        final page_section_4_20 outer = page_section_4_20.this;
    }

    private AdView adView;
    private FrameLayout bannerContainer;

    /**
     * Gives an anchored adaptive banner size matching the full screen width in dp for the current
     * orientation.
     */
    private AdSize getAdSize() {
        DisplayMetrics display = this.getResources().getDisplayMetrics();
        // Result is truncated: 1080 px at density 2.625 gives 411.4, so 411 dp.
        int adWidth = (int) (display.widthPixels / display.density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Default request with no targeting extras, handed to the loader.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAdWithRequest(adRequest);
    }

    private void loadInterstitialAdWithRequest(AdRequest adRequest) {

        // Asynchronous load keyed by the interstitial_id string resource; the result lands in one
        // of the two overrides below.
        InterstitialAd.load(this, this.getResources().getString(R.string.interstitial_id), adRequest,
                new AdHolder() {
                    // The error is logged and the field cleared, with no further attempt.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    // Keeps the ad, shows it over this activity immediately, then assigns its
                    // full-screen callback.
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;

                        Log.e("TAG", "onAdLoaded");

                        if (interstitialAd != null) {
                            interstitialAd.show(page_section_4_20.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                        // Inside this anonymous class, this is the AdHolder; the activity is
                        // available through its outer field.
                        interstitialAd.setFullScreenContentCallback(new PageSection4_20AdCallback(this));
                    }
                });
    }

    /**
     * Expects adView to exist; its only call site is the initialization callback, registered after
     * the view is built.
     */
    private void loadBannerAd() {

        AdRequest adRequest =
                new AdRequest.Builder().build();

        adView.loadAd(adRequest);

    }

    /**
     * All section pages share this layout; the webview and id_FrameLayout lookups in onCreate rely
     * on it.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.page;
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        webView = findViewById(R.id.webview);

        // Set before the first loadUrl so the client handles that navigation.
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Opens a page bundled in the app's assets folder.
        webView.loadUrl("file:///android_asset/78.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Starts hidden so no blank slot shows until a banner is filled.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // Has to be set before loadAd, which runs later from the initialization callback.
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);

        // Matches container visibility to the banner: visible on load, gone on any failure.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);

            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // Both ad requests wait here because initialization reports completion asynchronously.
        MobileAds.initialize(page_section_4_20.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

                loadInterstitialAd();
                loadBannerAd();
            }
        });


        ActivityHelper.init(this, null);

    }

    @Override
    protected void onDestroy() {
        // Always created in onCreate, so it is non-null here; it is released ahead of the base
        // class teardown.
        adView.destroy();
        super.onDestroy();
    }
}
