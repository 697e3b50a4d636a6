/*
 * Base class for fragment pagers whose subclasses must also supply a custom tab view for each page
 * position.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

public abstract class PagerAdapterEx extends FragmentStatePagerAdapter {

    public PagerAdapterEx(FragmentManager fm) {
        super(fm);
    }

    abstract public View getTabView(int position)      ;

}
