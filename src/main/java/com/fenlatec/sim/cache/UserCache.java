/*
 * Holds the logged-in user's session state and in-memory caches of users, groups, friends,
 * at-notify flags, platform bindings, feature items and system switches, with LocalCache used for
 * persistence. Lookups check the in-memory maps first, then LocalCache, and otherwise record the
 * id as pending and ask MessageInfoManager to fetch it. The matching setters store the reply,
 * persist it and clear the pending id. The login record and token are kept in SharePreferenceUtil,
 * and exitUser wipes the caches and those stored values. Changes to the friend list, the group
 * list and the unhandled-apply count are announced with broadcast intents through IMUIHelper.
 */
package com.fenlatec.sim.cache;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.telvivio.aoelailiao.protobuf.FunctionItemInfo;
import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.telvivio.aoelailiao.protobuf.SWGetAppUpdateInfoAns;
import com.telvivio.aoelailiao.protobuf.SwitchOfSystem;
import com.telvivio.aoelailiao.protobuf.UserDetailInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.aoelailiao.protobuf.UserPlatformInfo;
import com.telvivio.aoelailiao.protobuf.WalletBalanceInfo;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserCache {

    /**
     * Created by getInstance on its first call; every caller then shares the same caches.
     */
    private static UserCache instance;
    /**
     * Used to send the refresh broadcasts and by the no-argument getUserToken; it stays null until
     * setContext is called.
     */
    private Context context;

    private UserDetailInfo loginUserInfo;//登陆用户信息
    /**
     * A copy-on-write list, so code iterating the list returned by getFriends is not disturbed
     * while setFriendInfo replaces its contents.
     */
    private CopyOnWriteArrayList<com.telvivio.aoelailiao.protobuf.UserInfo> f_info = new CopyOnWriteArrayList<>();//好友列表
    private ArrayList<GroupInfo> g_info = new ArrayList<GroupInfo>();//群组列表
    /**
     * Ids already requested from the server and not yet answered. While an id is here, repeated
     * lookups of it send no further request; setUserDetailInfos, setGroupInfo or the removeGet
     * methods clear it.
     */
    private List<Integer> pendingUserIds;
    private List<Integer> pendingGroupIds;

    /**
     * userInfos holds basic records copied from LocalCache; userDetailInfos holds full records,
     * from setUserDetailInfos or from LocalCache.
     */
    private Map<Integer, com.telvivio.aoelailiao.protobuf.UserInfo> userInfos;
    private Map<Integer, UserDetailInfo> userDetailInfos;
    private Map<Integer, GroupInfo> groupInfos;

    /**
     * Keys are AT_NOTIFY_USER_BUFF or AT_NOTIFY_GROUP_BUFF followed by the id, e.g. "user_42" or
     * "group_7", so a user and a group with the same number get separate entries.
     */
    private Map<String, Integer> atNotifyMap;

    private List<UserPlatformInfo> userPlatformInfos;

    private List<FunctionItemInfo> functionItemInfos;

    private SWGetAppUpdateInfoAns updateInfo;
    private List<SwitchOfSystem> systemSwitch;

    private int applyNotDealCount;

    private WalletBalanceInfo walletBalanceInfo;


    public static final String AT_NOTIFY_USER_BUFF = "user_";
    public static final String AT_NOTIFY_GROUP_BUFF = "group_";


    private int sessionId;
    private byte[] userToken;

    /**
     * Returned by getLoginUserId while no login record with user info is set.
     */
    public static final int USERID_ERROR = 0;

    public static UserCache getInstance() {
        if (instance == null) {
            instance = new UserCache();
        }
        return instance;
    }

    private UserCache() {
        pendingUserIds = new ArrayList<>();
        pendingGroupIds = new ArrayList<>();

        userInfos = new ConcurrentHashMap<>();
        userDetailInfos = new ConcurrentHashMap<>();
        groupInfos = new ConcurrentHashMap<>();
        userPlatformInfos = new ArrayList<>();

        atNotifyMap = new ConcurrentHashMap<>();
    }

    /**
     * Returns USERID_ERROR until setLoginUserInfo or addUserInfo supplies a record whose user_info
     * is present.
     */
    public int getLoginUserId() {
        if (loginUserInfo == null || loginUserInfo.user_info == null) {
            return USERID_ERROR;
        }

        return loginUserInfo.user_info.uid;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setUserToken(byte[] userToken) {
        this.userToken = userToken;
    }

    /**
     * Loads the token on first use from preferences, where it is kept as Base64 text under
     * sp_user_token, and decodes it with NO_WRAP. The result stays in the field, so later calls
     * skip the preference read until setUserToken(null) clears it.
     */
    public byte[] getUserToken(Context context) {
        if (userToken == null) {
            String userTokenBase64 = SharePreferenceUtil.getSharedPreferenceString(false, "sp_data_file", "sp_user_token", context, "");
            userToken = Base64.decode(userTokenBase64.getBytes(), Base64.NO_WRAP);
            if (userToken == null) {
                userToken = new byte[0];
            }
        }
        return userToken;
    }

    /**
     * Performs the same lazy load with the context given to setContext. With no context set, the
     * token becomes an empty array rather than null, and that empty array is kept for later calls.
     */
    public byte[] getUserToken() {
        if (userToken == null) {
            if (context != null) {
                String userTokenBase64 = SharePreferenceUtil.getSharedPreferenceString(false, "sp_data_file", "sp_user_token", context, "");
                userToken = Base64.decode(userTokenBase64.getBytes(), Base64.NO_WRAP);
            }
            if (userToken == null) {
                userToken = new byte[0];
            }
        }
        return userToken;
    }


    /**
     * Null until a login record is set, and null again after exitUser.
     */
    public UserDetailInfo getLoginUserInfo() {
        if (loginUserInfo == null) {
            return null;
        }

        return loginUserInfo;
    }


    public void setLoginUserInfo(UserDetailInfo userInfo) {
        this.loginUserInfo = userInfo;
    }


    /**
     * 添加用户信息
     */
    public void addUserInfo(UserDetailInfo contacts, Context context) {
        // Compares against getLoginUserId, so the login record is replaced and saved to
        // preferences only when the record's uid matches the current login id; every record is
        // then cached.
        if (CommonUtil.equal(contacts.user_info.uid, getLoginUserId())) {
            this.loginUserInfo = contacts;

            SharePreferenceUtil.saveLoginUser(context);
        }
        setUserDetailInfos(contacts);
    }

    /**
     * Stores the record in memory and in LocalCache, then drops its uid from pendingUserIds so the
     * id no longer counts as requested.
     */
    public void setUserDetailInfos(UserDetailInfo contacts) {
        if (userDetailInfos.containsKey(contacts.user_info.uid)) {
            userDetailInfos.remove(contacts.user_info.uid);
        }
        userDetailInfos.put(contacts.user_info.uid, contacts);

        LocalCache.getInstance().saveUserDetailInfo(contacts);

        for (int i = 0; i < pendingUserIds.size(); i++) {
            if (CommonUtil.equal(pendingUserIds.get(i), contacts.user_info.uid)) {
                pendingUserIds.remove(i);
            }
        }
    }

    /**
     * Clears a pending user request without storing a record, so the next lookup of that uid sends
     * a new request.
     */
    public void removeGetUserId(int uid) {
        int indexPos = -1;
        // The loop keeps the last matching index, so at most one occurrence is removed.
        for (int i = 0; i < pendingUserIds.size(); i++) {
            if (CommonUtil.equal(pendingUserIds.get(i), uid)) {
                indexPos = i;
            }
        }
        if (indexPos != -1) {
            pendingUserIds.remove(indexPos);
        }
    }

    public void setSessionId(int sessionId1) {
        this.sessionId = sessionId1;
    }

    /**
     * A null list is ignored and the old list is kept. Otherwise the list is replaced, written to
     * LocalCache, and a friend-list refresh intent is broadcast with the stored context.
     */
    public void setFriendInfo(List<com.telvivio.aoelailiao.protobuf.UserInfo> friendInfos) {

        if (friendInfos == null) {
            return;
        }
        f_info.clear();
        f_info.addAll(friendInfos);
        LocalCache.getInstance().setFriendList(f_info);
        IMUIHelper.sendEvent(new Intent("com.fenlatec.sim.friend.list.refresh"), context);

    }

    /**
     * The group list is kept only in memory, unlike the friend list, but it broadcasts the same
     * friend-list refresh intent.
     */
    public void setGroupInfos(List<GroupInfo> groupInfos) {

        if (groupInfos == null) {
            return;
        }
        g_info.clear();
        g_info.addAll(groupInfos);

        IMUIHelper.sendEvent(new Intent("com.fenlatec.sim.friend.list.refresh"), context);
    }

    public List<com.telvivio.aoelailiao.protobuf.UserInfo> getFriends() {
        return f_info;
    }

    public List<GroupInfo> getGroups() {
        return g_info;
    }

    /**
     * Lookup order is the login user, then full records in memory, then basic records in memory,
     * then LocalCache's full and then basic record (a hit is copied into memory), and finally a
     * server request. Null means the data is being fetched. Example: the first call for uid 42
     * with nothing cached adds 42 to pendingUserIds and sends one request; a second call before
     * the reply also returns null but sends nothing.
     */
    public UserInfo getUserInfo(int user) {

        if (user == getLoginUserId()) {
            return loginUserInfo.user_info;
        }

        if (userDetailInfos.containsKey(user)) {
            return userDetailInfos.get(user).user_info;
        } else if (userInfos.containsKey(user)) {
            return userInfos.get(user);
        }

        if (LocalCache.getInstance().getUserDetailInfo(user) != null) {
            userDetailInfos.put(user, LocalCache.getInstance().getUserDetailInfo(user));
            return LocalCache.getInstance().getUserDetailInfo(user).user_info;
        } else if (LocalCache.getInstance().getUserInfo(user) != null) {
            userInfos.put(user, LocalCache.getInstance().getUserInfo(user));
            return LocalCache.getInstance().getUserInfo(user);
        }

        if (!isUserIdPending(user)) {
            pendingUserIds.add(user);
            MessageInfoManager.getInstant().getUserDetailByProto(user);
        }

        return null;
    }

    /**
     * Unlike getUserInfo, a LocalCache hit is returned without being copied into userDetailInfos,
     * so each such call reads LocalCache again; basic records in userInfos are not consulted.
     */
    public UserDetailInfo getUserDetailInfo(int user) {
        if (userDetailInfos.containsKey(user)) {
            return userDetailInfos.get(user);
        }

        if (LocalCache.getInstance().getUserDetailInfo(user) != null) {
            return LocalCache.getInstance().getUserDetailInfo(user);
        }

        if (!isUserIdPending(user)) {
            pendingUserIds.add(user);
            MessageInfoManager.getInstant().getUserDetailByProto(user);
        }

        return null;
    }

    private boolean isUserIdPending(int userId) {
        for (int uid : pendingUserIds) {
            if (uid == userId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Groups follow the same pattern: memory first, then LocalCache without caching the hit, then
     * one request per group id while it sits in pendingGroupIds.
     */
    public GroupInfo getGroupInfo(int group_id) {
        if (groupInfos.containsKey(group_id)) {
            return groupInfos.get(group_id);
        }

        if (LocalCache.getInstance().getGroupInfo(group_id) != null) {
            return LocalCache.getInstance().getGroupInfo(group_id);
        }

        if (!isGroupIdPending(group_id)) {
            pendingGroupIds.add(group_id);
            MessageInfoManager.getInstant().getGroupInfo(group_id);
        }

        return null;
    }

    public void removeGetGroupId(int groupId) {
        int indexPos = -1;
        for (int i = 0; i < pendingGroupIds.size(); i++) {
            if (CommonUtil.equal(pendingGroupIds.get(i), groupId)) {
                indexPos = i;
            }
        }
        if (indexPos != -1) {
            pendingGroupIds.remove(indexPos);
        }
    }

    /**
     * Scans the member list of the group returned by getGroupInfo. It returns null while the group
     * is unavailable, and that lookup may itself send a group request.
     */
    public GroupMemberUserInfo getGroupMemberUserInfo(int gid, int uid) {
        GroupInfo groupInfo = getGroupInfo(gid);
        if (groupInfo != null) {
            for (GroupMemberUserInfo userInfo : groupInfo.group_member_lists.member_user_infos) {
                if (CommonUtil.equal(uid, userInfo.member_uid)) {
                    return userInfo;
                }
            }
        }

        return null;
    }

    private boolean isGroupIdPending(int groupId) {
        for (int gid : pendingGroupIds) {
            if (gid == groupId) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null group is ignored. Otherwise the group is stored in memory and in LocalCache, and its
     * id leaves the pending list.
     */
    public void setGroupInfo(GroupInfo info) {

        if (info == null) {
            return;
        }
        if (groupInfos.containsKey(info.group_id)) {
            groupInfos.remove(info.group_id);
        }
        groupInfos.put(info.group_id, info);
        LocalCache.getInstance().saveGroupInfo(info);

        for (int i = 0; i < pendingGroupIds.size(); i++) {
            if (CommonUtil.equal(pendingGroupIds.get(i), info.group_id)) {
                pendingGroupIds.remove(i);
            }
        }
    }

    public int getSessionId() {
        return sessionId;
    }

    /**
     * 清空用户相关信息
     */
    public void exitUser(Context context) {
        f_info.clear();
        g_info.clear();
        groupInfos.clear();

        if (userPlatformInfos != null) {
            userPlatformInfos = null;
        }

        userInfos.clear();
        userDetailInfos.clear();

        SharePreferenceUtil.setSharedPreferenceBoolean(false, "sp_data_file", "sp_login_state", context, false);
        setLoginUserInfo(null);
        SharePreferenceUtil.saveLoginUser(context);

        setUserToken(null);
        SharePreferenceUtil.setSharedPreferenceString(false, "sp_data_file", "sp_user_token", context, "");
    }


    /**
     * Restores the friend list, system switches and function items from LocalCache; restoring the
     * friend list through setFriendInfo also broadcasts a refresh.
     */
    public void initData(Context mContext) {
        setFriendInfo(LocalCache.getInstance().getFriendList());

        systemSwitch = LocalCache.getInstance().getSystemSwitch();
        functionItemInfos = LocalCache.getInstance().getFunctionInfo();
    }

    /**
     * 设置第三方平台
     */
    public void setUserPlatformInfos(List<UserPlatformInfo> userPlatWarmInfos) {
        userPlatformInfos = userPlatWarmInfos;
    }

    public List<UserPlatformInfo> getUserPlatformInfos() {
        return userPlatformInfos;
    }

    /**
     * True when getThirdLoginPlatformInfo finds a binding for the login type.
     */
    public boolean isThirdLoginPlatformExist(int loginType) {
        UserPlatformInfo userPlatform = getThirdLoginPlatformInfo(loginType);
        return userPlatform != null ? true : false;
    }

    /**
     * Returns the first binding whose login_type matches; returns null when none matches, when no
     * list was set, or after exitUser.
     */
    public UserPlatformInfo getThirdLoginPlatformInfo(int loginType) {
        if (userPlatformInfos == null) {
            return null;
        }

        for (UserPlatformInfo userPlatform : userPlatformInfos) {
            if (CommonUtil.equal(userPlatform.login_type, loginType)) {
                return userPlatform;
            }
        }
        return null;
    }

    /**
     * Writes the flag to memory and to LocalCache under a key such as "user_42".
     */
    public void setUserAtNotify(int uid, int atNotify) {
        String uidBuff = AT_NOTIFY_USER_BUFF + uid;
        if (atNotifyMap.containsKey(uidBuff)) {
            atNotifyMap.remove(uidBuff);
        }
        atNotifyMap.put(uidBuff, atNotify);

        LocalCache.getInstance().setSessionAtNotify(uidBuff, atNotify);
    }

    public int getUserAtNotify(int uid) {
        String uidBuff = AT_NOTIFY_USER_BUFF + uid;

        // Reading removes the in-memory entry, so the first read after setUserAtNotify comes from
        // memory and later reads fall back to the value LocalCache stored.
        Integer atNotify = atNotifyMap.remove(uidBuff);
        if (atNotify != null) {
            return atNotify;
        }

        return LocalCache.getInstance().getSessionAtNotify(uidBuff);
    }

    /**
     * The group counterpart of setUserAtNotify, keyed like "group_7".
     */
    public void setGroupAtNotify(int gid, int atNotify) {
        String gidBuff = AT_NOTIFY_GROUP_BUFF + gid;
        if (atNotifyMap.containsKey(gidBuff)) {
            atNotifyMap.remove(gidBuff);
        }
        atNotifyMap.put(gidBuff, atNotify);
        LocalCache.getInstance().setSessionAtNotify(gidBuff, atNotify);
    }

    public int getGroupAtNotify(int gid) {
        String gidBuff = AT_NOTIFY_GROUP_BUFF + gid;

        // This is a consuming read as in getUserAtNotify: after the first read, the value comes
        // from LocalCache.
        Integer atNotify = atNotifyMap.remove(gidBuff);
        if (atNotify != null) {
            return atNotify;
        }

        return LocalCache.getInstance().getSessionAtNotify(gidBuff);
    }

    /**
     * Kept in memory and in LocalCache, so initData can restore the list on a later start.
     */
    public void setFunctionItemInfos(List<FunctionItemInfo> functionItemInfo) {
        this.functionItemInfos = functionItemInfo;

        LocalCache.getInstance().setFunctionInfo(functionItemInfo);
    }

    /**
     * Returns the first item with a matching function_id, or null when none matches or the list is
     * not loaded.
     */
    public FunctionItemInfo getFunction(int functionId) {
        if (functionItemInfos != null) {
            for (FunctionItemInfo functionItemInfo : functionItemInfos) {
                if (CommonUtil.equal(functionId, functionItemInfo.function_id)) {
                    return functionItemInfo;
                }

            }
        }
        return null;
    }

    /**
     * Kept only in memory; initData does not restore it.
     */
    public void setUpdateInfo(SWGetAppUpdateInfoAns updateInfo) {
        this.updateInfo = updateInfo;
    }

    public SWGetAppUpdateInfoAns getUpdateInfo() {
        return updateInfo;
    }

    /**
     * Kept in memory and in LocalCache, so initData can restore it.
     */
    public void setSystemSwitch(List<SwitchOfSystem> swtichInfo) {
        this.systemSwitch = swtichInfo;

        LocalCache.getInstance().setSystemSwitch(swtichInfo);
    }

    public List<SwitchOfSystem> getSystemSwitch() {
        return systemSwitch;
    }

    /**
     * Returns the switch_state of the first switch of the given type. It returns 0 when the list
     * is not loaded or holds no switch of that type.
     */
    public int getSystemSwitchStatus(int type) {
        if (systemSwitch != null) {
            for (SwitchOfSystem systemSwitchInfo : systemSwitch) {
                if (CommonUtil.equal(type, systemSwitchInfo.type)) {
                    return systemSwitchInfo.switch_state;
                }
            }
        }
        return 0;
    }

    public WalletBalanceInfo getWalletBalanceInfo() {
        return walletBalanceInfo;
    }

    public void setWalletBalanceInfo(WalletBalanceInfo walletBalanceInfo) {
        this.walletBalanceInfo = walletBalanceInfo;
    }

    public int getApplyNotDealCount() {
        return applyNotDealCount;
    }

    /**
     * Broadcasts the update intent on every call, even when the count is unchanged.
     */
    public void setApplyNotDealCount(int applyNotDealCount) {
        this.applyNotDealCount = applyNotDealCount;

        IMUIHelper.sendEvent(new Intent("com.fenlatec.sim.update.apply.not.deal.count"), context);
    }
}
