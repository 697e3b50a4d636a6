// Stand-in for the app's IM server (the real one is not available): chat requests beyond sending.
package imserver;

import com.squareup.wire.Message;
import com.telvivio.aoelailiao.protobuf.ClientGetCurrentBackgroundUrlAns;
import com.telvivio.aoelailiao.protobuf.ClientGetCurrentBackgroundUrlReq;
import com.telvivio.aoelailiao.protobuf.ClientGetCustomerServicerUidAns;
import com.telvivio.aoelailiao.protobuf.ClientGetSystemBackgroundUrlAns;
import com.telvivio.aoelailiao.protobuf.ClientRevokeMsgAns;
import com.telvivio.aoelailiao.protobuf.ClientRevokeMsgReq;
import com.telvivio.aoelailiao.protobuf.ClientSendBackgroundUrlToServerAns;
import com.telvivio.aoelailiao.protobuf.ClientSendBackgroundUrlToServerReq;
import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.aoelailiao.protobuf.RevokeInfo;
import com.telvivio.aoelailiao.protobuf.ServerSendMsgToClientNotify;
import com.telvivio.aoelailiao.protobuf.UserOperateSettingItemSwitchAns;
import com.telvivio.aoelailiao.protobuf.UserOperateSettingItemSwitchReq;
import com.telvivio.aoelailiao.protobuf.UserReportAndComplaintsAns;
import com.telvivio.aoelailiao.protobuf.UserReportAndComplaintsReq;
import com.telvivio.aoelailiao.protobuf.UserSendScreenShotEventNotifyAns;
import com.telvivio.aoelailiao.protobuf.UserSendScreenShotEventNotifyReq;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * A friend's chat switches (1041 object type 1, which GroupHandlers hands on here), 1043 report,
 * 1045 screenshot notice, 1061 customer service, 2007 revoke, 2037 system backgrounds, 2039 set a
 * chat background, 2041 a chat's background.
 */
final class ChatHandlers {

    /** Seconds after sending during which a message may be revoked (the client offers 120). */
    static final int REVOKE_SECONDS = 120;
    /** Refusal codes of these requests. */
    static final int NOT_FRIEND = 1203;
    static final int REVOKE_REFUSED = 1401;
    static final int NO_CUSTOMER_SERVICE = 1402;

    private ChatHandlers() {
    }

    /** Colours of the plain pictures the server offers as system backgrounds. */
    private static final int[] SYSTEM_BACKGROUND_COLOURS = {0xFFE8F0E0, 0xFFE0E8F8, 0xFFF8E8E0};

    static void register(ImServer server) {
        seedSystemBackgrounds(server.getData());
        server.handle(1043, ChatHandlers::report);
        server.handle(1045, ChatHandlers::screenShot);
        server.handle(1061, ChatHandlers::getCustomerServicer);
        server.handle(2007, ChatHandlers::revoke);
        server.handle(2037, ChatHandlers::getSystemBackgrounds);
        server.handle(2039, ChatHandlers::setBackground);
        server.handle(2041, ChatHandlers::getBackground);
    }

    /** Stores the system background pictures in the storage bucket and lists their URLs. */
    private static void seedSystemBackgrounds(ImData data) {
        synchronized (data) {
            ChatData chat = ChatData.of(data);
            for (int i = 0; i < SYSTEM_BACKGROUND_COLOURS.length; i++) {
                byte[] png = plainPicture(SYSTEM_BACKGROUND_COLOURS[i]);
                String key = "backgrounds/" + (i + 1) + ".png";
                data.storeFile(key, QiniuStandIn.etag(png), png);
                chat.systemBackgrounds.add(QiniuStandIn.url(key));
            }
        }
    }

