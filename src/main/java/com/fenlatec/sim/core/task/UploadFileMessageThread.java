/*
 * Uploads the local file behind an outgoing picture or voice message, rewrites the message to
 * point at the uploaded name and sends it. run picks the file by content type and calls
 * dealUploadSuccess either straight away, when the URL already starts with http, or from the
 * upload callback. dealUploadSuccess rebuilds the message, refreshes MessageCache and only then
 * sends through MessageInfoManager.
 */
package com.fenlatec.sim.core.task;

import android.content.Context;

import com.telvivio.aoelailiao.protobuf.ImageMsgInfo;
import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.aoelailiao.protobuf.VoiceMsgInfo;
import com.telvivio.swapshop.library.utils.TextUtils;
import com.fenlatec.sim.cache.MessageCache;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.core.local.manager.UnAckMsgManager;
import com.fenlatec.sim.core.upload.QiniuUploadFileManager;
import com.fenlatec.sim.core.upload.UploadFileCallback;
import com.fenlatec.sim.entity.MessagesInfo;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.FileUtil;

import java.io.File;

/**
 * 上传图片或语音消息的文件
 *
 */
public class UploadFileMessageThread implements Runnable {

    private MessagesInfo messagesInfo;
    private Context context;

    public UploadFileMessageThread(MessagesInfo msg, Context context) {
        this.messagesInfo = msg;
        this.context = context;
    }


    @Override
    public void run() {
        byte[] bytes = null;
        if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, MessagesInfo.DISPLAYTYPE_PIC)) {
            // A URL that already starts with http is treated as uploaded, so the upload is skipped
            // and the message goes straight to sending with its current URL.
            if (messagesInfo.getMsgContentInfo().image_msg.image_url.startsWith("http")) {
                dealUploadSuccess(messagesInfo.getMsgContentInfo().image_msg.image_url);
                return;
            }
            bytes = FileUtil.getFileContent(messagesInfo.getMsgContentInfo().image_msg.image_url);
        } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 3)) {
            if (messagesInfo.getMsgContentInfo().voice_msg.voice_url.startsWith("http")) {
                dealUploadSuccess(messagesInfo.getMsgContentInfo().voice_msg.voice_url);
                return;
            }
            bytes = FileUtil.getFileContent(messagesInfo.getMsgContentInfo().voice_msg.voice_url);
        }
        QiniuUploadFileManager.getInstance().uploadFile(bytes, new UploadFileCallback() {
            @Override
            public void onUploadOk(String filename) {
                dealUploadSuccess(filename);
            }

            // On failure dealUploadSuccess is not called, so the message is not sent from here.
            @Override
            public void onUploadFail(int code, String msg) {
                //上传失败，消息置为发送失败状态
                UnAckMsgManager.instance().handleTimeoutUnAckMsg(messagesInfo.getMsgId());
            }
        });
    }


    public void dealUploadSuccess(String filename) {
        MsgInfo msgInfo = messagesInfo.getMsgInfo();
        MsgContentInfo msgContentInfo = messagesInfo.getMsgContentInfo();
        if (CommonUtil.equal(msgContentInfo.msg_content_type, MessagesInfo.DISPLAYTYPE_PIC)) {
            ImageMsgInfo imageMsgInfo = msgContentInfo.image_msg;
            // The old local path is read before the builders replace image_url, because the local
            // file is copied into the picture folder under the tag MD5 of the returned name.
            String oldImg = msgContentInfo.image_msg.image_url;
            String filenameMd5 = TextUtils.getTagMd5(filename);
            String newImgFilePath = FileUtil.getPicFilePath(context) + filenameMd5;
            FileUtil.fileChannelCopy(new File(oldImg), new File(newImgFilePath));
            // The protobuf messages are immutable, so the new URL is applied by rebuilding from
            // inner to outer: image or voice info, then content info, then MsgInfo.
            imageMsgInfo = imageMsgInfo.newBuilder()
                    .image_url(filename)
                    .build();
            msgContentInfo = msgContentInfo.newBuilder().image_msg(imageMsgInfo).build();
            msgInfo = msgInfo.newBuilder().msg_content(msgContentInfo).build();
        } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 3)) {
            // For voice the returned name fixes the destination through
            // IMUIHelper.getVoiceFilePath, and the old path comes from msgContentInfo, which still
            // holds the pre-upload URL.
            VoiceMsgInfo voiceMsgInfo = msgContentInfo.voice_msg;
            voiceMsgInfo = voiceMsgInfo.newBuilder().voice_url(filename).build();
            String oldVoice = msgContentInfo.voice_msg.voice_url;
            String newVoicefilePath = IMUIHelper.getVoiceFilePath(context, filename);
            FileUtil.fileChannelCopy(new File(oldVoice), new File(newVoicefilePath));
            msgContentInfo = msgContentInfo.newBuilder().voice_msg(voiceMsgInfo).build();
            msgInfo = msgInfo.newBuilder().msg_content(msgContentInfo).build();
        }
        // The cache gets the rebuilt content before sending, so the stored message already shows
        // the remote URL when the send goes out.
        messagesInfo.setMsgInfo(msgInfo);
        MessageCache.getInstant().upateMessageContent(messagesInfo);
        MessageInfoManager.getInstant().sendMessage(messagesInfo);
    }
}
