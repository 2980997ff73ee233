/*
 * Loads one bundled HTML page into a WebView and surrounds it with an adaptive banner and an
 * interstitial ad. onCreate sets up the WebView, creates the banner in a frame kept hidden, and
 * initializes the Mobile Ads SDK. The completion callback of that SDK call requests both ads. The
 * banner listener reveals or hides the frame, the interstitial is shown immediately once loaded,
 * and onDestroy destroys the banner.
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

public class page_section_2_11 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout bannerContainer;
    private AdView adView;
    /**
     * Most recent interstitial from the load callback; null after a failed load.
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        /**
         * Holds the enclosing activity so whatever is handed the AdHolder, such as
         * Section211AdCallback, can get to this page.
         */
        final page_section_2_11 outer = page_section_2_11.this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.page;
    }

    /**
     * dp width equals pixels divided by density, truncated; 1080 px at density 2.5 gives 432 dp
     * for an anchored adaptive banner in the current orientation.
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
        // Asynchronous load with the unit id read from the interstitial_id string resource; the
        // outcome arrives in one of the callbacks below.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new AdHolder() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Log.e("TAG", "onAdLoaded");
                page_section_2_11.this.interstitialAd = interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(page_section_2_11.this);

                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                }

                // Within the anonymous class `this` is the AdHolder; Section211AdCallback obtains
                // the activity from its outer field.
                interstitialAd.setFullScreenContentCallback(new Section211AdCallback(this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError){
                Log.e("TAG",loadAdError.getMessage());
                // Setting null removes any ad kept from an earlier successful load.
                page_section_2_11.this.interstitialAd = null;
            }
        });
    }


    /**
     * Only reached from the SDK initialization callback, which starts after onCreate has built
     * adView.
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
        webView.loadUrl("file:///android_asset/47.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);


        // Banner ad
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden until the banner loads, so nothing shows when no ad is returned.
        bannerContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);

        // Attached before any request, so the first load result already toggles the frame.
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

        // Ads are requested only once the SDK signals that initialization is done.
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
        // onCreate always creates adView, so it exists here; it is destroyed before the superclass
        // tears the activity down.
        adView.destroy();
        super.onDestroy();
    }
}
