// Stand-in for the app's IM server (the real one is not available): groups and group join requests.
package imserver;

import com.telvivio.aoelailiao.protobuf.ClientGetGroupInfoAns;
import com.telvivio.aoelailiao.protobuf.ClientGetGroupInfoReq;
import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberListInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.aoelailiao.protobuf.NewFriendsApplyNotice;
import com.telvivio.aoelailiao.protobuf.ReplaceMsgInfo;
import com.telvivio.aoelailiao.protobuf.ServerSendMsgToClientNotify;
import com.telvivio.aoelailiao.protobuf.SystemNotifyInfo;
import com.telvivio.aoelailiao.protobuf.UserGetApplyInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGetApplyInfoReq;
import com.telvivio.aoelailiao.protobuf.UserOperateApplyAns;
import com.telvivio.aoelailiao.protobuf.UserOperateApplyReq;
import com.telvivio.aoelailiao.protobuf.UserOperateGroupInfoAns;
import com.telvivio.aoelailiao.protobuf.UserOperateGroupInfoReq;
import com.telvivio.aoelailiao.protobuf.UserOperateSettingItemSwitchAns;
import com.telvivio.aoelailiao.protobuf.UserOperateSettingItemSwitchReq;
import com.telvivio.aoelailiao.protobuf.UserQueryApplyStateAns;
import com.telvivio.aoelailiao.protobuf.UserQueryApplyStateReq;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 1027 group operations, 1029 group info (registered after ChatHandlers' 1029, which it replaces:
 * a non-member may read a group's card), 1041 group switches (object_type 2; it hands
 * object_type 1 to ChatHandlers), and the group join requests (apply_type 2) of 1065 answer,
 * 1067 one request, 1069 the list. Every change is told to
 * the members as a group system notice (2004: show type 2, content type 6, from 0), whose text
 * makes their clients fetch the group again.
 */
final class GroupHandlers {

    /** The requester's role does not allow the operation. */
    static final int NO_RIGHT = 1302;
    /** The join request was answered already or has expired. */
    static final int APPLY_CLOSED = 1303;

    private GroupHandlers() {
    }

    static void register(ImServer server) {
        server.handle(1027, GroupHandlers::operateGroup);
        server.handle(1029, GroupHandlers::getGroupInfo);
        server.handle(1041, GroupHandlers::operateSettingItem);
        server.handle(1065, GroupHandlers::operateApply);
        server.handle(1067, GroupHandlers::getApply);
        server.handle(1069, GroupHandlers::getApplyList);
    }

    // ---- 1029

    /** Any group by id, as the requester sees it (members and the people a QR code reaches). */
    private static ClientGetGroupInfoAns getGroupInfo(Request r) throws IOException {
        ClientGetGroupInfoReq req = r.decode(ClientGetGroupInfoReq.ADAPTER);
        synchronized (r.data) {
            ImData.Group group = r.data.group(req.group_id == null ? 0 : req.group_id);
            if (group == null) {
                return new ClientGetGroupInfoAns.Builder().result_code(ImServer.NOT_IN_GROUP)
                        .result_string("该群聊不存在").build();
            }
            return new ClientGetGroupInfoAns.Builder().result_code(ImServer.OK)
                    .group_detail_info(Views.groupInfo(r.data, r.uid, group)).build();
        }
    }

    // ---- 1027

