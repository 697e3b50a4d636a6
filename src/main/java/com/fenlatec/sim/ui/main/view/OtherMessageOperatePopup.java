package com.fenlatec.sim.ui.main.view;

import android.view.View;

import com.fenlatec.sim.BaseActivity;

/**
 * Action bar for an incoming message whose file could not be fetched: its one entry,
 * "重新获取", calls OnItemClickListener.onReGetClick.
 */
public class OtherMessageOperatePopup extends MessageOperatePopup {

    public OtherMessageOperatePopup(BaseActivity activity, View anchorView) {
        super(activity, anchorView);
    }

    public void show(View baseView) {
        itemLayout.removeAllViews();
        addItem("重新获取", ITEM_REGET);
        showAt(baseView);
    }
}
