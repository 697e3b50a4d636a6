// Stand-in for the app's IM server (the real one is not available): its data, in memory.
package imserver;

import com.telvivio.aoelailiao.protobuf.MsgInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Users, friendships, groups, messages, wallets, tokens and SMS codes. Every method locks this
 * object; the objects it hands out are live, so callers change them under the same lock
 * ({@code synchronized (data) {...}}).
 */
public final class ImData {

    /** Password of the seeded accounts. */
    public static final String SEED_PASSWORD = "123456";
    /** Seconds an SMS code stays valid. */
    static final int SMS_CODE_SECONDS = 5 * 60;

    public static final class User {
        public final int uid;
        public String phone;
        /** Lower-case hex MD5 of the password, as the client sends it; "" when none is set. */
        public String passwordMd5 = "";
        public String nickname;
        public String icon = "";
        public int realnameAuth;
        public String deviceToken = "";
        public int pushSdkType;
        public final List<Integer> blacklist = new ArrayList<>();
        /** System switch type (1 poke sound, 2 poke vibration) to state (0 on, 1 off). */
        public final Map<Integer, Integer> systemSwitches = new LinkedHashMap<>();
        /** Bound third-party accounts by login type (1 WeChat, 2 QQ, 6 Alipay). */
        public final Map<Integer, ThirdAccount> thirdAccounts = new LinkedHashMap<>();

        User(int uid) {
            this.uid = uid;
        }
    }

    /** A third-party account bound to a user: its open id and union id on that platform. */
    public static final class ThirdAccount {
        public final String loginId;
        public final String unionId;

        public ThirdAccount(String loginId, String unionId) {
            this.loginId = loginId;
            this.unionId = unionId;
        }
    }

    /** What one user set about one friend (UserAttachInfo). */
    public static final class FriendSettings {
        public String remarkName = "";
        public int destoryReaded;
        public int msgTop;
        public int msgMute;
        public int msgScreenShotNotify;
    }

    public static final class Member {
        public final int uid;
        public int joinType;
        public int inviteUid;
        /** The member's nickname inside the group. */
        public String remarkName = "";
        public int groupTop;
        public int groupMsgMute;
        public int groupSaveInGrouplist;

        Member(int uid) {
            this.uid = uid;
        }
    }

    public static final class Group {
        public final int groupId;
        public String name;
        public String icon = "";
        public String notice = "";
        public int noticeTime;
        public int noticeEditor;
        public int ownerUid;
        public final List<Integer> admins = new ArrayList<>();
        public final Map<Integer, Member> members = new LinkedHashMap<>();
        public int destoryReaded;
        public int screenShotNotify;
        public int joinAuthType;
        public int memberSplit;
        public int msgGag;
        public int unableEditNickname;

        Group(int groupId) {
            this.groupId = groupId;
        }
    }

    /** A friend (type 1) or group join (type 2) request. */
    public static final class Apply {
        public final int applyId;
        /** 1 friend, 2 group join. */
        public final int type;
        /** Who asks. */
        public final int uid;
        /** The user asked (type 1) or the group to join (type 2). */
        public final int targetId;
        public String desc = "";
        /** How the applicant came (a group's from_type / join_type). */
        public int joinType;
        /** 1 pending, 2 agreed, 3 refused (4 expired is computed from endTime). */
        public int state = 1;
        /** Seconds. */
        public int endTime;
        public int updateTime;

        Apply(int applyId, int type, int uid, int targetId) {
            this.applyId = applyId;
            this.type = type;
            this.uid = uid;
            this.targetId = targetId;
        }
    }

    /** A file in the storage bucket. */
    public static final class StoredFile {
        public final String key;
        /** Qiniu's content hash of the bytes. */
        public final String etag;
        public final byte[] bytes;

        StoredFile(String key, String etag, byte[] bytes) {
            this.key = key;
            this.etag = etag;
            this.bytes = bytes;
        }
    }

    public static final class Wallet {
        /** In fen (1/100 yuan). */
        public int balance;
        public String payPasswordMd5 = "";
        /** Newest last. */
        public final List<WalletData.Flow> flows = new ArrayList<>();
        public final List<WalletData.Recharge> recharges = new ArrayList<>();
        public final List<WalletData.WithDraw> withDraws = new ArrayList<>();
        /** The account last withdrawn to, by account type (1 Alipay, 2 WeChat). */
        public final Map<Integer, WalletData.WithDrawAccount> withDrawAccounts = new LinkedHashMap<>();
    }

