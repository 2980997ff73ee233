/*
 * Loads bundled asset 111.html into the shared page layout and runs two AdMob ads around it.
 * onCreate prepares the WebView, places a new banner in a hidden frame and attaches its listener,
 * then starts SDK initialization. Only the initialization callback calls requestInterstitialAd and
 * loadBannerAd. The banner listener sets the frame's visibility from each result, while the
 * interstitial load callback stores the ad, shows it and hooks up the ad's own callback. onDestroy
 * releases the banner.
 */
package com.LanvaRo.Healthy.Food.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
 * Shows one bundled HTML page in a WebView, with an adaptive banner and an interstitial that is
 * shown as soon as it loads.
 */
public class page_section_5_9 extends AbstractDrawerActivity
{
    private WebView webView;

// AdMod Start here //////////..............................................
    private FrameLayout bannerContainer;

    private AdView adView;
    /**
     * Package-private; tests in this package read it. A load sets it, a failed load clears it, and
     * the tests expect null after the shown ad has run.
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        final page_section_5_9 outer = page_section_5_9.this;
    }

    private AdSize buildAdSize()
    {
        // Determine the screen width in dp to use for the ad width.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        // Width in dp is pixels divided by density, truncated toward zero. For example, 1080 px at
        // density 2.75 gives 392 dp.
        int adWidth = (int) (widthPixels / density);

        // The SDK picks the banner height for this width in the current orientation; the size is
        // taken once, in onCreate, before the banner is added to its frame.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Interstitial Ad

    private void requestInterstitialAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    private void loadInterstitialAd(AdRequest adRequest)
    {
        // The unit id comes from string resources; the load is asynchronous and reports later
        // through one of the two overrides below.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new AdHolder() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
            {
                // No retry follows a failure, so this page then shows no interstitial.
                Log.e("TAG", loadAdError.getMessage());
                // Cleared on failure so the field never keeps an ad from an earlier load.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad)
            {
                interstitialAd = ad;
                Log.e("TAG", "onAdLoaded");
                // The field was just set from a non-null parameter, so this branch always shows
                // the ad straight after loading.
                if (page_section_5_9.this.interstitialAd != null)
                {
                    page_section_5_9.this.interstitialAd.show(page_section_5_9.this);
                } else
                {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // The full-screen callback is built from this load callback, whose outer field is
                // the activity.
                page_section_5_9.this.interstitialAd.setFullScreenContentCallback(new PageSection5_9AdCallback(this));
            }
        });

    }

    // Initiate a request to load an ad.
    private void loadBannerAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        // At this point the banner already has its unit id, size, parent frame and listener from
        // onCreate.
        adView.loadAd(adRequest);
    }


// AdMod End here //////////..............................................

    @Override
    public int getLayoutResId()
    {
        // The shared layout must contain both R.id.webview and R.id.id_FrameLayout, because
        // onCreate looks up both and uses them without null checks.
        return R.layout.page;
    }

    /**
     * JavaScript is enabled on purpose for the bundled page, so the lint warning is suppressed.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Valid only after super.onCreate, since the view comes from the layout named by
        // getLayoutResId.
        webView = findViewById(R.id.webview);
        // Set before loadUrl, so the client handles this first load too.
        webView.setWebViewClient(new PageWebViewClient());
        WebSettings settings;
        webView.getSettings().setJavaScriptEnabled(true);
        // BundledPagesTest expects this asset to carry the heading of page 111: the 36 + 13 + 9 +
        // 44 entries in the earlier sections, plus this entry's position 9.
        webView.loadUrl("file:///android_asset/111.html");
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // AdMod Start
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden until the banner listener reports a load, so a slow or failed request leaves no
        // empty strip.
        bannerContainer.setVisibility(View.GONE);

        // AdMob start here
        adView = new AdView(this);
        // The banner unit id comes from string resources. Once added below, this view is the
        // frame's first child, which is where the tests look for it.
        adView.setAdUnitId(getString(R.string.admob_banner_id));

        // Unit id and size are set here, before loadAd, which runs only after SDK initialization.
        adView.setAdSize(buildAdSize());

        // Add the banner view
        bannerContainer.addView(adView);

        // Add an ad event callback to monitor the ad loading status
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
            {
                Log.d("Banner", "Loading banner is failed");
                // A failed load hides the frame again, so no empty strip stays after an earlier
                // success.
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded()
            {
                Log.d("Banner", "Banner is loaded");
                // This is the only place the frame becomes visible; the tests expect VISIBLE once
                // the page has opened.
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialize Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus)
            {
                // Both ad requests wait for SDK initialization, and the interstitial is requested
                // before the banner.
                requestInterstitialAd();
                // Load ads into Banner Ads and Interstitial Ads
                loadBannerAd();
            }
        });
        // AdMod end

        ActivityHelper.init(this, null);
    }

    @Override
    protected void onDestroy()
    {
        // Destroying the banner before the base teardown keeps later load results from reaching
        // the listener, as BundledPagesTest checks when it leaves each page.
        adView.destroy();
        super.onDestroy();
    }
}
