/*
 * On each broadcast it first points logging at the app's log file, then compares the intent action
 * with one fixed action string. Any exception is logged together with the action.
 */
package com.fenlatec.sim.core.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvivio.swapshop.library.log.Log;
import com.fenlatec.sim.util.FileUtil;

/**
 * 开机广播
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            Log.setContent(context, FileUtil.getLogFilePath(context));
            if ("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP".equals(action)) {
            }

        } catch (Exception e) {
            Log.e("Boot recieve action :" + intent.getAction() + ";exception :" + e.toString());
        }
    }
}
