/*
 * Robolectric test that resolves the package's launch intent, checks that it targets
 * page_section_1, then builds that activity through its full setup with the same intent. After
 * draining the main looper, it checks that views id_s1_1 through id_s1_36 exist and that
 * id_FrameLayout is visible.
 */
package com.LanvaRo.Healthy.Food.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.LanvaRo.Healthy.Food.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theLauncherOpensSectionOneWithItsEntriesAndBanner() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(page_section_1.class.getName(), launch.getComponent().getClassName());

        Activity menu = Robolectric.buildActivity(page_section_1.class, launch).setup().get();
        // Runs any work posted to the main looper during setup, so that results delivered that way
        // are in place before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();

        for (int m = 1; m <= 36; m++) {
            // Each id is looked up by name, and getIdentifier gives 0 when no such id exists, so a
            // missing entry makes findViewById return null and the assertion fail.
            assertNotNull(menu.findViewById(context.getResources().getIdentifier("id_s1_" + m, "id", context.getPackageName())));
        }
        assertEquals(View.VISIBLE, menu.findViewById(R.id.id_FrameLayout).getVisibility());
    }
}
