// Stand-in for the app's IM server (the real one is not available): account settings, passwords,
// bindings, QR contents and the user's system switches.
package imserver;

import com.telvivio.aoelailiao.protobuf.AuthAuthCodeAns;
import com.telvivio.aoelailiao.protobuf.AuthAuthCodeReq;
import com.telvivio.aoelailiao.protobuf.ClientGetSystemSwitchAns;
import com.telvivio.aoelailiao.protobuf.ClientGetThirdPlatformAuthConfigInfoAns;
import com.telvivio.aoelailiao.protobuf.ClientGetThirdPlatformAuthConfigInfoReq;
import com.telvivio.aoelailiao.protobuf.DecodeResultInfo;
import com.telvivio.aoelailiao.protobuf.ItemSettingInfo;
import com.telvivio.aoelailiao.protobuf.SetUpSystemSwitchAns;
import com.telvivio.aoelailiao.protobuf.SetUpSystemSwitchReq;
import com.telvivio.aoelailiao.protobuf.SwitchOfSystem;
import com.telvivio.aoelailiao.protobuf.UserBindThirdPlatformAccountAns;
import com.telvivio.aoelailiao.protobuf.UserBindThirdPlatformAccountReq;
import com.telvivio.aoelailiao.protobuf.UserChangePassWordAns;
import com.telvivio.aoelailiao.protobuf.UserChangePassWordReq;
import com.telvivio.aoelailiao.protobuf.UserDecodeConentAns;
import com.telvivio.aoelailiao.protobuf.UserDecodeConentReq;
import com.telvivio.aoelailiao.protobuf.UserPlatformInfo;
import com.telvivio.aoelailiao.protobuf.UserSetItemAns;
import com.telvivio.aoelailiao.protobuf.UserSetItemReq;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 1003 reset a password by SMS code, 1013 set profile items, 1021 change a password, 1023 decode a
 * QR code's text, 1035 query/bind/unbind login platforms, 1037 third-party sign-in config,
 * 2043 set and 2045 get the user's system switches.
 */
final class AccountSettingsHandlers {

    /** The server's own Alipay app id, put into the sign-in config it hands out. */
    private static final String ALIPAY_APP_ID = "2019000000000001";

    private AccountSettingsHandlers() {
    }

    static void register(ImServer server) {
        server.handlePublic(1003, AccountSettingsHandlers::resetPassword);
        server.handle(1013, AccountSettingsHandlers::setItems);
        server.handle(1021, AccountSettingsHandlers::changePassword);
        server.handle(1023, AccountSettingsHandlers::decodeContent);
        server.handle(1035, AccountSettingsHandlers::bindPlatform);
        server.handlePublic(1037, AccountSettingsHandlers::getThirdPlatformConfig);
        server.handle(2043, AccountSettingsHandlers::setSystemSwitch);
        server.handle(2045, AccountSettingsHandlers::getSystemSwitches);
    }

    /**
     * Sets a new password for the account of the phone when the SMS code from 1001 is right:
     * type 2 the login password (no login needed), type 3 the wallet's pay password (only for the
     * logged-in owner of the phone).
     */
    private static AuthAuthCodeAns resetPassword(Request r) throws IOException {
        AuthAuthCodeReq req = r.decode(AuthAuthCodeReq.ADAPTER);
        int type = req.type == null ? 0 : req.type;
        if ((type != 2 && type != 3) || req.new_passwd_md5 == null || req.new_passwd_md5.isEmpty()) {
            return authAns(ImServer.PARAM_ERROR, "请求参数错误");
        }
        synchronized (r.data) {
            ImData.User user = r.data.userByPhone(req.phone);
            if (user == null || (type == 3 && user.uid != r.uid)) {
                return authAns(ImServer.NO_USER, "该手机号未注册");
            }
            if (!r.data.useSmsCode(req.phone, req.auth_code)) {
                return authAns(ImServer.AUTH_CODE_ERROR, "验证码错误或已过期");
            }
            if (type == 2) {
                user.passwordMd5 = req.new_passwd_md5;
            } else {
                r.data.wallet(user.uid).payPasswordMd5 = req.new_passwd_md5;
            }
        }
        return authAns(ImServer.OK, "设置成功");
    }

