/*
 * Displays a single bundled HTML page in a WebView, with an adaptive banner and an interstitial
 * ad. onCreate prepares the WebView, creates the banner inside a frame that starts hidden, and
 * then initializes the Mobile Ads SDK. The SDK's completion callback is the one place that
 * requests both ads. The banner listener toggles the frame's visibility from the load outcome, the
 * interstitial is shown the moment it loads, and onDestroy destroys the banner view.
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

public class page_section_1_9 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout bannerContainer;
    private AdView adView;
    /**
     * Refers to the most recently loaded interstitial, or null after a failed load.
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        /**
         * Keeps a reference to the enclosing activity so code handed an AdHolder, like
         * Section19AdCallback, can get back to this page.
         */
        final page_section_1_9 outer = page_section_1_9.this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.page;
    }

    /**
     * Screen width in pixels divided by density and cast to int gives the banner width in dp; 720
     * px at density 2.0 gives 360 dp for an anchored adaptive banner in the current orientation.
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
        // Asynchronous: the ad unit id comes from the interstitial_id string resource, and the
        // result arrives through one of the callbacks below.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new AdHolder() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Log.e("TAG", "onAdLoaded");
                page_section_1_9.this.interstitialAd = interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(page_section_1_9.this);

                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                }


                // `this` is the anonymous AdHolder here; Section19AdCallback gets the activity via
                // its outer field rather than directly.
                interstitialAd.setFullScreenContentCallback(new Section19AdCallback(this));


            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError){
                Log.e("TAG",loadAdError.getMessage());
                // Resetting to null means no older ad remains stored after a failed load.
                page_section_1_9.this.interstitialAd = null;
            }
        });
    }


    /**
     * Relies on adView having been created in onCreate before MobileAds.initialize, whose callback
     * is the only caller.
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
        webView.loadUrl("file:///android_asset/9.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);


        // Banner ad
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Stays hidden until an ad loads, so a missing banner leaves no blank area.
        bannerContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);

        // Attached before the first load, so even that result updates the frame.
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

        // Neither ad is requested until the SDK finishes initializing.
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
        // onCreate always creates adView, so this call cannot meet a null; the banner is released
        // before the base class cleanup runs.
        adView.destroy();
        super.onDestroy();
    }
}