    /**
     * operate_type 1 create, 2 join, 3 quit, 4 invite, 5 remove, 6 set the admin list, 7 hand the
     * group to another member, 11 rename, 12 notice, 13 icon, 14 my nickname in the group. The
     * answer carries the group as the requester now sees it.
     */
    private static UserOperateGroupInfoAns operateGroup(Request r) throws IOException {
        UserOperateGroupInfoReq req = r.decode(UserOperateGroupInfoReq.ADAPTER);
        int type = req.operate_type == null ? 0 : req.operate_type;
        GroupInfo in = req.group_info;
        if (in == null) {
            return groupAns(ImServer.PARAM_ERROR, "缺少群信息");
        }
        synchronized (r.data) {
            if (type == 1) {
                return create(r, in);
            }
            ImData.Group group = r.data.group(in.group_id == null ? 0 : in.group_id);
            if (group == null) {
                return groupAns(ImServer.NOT_IN_GROUP, "该群聊不存在");
            }
            if (type == 2) {
                return join(r, group, req.query_group_info_type == null ? 0 : req.query_group_info_type);
            }
            if (!group.members.containsKey(r.uid)) {
                return groupAns(ImServer.NOT_IN_GROUP, "你已不在该群聊中");
            }
            switch (type) {
                case 3:
                    return quit(r, group);
                case 4:
                    return invite(r, group, memberUids(in));
                case 5:
                    return remove(r, group, memberUids(in));
                case 6:
                    return setAdmins(r, group, in.group_member_lists == null
                            ? Collections.<Integer>emptyList() : in.group_member_lists.admin_uid_list);
                case 7:
                    return changeOwner(r, group, in.group_member_lists == null ? null : in.group_member_lists.root_uid);
                case 11:
                    return rename(r, group, in.group_name);
                case 12:
                    return editNotice(r, group, in.group_notice_info == null ? null : in.group_notice_info.group_notice_content);
                case 13:
                    return changeIcon(r, group, in.group_icon);
                case 14:
                    return setMyNickname(r, group, in);
                default:
                    return groupAns(ImServer.PARAM_ERROR, "不支持的群操作");
            }
        }
    }

    /** The requester and the chosen users (at least one other) become a group the requester owns. */
    private static UserOperateGroupInfoAns create(Request r, GroupInfo in) {
        List<Integer> others = memberUids(in);
        others.remove(Integer.valueOf(r.uid));
        if (others.isEmpty()) {
            return groupAns(ImServer.PARAM_ERROR, "请至少选择一位好友");
        }
        for (int uid : others) {
            if (r.data.user(uid) == null) {
                return groupAns(ImServer.NO_USER, "用户不存在");
            }
        }
        List<String> names = new ArrayList<>();
        names.add(r.data.user(r.uid).nickname);
        for (int uid : others) {
            names.add(r.data.user(uid).nickname);
        }
        String name = in.group_name == null || in.group_name.trim().isEmpty()
                ? join("、", names.subList(0, Math.min(3, names.size()))) : in.group_name;
        int[] uids = new int[others.size()];
        for (int i = 0; i < uids.length; i++) {
            uids[i] = others.get(i);
        }
        ImData.Group group = r.data.addGroup(name, r.uid, uids);
        notice(r, group, group.members.keySet(), quoted(r.data, r.uid) + "邀请" + quotedList(r.data, others) + "加入了群聊");
        return okAns(r, group);
    }

    /**
     * The requester joins by the way they came (query_group_info_type, e.g. 2 a QR code). When
     * the group asks for approval, a join request goes to the owner and the admins instead.
     */
    private static UserOperateGroupInfoAns join(Request r, ImData.Group group, int joinType) {
        if (group.members.containsKey(r.uid)) {
            return groupAns(ImServer.PARAM_ERROR, "你已在该群聊中");
        }
        if (group.joinAuthType == 1) {
            for (ImData.Apply apply : r.data.applies(2)) {
                if (apply.uid == r.uid && apply.targetId == group.groupId && openApply(apply)) {
                    return okAns(r, group);
                }
            }
            ImData.Apply apply = r.data.addApply(2, r.uid, group.groupId, "申请加入群聊「" + group.name + "」");
            apply.joinType = joinType;
            applyNotice(r, group, apply);
            return okAns(r, group);
        }
        r.data.addMember(group, r.uid).joinType = joinType;
        notice(r, group, group.members.keySet(), quoted(r.data, r.uid) + (joinType == 2 ? "通过扫描二维码" : "") + "加入了群聊");
        return okAns(r, group);
    }