    /** A 90 x 160 PNG of one colour. */
    private static byte[] plainPicture(int argb) {
        BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, argb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- messages the server itself sends

    /** Stores a message for the receivers and pushes it (2004) to them once the answer is out. */
    private static void deliver(final Request r, MsgInfo.Builder builder, final List<Integer> receivers) {
        final MsgInfo stored = r.data.storeMessage(builder, receivers);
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
    }

    /** The name others see for a user: in a group the member's group nickname when set. */
    private static String shownName(ImData data, int uid, ImData.Group group) {
        if (group != null) {
            ImData.Member member = group.members.get(uid);
            if (member != null && !member.remarkName.isEmpty()) {
                return member.remarkName;
            }
        }
        ImData.User user = data.user(uid);
        return user == null ? String.valueOf(uid) : user.nickname;
    }

    // ---- 2007 revoke

    /**
     * The sender revokes a message within REVOKE_SECONDS: it is no longer delivered, and a
     * content-type-8 message naming it goes to the sender ("你撤回了一条消息") and to the receivers,
     * with the revoked message's show type and chat type (5 in a chat with a customer servicer).
     */
    private static ClientRevokeMsgAns revoke(Request r) throws IOException {
        ClientRevokeMsgReq req = r.decode(ClientRevokeMsgReq.ADAPTER);
        long msgId = req.msg_id == null ? 0 : req.msg_id;
        synchronized (r.data) {
            ChatData chat = ChatData.of(r.data);
            MsgInfo msg = r.data.message(msgId);
            if (msg == null || chat.revoked.contains(msgId)) {
                return revokeAns(REVOKE_REFUSED, "消息不存在或已撤回");
            }
            if (msg.from_id != r.uid) {
                return revokeAns(REVOKE_REFUSED, "只能撤回自己发送的消息");
            }
            if (System.currentTimeMillis() / 1000 - msg.msg_time > REVOKE_SECONDS) {
                return revokeAns(REVOKE_REFUSED, "发送时间超过2分钟的消息，不能被撤回");
            }
            boolean isGroup = msg.is_group_msg != null && msg.is_group_msg == 1;
            ImData.Group group = isGroup ? r.data.group(msg.to_id) : null;
            List<Integer> receivers = new ArrayList<>();
            if (group != null) {
                receivers.addAll(group.members.keySet());
                receivers.remove(Integer.valueOf(r.uid));
            } else if (!isGroup) {
                receivers.add(msg.to_id);
            }
            chat.revoked.add(msgId);
            for (int uid : receivers) {
                r.data.ack(uid, Collections.singletonList(msgId));
            }
            String name = shownName(r.data, r.uid, group);
            boolean customer = !isGroup && (chat.customerServicers.contains(msg.from_id) || chat.customerServicers.contains(msg.to_id));
            deliver(r, revokeMessage(msg, customer, "你撤回了一条消息"), Collections.singletonList(r.uid));
            deliver(r, revokeMessage(msg, customer, "\"" + name + "\"撤回了一条消息"), receivers);
        }
        return revokeAns(ImServer.OK, "");
    }

    private static MsgInfo.Builder revokeMessage(MsgInfo original, boolean customer, String text) {
        return new MsgInfo.Builder().from_id(original.from_id).to_id(original.to_id)
                .is_group_msg(customer ? Integer.valueOf(5) : original.is_group_msg).msg_show_type(original.msg_show_type)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(8)
                        .revoke_info(new RevokeInfo.Builder().revoke_msg_id(original.msg_id).string_content(text).build())
                        .build());
    }

    private static ClientRevokeMsgAns revokeAns(int code, String text) {
        return new ClientRevokeMsgAns.Builder().result_code(code).result_string(text).build();
    }

    // ---- 1041 chat switches


    /**
     * The requester's switch about a friend (object_id): 1001 burn after read, 1003 screenshot
     * notice, 1004 pin, 1005 mute; switch_state 1 on, 0 off.
     */
    static UserOperateSettingItemSwitchAns operateUserSettingItem(Request r, UserOperateSettingItemSwitchReq req) {
        int id = req.object_id == null ? 0 : req.object_id;
        int item = req.setting_item_id == null ? 0 : req.setting_item_id;
        Integer state = req.switch_state;
        if (state == null || (state != 0 && state != 1)) {
            return settingAns(ImServer.PARAM_ERROR, "开关状态错误");
        }
        synchronized (r.data) {
            ImData.FriendSettings settings = r.data.friendSettings(r.uid, id);
            if (settings == null) {
                return settingAns(NOT_FRIEND, "对方不是你的好友");
            }
            switch (item) {
                case 1001: settings.destoryReaded = state; break;
                case 1003: settings.msgScreenShotNotify = state; break;
                case 1004: settings.msgTop = state; break;
                case 1005: settings.msgMute = state; break;
                default: return settingAns(ImServer.PARAM_ERROR, "不支持的设置项");
            }
        }
        return settingAns(ImServer.OK, "设置成功");
    }

