/*
 * Checks the drawer of one article page: the up affordance is on, and each of the six items, in a
 * fixed order, starts its own activity.
 */
package com.LanvaRo.Healthy.Food.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.view.Menu;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void eachDrawerItemOpensItsPage() {
        page_section_2_5 page = Robolectric.setupActivity(page_section_2_5.class);
        assertTrue((page.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // The PopupMenu serves only as a source of an empty Menu for onCreateOptionsMenu to fill.
        Menu drawer = new PopupMenu(page, null).getMenu();
        page.onCreateOptionsMenu(drawer);
        Class<?>[] expected = {page_section_1.class, page_section_2.class, page_section_3.class,
                page_section_4.class, page_section_5.class, page_Privacy.class};
        // The order must match expected; a new or moved item breaks the index pairing below.
        assertEquals(expected.length, drawer.size());
        for (int i = 0; i < expected.length; i++) {
            // clickMenuItem must report the item as handled before the intent it started is
            // checked.
            assertTrue(shadowOf(page).clickMenuItem(drawer.getItem(i).getItemId()));
            assertEquals(expected[i].getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