    /** The requester leaves; an owner who leaves hands the group to the first admin, else the first member. */
    private static UserOperateGroupInfoAns quit(Request r, ImData.Group group) {
        group.members.remove(r.uid);
        group.admins.remove(Integer.valueOf(r.uid));
        if (group.ownerUid == r.uid && !group.members.isEmpty()) {
            group.ownerUid = group.admins.isEmpty() ? group.members.keySet().iterator().next() : group.admins.get(0);
            group.admins.remove(Integer.valueOf(group.ownerUid));
        }
        notice(r, group, group.members.keySet(), quoted(r.data, r.uid) + "退出了群聊");
        return okAns(r, group);
    }

    /** Any member may bring in users who are not in the group yet. */
    private static UserOperateGroupInfoAns invite(Request r, ImData.Group group, List<Integer> uids) {
        List<Integer> added = new ArrayList<>();
        for (int uid : uids) {
            if (r.data.user(uid) == null) {
                return groupAns(ImServer.NO_USER, "用户不存在");
            }
            if (!group.members.containsKey(uid) && !added.contains(uid)) {
                added.add(uid);
            }
        }
        if (added.isEmpty()) {
            return groupAns(ImServer.PARAM_ERROR, "请选择要邀请的好友");
        }
        for (int uid : added) {
            r.data.addMember(group, uid).inviteUid = r.uid;
        }
        notice(r, group, group.members.keySet(), quoted(r.data, r.uid) + "邀请" + quotedList(r.data, added) + "加入了群聊");
        return okAns(r, group);
    }

    /** The owner removes anyone else, an admin removes plain members; the removed are told too. */
    private static UserOperateGroupInfoAns remove(Request r, ImData.Group group, List<Integer> uids) {
        boolean owner = group.ownerUid == r.uid;
        if (!owner && !group.admins.contains(r.uid)) {
            return groupAns(NO_RIGHT, "只有群主或管理员才能移出成员");
        }
        List<Integer> removed = new ArrayList<>();
        for (int uid : uids) {
            if (!group.members.containsKey(uid) || removed.contains(uid)) {
                continue;
            }
            if (uid == group.ownerUid || uid == r.uid || (!owner && group.admins.contains(uid))) {
                return groupAns(NO_RIGHT, "不能移出" + r.data.user(uid).nickname);
            }
            removed.add(uid);
        }
        if (removed.isEmpty()) {
            return groupAns(ImServer.PARAM_ERROR, "请选择要移出的成员");
        }
        for (int uid : removed) {
            group.members.remove(uid);
            group.admins.remove(Integer.valueOf(uid));
        }
        Set<Integer> told = new LinkedHashSet<>(group.members.keySet());
        told.addAll(removed);
        notice(r, group, told, quoted(r.data, r.uid) + "将" + quotedList(r.data, removed) + "移出了群聊");
        return okAns(r, group);
    }

    /** The owner sets the whole admin list (members other than the owner). */
    private static UserOperateGroupInfoAns setAdmins(Request r, ImData.Group group, List<Integer> wanted) {
        if (group.ownerUid != r.uid) {
            return groupAns(NO_RIGHT, "只有群主才能设置管理员");
        }
        List<Integer> admins = new ArrayList<>();
        for (Integer uid : wanted) {
            if (uid == null || !group.members.containsKey(uid) || uid == group.ownerUid) {
                return groupAns(ImServer.PARAM_ERROR, "只能设置群成员为管理员");
            }
            if (!admins.contains(uid)) {
                admins.add(uid);
            }
        }
        List<Integer> added = new ArrayList<>(admins);
        added.removeAll(group.admins);
        List<Integer> dropped = new ArrayList<>(group.admins);
        dropped.removeAll(admins);
        group.admins.clear();
        group.admins.addAll(admins);
        StringBuilder text = new StringBuilder();
        if (!added.isEmpty()) {
            text.append(quoted(r.data, r.uid)).append("设置").append(quotedList(r.data, added)).append("为管理员");
        }
        if (!dropped.isEmpty()) {
            text.append(text.length() > 0 ? "，" : quoted(r.data, r.uid))
                    .append("取消了").append(quotedList(r.data, dropped)).append("的管理员身份");
        }
        if (text.length() > 0) {
            notice(r, group, group.members.keySet(), text.toString());
        }
        return okAns(r, group);
    }

