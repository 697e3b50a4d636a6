// Stand-in for the Qiniu Android SDK 7.3.15 (com.qiniu:qiniu-android-sdk). The served SDK reaches
// Qiniu's cloud only through fixed HTTPS hosts that cannot be sent elsewhere: the UploadManager the
// app makes without settings asks https://uc.qbox.me for the upload host of the token's bucket
// (AutoZone), and the log upload names zone0 over HTTPS. Qiniu's cloud is not available here, so
// these classes keep the members the app calls and hand each upload, as the SDK's form upload
// does (one multipart POST with token, key and file), to the stand-in storage endpoint of the
// stand-in IM server (imserver.QiniuStandIn, plain HTTP on 127.0.0.1:8281).
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Uploads data to the storage; each outcome reaches the handler once, on the main thread. */
public final class UploadManager {

    private final Configuration config;

    public UploadManager() {
        this(new Configuration.Builder().build());
    }

    public UploadManager(Configuration config) {
        this.config = config;
    }

    /**
     * Uploads data under key (null: the storage names it by its etag) with the upload token the
     * app's server issued. options may be null.
     */
    public void put(final byte[] data, final String key, final String token,
                    final UpCompletionHandler complete, UploadOptions options) {
        if (complete == null) {
            throw new IllegalArgumentException("no UpCompletionHandler");
        }
        if (data == null) {
            deliver(complete, key, ResponseInfo.invalidArgument("no input data"), null);
            return;
        }
        if (!isUpToken(token)) {
            deliver(complete, key, ResponseInfo.invalidToken("invalid token"), null);
            return;
        }
        if (data.length == 0) {
            deliver(complete, key, ResponseInfo.zeroSize(), null);
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                upload(data, key, token, complete);
            }
        }, "qiniu-upload");
        thread.setDaemon(true);
        thread.start();
    }

    /** An upload token is "accessKey:sign:policy", the policy URL-safe Base64 JSON with a scope. */
    private static boolean isUpToken(String token) {
        if (token == null) {
            return false;
        }
        String[] parts = token.split(":");
        if (parts.length != 3) {
            return false;
        }
        try {
            JSONObject policy = new JSONObject(new String(
                    java.util.Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8));
            return !policy.optString("scope").isEmpty();
        } catch (IllegalArgumentException | JSONException e) {
            return false;
        }
    }

    private void upload(byte[] data, String key, String token, UpCompletionHandler complete) {
        long start = System.currentTimeMillis();
        String upHost = config.zone.upHost(token, config.useHttps, null);
        String boundary = UUID.randomUUID().toString();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            if (key != null) {
                field(body, boundary, "key", key);
            }
            field(body, boundary, "token", token);
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"?\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            body.write(data);
            body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }

        HttpURLConnection connection = null;
        ResponseInfo info;
        JSONObject json = null;
        try {
            connection = (HttpURLConnection) new URL(upHost + "/").openConnection();
            connection.setConnectTimeout(config.connectTimeout * 1000);
            connection.setReadTimeout(config.responseTimeout * 1000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            connection.setFixedLengthStreamingMode(body.size());
            OutputStream out = connection.getOutputStream();
            body.writeTo(out);
            out.close();
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
            String error = null;
            try {
                json = new JSONObject(text);
                if (status != 200) {
                    error = json.optString("error", text);
                }
            } catch (JSONException e) {
                error = text;
            }
            info = new ResponseInfo(json, status, connection.getHeaderField("X-Reqid"), upHost,
                    (System.currentTimeMillis() - start) / 1000, error);
        } catch (IOException e) {
            int code = ResponseInfo.NetworkError;
            if (e instanceof UnknownHostException) {
                code = ResponseInfo.UnknownHost;
            } else if (e instanceof ConnectException) {
                code = ResponseInfo.CannotConnectToHost;
            } else if (e instanceof SocketTimeoutException) {
                code = ResponseInfo.TimedOut;
            }
            info = new ResponseInfo(null, code, null, upHost, (System.currentTimeMillis() - start) / 1000, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        deliver(complete, key, info, json);
    }

    private static void field(ByteArrayOutputStream body, String boundary, String name, String value) throws IOException {
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
                + value + "\r\n").getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void deliver(final UpCompletionHandler complete, final String key, final ResponseInfo info,
                                final JSONObject json) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                complete.complete(key, info, json);
            }
        });
    }
}
