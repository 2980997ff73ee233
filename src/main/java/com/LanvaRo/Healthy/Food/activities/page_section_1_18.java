/*
 * Shows one bundled HTML page in a WebView, with an adaptive banner below it and an interstitial
 * shown as soon as it loads. onCreate sets up the WebView, builds the banner into a container that
 * starts hidden, then starts Mobile Ads initialization, and only that initialization's completion
 * callback starts the two ad requests. The banner listener toggles the container's visibility, the
 * interstitial callback stores the ad and shows it, and onDestroy releases the banner.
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

public class page_section_1_18 extends AbstractDrawerActivity {

    private WebView webView;

    private FrameLayout bannerContainer;
    /**
     * Built in code so its unit id and size can be set before it is attached to the container;
     * loadBannerAd needs it to be non-null.
     */
    private AdView adView;
    /**
     * The returned layout must contain the webview and id_FrameLayout views, or the lookups in
     * onCreate return null.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.page;
    }

    private AdSize computeAdSize() {
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        // Converts pixels to dp and truncates: 1080 px at density 2.75 gives 392.7, so the
        // adaptive banner is requested at 392 dp wide.
        int adWidth = (int) (widthPixels / density);

        // Banner size for the screen width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Holds the last loaded interstitial, or null after a failed load; it is written only by the
     * load callback below.
     */
    InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends InterstitialAdLoadCallback {
        /**
         * Inside the anonymous subclass below, this refers to the callback, not the page, so this
         * field is how that callback reaches the page.
         */
        final page_section_1_18 outer = page_section_1_18.this;
    }

    private void requestInterstitial() {
        AdRequest request = new AdRequest.Builder().build();
        loadInterstitialAd(request);
    }

    /**
     * The load is asynchronous: its result arrives in one of the two overrides below, not as a
     * return value.
     */
    private void loadInterstitialAd(AdRequest request) {

        InterstitialAd.load(this,
                getResources().getString(R.string.interstitial_id), request,
                new AdHolder() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {

                        // The ad is shown over this activity right after it is stored, without
                        // waiting for any later event.
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");
                        if (interstitialAd != null) {
                            interstitialAd.show(page_section_1_18.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                        // Passes the load callback, not the activity, so SectionAdCallback_1_18
                        // can reach the page through its outer field.
                        interstitialAd.setFullScreenContentCallback(
                                new SectionAdCallback_1_18(this)
                        );
                    }
                });
    }


    private void loadBannerAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @SuppressLint("SetJavaScriptEnabled") @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String link2="file:///android_asset/18.html";
        webView.loadUrl(link2);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Stays hidden until the banner listener reports a load, so no empty space is shown
        // meanwhile.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        bannerContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner","Loading banner is failed");
                bannerContainer.setVisibility(View.GONE); // If failure occurs hide the banner FrameLayout
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner","Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);  // If loaded banner Ad successfully show the banner FrameLayout
            }
        });

        // Both ad requests wait for SDK initialization; by then adView is already built and
        // attached, which loadBannerAd depends on.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                requestInterstitial();
                loadBannerAd();
            }
        });

        ActivityHelper.init(this, null);

    }


    @Override
    protected void onDestroy() {
        // Releases the banner before the base class tears the activity down.
        adView.destroy();
        super.onDestroy();
    }
}