    private static final class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Map<Integer, FriendSettings>> friends = new HashMap<>();
    private final Map<Integer, Group> groups = new LinkedHashMap<>();
    private final Map<Long, MsgInfo> messages = new LinkedHashMap<>();
    /** Per receiver: messages not yet acknowledged with 2051, by msg_id. */
    private final Map<Integer, TreeMap<Long, MsgInfo>> unacked = new HashMap<>();
    private final Map<Integer, Wallet> wallets = new HashMap<>();
    /** Friend and group applies share one id sequence: the client asks for one by id alone (1067). */
    private final Map<Integer, Apply> applies = new LinkedHashMap<>();
    private final WalletData walletData = new WalletData();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** Function id (10001 video call, 20001 Alipay red packet, 20002 wallet) to state (1 on). */
    private final Map<Integer, Integer> functionSwitches = new LinkedHashMap<>();
    /** The version the clients here run (the manifest's versionCode; the update request names none). */
    private int appVersion = 1;
    private Release release = new Release(1, "", "");

    private int nextUid = 200001;
    private int nextGroupId = 50001;
    private long nextMsgId = 1;
    private int nextApplyId = 1;
    private final SecureRandom random = new SecureRandom();
    /** The storage bucket's files (the Qiniu stand-in's), by key. */
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    /** The largest file (bytes) an upload token lets the storage take. */
    public int uploadSizeLimit = 20 * 1024 * 1024;

