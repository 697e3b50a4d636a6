// Stand-in for the app's IM server (the real one is not available): protobuf views of its data.
package imserver;

import com.telvivio.aoelailiao.protobuf.GroupAttachInfo;
import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberListInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.telvivio.aoelailiao.protobuf.GroupNoticeInfo;
import com.telvivio.aoelailiao.protobuf.UserAttachInfo;
import com.telvivio.aoelailiao.protobuf.UserDetailInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;

import java.util.ArrayList;
import java.util.List;

/** Builds the protobuf messages the client reads, as seen by one viewer. Call with the data locked. */
final class Views {

    private Views() {
    }

    /** uid, nickname, icon, and the viewer's own settings about the user when they are friends. */
    static UserInfo userInfo(ImData data, int viewer, ImData.User user) {
        UserInfo.Builder builder = new UserInfo.Builder().uid(user.uid).nickname(user.nickname).icon(user.icon);
        ImData.FriendSettings settings = data.friendSettings(viewer, user.uid);
        if (settings != null) {
            builder.user_attach_info(new UserAttachInfo.Builder()
                    .remark_name(settings.remarkName)
                    .destory_readed(settings.destoryReaded)
                    .msg_top(settings.msgTop)
                    .msg_mute(settings.msgMute)
                    .msg_screen_shot_notify(settings.msgScreenShotNotify)
                    .build());
        }
        return builder.build();
    }

    static UserDetailInfo userDetail(ImData data, int viewer, ImData.User user) {
        ImData.User me = data.user(viewer);
        boolean blocked = me != null && me.blacklist.contains(user.uid);
        return new UserDetailInfo.Builder()
                .user_info(userInfo(data, viewer, user))
                .is_friend(data.isFriend(viewer, user.uid) ? 1 : 0)
                .phone(user.phone)
                .qr_code("aoeliaobei://platformapi/userInfo?uid=" + user.uid)
                .is_realname_auth(user.realnameAuth)
                .is_in_my_blacklist(blocked ? 1 : 0)
                .is_set_password(user.passwordMd5.isEmpty() ? 0 : 1)
                .build();
    }

    /** The whole group, with the viewer's own member settings in group_attach_info. */
    static GroupInfo groupInfo(ImData data, int viewer, ImData.Group group) {
        List<GroupMemberUserInfo> members = new ArrayList<>();
        for (ImData.Member member : group.members.values()) {
            members.add(new GroupMemberUserInfo.Builder()
                    .member_uid(member.uid)
                    .join_type(member.joinType)
                    .invite_uid(member.inviteUid)
                    .remark_name(member.remarkName)
                    .build());
        }
        ImData.Member mine = group.members.get(viewer);
        GroupAttachInfo attach = new GroupAttachInfo.Builder()
                .group_top(mine == null ? 0 : mine.groupTop)
                .group_msg_mute(mine == null ? 0 : mine.groupMsgMute)
                .group_save_in_grouplist(mine == null ? 0 : mine.groupSaveInGrouplist)
                .group_destory_readed(group.destoryReaded)
                .group_screen_shot_notify(group.screenShotNotify)
                .group_join_auth_type(group.joinAuthType)
                .group_member_split(group.memberSplit)
                .group_msg_gag(group.msgGag)
                .group_unable_edit_nickname(group.unableEditNickname)
                .build();
        return new GroupInfo.Builder()
                .group_id(group.groupId)
                .group_name(group.name)
                .group_icon(group.icon)
                .group_notice(group.notice)
                .group_member_lists(new GroupMemberListInfo.Builder()
                        .root_uid(group.ownerUid)
                        .admin_uid_list(new ArrayList<>(group.admins))
                        .member_user_infos(members)
                        .build())
                .group_attach_info(attach)
                .qr_code("aoeliaobei://platformapi/groupInfo?groupId=" + group.groupId)
                .group_notice_info(new GroupNoticeInfo.Builder()
                        .group_notice_content(group.notice)
                        .update_time(group.noticeTime)
                        .editor_uid(group.noticeEditor)
                        .build())
                .build();
    }
}
