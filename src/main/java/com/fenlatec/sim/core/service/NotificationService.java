package com.fenlatec.sim.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 通知服务: kept running beside ActivityService (IMUIHelper.startService starts both). It binds
 * nothing; message notifications themselves are shown by NotificationManager.
 */
public class NotificationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
