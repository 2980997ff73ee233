/*
 * Shows one bundled HTML page from the app's assets in a WebView inside the drawer activity base,
 * and adds a banner and an interstitial ad around it. onCreate sets up the WebView, builds an
 * adaptive banner sized by getAdSize and places it in a hidden container, then starts the Mobile
 * Ads SDK. loadInterstitial and loadBannerAd run only from the SDK's initialization-complete
 * callback, so no ad request goes out before that. The banner listener shows or hides the
 * container, the interstitial is shown as soon as it loads, and onDestroy releases the banner.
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

public class page_section_4_40 extends AbstractDrawerActivity {
    /**
     * Holds the most recently loaded interstitial; it is null until a load succeeds and is set
     * back to null when a load fails.
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        /**
         * As an inner class, each AdHolder is bound to the page that created it, and this field
         * gives that page to whatever receives the holder.
         */
        final page_section_4_40 outer = page_section_4_40.this;
    }

    private WebView webView;
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * onCreate looks up R.id.webview and R.id.id_FrameLayout in this layout, so both ids must
     * exist in it.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so that the layout is in place before the findViewById calls below.
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/"+"98"+".html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        adContainer = findViewById(R.id.id_FrameLayout);
        // Hidden from the start so the page has no empty ad area until a banner arrives.
        adContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        // The unit id and the size are both set during onCreate, before loadBannerAd calls loadAd.
        adView.setAdUnitId(getString(R.string.admob_banner_id));

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                // A failed banner keeps the container collapsed.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                // The container appears only once there is a banner to fill it.
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // The ad loads wait for SDK initialization; the interstitial is requested before the
        // banner.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                loadInterstitial();
                loadBannerAd();
            }
        });
        // Runs as soon as initialize returns, without waiting for ad initialization to finish.
        ActivityHelper.init(this, null);
    }

    /**
     * Converts the screen width from physical pixels to density-independent pixels and asks for an
     * anchored adaptive banner of that width in the current orientation. For example, 1080 px at
     * density 2.75 gives 392.7, which the int cast truncates to 392 dp.
     */
    private AdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        float widthPixels = displayMetrics.widthPixels;

        float density = displayMetrics.density;

        // Banner width in density-independent pixels
        int admobAdWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, admobAdWidth);
    }

    private void loadInterstitial() {
        // Each call builds a fresh request with default settings.
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    private void loadInterstitialAd(AdRequest adRequest) {
        // The load is asynchronous, and its result arrives in one of the overrides below.
        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial_id),
                adRequest,
                new AdHolder() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        // Clearing the field means that no ad from an earlier request is left
                        // behind after a failure.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");

                        // The interstitial is shown as soon as it has loaded
                        if (interstitialAd != null) {
                            // The qualified this is needed because a plain this here would be the
                            // AdHolder, not the activity.
                            interstitialAd.show(page_section_4_40.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // Here this is the anonymous AdHolder, so the callback receives the holder
                        // and can reach the page through its outer field.
                        interstitialAd.setFullScreenContentCallback(new Section4_40AdCallback(this));


                    }
                });
    }

    private void loadBannerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // This is called only from the initialization callback, after onCreate has set the unit id
        // and size.
        adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the base class tears down the activity.
        adView.destroy();
        super.onDestroy();
    }
}
