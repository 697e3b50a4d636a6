// Stand-in for the app's IM server (the real one is not available): friends, groups, user info.
package imserver;

import com.telvivio.aoelailiao.protobuf.ClientGetUserInfoAns;
import com.telvivio.aoelailiao.protobuf.ClientGetUserInfoReq;
import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.UserGetFriendsAndGroupsListAns;
import com.telvivio.aoelailiao.protobuf.UserInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** 1009 friends and groups list, 1011 user info. */
final class ContactHandlers {

    private ContactHandlers() {
    }

    static void register(ImServer server) {
        server.handle(1009, ContactHandlers::getFriendsAndGroups);
        server.handle(1011, ContactHandlers::getUserInfo);
    }

    /** All of the user's friends (with the user's settings about each) and the groups they saved in their contacts. */
    private static UserGetFriendsAndGroupsListAns getFriendsAndGroups(Request r) {
        List<UserInfo> friends = new ArrayList<>();
        List<GroupInfo> groups = new ArrayList<>();
        synchronized (r.data) {
            for (int uid : r.data.friendsOf(r.uid)) {
                ImData.User friend = r.data.user(uid);
                if (friend != null) {
                    friends.add(Views.userInfo(r.data, r.uid, friend));
                }
            }
            for (ImData.Group group : r.data.groupsOf(r.uid)) {
                // the contacts hold the groups the user saved there (switch 1006)
                if (group.members.get(r.uid).groupSaveInGrouplist == 1) {
                    groups.add(Views.groupInfo(r.data, r.uid, group));
                }
            }
        }
        return new UserGetFriendsAndGroupsListAns.Builder().result_code(ImServer.OK)
                .friend_infos(friends).group_infos(groups).build();
    }

    /** Any user's details as the requester sees them; no uid means the requester. */
    private static ClientGetUserInfoAns getUserInfo(Request r) throws IOException {
        ClientGetUserInfoReq req = r.decode(ClientGetUserInfoReq.ADAPTER);
        int uid = req.uid == null || req.uid == 0 ? r.uid : req.uid;
        synchronized (r.data) {
            ImData.User user = r.data.user(uid);
            if (user == null) {
                return new ClientGetUserInfoAns.Builder().result_code(ImServer.NO_USER).result_string("用户不存在").build();
            }
            return new ClientGetUserInfoAns.Builder().result_code(ImServer.OK)
                    .user_detail_info(Views.userDetail(r.data, r.uid, user)).build();
        }
    }
}
