/*
 * Displays a single HTML page from the app's assets in a WebView within the drawer activity, with
 * a banner ad and an interstitial ad. onCreate first sets up the WebView, then creates the banner
 * view inside a hidden container and attaches a listener that toggles the container. After that it
 * starts Mobile Ads initialization, and its completion callback requests the interstitial and then
 * the banner. A loaded interstitial is shown immediately. The banner view is destroyed in
 * onDestroy.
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

public class page_section_4_18 extends AbstractDrawerActivity {

    private WebView webView;

    /**
     * Last loaded interstitial, or null after a failed load.
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        /**
         * Points at the enclosing activity; the load callback that carries it is passed to the
         * full-screen callback constructor.
         */
        final page_section_4_18 outer = page_section_4_18.this;
    }

    private AdView adView;
    private FrameLayout bannerContainer;

    /**
     * Returns an anchored adaptive banner size for the current orientation, spanning the full
     * screen width in dp.
     */
    private AdSize getAdSize() {
        DisplayMetrics display = this.getResources().getDisplayMetrics();
        // widthPixels divided by density, truncated: 720 px at density 2.0 gives 360 dp.
        int adWidth = (int) (display.widthPixels / display.density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a plain request with no extras and delegates the load.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAdWithRequest(adRequest);
    }

    private void loadInterstitialAdWithRequest(AdRequest adRequest) {

        // Asynchronous load using the interstitial_id string resource as the ad unit; the result
        // comes back through one of the two overrides below.
        InterstitialAd.load(this, this.getResources().getString(R.string.interstitial_id), adRequest,
                new AdHolder() {
                    // Logs the error and clears the stored ad; nothing is retried.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        // Handle the error
                        interstitialAd = null;
                    }

                    // Keeps the ad, shows it over this activity straight away, then sets its
                    // full-screen callback.
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");

                        if (interstitialAd != null) {
                            interstitialAd.show(page_section_4_18.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                        // Within this anonymous class, this is the AdHolder; its outer field ties
                        // it to the activity.
                        interstitialAd.setFullScreenContentCallback(new PageSection4_18AdCallback(this));
                    }
                });
    }

    /**
     * Relies on adView already being built; its only caller is the initialization callback
     * registered after the view is created.
     */
    private void loadBannerAd() {

        AdRequest adRequest =
                new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * All section pages share this layout; onCreate expects it to hold the webview and
     * id_FrameLayout views.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.page;
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //setup webview:
        webView = findViewById(R.id.webview);

        // Set before loadUrl so the first page load already goes through this client.
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        //load the file from assets
        webView.loadUrl("file:///android_asset/76.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Starts hidden so no empty space appears until a banner is actually filled.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // Must be set before loadAd, which only runs later in the initialization callback.
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);

        // Shows the container when a banner loads and hides it on any load failure.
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

        // Because initialization is asynchronous, both ad requests are deferred into its
        // completion callback.
        MobileAds.initialize(page_section_4_18.this, new OnInitializationCompleteListener() {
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
        // adView is set unconditionally in onCreate, so it is non-null here; it is freed before
        // the base class teardown.
        adView.destroy();
        super.onDestroy();
    }
}
