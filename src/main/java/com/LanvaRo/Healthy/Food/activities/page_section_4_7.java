/*
 * Displays one HTML page from the app's assets in a WebView with JavaScript and DOM storage
 * enabled, inside the drawer activity base, and adds an adaptive banner and an interstitial ad.
 * onCreate sets up the WebView and a hidden banner container, then starts Mobile Ads SDK
 * initialization. Only the completion callback of that initialization calls requestInterstitial
 * and loadBanner. The interstitial is shown as soon as it loads, and the banner container becomes
 * visible only once a banner arrives. onDestroy releases the banner view.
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

public class page_section_4_7 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout bannerContainer;
    private AdView adView;
    /**
     * Latest loaded interstitial; set in onAdLoaded and reset to null when a load fails.
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        /**
         * Reference to the enclosing page. Inside the anonymous subclass below, this means the
         * callback, so code holding the callback reaches the activity through this field.
         */
        final page_section_4_7 outer = page_section_4_7.this;
    }

    private AdSize getAdSize() {
        // Determine the screen width in dp to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density gives dp, and the int cast truncates: 1080 px at density 2.75
        // is 392.7, so a 392 dp wide banner is requested.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Request an interstitial ad.
    private void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    /**
     * The ad comes back later through one of the two callbacks below, not as a return value; the
     * unit id is read from the interstitial_id string resource.
     */
    private void loadInterstitial(final AdRequest adRequest) {
        InterstitialAd
                .load(this, getResources().getString(R.string.interstitial_id), adRequest, new AdHolder() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");
                        if (interstitialAd != null) {
                            interstitialAd.show(page_section_4_7.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                        // Passes the AdHolder instance, not the activity, so the full-screen
                        // callback reaches the page through its outer field.
                        interstitialAd.setFullScreenContentCallback(new PageSection4_7AdCallback(this));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }
                });
    }

    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Runs only after SDK initialization, by which time onCreate has already created, sized
        // and attached adView.
        adView.loadAd(adRequest);
    }

    @Override
    public int getLayoutResId() {
        // onCreate looks up webview and id_FrameLayout after super.onCreate returns, so this
        // layout must contain both ids.
        return R.layout.page;
    }
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/65.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Load the banner ads.
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden until the listener below reports a loaded banner, so no empty strip takes space
        // when none arrives.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                Log.d("Banner",  "Banner is loaded" );
                bannerContainer.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner",  "Loading banner is failed" );
                bannerContainer.setVisibility(View.GONE);
            }
        });

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Both ad loads wait for initialization to complete; the interstitial request is
            // issued first, then the banner.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Interstitial Ad
                requestInterstitial();

                // Banner Ad
                loadBanner();

            }
        });

        ActivityHelper.init(this, null);
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy; adView is assigned in onCreate, so it exists here after
        // a normal creation.
        adView.destroy();
        super.onDestroy();
    }
}
