/*
 * Section-one index screen built on the drawer activity. onCreate registers the device with
 * OneSignal for push notifications and prepares a WebView with JavaScript and DOM storage turned
 * on. It also sets up an adaptive anchored banner that stays hidden until an ad arrives. The
 * banner request waits until MobileAds initialization reports completion, and onDestroy releases
 * the AdView before the base class tears down. onClick turns each of 36 item view ids into an
 * explicit Intent for the detail activity with the same number; any other id launches nothing.
 */
package com.LanvaRo.Healthy.Food.activities;

import android.content.Intent;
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

public class page_section_1 extends AbstractDrawerActivity {
    /**
     * Assigned in onCreate and used only there in this class.
     */
    private WebView webView;

    /**
     * Layout resource id that contains this page.
     *
     * @return the resource id of the layout xml file
     */
    @Override
    public int getLayoutResId() {
        // This class never reads the id itself; the overridden base method supplies it. The
        // findViewById calls in onCreate, which run after super.onCreate, expect this layout to
        // contain webview and id_FrameLayout.
        return R.layout.page_section_1;
    }

    /**
     * Both ad fields stay null until onCreate assigns them. onDestroy dereferences adView, and the
     * banner listener callbacks read adContainer.
     */
    private FrameLayout adContainer;
    private AdView adView;


    /**
     * Converts the full display width from pixels to density-independent pixels, then asks the ads
     * library for an anchored adaptive size at that width for the current orientation. Example:
     * 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392 dp.
     */
    private AdSize getAdSize(){
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int)(widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }

    private void loadBanner() {
        //banner ads
        AdRequest adRequest = new AdRequest.Builder().build();
        // Called only from the MobileAds initialization callback, after adView has its unit id,
        // size and listener; that listener decides whether the container becomes visible.
        adView.loadAd(adRequest);
        //End banner ads
    }

