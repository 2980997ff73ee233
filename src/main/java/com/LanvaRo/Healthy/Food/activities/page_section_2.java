/*
 * Acts as the menu for the second section: a click on one of thirteen views opens the matching
 * page activity. onCreate also starts OneSignal push notifications, configures a WebView and
 * builds a banner in a hidden frame. It then initializes the Mobile Ads SDK, whose callback loads
 * the banner. The banner listener shows the frame only after a load succeeds, and onDestroy
 * releases the banner; no interstitial is used on this screen.
 */
package com.LanvaRo.Healthy.Food.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.LanvaRo.Healthy.Food.R;
import com.LanvaRo.Healthy.Food.activities.base.ActivityHelper;
import com.LanvaRo.Healthy.Food.activities.base.AbstractDrawerActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

public class page_section_2 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout bannerContainer;
    private AdView adView;

    /**
     * Returns this menu's own layout, which must contain R.id.webview and R.id.id_FrameLayout for
     * the lookups in onCreate.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.page_section_2;
    }

    /**
     * Divides screen width in pixels by density and truncates; 1440 px at density 3.5 gives 411.4,
     * so a 411 dp wide anchored adaptive banner.
     */
    private AdSize getAdSize() {
        // Ad width in dp is the full screen width.
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }



    /**
     * Called only from the SDK initialization callback, after onCreate has created adView.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Maps the clicked view's id to a page activity, for example R.id.id_s2_3 to page_section_2_3.
     * An id outside the thirteen cases leaves intent null, so the click does nothing. Intents are
     * built with the application context, and this activity is not finished.
     */
    public void onClick(View v) {
        Intent intent = null;
        int id = v.getId();
        switch (id) {
            case R.id.id_s2_1:
                intent = new Intent(getApplicationContext(), page_section_2_1.class);
                break;
            case R.id.id_s2_2:
                intent = new Intent(getApplicationContext(), page_section_2_2.class);
                break;
            case R.id.id_s2_3:
                intent = new Intent(getApplicationContext(), page_section_2_3.class);
                break;
            case R.id.id_s2_4:
                intent = new Intent(getApplicationContext(), page_section_2_4.class);
                break;
            case R.id.id_s2_5:
                intent = new Intent(getApplicationContext(), page_section_2_5.class);
                break;
            case R.id.id_s2_6:
                intent = new Intent(getApplicationContext(), page_section_2_6.class);
                break;
            case R.id.id_s2_7:
                intent = new Intent(getApplicationContext(), page_section_2_7.class);
                break;
            case R.id.id_s2_8:
                intent = new Intent(getApplicationContext(), page_section_2_8.class);
                break;
            case R.id.id_s2_9:
                intent = new Intent(getApplicationContext(), page_section_2_9.class);
                break;
            case R.id.id_s2_10:
                intent = new Intent(getApplicationContext(), page_section_2_10.class);
                break;
            case R.id.id_s2_11:
                intent = new Intent(getApplicationContext(), page_section_2_11.class);
                break;
            case R.id.id_s2_12:
                intent = new Intent(getApplicationContext(), page_section_2_12.class);
                break;
            case R.id.id_s2_13:
                intent = new Intent(getApplicationContext(), page_section_2_13.class);
                break;


        }
        if (intent != null) startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // OneSignal is set up first in onCreate: notifications that arrive while the app is in
        // front are shown as system notifications, and the device is unsubscribed when
        // notifications are disabled.
        OneSignal.Builder builder= OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl("");


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);




        FirebaseAnalytics.getInstance(this);
        Intent appLinkIntent = getIntent();
        appLinkIntent.getAction();
        appLinkIntent.getData();


        // Banner ad
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Kept hidden until the banner loads, so a failed or absent ad leaves no empty space.
        bannerContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);

        // Set before any loadAd call can run, so the very first result already updates the frame.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

        });

        // Only the banner is requested once the SDK finishes initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadBannerAd();
            }
        });


        ActivityHelper.init(this, null);

    }

    @Override
    protected void onDestroy() {
        // adView is created unconditionally in onCreate, so it exists here; destroying it first
        // frees the banner before the base teardown.
        adView.destroy();
        super.onDestroy();
    }
}
