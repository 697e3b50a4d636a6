// Stand-in for the Qiniu Android SDK 7.3.15 (com.qiniu:qiniu-android-sdk): see UploadManager.
package com.qiniu.android.http;

import org.json.JSONObject;

import java.util.Locale;

/** The outcome of one upload request: the HTTP status, or one of the negative codes below. */
public final class ResponseInfo {
    public static final int ZeroSizeFile = -6;
    public static final int InvalidToken = -5;
    public static final int InvalidArgument = -4;
    public static final int NetworkError = -1;
    public static final int TimedOut = -1001;
    public static final int UnknownHost = -1003;
    public static final int CannotConnectToHost = -1004;

    public final int statusCode;
    /** The X-Reqid header of the storage's answer; null when no answer came. */
    public final String reqId;
    /** The error text: the answer's "error" or the local failure; null on success. */
    public final String error;
    public final String host;
    /** Seconds. */
    public final long duration;
    /** The answer's JSON body; null when it had none. */
    public final JSONObject response;

    public ResponseInfo(JSONObject response, int statusCode, String reqId, String host, long duration, String error) {
        this.response = response;
        this.statusCode = statusCode;
        this.reqId = reqId;
        this.host = host;
        this.duration = duration;
        this.error = error;
    }

    public static ResponseInfo invalidArgument(String message) {
        return new ResponseInfo(null, InvalidArgument, null, null, 0, message);
    }

    public static ResponseInfo invalidToken(String message) {
        return new ResponseInfo(null, InvalidToken, null, null, 0, message);
    }

    public static ResponseInfo zeroSize() {
        return new ResponseInfo(null, ZeroSizeFile, null, null, 0, "file or data size is zero");
    }

    public boolean hasReqId() {
        return reqId != null;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null && (hasReqId() || response != null);
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "{ver:%s,ResponseInfo:status:%d, reqId:%s, host:%s, duration:%d s, error:%s}",
                "7.3.15", statusCode, reqId, host, duration, error);
    }
}
