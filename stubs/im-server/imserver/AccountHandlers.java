// Stand-in for the app's IM server (the real one is not available): login, session and app info.
package imserver;

import com.telvivio.aoelailiao.protobuf.ClientReloginAns;
import com.telvivio.aoelailiao.protobuf.ClientReloginReq;
import com.telvivio.aoelailiao.protobuf.ClientUploadDevicePushTokenAns;
import com.telvivio.aoelailiao.protobuf.ClientUploadDevicePushTokenReq;
import com.telvivio.aoelailiao.protobuf.FunctionItemInfo;
import com.telvivio.aoelailiao.protobuf.GetAuthCodeAns;
import com.telvivio.aoelailiao.protobuf.GetAuthCodeReq;
import com.telvivio.aoelailiao.protobuf.LogOutAns;
import com.telvivio.aoelailiao.protobuf.LoginAns;
import com.telvivio.aoelailiao.protobuf.LoginReq;
import com.telvivio.aoelailiao.protobuf.SWGetAppFunctionInfoAns;
import com.telvivio.aoelailiao.protobuf.SWGetAppUpdateInfoAns;
import com.telvivio.aoelailiao.protobuf.SwitchOfSystem;
import com.telvivio.aoelailiao.protobuf.UserPlatformInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okio.ByteString;

/** 1001 SMS code, 1005 login, 1007 logout, 1017 push token, 1049 relogin, 1055 functions, 1057 update. */
final class AccountHandlers {

    private AccountHandlers() {
    }

    static void register(ImServer server) {
        server.handlePublic(1001, AccountHandlers::getAuthCode);
        server.handlePublic(1005, AccountHandlers::login);
        server.handle(1007, AccountHandlers::logout);
        server.handlePublic(1017, AccountHandlers::uploadDeviceToken);
        server.handle(1049, AccountHandlers::relogin);
        server.handlePublic(1055, AccountHandlers::getFunctions);
        server.handlePublic(1057, AccountHandlers::getUpdateInfo);
    }

    /**
     * Makes a 6-digit code for the phone and "sends" it by printing it. type 1 (login) and
     * 2 (reset password) need an account with that phone; type 5 (bind) a phone no other account has.
     */
    private static GetAuthCodeAns getAuthCode(Request r) throws IOException {
        GetAuthCodeReq req = r.decode(GetAuthCodeReq.ADAPTER);
        String phone = req.phone;
        int type = req.type == null ? 0 : req.type;
        if (phone == null || !phone.matches("1\\d{10}")) {
            return authCodeAns(ImServer.PARAM_ERROR, "请输入正确的手机号");
        }
        ImData.User owner = r.data.userByPhone(phone);
        if ((type == 1 || type == 2) && owner == null) {
            return authCodeAns(ImServer.NO_USER, "该手机号未注册");
        }
        if (type == 5 && owner != null && owner.uid != r.uid) {
            return authCodeAns(ImServer.PHONE_TAKEN, "该手机号已绑定其他账号");
        }
        String code = r.data.issueSmsCode(phone);
        System.out.println("[imserver] SMS to " + phone + ": 验证码 " + code + "（5分钟内有效）");
        return authCodeAns(ImServer.OK, "验证码已发送");
    }

    private static GetAuthCodeAns authCodeAns(int code, String text) {
        return new GetAuthCodeAns.Builder().result_code(code).result_string(text).build();
    }