    /** The owner hands the group to another member, who stops being an admin. */
    private static UserOperateGroupInfoAns changeOwner(Request r, ImData.Group group, Integer newOwner) {
        if (group.ownerUid != r.uid) {
            return groupAns(NO_RIGHT, "只有群主才能转让群");
        }
        if (newOwner == null || newOwner == r.uid || !group.members.containsKey(newOwner)) {
            return groupAns(ImServer.PARAM_ERROR, "请选择一位群成员");
        }
        group.ownerUid = newOwner;
        group.admins.remove(newOwner);
        notice(r, group, group.members.keySet(), quoted(r.data, r.uid) + "将群主转让给" + quoted(r.data, newOwner));
        return okAns(r, group);
    }

    private static UserOperateGroupInfoAns rename(Request r, ImData.Group group, String name) {
        if (!isManager(group, r.uid)) {
            return groupAns(NO_RIGHT, "只有群主或管理员才能修改群名称");
        }
        if (name == null || name.trim().isEmpty()) {
            return groupAns(ImServer.PARAM_ERROR, "群名称不能为空");
        }
        group.name = name.trim();
        notice(r, group, group.members.keySet(), quoted(r.data, r.uid) + "修改群名为\"" + group.name + "\"");
        return okAns(r, group);
    }

    private static UserOperateGroupInfoAns editNotice(Request r, ImData.Group group, String content) {
        if (!isManager(group, r.uid)) {
            return groupAns(NO_RIGHT, "只有群主或管理员才能修改群公告");
        }
        if (content == null || content.trim().isEmpty()) {
            return groupAns(ImServer.PARAM_ERROR, "群公告不能为空");
        }
        group.notice = content;
        group.noticeEditor = r.uid;
        group.noticeTime = (int) (System.currentTimeMillis() / 1000);
        notice(r, group, group.members.keySet(), quoted(r.data, r.uid) + "修改了群公告：" + content);
        return okAns(r, group);
    }

    private static UserOperateGroupInfoAns changeIcon(Request r, ImData.Group group, String icon) {
        if (!isManager(group, r.uid)) {
            return groupAns(NO_RIGHT, "只有群主或管理员才能修改群头像");
        }
        if (icon == null || icon.isEmpty()) {
            return groupAns(ImServer.PARAM_ERROR, "缺少群头像");
        }
        group.icon = icon;
        notice(r, group, group.members.keySet(), quoted(r.data, r.uid) + "修改了群头像");
        return okAns(r, group);
    }

    /** The requester's own entry of member_user_infos gives the new nickname ("" clears it). */
    private static UserOperateGroupInfoAns setMyNickname(Request r, ImData.Group group, GroupInfo in) {
        if (group.unableEditNickname == 1 && !isManager(group, r.uid)) {
            return groupAns(NO_RIGHT, "群主已禁止修改群昵称");
        }
        String nickname = null;
        if (in.group_member_lists != null) {
            for (GroupMemberUserInfo info : in.group_member_lists.member_user_infos) {
                if (info.member_uid != null && info.member_uid == r.uid) {
                    nickname = info.remark_name == null ? "" : info.remark_name.trim();
                }
            }
        }
        if (nickname == null) {
            return groupAns(ImServer.PARAM_ERROR, "缺少群昵称");
        }
        group.members.get(r.uid).remarkName = nickname;
        return okAns(r, group);
    }

    // ---- 1041

