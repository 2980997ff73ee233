/*
 * Presents one bundled HTML page in a WebView, together with an adaptive AdMob banner and a
 * full-screen interstitial. onCreate sets up the WebView, builds the banner into a container that
 * is hidden at first, and then starts Mobile Ads initialization. Only the completion listener
 * triggers requestInterstitial and loadBanner. The banner listener shows the container on success
 * and hides it on failure. The interstitial callback stores the ad, shows it immediately and
 * attaches this section's full-screen callback, and onDestroy releases the banner.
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

public class page_section_4_13 extends AbstractDrawerActivity {

    /**
     * Set by the interstitial load callback: the loaded ad on success, or null after a failure.
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        /**
         * Gives any code handed the callback object a path back to the activity that started the
         * load.
         */
        final page_section_4_13 outer = page_section_4_13.this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.page;
    }

    private WebView webView;

    private FrameLayout adContainer;
    private AdView bannerView;

    /**
     * Width in dp is the pixel width divided by density, truncated toward zero: 720 px at density
     * 2.0 gives exactly 360.
     */
    private AdSize getAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void requestInterstitial() {
        final AdRequest adRequest = new AdRequest.Builder().build();

        loadInterstitial(adRequest);
    }


    private void loadInterstitial(final AdRequest adRequest) {

        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest,
                new AdHolder() {

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        // The anonymous class has no field of this name, so the plain name clears
                        // the activity field.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // The parameter hides the field, so the activity field must be named explicitly to store
        // the ad.
        page_section_4_13.this.interstitialAd = interstitialAd;
                        Log.e("TAG", "onAdLoaded");

                        // Show the interstitial as soon as it has loaded
                        if (page_section_4_13.this.interstitialAd != null) {
                            page_section_4_13.this.interstitialAd.show(page_section_4_13.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // this is the AdHolder instance, not the activity; registration happens
                        // after show has already run.
                        page_section_4_13.this.interstitialAd.setFullScreenContentCallback(new Section413AdCallback(this));
                    }
                });

    }


    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().build();
        // The banner listener is set in onCreate before initialization starts, so it is active for
        // this load.
        bannerView.loadAd(adRequest);
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getLayoutResId's layout must provide this view and the container; otherwise findViewById
        // returns null and the next call throws.
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/71.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);

        // Load a banner adaptive to the size of the device
        adContainer = findViewById(R.id.id_FrameLayout);
        adContainer.setVisibility(View.GONE); // Hide until banner loads
        // The ad unit id and size from getAdSize are fixed before the banner is loaded.
        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.admob_banner_id));
        bannerView.setAdSize(getAdSize());

        // Add banner to container
        adContainer.addView(bannerView);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE); // failed → hide
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE); // success → show
            }
        });
        // Load both interstitial and banner after initialization
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                // Both loads complete asynchronously, so their callbacks can arrive in either
                // order.
                requestInterstitial();
                loadBanner();
            }
        });
        ActivityHelper.init(this, null);

    }

    @Override
    protected void onDestroy() {
        // onCreate always creates bannerView, so it is non-null here; it is destroyed before the
        // superclass teardown.
        bannerView.destroy();
        super.onDestroy();
    }
}
