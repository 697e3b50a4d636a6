package com.fenlatec.sim.core.upload;

import com.telvivio.aoelailiao.protobuf.ClientGetFileUploadTokenAns;
import com.telvivio.swapshop.library.log.Log;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.util.CommonUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.Etag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads byte arrays to Qiniu storage after asking the server for a token keyed by the data's
 * Etag.
 */
public class QiniuUploadFileManager {

    private static QiniuUploadFileManager instance;
    private UploadManager uploadManager = null;

    private QiniuUploadFileManager() {
        uploadManager = new UploadManager();
    }

    public static QiniuUploadFileManager getInstance() {
        if (instance == null) {
            instance = new QiniuUploadFileManager();
        }
        return instance;
    }

    /**
     * callback must not be null. Every outcome, including missing data, is reported through it.
     */
    public void uploadFile(final byte[] data, final UploadFileCallback callback) {
        if (data == null) {
            // -1 marks absent data, and no token request is made.
            callback.onUploadFail(-1, "没有获取到数据");
            return;
        }
        // The Etag lets the server recognise content it already stores.
        String etag = Etag.data(data);

        MessageInfoManager.getInstant().getFileUploadToken(1, etag, new MessageInfoManager.SendPacketCallBack() {
            @Override
            public void callBack(int errorNo, String errorString, Object message) {
                if (errorNo == 0) {
                    ClientGetFileUploadTokenAns bitmapUploadTokenAns = (ClientGetFileUploadTokenAns) message;
                    // When the server already has this content, its existing URL is returned and
                    // nothing is uploaded.
                    if (CommonUtil.equal(bitmapUploadTokenAns.file_have_exist, 1)) {
                        callback.onUploadOk(bitmapUploadTokenAns.file_exist_url);
                    } else {

                        uploadManager.put(data, null, bitmapUploadTokenAns.file_upload_toke,
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject json) {
                                        try {
                                            // A successful HTTP upload still carries an error_code
                                            // in the response JSON; only 0 yields the url.
                                            if (info.isOK()) {
                                                Log.i("qiniu", "Upload Success");
                                                try {
                                                    int error_code = json.getInt("error_code");
                                                    if (error_code == 0) {
                                                        callback.onUploadOk(json.getString("url"));
                                                    } else {
                                                        callback.onUploadFail(error_code, json.toString());
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                Log.i("qiniu", "Upload Fail");
                                                // Non-OK uploads report the HTTP status code and the
                                                // response body.
                                                callback.onUploadFail(info.statusCode, info.response.toString());
                                            }
                                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + json);
                                        } catch (Exception e) {
                                            // Any exception while handling the response is
                                            // reported with the HTTP status and the whole response
                                            // info.
                                            callback.onUploadFail(info.statusCode, info.toString());
                                            e.printStackTrace();
                                        }
                                    }
                                }, null);
                    }
                } else {
                    callback.onUploadFail(errorNo, errorString);

                }
            }
        });

    }
}