    /** object_type 1 a friend's chat switches (ChatHandlers), 2 a group's (below). */
    private static UserOperateSettingItemSwitchAns operateSettingItem(Request r) throws IOException {
        UserOperateSettingItemSwitchReq req = r.decode(UserOperateSettingItemSwitchReq.ADAPTER);
        if (req.object_type != null && req.object_type == 1) {
            return ChatHandlers.operateUserSettingItem(r, req);
        }
        if (req.object_type == null || req.object_type != 2) {
            return settingAns(ImServer.SERVER_ERROR, "暂不支持该设置");
        }
        return operateGroupSettingItem(r, req);
    }

    /**
     * Group switches (object_type 2): 1004 pin, 1005 mute and 1006 save in contacts are the
     * requester's own; 1001 burn after reading, 1002 join approval, 1003 screenshot notice, 1007
     * member protection, 1008 gag all and 1009 nickname lock are the group's, for the owner and
     * admins, and are told to the members.
     */
    static UserOperateSettingItemSwitchAns operateGroupSettingItem(Request r, UserOperateSettingItemSwitchReq req) {
        int item = req.setting_item_id == null ? 0 : req.setting_item_id;
        int on = req.switch_state != null && req.switch_state == 1 ? 1 : 0;
        synchronized (r.data) {
            ImData.Group group = r.data.group(req.object_id == null ? 0 : req.object_id);
            if (group == null) {
                return settingAns(ImServer.NOT_IN_GROUP, "该群聊不存在");
            }
            ImData.Member me = group.members.get(r.uid);
            if (me == null) {
                return settingAns(ImServer.NOT_IN_GROUP, "你已不在该群聊中");
            }
            switch (item) {
                case 1004:
                    me.groupTop = on;
                    return settingAns(ImServer.OK, null);
                case 1005:
                    me.groupMsgMute = on;
                    return settingAns(ImServer.OK, null);
                case 1006:
                    me.groupSaveInGrouplist = on;
                    return settingAns(ImServer.OK, null);
                case 1001:
                case 1002:
                case 1003:
                case 1007:
                case 1008:
                case 1009:
                    break;
                default:
                    return settingAns(ImServer.PARAM_ERROR, "未知的设置项");
            }
            if (!isManager(group, r.uid)) {
                return settingAns(NO_RIGHT, "只有群主或管理员才能修改该设置");
            }
            String name;
            if (item == 1001) {
                group.destoryReaded = on;
                name = "阅后即焚";
            } else if (item == 1002) {
                group.joinAuthType = on;
                name = "入群验证";
            } else if (item == 1003) {
                group.screenShotNotify = on;
                name = "截屏通知";
            } else if (item == 1007) {
                group.memberSplit = on;
                name = "成员隔离";
            } else if (item == 1008) {
                group.msgGag = on;
                name = "全员禁言";
            } else {
                group.unableEditNickname = on;
                name = "禁止修改群昵称";
            }
            notice(r, group, group.members.keySet(), quoted(r.data, r.uid) + (on == 1 ? "开启了" : "关闭了") + name);
            return settingAns(ImServer.OK, null);
        }
    }

    // ---- 1065 / 1067 / 1069 (apply_type 2; friend applies, apply_type 1, are FriendHandlers')

