/*
 * Displays the bundled asset page 52.html in a WebView with JavaScript and DOM storage turned on,
 * framed by ads. onCreate sets up the WebView first. It then creates an adaptive banner in a frame
 * kept hidden until a banner loads, and finally initializes Mobile Ads. When initialization
 * completes, an interstitial is requested and then the banner. The interstitial is displayed as
 * soon as it arrives, and the banner view is destroyed in onDestroy ahead of the superclass
 * teardown.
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

public class page_section_3_3 extends AbstractDrawerActivity {

    private WebView webView;
    /**
     * Last loaded interstitial; assigned in onAdLoaded and set back to null when loading fails.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /** The interstitial load callback; hands this page to the full-screen callback. */
    abstract class AdHolder extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
        /**
         * Keeps a reference to the enclosing page, so the full-screen callback that is handed this
         * object can reach the activity.
         */
        final page_section_3_3 outer = page_section_3_3.this;
    }

    private com.google.android.gms.ads.AdView bannerAdView;
    /**
     * Layout frame containing the banner; shown only while a banner has loaded.
     */
    private FrameLayout bannerContainer;

    // Banner size for the screen width in dp
    private com.google.android.gms.ads.AdSize getBannerAdSize() {
        DisplayMetrics display = this.getResources().getDisplayMetrics();
        float width = display.widthPixels;
        float density = display.density;
        // Pixel width divided by density gives dp, e.g. 720 px at density 2.0 is exactly 360 dp;
        // fractional results are truncated by the int cast.
        int adWidth = (int) (width / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    private void requestInterstitialAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    private void loadInterstitialAd(com.google.android.gms.ads.AdRequest adRequest) {
        // Asynchronous load using the interstitial unit id from resources; the anonymous AdHolder
        // receives success or failure.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getResources().getString(R.string.interstitial_id)
                , adRequest, new AdHolder() {
                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
                        Log.e("TAG", adError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        page_section_3_3.this.interstitialAd = interstitialAd;
                        Log.e("TAG", "onAdLoaded");
                        if (interstitialAd != null) {
                            // Shown right away on load rather than at a later point, so it appears
                            // shortly after the page opens.
                            interstitialAd.show(page_section_3_3.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // Passes the load callback object, not the activity; its outer field leads
                        // back to this page.
                        interstitialAd.setFullScreenContentCallback(new Section33InterstitialCallback(this));
                    }
                });
    }

    private void loadBannerAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();
        bannerAdView.loadAd(adRequest);
    }

    @Override
    public int getLayoutResId() {
        // Same layout as the other section pages shown here; onCreate expects the webview and
        // id_FrameLayout views in it.
        return R.layout.page;
    }
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Loaded from the app's assets folder, so no network is needed for the page itself.
        webView.loadUrl("file:///android_asset/52.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        this.bannerContainer = findViewById(R.id.id_FrameLayout);

        // Collapsed until the listener below learns a banner loaded, so no blank area appears
        // meanwhile.
        bannerContainer.setVisibility(View.GONE);
        bannerAdView = new com.google.android.gms.ads.AdView(this);
        bannerAdView.setAdUnitId(this.getString(R.string.admob_banner_id));
        // Size is set before any loadAd call, which happens only after SDK initialization.
        bannerAdView.setAdSize(getBannerAdSize());
        bannerContainer.addView(bannerAdView);
        bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                // On failure the frame stays collapsed.
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });
        // Requests are issued only inside this completion callback, in the order interstitial then
        // banner.
        com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                requestInterstitialAd();
                loadBannerAd();
            }
        });
        ActivityHelper.init(this, null);
    }

    @Override
    protected void onDestroy() {
        // Frees the banner's resources before the activity itself is torn down.
        bannerAdView.destroy();
        super.onDestroy();
    }
}
