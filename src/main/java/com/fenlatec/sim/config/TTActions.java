/*
 * Defines the string action names the program's parts use to identify events and requests, all
 * under the "com.fenlatec.sim" prefix. Some are built by appending a suffix to ACTION_HEAD; others
 * are written out as full literals. Every value is a compile-time constant, so any concatenation
 * is folded when compiling, and a sender and a listener agree only when the two strings are
 * exactly equal. Separators vary between dots and underscores, and some literals hold two dots
 * after "sim", so a name must be taken from its constant rather than retyped.
 */
package com.fenlatec.sim.config;

public interface TTActions {

    /**
     * The prefix already ends in a dot, so suffixes need none of their own: ACTION_HEAD +
     * "login.out" gives "com.fenlatec.sim.login.out".
     */
    String ACTION_HEAD = "com.fenlatec.sim.";

    //登录成功TCP被关闭
    String ACTION_LOGIN_OUT = ACTION_HEAD + "login.out";
    /**
     * The value is "com.fenlatec.sim.token.error".
     */
    String ACTION_TOKEN_ERROR = ACTION_HEAD + "token.error";

    String ACTION_USER_GET_SMS_AUTH_CODE = ACTION_HEAD + "user.get.sms.auth.code";


    /**
     * The prefix ends with a dot and this suffix starts with one, so the value is
     * "com.fenlatec.sim..check.update".
     */
    String ACTION_CHECK_UPDATE = ACTION_HEAD + ".check.update";

    String ACTION_CHANGE_USER_INFO = ACTION_HEAD + "change.user.info";

    String ACTION_REFRESH_MY_FRAGMENT = ACTION_HEAD + "refresh.my.fragment";
    String ACTION_USER_CHANGE_PASSWORD = ACTION_HEAD + "user.change.password";

    String ACTION_LOGIN_RESULT = ACTION_HEAD + "login.result";

    String ACTION_OPEN_NEW_MESSAGE = ACTION_HEAD + "open.new.message";


    /*
     * connect
     */
    String ACTION_CONNECT_STATE_CHANGE = ACTION_HEAD + "connect.state.change";

    String ACTION_SENDING_HEARTBEAT = ACTION_HEAD + "sending.heartbeat";

    /**
     * Written as a full literal, not built from ACTION_HEAD, with two dots after "sim"; the string
     * is used exactly as written.
     */
    String ACTION_GET_SYSTEM_BACKGROUND = "com.fenlatec.sim..get.system.background";

    String ACTION_GET_CONTACT_BACKGROUND = "com.fenlatec.sim..get.contact.background";

    /**
     * Same prefix as ACTION_HEAD but spelled out, so the value equals ACTION_HEAD +
     * "update.apply.not.deal.count".
     */
    String ACTION_UPDATE_APPLY_NOT_DEAL_COUNT = "com.fenlatec.sim.update.apply.not.deal.count";
    String ACTION_UPLOAD_MESSAGE_BACKGROUND_URL = "com.fenlatec.sim..upload.message.background.url";

    String ACTION_GET_FUNCTION_INFO = "com.fenlatec.sim.get.function.info";
    String ACTION_GET_NOTICE_MSG_LIST = "com.fenlatec.sim.get.notice.msg.list";
    String ACTION_OPEN_NEW_ACTIVITY = "com.fenlatec.sim.open.new.activity";

    String ACTION_OPERATION_GROUP = "com.fenlatec.sim.operation.group";
    String ACTION_QUERY_INFO = "com.fenlatec.sim.get.query.info";

    String ACTION_REPORT_COMPLAINTS = "com.fenlatec.sim.report.complaints";

    String ACTION_GET_APP_INFO = "com.fenlatec.sim..get.app.info";
    String ACTION_GET_AUTH_INFO = "com.fenlatec.sim..get.auth.info";
    String ACTION_GET_PAY_INFO = "com.fenlatec.sim.get.pay.info";

    String ACTION_QUERY_PAY_RESULT = "com.fenlatec.sim.query.pay.result";


    /**
     * This group uses underscores, so "send_message" and "send.message" would be two different
     * actions.
     */
    String ACTION_SEND_MESSAGE = "com.fenlatec.sim.send_message";
    String ACTION_USER_RECHARGE = "com.fenlatec.sim.user_recharge";

    String ACTION_GET_WALLET_INFO = "com.fenlatec.sim.get_wallet_info";
    String ACTION_GET_RECHARGE_LIST_INFO = "com.fenlatec.sim.get_recharge_list_info";
    String ACTION_GET_WITH_DRAW_LIST_INFO = "com.fenlatec.sim.get_with_draw_list_info";
    String ACTION_GET_WITH_DRAW_RATE = "com.fenlatec.sim.get_with_draw_rate";
    String ACTION_OPERATION_USER_BLACKLIST = "com.fenlatec.sim.operation.blacklist";


    String ACTION_OPERATION_TRANSFER = "com.fenlatec.sim.operation_transfer";

