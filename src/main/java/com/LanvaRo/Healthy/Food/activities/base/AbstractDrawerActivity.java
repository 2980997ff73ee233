/*
 * Gives every page a common base. The subclass names its layout, and that layout becomes the
 * content view on creation. The action bar's options menu doubles as navigation: the home button
 * reopens that same menu, and picking one of the five section items or the privacy item launches
 * that page's activity. Subclasses look up their views only after calling super.onCreate, because
 * the content view is set there.
 */
package com.LanvaRo.Healthy.Food.activities.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.LanvaRo.Healthy.Food.R;
import com.LanvaRo.Healthy.Food.activities.page_Privacy;
import com.LanvaRo.Healthy.Food.activities.page_section_1;
import com.LanvaRo.Healthy.Food.activities.page_section_2;
import com.LanvaRo.Healthy.Food.activities.page_section_3;
import com.LanvaRo.Healthy.Food.activities.page_section_4;
import com.LanvaRo.Healthy.Food.activities.page_section_5;

/**
 * Base of every page: sets the page's layout as its content view, and gives the action bar the
 * drawer, a menu of the five sections and the privacy policy.
 */
public abstract class AbstractDrawerActivity extends Activity {

    /**
     * Layout resource id that contains this page.
     *
     * @return the resource id of the layout xml file
     */
    public abstract int getLayoutResId();

    /**
     * Subclasses must call this before any findViewById, because this is the only place the
     * content view is set from getLayoutResId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the platform display the inflated drawer menu.
        getMenuInflater().inflate(R.menu.drawer, menu);
        return true;
    }

    /**
     * The home button opens the drawer; each drawer item starts its page.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class<?> page;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button opens this same options menu, so the drawer is the options menu
                // itself.
                openOptionsMenu();
                return true;
            case R.id.section_1:
                page = page_section_1.class;
                break;
            case R.id.section_2:
                page = page_section_2.class;
                break;
            case R.id.section_3:
                page = page_section_3.class;
                break;
            case R.id.section_4:
                page = page_section_4.class;
                break;
            case R.id.section_5:
                page = page_section_5.class;
                break;
            case R.id.privacy_policy:
                page = page_Privacy.class;
                break;
            default:
                // Items that match no case fall back to the platform handling, which leaves them
                // unconsumed.
                return super.onOptionsItemSelected(item);
        }
        // Only the section cases and the privacy case reach this line, so page is always assigned
        // here. No intent flags are set on the new page.
        startActivity(new Intent(this, page));
        return true;
    }
}
