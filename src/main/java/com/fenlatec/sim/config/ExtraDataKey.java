/*
 * String names for Intent extras passed between activities: a sender puts a value under one of
 * these names and the receiver reads it back with the same constant. No two constants here share a
 * value, so two extras in one Intent never overwrite each other. The names carry no type, so the
 * put and get calls at each end must agree, because a Bundle getter of the wrong type returns its
 * default instead of the stored value.
 */
package com.fenlatec.sim.config;

public class ExtraDataKey {
    /************************************************************************************************
     *                                         各Intent参数key                                        *
     ************************************************************************************************/

    public static final String INTENT_KEY_UID = "uid";
    /**
     * A missing extra is not an error: object getters such as getStringExtra return null, and
     * primitive getters return the default passed in, so readers of these keys must handle both.
     */
    public static final String INTENT_KEY_SMS_CONTENT = "sms_content";


    /**
     * user_info and user_setting_info are separate Bundle slots, so storing one never fills the
     * other, and a screen needing both must be sent both.
     */
    public static final String INTENT_KEY_USER_INFO = "user_info";
    public static final String INTENT_KEY_USER_SETTING_INFO = "user_setting_info";
    public static final String INTENT_KEY_APPLY_INFO = "apply_info";
    public static final String INTENT_KEY_RECENT_CONTACT = "recent_contact";
    public static final String INTENT_KEY_THIRD_LOGIN_CONFIG = "third_login_config";
    public static final String INTENT_KEY_APP_INFO = "app_info";
    public static final String INTENT_KEY_AUTH_INFO = "auth_info";


    /**
     * phone, contract_phone and phone_contacts below are three distinct keys that share text but
     * not a slot.
     */
    public static final String INTENT_KEY_PHONE = "phone";
    public static final String INTENT_KEY_OLD_PASSWORD = "old_password";
    public static final String INTENT_KEY_AUTH_CODE = "auth_code";
    public static final String INTENT_KEY_APPLY_TYPE = "apply_type";
    /**
     * apply_id and apply_type are read independently, so sending only one leaves the other absent
     * for the receiver.
     */
    public static final String INTENT_KEY_APPLY_ID = "apply_id";
    public static final String INTENT_KEY_FROM_TYPE = "from_type";

    public static final String INTENT_KEY_APP_ID = "app_id";
    public static final String INTENT_KEY_PAY_ORDER_NO = "pay_order_no";
    public static final String INTENT_KEY_TRANSFER_NAME = "transfer_name";
    public static final String INTENT_KEY_RECHARGE_ITEM = "recharge_item";
    public static final String INTENT_KEY_RECHARGE_INPUT_NOTICE = "recharge_input_notice";
    public static final String INTENT_KEY_WEB_URL = "web_url";
    public static final String INTENT_KEY_WEB_TITLE = "web_title";

    /************************************************************************************************
     *                                 上一个Activity 从哪个入口打开                                   *
     ************************************************************************************************/
    public static final String INTENT_KEY_ACTIVITY_OPEN_FROM = "activity_open_from";

    /************************************************************************************************
     *                                 密码类型，设置密码、支付密码等                                    *
     ************************************************************************************************/
    public static final String INTENT_KEY_PASSWORD_TYPE = "password_type";


    /************************************************************************************************
     *                                 提现
     ************************************************************************************************/
    public static final String INTENT_KEY_WITH_DRAW_ACCOUNT_INFO = "with.draw.account.info";
    /**
     * The account-info key above is the only value here that uses dots instead of underscores, so
     * a reader must use that constant, since "with_draw_account_info" would be a different key.
     */
    public static final String INTENT_KEY_WITH_DRAW_AMOUNT = "with_draw_amount";
    public static final String INTENT_KEY_WITH_DRAW_RATE = "with_draw_rate";
    public static final String INTENT_KEY_WITH_DRAW_INFO = "with_draw_info";

    public static final String INTENT_KEY_SESSION_ID = "session_id";
    public static final String INTENT_KEY_ALI_ACCOUNT_INFO = "ali_account_info";
    public static final String INTENT_KEY_RED_PACKET_AMOUNT = "red_packet_amount";
    public static final String INTENT_KEY_RED_PACKET_COUNT = "red_packet_count";
    public static final String INTENT_KEY_RESULT_STRING = "result_string";
    public static final String INTENT_KEY_RESULT_CODE = "result_code";
    /**
     * The constant is named MSG_ID_KEY but its text is message_id, and only that text travels in
     * the Intent, so a reader must use this constant or that exact text.
     */
    public static final String INTENT_KEY_MSG_ID_KEY = "message_id";
    /**
     * index and position below are different keys, so a value put under one is not found under the
     * other.
     */
    public static final String INTENT_KEY_INDEX = "index";
    /**
     * Unlike every other value here, this one is upper case, and Bundle lookup is case-sensitive,
     * so reading "image_type" would miss it.
     */
    public static final String INTENT_KEY_IMAGE_TYPE = "IMAGE_TYPE";

