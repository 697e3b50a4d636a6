/*
 * Holds shared compile-time constants: request codes, size thresholds and count limits, plus small
 * integer codes that name a choice within a group, such as call direction, login kind, pay kind or
 * group role. Interface fields are implicitly public static final, so callers read them directly
 * or by implementing the interface, and their values are copied into each caller at compile time.
 * Codes within one group are told apart only by value, so a new member needs a value unused in its
 * group.
 */
package com.fenlatec.sim.config;

public interface SysConstant {

    //单张
    int REQUEST_CODE_AVATOR_CROPPER = 1;
    //发送消息多张
    int REQUEST_CODE_IMAGE_CROPPER = 2005;

    int ALBUM_MESSAGE_BACK_DATA = 2007;

    int ALBUN_AVATOR_DATA = 7;


    String PHONECNT = "photo_cnt";
    String IS_HEAD = "is_head";

    /**
     * The product is 1,048,576; the big variant below works out to 2,097,152.
     */
    int NEED_CROP_IMAGE_SIZE = 1 * 1024 * 1024;
    int NEED_CROP_BIG_IMAGE_SIZE = 2 * 1024 * 1024;

    //相机
    int CAMERA_WITH_DATA = 3023;
    //裁剪
    int CROP_SELECT_IMAGE = 3062;

    //图片最大数量
    int IMAGE_SEND_CNT = 6;
    //头像最大数量
    int IMAGE_AVATOR_CNT = 6;


    int LAST_INPUT_TYPE_TEXT = 1;
    int LAST_INPUT_TYPE_VOICE = 2;

    String DEFAULT_AUDIO_SUFFIX = ".amr";
    /**
     * Declared as float, so the value is 60.0f.
     */
    float MAX_SOUND_RECORD_TIME = 60;


    int POPUP_MENU_TYPE_TEXT = 1;
    int POPUP_MENU_TYPE_IMAGE = 2;
    int POPUP_MENU_TYPE_AUDIO = 3;

    int PROTOCOL_HEADER_LENGTH = 20;
    int NOTIFICATION_ID = 0;

    int DEAL_PIC_TYPE_MESSAGE = 1;
    int DEAL_PIC_TYPE_GROUND = 2;


    /**
     * The values are 0 and 2; 1 is not used in this group.
     */
    int AUDIO_PLAY_MODE_NORMAL = 0;
    int AUDIO_PLAY_MODE_IN_CALL = 2;

    int SYSTEM_USER = 99999;


    int CALL_OUT = 1;
    int CALL_IN = 0;

    int CALL_TYPE_VOICE = 1;
    int CALL_TYPE_VIDEO = 2;

    int MSG_USER = 0;

    int MODIFY_USER_INFO_ITEM_ICON = 1;
    int MODIFY_USER_INFO_ITEM_NICK = 2;


    int GROUP_USER_MEMBER = 0;
    int GROUP_USER_OWER = 1;
    int GROUP_USER_ADMIN = 2;
    /**
     * The value -1 lies outside the 0 to 2 range of the other role codes.
     */
    int GROUP_USER_ERROR = -1;


    int LOGIN_TYPE_PHONE = 0;
    int LOGIN_TYPE_WEIXIN = 1;
    int LOGIN_TYPE_QQ = 2;
    int LOGIN_TYPE_WEIBO = 3;
    /**
     * The values run 0 to 3, then 5 and 6; 4 is not used in this group.
     */
    int LOGIN_TYPE_SMS = 5;
    int LOGIN_TYPE_ALI = 6;

    String QQ_APP_ID = "YOUR_QQ_APP_ID";
    String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    String WEIXIN_APP_ID_RELEASE = "YOUR_WEIXIN_APP_ID";
    String WEIXIN_APP_KEY_RELEASE = "YOUR_WEIXIN_APP_KEY";


    int REPORT_TYPE_USER = 1;


    int HTTP_GET_ESSAY_ICON = 11;


    int AUTH_PHONE_TYPE_LOGIN = 2;
    int AUTH_PHONE_TYPE_WALLET = 3;


    int SEX_MALE = 1;
    int SEX_FEMALE = 2;


    /**
     * These values are not in numeric order: the wallet code is 20002 and the red packet code
     * below is 20001.
     */
    int FUNCTION_VIDEO_CALL = 10001;
    int FUNCTION_WALLET_INFO = 20002;
    int FUNCTION_ALI_RED_PACKET = 20001;


    int PAY_TYPE_ALI = 1;
    int PAY_TYPE_WEIXIN = 2;
    int PAY_TYPE_WALLET = 3;
    int PAY_TYPE_WEIXIN_MIN_APP = 4;


    int PASSWORD_TYPE_LOGIN = 1;
    int PASSWORD_TYPE_PAY = 2;
    int PASSWORD_TYPE_NO_PASSWORD = 3;


    int WALLET_PASSWORD_CHANGE_TYPE_PASSWORD = 1;
    int WALLET_PASSWORD_CHANGE_TYPE_PHONE = 2;

    int GROUP_MEMBER_SELECT_FOR_RED_PACKET = 1;
    int GROUP_MEMBER_SELECT_FOR_ADMIN = 2;


    int WITH_DRAW_ALI = 1;
    int WITH_DRAW_WECHAT = 2;
    int WITH_DRAW_BANK = 3;
}