    private static AuthAuthCodeAns authAns(int code, String text) {
        return new AuthAuthCodeAns.Builder().result_code(code).result_string(text).build();
    }

    /** item_no 1 sets the avatar URL, 2 the nickname; every item needs a non-empty value. */
    private static UserSetItemAns setItems(Request r) throws IOException {
        UserSetItemReq req = r.decode(UserSetItemReq.ADAPTER);
        if (req.item_infos.isEmpty()) {
            return setItemAns(ImServer.PARAM_ERROR, "请求参数错误", req);
        }
        for (ItemSettingInfo item : req.item_infos) {
            int no = item.item_no == null ? 0 : item.item_no;
            String value = item.item_value == null ? "" : item.item_value.trim();
            if ((no != 1 && no != 2) || value.isEmpty()) {
                return setItemAns(ImServer.PARAM_ERROR, no == 2 ? "昵称不能为空" : "请求参数错误", req);
            }
        }
        synchronized (r.data) {
            ImData.User user = r.data.user(r.uid);
            for (ItemSettingInfo item : req.item_infos) {
                if (item.item_no == 1) {
                    user.icon = item.item_value.trim();
                } else {
                    user.nickname = item.item_value.trim();
                }
            }
        }
        return setItemAns(ImServer.OK, "修改成功", req);
    }

    private static UserSetItemAns setItemAns(int code, String text, UserSetItemReq req) {
        return new UserSetItemAns.Builder().result_code(code).result_string(text)
                .item_infos(req.item_infos).build();
    }

    /**
     * password_type 1 the login password, 2 the pay password. When one is set, the old one must
     * match; when none is set, the new one is simply set.
     */
    private static UserChangePassWordAns changePassword(Request r) throws IOException {
        UserChangePassWordReq req = r.decode(UserChangePassWordReq.ADAPTER);
        int type = req.password_type == null ? 0 : req.password_type;
        String newMd5 = req.new_password_md5 == null ? "" : req.new_password_md5;
        String oldMd5 = req.old_password_md5 == null ? "" : req.old_password_md5;
        if ((type != 1 && type != 2) || newMd5.isEmpty()) {
            return passwordAns(ImServer.PARAM_ERROR, "请求参数错误");
        }
        synchronized (r.data) {
            ImData.User user = r.data.user(r.uid);
            ImData.Wallet wallet = r.data.wallet(r.uid);
            String current = type == 1 ? user.passwordMd5 : wallet.payPasswordMd5;
            if (!current.isEmpty() && !current.equalsIgnoreCase(oldMd5)) {
                return passwordAns(ImServer.PASSWORD_ERROR, "原密码错误");
            }
            if (type == 1) {
                user.passwordMd5 = newMd5;
            } else {
                wallet.payPasswordMd5 = newMd5;
            }
        }
        return passwordAns(ImServer.OK, "修改成功");
    }

    private static UserChangePassWordAns passwordAns(int code, String text) {
        return new UserChangePassWordAns.Builder().result_code(code).result_string(text).build();
    }

    /**
     * What a scanned QR text points to: the user and group codes this server hands out
     * (qr_code in Views) open that user (jump_type 1) or group (2); an http(s) address opens the
     * web page (3); anything else is not recognised (0).
     */
    private static UserDecodeConentAns decodeContent(Request r) throws IOException {
        UserDecodeConentReq req = r.decode(UserDecodeConentReq.ADAPTER);
        String text = req.encode_string == null ? "" : req.encode_string.trim();
        if (text.isEmpty()) {
            return new UserDecodeConentAns.Builder().result_code(ImServer.PARAM_ERROR).result_string("二维码内容为空").build();
        }
        DecodeResultInfo.Builder info = new DecodeResultInfo.Builder().jump_type(0).default_value(text);
        if (text.startsWith("http://") || text.startsWith("https://")) {
            info.jump_type(3).web_url(text);
        } else {
            Integer uid = queryInt(text, "aoeliaobei://platformapi/userInfo", "uid");
            Integer groupId = queryInt(text, "aoeliaobei://platformapi/groupInfo", "groupId");
            synchronized (r.data) {
                if (uid != null && r.data.user(uid) != null) {
                    info.jump_type(1).user_id(uid);
                } else if (groupId != null && r.data.group(groupId) != null) {
                    info.jump_type(2).group_id(groupId);
                }
            }
        }
        return new UserDecodeConentAns.Builder().result_code(ImServer.OK)
                .decode_result_info(info.build()).build();
    }

