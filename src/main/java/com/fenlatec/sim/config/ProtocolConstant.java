/*
 * Protocol constants for a socket client: server hosts and a port, a service id, numeric command
 * ids (CID) naming each request or push, and body-format values. The command ids mix hex and
 * decimal literals, so compare them by value; for example, 0x03e9 is 1001, and 0xc95 is 3221,
 * which places it among the decimal 32xx wallet codes. The order of ids in the file does not
 * follow their value.
 */
package com.fenlatec.sim.config;

public class ProtocolConstant {
    //IP
    public static String LOGIN_IP1 = "";

    /**
     * Only LOGIN_IP1 above is non-final and starts empty, so it can be reassigned at run time,
     * while these two hosts are fixed.
     */
    public static final String LOGIN_IP_TEST = "192.168.1.202";
    /**
     * As static final String literals these are compile-time constants, so Java copies their text
     * into each class that reads them, and changing one needs those classes recompiled too.
     */
    public static final String LOGIN_IP_FORMAL = "im.chatservice.example";
    //消息端口
    public static final int MSG_PORT = 8280;

    //服务层
    public static final int SID_MSG = 0x03;

    //心跳
    public static final int CID_HEART_BEAT = 0x01;
    //发送验证码
    public static final int CID_GET_USER_SMS_AUTH_CODE = 0x03e9;
    //重置密码、注册
    public static final int CID_RESET_PASSWORD_RESIGSTER = 0x03eb;
    //登录
    public static final int CID_LOGIN = 0x03ed;
    //注销
    public static final int CID_LOGOUT = 0x03ef;

    //修改密码
    public static final int CID_USER_CHANGE_PASSWORD = 1021;


    /**
     * This is 1011 in decimal, between CID_GET_FRIEND_GROUP_LIST 1009 and CID_CHANGE_USER_INFO
     * 1013; like most ids in the 1000s here, it is odd.
     */
    public static final int CID_GET_USER_INFO = 1011;

    public static final int CID_QUERY_INFO = 1015;
    /**
     * 0x7d1 is 2001, the id used for sending a message to the server.
     */
    public static final int CID_SEND_MESSAGE_TO_SERVER = 0x7d1;
    /**
     * 0x7d4 is 2004, the id for messages the server pushes to the client.
     */
    public static final int CID_SERVER_SEND_MESSAGE_TO_CLIENT = 0x7d4;

    /**
     * 0x803 is 2051 and the _OLD variant 0x7d5 is 2005, so a dispatcher that has to accept either
     * acknowledgement id must test for both values.
     */
    public static final int CID_SERVER_SEND_MESSAGE_TO_CLIENT_ACK = 0x803;
    public static final int CID_SERVER_SEND_MESSAGE_TO_CLIENT_ACK_OLD = 0x7d5;

    //获取离线消息
    public static final int CID_GET_OFFLINE_MESSAGE = 0x805;
    /**
     * 0x805 is 2053 and 0x7e9 is 2025, the same new and old pairing as the acknowledgement ids
     * above.
     */
    public static final int CID_GET_OFFLINE_MESSAGE_OLD = 0x7e9;

    //修改用户信息
    public static final int CID_CHANGE_USER_INFO = 1013;

    //获取好友分组
    public static final int CID_GET_FRIEND_GROUP_LIST = 1009;

    //上传设备token
    public static final int CID_UPLOAD_DEVICE_TOKEN = 1017;


    //红包发送
    public static final int CID_SEND_RED_PACKET = 3001;

    //用户开红包
    public static final int CID_USER_OPEN_RED_PACKET = 3005;

    //我的红包
    public static final int CID_GET_RF_PACKET_RECORD = 3007;

    //红包详情
    public static final int CID_GET_RED_PACKET_DETAIL = 3003;

    //消息解码
    public static final int CID_GET_DECODE_CONTENT = 1023;

    //获取群信息
    public static final int CID_GET_GROUP_INFO = 1029;
    //群组操作
    public static final int CID_OPERATION_GROUP = 1027;
    /**
     * At 1025, this is lower than the group operation 1027 listed just before it.
     */
    public static final int CID_OPERATION_FRIENDSHIP = 1025;

    //获取支付信息
    public static final int CID_GET_PAY_INFO = 1031;

    //支付结果
    public static final int CID_GET_PAY_RESULT = 1033;

    //第三方平台绑定
    public static final int CID_BIND_THIRD_LOGIN_PLATFORM = 1035;

    //获取第三方平台配置
    public static final int CID_GET_THIRD_LOGIN_PLATFORM_CONFIG = 1037;

    //黑名单
    public static final int CID_OPERATION_USER_BLACKLIST = 1039;

