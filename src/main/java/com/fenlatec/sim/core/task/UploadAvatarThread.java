/*
 * Compresses an avatar bitmap with PicUtil and uploads the bytes, turning the upload callbacks
 * into Handler messages so the result reaches the Handler's thread.
 */
package com.fenlatec.sim.core.task;

import com.fenlatec.sim.config.HandlerConstant;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.fenlatec.sim.core.upload.QiniuUploadFileManager;
import com.fenlatec.sim.core.upload.UploadFileCallback;
import com.fenlatec.sim.util.PicUtil;

public class UploadAvatarThread implements Runnable {

    private Bitmap bitmap;
    private Handler handler;

    public UploadAvatarThread(Bitmap bitmap, Handler handler) {
        this.bitmap = bitmap;
        this.handler = handler;
    }

    @Override
    public void run() {
        PicUtil tool = new PicUtil();
        byte[] bytes = tool.compAvator(bitmap, true);
        // Both outcomes are posted to handler: HANDLER_UPLOAD_IMAGE_OK with the returned file name
        // in obj, or HANDLER_UPLOAD_IMAGE_ERROR with the error code in arg1 and the message text
        // in obj, so a receiver must check what before casting obj.
        QiniuUploadFileManager.getInstance().uploadFile(bytes, new UploadFileCallback() {
            @Override
            public void onUploadOk(String filename) {
                Message msg = new Message();
                msg.what = HandlerConstant.HANDLER_UPLOAD_IMAGE_OK;
                msg.obj = filename;
                handler.sendMessage(msg);
            }

            @Override
            public void onUploadFail(int code, String msg) {
                Message message = new Message();
                message.what = HandlerConstant.HANDLER_UPLOAD_IMAGE_ERROR;
                message.arg1 = code;
                message.obj = msg;
                handler.sendMessage(message);
            }
        });
    }
}
