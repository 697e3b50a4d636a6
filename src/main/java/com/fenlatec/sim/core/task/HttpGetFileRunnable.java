/*
 * Downloads the media of a received message, then stores the outcome and broadcasts a
 * download-complete event carrying the session id and sequence number. Pictures go through Glide's
 * download-only request, whose get() blocks until the file is in Glide's cache. Type-3 content
 * reads voice_msg and streams the URL's body into a local file named by the tag MD5 of the URL.
 * Each branch saves the message through MessageInfoManager before sending the event, so listeners
 * reading stored state see the new status. Other content types are only logged.
 */
package com.fenlatec.sim.core.task;

import android.content.Context;
import android.content.Intent;

import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.swapshop.library.log.Log;
import com.telvivio.swapshop.library.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.fenlatec.sim.core.http.TTHttpClient;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.entity.MessagesInfo;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

/**
 * 消息收到后下载图片或者语音文件
 * 
 */
public class HttpGetFileRunnable implements Runnable {

    /**
     * The message whose media is fetched; its status is changed in place and then persisted.
     */
    private MessagesInfo messagesInfo;
    private Context context;

    public HttpGetFileRunnable(MessagesInfo content, Context context) {
        this.messagesInfo = content;
        this.context = context;
    }

    @Override
    public void run() {
        MsgContentInfo msgContentInfo = messagesInfo.getMsgContentInfo();
        if (CommonUtil.equal(msgContentInfo.msg_content_type, MessagesInfo.DISPLAYTYPE_PIC)) {
            String imageUrl = msgContentInfo.image_msg.image_url;
            // Status 1 is set before the request and kept whatever happens, since download
            // exceptions are only printed and the same completion path follows.
            messagesInfo.setStatus(1);
            try {
                Glide.with(context)
                                .load(imageUrl)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            MessageInfoManager.getInstant().changeDownloadCompleteMessageState(messagesInfo);
            Intent intent = new Intent("com.fenlatec.sim.msg.download.complete");
            intent.putExtra("session_id", messagesInfo.getSessionId());
            intent.putExtra("msg_seq_num", messagesInfo.getSeqNo());
            IMUIHelper.sendEvent(intent, context);
        } else if (CommonUtil.equal(msgContentInfo.msg_content_type, 3)) {
            String voiceUrl = msgContentInfo.voice_msg.voice_url;
            // Hashing the URL gives a stable file name, so the same voice URL always targets the
            // same local file.
            String md5 = TextUtils.getTagMd5(msgContentInfo.voice_msg.voice_url);
            try {
                TTHttpClient client = new TTHttpClient();
                HttpResponse response = client.getImage(voiceUrl);
                HttpEntity entity = response.getEntity();
                // A non-200 reply ends the task with STATUS_DOWNLOAD_FALSE and still fires the
                // completion event, so listeners hear of the failure too.
                if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                    Log.e("http_error");
                    messagesInfo.setStatus(MessagesInfo.STATUS_DOWNLOAD_FALSE);
                    MessageInfoManager.getInstant().changeDownloadCompleteMessageState(messagesInfo);
                    Intent intent = new Intent("com.fenlatec.sim.msg.download.complete");
                    intent.putExtra("session_id", messagesInfo.getSessionId());
                    intent.putExtra("msg_seq_num", messagesInfo.getSeqNo());
                    IMUIHelper.sendEvent(intent, context);
                    return;
                }
                InputStream in = entity.getContent();
                File file = null;
                String dirPath = "";
                // Display type 2 uses the picture folder and every other value the voice folder;
                // in both the file name is the URL hash.
                if (messagesInfo.getDisplayType() == 2) {
                    dirPath = FileUtil.getPicFilePath(context);
                } else {
                    dirPath = FileUtil.getPttFilePath(context);
                }
                File cacheDir = new File(dirPath);
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                file = new File(dirPath + md5);
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                // A failed createNewFile is only logged; FileOutputStream below then creates or
                // truncates the file itself, or throws FileNotFoundException.
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("HttpGetFile "+ e.toString());
                    }
                }
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    // Copies the body in 1 KB chunks until read returns -1 at end of stream; the
                    // finally block closes both streams again, ignoring errors, to cover the paths
                    // that leave early.
                    byte[] buffer = new byte[1024];
                    int len = -1;
                    while ((len = in.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    in.close();
                    Log.i("download file");
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Log.e("HttpGetFile "+ e.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("HttpGetFile " + e.toString());
                    // Rethrowing sends a mid-copy I/O error to the outer catch, which marks the
                    // download failed, unlike the FileNotFoundException case above that only logs.
                    throw e;
                } finally {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                // Status 100 is stored whenever this point is reached, including after a file
                // open error that was only logged.
                messagesInfo.setStatus(MessagesInfo.STATUS_UNREAD);
                MessageInfoManager.getInstant().changeDownloadCompleteMessageState(messagesInfo);
                Log.i("sendFileDownloadPacket#end download # time = " + System.currentTimeMillis());
                Intent intent = new Intent("com.fenlatec.sim.msg.download.complete");
                intent.putExtra("session_id", messagesInfo.getSessionId());
                intent.putExtra("msg_seq_num", messagesInfo.getSeqNo());
                IMUIHelper.sendEvent(intent, context);
            } catch (Exception e) {
                e.printStackTrace();
                messagesInfo.setStatus(MessagesInfo.STATUS_DOWNLOAD_FALSE);
                MessageInfoManager.getInstant().changeDownloadCompleteMessageState(messagesInfo);
                Intent intent = new Intent("com.fenlatec.sim.msg.download.complete");
                intent.putExtra("session_id", messagesInfo.getSessionId());
                intent.putExtra("msg_seq_num", messagesInfo.getSeqNo());
                IMUIHelper.sendEvent(intent, context);
            }
        } else {
            Log.e("error message type");
        }
    }
}
