/*
 * Compresses the image at picPath and uploads it, relaying the outcome to the caller's
 * UploadFileCallback.
 */
package com.fenlatec.sim.core.task;

import com.fenlatec.sim.core.upload.QiniuUploadFileManager;
import com.fenlatec.sim.core.upload.UploadFileCallback;
import com.fenlatec.sim.util.PicUtil;

public class UploadPhotoThread implements Runnable {
    private String picPath;
    /**
     * Optional: when null, upload results are dropped without notice.
     */
    private UploadFileCallback callback;

    public UploadPhotoThread(String picPath,UploadFileCallback callback) {
        this.picPath = picPath;
        this.callback = callback;
    }

    @Override
    public void run() {
        PicUtil tool = new PicUtil();
        byte[] bytes = tool.compressBitmap(picPath);
        // The wrapper callback only guards against a null callback; success and failure pass
        // through unchanged.
        QiniuUploadFileManager.getInstance().uploadFile(bytes, new UploadFileCallback() {
            @Override
            public void onUploadOk(String filename) {
                if(callback!=null){
                    callback.onUploadOk(filename);
                }
            }

            @Override
            public void onUploadFail(int code, String msg) {
                if(callback!=null){
                    callback.onUploadFail(code,msg);
                }
            }
        });
    }


}
