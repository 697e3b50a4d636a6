/*
 * Builds outgoing chat messages of several kinds: plain text, group text with mentions, shared app
 * content and user cards. Each builder first calls setMsgBaseInfo to fill the local record's
 * sender, target, time, random client id and uploading status. It then wraps a typed
 * MsgContentInfo in a MsgInfo whose fields are copied from that record and attaches it. Builders
 * return null on missing input, so callers must check the result before sending.
 */
package com.fenlatec.sim.ui.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.telvivio.aoelailiao.protobuf.AppInfoInOpenPlatform;
import com.telvivio.aoelailiao.protobuf.AtInfo;
import com.telvivio.aoelailiao.protobuf.GroupAtInfo;
import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.aoelailiao.protobuf.ShareUserCustomInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.aoelailiao.protobuf.VisitingCard;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.entity.MessagesInfo;
import com.fenlatec.sim.entity.RecentContact;
import com.fenlatec.sim.entity.ShareMessageInfo;
import com.fenlatec.sim.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageHelper {


    public static void onReceiveMsgAck(Intent intent) {

        if (intent == null) {
            return;
        }

        intent.getStringExtra("message_id");

    }

    /**
     * 设置消息基本类型和base 抽取方法
     */
    public static MessagesInfo setMsgBaseInfo(int loginId, MessagesInfo msg, int group_type) {
        // A missing message or a zero target id gives null.
        if (msg == null || loginId == 0) {
            return null;
        }
        // loginId is the target and becomes both session id and to id, while the sender is the
        // logged-in user from UserCache.
        msg.setFromId(UserCache.getInstance().getLoginUserId());
        msg.setSessionId(loginId);
        msg.isSend = 1;
        // Creation time is in whole seconds, cut down by integer division: 5,999 ms gives 5.
        msg.setCreateTime((int) (System.currentTimeMillis() / 1000));
        msg.setToId(loginId);
        msg.setIsGroup(group_type);
        msg.setMsgId(CommonUtil.getRandnum());
        msg.setStatus(MessagesInfo.STATUS_UPLOADING);
        // preSeqNo is computed from the message only after the other fields are set, and the
        // sequence number is then set to 0.
        msg.preSeqNo = CommonUtil.getPreSeqNo(msg);

        msg.setSeqNo(0);
        return msg;
    }

    public static MessagesInfo obtainTextMessage(int loginId, String content, int group_type) {
        // Same as the four-argument form with show type 1, the value every other builder uses.
        return obtainTextMessage(loginId, content, group_type, 1);
    }

    /**
     * 普通的文本数据
     */
    public static MessagesInfo obtainTextMessage(int loginId, String content, int group_type, int show_type) {
        // Empty or null text, or a zero target, gives null before anything is built.
        if (TextUtils.isEmpty(content) || loginId == 0) {
            return null;
        }
        MessagesInfo msg = setMsgBaseInfo(loginId, new MessagesInfo(), group_type);
        // Content type 1 holds the text as a plain string.
        MsgContentInfo msgContentInfo = new MsgContentInfo.Builder()
                .msg_content_type(1)
                .string_content(content)
                .build();
        // These repeat what setMsgBaseInfo set, recomputing preSeqNo from the same fields.
        msg.setSeqNo(0);
        msg.setSessionId(loginId);
        msg.preSeqNo = CommonUtil.getPreSeqNo(msg);
        // The envelope copies time, group flag, target and client id from the local record, so
        // both agree. msg_id is 0, and the random id travels as client_msg_uuid.
        MsgInfo msgSend = new MsgInfo.Builder()
                .from_id(UserCache.getInstance().getLoginUserId())
                .msg_content(msgContentInfo)
                .msg_id(0L)
                .msg_time(msg.getCreateTime())
                .is_group_msg(msg.getIsGroup())
                .to_id(msg.getToId())
                .client_msg_uuid(msg.getMsgId())
                .msg_show_type(show_type)
                .build();

        msg.setMsgInfo(msgSend);
        return msg;
    }

    /**
     * at说的文字消息
     */
    public static MessagesInfo obtainAtTextMessage(int loginId, String content, int group_type, List<UserInfo> userInfos) {
        // An empty mention list also gives null, so any returned mention message names at least
        // one entry.
        if (TextUtils.isEmpty(content) || loginId == 0 || userInfos.isEmpty()) {
            return null;
        }
        MessagesInfo msg = setMsgBaseInfo(loginId, new MessagesInfo(), group_type);
        List<AtInfo> aTinfo = new ArrayList<>();
        // Adds one entry per user in list order and keeps duplicates: users with uid 0 and 42 give
        // a type 1 entry with no uid, then a type 0 entry with uid 42.
        for (UserInfo u : userInfos) {

            // uid 为 0 表示 at 所有人
            if (u.uid == 0) {
                AtInfo s = new AtInfo.Builder()
                        .type(1)
                        .build();
                aTinfo.add(s);
            } else {
                AtInfo s = new AtInfo.Builder()
                        .type(0)
                        .uid(u.uid)
                        .build();
                aTinfo.add(s);
            }
        }

        GroupAtInfo groupAtInfo = new GroupAtInfo.Builder()
                .at_users(aTinfo)
                .string_content(content)
                .build();

        // Content type 7 carries the mention list together with the text.
        MsgContentInfo msgContentInfo = new MsgContentInfo.Builder()
                .msg_content_type(7)
                .group_at_info(groupAtInfo)
                .build();

        msg.setSeqNo(0);
        msg.setSessionId(loginId);
        msg.preSeqNo = CommonUtil.getPreSeqNo(msg);
        MsgInfo msgSend = new MsgInfo.Builder()
                .from_id(UserCache.getInstance().getLoginUserId())
                .msg_content(msgContentInfo)
                .msg_id(0L)
                .msg_time(msg.getCreateTime())
                .is_group_msg(msg.getIsGroup())
                .to_id(msg.getToId())
                .client_msg_uuid(msg.getMsgId())
                .msg_show_type(1)
                .build();

        msg.setMsgInfo(msgSend);
        return msg;
    }

    /**
     * 分享的消息
     */
    public static MessagesInfo obtainShareMessage(ShareMessageInfo shareMessageInfo, RecentContact recentContact, String appId) {
        if (recentContact == null || shareMessageInfo == null) {
            return null;
        }
        // The contact's id becomes the target and its recent-contact type becomes the group flag.
        MessagesInfo msg = setMsgBaseInfo(recentContact.getContactId(), new MessagesInfo(), recentContact.getRecentContactType());
        // The requesting app's id travels inside the shared content.
        AppInfoInOpenPlatform appInfo = new AppInfoInOpenPlatform.Builder().app_id(appId).build();
        ShareUserCustomInfo shareUserCustomInfo = new ShareUserCustomInfo.Builder()
                .share_type(shareMessageInfo.getShare_type())
                .share_title(shareMessageInfo.getShare_title())
                .share_image(shareMessageInfo.getShare_image())
                .share_content(shareMessageInfo.getShare_content())
                .share_http_url(shareMessageInfo.getShare_http_url())
                .share_app_ios_scheme_url(shareMessageInfo.getShare_app_ios_scheme_url())
                .share_app_and_scheme_url(shareMessageInfo.getShare_app_and_scheme_url())
                .share_deadline_time(shareMessageInfo.getShare_deadline_time())
                .share_app_info(appInfo)
                .build();


        // Content type 10 wraps the share fields, copied one to one from shareMessageInfo.
        MsgContentInfo msgContentInfo = new MsgContentInfo.Builder()
                .msg_content_type(10)
                .share_user_custom_info(shareUserCustomInfo)
                .build();

        msg.setSeqNo(0);
        msg.setSessionId(recentContact.getContactId());
        msg.preSeqNo = CommonUtil.getPreSeqNo(msg);
        MsgInfo msgSend = new MsgInfo.Builder()
                .from_id(UserCache.getInstance().getLoginUserId())
                .msg_content(msgContentInfo)
                .msg_id(0L)
                .msg_time(msg.getCreateTime())
                .is_group_msg(msg.getIsGroup())
                .to_id(msg.getToId())
                .client_msg_uuid(msg.getMsgId())
                .msg_show_type(1)
                .build();

        msg.setMsgInfo(msgSend);
        return msg;
    }

    public static MessagesInfo obtainUserVisitingCardMessage(UserInfo userInfo, int loginId, int groupType) {
        if (userInfo == null) {
            return null;
        }


        MessagesInfo msg = setMsgBaseInfo(loginId, new MessagesInfo(), groupType);
        // The card carries only the icon, nickname and uid from userInfo, plus a fixed label; type 0
        // is a user's card, the one a tap opens as a profile.
        VisitingCard visitingCard = new VisitingCard.Builder()
                .icon(userInfo.icon)
                .name(userInfo.nickname)
                .uid(userInfo.uid)
                .type(0)
                .show_content("个人名片")
                .build();

        // Content type 11 carries the card.
        MsgContentInfo msgContentInfo = new MsgContentInfo.Builder()
                .msg_content_type(11)
                .visiting_card(visitingCard)
                .build();

        msg.setSeqNo(0);
        msg.setSessionId(loginId);
        msg.preSeqNo = CommonUtil.getPreSeqNo(msg);
        MsgInfo msgSend = new MsgInfo.Builder()
                .from_id(UserCache.getInstance().getLoginUserId())
                .msg_content(msgContentInfo)
                .msg_id(0L)
                .msg_time(msg.getCreateTime())
                .is_group_msg(msg.getIsGroup())
                .to_id(msg.getToId())
                .client_msg_uuid(msg.getMsgId())
                .msg_show_type(1)
                .build();

        msg.setMsgInfo(msgSend);
        return msg;
    }
}
