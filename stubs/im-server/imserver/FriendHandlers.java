// Stand-in for the app's IM server (the real one is not available): finding users, friendships,
// friend applies, the blacklist, phone contacts and the open platform.
package imserver;

import com.telvivio.aoelailiao.protobuf.AppInfoInOpenPlatform;
import com.telvivio.aoelailiao.protobuf.AuthInfo;
import com.telvivio.aoelailiao.protobuf.ClientGetAppInfoInOpenPlatformAns;
import com.telvivio.aoelailiao.protobuf.ClientGetAppInfoInOpenPlatformReq;
import com.telvivio.aoelailiao.protobuf.ClientGetAuthorizationCodeAns;
import com.telvivio.aoelailiao.protobuf.ClientGetAuthorizationCodeReq;
import com.telvivio.aoelailiao.protobuf.ClientGetPhoneContactUserInfoAns;
import com.telvivio.aoelailiao.protobuf.ClientGetPhoneContactUserInfoReq;
import com.telvivio.aoelailiao.protobuf.NewFriendsApplyNotice;
import com.telvivio.aoelailiao.protobuf.PhoneContactUserInfo;
import com.telvivio.aoelailiao.protobuf.ServerSendApplyNotDealWithNum;
import com.telvivio.aoelailiao.protobuf.UserBlackListInfo;
import com.telvivio.aoelailiao.protobuf.UserDetailInfo;
import com.telvivio.aoelailiao.protobuf.UserGetApplyInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGetApplyInfoReq;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.aoelailiao.protobuf.UserOperateApplyAns;
import com.telvivio.aoelailiao.protobuf.UserOperateApplyReq;
import com.telvivio.aoelailiao.protobuf.UserOperateBlackListAns;
import com.telvivio.aoelailiao.protobuf.UserOperateBlackListReq;
import com.telvivio.aoelailiao.protobuf.UserOperateFriendShipAns;
import com.telvivio.aoelailiao.protobuf.UserOperateFriendShipReq;
import com.telvivio.aoelailiao.protobuf.UserQueryApplyStateAns;
import com.telvivio.aoelailiao.protobuf.UserQueryApplyStateReq;
import com.telvivio.aoelailiao.protobuf.UserQueryUserInfoAns;
import com.telvivio.aoelailiao.protobuf.UserQueryUserInfoReq;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 1015 find a user, 1025 friendship (apply, delete, remark),
 * 1039 blacklist, 1047 phone contacts, 2013 open-platform app info, 2015 authorization code; and
 * the friend applies (apply_type 1) of 1065 / 1067 / 1069, which GroupHandlers (registered for
 * them, serving apply_type 2) hands on here. A new apply pushes 1064, the pending count.
 */
final class FriendHandlers {

    /** The user asked has the requester in their blacklist. */
    static final int REFUSED = 1401;
    /** The apply is no longer pending (handled or expired). */
    static final int APPLY_DONE = 1402;

    private FriendHandlers() {
    }

    static void register(ImServer server) {
        server.handle(1015, FriendHandlers::queryUser);
        server.handle(1025, FriendHandlers::operateFriendship);
        server.handle(1039, FriendHandlers::operateBlacklist);
        server.handle(1047, FriendHandlers::matchPhoneContacts);
        server.handle(2013, FriendHandlers::getAppInfo);
        server.handle(2015, FriendHandlers::getAuthCode);
    }

    // ---- 1015

    /** The user whose phone or uid the query string is (none when nobody matches). */
    private static UserQueryUserInfoAns queryUser(Request r) throws IOException {
        UserQueryUserInfoReq req = r.decode(UserQueryUserInfoReq.ADAPTER);
        String query = req.query_string == null ? "" : req.query_string.trim();
        if (query.isEmpty()) {
            return new UserQueryUserInfoAns.Builder().result_code(ImServer.PARAM_ERROR)
                    .result_string("请输入账号或手机号").build();
        }
        List<UserDetailInfo> found = new ArrayList<>();
        synchronized (r.data) {
            ImData.User user = r.data.userByAccount(query);
            if (user != null) {
                found.add(Views.userDetail(r.data, r.uid, user));
            }
        }
        return new UserQueryUserInfoAns.Builder().result_code(ImServer.OK).user_detail_infos(found).build();
    }

    // ---- 1025