    /**
     * The seeded data: 张三 / 李四 / 王五 (uid 200001-200003, phones 13800000001-3, password
     * "123456"), all friends with each other, in group 50001 "好友群" owned by 张三.
     */
    public static ImData seeded() {
        ImData data = new ImData();
        User a = data.addUser("13800000001", SEED_PASSWORD, "张三");
        User b = data.addUser("13800000002", SEED_PASSWORD, "李四");
        User c = data.addUser("13800000003", SEED_PASSWORD, "王五");
        data.makeFriends(a.uid, b.uid);
        data.makeFriends(a.uid, c.uid);
        data.makeFriends(b.uid, c.uid);
        data.addGroup("好友群", a.uid, b.uid, c.uid);
        data.functionSwitches.put(10001, 0);
        data.functionSwitches.put(20001, 0);
        data.functionSwitches.put(20002, 1);
        return data;
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users

    /** Adds a user with a wallet and both system switches on; password may be null (none set). */
    public synchronized User addUser(String phone, String password, String nickname) {
        User user = new User(nextUid++);
        user.phone = phone;
        user.passwordMd5 = password == null ? "" : md5(password);
        user.nickname = nickname;
        user.systemSwitches.put(1, 0);
        user.systemSwitches.put(2, 0);
        users.put(user.uid, user);
        Wallet wallet = new Wallet();
        wallet.balance = 10000;
        wallets.put(user.uid, wallet);
        return user;
    }

    public synchronized User user(int uid) {
        return users.get(uid);
    }

    public synchronized User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone != null && user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /** The login account: a phone number, or else a uid. */
    public synchronized User userByAccount(String account) {
        User user = userByPhone(account);
        if (user == null && account != null && account.matches("\\d{1,9}")) {
            user = users.get(Integer.parseInt(account));
        }
        return user;
    }

    /** The user a third-party account of this login type is bound to, else null. */
    public synchronized User userByThirdAccount(int loginType, String loginId) {
        for (User user : users.values()) {
            ThirdAccount account = user.thirdAccounts.get(loginType);
            if (account != null && account.loginId.equals(loginId)) {
                return user;
            }
        }
        return null;
    }

    // ---- friends

    public synchronized void makeFriends(int a, int b) {
        settingsOf(a).put(b, new FriendSettings());
        settingsOf(b).put(a, new FriendSettings());
    }

    public synchronized boolean isFriend(int owner, int other) {
        return settingsOf(owner).containsKey(other);
    }

    /** What owner set about friend other; null when they are not friends. */
    public synchronized FriendSettings friendSettings(int owner, int other) {
        return settingsOf(owner).get(other);
    }

    public synchronized List<Integer> friendsOf(int uid) {
        return new ArrayList<>(settingsOf(uid).keySet());
    }

    private Map<Integer, FriendSettings> settingsOf(int uid) {
        Map<Integer, FriendSettings> map = friends.get(uid);
        if (map == null) {
            map = new LinkedHashMap<>();
            friends.put(uid, map);
        }
        return map;
    }

    // ---- contacts: a user with a chosen uid, ending a friendship, open-platform apps and their
    // authorization codes

    /** An app of the open platform (share-in and login authorization). */
    public static final class App {
        public final String appId;
        public String name;
        public String icon = "";
        public String packageName;
        /** False: the app is known but has not opened the feature (its info is withheld). */
        public boolean enabled = true;

        App(String appId) {
            this.appId = appId;
        }
    }

    /** An authorization code issued to an app for one user. */
    public static final class AuthCode {
        public final String appId;
        public final int uid;
        public final String scope;
        public final String state;
        public final String code;

        AuthCode(String appId, int uid, String scope, String state, String code) {
            this.appId = appId;
            this.uid = uid;
            this.scope = scope;
            this.state = state;
            this.code = code;
        }
    }

    private final Map<String, App> apps = new LinkedHashMap<>();
    private final List<AuthCode> authCodes = new ArrayList<>();

    /** Like {@link #addUser(String, String, String)} with a chosen, unused uid. */
    public synchronized User addUser(int uid, String phone, String password, String nickname) {
        if (users.containsKey(uid)) {
            throw new IllegalArgumentException("uid " + uid + " is taken");
        }
        int next = nextUid;
        nextUid = uid;
        User user = addUser(phone, password, nickname);
        nextUid = next;
        return user;
    }

    /** Ends the friendship both ways, with what each side set about the other. */
    public synchronized void unfriend(int a, int b) {
        settingsOf(a).remove(b);
        settingsOf(b).remove(a);
    }

    public synchronized App addApp(String appId, String name, String packageName) {
        App app = new App(appId);
        app.name = name;
        app.packageName = packageName;
        apps.put(appId, app);
        return app;
    }

    public synchronized App app(String appId) {
        return appId == null ? null : apps.get(appId);
    }

    /** A new authorization code (32 hex characters) for the user and app. */
    public synchronized AuthCode issueAuthCode(String appId, int uid, String scope, String state) {
        byte[] raw = new byte[16];
        random.nextBytes(raw);
        StringBuilder sb = new StringBuilder(32);
        for (byte b : raw) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        AuthCode code = new AuthCode(appId, uid, scope, state, sb.toString());
        authCodes.add(code);
        return code;
    }

    public synchronized List<AuthCode> authCodes() {
        return new ArrayList<>(authCodes);
    }

    // ---- groups

    /** A new group owned by ownerUid; the owner is the first member. */
    public synchronized Group addGroup(String name, int ownerUid, int... memberUids) {
        Group group = new Group(nextGroupId++);
        group.name = name;
        group.ownerUid = ownerUid;
        group.members.put(ownerUid, new Member(ownerUid));
        for (int uid : memberUids) {
            if (!group.members.containsKey(uid)) {
                Member member = new Member(uid);
                member.inviteUid = ownerUid;
                group.members.put(uid, member);
            }
        }
        groups.put(group.groupId, group);
        return group;
    }

    /** Puts uid into the group (a new member entry unless already in) and returns the entry. */
    public synchronized Member addMember(Group group, int uid) {
        Member member = group.members.get(uid);
        if (member == null) {
            member = new Member(uid);
            group.members.put(uid, member);
        }
        return member;
    }

    public synchronized Group group(int groupId) {
        return groups.get(groupId);
    }

    public synchronized List<Group> groupsOf(int uid) {
        List<Group> list = new ArrayList<>();
        for (Group group : groups.values()) {
            if (group.members.containsKey(uid)) {
                list.add(group);
            }
        }
        return list;
    }

    // ---- applies

    /** Seconds a pending apply stays open. */
    public static final int APPLY_SECONDS = 7 * 24 * 3600;

    /** A new pending apply, open for {@link #APPLY_SECONDS}. */
    public synchronized Apply addApply(int type, int uid, int targetId, String desc) {
        Apply apply = new Apply(nextApplyId++, type, uid, targetId);
        apply.desc = desc == null ? "" : desc;
        apply.updateTime = (int) (System.currentTimeMillis() / 1000);
        apply.endTime = apply.updateTime + APPLY_SECONDS;
        applies.put(apply.applyId, apply);
        return apply;
    }

    public synchronized Apply apply(int applyId) {
        return applies.get(applyId);
    }

    /** The applies of one type, oldest first. */
    public synchronized List<Apply> applies(int type) {
        List<Apply> list = new ArrayList<>();
        for (Apply apply : applies.values()) {
            if (apply.type == type) {
                list.add(apply);
            }
        }
        return list;
    }

    // ---- wallets

    public synchronized Wallet wallet(int uid) {
        return wallets.get(uid);
    }

    /** Transfers, red packets and pay orders (everything of the wallets not one user's alone). */
    public synchronized WalletData walletData() {
        return walletData;
    }

    // ---- tokens

    /** A new login token for uid (32 hex characters). */
    public synchronized byte[] newToken(int uid) {
        byte[] raw = new byte[16];
        random.nextBytes(raw);
        StringBuilder sb = new StringBuilder(32);
        for (byte b : raw) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        String token = sb.toString();
        tokens.put(token, uid);
        return token.getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The uid the token belongs to; 0 for an empty, unknown or dropped token. */
    public synchronized int uidByToken(byte[] token) {
        if (token == null || token.length == 0) {
            return 0;
        }
        Integer uid = tokens.get(new String(token, StandardCharsets.ISO_8859_1));
        return uid == null ? 0 : uid;
    }

    public synchronized void dropToken(byte[] token) {
        tokens.remove(new String(token, StandardCharsets.ISO_8859_1));
    }

    // ---- SMS codes

    /** Makes a new 6-digit code for the phone, replacing an older one. */
    public synchronized String issueSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis() + SMS_CODE_SECONDS * 1000L));
        return code;
    }

    /** The phone's code while it is valid, else null. */
    public synchronized String smsCode(String phone) {
        SmsCode sms = smsCodes.get(phone);
        if (sms == null || sms.expiresAt < System.currentTimeMillis()) {
            return null;
        }
        return sms.code;
    }

    /** True when code is the phone's valid code; a matching code is used up. */
    public synchronized boolean useSmsCode(String phone, String code) {
        String valid = smsCode(phone);
        if (valid == null || !valid.equals(code)) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    // ---- messages

    /**
     * Stores a message with a new msg_id and msg_time (seconds) and keeps it unacknowledged for
     * every receiver until it is acked.
     */
    public synchronized MsgInfo storeMessage(MsgInfo.Builder builder, Collection<Integer> receivers) {
        MsgInfo msg = builder.msg_id(nextMsgId++)
                .msg_time((int) (System.currentTimeMillis() / 1000))
                .build();
        messages.put(msg.msg_id, msg);
        for (int uid : receivers) {
            TreeMap<Long, MsgInfo> box = unacked.get(uid);
            if (box == null) {
                box = new TreeMap<>();
                unacked.put(uid, box);
            }
            box.put(msg.msg_id, msg);
        }
        return msg;
    }

    public synchronized MsgInfo message(long msgId) {
        return messages.get(msgId);
    }

    /** The receiver's unacknowledged messages, by msg_id ascending. */
    public synchronized List<MsgInfo> unacked(int uid) {
        TreeMap<Long, MsgInfo> box = unacked.get(uid);
        return box == null ? new ArrayList<MsgInfo>() : new ArrayList<>(box.values());
    }

    /** Marks the messages delivered to uid; returns how many were still unacknowledged. */
    public synchronized int ack(int uid, Collection<Long> msgIds) {
        TreeMap<Long, MsgInfo> box = unacked.get(uid);
        int count = 0;
        if (box != null) {
            for (Long id : msgIds) {
                if (id != null && box.remove(id) != null) {
                    count++;
                }
            }
        }
        return count;
    }

    // ---- stored files

    /** Stores (or replaces) the bucket's file under key. */
    public synchronized StoredFile storeFile(String key, String etag, byte[] bytes) {
        StoredFile file = new StoredFile(key, etag, bytes);
        files.put(key, file);
        return file;
    }

    public synchronized StoredFile file(String key) {
        return files.get(key);
    }

    /** A stored file with this content hash, or null. */
    public synchronized StoredFile fileByEtag(String etag) {
        for (StoredFile file : files.values()) {
            if (file.etag.equals(etag)) {
                return file;
            }
        }
        return null;
    }

    // ---- app-wide

    public synchronized Map<Integer, Integer> functionSwitches() {
        return new LinkedHashMap<>(functionSwitches);
    }

    /** Turns a function (10001 video call, 20001 Alipay red packet, 20002 wallet) on (1) or off (0). */
    public synchronized void setFunctionSwitch(int functionId, int state) {
        functionSwitches.put(functionId, state);
    }

    public synchronized int appVersion() {
        return appVersion;
    }

    /** The newest release of the app: 1057 offers it as an update when it is above appVersion. */
    public static final class Release {
        public final int version;
        public final String url;
        public final String desc;

        public Release(int version, String url, String desc) {
            this.version = version;
            this.url = url;
            this.desc = desc;
        }
    }

    public synchronized Release release() {
        return release;
    }

    public synchronized void setRelease(int version, String url, String desc) {
        release = new Release(version, url, desc);
    }
}
