/*
 * Shows one bundled HTML page in a WebView inside the drawer activity, with an adaptive banner and
 * a full-screen interstitial ad. onCreate loads the page, adds the banner hidden to its container,
 * then starts Mobile Ads initialization. Only when that initialization completes are the
 * interstitial and then the banner requested. The banner listener toggles the container's
 * visibility, and the interstitial is shown as soon as it loads. adView is created in onCreate and
 * destroyed in onDestroy.
 */
package com.LanvaRo.Healthy.Food.activities;

import android.annotation.SuppressLint;
import android.content.res.Resources;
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

public class page_section_5_22 extends AbstractDrawerActivity {
    private WebView webView;

    private FrameLayout bannerContainer;
    private AdView adView;
    /**
     * Last loaded interstitial; set on a successful load and reset to null when loading fails.
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        final page_section_5_22 outer = page_section_5_22.this;
    }

    private AdSize createAdSize() {
        Resources resources = getResources();
        // Pixel width divided by density gives dp as a float, then the cast truncates it: 1080 px
        // at density 2.625 gives 411.43, so 411 dp.
        int width = (int) (resources.getDisplayMetrics().widthPixels / resources.getDisplayMetrics().density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, width); // in dp
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialWithRequest(adRequest);
    }

    private void loadInterstitialWithRequest(AdRequest adRequest) {
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new AdHolder() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("TAG", error.getMessage());
                // Clears the field so a failed load leaves no earlier ad behind.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.e("TAG", "onAdLoaded");
                if (interstitialAd != null) {
                    // Shows the ad on this page right after it loads, without waiting for any user
                    // action.
                    interstitialAd.show(page_section_5_22.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // Here this is the anonymous AdHolder, not the activity, so the callback gets an
                // object whose outer field points to this page.
                interstitialAd.setFullScreenContentCallback(new Section522AdCallback(this));
            }
        });
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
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

        // WebView setup
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String url = "124.html";
        webView.loadUrl("file:///android_asset/" + url);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // Banner ad setup
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Kept hidden until a banner loads, so no empty slot shows while loading or after a
        // failure.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(createAdSize());
        bannerContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // Both ad requests wait for SDK initialization; its completion callback requests the
        // interstitial first, then the banner, which needs the adView built above.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initStatus) {
                loadInterstitial();
                loadBanner();
            }
        });

        ActivityHelper.init(this, null);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner created in onCreate before the activity itself is torn down.
        adView.destroy();
        super.onDestroy();
    }
}
