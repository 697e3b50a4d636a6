// Stand-in for the Qiniu Android SDK 7.3.15 (com.qiniu:qiniu-android-sdk): see UploadManager.
package com.qiniu.android.common;

/** A storage region: where uploads go. */
public abstract class Zone {

    /**
     * The base URL of the upload host for this token; frozenDomain is a host that failed before
     * (null when none).
     */
    public abstract String upHost(String upToken, boolean useHttps, String frozenDomain);
}
