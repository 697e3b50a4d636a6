// Stand-in for the app's IM server (the real one is not available): chat messages.
package imserver;

import com.telvivio.aoelailiao.protobuf.ClientGetSectionOfflineMsgAns;
import com.telvivio.aoelailiao.protobuf.ClientGetSectionOfflineMsgReq;
import com.telvivio.aoelailiao.protobuf.ClientSendMsgReceiveAckToServerAns;
import com.telvivio.aoelailiao.protobuf.ClientSendMsgReceiveAckToServerReq;
import com.telvivio.aoelailiao.protobuf.ClientSendMsgToServerAns;
import com.telvivio.aoelailiao.protobuf.ClientSendMsgToServerReq;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.aoelailiao.protobuf.ServerSendMsgToClientNotify;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 2001 send (answer 2002, push 2004), 2051 receive ack, 2053 offline messages by pages. */
final class MessageHandlers {

    /** Messages per 2054 page. */
    static final int OFFLINE_PAGE_SIZE = 20;

    private MessageHandlers() {
    }

    static void register(ImServer server) {
        server.handle(2001, MessageHandlers::sendMessage);
        server.handle(2051, MessageHandlers::receiveAck);
        server.handle(2053, MessageHandlers::getOfflineSection);
    }

    /**
     * Stores the message with a new msg_id and msg_time and pushes it (2004) to the receiver, or
     * for a group (is_group_msg 1, to_id = group id) to every other member. Text, pictures and
     * voice in a chat whose burn-after-read switch is on go out with msg_show_type 3. It stays unacked for
     * each receiver until their 2051.
     */
    private static ClientSendMsgToServerAns sendMessage(final Request r) throws IOException {
        ClientSendMsgToServerReq req = r.decode(ClientSendMsgToServerReq.ADAPTER);
        MsgInfo in = req.msg_info;
        if (in == null || in.msg_content == null || in.msg_content.msg_content_type == null
                || in.msg_content.msg_content_type == 0) {
            return sendAns(ImServer.PARAM_ERROR, "消息内容不能为空", req);
        }
        boolean isGroup = in.is_group_msg != null && in.is_group_msg == 1;
        int to = in.to_id == null ? 0 : in.to_id;
        final List<Integer> receivers = new ArrayList<>();
        final MsgInfo stored;
        synchronized (r.data) {
            if (isGroup) {
                ImData.Group group = r.data.group(to);
                if (group == null) {
                    return sendAns(ImServer.NOT_IN_GROUP, "该群聊不存在", req);
                }
                if (!group.members.containsKey(r.uid)) {
                    return sendAns(ImServer.NOT_IN_GROUP, "你已不在该群聊中", req);
                }
                receivers.addAll(group.members.keySet());
            } else {
                if (r.data.user(to) == null) {
                    return sendAns(ImServer.NO_USER, "用户不存在", req);
                }
                receivers.add(to);
            }
            receivers.remove(Integer.valueOf(r.uid));
            int showType = in.msg_show_type == null ? 1 : in.msg_show_type;
            if (showType == 1 && in.msg_content.msg_content_type <= 3 && burnAfterRead(r.data, r.uid, isGroup, to)) {
                // the chat's burn-after-read switch (1041 item 1001) is on: text, picture and voice burn
                showType = 3;
            }
            stored = r.data.storeMessage(in.newBuilder()
                    .from_id(r.uid)
                    .to_id(to)
                    .is_group_msg(in.is_group_msg == null ? 0 : in.is_group_msg)
                    .msg_show_type(showType), receivers);
        }
        r.afterReply(new Runnable() {
            @Override
            public void run() {
                ServerSendMsgToClientNotify notify = new ServerSendMsgToClientNotify.Builder()
                        .msg_infos(Collections.singletonList(stored)).build();
                for (int uid : receivers) {
                    r.server.push(uid, 2004, notify);
                }
            }
        });
        return new ClientSendMsgToServerAns.Builder().result_code(ImServer.OK)
                .msg_info(stored).random_num(req.random_num).build();
    }

    /** The group's switch, or the sender's switch about the receiver. Call with the data locked. */
    private static boolean burnAfterRead(ImData data, int from, boolean isGroup, int to) {
        if (isGroup) {
            return data.group(to).destoryReaded == 1;
        }
        ImData.FriendSettings settings = data.friendSettings(from, to);
        return settings != null && settings.destoryReaded == 1;
    }

    private static ClientSendMsgToServerAns sendAns(int code, String text, ClientSendMsgToServerReq req) {
        return new ClientSendMsgToServerAns.Builder().result_code(code).result_string(text)
                .random_num(req.random_num).build();
    }

    private static ClientSendMsgReceiveAckToServerAns receiveAck(Request r) throws IOException {
        ClientSendMsgReceiveAckToServerReq req = r.decode(ClientSendMsgReceiveAckToServerReq.ADAPTER);
        r.data.ack(r.uid, req.msg_ids);
        return new ClientSendMsgReceiveAckToServerAns.Builder().result_code(ImServer.OK).build();
    }

    /**
     * One page of the user's unacked messages, newest first: those with msg_id below the cursor
     * (0 = from the newest). total, max and min describe all unacked messages, so min stays put
     * while the client pages down to it.
     */
    private static ClientGetSectionOfflineMsgAns getOfflineSection(Request r) throws IOException {
        ClientGetSectionOfflineMsgReq req = r.decode(ClientGetSectionOfflineMsgReq.ADAPTER);
        long cursor = req.last_offline_msg_id_min == null || req.last_offline_msg_id_min == 0
                ? Long.MAX_VALUE : req.last_offline_msg_id_min;
        List<MsgInfo> all = r.data.unacked(r.uid);
        List<MsgInfo> page = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && page.size() < OFFLINE_PAGE_SIZE; i--) {
            if (all.get(i).msg_id < cursor) {
                page.add(all.get(i));
            }
        }
        return new ClientGetSectionOfflineMsgAns.Builder().result_code(ImServer.OK)
                .un_received_msg_total_num((long) all.size())
                .un_received_msg_id_max(all.isEmpty() ? 0L : all.get(all.size() - 1).msg_id)
                .un_received_msg_id_min(all.isEmpty() ? 0L : all.get(0).msg_id)
                .offline_msg_infos(page)
                .build();
    }
}
