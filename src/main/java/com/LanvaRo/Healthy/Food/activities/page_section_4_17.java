/*
 * Shows one bundled HTML article in a WebView inside the drawer activity and shows two kinds of
 * ads, an adaptive banner and an interstitial. onCreate sets up the WebView, builds the banner
 * view hidden, then starts Mobile Ads initialization. Only when initialization completes are the
 * interstitial and then the banner requested. The interstitial is shown as soon as it loads, and
 * the banner container becomes visible only once a banner arrives. The banner view is released in
 * onDestroy.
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

public class page_section_4_17 extends AbstractDrawerActivity {

    private WebView webView;
    /**
     * Holds the most recently loaded interstitial; a failed load sets it back to null.
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        /**
         * Refers to the enclosing activity; the load callback instance that carries this field is
         * the one handed to the full-screen callback constructor.
         */
        final page_section_4_17 outer = page_section_4_17.this;
    }

    private AdView adView;
    private FrameLayout bannerContainer;

    /**
     * Requests an anchored adaptive banner for the current orientation, as wide as the whole
     * screen in density-independent pixels.
     */
    private AdSize getAdSize() {
        DisplayMetrics display = this.getResources().getDisplayMetrics();
        // Float division then truncation: 1080 px at density 2.75 gives 392.7, so 392 dp.
        int adWidth = (int) (display.widthPixels / display.density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Builds a default request with no extras and passes it on.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAdWithRequest(adRequest);
    }

    private void loadInterstitialAdWithRequest(AdRequest adRequest) {

        // Loading is asynchronous and uses the ad unit id from the interstitial_id string
        // resource; the result arrives on one of the two callbacks below.
        InterstitialAd.load(this, this.getResources().getString(R.string.interstitial_id), adRequest,
                new AdHolder() {
                    // No retry happens here; the message is logged and the stored ad is cleared.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        // Handle the error
                        interstitialAd = null;
                    }

                    // Stores the ad, shows it over this activity at once, then attaches the page's
                    // full-screen callback.
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");
                       
                        if (interstitialAd != null) {
                            interstitialAd.show(page_section_4_17.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                        // Here this is the anonymous AdHolder, not the activity; its outer field
                        // is what links it back to the page.
                        interstitialAd.setFullScreenContentCallback(new Section4_17AdCallback(this));
                    }
                });
    }
    
    /**
     * Needs adView to exist; it is called only from the initialization callback, which is
     * registered after onCreate has built the view.
     */
    private void loadBannerAd() {

        AdRequest adRequest =
                new AdRequest.Builder().build();

        adView.loadAd(adRequest);

    }
    /**
     * Every section page uses this shared layout; onCreate looks up the webview and id_FrameLayout
     * views in it, so both must be present.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.page;
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //setup webview:
        webView = findViewById(R.id.webview);

        // Installed before loadUrl so the client is in place for the first navigation.
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        //load the file from assets
        webView.loadUrl("file:///android_asset/75.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden from the start so no empty slot shows while the banner loads or after it fails.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The size has to be set before the first loadAd, which happens later in the
        // initialization callback.
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);

        // Keeps the container's visibility in step with the banner: shown on a fill, hidden again
        // on any failure.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);

            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialization runs asynchronously, so both ad loads wait in its completion callback
        // instead of running here.
        MobileAds.initialize(page_section_4_17.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

                loadInterstitialAd();
                loadBannerAd();
            }
        });
        
        ActivityHelper.init(this, null);
        
        }

    @Override
    protected void onDestroy() {
        // onCreate always assigns adView, so it is non-null here; it is released before the base
        // class tears the activity down.
        adView.destroy();
        super.onDestroy();
    }
}
