/*
 * Renders one packaged HTML page in a WebView within the drawer activity, together with an
 * adaptive banner and an interstitial ad. Setup in onCreate runs in order: the WebView is
 * configured, then the banner view is placed in a container that stays hidden until a banner
 * loads. Next, Mobile Ads initialization starts, and its completion callback loads the
 * interstitial first and the banner second. The interstitial is shown the moment it loads, and the
 * banner view is destroyed with the activity.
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

public class page_section_4_19 extends AbstractDrawerActivity {

    private WebView webView;

    /**
     * Latest interstitial; reset to null when loading fails.
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        /**
         * The enclosing activity; the AdHolder instance that holds it is what the full-screen
         * callback constructor receives.
         */
        final page_section_4_19 outer = page_section_4_19.this;
    }

    private AdView adView;
    private FrameLayout bannerContainer;

    /**
     * Sizes an anchored adaptive banner to the full screen width, in dp, for the current
     * orientation.
     */
    private AdSize getAdSize() {
        DisplayMetrics display = this.getResources().getDisplayMetrics();
        // Pixels over density, truncated toward zero: 1440 px at density 3.5 gives 411.4, so 411
        // dp.
        int adWidth = (int) (display.widthPixels / display.density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Uses a default request with no targeting extras.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAdWithRequest(adRequest);
    }

    private void loadInterstitialAdWithRequest(AdRequest adRequest) {

        // The ad unit id comes from the interstitial_id string resource; the load completes later
        // on one of the callbacks below.
        InterstitialAd.load(this, this.getResources().getString(R.string.interstitial_id), adRequest,
                new AdHolder() {
                    // The failure is logged and the stored ad cleared, with no retry.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        // Handle the error
                        interstitialAd = null;
                    }

                    // Saves the ad, displays it over this activity immediately, then gives it the
                    // page's full-screen callback.
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;

                        Log.e("TAG", "onAdLoaded");

                        if (interstitialAd != null) {
                            interstitialAd.show(page_section_4_19.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                        // this is the anonymous AdHolder here, and its outer field links back to
                        // the activity.
                        interstitialAd.setFullScreenContentCallback(new PageSection4_19AdCallback(this));
                    }
                });
    }

    /**
     * Assumes adView exists; it is only called from the initialization callback, which is
     * registered after the view is created.
     */
    private void loadBannerAd() {

        AdRequest adRequest =
                new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Shared by all section pages; the webview and id_FrameLayout lookups in onCreate depend on
     * this layout.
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

        // Attached before loading so the client applies from the first navigation.
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Opens a page packaged in the app's assets folder.
        webView.loadUrl("file:///android_asset/77.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Kept hidden until a banner fills, so a failed or pending load leaves no blank area.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // Must be in place before loadAd, which runs later from the initialization callback.
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);

        // Mirrors the banner state onto the container: visible after a fill, gone after any
        // failure.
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

        // Initialization finishes asynchronously, so the ad loads live in its completion callback.
        MobileAds.initialize(page_section_4_19.this, new OnInitializationCompleteListener() {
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
        // Always non-null because onCreate creates it; it is released before the base class
        // teardown.
        adView.destroy();
        super.onDestroy();
    }
}