    //用户设置操作
    public static final int CID_USER_OPERATION_SETTING_ITEM = 1041;


    //举报
    public static final int CID_REPORT = 1043;

    //上传屏幕截图
    public static final int CID_UPLOAD_SCREEN_SHOT = 1045;


    //上传手机联系人
    public static final int CID_UPLOAD_PONE_CONTACT = 1047;

    //重新登录
    public static final int CID_RELOGIN_PROTO = 1049;

    //获取文件上传凭据
    public static final int CID_GET_FILE_UPLOAD_TOKEN = 1051;

    //获取功能服务
    public static final int CID_GET_FUNCTION_INFO = 1055;
    //调用功能服务
    public static final int CID_SERVICE_FUNTION = 1054;

    //获取版本号
    public static final int CID_CHECK_UPDATE = 1057;


    //获取在线客服
    public static final int CID_GET_ONLINE_CUSTOMER = 1061;

    //获取申请列表
    public static final int CID_GET_APPLY_LIST = 1069;

    //申请未处理标记
    public static final int CID_APPLY_NOT_DEAL_NOTIFY = 1064;

    //获取应用信息
    public static final int CID_GET_APP_INFO = 0x7dd;


    //操作申请
    public static final int CID_OPERATION_APPLY_INFO = 1065;


    //获取申请信息
    public static final int CID_GET_APPLY_INFO = 1067;

    //腾讯视频云签名
    public static final int CID_GET_TENCENT_VIDEO_SIGN = 0x7db;


    //认证信息
    public static final int CID_GET_AUTH_INFO = 0x7df;

    //客户端撤回消息
    public static final int CID_CLIENT_REVOKE_MSG = 0x7d7;

    //上传视频消息状态
    public static final int CID_VIDEO_CALL_ACTION_UPLOAD = 0x7d9;

    //获取系统背景
    public static final int CID_GET_SYSTEM_BACKGROUND = 0x7f5;

    //获取消息背景
    public static final int CID_GET_CONTACT_MESSAGE_BACKGROUND = 0x7f9;

    //上传消息背景
    public static final int CID_UPLOAD_MESSAGE_BACKGROUND_URL = 0x7f7;

    //系统开关
    public static final int CID_SET_SYSTEM_SWITCH = 0x7fb;

    //系统开关
    public static final int CID_GET_SYSTEM_SWITCH = 0x7fd;


    //获取充值列表
    public static final int CID_GET_RECHARGE_LIST = 0xc95;


    /**
     * 3207 获取充值项
     */
    public static final int CID_GET_RECHARGE_ITEM = 3207;

    /**
     * 3209 用户充值
     */
    public static final int CID_RECHARGE = 3209;
    /**
     * 3219 获取钱包兑换列表
     */
    public static final int CID_GET_WALLET_EXCHANGE_LIST = 3219;

    /**
     * 3201 转账
     */
    public static final int CID_TRANSFER_ACCOUNT = 3201;

    /**
     * 操作提现账户 3215
     */
    public static final int CID_OPERATION_WITH_DRAW_ACCOUNT = 3215;
    /**
     * 3211 提现
     */
    public static final int CID_USER_WITH_DRAW = 3211;

    /**
     * 3213 提现列表
     */
    public static final int CID_USER_WITH_DRAW_LIST_INFO = 3213;

    /**
     * 获取提现费率
     */
    public static final int CID_GET_WITH_DRAW_RATE = 3223;

    /**
     * 获取钱包信息
     */
    public static final int CID_GET_WALLET_INFO = 3217;

    /**
     * 获取转账详情
     */
    public static final int CID_GET_TRANSFER_DETAIL = 3203;

    /**
     * 获取我的红包记录
     */
    public static final int CID_GET_MY_ENVELOPE_RECORD = 3009;
    /**
     * 操作转账(接受和拒绝)
     */
    public static final int CID_OPERATION_TRANSFER = 3205;

    /**
     * 是否支持加密
     */
    public static final byte PACKET_BODY_NORMAL = 0;
    /**
     * Together with PACKET_BODY_NORMAL 0, these values describe how a packet body is encoded.
     */
    public static final byte PACKET_BODY_COMPRESSED = 1;
    public static final byte PACKET_BODY_ENCRYPTED = 2;
    /**
     * CMP_ENC is 4, not the bitwise OR of compressed and encrypted (1 | 2 = 3), so OR-ing the two
     * flags does not produce it, and it must be tested by equality.
     */
    public static final byte PACKET_BODY_CMP_ENC = 4;

    /**
     * This is the scheme text only, with no host or path, so a host must be appended to form an
     * address.
     */
    public static final String HTTPS_URL = "https://";

}
