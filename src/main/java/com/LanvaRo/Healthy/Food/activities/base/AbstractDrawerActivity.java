package com.LanvaRo.Healthy.Food.activities.base;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of every page: sets the page's layout as its content view.
 */
public abstract class AbstractDrawerActivity extends Activity {

    /**
     * Layout resource id that contains this page.
     *
     * @return the resource id of the layout xml file
     */
    public abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
    }
}
