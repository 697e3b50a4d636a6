/*
 * Copies the routed "redPacketId" string extra into the activity's field, and keeps the field's
 * current value when that key is absent.
 */
package com.fenlatec.sim.ui.main;

import com.chenenyu.router.ParamInjector;

public class AliRedPacketDetailActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object activity) {
    AliRedPacketDetailActivity target = (AliRedPacketDetailActivity)activity;
    target.redPacketId = target.getIntent().getExtras().getString("redPacketId",target.redPacketId);
  }
}
