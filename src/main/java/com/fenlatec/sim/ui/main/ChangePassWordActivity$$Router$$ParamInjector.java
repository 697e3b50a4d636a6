/*
 * Copies the "passwordType" string extra into ChangePassWordActivity.passwordTypeArg, leaving the
 * field's current value when the extra is absent.
 */
package com.fenlatec.sim.ui.main;

import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

public class ChangePassWordActivity$$Router$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        ChangePassWordActivity t = (ChangePassWordActivity) target;
        Bundle bundle = t.getIntent().getExtras();

        t.passwordTypeArg = bundle.getString("passwordType", t.passwordTypeArg);
    }
}
