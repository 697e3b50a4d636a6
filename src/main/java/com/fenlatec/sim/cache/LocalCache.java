/*
 * Keeps user, group, friend, session, switch, function and transfer records in an ACache store
 * kept apart for each logged-in user, keyed by a type prefix plus an id. Each typed save and get
 * method calls getAcache before touching the store, which opens or reuses the store named after
 * the login user id from UserCache. All reads and writes then go through put and
 * getAsSerializable, which do nothing or return null while no store is open. setContext must
 * therefore be called before anything is stored or read.
 */
package com.fenlatec.sim.cache;

import android.content.Context;
import android.text.TextUtils;

import com.telvivio.aoelailiao.protobuf.FunctionItemInfo;
import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.SwitchOfSystem;
import com.telvivio.aoelailiao.protobuf.TransferAccountsDetailInfo;
import com.telvivio.aoelailiao.protobuf.UserDetailInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.fenlatec.sim.cache.io.ACache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalCache {
    public final static String LOCAL_CACHE_MANE = "local_cache_";
    public final static String USER_INFO = "user_info_";
    public final static String USER_DETAIL_INFO = "user_detail_info_";
    public final static String GROUP_INFO = "group_info_";
    public final static String FRIEND_LIST = "friend_list";
    public final static String GROUP_LIST = "group_list";
    public final static String SYSTEM_SWITCH = "system_switch_item";
    public final static String FUNCTION_INFO = "function_info";
    public final static String TRANSFER_INFO = "transfer_info_";

    private Context context;
    private ACache cache = null;
    /**
     * Starts at 0, so a login user id of 0 on the first call opens the store "local_cache_0"
     * through the same-user branch.
     */
    private int cachedUserId;

    private static LocalCache instance;

    private LocalCache() {

    }

    public synchronized static LocalCache getInstance() {
        if (instance == null) {
            instance = new LocalCache();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Reopens the store only when the login user changes: user 5 followed by user 7 switches from
     * "local_cache_5" to "local_cache_7", while repeated calls for user 5 keep the existing
     * handle.
     */
    public void getAcache() {
        if (context == null) {
            return;
        }
        int curUserId = UserCache.getInstance().getLoginUserId();
        if (cachedUserId == curUserId) {
            if (cache == null) {
                cache = ACache.get(context, LOCAL_CACHE_MANE + cachedUserId);
            }
        } else {
            cachedUserId = curUserId;
            cache = ACache.get(context, LOCAL_CACHE_MANE + cachedUserId);
        }
    }

    public void saveUserDetailInfo(UserDetailInfo info) {
        getAcache();
        // Builds a key such as "user_detail_info_42" for uid 42, and needs info.user_info to be
        // non-null.
        put(USER_DETAIL_INFO + info.user_info.uid, info);
    }

    public UserDetailInfo getUserDetailInfo(int uid) {
        getAcache();
        return getAsSerializable(USER_DETAIL_INFO + uid);
    }


    public void saveUserInfo(UserInfo info) {
        getAcache();
        put(USER_INFO + info.uid, info);
    }

    public UserInfo getUserInfo(int uid) {
        getAcache();
        return getAsSerializable(USER_INFO + uid);
    }

    public void saveGroupInfo(GroupInfo info) {
        getAcache();
        put(GROUP_INFO + info.group_id, info);
    }

    public GroupInfo getGroupInfo(int gid) {
        getAcache();
        return getAsSerializable(GROUP_INFO + gid);
    }

    public void setFriendList(CopyOnWriteArrayList<UserInfo> friendList) {
        getAcache();
        // Stores a plain ArrayList copy, and getFriendList wraps it back into a
        // CopyOnWriteArrayList when reading.
        ArrayList<UserInfo> friendListArray = new ArrayList<UserInfo>(friendList);
        put(FRIEND_LIST, friendListArray);
    }

    public CopyOnWriteArrayList<UserInfo> getFriendList() {
        getAcache();
        ArrayList<UserInfo> apps = getAsSerializable(FRIEND_LIST);
        // A missing entry yields a new empty list, so callers never receive null here.
        if (apps == null) {
            return new CopyOnWriteArrayList<UserInfo>();
        }

        CopyOnWriteArrayList<UserInfo> newFriends = new CopyOnWriteArrayList<UserInfo>(apps);

        return newFriends;

    }



    public void setSessionAtNotify(String sessionId, int atNotify) {
        getAcache();
        // The session id is used as the key without a prefix, so it shares one key space with the
        // constant keys above.
        put(sessionId, atNotify);
    }

    /***
     *
     * @return the stored value, or 0 if nothing is stored
     */
    public int getSessionAtNotify(String sessionId) {
        getAcache();
        Integer atNotify = getAsSerializable(sessionId);
        if (atNotify == null) {
            return 0;
        }
        return atNotify;
    }

    public void setSystemSwitch(List<SwitchOfSystem> list) {
        getAcache();

        // A null or empty list deletes the entry, so getSystemSwitch then returns null rather than
        // an empty list.
        if (list == null || list.isEmpty()) {
            cache.remove(SYSTEM_SWITCH);
        } else {
            ArrayList<SwitchOfSystem> apps = new ArrayList<SwitchOfSystem>(list);
            put(SYSTEM_SWITCH, apps);
        }
    }

    public ArrayList<SwitchOfSystem> getSystemSwitch() {
        getAcache();
        // Returns null when nothing is stored, unlike getFriendList.
        ArrayList<SwitchOfSystem> apps = getAsSerializable(SYSTEM_SWITCH);
        return apps;
    }


    public void setFunctionInfo(List<FunctionItemInfo> list) {
        getAcache();

        if (list == null || list.isEmpty()) {
            cache.remove(FUNCTION_INFO);
        } else {
            ArrayList<FunctionItemInfo> apps = new ArrayList<>(list);
            put(FUNCTION_INFO, apps);
        }
    }

    public ArrayList<FunctionItemInfo> getFunctionInfo() {
        getAcache();
        ArrayList<FunctionItemInfo> apps = getAsSerializable(FUNCTION_INFO);
        return apps;
    }

    public void updateTransferAccountsDetailInfo(TransferAccountsDetailInfo info) {
        // A null argument is dropped before the store is even opened.
        if (info == null) {
            return;
        }
        getAcache();
        put(TRANSFER_INFO + info.transfer_id, info);
    }

    public TransferAccountsDetailInfo getTransferAccountsDetailInfo(int transferId) {
        getAcache();
        return getAsSerializable(TRANSFER_INFO + transferId);
    }

    public void put(String key, Serializable value) {
        // Silently ignores a missing store, an empty key or a null value, so callers get no sign
        // that nothing was written.
        if (cache == null || TextUtils.isEmpty(key) || value == null) {
            return;
        }
        cache.remove(key);
        cache.put(key, value);
    }

    public <T> T getAsSerializable(String key) {

        if (cache == null || TextUtils.isEmpty(key)) {
            return null;
        }
        // The cast is unchecked, so if the stored type does not match, the ClassCastException
        // appears at the caller's assignment, for example when reading a list through
        // getSessionAtNotify.
        T value = (T) cache.getAsObject(key);
        return value;
    }
}
