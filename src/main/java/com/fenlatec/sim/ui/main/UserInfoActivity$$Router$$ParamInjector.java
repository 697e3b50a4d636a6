/*
 * Copies the "uid" string extra from the launching intent into UserInfoActivity.uidParam, and
 * keeps the field's current value when that key is absent.
 */
package com.fenlatec.sim.ui.main;

import com.chenenyu.router.ParamInjector;

public class UserInfoActivity$$Router$$ParamInjector implements ParamInjector {
  @Override 
  public void inject(Object instance) {
    UserInfoActivity typeTarget = (UserInfoActivity) instance;
    typeTarget.uidParam = typeTarget.getIntent().getExtras().getString("uid", typeTarget.uidParam);
  }
}
