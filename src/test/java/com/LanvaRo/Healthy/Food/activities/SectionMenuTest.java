/*
 * Checks the five section menus directly: every entry starts its matching page class, an unrelated
 * view starts nothing, and each menu logs under the OneSignal tag when it opens.
 */
package com.LanvaRo.Healthy.Food.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.LanvaRo.Healthy.Food.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SectionMenuTest {

    private static final Class<?>[] MENUS = {page_section_1.class, page_section_2.class,
            page_section_3.class, page_section_4.class, page_section_5.class};
    /**
     * Entry counts per section; the ids id_s<n>_1 through id_s<n>_<count> must all exist.
     */
    private static final int[] ENTRIES = {36, 13, 9, 44, 24};

    @SuppressWarnings("unchecked")
    private static Activity open(int section) {
        return Robolectric.setupActivity((Class<Activity>) MENUS[section - 1]);
    }

    @Test
    public void everyEntryOpensItsOwnPage() {
        for (int n = 1; n <= 5; n++) {
            Activity menu = open(n);
            for (int m = 1; m <= ENTRIES[n - 1]; m++) {
                // getIdentifier returns 0 when no id has that name, so a count above the real
                // number of entries fails this loop.
                int id = menu.getResources().getIdentifier("id_s" + n + "_" + m, "id", menu.getPackageName());
                menu.findViewById(id).performClick();
                // Names must pair up, e.g. id_s4_30 starts page_section_4_30.
                assertEquals(page_section_1.class.getPackage().getName() + ".page_section_" + n + "_" + m,
                        shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void aViewWithAnotherIdOpensNothing() throws Exception {
        for (int n = 1; n <= 5; n++) {
            Activity menu = open(n);
            // onClick is invoked by reflection with the view under R.id.webview instead of an
            // entry.
            MENUS[n - 1].getMethod("onClick", View.class).invoke(menu, menu.findViewById(R.id.webview));
            assertNull(shadowOf(menu).getNextStartedActivity());
        }
    }

    @Test
    public void everyMenuStartsThePushService() {
        for (int n = 1; n <= 5; n++) {
            // Clearing first makes each menu's own OneSignal log count.
            ShadowLog.clear();
            open(n);
            assertFalse(ShadowLog.getLogsForTag("OneSignal").isEmpty());
        }
    }
}
