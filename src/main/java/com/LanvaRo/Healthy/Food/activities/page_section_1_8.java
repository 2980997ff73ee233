/*
 * Shows one bundled HTML page in a WebView, with an adaptive banner and an interstitial ad.
 * onCreate sets up the WebView, builds the banner inside a hidden frame, then starts the Mobile
 * Ads SDK. Only the SDK's initialization callback requests the interstitial and the banner. The
 * banner listener shows or hides the frame by load result, the interstitial is shown as soon as it
 * loads, and onDestroy releases the banner.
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

public class page_section_1_8 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout bannerContainer;
    private AdView adView;
    /**
     * Holds the last loaded interstitial; a failed load sets it back to null.
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        /**
         * Captures the enclosing activity, so whatever receives an AdHolder, such as the
         * full-screen callback built in onAdLoaded, can reach the page through this field.
         */
        final page_section_1_8 outer = page_section_1_8.this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.page;
    }

    /**
     * Converts the screen width from pixels to dp, truncating toward zero, then asks for an
     * anchored adaptive banner of that width in the current orientation; 1080 px at density 2.75
     * gives 392.7, so 392 dp.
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
        // The load runs asynchronously with the unit id from the interstitial_id string resource;
        // one of the two callbacks below reports the result later.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new AdHolder() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Log.e("TAG", "onAdLoaded");
                page_section_1_8.this.interstitialAd = interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(page_section_1_8.this);

                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                }

                // Here `this` is the anonymous AdHolder, not the activity; the callback reaches
                // the activity through its outer field.
                interstitialAd.setFullScreenContentCallback(new SectionAdCallback_1_8(this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError){
                Log.e("TAG",loadAdError.getMessage());
                // Clearing the field keeps an earlier ad from outliving this failed load.
                page_section_1_8.this.interstitialAd = null;
            }
        });
    }


    /**
     * Needs adView already built; onCreate creates it before starting the SDK whose callback calls
     * this.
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
        webView.loadUrl("file:///android_asset/8.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);


        // Banner ad
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden until the banner reports a load, so no empty strip shows when no ad arrives.
        bannerContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);

        // Registered before any load starts, so the first result already toggles the frame.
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

        // Both ad requests wait until the SDK reports that initialization finished.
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
        // adView is always assigned in onCreate, so it is non-null here; destroying it releases
        // the banner before the base class tears the activity down.
        adView.destroy();
        super.onDestroy();
    }
}
