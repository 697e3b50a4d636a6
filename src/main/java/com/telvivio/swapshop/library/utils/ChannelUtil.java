/*
 * Looks up the distribution channel the app was packaged with. The one-argument getChannel asks
 * the Walle reader and logs the answer. The two-argument form tries, in order, a static in-memory
 * value, a value stored in default SharedPreferences, and a marker entry inside the installed APK.
 * An APK hit is stored together with the current version code, and a stored value is used only
 * while that version code still matches, so an app update makes it re-read the APK.
 */
package com.telvivio.swapshop.library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.telvivio.swapshop.library.log.Log;
import com.meituan.android.walle.WalleChannelReader;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {
	private static final String channelKey = "swapshopchannel";
	private static final String versionKey = "cztchannel_version";
	/**
	 * Shared by every call of the two-argument getChannel. It can hold "" after a miss, which
	 * makes the next call search again.
	 */
	private static String cachedChannel;
	
	public static String getChannel(Context mContext) {
		String channel = WalleChannelReader.getChannel(mContext);
		Log.i("app channel is " + channel);
		return channel;
	}
	
	/**
	 * The default is returned but never cached or stored, so later calls repeat the preference and
	 * APK lookups.
	 */
	public static String getChannel(Context mContext, String defaultChannel) {
		if (!android.text.TextUtils.isEmpty(cachedChannel)) {
			return cachedChannel;
		}
		cachedChannel = readChannelFromPrefs(mContext);
		if (!android.text.TextUtils.isEmpty(cachedChannel)) {
			return cachedChannel;
		}
		cachedChannel = readChannelFromApk(mContext, channelKey);
		if (!android.text.TextUtils.isEmpty(cachedChannel)) {
			saveChannel(mContext, cachedChannel);
			return cachedChannel;
		}

		return defaultChannel;
	}

	/**
	 * Scans the APK zip for the first entry whose name starts with "META-INF/" plus the key, and
	 * returns the text after that name's first underscore. "META-INF/swapshopchannel_abc" gives
	 * "abc", and "META-INF/swapshopchannel_a_b" gives "a_b". Returns "" when nothing matches,
	 * there is no underscore, or the APK cannot be read.
	 */
	private static String readChannelFromApk(Context mContext, String channelKey) {
		String resultString = "";
		ZipFile zipfile = null;
		try {
			String apkfileName = mContext.getApplicationInfo().sourceDir;
			channelKey = "META-INF/" + channelKey;
			zipfile = new ZipFile(apkfileName);
			Enumeration<?> entries = zipfile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = ((ZipEntry) entries.nextElement());

				String e = entry.getName();

				if (e.startsWith(channelKey)) {
					resultString = entry.getName();
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (zipfile != null) {
				try {
					zipfile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// split drops trailing empty parts, so a name ending in a lone underscore yields one part
		// and falls through to "".
		String[] values = resultString.split("_");
		if (values != null && values.length >= 2) {
			return resultString.substring(values[0].length() + 1);
		}

		return "";
	}

	private static void saveChannel(Context mContext, String mChannel) {
		SharedPreferences.Editor editorPre = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
		editorPre.putString(channelKey, mChannel);
		editorPre.putInt(versionKey, getVersionCode(mContext));
		editorPre.commit();
	}

	/**
	 * Returns "" unless the current and the saved version codes are both known and equal.
	 */
	private static String readChannelFromPrefs(Context mContext) {
		SharedPreferences setPre = PreferenceManager.getDefaultSharedPreferences(mContext);
		int currnetVersion = getVersionCode(mContext);
		if (currnetVersion == -1) {
			return "";
		}
		int saveVersion = setPre.getInt(versionKey, -1);
		if (saveVersion == -1) {
			return "";
		}
		if (currnetVersion != saveVersion) {
			return "";
		}
		return setPre.getString(channelKey, "");
	}

	/**
	 * -1 means the package info could not be found, and readChannelFromPrefs treats it as no
	 * usable value.
	 */
	private static int getVersionCode(Context context) {
		int versionCode = -1;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	private static String getUmengChannel(Context mContext) {
		String data = "";
		try {
			PackageManager pm = mContext.getPackageManager();
			ApplicationInfo info = pm.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
			Object umengChannel = info.metaData.get("UMENG_CHANNEL");
			data = umengChannel.toString();

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return data;
	}
}