    /**
     * login_type 0: account (phone or uid) + lower-case hex MD5 of the password;
     * login_type 5: phone + the SMS code from 1001. Success binds this connection to the user.
     */
    private static LoginAns login(Request r) throws IOException {
        LoginReq req = r.decode(LoginReq.ADAPTER);
        UserPlatformInfo info = req.login_info;
        if (info == null || info.login_type == null || info.login_id == null || info.login_id.isEmpty()) {
            return loginError(ImServer.PARAM_ERROR, "请输入账号", info);
        }
        String secret = info.login_passwd_token == null ? "" : info.login_passwd_token;
        ImData.User user;
        synchronized (r.data) {
            if (info.login_type == 0) {
                user = r.data.userByAccount(info.login_id);
                if (user == null) {
                    return loginError(ImServer.NO_USER, "账号不存在", info);
                }
                if (user.passwordMd5.isEmpty() || !user.passwordMd5.equalsIgnoreCase(secret)) {
                    return loginError(ImServer.PASSWORD_ERROR, "密码错误", info);
                }
            } else if (info.login_type == 5) {
                user = r.data.userByPhone(info.login_id);
                if (user == null) {
                    return loginError(ImServer.NO_USER, "该手机号未注册", info);
                }
                if (!r.data.useSmsCode(info.login_id, secret)) {
                    return loginError(ImServer.AUTH_CODE_ERROR, "验证码错误或已过期", info);
                }
            } else {
                return loginError(ImServer.SERVER_ERROR, "暂不支持该登录方式", info);
            }
        }
        byte[] token = r.data.newToken(user.uid);
        r.server.bind(r.connection, user.uid);
        synchronized (r.data) {
            List<SwitchOfSystem> switches = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : user.systemSwitches.entrySet()) {
                switches.add(new SwitchOfSystem.Builder().type(e.getKey()).switch_state(e.getValue()).build());
            }
            return new LoginAns.Builder()
                    .result_code(ImServer.OK)
                    .result_string("登录成功")
                    .login_type(info.login_type)
                    .server_time((int) (System.currentTimeMillis() / 1000))
                    .user_login_token(ByteString.of(token))
                    .user_info(Views.userInfo(r.data, user.uid, user))
                    .user_detail_info(Views.userDetail(r.data, user.uid, user))
                    .switch_of_system(switches)
                    .build();
        }
    }

    private static LoginAns loginError(int code, String text, UserPlatformInfo info) {
        return new LoginAns.Builder().result_code(code).result_string(text)
                .login_type(info == null ? null : info.login_type).build();
    }

    /** Ends the session of this token and unbinds the connection. */
    private static LogOutAns logout(Request r) {
        r.data.dropToken(r.token);
        if (r.connection.boundUid() == r.uid) {
            r.server.unbind(r.connection);
        }
        return new LogOutAns.Builder().result_code(ImServer.OK).build();
    }

    /** Keeps the push token for a logged-in user; before login it is accepted and not kept. */
    private static ClientUploadDevicePushTokenAns uploadDeviceToken(Request r) throws IOException {
        ClientUploadDevicePushTokenReq req = r.decode(ClientUploadDevicePushTokenReq.ADAPTER);
        if (r.uid != 0) {
            synchronized (r.data) {
                ImData.User user = r.data.user(r.uid);
                user.deviceToken = req.device_token == null ? "" : req.device_token;
                user.pushSdkType = req.push_sdk_type == null ? 0 : req.push_sdk_type;
            }
        }
        return new ClientUploadDevicePushTokenAns.Builder().result_code(ImServer.OK)
                .operate_reason(req.operate_reason).build();
    }

    /** A valid token (and, if given, the uid it belongs to) binds this connection to the user. */
    private static ClientReloginAns relogin(Request r) throws IOException {
        ClientReloginReq req = r.decode(ClientReloginReq.ADAPTER);
        if (req.uid != null && req.uid != 0 && req.uid != r.uid) {
            return new ClientReloginAns.Builder().result_code(ImServer.TOKEN_ERROR)
                    .result_string("登录已失效，请重新登录").build();
        }
        r.server.bind(r.connection, r.uid);
        return new ClientReloginAns.Builder().result_code(ImServer.OK).build();
    }

    private static SWGetAppFunctionInfoAns getFunctions(Request r) {
        List<FunctionItemInfo> items = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : r.data.functionSwitches().entrySet()) {
            items.add(new FunctionItemInfo.Builder().function_id(e.getKey()).function_switch_state(e.getValue()).build());
        }
        return new SWGetAppFunctionInfoAns.Builder().result_code(ImServer.OK).function_item_infos(items).build();
    }

    /**
     * The request names no client version: the release is compared with the version the clients
     * run (ImData.appVersion), and offered when it is newer.
     */
    private static SWGetAppUpdateInfoAns getUpdateInfo(Request r) {
        int version = r.data.appVersion();
        ImData.Release release = r.data.release();
        return new SWGetAppUpdateInfoAns.Builder().result_code(ImServer.OK)
                .need_update(release.version > version ? 1 : 0).force_update(0)
                .new_version(release.version).min_version(version)
                .update_url(release.url).update_desc(release.desc).build();
    }
}
