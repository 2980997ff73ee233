/*
 * Walks every entry of the five section menus, plus the drawer's privacy item, and checks each
 * page that starts. open builds the page from its intent, idles the looper so the ads finish,
 * checks the banner frame and the interstitial field, leaves the page through leave, and returns
 * the asset text so the caller can match its heading. leave tears a page down and then checks that
 * its banner no longer affects the frame.
 */
package com.LanvaRo.Healthy.Food.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.LanvaRo.Healthy.Food.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class BundledPagesTest {

    private static final String ASSETS = "file:///android_asset/";

    /**
     * Starts the page that the intent names, runs its ads and checks them, leaves it, and returns
     * the asset it showed.
     */
    @SuppressWarnings("unchecked")
    private static String open(Intent intent) throws Exception {
        // The started class is resolved by name, so one path serves every page class.
        Class<Activity> page = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<Activity> controller = Robolectric.buildActivity(page, intent).setup();
        Activity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getSimpleName(), View.VISIBLE, activity.findViewById(R.id.id_FrameLayout).getVisibility());
        // The field is read by reflection, so every page opened here, the privacy page included,
        // must declare interstitialAd itself.
        assertNull(page.getSimpleName(), page.getDeclaredField("interstitialAd").get(activity));
        String url = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ASSETS));
        leave(controller);
        try (InputStream in = activity.getAssets().open(url.substring(ASSETS.length()))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Leaves the page, as back does; its banner then reports no later result to it. */
    private static void leave(ActivityController<Activity> controller) {
        ViewGroup frame = controller.get().findViewById(R.id.id_FrameLayout);
        AdView banner = (AdView) frame.getChildAt(0);
        // Full teardown, so onDestroy has run before the request below.
        controller.pause().stop().destroy();
        // This is the same request that ArticlePageTest expects to hide the frame on a live page.
        banner.setAdUnitId("");
        banner.loadAd(new AdRequest.Builder().build());
        shadowOf(Looper.getMainLooper()).idle();
        // Still VISIBLE shows that the destroyed banner's result never reached the listener.
        assertEquals(controller.get().getClass().getSimpleName(), View.VISIBLE, frame.getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyPageOpenedFromTheAppShowsItsOwnAssetAndItsAdsAndReleasesItsBannerWhenLeft() throws Exception {
        int[] entries = {36, 13, 9, 44, 24};
        // k numbers pages across all sections: entry 4_30 gives 36 + 13 + 9 + 30 = 88.
        int k = 0;
        for (int n = 1; n <= 5; n++) {
            ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) Class.forName(
                    page_section_1.class.getPackage().getName() + ".page_section_" + n)).setup();
            Activity menu = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            for (int m = 1; m <= entries[n - 1]; m++) {
                k++;
                menu.findViewById(menu.getResources().getIdentifier("id_s" + n + "_" + m, "id", menu.getPackageName())).performClick();
                assertTrue(open(shadowOf(menu).getNextStartedActivity()).contains("<h1>Page " + k + "</h1>"));
            }
            // Menus are left too, so each must host an AdView as the first child of
            // R.id.id_FrameLayout.
            leave(controller);
        }
        assertEquals(126, k);

        Activity page = Robolectric.setupActivity(page_section_1.class);
        shadowOf(page).clickMenuItem(R.id.privacy_policy);
        assertTrue(open(shadowOf(page).getNextStartedActivity()).contains("<h1>Privacy policy</h1>"));
    }
}
