/*
 * Detail page that shows the bundled asset 1.html in a WebView, with two ad formats around it.
 * Once MobileAds initialization completes, it requests an interstitial that is shown as soon as it
 * loads. It then loads an adaptive anchored banner whose container stays hidden unless that load
 * succeeds. The interstitialAd field is shared by the load callbacks: success stores and shows the
 * ad, and failure resets it to null. onDestroy releases the banner view before the base class
 * tears down.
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

public class page_section_1_1 extends AbstractDrawerActivity {

    /**
     * Start of interstitial ads
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        /**
         * Anonymous subclasses are created inside loadInterstitial, so inside their methods this
         * means the callback object, not the activity. This field keeps the enclosing page
         * reachable from that object.
         */
        final page_section_1_1 outer = page_section_1_1.this;
    }

    /**
     * End of interstitial ads
     */

    private WebView webView;
    private FrameLayout adContainer;
    private AdView adView;

    private AdSize getAdSize(){
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The width in dp is the pixel width divided by density, with the fraction dropped.
        // Example: 720 px at density 2.0 gives 360 dp, and the library then picks an anchored
        // adaptive height for that width.
        int adWidth = (int)(widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }

    /**
     * Start of interstitial ads
     */

    private void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    /**
     * Requests an interstitial for the unit id in R.string.interstitial_id; the result arrives
     * later through one of the two overridden callbacks.
     */
    private void loadInterstitial(AdRequest adRequest) {
        // Load the interstitial ad.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id),
                adRequest, new AdHolder() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // On failure the field, which no parameter shadows here, is reset to null,
                        // so no ad from an earlier load is kept.
                        Log.e("TAG", error.getMessage());
                        // Handle the error
                        interstitialAd = null;

                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The parameter shadows the field, so the field is reached through
                        // page_section_1_1.this. The ad is shown at once, and the full-screen
                        // callback then receives this, which here is the AdHolder object carrying
                        // outer.
                        page_section_1_1.this.interstitialAd = interstitialAd;
                        Log.e("TAG", "onAdLoaded");

                        //ads
                        if (interstitialAd != null) {
                            page_section_1_1.this.interstitialAd.show(page_section_1_1.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        //close ads

                        interstitialAd.setFullScreenContentCallback(new SectionAdCallback_1_1(this));

                    }
                });
    }

    /**
     * End of interstitial ads
     */

    private void loadBanner() {
        //banner ads
        AdRequest adRequest = new AdRequest.Builder().build();
        // Runs right after requestInterstitial inside the initialization callback; the banner
        // listener then shows or hides adContainer.
        adView.loadAd(adRequest);
        //End banner ads
    }

    /**
     * Silences the lint warning about turning on JavaScript, which onCreate does for the WebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);

        // make sure links in a loaded page open in the
        // WebView, instead of an external browser
        webView.setWebViewClient(new PageWebViewClient());
        // enable JavaScript
        webView.getSettings().setJavaScriptEnabled(true);

        final String page_url = "file:///android_asset/1.html";

        webView.loadUrl(page_url);



        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);


        //Set up banner ads
        adContainer = findViewById(R.id.id_FrameLayout);
        // Hidden until the banner listener reports a loaded ad.
        adContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

        });

        // Both ad loads wait for the SDK to report that initialization is complete; the
        // interstitial is requested before the banner.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                requestInterstitial();
                loadBanner();
            }
        });

        ActivityHelper.init(this, null);

    }

    /**
     * Layout resource id that contains this page.
     *
     * @return the resource id of the layout xml file
     */
    @Override
    public int getLayoutResId() {
        // A layout shared with other detail pages; it must contain webview and id_FrameLayout for
        // the lookups in onCreate.
        return R.layout.page;
    }

    @Override
    protected void onDestroy() {
        // adView is set in onCreate and released here, before the base class's onDestroy runs.
        adView.destroy();
        super.onDestroy();
    }
}
