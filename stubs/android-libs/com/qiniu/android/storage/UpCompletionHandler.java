// Stand-in for the Qiniu Android SDK 7.3.15 (com.qiniu:qiniu-android-sdk): see UploadManager.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/** Called once per upload, on the main thread. */
public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
