package com.fenlatec.sim.util;

import android.text.TextUtils;

import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.entity.MessagesInfo;

/**
 * Converts messages received from the server into MessagesInfo.
 */
public class ProtobufUtil {

    /**
     * The server msg_id becomes both seqNo and preSeqNo, and the sender's client_msg_uuid is kept
     * as the local message id (msg_id as text when it is empty), so a copy of a message sent from
     * this account is recognised as already stored. The session is the group for group messages,
     * otherwise the other party. Own messages are marked sent (received and stored by the server; 101
     * would read as an opened red packet); others start unread, and picture and voice messages as
     * downloading.
     */
    public static MessagesInfo getMessagesFromProtoBuf(MsgInfo msgInfo) {
        MessagesInfo messagesInfo = new MessagesInfo();
        long msgId = msgInfo.msg_id == null ? 0 : msgInfo.msg_id;
        int fromId = msgInfo.from_id == null ? 0 : msgInfo.from_id;
        int toId = msgInfo.to_id == null ? 0 : msgInfo.to_id;
        int loginId = UserCache.getInstance().getLoginUserId();

        messagesInfo.setSeqNo(msgId);
        messagesInfo.preSeqNo = msgId;
        messagesInfo.setFromId(fromId);
        messagesInfo.setToId(toId);
        messagesInfo.setIsGroup(msgInfo.is_group_msg);
        messagesInfo.setCreateTime(msgInfo.msg_time == null ? 0 : msgInfo.msg_time);
        if (TextUtils.isEmpty(msgInfo.client_msg_uuid)) {
            messagesInfo.setMsgId(String.valueOf(msgId));
        } else {
            messagesInfo.setMsgId(msgInfo.client_msg_uuid);
        }

        if (messagesInfo.getIsGroup() == MessagesInfo.MESSAGE_TYPE_GROUP) {
            messagesInfo.setSessionId(toId);
        } else if (fromId == loginId) {
            messagesInfo.setSessionId(toId);
        } else {
            messagesInfo.setSessionId(fromId);
        }

        // Messages without content (show type 6 notices) get an empty content of type 0, which
        // setMsgInfo and the database columns need.
        if (msgInfo.msg_content != null) {
            messagesInfo.setMsgInfo(msgInfo);
        } else {
            messagesInfo.setMsgInfo(msgInfo.newBuilder()
                    .msg_content(new MsgContentInfo.Builder().msg_content_type(0).build())
                    .build());
        }

        if (fromId == loginId) {
            messagesInfo.isSend = 1;
            messagesInfo.setStatus(MessagesInfo.STATUS_SERVER_RECIEVE_COMPLETE);
        } else if (messagesInfo.isFile()) {
            messagesInfo.setStatus(MessagesInfo.STATUS_DOWNLOADING);
        } else {
            messagesInfo.setStatus(MessagesInfo.STATUS_UNREAD);
        }
        return messagesInfo;
    }
}
