/*
 * Serves as a menu page: onClick turns a tap on one of 44 entry views into a launch of the
 * matching page_section_4_N activity and ignores any other view. onCreate first configures
 * OneSignal push notifications. It then sets up a WebView, an adaptive banner in a container that
 * starts hidden, and Mobile Ads initialization, whose completion callback loads the banner. Unlike
 * the single-page screens, it requests no interstitial. The banner container is shown only after a
 * banner loads, and onDestroy releases the banner view.
 */
package com.LanvaRo.Healthy.Food.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.LanvaRo.Healthy.Food.R;
import com.LanvaRo.Healthy.Food.activities.base.AbstractDrawerActivity;
import com.LanvaRo.Healthy.Food.activities.base.ActivityHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

public class page_section_4 extends AbstractDrawerActivity{
    private WebView webView;
    //---------------------------Start Ads-------------------------------------------------
    private com.google.android.gms.ads.AdSize getAdSize() {
        // The pixel width divided by density gives the dp width that the adaptive size call needs.
        // For example, 1440 px at density 3.5 gives 411.43, which the int cast truncates to 411.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int)(widthPixels / density);
        // The SDK chooses the height for this width in the orientation current at creation; this
        // runs once, from onCreate.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Created in onCreate and used by loadBanner and onDestroy, so both depend on onCreate having
     * built it.
     */
    private com.google.android.gms.ads.AdView adView;
    private FrameLayout adContainer;
    private void loadBanner() {
        // A fresh request with default settings is built on every call.
        com.google.android.gms.ads.AdRequest adRequest =
                new com.google.android.gms.ads.AdRequest.Builder().build();

        // Called only from the initialization callback, which is registered after onCreate has
        // sized and attached adView.
        adView.loadAd(adRequest);
    }
    //----------------------End Ads------------------------------------------------
    @Override
    public int getLayoutResId() {
        // A layout of its own, unlike the single-page screens. It must contain the id_s4_1 to
        // id_s4_44 entries as well as the webview and id_FrameLayout views looked up in onCreate.
        return R.layout.page_section_4;
    }

    /**
     * Chooses the target activity from the clicked view's id; each case only picks the class, and
     * the single startActivity call at the end launches it. For example, a tap on the view with id
     * id_s4_7 builds an intent for page_section_4_7, breaks out of the switch and starts that
     * page.
     */
    public void onClick(View view) {
        // Left unassigned here on purpose: every path that reaches startActivity assigns it in a
        // case, and the default branch returns first, which satisfies Java's definite-assignment
        // check.
        Intent intent;
        switch (view.getId()) {

            case R.id.id_s4_1:
                // The intent only names the target class; the launch runs through this activity's
                // startActivity, so the new page opens in the current task.
                intent = new Intent(getApplicationContext(), page_section_4_1.class);
                break;
            case R.id.id_s4_2:
                intent = new Intent(getApplicationContext(), page_section_4_2.class);
                break;
            case R.id.id_s4_3:
                intent = new Intent(getApplicationContext(), page_section_4_3.class);
                break;
            case R.id.id_s4_4:
                intent = new Intent(getApplicationContext(), page_section_4_4.class);
                break;
            case R.id.id_s4_5:
                intent = new Intent(getApplicationContext(), page_section_4_5.class);
                break;
            case R.id.id_s4_6:
                intent = new Intent(getApplicationContext(), page_section_4_6.class);
                break;
            case R.id.id_s4_7:
                intent = new Intent(getApplicationContext(), page_section_4_7.class);
                break;
            case R.id.id_s4_8:
                intent = new Intent(getApplicationContext(), page_section_4_8.class);
                break;
            case R.id.id_s4_9:
                intent = new Intent(getApplicationContext(), page_section_4_9.class);
                break;
            case R.id.id_s4_10:
                intent = new Intent(getApplicationContext(), page_section_4_10.class);
                break;
            case R.id.id_s4_11:
                intent = new Intent(getApplicationContext(), page_section_4_11.class);
                break;
            case R.id.id_s4_12:
                intent = new Intent(getApplicationContext(), page_section_4_12.class);
                break;
            case R.id.id_s4_13:
                intent = new Intent(getApplicationContext(), page_section_4_13.class);
                break;
            case R.id.id_s4_14:
                intent = new Intent(getApplicationContext(), page_section_4_14.class);
                break;
            case R.id.id_s4_15:
                intent = new Intent(getApplicationContext(), page_section_4_15.class);
                break;
            case R.id.id_s4_16:
                intent = new Intent(getApplicationContext(), page_section_4_16.class);
                break;
            case R.id.id_s4_17:
                intent = new Intent(getApplicationContext(), page_section_4_17.class);
                break;
            case R.id.id_s4_18:
                intent = new Intent(getApplicationContext(), page_section_4_18.class);
                break;
            case R.id.id_s4_19:
                intent = new Intent(getApplicationContext(), page_section_4_19.class);
                break;

            case R.id.id_s4_20:
                intent = new Intent(getApplicationContext(), page_section_4_20.class);
                break;
            case R.id.id_s4_21:
                intent = new Intent(getApplicationContext(), page_section_4_21.class);
                break;
            case R.id.id_s4_22:
                intent = new Intent(getApplicationContext(), page_section_4_22.class);
                break;
            case R.id.id_s4_23:
                intent = new Intent(getApplicationContext(), page_section_4_23.class);
                break;
            case R.id.id_s4_24:
                intent = new Intent(getApplicationContext(), page_section_4_24.class);
                break;
            case R.id.id_s4_25:
                intent = new Intent(getApplicationContext(), page_section_4_25.class);
                break;
            case R.id.id_s4_26:
                intent = new Intent(getApplicationContext(), page_section_4_26.class);
                break;
            case R.id.id_s4_27:
                intent = new Intent(getApplicationContext(), page_section_4_27.class);
                break;
            case R.id.id_s4_28:
                intent = new Intent(getApplicationContext(), page_section_4_28.class);
                break;
            case R.id.id_s4_29:
                intent = new Intent(getApplicationContext(), page_section_4_29.class);
                break;

            case R.id.id_s4_30:
                intent = new Intent(getApplicationContext(), page_section_4_30.class);
                break;
            case R.id.id_s4_31:
                intent = new Intent(getApplicationContext(), page_section_4_31.class);
                break;
            case R.id.id_s4_32:
                intent = new Intent(getApplicationContext(), page_section_4_32.class);
                break;
            case R.id.id_s4_33:
                intent = new Intent(getApplicationContext(), page_section_4_33.class);
                break;
            case R.id.id_s4_34:
                intent = new Intent(getApplicationContext(), page_section_4_34.class);
                break;
            case R.id.id_s4_35:
                intent = new Intent(getApplicationContext(), page_section_4_35.class);
                break;
            case R.id.id_s4_36:
                intent = new Intent(getApplicationContext(), page_section_4_36.class);
                break;
            case R.id.id_s4_37:
                intent = new Intent(getApplicationContext(), page_section_4_37.class);
                break;
            case R.id.id_s4_38:
                intent = new Intent(getApplicationContext(), page_section_4_38.class);
                break;
            case R.id.id_s4_39:
                intent = new Intent(getApplicationContext(), page_section_4_39.class);
                break;

            // The cases run in order from id_s4_1 to id_s4_44. A new entry needs both a view with
            // a matching id in the layout and a case here, or its tap falls to the default branch.
            case R.id.id_s4_40:
                intent = new Intent(getApplicationContext(), page_section_4_40.class);
                break;
            case R.id.id_s4_41:
                intent = new Intent(getApplicationContext(), page_section_4_41.class);
                break;
            case R.id.id_s4_42:
                intent = new Intent(getApplicationContext(), page_section_4_42.class);
                break;
            case R.id.id_s4_43:
                intent = new Intent(getApplicationContext(), page_section_4_43.class);
                break;
            case R.id.id_s4_44:
                intent = new Intent(getApplicationContext(), page_section_4_44.class);
                break;

            default:
                // Any other id leaves the method without starting an activity, so views that share
                // this handler but have no case do nothing.
                return;
        }
        // Reached only after one of the cases has set intent.
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //----------------------Start OneSignal------------------------------------------------
        OneSignal.Builder builder = OneSignal.startInit(this);
        // Notifications that arrive while the app is in the foreground are shown as normal system
        // notifications.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        // Unsubscribes the device from push when the user turns off notifications for the app.
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        // Applies the builder settings, so the configuration calls above must come before this.
        builder.init();

        //-----------------------End OneSignal------------------------------------------------

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl("");
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are enabled on this WebView's settings.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        //-----------------------Start Google Firebase Analytics------------------------------------------------
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();
        //----------------------End Google Firebase Analytics------------------------------------------------

        //---------------------------Start Ads-------------------------------------------------
        adContainer = findViewById(R.id.id_FrameLayout);
        // Kept gone until a banner loads, so the layout shows no empty ad area.
        adContainer.setVisibility(View.GONE);
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The size must be set before the first loadAd; that happens here, well before the
        // initialization callback loads anything.
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull com.google.android.gms.ads.LoadAdError loadAdError) {
                Log.d("Banner","Loading banner is failed");
                // A failed load hides the container again.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner","Banner is loaded");
                // Only a loaded banner makes the container visible.
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        //----------------------End Ads------------------------------------------------

        //---------------------------Start Call Ads-------------------------------------------------
        com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {

                // Loads the banner once SDK initialization completes; this page requests no
                // interstitial.
                loadBanner();
            }
        });
        //----------------------End Ads------------------------------------------------

        //---------------------------Start Global-Section-Method-------------------------------------------------
        ActivityHelper.init(this, null);
        //----------------------End Global-Section-Method------------------------------------------------

    }

    @Override
    protected void onDestroy() {
        // Destroys the banner view before the base class tears down the activity.
        adView.destroy();
        super.onDestroy();
    }
}
