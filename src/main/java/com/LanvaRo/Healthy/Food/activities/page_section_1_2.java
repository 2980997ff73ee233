/*
 * Shows the bundled HTML page 2.html in a JavaScript-enabled WebView on an AbstractDrawerActivity
 * screen, with an adaptive banner and an interstitial that appears as soon as it loads. onCreate
 * sets up the WebView and builds a hidden banner. It then waits for the Mobile Ads SDK to finish
 * initializing before requesting the interstitial and then the banner. The ad callbacks toggle the
 * banner container's visibility and store or clear the interstitial, and onDestroy releases the
 * banner view.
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

public class page_section_1_2 extends AbstractDrawerActivity
{
    private com.google.android.gms.ads.AdView adView;
    private FrameLayout bannerContainer;
    /**
     * Holds the last interstitial that loaded, or null after a failed load; only the load
     * callbacks below assign it.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
        /**
         * In the anonymous subclass, this is the load callback and not the activity, so the
         * full-screen callback built from it reaches the page through this field.
         */
        final page_section_1_2 outer = page_section_1_2.this;
    }

    private WebView webView;

    // Banner size for the full screen width in dp
    private com.google.android.gms.ads.AdSize buildAdSize()
    {
        // The width in dp is pixels over density, truncated by the int cast: 720 px at density 2.0
        // gives 360.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int)(this.getResources().getDisplayMetrics().widthPixels / this.getResources().getDisplayMetrics().density));
    }

    private void requestInterstitial()
    {
        // A default request with no extra targeting; its outcome arrives asynchronously in the
        // callbacks of loadInterstitialAd.
        this.loadInterstitialAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    private void loadInterstitialAd(final com.google.android.gms.ads.AdRequest adRequest)
    {
        // The ad unit id comes from the interstitial_id string resource.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, this.getResources().getString(R.string.interstitial_id), adRequest, new AdHolder() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error)
            {
                Log.e("TAG", error.getMessage());
                // Clearing the field drops any ad kept from an earlier load.
                page_section_1_2.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                page_section_1_2.this.interstitialAd = ad;
                Log.e("TAG", "onAdLoaded");
                if (page_section_1_2.this.interstitialAd != null) {
                    // The ad goes full screen over this page as soon as it has loaded.
                    page_section_1_2.this.interstitialAd.show(page_section_1_2.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // Section12AdCallback is given the load callback instance, whose outer field leads
                // back to this page.
                page_section_1_2.this.interstitialAd.setFullScreenContentCallback(new Section12AdCallback(this));
            }
        });
    }

    private void loadBannerAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // Reached only from the SDK initialization callback, after onCreate has created adView and
        // set its size.
        adView.loadAd(adRequest);
    }

    @Override
    public int getLayoutResId() {
        // The layout has to provide the webview and id_FrameLayout views that onCreate looks up.
        return R.layout.page;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(final Bundle bundle) {
        // Base setup runs before the view lookups that follow.
        super.onCreate(bundle);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/2.html");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage gives the page's scripts localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);

        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden from the start so no blank ad area shows before a banner loads.
        bannerContainer.setVisibility(View.GONE);
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The size comes from the screen width at creation time and is set before any loadAd call.
        adView.setAdSize(buildAdSize());
        bannerContainer.addView(adView);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
                Log.d("Banner", "Loading banner is failed");
                // On failure the container stays hidden.
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                // The container becomes visible only after a successful load.
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // initialize is asynchronous; both ad requests wait for it, the interstitial first and
        // then the banner.
        com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
                page_section_1_2.this.requestInterstitial();
                page_section_1_2.this.loadBannerAd();
            }
        });

        // Runs straight away and does not wait for the ad SDK callback.
        ActivityHelper.init(this, null);
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the base teardown; this depends on onCreate having created
        // adView.
        adView.destroy();
        super.onDestroy();
    }
}
