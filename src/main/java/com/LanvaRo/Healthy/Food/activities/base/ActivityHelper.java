/*
 * Adds a home button with a platform sort icon to a page's action bar, optionally replacing that
 * bar with a given toolbar first. AbstractDrawerActivity opens its menu when this button is
 * pressed.
 */
package com.LanvaRo.Healthy.Food.activities.base;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.Toolbar;

/**
 * Puts the drawer's button on a page's action bar.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * @param toolbar becomes the page's action bar when given; null keeps the theme's action bar
     */
    public static void init(Activity activity, Toolbar toolbar) {
        if (toolbar != null) {
            activity.setActionBar(toolbar);
        }
        ActionBar actionBar = activity.getActionBar();
        // The action bar is null under themes without one, and then nothing is changed.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(android.R.drawable.ic_menu_sort_by_size);
        }
    }
}
