/*
 * Renders one bundled HTML page in a WebView, with an adaptive banner and an interstitial ad.
 * onCreate wires the WebView, places the banner in a frame that starts out hidden, and initializes
 * the Mobile Ads SDK. Its completion callback then requests the interstitial and the banner.
 * Banner results drive the frame's visibility, a loaded interstitial is shown right away, and
 * onDestroy disposes of the banner.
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
import com.LanvaRo.Healthy.Food.activities.base.ActivityHelper;
import com.LanvaRo.Healthy.Food.activities.base.AbstractDrawerActivity;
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

public class page_section_2_1 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout bannerContainer;
    private AdView adView;
    /**
     * Last interstitial delivered by the load callback; set to null when loading fails.
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        /**
         * Stores the enclosing activity so a receiver of the AdHolder, such as
         * Section21AdCallback, can reach this page.
         */
        final page_section_2_1 outer = page_section_2_1.this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.page;
    }

    /**
     * Width in dp is pixels over density, cut to an int; 1080 px at density 3.0 gives 360 dp for
     * an anchored adaptive banner matching the current orientation.
     */
    private AdSize getAdSize() {
        // Ad width in dp is the full screen width.
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    private void loadInterstitialAd(AdRequest adRequest) {
        // The request is served asynchronously with the unit id from the interstitial_id resource,
        // and one of the callbacks below fires with the result.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new AdHolder() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Log.e("TAG", "onAdLoaded");
                page_section_2_1.this.interstitialAd = interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(page_section_2_1.this);

                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                }

                // Inside the anonymous class `this` is the AdHolder; Section21AdCallback uses its
                // outer field to find the activity.
                interstitialAd.setFullScreenContentCallback(new Section21AdCallback(this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError){
                Log.e("TAG",loadAdError.getMessage());
                // Nulling the field drops any ad kept from an earlier load.
                page_section_2_1.this.interstitialAd = null;
            }
        });
    }


    /**
     * Only the SDK initialization callback calls this, and adView is created before that SDK
     * start, so it is always set here.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/37.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);


        // Banner ad
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden until the banner loads, so the frame takes no space without an ad.
        bannerContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);

        // Set before any load, so every result, including the first, reaches the frame.
        adView.setAdListener(new AdListener() {
            @Override public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

        });

        // Ad requests start only after the SDK reports initialization complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                requestInterstitialAd();
                loadBannerAd();
            }
        });


        ActivityHelper.init(this, null);

    }

    @Override
    protected void onDestroy() {
        // adView is always created in onCreate before this can run; it is destroyed before the
        // superclass teardown.
        adView.destroy();
        super.onDestroy();
    }
}
