package com.fenlatec.sim.config;

/**
 * Int codes placed in Message.what so that a Handler can tell posted events apart, usually in a
 * switch. The values mix hex and decimal literals: 0x2d to 0x30 are 45 to 48, 0x68 is 104, 0x6e is
 * 110 and 0x1af is 431. A value only has to be unique among the codes that one Handler checks,
 * because the same int can mean different events to different handlers.
 */
public class HandlerConstant {

    /**
     * 阅后即焚消息的点击事件
     */
    public static final int HANDLER_BURN_AFTER_READ_MESSAGE_CLICK = 0x2d;

    /**
     * 焚毁消息动画通知
     */
    public static final int HANDLER_BURN_MESSAGE = 0x2e;

    /**
     * 阅后即焚消息创建上传
     */
    public static final int HANDLER_BURN_AFTER_READ_MESSAGE_UP = 0x2f;
    /**
     * 群联系人刷新
     */
    public static final int GROUP_CONTACT_REFRESH = 0x1af;
    /**
     * 长按用户信息
     */
    public static final int HANDLER_USER_INFO_LONG_CLICK = 0x30;

    /**
     * QQ滑动表情切换时
     */
    public static final int HANDLER_EMOJI_SHOW_NEXT = 5034;
    /**
     * The two emoji codes are consecutive, 5034 and 5035, so a handler can take them in adjacent
     * switch cases.
     */
    public static final int HANDLER_EMOJI_SHOW_PRE = 5035;
    /**
     * 显示被挤下线的对话框
     */
    public static final int HANDLER_LOGIN_SHOW_DIALOG = 5010;

    /**
     * 最近联系人的点击事件
     */
    public static final int HANDLER_RECENT_CONTACT_CLICK = 5009;

    /**
     * 红包
     */
    public static final int HANDLER_MESSAGE_ENVELOPE = 1008;
    /**
     * 聊天界面刷新时间
     */
    public static final int HANDLER_CHAT_TIME_REFRESH = 1007;
    /**
     * 消息发送失败
     */
    public static final int HANDLER_SEND_MESSAGE_FAILED = 0x6e;
    /**
     * 设置状态栏
     */
    public static final int SET_TITLE = 29;

    /**
     * 账户被挤下线
     */
    public final static int HANDLER_LOGIN_MSG_SERVER = 15;

    /**
     * 逻辑层发给ui层消息
     */
    public static final int HANDLER_MESSAGES_NEW_MESSAGE_COME = 0x68;

    /**
     * 收到音量值的最大值
     */
    public static final int RECEIVE_MAX_VOLUME = 30;

    /**
     * 说话时间太长
     */
    public static final int RECORD_AUDIO_TOO_LONG = 31;

    /**
     * 录音时间太短
     */
    public static final int HANDLER_MSG_RECORD_TIME_SHORT = 35;

    /**
     * 发送图片消息服务器返回失败
     */
    public static final int HANDLER_IMAGE_UPLOAD_FAILED = 22;
    /**
     * 发送图片消息服务器返回成功
     */
    public static final int HANDLER_IMAGE_UPLOAD_SUCCESS = 21;
    /**
     * 语音录音完成
     */
    public static final int HANDLER_RECORD_FINISHED = 24;
    /**
     * 无法选中录音的提示
     */
    public static final int ILLEGAL_RECORD_AUDIO = 34;
    /**
     * 请求客服失败
     */
    public static final int REQUEST_CUSTOM_SERVICE_FAILED = 32;
    /**
     * 网络状态断开
     */
    public static final int HANDLER_NET_STATE_DISCONNECTED = 20;


    /**
     * 开始语音播放
     */
    public static final int START_PLAYING = 2000;
    /**
     * The playback codes start at 2000, and STOP_PLAYING 2001 is not HANDLER_STOP_PLAY 10 further
     * down, so a handler switching on one does not catch the other.
     */
    public static final int STOP_PLAYING = 2001;
    public static final int PLAYING_NEXT = 2003;

    /**
     * The picture codes 2002 and 2004 interleave with the playback codes 2000, 2001 and 2003, so
     * the 2000s block is not split by event kind.
     */
    public static final int PIC_PREPARE_OK = 2002;
    public static final int PIC_PREPARE_ERROR = 2004;

    public static final int HANDLER_STOP_PLAY = 10;

    /**
     * 通讯录
     */
    public static final int HANDLER_PHONE_CONTACT_UI_REFRESH = 36;
    /**
     * The contact-book codes run from 36 to 40 without gaps, continuing from
     * HANDLER_MSG_RECORD_TIME_SHORT 35 and followed by HANDLER_RECORD_START 41.
     */
    public static final int HANDLER_PHONE_CONTACT_READY = 37;
    public static final int HANDLER_PHONE_CONTACT_LOAD_DATA_OK = 38;
    public static final int HANDLER_PHONE_CONTACT_INIT_DATA_REFRESH = 39;
    public static final int HANDLER_PHONE_CONTACT_NONE = 40;

    /**
     * 开始录音
     */
    public static final int HANDLER_RECORD_START = 41;
    
    
    
    /**
     * 屏幕亮灭相关
     */
    public static final int SENSOR_PROXIMITY_NORMAL = 1000;
    /**
     * 1001 is also HANDLER_ALI_PAY_RESULT, and SENSOR_PROXIMITY_NORMAL's 1000 is also
     * HANDLER_CREATE_GROUP_USER_CHANGE, and Java rejects duplicate case labels, so one switch
     * cannot list both names of a value.
     */
    public static final int SENSOR_PROXIMITY_NEAR = 1001;
    /**
     * 1002 doubles as HANDLER_ALI_AUTH_FLAG, so a Handler receiving both kinds of message sees the
     * same what value for each.
     */
    public static final int SENSOR_ACCELEROMETER = 1002;
    /**
     * 发送信息超时
     */
    public static final int HANDLER_SEND_MESSAGE_TIMEOUT = 9;
    
    /**
     * 创建群用户发生变化
     */
    public static final int HANDLER_CREATE_GROUP_USER_CHANGE = 1000;
    /**
     * 支付宝支付结果
     */
    public static final int HANDLER_ALI_PAY_RESULT = 1001;
    /**
     * 支付宝授权flag
     */
    public static final int HANDLER_ALI_AUTH_FLAG = 1002;
    /**
     * 在创建群时选择创建者
     */
    public static final int HANDLER_CHOOSE_GROUP_OWNER = 1003;
    /**
     * 截屏功能
     */
    public static final int HANDLER_SCREEN_SHOT = 1004;

    /**
     * 上传图片成功
     */
    public static final int HANDLER_UPLOAD_IMAGE_OK = 1005;
    /**
     * 上传图片失败
     */
    public static final int HANDLER_UPLOAD_IMAGE_ERROR = 1006;

}
