/*
 * Copies the "groupId" extra into GroupInfoActivity.groupId, leaving the field unchanged when the
 * extra is absent.
 */
package com.fenlatec.sim.ui.main;

import com.chenenyu.router.ParamInjector;

public class GroupInfoActivity$$Router$$ParamInjector implements ParamInjector {
    @Override public void inject(Object obj) {
        GroupInfoActivity t = (GroupInfoActivity)obj;
        t.groupId = t.getIntent().getExtras().getString("groupId", t.groupId);
    }
}
