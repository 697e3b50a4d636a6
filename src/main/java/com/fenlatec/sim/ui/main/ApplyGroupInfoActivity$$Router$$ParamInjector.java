/*
 * Copies the routed "applyId" string extra into the activity's field, and keeps the field's
 * current value when that key is absent.
 */
package com.fenlatec.sim.ui.main;

import com.chenenyu.router.ParamInjector;

public class ApplyGroupInfoActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object activity) {
    ApplyGroupInfoActivity target = (ApplyGroupInfoActivity)activity;
    target.applyIdParam = target.getIntent().getExtras().getString("applyId",target.applyIdParam);
  }
}
