/*
 * Opens one article page the way a user would, from its section menu, then checks what the page
 * shows and how its ads end up. openFromMenu clicks the menu entry, builds a new page from the
 * intent that was started, and idles the main looper so queued ad callbacks run before the
 * assertions.
 */
package com.LanvaRo.Healthy.Food.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ArticlePageTest {

    /** Opens page 3.1 from its section menu, as a tap on its entry does, and runs the ads. */
    private static page_section_3_1 openFromMenu() {
        page_section_3 menu = Robolectric.setupActivity(page_section_3.class);
        // The click only records the started intent in Robolectric; the page is built from that
        // intent two lines down.
        menu.findViewById(R.id.id_s3_1).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        page_section_3_1 page = Robolectric.buildActivity(page_section_3_1.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void showsItsAssetThenTheBannerAndTheInterstitial() {
        page_section_3_1 page = openFromMenu();

        WebView webView = page.findViewById(R.id.webview);
        // Entry 3_1 is page 50: the 36 + 13 entries in sections 1 and 2, plus 1.
        assertEquals("file:///android_asset/50.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof PageWebViewClient);

        assertEquals(View.VISIBLE, page.findViewById(R.id.id_FrameLayout).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals("The ad was shown.")));
        // Null after the ad was shown, so the field must be cleared once the ad has run, not only
        // when a load fails.
        assertNull(page.interstitialAd);
    }

    @Test
    public void aBannerThatFailsToLoadHidesItsFrameAgain() {
        page_section_3_1 page = openFromMenu();
        ViewGroup frame = page.findViewById(R.id.id_FrameLayout);
        AdView banner = (AdView) frame.getChildAt(0);

        banner.setAdUnitId("");
        // The test expects this request to fail; the listener must then hide the frame that the
        // first load made visible.
        banner.loadAd(new AdRequest.Builder().build());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, frame.getVisibility());
    }
}