    private static UserOperateSettingItemSwitchAns settingAns(int code, String text) {
        return new UserOperateSettingItemSwitchAns.Builder().result_code(code).result_string(text).build();
    }

    // ---- 1043 report

    /** Keeps a report about an existing user (type 1) or group (type 2) with its reason. */
    private static UserReportAndComplaintsAns report(Request r) throws IOException {
        UserReportAndComplaintsReq req = r.decode(UserReportAndComplaintsReq.ADAPTER);
        int type = req.report_type == null ? 0 : req.report_type;
        int object = req.report_object == null ? 0 : req.report_object;
        String explanation = req.explanation == null ? "" : req.explanation.trim();
        if (explanation.isEmpty()) {
            return reportAns(ImServer.PARAM_ERROR, "请填写举报原因");
        }
        synchronized (r.data) {
            boolean exists = type == 1 ? r.data.user(object) != null : type == 2 && r.data.group(object) != null;
            if (!exists) {
                return reportAns(ImServer.PARAM_ERROR, "举报对象不存在");
            }
            ChatData.of(r.data).reports.add(new ChatData.Report(r.uid, type, object, explanation));
        }
        return new UserReportAndComplaintsAns.Builder().result_code(ImServer.OK).result_string("举报成功")
                .is_need_kick_out_user(0).build();
    }

    private static UserReportAndComplaintsAns reportAns(int code, String text) {
        return new UserReportAndComplaintsAns.Builder().result_code(code).result_string(text).build();
    }

    // ---- 1045 screenshot notice

    /**
     * A screenshot in a chat (notify_type 0 one-to-one, 1 group). When the chat's screenshot notice
     * is on (either friend's switch about the other, or the group's switch) the other side gets a
     * system line "\"name\"在聊天中截屏了".
     */
    private static UserSendScreenShotEventNotifyAns screenShot(Request r) throws IOException {
        UserSendScreenShotEventNotifyReq req = r.decode(UserSendScreenShotEventNotifyReq.ADAPTER);
        int type = req.notify_type == null ? 0 : req.notify_type;
        int id = req.notify_object_id == null ? 0 : req.notify_object_id;
        synchronized (r.data) {
            List<Integer> receivers = new ArrayList<>();
            ImData.Group group = null;
            if (type == 1) {
                group = r.data.group(id);
                if (group == null || !group.members.containsKey(r.uid)) {
                    return screenShotAns(ImServer.NOT_IN_GROUP, "你已不在该群聊中");
                }
                if (group.screenShotNotify == 1) {
                    receivers.addAll(group.members.keySet());
                    receivers.remove(Integer.valueOf(r.uid));
                }
            } else {
                ImData.FriendSettings mine = r.data.friendSettings(r.uid, id);
                ImData.FriendSettings theirs = r.data.friendSettings(id, r.uid);
                if (mine == null || theirs == null) {
                    return screenShotAns(NOT_FRIEND, "对方不是你的好友");
                }
                if (mine.msgScreenShotNotify == 1 || theirs.msgScreenShotNotify == 1) {
                    receivers.add(id);
                }
            }
            if (!receivers.isEmpty()) {
                deliver(r, new MsgInfo.Builder().from_id(r.uid).to_id(id).is_group_msg(type == 1 ? 1 : 0)
                        .msg_show_type(2).msg_content(new MsgContentInfo.Builder().msg_content_type(1)
                                .string_content("\"" + shownName(r.data, r.uid, group) + "\"在聊天中截屏了").build()),
                        receivers);
            }
        }
        return screenShotAns(ImServer.OK, "");
    }