    /**
     * operate_type 1 applies to befriend user_info.uid (with apply_desc; the user asked is pushed
     * the new pending count), 2 ends the friendship both ways, 11 sets the requester's remark
     * name for the friend. On success the answer carries the requester's whole friend list.
     */
    private static UserOperateFriendShipAns operateFriendship(final Request r) throws IOException {
        UserOperateFriendShipReq req = r.decode(UserOperateFriendShipReq.ADAPTER);
        int type = req.operate_type == null ? 0 : req.operate_type;
        int other = req.user_info == null || req.user_info.uid == null ? 0 : req.user_info.uid;
        synchronized (r.data) {
            ImData.User user = r.data.user(other);
            if (user == null) {
                return friendshipAns(ImServer.NO_USER, "用户不存在", null);
            }
            if (other == r.uid) {
                return friendshipAns(ImServer.PARAM_ERROR, "不能对自己进行此操作", null);
            }
            boolean friends = r.data.isFriend(r.uid, other);
            if (type == 1) {
                if (friends) {
                    return friendshipAns(ImServer.PARAM_ERROR, "对方已经是你的好友", null);
                }
                if (user.blacklist.contains(r.uid)) {
                    return friendshipAns(REFUSED, "对方拒绝了你的好友申请", null);
                }
                r.data.addApply(1, r.uid, other, req.apply_desc);
                final int target = other;
                final int pending = pendingCount(r.data, other);
                r.afterReply(new Runnable() {
                    @Override
                    public void run() {
                        r.server.push(target, 1064, new ServerSendApplyNotDealWithNum.Builder()
                                .not_deal_with_num(pending).build());
                    }
                });
            } else if (type == 2 || type == 11) {
                if (!friends) {
                    return friendshipAns(ImServer.PARAM_ERROR, "对方不是你的好友", null);
                }
                if (type == 2) {
                    r.data.unfriend(r.uid, other);
                } else {
                    String remark = req.user_info.user_attach_info == null
                            || req.user_info.user_attach_info.remark_name == null
                            ? "" : req.user_info.user_attach_info.remark_name.trim();
                    r.data.friendSettings(r.uid, other).remarkName = remark;
                }
            } else {
                return friendshipAns(ImServer.PARAM_ERROR, "不支持的操作", null);
            }
            return friendshipAns(ImServer.OK, "", friendList(r.data, r.uid));
        }
    }

    private static UserOperateFriendShipAns friendshipAns(int code, String text, List<UserInfo> friends) {
        UserOperateFriendShipAns.Builder builder = new UserOperateFriendShipAns.Builder().result_code(code).result_string(text);
        if (friends != null) {
            builder.user_info(friends);
        }
        return builder.build();
    }

    /** The user's friends as the user sees them. Call with the data locked. */
    private static List<UserInfo> friendList(ImData data, int uid) {
        List<UserInfo> list = new ArrayList<>();
        for (int friend : data.friendsOf(uid)) {
            ImData.User user = data.user(friend);
            if (user != null) {
                list.add(Views.userInfo(data, uid, user));
            }
        }
        return list;
    }

    // ---- 1039

    /** operate_type 1 lists, 2 adds operate_uid, 3 removes it; every answer carries the list. */
    private static UserOperateBlackListAns operateBlacklist(Request r) throws IOException {
        UserOperateBlackListReq req = r.decode(UserOperateBlackListReq.ADAPTER);
        int type = req.operate_type == null ? 0 : req.operate_type;
        int other = req.operate_uid == null ? 0 : req.operate_uid;
        synchronized (r.data) {
            ImData.User me = r.data.user(r.uid);
            if (type == 2) {
                if (r.data.user(other) == null) {
                    return blacklistAns(ImServer.NO_USER, "用户不存在", null);
                }
                if (other == r.uid) {
                    return blacklistAns(ImServer.PARAM_ERROR, "不能将自己加入黑名单", null);
                }
                if (!me.blacklist.contains(other)) {
                    me.blacklist.add(other);
                }
            } else if (type == 3) {
                me.blacklist.remove(Integer.valueOf(other));
            } else if (type != 1) {
                return blacklistAns(ImServer.PARAM_ERROR, "不支持的操作", null);
            }
            return blacklistAns(ImServer.OK, "", new ArrayList<>(me.blacklist));
        }
    }

