/*
 * Uploads the app's log as a zip to Qiniu storage and reports the outcome through a callback. The
 * singleton holds one UploadManager with fixed upload settings and one OkHttpClient. uploadLogFile
 * runs on a pool thread: it fetches an upload token over HTTP, then zips the log file into the
 * cache directory under a name from getLogFileName. It then uploads the bytes and blocks on a
 * latch until the upload handler has reported.
 */
package com.fenlatec.sim.util;

import android.content.Context;
import android.util.Log;

import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.thread.ThreadPoolManager;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class QiniuUtils {
    private static QiniuUtils instance;
    private UploadManager uploadManager;
    private OkHttpClient httpClient = new OkHttpClient();

    private QiniuUtils() {
        // With these settings, payloads above 1048576 bytes go up in 524288-byte chunks, so a
        // 1572864-byte zip takes three chunks; timeouts are in seconds.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时的片大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时，单位秒
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时，单位秒
                .zone(FixedZone.zone0)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        uploadManager = new UploadManager(config);
    }

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls cannot build two
     * UploadManagers.
     */
    public static synchronized QiniuUtils getInstance() {
        if (instance == null) {
            instance = new QiniuUtils();
        }
        return instance;
    }


    /**
     * Returns at once because the work runs on ThreadPoolManager, so callBack may run on a thread
     * other than the caller's.
     */
    public void uploadLogFile(final Context context, final UploadLogCallBack callBack) {
        ThreadPoolManager.getInstance().executeThread(new Runnable() {
            @Override
            public void run() {
                // Keeps the pool task alive until the asynchronous upload handler counts down.
                final CountDownLatch latch = new CountDownLatch(1);
                final String[]ss={""};
                String token = "";
                Request request = new Request.Builder()
                        .url("https://www.upload-service.example/bugly/qiniu/api/upload_tokens.php\n")
                        .build();
                try {
                    // The blocking call runs on the pool thread; a non-2xx status reports the HTTP
                    // code with the request description and stops.
                    Response response = httpClient.newCall(request).execute();
                    if (!response.isSuccessful()) {
                        response.close();
                        callBack.uploadResult(response.code(), request.toString());
                        return;
                    }
                    // A body that is not JSON, or that lacks "token", throws into the catch, which
                    // reports ResponseInfo.InvalidToken with the exception text.
                    JSONObject jsonObj = new JSONObject(response.body().string());
                    token = jsonObj.getString("token");
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.uploadResult(ResponseInfo.InvalidToken, String.valueOf(e));
                    return;
                }

                // The zip is written to the cache directory and read back whole into memory, and
                // its generated name doubles as the storage key.
                String fileName = getLogFileName(context);
                String sourcePath = FileUtil.getLogFilePath(context);
                String targetPath = FileUtil.getCachePath(context) + File.separator + fileName;
                FileUtil.compress(targetPath, sourcePath);
                byte[] bytes = FileUtil.getFileContent(targetPath);
                uploadManager.put(bytes, fileName, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // A successful transfer counts only if the server JSON has error_code 0,
                        // which reports code 0. A nonzero error_code is passed on with the full
                        // response, and a missing field falls back to the HTTP status.
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            try {
                                int errno=res.getInt("error_code");
                                if(errno==0){
                                    ss[0] =res.getString("url");
                                    callBack.uploadResult(0, "上传成功");
                                }else{
                                    callBack.uploadResult(errno, res.toString());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callBack.uploadResult(info.statusCode, String.valueOf(res));
                            }
                        } else {
                            Log.i("qiniu", "Upload Fail");
                            callBack.uploadResult(info.statusCode, String.valueOf(info.response));
                        }
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        latch.countDown();
                    }
                }, null);
                // An interruption only ends the wait; the upload handler can still report
                // afterwards.
                try {
                    latch.await();
                } catch (InterruptedException e) {

                }

            }
        });

    }

    /**
     * Produces android-<package>-<version>-<user id>-<yyyyMMdd>-<uuid>-log.zip.
     */
    public static String getLogFileName(Context context) {
        String appVersion = CommonUtil.getVersionName(context);
        StringBuilder sb = new StringBuilder();
        sb.append("android-");
        sb.append(context.getPackageName());
        sb.append("-");
        sb.append(appVersion);
        sb.append("-");

        sb.append(UserCache.getInstance().getLoginUserId());

        sb.append("-");
        sb.append(QiniuUtils.now());

        sb.append("-");
        sb.append(CommonUtil.getUUid());
        sb.append("-");
        sb.append("log");
        sb.append(".");
        sb.append("zip");

        return sb.toString();
    }

    /**
     * Gives eight digits, year, month, then day, in the default time zone; a fresh formatter per
     * call avoids sharing a SimpleDateFormat across threads.
     */
    public static String now() {
        Date now = new Date();
        String DATE_FORMAT_STR = "yyyyMMdd";
        SimpleDateFormat sdfDate = new SimpleDateFormat(DATE_FORMAT_STR);
        return sdfDate.format(now);
    }

    /**
     * error_code 0 means success; otherwise it is an HTTP status, a ResponseInfo code or the
     * server's error_code.
     */
    public interface UploadLogCallBack {
        void uploadResult(int error_code, String error_msg);
    }

}
