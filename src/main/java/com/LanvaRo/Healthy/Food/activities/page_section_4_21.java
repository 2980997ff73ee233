/*
 * Displays one HTML page bundled with the app in a WebView inside the drawer activity, with a
 * banner and an interstitial ad alongside it. onCreate configures the WebView, builds the banner
 * view in a container that stays hidden until a banner loads, and then starts Mobile Ads
 * initialization. When initialization completes, the interstitial is requested and then the
 * banner. A loaded interstitial is shown straight away, and the banner view is destroyed in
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

public class page_section_4_21 extends AbstractDrawerActivity {

    private WebView webView;


    /**
     * Current interstitial, cleared to null on a failed load.
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        /**
         * Refers to the activity; this field sits on the load callback instance that is passed to
         * the full-screen callback constructor.
         */
        final page_section_4_21 outer = page_section_4_21.this;
    }

    private AdView adView;
    private FrameLayout bannerContainer;

    /**
     * Asks for an anchored adaptive banner as wide as the screen in dp, for the current
     * orientation.
     */
    private AdSize getAdSize() {
        DisplayMetrics display = this.getResources().getDisplayMetrics();
        // Truncated quotient: 1080 px at density 2.5 gives 432 dp.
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

        // Asynchronous load for the interstitial_id ad unit; the outcome is delivered to one of
        // the overrides below.
        InterstitialAd.load(this, this.getResources().getString(R.string.interstitial_id), adRequest,
                new AdHolder() {
                    // Logs the message and clears the stored ad; no retry follows.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    // Saves the ad, shows it over this activity right away, then attaches the
                    // page's full-screen callback.
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;

                        Log.e("TAG", "onAdLoaded");

                        if (interstitialAd != null) {
                            interstitialAd.show(page_section_4_21.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                        // this refers to the anonymous AdHolder, whose outer field connects it to
                        // the activity.
                        interstitialAd.setFullScreenContentCallback(new PageSection4_21AdCallback(this));
                    }
                });
    }

    /**
     * Depends on adView being built; it is called only from the initialization callback.
     */
    private void loadBannerAd() {

        AdRequest adRequest =
                new AdRequest.Builder().build();

        adView.loadAd(adRequest);

    }

    /**
     * Every section page uses this layout; onCreate needs its webview and id_FrameLayout views.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.page;
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        webView = findViewById(R.id.webview);

        // Attached before loadUrl so it covers the first navigation.
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Loads a page from the app's assets folder.
        webView.loadUrl("file:///android_asset/79.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Kept hidden until a banner fills, so a pending or failed load leaves no empty area.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // Must be set before loadAd, which runs later in the initialization callback.
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);

        // Shows the container once a banner loads and hides it after any failure.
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

        // Initialization completes asynchronously, so both ad loads are placed in its completion
        // callback.
        MobileAds.initialize(page_section_4_21.this, new OnInitializationCompleteListener() {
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
        // onCreate always assigns adView, so it is non-null here; it is destroyed before the base
        // class teardown.
        adView.destroy();
        super.onDestroy();
    }
}
