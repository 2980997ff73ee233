/*
 * Runs the section-five menu screen. onCreate starts OneSignal push handling, sets up a web view
 * with JavaScript and DOM storage, gets the Firebase Analytics instance and builds an adaptive
 * banner that stays hidden until an ad arrives. Setup order matters: the view and listener are
 * built first, then the Mobile Ads SDK is initialized, and the banner request is sent only from
 * that SDK's completion callback. onClick turns each of 24 view ids into an Intent for the
 * matching numbered detail activity and starts it. The bannerAd field is shared by onCreate,
 * loadBannerAd and onDestroy, which releases it.
 */
package com.LanvaRo.Healthy.Food.activities;

import android.content.Intent;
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

public class page_section_5 extends AbstractDrawerActivity {

    private WebView webView;
    /**
     * Holds the banner. It stays GONE until onAdLoaded, so no empty strip takes space when no ad
     * is served.
     */
    private FrameLayout adContainer;
    /**
     * Created in onCreate before MobileAds.initialize is called, so it is already assigned when
     * the init callback reaches loadBannerAd.
     */
    private AdView bannerAd;

    /**
     * The layout must contain the webview and id_FrameLayout views. onCreate looks them up right
     * after super.onCreate, and a missing id makes findViewById return null, so the next call on
     * it fails.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.page_section_5;
    }

    /**
     * Maps a clicked view's id to the detail activity with the same number. For example, a view
     * with id id_s5_7 starts page_section_5_7. Any id outside the 24 cases reaches default and
     * returns, so startActivity only ever gets a non-null intent.
     */
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()){
            case R.id.id_s5_1:
                intent = new Intent (getApplicationContext(), page_section_5_1.class);
                break;
            case R.id.id_s5_2:
                intent = new Intent (getApplicationContext(), page_section_5_2.class);
                break;
            case R.id.id_s5_3:
                intent = new Intent (getApplicationContext(), page_section_5_3.class);
                break;
            case R.id.id_s5_4:
                intent = new Intent (getApplicationContext(), page_section_5_4.class);
                break;
            case R.id.id_s5_5:
                intent = new Intent (getApplicationContext(), page_section_5_5.class);
                break;
            case R.id.id_s5_6:
                intent = new Intent (getApplicationContext(), page_section_5_6.class);
                break;
            case R.id.id_s5_7:
                intent = new Intent (getApplicationContext(), page_section_5_7.class);
                break;
            case R.id.id_s5_8:
                intent = new Intent (getApplicationContext(), page_section_5_8.class);
                break;
            case R.id.id_s5_9:
                intent = new Intent (getApplicationContext(), page_section_5_9.class);
                break;
            case R.id.id_s5_10:
                intent = new Intent (getApplicationContext(), page_section_5_10.class);
                break;
            case R.id.id_s5_11:
                intent = new Intent (getApplicationContext(), page_section_5_11.class);
                break;
            case R.id.id_s5_12:
                intent = new Intent (getApplicationContext(), page_section_5_12.class);
                break;
            case R.id.id_s5_13:
                intent = new Intent (getApplicationContext(), page_section_5_13.class);
                break;
            case R.id.id_s5_14:
                intent = new Intent (getApplicationContext(), page_section_5_14.class);
                break;
            case R.id.id_s5_15:
                intent = new Intent (getApplicationContext(), page_section_5_15.class);
                break;
            case R.id.id_s5_16:
                intent = new Intent (getApplicationContext(), page_section_5_16.class);
                break;
            case R.id.id_s5_17:
                intent = new Intent (getApplicationContext(), page_section_5_17.class);
                break;
            case R.id.id_s5_18:
                intent = new Intent (getApplicationContext(), page_section_5_18.class);
                break;
            case R.id.id_s5_19:
                intent = new Intent (getApplicationContext(), page_section_5_19.class);
                break;
            case R.id.id_s5_20:
                intent = new Intent (getApplicationContext(), page_section_5_20.class);
                break;
            case R.id.id_s5_21:
                intent = new Intent (getApplicationContext(), page_section_5_21.class);
                break;
            case R.id.id_s5_22:
                intent = new Intent (getApplicationContext(), page_section_5_22.class);
                break;
            case R.id.id_s5_23:
                intent = new Intent (getApplicationContext(), page_section_5_23.class);
                break;
            case R.id.id_s5_24:
                intent = new Intent (getApplicationContext(), page_section_5_24.class);
                break;
            default:
                return;
        }
        // This activity is not finished, so Back from the detail page returns to this menu.
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // With this builder, notifications that arrive while the app is in front show as normal
        // system notifications, and the device unsubscribes when the user turns notifications off.
        // The settings take effect only at init().
        OneSignal.Builder aBuilder = OneSignal.startInit(this);
        aBuilder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        aBuilder.unsubscribeWhenNotificationsAreDisabled(true);
        aBuilder.init();

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl("");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        FirebaseAnalytics.getInstance(this);
        Intent mainIntent = getIntent();
        mainIntent.getAction();
        mainIntent.getData();

        // Banner Ad
        adContainer = findViewById(R.id.id_FrameLayout);
        // Hidden from the start, so nothing is reserved for the banner before one has actually
        // loaded.
        adContainer.setVisibility(View.GONE);
        // The ad view is built in code. Its unit id and size must be set before the first loadAd,
        // which happens only later in the init callback.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.admob_banner_id));
        bannerAd.setAdSize(getAdSize());
        adContainer.addView(bannerAd);
        // The listener is attached before any load starts, so neither outcome is missed.
        // Visibility always follows the latest load result.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialization completes asynchronously. Loading the banner from this callback keeps the
        // request from being sent before the SDK is ready.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadBannerAd();
            }
        });

        ActivityHelper.init(this, null);
    }

    // For the Banner ad
    private AdSize getAdSize() {
        // Converts the screen width from pixels to dp for the anchored adaptive banner. For
        // example, 1080 px at density 2.625 gives 411.43, and the int cast truncates it to 411 dp.
        // The SDK then chooses a height for that width in the current orientation.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Sends a default request with no extra options. The result comes back through the listener
     * set in onCreate.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the base class tears the activity down. This relies on
        // onCreate having assigned bannerAd.
        bannerAd.destroy();
        super.onDestroy();
    }
}