    /** operate 1 lets the applicant in, 2 refuses; for the group's owner and admins, while open. */
    private static UserOperateApplyAns operateApply(Request r) throws IOException {
        UserOperateApplyReq req = r.decode(UserOperateApplyReq.ADAPTER);
        if (req.apply_type != null && req.apply_type == 1) {
            return FriendHandlers.operateApply(r);
        }
        if (req.apply_type == null || req.apply_type != 2) {
            return new UserOperateApplyAns.Builder().result_code(ImServer.SERVER_ERROR).result_string("暂不支持该申请").build();
        }
        int operate = req.operate == null ? 0 : req.operate;
        synchronized (r.data) {
            ImData.Apply apply = r.data.apply(req.apply_id == null ? 0 : req.apply_id);
            if (apply == null || apply.type != 2) {
                return applyAns(ImServer.PARAM_ERROR, "申请不存在");
            }
            ImData.Group group = r.data.group(apply.targetId);
            if (group == null) {
                return applyAns(ImServer.NOT_IN_GROUP, "该群聊不存在");
            }
            if (!isManager(group, r.uid)) {
                return applyAns(NO_RIGHT, "只有群主或管理员才能处理入群申请");
            }
            if (operate != 1 && operate != 2) {
                return applyAns(ImServer.PARAM_ERROR, "未知的操作");
            }
            if (!openApply(apply)) {
                return applyAns(APPLY_CLOSED, apply.state == 1 ? "该申请已过期" : "该申请已处理");
            }
            apply.state = operate == 1 ? 2 : 3;
            apply.updateTime = (int) (System.currentTimeMillis() / 1000);
            if (operate == 1 && !group.members.containsKey(apply.uid)) {
                ImData.Member member = r.data.addMember(group, apply.uid);
                member.joinType = apply.joinType;
                member.inviteUid = r.uid;
                notice(r, group, group.members.keySet(), quoted(r.data, r.uid) + "同意" + quoted(r.data, apply.uid) + "加入了群聊");
            }
            return new UserOperateApplyAns.Builder().result_code(ImServer.OK)
                    .new_friends_apply_notice(applyInfo(r.data, apply))
                    .group_info(Views.groupInfo(r.data, r.uid, group)).build();
        }
    }

    /** One group join request, for the applicant and for the group's owner and admins. */
    private static UserQueryApplyStateAns getApply(Request r) throws IOException {
        UserQueryApplyStateReq req = r.decode(UserQueryApplyStateReq.ADAPTER);
        synchronized (r.data) {
            ImData.Apply apply = r.data.apply(req.apply_id == null ? 0 : req.apply_id);
            if (apply != null && apply.type == 1) {
                return FriendHandlers.queryApply(r);
            }
            if (apply == null || apply.type != 2) {
                return new UserQueryApplyStateAns.Builder().result_code(ImServer.PARAM_ERROR).result_string("申请不存在").build();
            }
            ImData.Group group = r.data.group(apply.targetId);
            if (apply.uid != r.uid && (group == null || !isManager(group, r.uid))) {
                return new UserQueryApplyStateAns.Builder().result_code(NO_RIGHT).result_string("无权查看该申请").build();
            }
            return new UserQueryApplyStateAns.Builder().result_code(ImServer.OK)
                    .new_friends_apply_notice(applyInfo(r.data, apply)).build();
        }
    }

    /** apply_type 2: the join requests of the groups the requester owns or manages, newest first. */
    private static UserGetApplyInfoAns getApplyList(Request r) throws IOException {
        UserGetApplyInfoReq req = r.decode(UserGetApplyInfoReq.ADAPTER);
        if (req.apply_type != null && req.apply_type == 1) {
            return FriendHandlers.listApplies(r);
        }
        if (req.apply_type == null || req.apply_type != 2) {
            return new UserGetApplyInfoAns.Builder().result_code(ImServer.SERVER_ERROR).result_string("暂不支持该申请").build();
        }
        List<NewFriendsApplyNotice> list = new ArrayList<>();
        synchronized (r.data) {
            for (ImData.Apply apply : r.data.applies(2)) {
                ImData.Group group = r.data.group(apply.targetId);
                if (group != null && isManager(group, r.uid)) {
                    list.add(0, applyInfo(r.data, apply));
                }
            }
        }
        return new UserGetApplyInfoAns.Builder().result_code(ImServer.OK).new_friends_apply_notice(list).build();
    }

    // ---- helpers (call with the data locked)

    private static boolean isManager(ImData.Group group, int uid) {
        return group.ownerUid == uid || group.admins.contains(uid);
    }

    private static boolean openApply(ImData.Apply apply) {
        return apply.state == 1 && apply.endTime > System.currentTimeMillis() / 1000;
    }

