/*
 * Loads bundled asset 89.html into the shared page layout and runs two AdMob ads around it.
 * onCreate sets up the WebView, builds the banner inside a hidden frame and attaches its listener
 * before it starts SDK initialization. The initialization callback is the only caller of
 * loadInterstitial and loadBannerAd. The banner listener shows or hides the frame by result, while
 * the interstitial load callback stores the ad, shows it and hooks up the ad's own callback.
 * onDestroy releases the banner.
 */
package com.LanvaRo.Healthy.Food.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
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

/**
 * Shows one bundled HTML page in a WebView, with a banner under it and an interstitial shown as
 * soon as it loads.
 */
public class page_section_4_31 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout bannerContainer;
    private AdView bannerAdView;
    /**
     * Package-private; tests in this package read it. A load sets it, a failed load clears it, and
     * the tests expect null once the shown ad has run.
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        final page_section_4_31 outer = page_section_4_31.this;
    }

    /**
     * Width in dp for the banner, e.g. 1080 px at density 2.625 gives 411.43, truncated to 411.
     */
    private AdSize buildAdSize() {

        float w = (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) w);
    }
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    private void loadInterstitialAd(AdRequest interstitialAdRequest) {
        // The unit id comes from string resources; the load is asynchronous and its result arrives
        // later through one of the two overrides below.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), interstitialAdRequest, new AdHolder() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // No retry follows a failure, so this page then shows no interstitial.
                Log.e("TAG", loadAdError.getMessage());
                // Clears the field so it never keeps an ad from an earlier load once a load fails.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Shown immediately, so the interstitial covers the page as soon as loading
                // finishes.
                interstitialAd = ad;
                Log.e("TAG", "onAdLoaded");
                if (interstitialAd != null) {
                    interstitialAd.show(page_section_4_31.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }

                // The full-screen callback is built from this load callback, whose outer field is
                // the activity.
                interstitialAd.setFullScreenContentCallback(new PageSection4_31FullScreenCallback(this));
            }
        });
    }

    // Banner
    private void loadBannerAd() {
        // By now the banner has its unit id, size, parent frame and listener, all set in onCreate.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    @Override
    public int getLayoutResId() {
        // All section pages share this layout; it must contain R.id.webview and
        // R.id.id_FrameLayout or the lookups below return null.
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        // The client is set before loadUrl, so it already handles this first load.
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // BundledPagesTest expects this asset to carry the heading of page 89: the 36 + 13 + 9
        // entries before section 4, plus this entry's position 31.
        webView.loadUrl("file:///android_asset/89.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        bannerContainer = findViewById(R.id.id_FrameLayout);
        // GONE takes no layout space, so no empty slot shows until a banner arrives.
        bannerContainer.setVisibility(AdView.GONE);
        // create an AdView
        bannerAdView = new AdView(this);
        // Unit id and size must both be set before loadAd runs.
        bannerAdView.setAdUnitId(getString(R.string.admob_banner_id));
        bannerAdView.setAdSize(buildAdSize());
        // The tests reach this banner as the frame's first child, getChildAt(0), and cast it to
        // AdView.
        bannerContainer.addView(bannerAdView);

        // listener
        bannerAdView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                // Hide again so a failed banner leaves no gap.
                bannerContainer.setVisibility(AdView.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                // The frame becomes visible only here, so it shows only after a banner has loaded;
                // the tests expect VISIBLE once the page has opened.
                bannerContainer.setVisibility(AdView.VISIBLE);
            }
        });


        // Both loads wait for SDK initialization; the banner listener is already attached by then.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadInterstitial();
                loadBannerAd();
            }
        });
        ActivityHelper.init(this, null);
    }

    @Override
    protected void onDestroy() {
        // Destroying the banner here keeps later load results from reaching the listener, which
        // BundledPagesTest checks when it leaves each page.
        bannerAdView.destroy();
        super.onDestroy();
    }
}
