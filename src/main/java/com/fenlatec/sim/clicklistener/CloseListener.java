/*
 * Click listener that finishes the activity it was built with, whatever view is clicked, since the
 * clicked view is never read.
 */
package com.fenlatec.sim.clicklistener;

import android.view.View;

import com.fenlatec.sim.BaseActivity;

public class CloseListener implements View.OnClickListener {
    private BaseActivity activity;
    public CloseListener(BaseActivity activity){
        this.activity =activity;
    }
    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
