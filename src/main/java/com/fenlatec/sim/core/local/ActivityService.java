/*
 * Android service that wires the chat core together. On creation and on each start it hands its
 * context and itself to the singleton managers, then restores the saved login from shared
 * preferences and triggers data loading. Bound clients call loginByProtoBuf, which sends a
 * protobuf login packet through PacketManager. On success it saves the login state and then
 * restores it, so the managers pick up the new user and token. A receiver restarts reconnection on
 * network changes and screen-on while the connection status is 1001. dealReceivePacket forwards
 * command 2004 to MessageInfoManager.
 */
package com.fenlatec.sim.core.local;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;

import com.telvivio.aoelailiao.protobuf.LoginAns;
import com.telvivio.aoelailiao.protobuf.LoginReq;
import com.telvivio.aoelailiao.protobuf.UserDetailInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.aoelailiao.protobuf.UserPlatformInfo;
import com.telvivio.swapshop.library.log.Log;
import com.telvivio.swapshop.library.utils.ChannelUtil;
import com.telvivio.swapshop.library.utils.Md5Helper;
import com.telvivio.swapshop.library.utils.XXTEA;
import com.fenlatec.sim.cache.LocalCache;
import com.fenlatec.sim.cache.MessageCache;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.manager.ConnectManager;
import com.fenlatec.sim.core.local.manager.HeartBeatManager;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.core.local.manager.LoginStateManager;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.core.local.manager.NotificationManager;
import com.fenlatec.sim.core.local.manager.PacketManager;
import com.fenlatec.sim.core.local.manager.ReconnectTimer;
import com.fenlatec.sim.core.local.manager.UnAckMsgManager;
import com.fenlatec.sim.core.local.manager.UserDbManager;
import com.fenlatec.sim.core.packet.DataBuffer;
import com.fenlatec.sim.core.packet.Header;
import com.fenlatec.sim.core.proto.ProtoBufPacket;
import com.fenlatec.sim.core.thread.ThreadPoolManager;
import com.fenlatec.sim.entity.PacketSendCallback;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.SharePreferenceUtil;
import com.peng.one.push.OnePush;

public class ActivityService extends Service {

    public final static int LOGIN_FLAG_FIRST = 0x01;
    public final static int LOGIN_FLAG_UPDATE = 0x02;
    public final static int LOGIN_FLAG_REAUTH = 0x03;

    /**
     * Returned from onBind, so a bound client in the same process can reach this instance directly
     * through getService.
     */
    public class ServiceBinder extends Binder {
        public ActivityService getService() {
            return ActivityService.this;
        }
    }

    public final int HANDLER_MSG_SEND = 2001;
    public final int HANDLER_MSG_SEND_OK = 2002;

    private ServiceBinder binder = new ServiceBinder();

    private MessageInfoManager messageInfoManager = MessageInfoManager.getInstant();

    private int serverTime = 0;

    /**
     * Written as the first two shorts of the header buffer built in loginByProtoBuf.
     */
    private short headerFlag = 0x0001;
    private short headerVersion = 0x0001;

    public int getServerTime() {
        return serverTime;
    }

    public MessageInfoManager getMessageInfoManager() {
        return messageInfoManager;
    }

    /**
     * This public field is read by loginByProtoBuf for the header and by saveLoginState for
     * sp_user_id. loginByProtoBuf itself does not assign it.
     */
    public int loginUserId = 0;

    private byte[] xxteaKey;
    private byte[] loginPacket;
    /**
     * Raw login token. It is set from the login answer on success, Base64-encoded into
     * sp_user_token by saveLoginState, and decoded back from there by restoreLoginState on every
     * initManagers.
     */
    private byte[] userToken;

    private String pendingAccount = "";

    public boolean isConnectService = false;