    private static UserOperateBlackListAns blacklistAns(int code, String text, List<Integer> uids) {
        UserOperateBlackListAns.Builder builder = new UserOperateBlackListAns.Builder().result_code(code).result_string(text);
        if (uids != null) {
            builder.user_blacklist_info(new UserBlackListInfo.Builder().blacklist_uid_lists(uids).build());
        }
        return builder.build();
    }

    // ---- 1047

    /**
     * Each uploaded contact comes back; those whose phone belongs to an account carry that
     * account as the requester sees it (is_friend tells added from not added). The SMS text
     * invites to the requester's account.
     */
    private static ClientGetPhoneContactUserInfoAns matchPhoneContacts(Request r) throws IOException {
        ClientGetPhoneContactUserInfoReq req = r.decode(ClientGetPhoneContactUserInfoReq.ADAPTER);
        List<PhoneContactUserInfo> out = new ArrayList<>();
        String sms;
        synchronized (r.data) {
            for (PhoneContactUserInfo contact : req.phone_contact_user_info) {
                PhoneContactUserInfo.Builder builder = new PhoneContactUserInfo.Builder()
                        .contact_name(contact.contact_name).contact_phone(contact.contact_phone);
                ImData.User user = contact.contact_phone == null ? null : r.data.userByPhone(contact.contact_phone);
                if (user != null && user.uid != r.uid) {
                    builder.contact_user_info(Views.userDetail(r.data, r.uid, user));
                }
                out.add(builder.build());
            }
            ImData.User me = r.data.user(r.uid);
            sms = "我正在用SIM聊天，我的账号是" + me.uid + "（" + me.nickname + "），快来加我好友吧！";
        }
        return new ClientGetPhoneContactUserInfoAns.Builder().result_code(ImServer.OK)
                .phone_contact_user_info(out).user_invite_friend_sms_content(sms).build();
    }

    // ---- applies (type 1, friend; group join applies, type 2, are the group handlers')

    /** Still pending: not handled and not past its end time. */
    private static boolean pending(ImData.Apply apply) {
        return apply.state == 1 && apply.endTime > System.currentTimeMillis() / 1000;
    }

    /** Pending applies the user may decide: friend applies to them, joins of groups they own or manage. */
    static int pendingCount(ImData data, int uid) {
        int count = 0;
        for (ImData.Apply apply : data.applies(1)) {
            if (apply.targetId == uid && pending(apply)) {
                count++;
            }
        }
        for (ImData.Apply apply : data.applies(2)) {
            ImData.Group group = data.group(apply.targetId);
            if (group != null && (group.ownerUid == uid || group.admins.contains(uid)) && pending(apply)) {
                count++;
            }
        }
        return count;
    }

    /** The apply as the client shows it: the applicant's uid, nickname and icon, state 4 once expired. */
    private static NewFriendsApplyNotice notice(ImData data, ImData.Apply apply) {
        ImData.User from = data.user(apply.uid);
        return new NewFriendsApplyNotice.Builder()
                .uid(apply.uid)
                .nick_name(from == null ? "" : from.nickname)
                .icon(from == null ? "" : from.icon)
                .apply_state(apply.state == 1 && !pending(apply) ? 4 : apply.state)
                .apply_desc(apply.desc)
                .apply_type(apply.type)
                .apply_id(apply.applyId)
                .end_time(apply.endTime)
                .update_time(apply.updateTime)
                .build();
    }

    /**
     * A friend apply to the requester: operate 1 accepts (the two become friends; the answer
     * carries the requester's friend list), 2 refuses. Only a pending apply can be operated.
     */
    static UserOperateApplyAns operateApply(Request r) throws IOException {
        UserOperateApplyReq req = r.decode(UserOperateApplyReq.ADAPTER);
        if (req.apply_type == null || req.apply_type != 1) {
            return new UserOperateApplyAns.Builder().result_code(ImServer.SERVER_ERROR).result_string("暂不支持该申请").build();
        }
        int operate = req.operate == null ? 0 : req.operate;
        synchronized (r.data) {
            ImData.Apply apply = req.apply_id == null ? null : r.data.apply(req.apply_id);
            if (apply == null || apply.type != 1 || apply.targetId != r.uid) {
                return new UserOperateApplyAns.Builder().result_code(ImServer.PARAM_ERROR).result_string("申请不存在").build();
            }
            if (operate != 1 && operate != 2) {
                return new UserOperateApplyAns.Builder().result_code(ImServer.PARAM_ERROR).result_string("不支持的操作").build();
            }
            if (!pending(apply)) {
                return new UserOperateApplyAns.Builder().result_code(APPLY_DONE)
                        .result_string(apply.state == 1 ? "该申请已过期" : "该申请已处理").build();
            }
            apply.state = operate == 1 ? 2 : 3;
            apply.updateTime = (int) (System.currentTimeMillis() / 1000);
            if (operate == 1 && r.data.user(apply.uid) != null && !r.data.isFriend(r.uid, apply.uid)) {
                r.data.makeFriends(r.uid, apply.uid);
            }
            return new UserOperateApplyAns.Builder().result_code(ImServer.OK)
                    .new_friends_apply_notice(notice(r.data, apply))
                    .user_info(friendList(r.data, r.uid)).build();
        }
    }

