package com.fenlatec.sim.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fenlatec.sim.core.local.ActivityService;
import com.fenlatec.sim.core.thread.ThreadPoolManager;

public class ServiceHelper {

	private ActivityService service;
	private Activity activity;

	public interface OnServiceConnectListener {
		public void onIMServiceConnected();
	}

	private boolean connected = false;

	public final static int INTENT_NO_PRIORITY = -1;

	public boolean conn(Activity activity, int priority, OnServiceConnectListener listener) {
		this.listener = listener;
		this.activity = activity;
		Intent intent = new Intent(activity, ActivityService.class);
		connected = activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
		return connected;
	}
	public boolean conn(Activity activity, OnServiceConnectListener listener) {
		return conn(activity, INTENT_NO_PRIORITY, listener);
	}

	/**
	 * Unbinds only while bound, so repeated calls do nothing.
	 */
	public void disconn(Context context) {
		if (connected) {
			connected = false;
			context.unbindService(connection);
		}
	}

	private OnServiceConnectListener listener;

	private ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			try {
				// This cast needs the binder returned by ActivityService. Any exception here is
				// swallowed, so the listener is never called.
				ActivityService.ServiceBinder sbinder = (ActivityService.ServiceBinder) binder;
				service = sbinder.getService();
				ThreadPoolManager.getInstance().executeThread(new Runnable() {
					@Override
					public void run() {
						// The listener runs on the UI thread, and only if disconn has not
						// been called since the service was bound.
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (connected) {
									listener.onIMServiceConnected();
								}
							}
						});
					}
				});
			} catch (Exception e) {
			}
		}
	};

	public ActivityService getService() {
		return service;
	}
}