    /**
     * Maps a clicked item's view id to the detail activity with the same number, from id_s1_1 to
     * page_section_1_1 up to id_s1_36 to page_section_1_36, and starts it with an explicit Intent
     * built on the application context.
     */
    public void onClick(View v) {
        Intent nextScreen = null;
        switch (v.getId()) {
            case R.id.id_s1_1:
                nextScreen = new Intent(getApplicationContext(), page_section_1_1.class);
                break;
            case R.id.id_s1_2:
                nextScreen = new Intent(getApplicationContext(), page_section_1_2.class);
                break;
            case R.id.id_s1_3:
                nextScreen = new Intent(getApplicationContext(), page_section_1_3.class);
                break;
            case R.id.id_s1_4:
                nextScreen = new Intent(getApplicationContext(), page_section_1_4.class);
                break;
            case R.id.id_s1_5:
                nextScreen = new Intent(getApplicationContext(), page_section_1_5.class);
                break;
            case R.id.id_s1_6:
                nextScreen = new Intent(getApplicationContext(), page_section_1_6.class);
                break;
            case R.id.id_s1_7:
                nextScreen = new Intent(getApplicationContext(), page_section_1_7.class);
                break;
            case R.id.id_s1_8:
                nextScreen = new Intent(getApplicationContext(), page_section_1_8.class);
                break;
            case R.id.id_s1_9:
                nextScreen = new Intent(getApplicationContext(), page_section_1_9.class);
                break;
            case R.id.id_s1_10:
                nextScreen = new Intent(getApplicationContext(), page_section_1_10.class);
                break;
            case R.id.id_s1_11:
                nextScreen = new Intent(getApplicationContext(), page_section_1_11.class);
                break;
            case R.id.id_s1_12:
                nextScreen = new Intent(getApplicationContext(), page_section_1_12.class);
                break;
            case R.id.id_s1_13:
                nextScreen = new Intent(getApplicationContext(), page_section_1_13.class);
                break;
            case R.id.id_s1_14:
                nextScreen = new Intent(getApplicationContext(), page_section_1_14.class);
                break;
            case R.id.id_s1_15:
                nextScreen = new Intent(getApplicationContext(), page_section_1_15.class);
                break;
            case R.id.id_s1_16:
                nextScreen = new Intent(getApplicationContext(), page_section_1_16.class);
                break;
            case R.id.id_s1_17:
                nextScreen = new Intent(getApplicationContext(), page_section_1_17.class);
                break;
            case R.id.id_s1_18:
                nextScreen = new Intent(getApplicationContext(), page_section_1_18.class);
                break;
            case R.id.id_s1_19:
                nextScreen = new Intent(getApplicationContext(), page_section_1_19.class);
                break;
            case R.id.id_s1_20:
                nextScreen = new Intent(getApplicationContext(), page_section_1_20.class);
                break;
            case R.id.id_s1_21:
                nextScreen = new Intent(getApplicationContext(), page_section_1_21.class);
                break;
            case R.id.id_s1_22:
                nextScreen = new Intent(getApplicationContext(), page_section_1_22.class);
                break;
            case R.id.id_s1_23:
                nextScreen = new Intent(getApplicationContext(), page_section_1_23.class);
                break;
            case R.id.id_s1_24:
                nextScreen = new Intent(getApplicationContext(), page_section_1_24.class);
                break;
            case R.id.id_s1_25:
                nextScreen = new Intent(getApplicationContext(), page_section_1_25.class);
                break;
            case R.id.id_s1_26:
                nextScreen = new Intent(getApplicationContext(), page_section_1_26.class);
                break;
            case R.id.id_s1_27:
                nextScreen = new Intent(getApplicationContext(), page_section_1_27.class);
                break;
            case R.id.id_s1_28:
                nextScreen = new Intent(getApplicationContext(), page_section_1_28.class);
                break;
            case R.id.id_s1_29:
                nextScreen = new Intent(getApplicationContext(), page_section_1_29.class);
                break;
            case R.id.id_s1_30:
                nextScreen = new Intent(getApplicationContext(), page_section_1_30.class);
                break;
            case R.id.id_s1_31:
                nextScreen = new Intent(getApplicationContext(), page_section_1_31.class);
                break;
            case R.id.id_s1_32:
                nextScreen = new Intent(getApplicationContext(), page_section_1_32.class);
                break;
            case R.id.id_s1_33:
                nextScreen = new Intent(getApplicationContext(), page_section_1_33.class);
                break;
            case R.id.id_s1_34:
                nextScreen = new Intent(getApplicationContext(), page_section_1_34.class);
                break;
            case R.id.id_s1_35:
                nextScreen = new Intent(getApplicationContext(), page_section_1_35.class);
                break;
            case R.id.id_s1_36:
                nextScreen = new Intent(getApplicationContext(), page_section_1_36.class);
                break;
            // Any other view id returns here, so startActivity is only reached with a non-null
            // Intent.
            default:
                return;
        }

        startActivity(nextScreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before any view lookup, because every findViewById below depends on the layout that
        // the base class puts in place from getLayoutResId.
        super.onCreate(savedInstanceState);

        // Foreground notifications are shown as system notifications, and the device is
        // unsubscribed when the user disables notifications.
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        // init() applies the options set on the builder, so any further option must be set before
        // this call.
        builder.init();

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl("");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics.getInstance(this);

        Intent intent = getIntent();
        intent.getAction();
        intent.getData();

        //Set up banner ads
        adContainer = findViewById(R.id.id_FrameLayout);
        // The banner container starts hidden, so no empty strip shows while the ad is loading or
        // after a load fails.
        adContainer.setVisibility(View.GONE);

        // The AdView is created in code, given its unit id and adaptive size, and then added to
        // the container. The size has to be set before the first loadAd call.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);

        // Visibility follows the latest load result: a loaded ad reveals the container, and a
        // failed load hides it again.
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

        // Banner loading waits for the Mobile Ads SDK to report that initialization is complete.
        // The callback runs loadBanner, which reads adView, so adView must be fully set up before
        // this call.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadBanner();
            }
        });

        ActivityHelper.init(this, null);

    }

    @Override
    protected void onDestroy() {
        // Releases the AdView before the base class finishes destruction; adView is assigned in
        // onCreate, so this relies on onCreate having completed.
        adView.destroy();
        super.onDestroy();
    }
}
