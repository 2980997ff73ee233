/*
 * Shows one bundled HTML page, 41.html from the app assets, in a WebView inside the drawer-based
 * base activity, with ads alongside it. onCreate sets up the WebView and builds an adaptive banner
 * in a hidden container. It then initializes the Mobile Ads SDK, and only after that completes
 * does it request a full-screen interstitial and the banner. The interstitial is shown the moment
 * it loads; the banner container appears only once a banner arrives.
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

public class page_section_2_5 extends AbstractDrawerActivity {

    private WebView webView;

    /**
     * Stays GONE until the banner listener reports a loaded ad, and goes back to GONE when a
     * banner load fails.
     */
    private FrameLayout bannerContainer;

    private AdView adView;
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        /**
         * Inside the anonymous subclass below, this names the callback rather than the activity,
         * so this field is how whatever receives the callback reaches the page.
         */
        final page_section_2_5 outer = page_section_2_5.this;
    }

    private AdSize getAdSize() {
        // Converts the screen width from pixels to dp for the adaptive banner: 1080 px at density
        // 2.625 gives 411.43, which the int cast truncates to 411 dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    private void requestInterstitialAd() {
        loadInterstitialAd(new AdRequest.Builder().build());
    }

    private void loadInterstitialAd(AdRequest adRequest) {
        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial_id),
                adRequest,
                new AdHolder() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");
                        if (interstitialAd != null) {
                            // The ad is shown as soon as it loads rather than kept for a later
                            // moment, so it appears right after the page opens.
                            interstitialAd.show(page_section_2_5.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // Here this is the anonymous AdHolder instance, not the activity; the
                        // callback gets it and can reach the page through its outer field.
                        interstitialAd.setFullScreenContentCallback(
                                new PageSection2_5AdCallback(this)
                        );
                    }
                });
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Relies on adView having been created in onCreate; it is only called from the SDK
        // initialization callback, which is registered after that.
        adView.loadAd(adRequest);
    }



    @Override
    public int getLayoutResId() {
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);

        webView.setWebViewClient(new PageWebViewClient());

        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl("file:///android_asset/41.html");

        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);

        settings.setDomStorageEnabled(true);


        bannerContainer = findViewById(R.id.id_FrameLayout);

        bannerContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);

        // Set adListener
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // Both ad requests wait for SDK initialization to finish; the interstitial is requested
        // first, then the banner.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                requestInterstitialAd();
                loadBannerAd();
            }
        });

        //Ad code end

        ActivityHelper.init(this, null);

    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down; adView is set by then because
        // onCreate assigns it without any condition.
        adView.destroy();
        super.onDestroy();
    }
}
