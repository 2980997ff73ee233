/*
 * Loads the asset 61.html into a WebView with JavaScript and DOM storage enabled, and puts an
 * adaptive banner as wide as the screen into the layout's frame. onCreate wires the web view, then
 * builds the banner view with its listener, then starts ad SDK initialization. Its completion
 * callback is the only place either ad is requested, the interstitial before the banner. The
 * interstitial path stores each loaded ad in interstitialAd, shows it over this activity, and
 * attaches a full-screen callback made from the load callback. onDestroy releases the banner view
 * and then lets the base class finish.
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

/**
 * Shows 61.html from the assets in a WebView, with a banner that appears only once it has loaded
 * and an interstitial shown on load.
 */
public class page_section_4_3 extends AbstractDrawerActivity {

    /**
     * Set up and loaded only in onCreate.
     */
    private WebView webView;


    /**
     * Written only by the load callbacks: the newest ad on success, null on failure.
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        /**
         * Captures this activity when each anonymous load callback is made, so code given the
         * callback can reach the page through outer.
         */
        final page_section_4_3 outer = page_section_4_3.this;
    }

    /**
     * Created in onCreate; loadBannerAd and onDestroy call it with no null check.
     */
    private AdView adView;
    /**
     * Frame from the shared layout that hosts adView; the banner listener alone changes its
     * visibility after onCreate.
     */
    private FrameLayout bannerContainer;

    /**
     * Returns an anchored adaptive size for the current orientation, so the SDK chooses the banner
     * height to suit this width.
     */
    private AdSize getAdSize() {
        DisplayMetrics display = this.getResources().getDisplayMetrics();
        // Float division then a cast that drops the fraction: 1080 px at density 3.0 gives 360 dp.
        int adWidth = (int) (display.widthPixels / display.density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a default request and hands it on; called once per onCreate, from the initialization
     * callback.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAdWithRequest(adRequest);
    }

    private void loadInterstitialAdWithRequest(AdRequest adRequest) {
        // The interstitial is displayed directly from the load callback, so it can appear over the
        // page at any point after loading ends.
        InterstitialAd.load(this, this.getResources().getString(R.string.interstitial_id), adRequest,
                new AdHolder() {
                    // Resetting to null on failure leaves no earlier ad to be shown.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Only logs; no new request follows, so this visit shows no interstitial.
                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;

                        Log.e("TAG", "onAdLoaded");

                        if (interstitialAd != null) {
                            // The qualified this gives show the activity; a plain this here would
                            // be the load callback.
                            interstitialAd.show(page_section_4_3.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                        // this is the anonymous AdHolder, so the callback receives it and can
                        // reach the page through outer; it is attached only after show has run.
                        interstitialAd.setFullScreenContentCallback(new PageSection4_3AdCallback(this));
                    }
                });
    }

    private void loadBannerAd() {
        // A default request with no extra options.
        AdRequest adRequest =
                new AdRequest.Builder().build();
        // Requires adView to carry a unit ID and size, both set in onCreate before this can be
        // reached.
        adView.loadAd(adRequest);
    }

    @Override
    public int getLayoutResId() {
        // This layout must provide R.id.webview and R.id.id_FrameLayout, or the lookups in
        // onCreate return null and the next call throws.
        return R.layout.page;
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lookups below need the base class to have set the content view by the time this
        // returns.
        super.onCreate(savedInstanceState);


        webView = findViewById(R.id.webview);

        // Installed before loadUrl so the first navigation already uses this client.
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // The android_asset path reads the app's bundled assets; loading starts before the
        // settings below are changed.
        webView.loadUrl("file:///android_asset/61.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // DOM storage gives the page's scripts localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Starts hidden; failure keeps it hidden and the other listener callback makes it visible.
        bannerContainer.setVisibility(View.GONE);
        // Built in code, so its unit id and size must be set here before any load.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // Width in dp from getAdSize; the SDK derives the height.
        adView.setAdSize(getAdSize());
        // Added while the container is hidden, so the banner is already in place when it is
        // revealed.
        bannerContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                // Hides the container on any failure, even one that follows an earlier successful
                // load.
                bannerContainer.setVisibility(View.GONE);

            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                // The only place the container becomes visible.
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // adView is fully set up above, before this callback can call loadBannerAd.
        MobileAds.initialize(page_section_4_3.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

                // Both requests are asynchronous; either ad may arrive first.
                loadInterstitialAd();
                loadBannerAd();
            }
        });


        // Runs last in onCreate, possibly before initialization completes and the ads are
        // requested.
        ActivityHelper.init(this, null);

    }

    @Override
    protected void onDestroy() {
        // Releases only the banner; interstitialAd is left unchanged.
        adView.destroy();
        super.onDestroy();
    }
}
