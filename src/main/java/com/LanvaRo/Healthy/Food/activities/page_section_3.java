/*
 * Serves as the section-three menu. It shows the page_section_3 layout inside the drawer activity,
 * sends taps on nine items to their detail activities, and shows an adaptive banner. onCreate
 * first starts OneSignal push setup, then sets up the WebView and builds the banner inside a
 * hidden container. The banner loads only after the Mobile Ads SDK finishes initializing, and its
 * listener switches the container's visibility. Unlike the single-page activities, this one
 * requests no interstitial. onDestroy releases the banner view.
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
import com.LanvaRo.Healthy.Food.activities.base.AbstractDrawerActivity;
import com.LanvaRo.Healthy.Food.activities.base.ActivityHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

public class page_section_3 extends AbstractDrawerActivity {

    /**
     * Holds the AdView. It starts out GONE and becomes visible only after a banner loads, so no
     * empty strip shows before a load or after a failed one.
     */
    private FrameLayout bannerContainer;
    private WebView webView;
    /**
     * Assigned in onCreate before MobileAds.initialize is called, so it is already set when the
     * init callback runs loadBanner. It is destroyed in onDestroy.
     */
    private com.google.android.gms.ads.AdView adView;

    /**
     * Converts the screen width from physical pixels to density-independent units, because the
     * adaptive banner size call expects a width in dp.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {

        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        // For example, a screen 1080 px wide at density 2.625 gives 411.43, which the int cast
        // truncates to 411 dp. The SDK then picks a banner height for that width in the current
        // orientation.
        int adWidth = (int) (widthPixels / density);


        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Sends a fresh default request to the banner. The listener set in onCreate reacts to the
     * outcome by showing or hiding the container.
     */
    private void loadBanner() {

            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();

            adView.loadAd(adRequest);
    }

    // This layout will be used for the content view of this activity
    @Override
    public int getLayoutResId() {
        // Unlike the detail pages, this layout is specific to this screen. It must still contain
        // the webview and id_FrameLayout views that onCreate looks up by id.
        return R.layout.page_section_3;
    }

    /**
     * Public, with a single View parameter, which is the form a layout's onClick attribute calls
     * by name.
     */
    public void onClick(View view) {
        Intent intent;

        // Each recognized id maps to one detail activity, from id_s3_1 through id_s3_9. Any other
        // id returns early, so intent is always assigned before it reaches startActivity.
        switch (view.getId()) {

            case R.id.id_s3_1:
                intent = new Intent(getApplicationContext(), page_section_3_1.class);
                break;

            case R.id.id_s3_2:
                intent = new Intent(getApplicationContext(), page_section_3_2.class);
                break;

            case R.id.id_s3_3:
                intent = new Intent(getApplicationContext(), page_section_3_3.class);
                break;

            case R.id.id_s3_4:
                intent = new Intent(getApplicationContext(), page_section_3_4.class);
                break;

            case R.id.id_s3_5:
                intent = new Intent(getApplicationContext(), page_section_3_5.class);
                break;

            case R.id.id_s3_6:
                intent = new Intent(getApplicationContext(), page_section_3_6.class);
                break;

            case R.id.id_s3_7:
                intent = new Intent(getApplicationContext(), page_section_3_7.class);
                break;

            case R.id.id_s3_8:
                intent = new Intent(getApplicationContext(), page_section_3_8.class);
                break;

            case R.id.id_s3_9:
                intent = new Intent(getApplicationContext(), page_section_3_9.class);
                break;

            default:
                return;
        }
        
        // Starts the chosen activity on top of this one. This menu stays in the back stack, so
        // Back returns here.
        startActivity(intent);


    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The findViewById calls below need the content view to be attached, so the base class's
        // setup has to run first.
        super.onCreate(savedInstanceState);
        // Notifications that arrive while the app is in the foreground are shown as system
        // notifications. The device is unsubscribed when the user turns notifications off. init()
        // applies these settings, so it must come after them.
        com.onesignal.OneSignal.Builder builder = com.onesignal.OneSignal.startInit(this);
        builder.inFocusDisplaying(com.onesignal.OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl("");


        // DOM storage lets the page's scripts use localStorage and sessionStorage.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        FirebaseAnalytics.getInstance(this);
        Intent intent = getIntent();
        intent.getAction();
        intent.getData();
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Stays hidden until the banner listener reports a successful load.
        bannerContainer.setVisibility(View.GONE);
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The size must be set before the AdView loads its first ad.
        adView.setAdSize(getAdSize());
        // The AdView is created in code rather than declared in the layout, so this container is
        // its only parent.
        bannerContainer.addView(adView);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // The banner load waits until SDK initialization completes. Only the banner is requested
        // here.
        com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {

                loadBanner();
            }
        });

        ActivityHelper.init(this, null);
    }

    @Override protected void onDestroy() {
        // Frees the banner's resources before the activity is torn down. adView is never null here
        // because onCreate always creates it.
        adView.destroy();
        super.onDestroy();
    }
}