    private static UserSendScreenShotEventNotifyAns screenShotAns(int code, String text) {
        return new UserSendScreenShotEventNotifyAns.Builder().result_code(code).result_string(text).build();
    }

    // ---- 1061 customer service

    /** The first customer-service account that is online, else the first one; none: refused. */
    private static ClientGetCustomerServicerUidAns getCustomerServicer(Request r) {
        List<Integer> servicers;
        synchronized (r.data) {
            servicers = new ArrayList<>(ChatData.of(r.data).customerServicers);
        }
        servicers.remove(Integer.valueOf(r.uid));
        if (servicers.isEmpty()) {
            return new ClientGetCustomerServicerUidAns.Builder().result_code(NO_CUSTOMER_SERVICE)
                    .result_string("暂时没有客服").build();
        }
        int chosen = servicers.get(0);
        for (int uid : servicers) {
            if (r.server.isOnline(uid)) {
                chosen = uid;
                break;
            }
        }
        return new ClientGetCustomerServicerUidAns.Builder().result_code(ImServer.OK).customer_servicer_uid(chosen).build();
    }

    // ---- 2037 / 2039 / 2041 chat backgrounds

    private static ClientGetSystemBackgroundUrlAns getSystemBackgrounds(Request r) {
        synchronized (r.data) {
            return new ClientGetSystemBackgroundUrlAns.Builder().result_code(ImServer.OK)
                    .system_background_url(new ArrayList<>(ChatData.of(r.data).systemBackgrounds)).build();
        }
    }

    /** The requester's background for a chat they are in; an empty url clears it. */
    private static Message<?, ?> setBackground(Request r) throws IOException {
        ClientSendBackgroundUrlToServerReq req = r.decode(ClientSendBackgroundUrlToServerReq.ADAPTER);
        int isGroup = req.is_group_msg == null ? 0 : req.is_group_msg;
        int toId = req.to_id == null ? 0 : req.to_id;
        String url = req.selected_background_url == null ? "" : req.selected_background_url;
        if (!url.isEmpty() && !url.startsWith("http")) {
            return new ClientSendBackgroundUrlToServerAns.Builder().result_code(ImServer.PARAM_ERROR)
                    .result_string("背景图片地址错误").build();
        }
        synchronized (r.data) {
            String refusal = chatRefusal(r, isGroup, toId);
            if (refusal != null) {
                return new ClientSendBackgroundUrlToServerAns.Builder().result_code(ImServer.PARAM_ERROR)
                        .result_string(refusal).build();
            }
            ChatData.of(r.data).backgrounds.put(ChatData.chatKey(r.uid, isGroup, toId), url);
        }
        return new ClientSendBackgroundUrlToServerAns.Builder().result_code(ImServer.OK).result_string("设置背景成功").build();
    }

    /** The background the requester chose for the chat; "" when none. */
    private static ClientGetCurrentBackgroundUrlAns getBackground(Request r) throws IOException {
        ClientGetCurrentBackgroundUrlReq req = r.decode(ClientGetCurrentBackgroundUrlReq.ADAPTER);
        int isGroup = req.is_group_msg == null ? 0 : req.is_group_msg;
        int toId = req.to_id == null ? 0 : req.to_id;
        synchronized (r.data) {
            String url = ChatData.of(r.data).backgrounds.get(ChatData.chatKey(r.uid, isGroup, toId));
            return new ClientGetCurrentBackgroundUrlAns.Builder().result_code(ImServer.OK)
                    .background_url(url == null ? "" : url).build();
        }
    }

    /** Why the requester has no such chat (a group they are in, or any other user); null if they have. */
    private static String chatRefusal(Request r, int isGroup, int toId) {
        if (isGroup == 1) {
            ImData.Group group = r.data.group(toId);
            return group != null && group.members.containsKey(r.uid) ? null : "你已不在该群聊中";
        }
        return r.data.user(toId) != null ? null : "用户不存在";
    }
}
