// Stand-in for the Qiniu Android SDK 7.3.15 (com.qiniu:qiniu-android-sdk): see UploadManager.
package com.qiniu.android.storage;

/** Per-upload options (custom parameters, mime type, progress, cancel); the app passes none. */
public final class UploadOptions {
    private UploadOptions() {
    }
}
