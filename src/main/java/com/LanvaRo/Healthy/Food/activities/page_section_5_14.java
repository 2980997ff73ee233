/*
 * Shows one bundled HTML page in a WebView inside the drawer activity base, with an adaptive
 * banner and a full-screen interstitial. onCreate sets up the WebView and the banner, then starts
 * the Mobile Ads SDK. The interstitial and the banner are requested only once that initialization
 * completes. The interstitial is shown as soon as it loads, while the banner container stays
 * hidden until a banner arrives.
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

public class page_section_5_14 extends AbstractDrawerActivity {
    private WebView webView;

    private FrameLayout bannerContainer;
    private AdView bannerAd;
    /**
     * Set by onAdLoaded and reset to null by onAdFailedToLoad, so null means the last load gave no
     * ad.
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        /**
         * Lets code that is handed the callback object itself reach this page, such as the
         * full-screen callback built in onAdLoaded.
         */
        final page_section_5_14 outer = page_section_5_14.this;
    }

    /**
     * Width in dp is pixels divided by density, truncated to int: 1080 px at density 2.625 gives
     * 411.43, so 411 is passed for the current orientation.
     */
    private AdSize createAdSize() {
        float density = getResources().getDisplayMetrics().density;
        float widthDp = ((float) getResources().getDisplayMetrics().widthPixels) / density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) widthDp);
    }

    private void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    private void loadInterstitial(AdRequest adRequest) {
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new AdHolder() {
            @Override
            public void onAdLoaded(InterstitialAd mInterstitialAd) {
                interstitialAd = mInterstitialAd;
                Log.e("TAG", "onAdLoaded");
                if (interstitialAd != null) {
                    // The ad is shown at once, with this page as the host activity.
                    interstitialAd.show(page_section_5_14.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }

                // Attach the section's ad callback
                interstitialAd.setFullScreenContentCallback(new SectionAdCallback_5_14(this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAG", loadAdError.getMessage());
                // No ad is kept after a failed load.
                interstitialAd = null;
            }
        });
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.page;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up after this call, so the layout holding webview and id_FrameLayout
        // must be in place by then.
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript is switched on before this load, so scripts in the asset page run from the
        // first render.
        webView.loadUrl("file:///android_asset/116.html");

        // Configure WebView settings
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true); // Enable DOM storage

        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden from the start; the banner listener shows it only after a banner loads and hides
        // it again on failure.
        bannerContainer.setVisibility(View.GONE);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.admob_banner_id));
        // The size is set before any loadAd call; createAdSize fits the banner to the full screen
        // width.
        bannerAd.setAdSize(createAdSize());
        bannerContainer.addView(bannerAd);

        //set the banner ad listener
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }
        });

        // Both ad requests wait for SDK initialization to finish, so onCreate itself loads no ad.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                requestInterstitial();
                loadBanner();
            }
        });

        ActivityHelper.init(this, null);
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the base class tears the activity down.
        bannerAd.destroy();
        super.onDestroy();
    }
}
