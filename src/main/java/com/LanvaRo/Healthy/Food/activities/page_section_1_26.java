/*
 * Displays one bundled HTML page in a WebView inside the drawer screen and surrounds it with two
 * ads. onCreate loads the asset, hides the banner container, builds a banner sized to the screen
 * width and starts the Mobile Ads SDK. Only when that initialization completes are the
 * interstitial and banner requested. A loaded interstitial is shown at once, and the container
 * becomes visible only after a banner arrives. onDestroy releases the banner view made in
 * onCreate.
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

public class page_section_1_26 extends AbstractDrawerActivity {

    private WebView webView;

    private FrameLayout frameLayout;
    private AdView adView;
    /**
     * Last loaded interstitial: set on a successful load, reset to null when loading fails.
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        /**
         * Inside the anonymous subclass below, "this" is the callback rather than the activity, so
         * this field is how a receiver of the callback reaches the page.
         */
        final page_section_1_26 outer = page_section_1_26.this;
    }

    /**
     * The adaptive banner API takes its width in dp, so pixels are divided by density; 1440 px at
     * density 3.5 gives 411.43, cut to 411 by the int cast.
     */
    private AdSize createAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        float widthPx = outMetrics.widthPixels / outMetrics.density;

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) widthPx);
    }

    private void requestInterstitial() {
        loadInterstitial(new AdRequest.Builder().build());
    }

    private void loadInterstitial(AdRequest adRequest) {
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new AdHolder() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAG", loadAdError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Stores the ad and shows it over this activity straight away, so the interstitial
                // appears as soon as loading finishes.
                page_section_1_26.this.interstitialAd = interstitialAd;
                Log.e("TAG", "onAdLoaded");
                if (page_section_1_26.this.interstitialAd != null) {
                    page_section_1_26.this.interstitialAd.show(page_section_1_26.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                page_section_1_26.this.interstitialAd.setFullScreenContentCallback(new PageSection1_26AdCallback(this));
            }
        });
    }

    private void loadBannerAd() {
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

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
        // The android_asset path reads 26.html from the app's packaged assets, not from the
        // network.
        webView.loadUrl("file:///android_asset/26.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        frameLayout = findViewById(R.id.id_FrameLayout);
        // Stays hidden until a banner loads, so no empty strip shows while loading or after a
        // failure.
        frameLayout.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(createAdSize());
        // Created in code so its size can come from the display width measured at runtime.
        frameLayout.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                frameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                frameLayout.setVisibility(View.VISIBLE);
            }
        });

        // Both ad requests wait for SDK initialization to finish; the banner listener is attached
        // above first, so the banner's first result is handled.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                requestInterstitial();
                loadBannerAd();
            }
        });

        ActivityHelper.init(this, null);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity's own teardown runs.
        adView.destroy();
        super.onDestroy();
    }
}