    /** The int query parameter name of text when text is the address base with a query; else null. */
    private static Integer queryInt(String text, String base, String name) {
        try {
            URI uri = new URI(text);
            String query = uri.getRawQuery();
            String address = uri.getScheme() + "://" + uri.getRawAuthority() + uri.getRawPath();
            if (query == null || !address.equals(base)) {
                return null;
            }
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=") && pair.substring(name.length() + 1).matches("\\d{1,9}")) {
                    return Integer.valueOf(pair.substring(name.length() + 1));
                }
            }
        } catch (URISyntaxException e) {
            return null;
        }
        return null;
    }

    /**
     * operate_type 0 lists the user's login platforms; 1 binds one: a phone (login_type 0) with
     * the SMS code from 1001 and a new login password, or a third-party account (1 WeChat, 2 QQ,
     * 6 Alipay) not bound to anyone else; 2 unbinds the one named. Every answer lists the
     * bindings as they are afterwards.
     */
    private static UserBindThirdPlatformAccountAns bindPlatform(Request r) throws IOException {
        UserBindThirdPlatformAccountReq req = r.decode(UserBindThirdPlatformAccountReq.ADAPTER);
        int op = req.operate_type == null ? 0 : req.operate_type;
        UserPlatformInfo info = req.bind_infos;
        synchronized (r.data) {
            ImData.User user = r.data.user(r.uid);
            if (op == 0) {
                return bindAns(ImServer.OK, "", user);
            }
            if ((op != 1 && op != 2) || info == null || info.login_type == null
                    || info.login_id == null || info.login_id.isEmpty()) {
                return bindAns(ImServer.PARAM_ERROR, "请求参数错误", user);
            }
            int type = info.login_type;
            if (type == 0) {
                return op == 1 ? bindPhone(r, user, info, req.sms_auth_code) : unbindPhone(user, info);
            }
            if (type != 1 && type != 2 && type != 6) {
                return bindAns(ImServer.PARAM_ERROR, "暂不支持该平台", user);
            }
            ImData.ThirdAccount bound = user.thirdAccounts.get(type);
            if (op == 2) {
                if (bound == null || !bound.loginId.equals(info.login_id)) {
                    return bindAns(ImServer.PARAM_ERROR, "未绑定该账号", user);
                }
                user.thirdAccounts.remove(type);
                return bindAns(ImServer.OK, "解绑成功", user);
            }
            ImData.User owner = r.data.userByThirdAccount(type, info.login_id);
            if (bound != null || (owner != null && owner != user)) {
                return bindAns(ImServer.PHONE_TAKEN, "该账号已绑定", user);
            }
            user.thirdAccounts.put(type, new ImData.ThirdAccount(info.login_id,
                    info.wx_union_id == null ? "" : info.wx_union_id));
            return bindAns(ImServer.OK, "绑定成功", user);
        }
    }

    private static UserBindThirdPlatformAccountAns bindPhone(Request r, ImData.User user, UserPlatformInfo info,
                                                             String smsCode) {
        String phone = info.login_id;
        if (!phone.matches("1\\d{10}")) {
            return bindAns(ImServer.PARAM_ERROR, "请输入正确的手机号", user);
        }
        if (user.phone != null && !user.phone.isEmpty()) {
            return bindAns(ImServer.PARAM_ERROR, "已绑定手机号", user);
        }
        ImData.User owner = r.data.userByPhone(phone);
        if (owner != null && owner != user) {
            return bindAns(ImServer.PHONE_TAKEN, "该手机号已绑定其他账号", user);
        }
        if (info.login_passwd_token == null || info.login_passwd_token.isEmpty()) {
            return bindAns(ImServer.PARAM_ERROR, "请输入密码", user);
        }
        if (!r.data.useSmsCode(phone, smsCode)) {
            return bindAns(ImServer.AUTH_CODE_ERROR, "验证码错误或已过期", user);
        }
        user.phone = phone;
        user.passwordMd5 = info.login_passwd_token;
        return bindAns(ImServer.OK, "绑定成功", user);
    }

    private static UserBindThirdPlatformAccountAns unbindPhone(ImData.User user, UserPlatformInfo info) {
        if (user.phone == null || !user.phone.equals(info.login_id)) {
            return bindAns(ImServer.PARAM_ERROR, "未绑定该手机号", user);
        }
        user.phone = null;
        return bindAns(ImServer.OK, "解绑成功", user);
    }

    /** The user's bindings: the phone as login_type 0, then each third-party account. */
    private static UserBindThirdPlatformAccountAns bindAns(int code, String text, ImData.User user) {
        List<UserPlatformInfo> infos = new ArrayList<>();
        if (user.phone != null && !user.phone.isEmpty()) {
            infos.add(new UserPlatformInfo.Builder().login_type(0).login_id(user.phone).build());
        }
        for (Map.Entry<Integer, ImData.ThirdAccount> e : user.thirdAccounts.entrySet()) {
            infos.add(new UserPlatformInfo.Builder().login_type(e.getKey()).login_id(e.getValue().loginId)
                    .wx_union_id(e.getValue().unionId).build());
        }
        return new UserBindThirdPlatformAccountAns.Builder().result_code(code).result_string(text)
                .bind_infos(infos).build();
    }

    /**
     * The sign-in request string for a third-party SDK: only Alipay (type 1) is configured. It
     * names the server's Alipay app and a target id made for this request.
     */
    private static ClientGetThirdPlatformAuthConfigInfoAns getThirdPlatformConfig(Request r) throws IOException {
        ClientGetThirdPlatformAuthConfigInfoReq req = r.decode(ClientGetThirdPlatformAuthConfigInfoReq.ADAPTER);
        int type = req.third_platform_type == null ? 0 : req.third_platform_type;
        ClientGetThirdPlatformAuthConfigInfoAns.Builder ans =
                new ClientGetThirdPlatformAuthConfigInfoAns.Builder().third_platform_type(type);
        if (type != 1) {
            return ans.result_code(ImServer.PARAM_ERROR).result_string("暂不支持该平台").build();
        }
        String targetId = r.uid + "-" + System.currentTimeMillis();
        return ans.result_code(ImServer.OK)
                .third_platform_config_info("apiname=com.alipay.account.auth&app_id=" + ALIPAY_APP_ID
                        + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                        + "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + targetId)
                .build();
    }

    /** Sets one switch (type 1 poke sound, 2 poke vibration; state 0 on, 1 off); answers them all. */
    private static SetUpSystemSwitchAns setSystemSwitch(Request r) throws IOException {
        SetUpSystemSwitchReq req = r.decode(SetUpSystemSwitchReq.ADAPTER);
        SwitchOfSystem item = req.switch_of_system;
        synchronized (r.data) {
            ImData.User user = r.data.user(r.uid);
            if (item == null || item.type == null || !user.systemSwitches.containsKey(item.type)
                    || item.switch_state == null || (item.switch_state != 0 && item.switch_state != 1)) {
                return new SetUpSystemSwitchAns.Builder().result_code(ImServer.PARAM_ERROR)
                        .result_string("请求参数错误").switch_of_system(switches(user)).build();
            }
            user.systemSwitches.put(item.type, item.switch_state);
            return new SetUpSystemSwitchAns.Builder().result_code(ImServer.OK).result_string("设置成功")
                    .switch_of_system(switches(user)).build();
        }
    }

    private static ClientGetSystemSwitchAns getSystemSwitches(Request r) {
        synchronized (r.data) {
            return new ClientGetSystemSwitchAns.Builder().result_code(ImServer.OK)
                    .switch_of_system(switches(r.data.user(r.uid))).build();
        }
    }

    private static List<SwitchOfSystem> switches(ImData.User user) {
        List<SwitchOfSystem> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : user.systemSwitches.entrySet()) {
            list.add(new SwitchOfSystem.Builder().type(e.getKey()).switch_state(e.getValue()).build());
        }
        return list;
    }
}