    public static final String INTENT_KEY_PIC_MD5 = "pic_md5";
    public static final String INTENT_KEY_PIC_TYPE = "pic_type";
    public static final String INTENT_KEY_DECODE_CONTENT = "decode_content";
    public static final String INTENT_KEY_PHONE_CONTACTS = "phone_contacts";
    public static final String INTENT_KEY_SHARE_MESSAGE_INFO = "share_message_info";
    public static final String INTENT_KEY_CAN_UPLOAD_ORIGINAL_IMAGE = "can_upload_original_image";
    public static final String INTENT_KEY_OPERATION_BLACKLIST = "operation_blacklist";
    public static final String INTENT_KEY_POSITION = "position";

    public static final String INTENT_KEY_REPORT_TYPE = "report_type";
    public static final String INTENT_KEY_REPORT_ID = "report_id";
    public static final String INTENT_KEY_IMAGE_SCALE = "image_scale";
    public static final String INTENT_KEY_SYSTEM_BACKGROUND = "system_background";
    public static final String INTENT_KEY_MESSAGE_BACKGROUND_URL = "message_background_url";
    public static final String INTENT_KEY_CLOSE_ACTIVITY = "close_activity";
    public static final String INTENT_KEY_SELECT_GROUP_MEMBER = "select_group_member";
    /**
     * group_info here and group_id below are separate keys, so either can be supplied without the
     * other.
     */
    public static final String INTENT_KEY_GROUP_INFO = "group_info";

    public static final String INTENT_KEY_HOST_ID = "host_id";
    /**
     * This is one of five red_packet_ keys with distinct suffixes (amount, count, id, record,
     * info), and each must be put and read under its own constant.
     */
    public static final String INTENT_KEY_RED_PACKET_ID = "red_packet_id";

    public static final String INTENT_KEY_CALL_TYPE = "call_type";
    public static final String INTENT_KEY_CALL_ID = "call_id";
    /**
     * The three call_ keys travel separately, so each reader gets only those the sender set.
     */
    public static final String INTENT_KEY_CALL_RECEIVE_TYPE = "call_receive_type";

    public static final String INTENT_KEY_GROUP_ID = "group_id";

    public static final String INTENT_KEY_MSG_SEQ_NUM = "msg_seq_num";

    public static final String INTENT_KEY_VIDEO_CHANNEL_ID = "video_channel_id";

    public static final String INTENT_KEY_NEED_SHOW_PUZZLE = "need_show_puzzle";

    public static final String INTENT_KEY_MESSAGE_INFO = "message_info";

    public static final String INTENT_KEY_QUERY_USER_INFO = "query_user_info";

    public static final String INTENT_KEY_OPERATION_TYPE = "operation_type";
    public static final String INTENT_KEY_OPERATION_ID = "operation_id";

    public static final String INTENT_KEY_REMARK_TYPE = "remark_type";
    public static final String INTENT_KEY_REMARK_ID = "remark_id";
    public static final String INTENT_KEY_PAY_TYPE = "pay_type";
    public static final String INTENT_KEY_PAY_INFO = "pay_info";

    public static final String INTENT_KEY_PREPAY_INFO = "prepay_info";
    public static final String INTENT_KEY_PAY_RESULT = "pay_result";
    public static final String INTENT_KEY_CONTACT_TYPE = "contact_type";
    public static final String INTENT_KEY_WITH_DRAW_TAX = "with_draw_tax";
    /**
     * The text is contract_phone, exactly as named, so it matches neither the contact_type key
     * above nor the phone key.
     */
    public static final String INTENT_KEY_CONTRACT_PHONE = "contract_phone";
    public static final String INTENT_KEY_AUTH_PHONE_TYPE = "auth_phone_type";

    public static final String INTENT_KEY_WALLET_EXCHANGE_INFO = "wallet_exchange_info";

    public static final String INTENT_KEY_IS_ONLINE_MESSAGE = "is_online_message";

    public static final String INTENT_KEY_RECHARGE_INFO = "recharge_info";

    public static final String INTENT_KEY_MY_ENVELOPE_RECORD = "my_envelope_record";
    public static final String INTENT_KEY_RED_PACKET_RECORD = "red_packet_record";
    public static final String INTENT_KEY_TRANSFER_AMOUNT = "transfer_amount";
    public static final String INTENT_KEY_TRANSFER_DETAIL = "transfer_detail";
    public static final String INTENT_KEY_TRANSFER_ID = "transfer_id";
    public static final String INTENT_KEY_LOGIN_TYPE = "login_type";


    /**
     * Any new key added here needs a value not already listed, or two extras in one Intent will
     * overwrite each other.
     */
    public static final String INTENT_KEY_RED_PACKET_INFO = "red_packet_info";
}