    /** One friend apply, for the applicant and for the user asked. */
    static UserQueryApplyStateAns queryApply(Request r) throws IOException {
        UserQueryApplyStateReq req = r.decode(UserQueryApplyStateReq.ADAPTER);
        synchronized (r.data) {
            ImData.Apply apply = req.apply_id == null ? null : r.data.apply(req.apply_id);
            if (apply == null || apply.type != 1 || (apply.uid != r.uid && apply.targetId != r.uid)) {
                return new UserQueryApplyStateAns.Builder().result_code(ImServer.PARAM_ERROR).result_string("申请不存在").build();
            }
            return new UserQueryApplyStateAns.Builder().result_code(ImServer.OK)
                    .new_friends_apply_notice(notice(r.data, apply)).build();
        }
    }

    /** apply_type 1: the friend applies to the requester, newest first. */
    static UserGetApplyInfoAns listApplies(Request r) throws IOException {
        UserGetApplyInfoReq req = r.decode(UserGetApplyInfoReq.ADAPTER);
        if (req.apply_type == null || req.apply_type != 1) {
            return new UserGetApplyInfoAns.Builder().result_code(ImServer.SERVER_ERROR).result_string("暂不支持该申请").build();
        }
        List<NewFriendsApplyNotice> list = new ArrayList<>();
        synchronized (r.data) {
            for (ImData.Apply apply : r.data.applies(1)) {
                if (apply.targetId == r.uid) {
                    list.add(0, notice(r.data, apply));
                }
            }
        }
        return new UserGetApplyInfoAns.Builder().result_code(ImServer.OK).new_friends_apply_notice(list).build();
    }

    // ---- open platform

    /** The app's name and icon; a known app that has not opened the feature gets no app_info. */
    private static ClientGetAppInfoInOpenPlatformAns getAppInfo(Request r) throws IOException {
        ClientGetAppInfoInOpenPlatformReq req = r.decode(ClientGetAppInfoInOpenPlatformReq.ADAPTER);
        synchronized (r.data) {
            ImData.App app = r.data.app(req.app_id);
            if (app == null) {
                return new ClientGetAppInfoInOpenPlatformAns.Builder().result_code(ImServer.PARAM_ERROR)
                        .result_string("应用不存在").build();
            }
            ClientGetAppInfoInOpenPlatformAns.Builder ans = new ClientGetAppInfoInOpenPlatformAns.Builder().result_code(ImServer.OK);
            if (app.enabled) {
                ans.app_info(new AppInfoInOpenPlatform.Builder().app_id(app.appId).app_name(app.name)
                        .app_icon(app.icon).app_package_name(app.packageName).build());
            }
            return ans.build();
        }
    }

    /** A new authorization code for the requester and an enabled app, with the scope and state echoed. */
    private static ClientGetAuthorizationCodeAns getAuthCode(Request r) throws IOException {
        ClientGetAuthorizationCodeReq req = r.decode(ClientGetAuthorizationCodeReq.ADAPTER);
        synchronized (r.data) {
            ImData.App app = r.data.app(req.app_id);
            if (app == null || !app.enabled) {
                return new ClientGetAuthorizationCodeAns.Builder().result_code(ImServer.PARAM_ERROR)
                        .result_string("应用尚未开通此功能").build();
            }
            ImData.AuthCode code = r.data.issueAuthCode(app.appId, r.uid, req.scope, req.state);
            return new ClientGetAuthorizationCodeAns.Builder().result_code(ImServer.OK)
                    .auth_info(new AuthInfo.Builder().app_id(code.appId).scope(code.scope)
                            .state(code.state).code(code.code).build())
                    .build();
        }
    }
}
