/*
 * Copies the barCodeType and barCodeId strings from the target's intent extras into its fields; a
 * missing key leaves the field's current value.
 */
package com.fenlatec.sim.ui.main;

import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

public class BarCodeActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    BarCodeActivity t = (BarCodeActivity) target;
    Bundle bundle = t.getIntent().getExtras();
    t.barCodeType = bundle.getString("barCodeType", t.barCodeType);
    t.barCodeId = bundle.getString("barCodeId", t.barCodeId);
  }
}