    /** The request as the client reads it: the applicant's name and icon, state 4 once expired. */
    private static NewFriendsApplyNotice applyInfo(ImData data, ImData.Apply apply) {
        ImData.User user = data.user(apply.uid);
        return new NewFriendsApplyNotice.Builder()
                .apply_id(apply.applyId)
                .apply_type(apply.type)
                .uid(apply.uid)
                .nick_name(user == null ? "" : user.nickname)
                .icon(user == null ? "" : user.icon)
                .apply_desc(apply.desc)
                .apply_state(apply.state == 1 && !openApply(apply) ? 4 : apply.state)
                .end_time(apply.endTime)
                .update_time(apply.updateTime)
                .build();
    }

    private static List<Integer> memberUids(GroupInfo in) {
        List<Integer> uids = new ArrayList<>();
        if (in.group_member_lists != null) {
            for (GroupMemberUserInfo info : in.group_member_lists.member_user_infos) {
                if (info.member_uid != null && !uids.contains(info.member_uid)) {
                    uids.add(info.member_uid);
                }
            }
        }
        return uids;
    }

    private static String quoted(ImData data, int uid) {
        ImData.User user = data.user(uid);
        return "\"" + (user == null ? String.valueOf(uid) : user.nickname) + "\"";
    }

    private static String quotedList(ImData data, Collection<Integer> uids) {
        List<String> names = new ArrayList<>();
        for (int uid : uids) {
            names.add(quoted(data, uid));
        }
        return join("、", names);
    }

    private static String join(String separator, List<String> parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(part);
        }
        return sb.toString();
    }

    /** Stores a group system notice for the receivers and pushes it to them after the answer. */
    private static void notice(Request r, ImData.Group group, Collection<Integer> receivers, String text) {
        ReplaceMsgInfo replace = new ReplaceMsgInfo.Builder().spile_text("%s").msg_text(text).build();
        MsgContentInfo content = new MsgContentInfo.Builder().msg_content_type(6)
                .system_notify_info(new SystemNotifyInfo.Builder().other_user_notify_info(replace).build()).build();
        push(r, group, receivers, content);
    }

    /** Tells the group's owner and admins of a new join request (content type 15) in the group chat. */
    private static void applyNotice(Request r, ImData.Group group, ImData.Apply apply) {
        List<Integer> managers = new ArrayList<>();
        managers.add(group.ownerUid);
        managers.addAll(group.admins);
        push(r, group, managers, new MsgContentInfo.Builder().msg_content_type(15)
                .new_friends_apply_notice(applyInfo(r.data, apply)).build());
    }

    private static void push(final Request r, ImData.Group group, Collection<Integer> receivers, MsgContentInfo content) {
        final List<Integer> to = new ArrayList<>(receivers);
        final MsgInfo stored = r.data.storeMessage(new MsgInfo.Builder()
                .is_group_msg(1).from_id(0).to_id(group.groupId).msg_show_type(2).msg_content(content), to);
        r.afterReply(new Runnable() {
            @Override
            public void run() {
                ServerSendMsgToClientNotify notify = new ServerSendMsgToClientNotify.Builder()
                        .msg_infos(Collections.singletonList(stored)).build();
                for (int uid : to) {
                    r.server.push(uid, 2004, notify);
                }
            }
        });
    }

    private static UserOperateGroupInfoAns okAns(Request r, ImData.Group group) {
        return new UserOperateGroupInfoAns.Builder().result_code(ImServer.OK)
                .group_info(Views.groupInfo(r.data, r.uid, group)).build();
    }

    private static UserOperateGroupInfoAns groupAns(int code, String text) {
        return new UserOperateGroupInfoAns.Builder().result_code(code).result_string(text).build();
    }

    private static UserOperateSettingItemSwitchAns settingAns(int code, String text) {
        return new UserOperateSettingItemSwitchAns.Builder().result_code(code).result_string(text).build();
    }

    private static UserOperateApplyAns applyAns(int code, String text) {
        return new UserOperateApplyAns.Builder().result_code(code).result_string(text).build();
    }
}
