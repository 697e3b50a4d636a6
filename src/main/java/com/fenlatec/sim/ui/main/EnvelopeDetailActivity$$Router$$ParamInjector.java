/*
 * Copies the router's "redPacketId" string extra into EnvelopeDetailActivity, keeping the field's
 * current value when that key is absent.
 */
package com.fenlatec.sim.ui.main;

import com.chenenyu.router.ParamInjector;

public class EnvelopeDetailActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        EnvelopeDetailActivity clazz = (EnvelopeDetailActivity) target;
        clazz.redPacketId = clazz.getIntent().getExtras().getString("redPacketId", clazz.redPacketId);
    }
}
