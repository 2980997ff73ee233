/*
 * Displays the bundled asset page 112.html in a web view with JavaScript and DOM storage enabled,
 * with a banner at the bottom and an interstitial shown right after it loads. After the views and
 * the banner listener are set up, the Mobile Ads SDK is initialized. Only its completion callback
 * triggers the loads, interstitial first and banner second. The loaded interstitial receives a
 * full-screen callback built from the AdHolder load callback. Field state is shared between
 * onCreate, the asynchronous SDK callbacks and onDestroy.
 */
package com.LanvaRo.Healthy.Food.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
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

public class page_section_5_10 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout adContainer;
    /**
     * Written only by the load callback: set to the ad on success and to null on failure. It
     * starts out null.
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        /**
         * Within the anonymous load callback, this is the callback itself. This field carries a
         * reference to the enclosing page for code that receives that callback.
         */
        final page_section_5_10 outer = page_section_5_10.this;
    }

    private AdView bannerAd;

    /**
     * The generic page layout must provide the webview and id_FrameLayout views used in onCreate.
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
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/112.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Banner Ad
        adContainer = findViewById(R.id.id_FrameLayout);
        // Kept hidden so the slot takes no space until a banner actually loads.
        adContainer.setVisibility(View.GONE);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.admob_banner_id));
        bannerAd.setAdSize(getAdSize());
        adContainer.addView(bannerAd);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);

            }
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialize the Mobile Ads SDK, then load the ads.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Runs after SDK initialization, when bannerAd has already been assigned in
                // onCreate.
                loadInterstitialAd();
                loadBannerAd();
            }
        });

        ActivityHelper.init(this, null);
    }

    /**
     * One default request per activity creation. A failed load is not retried here.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    private void loadInterstitial (AdRequest adRequest) {
        // Asynchronous: the result comes back later through onAdFailedToLoad or onAdLoaded, never
        // from this call.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id),
                adRequest, new AdHolder() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");

                        //Show the ad
                        if (interstitialAd != null) {
                            // Shows the ad immediately on top of the page, hosted by the activity
                            // rather than the callback.
                            interstitialAd.show(page_section_5_10.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                        // this is the AdHolder instance here, so the full-screen callback can
                        // reach the activity through its outer field.
                        interstitialAd.setFullScreenContentCallback(new InterstitialCallback5_10(this));
                    }

                });
    }
    // For the Banner ad
    private AdSize getAdSize() {
        // Computes the width in dp for the adaptive banner. For example, 1440 px at density 3.5
        // gives 411.43, which becomes 411 after the int cast.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner's resources before the base class finishes tearing the activity
        // down. This relies on onCreate having created bannerAd.
        bannerAd.destroy();
        super.onDestroy();
    }
}