    public void exit() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Exceptions from this first setup are swallowed so the receiver below is still
        // registered. onStartCommand calls initManagers again without this guard.
        try {
            initManagers();
        } catch (Exception e) {

        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(connectivityReceiver, intentFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A started service gets here after onCreate, so setup and restoreLoginState run again on
        // every start. START_STICKY asks the system to recreate the service after it is killed.
        initManagers();
        return Service.START_STICKY;
    }

    /**
     * Each manager gets its context and service before restoreLoginState runs, because that step
     * immediately calls into these same singletons to fetch and load data.
     */
    private void initManagers() {
        Context context = this.getApplicationContext();

        messageInfoManager.setService(this);
        messageInfoManager.setContext(context);
        UserCache.getInstance().setContext(context);
        MessageCache.getInstant().setContext(context);
        UserDbManager.getInstant().setContext(context);
        UserDbManager.getInstant().setService(this);
        UnAckMsgManager.instance().setContext(context);
        UnAckMsgManager.instance().startUnAckTimeoutTimer();
        NotificationManager.getInstant().setContext(context);
        NotificationManager.getInstant().setService(this);
        ImageLoadManager.getInstant().setContext(context);
        HeartBeatManager.getInstance().setContext(context);
        HeartBeatManager.getInstance().setService(this);
        PacketManager.getInstant().setContext(context);
        PacketManager.getInstant().setService(this);
        LoginStateManager.getInstant().setContext(context);
        LoginStateManager.getInstant().setService(this);

        LocalCache.getInstance().setContext(context.getApplicationContext());
        ReconnectTimer.getInstance().setContext(this);
        ReconnectTimer.getInstance().setService(this);

        restoreLoginState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * 退出登录
     */
    public void logout() {

        // Resets PacketManager and ConnectManager, then restarts the reconnect timer. Nothing here
        // clears the shared preferences that restoreLoginState reads.
        PacketManager.getInstant().reset();
        ConnectManager.getInstant().reset();
        ReconnectTimer.getInstance().restartReconnect();
    }

    /**
     * Registered in onCreate for connectivity changes and screen-on, and removed in onDestroy.
     * Both branches do the same thing: they reconnect only when ConnectManager reports status
     * 1001, and any other status is left alone.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                int status = ConnectManager.getInstant().getConnectStatus();
                // 1001: 与服务器断开连接
                if (status == 1001) {
                    ReconnectTimer.getInstance().restartReconnect();
                }
            } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
                int status = ConnectManager.getInstant().getConnectStatus();
                if (status == 1001) {
                    ReconnectTimer.getInstance().restartReconnect();
                }
            }
        }
    };

    /**
     * Decodes only the header to route the packet. Command 2004 passes the whole buffer, header
     * included, to receiveMessageByProto, and every other command is dropped here.
     */
    public void dealReceivePacket(byte[] buff) {
        Header head = decodeHeader(buff);
        if (head.getCommandId() == 2004) {

            Log.i("deal uncallback recieve message packet ,cid : " + head.getCommandId());
            getMessageInfoManager().receiveMessageByProto(buff);
        }
    }

    /**
     * Copies the bytes into a new DataBuffer and decodes a Header from its start.
     */
    private Header decodeHeader(byte[] responseBytes) {
        DataBuffer dataBuffer = new DataBuffer();
        dataBuffer.writeBytes(responseBytes);
        Header head = new Header();
        head.decode(dataBuffer);
        return head;
    }

    /**
     * Builds and sends the login request on a pooled thread, then reports the outcome as a
     * "com.fenlatec.sim.login.result" event. result_code 0 means success and -1 means no response.
     * Any other value is the server's code, sent along with result_string and login_type.
     */
    public void loginByProtoBuf(final String loginId, final int loginType, final String loginPasswdToken, final String wxUnionId) {
        // The network work runs on the cached pool, so this method returns at once and the result
        // arrives only as the broadcast event.
        ThreadPoolManager.getInstance().executeCache(new Runnable() {
            @Override
            public void run() {
                try {
                    //header
                    DataBuffer dataBuffer = new DataBuffer();
                    dataBuffer.writeShort(ActivityService.this.headerFlag);
                    dataBuffer.writeShort(ActivityService.this.headerVersion);
                    dataBuffer.writeInt(ActivityService.this.loginUserId);
                    String clientType = CommonUtil.getUUid();
                    dataBuffer.writeString(clientType);
                    DataBuffer ret2 = new DataBuffer(dataBuffer.readableBytes());
                    ret2.writeDataBuffer(dataBuffer);
                    // The request combines the caller's credentials with the distribution channel,
                    // public and private IPs and the device id. A failure computing any of them
                    // lands in the outer catch and sends result_code -1.
                    LoginReq loginReq = new LoginReq.Builder().login_info(new UserPlatformInfo.Builder().login_type(loginType).login_id(loginId).
                            login_passwd_token(loginPasswdToken).wx_union_id(wxUnionId).build()).distribution_channel_id(ChannelUtil.getChannel(ActivityService.this)).
                            device_public_ip(CommonUtil.getNetIp()).device_private_ip(CommonUtil.getHostIP()).device_uuid(IMUIHelper.getIMEI(ActivityService.this)).build();
                    //msg
                    final ProtoBufPacket packet = new ProtoBufPacket(1005, 0, loginReq);
                    // Stored in loginPacket as the last login request built.
                    final byte[] requestBytes = packet.getBytes();
                    loginPacket = requestBytes;
                    PacketSendCallback callback = new PacketSendCallback() {
                        @Override
                        public void errorCallback(int errorCode) {
                            Intent intent = new Intent("com.fenlatec.sim.login.result");
                            intent.putExtra("result_code", errorCode);
                            IMUIHelper.sendEvent(intent, ActivityService.this);
                        }

                        @Override
                        public void callback(byte[] responseBytes) {
                            if (null == responseBytes) {
                                Intent intent = new Intent("com.fenlatec.sim.login.result");
                                intent.putExtra("result_code", -1);
                                IMUIHelper.sendEvent(intent, ActivityService.this);
                                return;
                            }
                            byte[] bytes = ProtoBufPacket.getProtoBufInputByte(responseBytes);
                            Intent intent = new Intent("com.fenlatec.sim.login.result");
                            try {
                                // If decoding throws, the event is still sent with result_code -1.
                                LoginAns loginAns = LoginAns.ADAPTER.decode(bytes);
                                int resultCode = loginAns.result_code;
                                if (resultCode == 0) {
                                    // The token, user details and system switch go into UserCache
                                    // before the state is saved.
                                    userToken = loginAns.user_login_token.toByteArray();
                                    UserCache.getInstance().setUserToken(userToken);
                                    UserDetailInfo userDetailInfo = loginAns.user_detail_info;
                                    UserCache.getInstance().setLoginUserInfo(userDetailInfo);
                                    // 系统开关
                                    UserCache.getInstance().setSystemSwitch(loginAns.switch_of_system);
                                    // 保存登录状态
                                    saveLoginState();

                                    // 发件 登录成功
                                    intent.putExtra("result_code", 0);
                                    // Runs after saveLoginState, so it reads back the user and
                                    // token just written and re-runs the data load and callback
                                    // setup. Offline messages are then requested starting from 0.
                                    restoreLoginState();
                                    MessageInfoManager.getInstant().getOfflineMessage(0L);
                                } else {
                                    // Failure path: the server's code and text go out together
                                    // with the original loginType.
                                    intent.putExtra("result_code", resultCode);
                                    intent.putExtra("result_string", loginAns.result_string);
                                    intent.putExtra("login_type", loginType);
                                }
                            } catch (Exception e) {
                                Log.e("login message" + e.toString());
                                intent.putExtra("result_code", -1);
                            }
                            IMUIHelper.sendEvent(intent, ActivityService.this);
                        }
                    };
                    // The request goes out with priority 1 through sendPacket, with the callback
                    // above attached.
                    ActivityService.this.sendPacket(requestBytes, callback, 1);
                } catch (Exception e) {
                    Log.e(e.toString());
                    Intent intent = new Intent("com.fenlatec.sim.login.result");
                    intent.putExtra("result_code", -1);
                    IMUIHelper.sendEvent(intent, ActivityService.this);
                }

            }
        });

    }

    /**
     * Persists the login flag, loginUserId, the token and the login user into sp_data_file. The
     * NO_WRAP Base64 encoding must match the decode in restoreLoginState.
     */
    private void saveLoginState() {
        SharePreferenceUtil.setSharedPreferenceBoolean(false, "sp_data_file", "sp_login_state", this, true);
        SharePreferenceUtil.setSharePreferenceInt(false, "sp_data_file", "sp_user_id", this, loginUserId);
        SharePreferenceUtil.setSharedPreferenceString(false, "sp_data_file", "sp_user_token", this, Base64.encodeToString(userToken, Base64.NO_WRAP));
        SharePreferenceUtil.saveLoginUser(this);
    }


    /**
     * Derives the XXTEA key as the binary MD5 of the given string, keeps it in the xxteaKey field,
     * and encrypts the packet with it.
     */
    private byte[] encryptPacket(byte[] packet, String xxteaKey) {
        this.xxteaKey = Md5Helper.encodeBinary(xxteaKey);
        return XXTEA.encrypt(packet, this.xxteaKey);
    }


    /**
     * Packets sent here go to PacketManager with priority unchanged and -1 as the last sendMsg
     * argument.
     */
    public void sendPacket(byte[] packet, PacketSendCallback callback, int priority) {
        PacketManager.getInstant().sendMsg(packet, callback, priority, -1);
    }

    /**
     * Re-run by each restoreLoginState, so this MessageInfoManager setup repeats on every start
     * and every successful login.
     */
    private void initMessageCallbacks() {
        MessageInfoManager.getInstant().initMessageRecieveCallbackByProto();
        MessageInfoManager.getInstant().initFunctionCallBack();
        MessageInfoManager.getInstant().initApplyNotDealNum();
    }

    /**
     * 从本地恢复登录用户信息和token，并初始化数据
     */
    private void restoreLoginState() {
        // The detailed user is preferred. When only the basic UserInfo is stored, details are
        // requested by uid through getUserDetailByProto. If neither exists, no push alias is
        // bound.
        UserDetailInfo userDetailInfo = SharePreferenceUtil.getLoginDetailUser(this);
        if (userDetailInfo == null) {
            UserInfo userInfo = SharePreferenceUtil.getLoginUser(this);
            if (userInfo != null) {
                MessageInfoManager.getInstant().getUserDetailByProto(userInfo.uid);
                // The push alias is the uid written as a decimal string.
                OnePush.bindAlias("" + userInfo.uid);
            }
        } else {
            UserCache.getInstance().setLoginUserInfo(userDetailInfo);
            OnePush.bindAlias("" + userDetailInfo.user_info.uid);
        }
        String strUserToken = SharePreferenceUtil.getSharedPreferenceString(false, "sp_data_file", "sp_user_token", this, "");
        // The token is decoded and cached on every call, whether or not a user was found above.
        userToken = Base64.decode(strUserToken.getBytes(), Base64.NO_WRAP);
        UserCache.getInstance().setUserToken(userToken);

        // 上传device_id
        String deviceId = OnePush.getDeviceToken();
        // The device token is uploaded only when the push SDK already reports one. The value 1 and
        // the platform code are passed as given.
        if (!TextUtils.isEmpty(deviceId)) {
            MessageInfoManager.getInstant().uploadDeviceId(deviceId, 1, OnePush.getPushPlatFormCode());
        }

        // 初始化数据
        MessageCache.getInstant().initData(this);
        UserCache.getInstance().initData(this);
        MessageInfoManager.getInstant().getTencentVideoSign();
        MessageInfoManager.getInstant().getFunction();
        initMessageCallbacks();
    }

    private void uploadDeviceToken() {
        String deviceToken = OnePush.getDeviceToken();
        if (!TextUtils.isEmpty(deviceToken)) {
            MessageInfoManager.getInstant().uploadDeviceId(deviceToken, 1, OnePush.getPushPlatFormCode());
        }
    }

    /**
     * Only re-uploads the push device token, the same step restoreLoginState performs.
     */
    public void loadData(int userId) {
        Log.i("ActivityService#loadData#start");
        uploadDeviceToken();
    }

    /**
     * Registers the callback in PacketManager under the key cid.
     */
    public void setReceiveCallback(String cid, PacketSendCallback callback) {
        PacketManager.getInstant().setRecieveCallBack(cid, callback);
    }
}
