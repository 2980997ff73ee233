/*
 * Presents one bundled HTML page in a WebView, alongside an adaptive banner and an interstitial
 * ad. onCreate configures the WebView, builds the banner inside a hidden frame and then starts the
 * Mobile Ads SDK. The SDK's completion callback loads both ads. The frame becomes visible only
 * after a banner loads, the interstitial appears as soon as it is delivered, and onDestroy tears
 * the banner down.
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

public class page_section_2_10 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout bannerContainer;
    private AdView adView;
    /**
     * Latest interstitial from the load callback; goes back to null on a load failure.
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        /**
         * References the enclosing activity so an object holding the AdHolder, like
         * Section210AdCallback, can reach this page.
         */
        final page_section_2_10 outer = page_section_2_10.this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.page;
    }

    /**
     * Pixels divided by density, truncated to an int, give the width in dp; 1080 px at density
     * 2.625 gives 411.4, so 411 dp for an anchored adaptive banner in the current orientation.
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
        // The load finishes asynchronously using the unit id from the interstitial_id string
        // resource, reporting through one of the callbacks below.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new AdHolder() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Log.e("TAG", "onAdLoaded");
                page_section_2_10.this.interstitialAd = interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(page_section_2_10.this);

                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                }

                // `this` refers to the anonymous AdHolder; Section210AdCallback reaches the
                // activity through its outer field.
                interstitialAd.setFullScreenContentCallback(new Section210AdCallback(this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError){
                Log.e("TAG",loadAdError.getMessage());
                // Clearing the field ensures no previously loaded ad remains after this failure.
                page_section_2_10.this.interstitialAd = null;
            }
        });
    }


    /**
     * adView must exist before this runs; onCreate builds it before starting the SDK whose
     * callback is the only caller.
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
        webView.loadUrl("file:///android_asset/46.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);


        // Banner ad
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Stays hidden until a banner loads, so no blank strip appears without an ad.
        bannerContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);

        // Registered before the first request, so every outcome changes the frame's visibility.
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

        // Both ads are requested only after SDK initialization completes.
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
        // adView is always non-null here because onCreate creates it; it is destroyed before the
        // base class finishes teardown.
        adView.destroy();
        super.onDestroy();
    }
}