    String ACTION_GET_RECENT_CONTACT = "com.fenlatec.sim.get.recent_contact";
    String ACTION_GET_USER_INFO = "com.fenlatec.sim.get.user.info";
    String ACTION_GET_FRIEND_LIST = "com.fenlatec.sim.get.friend.list";
    String ACTION_GET_GROUP_INFO = "com.fenlatec.sim.get.group.info";
    String ACTION_GET_RED_PACKET_DETAIL = "com.fenlatec.sim.get.red.packet.detail";
    String ACTION_GET_TRANSFER_DETAIL = "com.fenlatec.sim.get_transfer_detail";
    /**
     * The literal repeats "get.get"; the value holds both words and must be matched as written.
     */
    String ACTION_GET_APPLY_INFO = "com.fenlatec.sim.get.get.apply.info";
    String ACTION_GET_APPLY_LIST = "com.fenlatec.sim.get.get.apply.list";
    String ACTION_GET_DECODE_CONTENT = "com.fenlatec.sim.get.decode.content";


    String ACTION_GET_THIRD_PLATFORM_CONFIG = "com.fenlatec.sim.get.third.platform.config";

    String ACTION_BIND_THIRD_PLATFORM = "com.fenlatec.sim.bind.third.platform";


    String ACTION_OPEN_RED_PACKET = "com.fenlatec.sim.open.red.packet";
    String ACTION_GET_MY_ENVELOPE_RECORD = "com.fenlatec.sim.get_my_envelope_record";
    String ACTION_SEND_RED_PACKET = "com.fenlatec.sim.send.red.packet";


    String ACTION_GET_RED_PACKET_RECORD = "com.fenlatec.sim.get.red.packet.record";


    String ACTION_GET_TRANSFER_ACCOUNT = "com.fenlatec.sim.transfer_account";

    String ACTION_REVOKE_MSG = "com.fenlatec.sim.revoke.msg";


    String ACTION_UPDATE_TRANSFER_DETAIL_INFO = "com.fenlatec.sim.update_transfer_detail_info";

    String ACTION_FRIEND_LIST_REFRESH = "com.fenlatec.sim.friend.list.refresh";


    String ACTION_OPERATION_FRIENDSHIP = "com.fenlatec.sim.operation.friendship";
    String ACTION_DELETE_RECENT_CONTACT = "com.fenlatec.sim.delete.recent.contact";
    String ACTION_OPERATION_APPLY_INFO = "com.fenlatec.sim.operation.apply.info";
    String ACTION_UPDATE_APPLY_INFO = "com.fenlatec.sim.update.apply.info";

   /**
    * Indented differently from its neighbours, but it is still an implicitly public static final
    * field of the interface.
    */
   String ACTION_MSG_RESENT="com.fenlatec.sim.msg.resent";


    String ACTION_RELOGIN= "com.fenlatec.sim.relogin";

   /**
    * Its value extends the relogin name above with ".result"; exact matching keeps the two actions
    * apart.
    */
   String ACTION_RELOGINRESULT= "com.fenlatec.sim.relogin.result";

    /*
     * grob setting item
     */

    String ACTION_RES_AUTHCODE = "com.fenlatec.sim.res.authcode";

    String ACTION_USER_OPERATION_SETTING_ITEM = "com.fenlatec.sim.user.operation.setting.item";
    String ACTION_GET_SYSTEM_SWITCH = "com.fenlatec.sim.get_system_switch";
    String ACTION_SET_SYSTEM_SWITCH = "com.fenlatec.sim.set_system_switch";
    /**
     * Written out with two dots after "sim", unlike the neighbouring switch actions.
     */
    String ACTION_OPERATION_WITH_DRAW_ACCOUNT = "com.fenlatec.sim..operation.with.draw.account";

    String ACTION_UIREFRESH = "com.fenlatec.sim.ui.refresh";

    /*
     * msg
     */
    String ACTION_MSG_RECV = "com.fenlatec.sim.msg.recv";
    String ACTION_MSG_ACK = "com.fenlatec.sim.msg.ack";
    String ACTION_MSG_STATUS = "com.fenlatec.sim.msg.status";
    String ACTION_MSG_DOWNLOADCOMPLETE = "com.fenlatec.sim.msg.download.complete";

    String ACTION_DELETE_MESSAGE = "com.fenlatec.sim.delete.message";

    /**
     * The value is "com.fenlatec.sim.unack.timeout", without the "msg" segment the message actions
     * above share.
     */
    String ACTION_MSG_UNACK_TIMEOUT = "com.fenlatec.sim.unack.timeout";
    String ACTION_RECEIVE_MSG_REVOKE = "com.fenlatec.sim.receive.msg.revoke";
    /**
     * The value puts "recentcontact" together as one segment, while the deletion action uses
     * "recent.contact".
     */
    String ACTION_RECENTCONTACT_CHANGE = "com.fenlatec.sim.recentcontact.change";

    String ACTION_GET_RECHARGE_ITEM = "com.fenlatec.sim.get_recharge_item";

    String ACTION_UPLOAD_PHONE_CONTACT = "com.fenlatec.sim.upload.phone.contact";
    String ACTION_VIDEO_CALL_ACTION_UPLOAD = "com.fenlatec.sim.video.call.action.upload";

    String ACTION_UPLOAD_APP = "com.fenlatec.sim.upload_app";

    String ACTION_WX_PAY_RESULT = "com.fenlatec.sim.wx.pay.result";
}
