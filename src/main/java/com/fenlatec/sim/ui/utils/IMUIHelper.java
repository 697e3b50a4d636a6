/*
 * Static helpers shared by the app's screens: showing toasts, starting activities and services
 * through explicit intents or the router, and posting app-wide intents as event-bus events rather
 * than system broadcasts. Many helpers read the logged-in user id from UserCache to decide what
 * the current user sees, such as the text of a notification, a group role, or which profile screen
 * opens. Message-list previews come from getLastContactContent, which for notification content
 * calls getShowReplaceInfo and then getReplaceMsgContent to turn a template into clickable spans.
 * The copy and clipboard-check helpers share BaseApplication.globalClipboardContent so the app can
 * tell its own copies from outside ones. Other helpers cover device identifiers, screen metrics,
 * permission-gated camera capture and the customer-service connection flow.
 */
package com.fenlatec.sim.ui.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvivio.aoelailiao.protobuf.AliEnvelopeDetailInfo;
import com.telvivio.aoelailiao.protobuf.AppointUserSystemNotifyInfo;
import com.telvivio.aoelailiao.protobuf.AppointUserTextInfo;
import com.telvivio.aoelailiao.protobuf.AtInfo;
import com.telvivio.aoelailiao.protobuf.ClientGetCustomerServicerUidAns;
import com.telvivio.aoelailiao.protobuf.EnvelopeUserGetInfo;
import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.telvivio.aoelailiao.protobuf.ReplaceMsgInfo;
import com.telvivio.aoelailiao.protobuf.ReplaceMsgItem;
import com.telvivio.aoelailiao.protobuf.SystemNotifyInfo;
import com.telvivio.aoelailiao.protobuf.UserDetailInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.swapshop.library.entity.IntentEvent;
import com.telvivio.swapshop.library.log.Log;
import com.chenenyu.router.RouteCallback;
import com.chenenyu.router.RouteResult;
import com.chenenyu.router.Router;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.BaseApplication;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.MessageCache;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.ActivityService;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.core.service.NotificationService;
import com.fenlatec.sim.entity.MessagesInfo;
import com.fenlatec.sim.entity.RecentContact;
import com.fenlatec.sim.ui.main.AuthPhoneActivity;
import com.fenlatec.sim.ui.main.ChangePassWordActivity;
import com.fenlatec.sim.ui.main.CustomerMessageActivity;
import com.fenlatec.sim.ui.main.EditUserApplyInfoActivity;
import com.fenlatec.sim.ui.main.GroupInfoActivity;
import com.fenlatec.sim.ui.main.LoginActivity;
import com.fenlatec.sim.ui.main.MessageActivity;
import com.fenlatec.sim.ui.main.MessageBackgroundSettingActivity;
import com.fenlatec.sim.ui.main.PersonInfoActivity;
import com.fenlatec.sim.ui.main.RecentMessageInfoActivity;
import com.fenlatec.sim.ui.main.ScanBarcodeActivity;
import com.fenlatec.sim.ui.main.SearchMessageActivity;
import com.fenlatec.sim.ui.main.UserInfoActivity;
import com.fenlatec.sim.ui.main.WebViewActivity;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.FileUtil;
import com.fenlatec.sim.util.SharePreferenceUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class IMUIHelper {
    /**
     * 展示Toast
     */
    public static void showToast(Context ctx, String msg) {
        // Uses the short duration; the foreground and empty-message checks happen in the
        // three-argument overload.
        showToast(ctx, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context ctx, String msg, int len) {
        // Toasts are dropped when the context is null or CommonUtil reports the app is not in the
        // foreground, so callers running in the background get no visible effect.
        if (ctx != null && CommonUtil.isRunningForeground(ctx)) {
            // TextUtils.isEmpty already treats null as empty, so either check alone skips null and
            // empty messages.
            if (msg != null && !TextUtils.isEmpty(msg)) {
                Toast.makeText(ctx, msg, len).show();
            }
        }
    }

    /**
     * Resolves the string resource before delegating, so unlike the other overloads this one needs
     * a non-null context.
     */
    public static void showToast(Context ctx, int rid, int len) {
        showToast(ctx, ctx.getResources().getString(rid), len);
    }

    public static void jumpRouter(String url, final Context context) {
        jumpRouter(url, context, 0);
    }

    /**
     * Any url starting with "http", which covers https too, bypasses the router and opens in
     * WebViewActivity under the "web_url" extra; requestCode is not used on that path.
     */
    public static void jumpRouter(String url, final Context context, int requestCode) {
        if (url.startsWith("http")) {
            Intent i = new Intent(context, WebViewActivity.class);
            i.putExtra("web_url", url);
            context.startActivity(i);
            return;
        }
        // Other urls go through the router; any result other than SUCCEED, such as a path this
        // build does not register, shows an upgrade-version toast instead of failing silently.
        Router.build(url).requestCode(requestCode).go(context, new RouteCallback() {
            @Override
            public void callback(RouteResult routeResult, Uri uri, String failedReason) {
                if (routeResult != RouteResult.SUCCEED) {
                    IMUIHelper.showToast(context, "该版本暂不支持该跳转,请升级版本");
                }
            }
        });
    }

    /**
     * Scrolls the list by calling its non-public trackMotionScroll reflectively with -offset as
     * both int arguments; a null listView returns before anything is posted.
     */
    public static void scrollVertical(final ListView listView, Activity activity, final int offset) {
        if (listView == null)
            return;
        // Posted to the activity's UI thread because the list is a view and must be touched there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                invokeDeclaredMethod(listView, "trackMotionScroll", new Object[]{-offset, -offset}, new Class[]{int.class, int.class});
            }
        });
    }

    /**
     * Looks up a method by name and exact parameter types, starting at the object's own class and
     * walking up through superclasses. getDeclaredMethod does not search parents, so the loop
     * moves up on each miss and stops at the first class that declares the method, which lets
     * private methods of a parent class be found.
     */
    private static Object invokeDeclaredMethod(Object object, String methodName, Object[] parameters, Class[] types) {
        if (object == null) {
            return null;
        }
        Method method = null;
        for (Class<?> clazz = object.getClass(); clazz != Object.class; clazz = clazz
                .getSuperclass()) {
            try {
                method = clazz.getDeclaredMethod(methodName, types);
            } catch (NoSuchMethodException | SecurityException e) {
                // A miss or a SecurityException at this level moves on to the superclass; the loop
                // ends before Object itself is searched, leaving method null.
                continue;
            }
            break;
        }

        if (method != null) {
            // setAccessible lets private and package-private methods be invoked from here.
            method.setAccessible(true);
            try {
                // Returns the method's result, boxed for primitives; access, argument and target
                // exceptions are printed and end in a null return, the same as a null object or a
                // method not found.
                return method.invoke(object, parameters);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Starts ActivityService unconditionally; startService below checks the running services first
     * and calls this only when it is absent.
     */
    public static void startTTService(Context context) {
        Intent intent = new Intent(context, ActivityService.class);
        context.startService(intent);
    }

    public static void startTTNotificationService(Context context) {
        Intent intent = new Intent(context, NotificationService.class);
        context.startService(intent);
    }

    public static void jumpToLogin(Context context) {
        jumpToLogin(context, 0);
    }

    /**
     * openFrom reaches LoginActivity as the "activity_open_from" extra; the one-argument overload
     * sends 0.
     */
    public static void jumpToLogin(Context context, int openFrom) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("activity_open_from", openFrom);
        context.startActivity(intent);
    }

    /**
     * A login user id of 0 is treated as logged out; in that case the check also opens the login
     * screen as a side effect before returning false.
     */
    public static boolean isLogin(Context context) {
        if (UserCache.getInstance().getLoginUserId() == 0) {
            jumpToLogin(context);
            return false;
        }
        return true;
    }

    public static void relogin(Context context) {
        // The action string is wrapped in an event-bus event rather than broadcast through the
        // system, so only EventBus subscribers for IntentEvent receive it.
        Intent intent = new Intent("com.fenlatec.sim.relogin");
        sendEvent(intent, context);
    }

    public static void loginOut(BaseActivity activity) {
        UserDetailInfo userInfo = UserCache.getInstance().getLoginUserInfo();
        // When is_set_password equals 2 the user is sent to ChangePassWordActivity with
        // password_type 3 instead of being logged out; only otherwise does the session end and the
        // caches get cleared.
        if (userInfo != null && CommonUtil.equal(userInfo.is_set_password, 2)) {
            Intent intent = new Intent(activity, ChangePassWordActivity.class);
            intent.putExtra("password_type", 3);
            activity.startActivity(intent);
        } else {
            MessageInfoManager.getInstant().logout();
            jumpToLoginAndClearDate(activity);
        }
    }

    /**
     * Builds the one-line preview text for a message. The outer choice is on msg_show_type: 0, 1
     * and 5 go through the content-type mapping, 2 and 3 get fixed bracketed labels, and any other
     * show type yields an empty string.
     */
    public static String getLastContactContent(MessagesInfo messagesInfo, Context context) {
        String showContactContent = "";
        if (CommonUtil.equal(messagesInfo.getMsgInfo().msg_show_type, 0) ||
                CommonUtil.equal(messagesInfo.getMsgInfo().msg_show_type, 1) ||
                CommonUtil.equal(messagesInfo.getMsgInfo().msg_show_type, 5)) {
            // Content type 1 shows the raw text; the other known types map to bracketed labels,
            // some followed by a title, name, tip or description taken from the matching
            // sub-message, which must be non-null for that type.
            if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 1)) {
                showContactContent = messagesInfo.getMsgContentInfo().string_content;
            } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, MessagesInfo.DISPLAYTYPE_PIC)) {
                showContactContent = "[图片]";
            } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 3)) {
                showContactContent = "[语音]";
            } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 4)) {
                showContactContent = "[红包]";
            } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 6)) {
                // Type 6 picks the notify block meant for the logged-in user and flattens its
                // template with toString, so the click spans are dropped from the preview.
                showContactContent = getReplaceMsgContent(getShowReplaceInfo(messagesInfo.getMsgContentInfo().system_notify_info), context).toString();
            } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 5)) {
                showContactContent = "";
            } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 7)) {
                showContactContent = (messagesInfo.getMsgContentInfo().group_at_info.string_content);
            } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 8)) {
                showContactContent = (messagesInfo.getMsgContentInfo().revoke_info.string_content);
            } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 9)) {
                // video_type 1 is labelled as a voice call; every other value gets the video-call
                // label.
                if (CommonUtil.equal(messagesInfo.getMsgContentInfo().video_call_info.video_type, 1)) {
                    showContactContent = "[语音通话]";
                } else {
                    showContactContent = "[视频通话]";
                }
            } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 10)) {
                // share_type 3 is shown with the picture label; any other share type shows the
                // link label followed by share_title.
                if (CommonUtil.equal(messagesInfo.getMsgContentInfo().share_user_custom_info.share_type, 3)) {
                    showContactContent = "[图片]";
                } else {
                    showContactContent = "[链接]" + messagesInfo.getMsgContentInfo().share_user_custom_info.share_title;
                }
            } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 11)) {
                showContactContent = "[名片]" + messagesInfo.getMsgContentInfo().visiting_card.name;
            } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 12)) {
                showContactContent = "[戳一戳]" + messagesInfo.getMsgContentInfo().poke_and_poke.str_tip;
            } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 13)) {
                showContactContent = "[转账]" + messagesInfo.getMsgContentInfo().user_wallet_transfer_accounts.transfer_detail_info.transfer_desc;
            } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 14)) {
                showContactContent = "[零钱红包]";
            } else {
                // Unknown content types fall back to string_content, the same as type 1.
                showContactContent = messagesInfo.getMsgContentInfo().string_content;
            }
        } else if (CommonUtil.equal(messagesInfo.getMsgInfo().msg_show_type, 2)) {
            showContactContent = "[系统通知]";
        } else if (CommonUtil.equal(messagesInfo.getMsgInfo().msg_show_type, 3)) {
            showContactContent = "[阅后即焚]";
        }
        return showContactContent;
    }

    /**
     * Fills a template: msg_text holds spile_text once per replace item, and each occurrence is
     * replaced in order by that item's show_content as a clickable span. For example msg_text
     * "A#B#C", spile_text "#" and items X, Y: the first pass appends "A" then X and leaves "B#C",
     * the second appends "B" then Y and leaves "C", which is appended after the loop, giving
     * "AXBYC".
     */
    public static SpannableStringBuilder getReplaceMsgContent(ReplaceMsgInfo info, Context context) {

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        String spileStr = info.spile_text;
        String msgText = info.msg_text;
        for (int i = 0; i < info.replace_msg_items.size(); i++) {
            ReplaceMsgItem item = info.replace_msg_items.get(i);
            // A null item ends the loop early; the rest of msgText, separators included, is
            // appended unchanged after the loop.
            if (item == null) {
                break;
            }
            SpannableString textItem = new SpannableString(item.show_content);

            // Items without their own colour use the link colour resource; otherwise
            // show_content_color must be a string Color.parseColor accepts, such as "#FF3366".
            if (TextUtils.isEmpty(item.show_content_color)) {
                MessageClickableSpan clickableSpan = new MessageClickableSpan(item.jump_url, getColor(context, R.color.link_text_color), context);
                textItem.setSpan(clickableSpan, 0, textItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                MessageClickableSpan clickableSpan = new MessageClickableSpan(item.jump_url, Color.parseColor(item.show_content_color), context);
                textItem.setSpan(clickableSpan, 0, textItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Precondition: msgText still contains spileStr at this point, because indexOf would
            // return -1 and substring(0, -1) throws.
            int nIndex = msgText.indexOf(spileStr);
            String firstStr = msgText.substring(0, nIndex);
            msgText = msgText.substring(nIndex + spileStr.length());
            spannableString.append(firstStr);
            spannableString.append(textItem);
        }
        spannableString.append(msgText);
        return spannableString;
    }

    /**
     * Returns the appointed notify info of the first entry whose user_ids include the logged-in
     * user; with no match, or a null list, the other_user_notify_info block is returned.
     */
    public static ReplaceMsgInfo getShowReplaceInfo(SystemNotifyInfo info) {
        if (info.appoint_user_system_notify_infos != null) {
            for (AppointUserSystemNotifyInfo item : info.appoint_user_system_notify_infos) {
                if (IMUIHelper.isInReceive(item.user_ids, UserCache.getInstance().getLoginUserId())) {
                    return item.appoint_user_notify_info;
                }
            }
        }
        return info.other_user_notify_info;
    }


    /**
     * Same per-user selection for plain text entries; returns an empty string when no entry lists
     * the logged-in user, and infos must be non-null.
     */
    public static String getShowTextInfo(List<AppointUserTextInfo> infos) {
        for (AppointUserTextInfo info : infos) {
            if (isInReceive(info.user_ids, UserCache.getInstance().getLoginUserId())) {
                return info.msg_text;
            }
        }
        return "";
    }

    /**
     * Linear membership test using CommonUtil.equal; uids must be non-null, and an empty list
     * gives false.
     */
    public static boolean isInReceive(List<Integer> uids, int curUid) {
        for (Integer uid : uids) {
            if (CommonUtil.equal(uid, curUid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Like isInReceive but over envelope receipts matched on user_id, and a null or empty list
     * returns false instead of being iterated.
     */
    public static boolean isInGet(List<EnvelopeUserGetInfo> uids, int curUid) {
        if (uids == null || uids.isEmpty()) {
            return false;
        }
        for (EnvelopeUserGetInfo uid : uids) {
            if (CommonUtil.equal(uid.user_id, curUid)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInAt(List<AtInfo> uids, int curUid) {
        for (AtInfo atInfo : uids) {
            // An entry with type 1 matches every curUid whatever its uid; other entries match only
            // when their uid equals curUid.
            if (CommonUtil.equal(atInfo.type, 1) || CommonUtil.equal(atInfo.uid, curUid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for the group's root_uid or any uid in admin_uid_list; group_member_lists must be
     * non-null.
     */
    public static boolean canDeleteGroupUser(GroupInfo info) {
        if (CommonUtil.equal(info.group_member_lists.root_uid, UserCache.getInstance().getLoginUserId())) {
            return true;
        } else {
            return isInReceive(info.group_member_lists.admin_uid_list, UserCache.getInstance().getLoginUserId());
        }
    }

    /**
     * Scans the cached friend list; a null list counts as having no friends.
     */
    public static boolean isFriend(int uid) {
        List<UserInfo> friends = UserCache.getInstance().getFriends();
        if (friends != null) {
            for (UserInfo userInfo : friends) {
                if (CommonUtil.equal(uid, userInfo.uid)) {
                    return true;
                }
            }
        }
        return false;
    }


    public static void jumpToBackground(Context context, int session_id, int contact_type) {
        Intent intent = new Intent(context, MessageBackgroundSettingActivity.class);
        intent.putExtra("contact_type", contact_type);
        intent.putExtra("session_id", session_id);
        context.startActivity(intent);
    }

    public static void refreshRecentContact(BaseActivity activity) {
        Intent intent = new Intent("com.fenlatec.sim.recentcontact.change");
        sendEvent(intent, activity);
    }


    public static Drawable getDrawable(Context context, int id) {
        Drawable img = null;
        if (context != null) {
            // Below API 23 the theme-less getDrawable is used, from 23 on the themed overload; a
            // null context returns null.
            if (android.os.Build.VERSION.SDK_INT < 23) {
                img = context.getResources().getDrawable(id);
            } else {
                img = context.getResources().getDrawable(id, context.getTheme());
            }
        }
        return img;
    }

    public static void jumpToScan(Context context) {
        Intent intent = new Intent(context, ScanBarcodeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds an HTTP/1.1 client with UTF-8 content charset, plain sockets on port 80 and the
     * default SSL socket factory on 443, pooled through a thread-safe connection manager so one
     * client can be shared across threads. Any exception while building falls back to a
     * DefaultHttpClient with library defaults.
     */
    public static HttpClient getNewHttpClient() {
        try {
            // 使用系统默认的证书校验和主机名校验
            SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

            BasicHttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));

            ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(params, registry);

            return new DefaultHttpClient(ccm, params);
        } catch (Exception e) {
            return new DefaultHttpClient();
        }
    }

    /**
     * Callback contract carrying an error code and message together with the goods id and trade
     * status they refer to.
     */
    public interface ChangeGoodsStatusCallback {
        /**
         * 修改商品状态回调
         */
        void changeGoodsStatus(int errorCode, String errorMsg, int goodsId, int
                tradeStatus);
    }

    public interface ObtainCallBack {
        void callback(int code, String msg);
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view in the window
     * holds focus.
     */
    public static void hideInputMethod(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Checks the running-services list for the two app services by fully qualified class name,
     * built from BaseApplication.mPackageName plus each service's package path, and starts only
     * the ones not found. The two checks are independent, so one service already running does not
     * stop the other from being started.
     */
    public static void startService(Context context) {
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(Integer.MAX_VALUE);
        boolean isActServieRunning = false;
        boolean isNotServiceRunning = false;
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(BaseApplication.mPackageName + ".core.local.ActivityService")) {
                isActServieRunning = true;
            }
            if (runningService.get(i).service.getClassName().equals(BaseApplication.mPackageName + ".core.service.NotificationService")) {
                isNotServiceRunning = true;
            }
        }

        if (!isActServieRunning) {
            // 服务未运行
            startTTService(context);

        }
        if (!isNotServiceRunning) {
            startTTNotificationService(context);
        }
    }

    /**
     * Wraps the intent in an IntentEvent and posts it to the default EventBus; nothing is sent
     * through the system broadcast mechanism.
     */
    public static void sendEvent(Intent i, Context context) {
        IntentEvent eventCenter = new IntentEvent(i);
        EventBus.getDefault().post(eventCenter);
    }


    /**
     * Writes content as plain text labelled "data", or via setText before Honeycomb, and records
     * it in globalClipboardContent so a later checkClipboardWishGoods sees the same text and does
     * not store it as new clipboard content.
     */
    public static void copyContentToClipborad(Context context, String content) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            ClipData data = ClipData.newPlainText("data", content);
            cmb.setPrimaryClip(data);
        } else {
            //noinspection deprecation
            cmb.setText(content);
        }
        getApplication(context).globalClipboardContent = content;
        showToast(context, "已经复制到剪切板");
    }

    /**
     * Reads every clip item, coerces each to text and concatenates them; a null clip or empty text
     * returns early. Only text that differs from globalClipboardContent is recorded, in memory and
     * in the "sp_last_clipboard_content" preference, so repeated checks with an unchanged
     * clipboard do nothing. globalClipboardContent must be non-null, since equals is called on it.
     */
    public static void checkClipboardWishGoods(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        StringBuffer sb = new StringBuffer();
        ClipData cd = cmb.getPrimaryClip();
        if (cd == null) {
            return;
        }
        int count = cd.getItemCount();
        for (int i = 0; i < count; i++) {
            ClipData.Item item = cd.getItemAt(i);
            CharSequence str = item.coerceToText(context);
            sb.append(str);
        }
        if (TextUtils.isEmpty(sb)) {
            return;
        }
        if (!getApplication(context).globalClipboardContent.equals(sb.toString())) {
            getApplication(context).globalClipboardContent = sb.toString();
            SharePreferenceUtil.setSharedPreferenceString(false,
                    "sp_data_file",
                    "sp_last_clipboard_content",
                    context, sb.toString());
            Log.i("clipboardContent:" + getApplication(context).globalClipboardContent);
        }

    }

    /**
     * Returns the first non-empty identifier from a chain: device id, then SIM serial number, then
     * ANDROID_ID. Each lookup has its own try block, so an exception in one, such as a missing
     * permission, only moves on to the next source.
     */
    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String strIMEI = null;
        try {
            strIMEI = tm.getDeviceId();
            if (!TextUtils.isEmpty(strIMEI))
                return strIMEI;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            strIMEI = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(strIMEI))
                return strIMEI;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            strIMEI = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(strIMEI))
                return strIMEI;
        } catch (Exception e) {
            e.printStackTrace();
        }

        strIMEI = "";
        try {
            // Last resort: "35" followed by thirteen single digits, each a Build field's length
            // modulo 10, giving a 15-character string. Because the left operand is a String, each
            // result is appended as a digit rather than added; for example a BOARD of length 7 and
            // a BRAND of length 12 start the string "3572".
            strIMEI = "35" + //we make this look like a valid IMEI
                    Build.BOARD.length()%10 + Build.BRAND.length()%10 +
                    Build.CPU_ABI.length()%10 + Build.DEVICE.length()%10 +
                    Build.DISPLAY.length()%10 + Build.HOST.length()%10 +
                    Build.ID.length()%10 + Build.MANUFACTURER.length()%10 +
                    Build.MODEL.length()%10 + Build.PRODUCT.length()%10 +
                    Build.TAGS.length()%10 + Build.TYPE.length()%10 +
                    Build.USER.length()%10 ; //13 digits
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strIMEI;
    }

    /**
     * Returns the Wi-Fi MAC address in upper case; any failure, including a null connection info
     * or address, leaves the empty string.
     */
    public static String getMac(Context context) {
        String macAddress = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            macAddress = wifiInfo.getMacAddress().toUpperCase();
        } catch (Exception e) {
        }
        return macAddress;
    }

    /**
     * Launches another installed app by package name: a package that is not installed returns
     * early, otherwise the first activity in that package answering MAIN with the LAUNCHER
     * category is started through an explicit component. A package with no launcher activity
     * starts nothing.
     */
    public static void doStartApplicationWithPackageName(String packagename, Context context) {
        PackageInfo packageinfo = null;
        try {
            packageinfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageinfo == null) {
            return;
        }

        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageinfo.packageName);

        List<ResolveInfo> resolveinfoList = context.getPackageManager().queryIntentActivities(resolveIntent, 0);

        ResolveInfo resolveinfo = resolveinfoList.isEmpty() ? null : resolveinfoList.iterator().next();
        if (resolveinfo != null) {
            String className = resolveinfo.activityInfo.name;
            String packageName = resolveinfo.activityInfo.packageName;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName cn = new ComponentName(packageName, className);
            intent.setComponent(cn);
            context.startActivity(intent);
        }
    }

    /**
     * The cast succeeds only when the manifest's application class is BaseApplication or a
     * subclass; otherwise a ClassCastException is thrown.
     */
    public static BaseApplication getApplication(Context context) {
        return (BaseApplication) context.getApplicationContext();
    }

    public static int getColor(Context context, int color) {
        int colour = 0;
        if (context != null) {
            // Same API 23 split as getDrawable; a null context returns 0, which as a colour int is
            // fully transparent black.
            if (android.os.Build.VERSION.SDK_INT < 23) {
                colour = context.getResources().getColor(color);
            } else {
                colour = context.getResources().getColor(color, context.getTheme());
            }
        }
        return colour;
    }

    public static void jumpToHelp(Context context) {
        Intent i = new Intent(context, WebViewActivity.class);
        // Opens a fixed help page in WebViewActivity through the same "web_url" extra used by
        // jumpRouter.
        i.putExtra("web_url", "https://www.im-app.example/help/index.html");
        context.startActivity(i);
    }

    public static void jumpToGroupInfo(Context context, int groupId, int fromType) {
        Intent intent = new Intent(context, GroupInfoActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("from_type", fromType);
        context.startActivity(intent);
    }

    public static void jumpToRecentMessageInfo(Context context, RecentContact recentContact) {
        // Posts an open-new-activity event naming "recent_message" as the activity to close, then
        // starts RecentMessageInfoActivity; the event is posted before the new screen is started.
        Intent intent = new Intent("com.fenlatec.sim.open.new.activity");
        intent.putExtra("close_activity", "recent_message");
        sendEvent(intent, context);

        Intent i = new Intent(context, RecentMessageInfoActivity.class);
        i.putExtra("recent_contact", recentContact);
        context.startActivity(i);
    }

    public static void jumpToUserInfo(Context context, int uid, int fromType) {
        // The logged-in user's own uid opens PersonInfoActivity with no extras; any other uid
        // opens UserInfoActivity with uid and fromType.
        if (uid == UserCache.getInstance().getLoginUserId()) {
            Intent intent = new Intent(context, PersonInfoActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, UserInfoActivity.class);
            intent.putExtra("uid", uid);
            intent.putExtra("from_type", fromType);
            context.startActivity(intent);
        }
    }

    public static void jumpToSettingWalletPassword(Context context) {
        Intent intent = new Intent(context, AuthPhoneActivity.class);
        intent.putExtra("auth_phone_type", 3);
        context.startActivity(intent);
    }

    public static void jumpToWebview(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }

    /**
     * Posts the open-new-message event first, then opens CustomerMessageActivity for contact_type
     * 5 and MessageActivity for every other type, with the same three extras; msg_seq_num travels
     * as a long.
     */
    public static void jumpToMessage(Context context, int uid, int contact_type, long msg_seq_num) {
        sendEvent(new Intent("com.fenlatec.sim.open.new.message"), context);
        if (CommonUtil.equal(contact_type, 5)) {
            Intent intent = new Intent(context, CustomerMessageActivity.class);
            intent.putExtra("contact_type", contact_type);
            intent.putExtra("uid", uid);
            intent.putExtra("msg_seq_num", msg_seq_num);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, MessageActivity.class);
            intent.putExtra("contact_type", contact_type);
            intent.putExtra("uid", uid);
            intent.putExtra("msg_seq_num", msg_seq_num);
            context.startActivity(intent);
        }
    }

    /**
     * Same as the four-argument overload with msg_seq_num 0L; the literal is a long so the extra
     * has the same type the other overload stores.
     */
    public static void jumpToMessage(Context context, int uid, int contact_type) {
        sendEvent(new Intent("com.fenlatec.sim.open.new.message"), context);
        if (CommonUtil.equal(contact_type, 5)) {
            Intent intent = new Intent(context, CustomerMessageActivity.class);
            intent.putExtra("contact_type", contact_type);
            intent.putExtra("uid", uid);
            intent.putExtra("msg_seq_num", 0L);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, MessageActivity.class);
            intent.putExtra("contact_type", contact_type);
            intent.putExtra("uid", uid);
            intent.putExtra("msg_seq_num", 0L);
            context.startActivity(intent);
        }
    }

    /**
     * Clears the user and message caches before navigating, so LoginActivity starts from an empty
     * session; if LoginActivity is already in the foreground only the clearing happens.
     */
    public static void jumpToLoginAndClearDate(Context context) {
        UserCache.getInstance().exitUser(context);
        MessageCache.getInstant().reset(context);
        //跳转到登陆页面
        if (!CommonUtil.isForeground(context, LoginActivity.class.getName())) {
            Intent intent = new Intent(context, LoginActivity.class);
                            /*
                             * Flag_Activity_Clear_Top:
                             *  如果启动的Activity已经在栈中存在其实例，
                             *  则将其上对应的Activity全部移除，并重建该Activity实例
                             */
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * Finds the logged-in user's entry among an envelope's receipts; null info, a null or empty
     * list, or no match all return null.
     */
    public static EnvelopeUserGetInfo getMyGetRedPacketInfo(AliEnvelopeDetailInfo info) {
        if (info != null && info.envelope_user_get_infos != null && !info.envelope_user_get_infos.isEmpty()) {
            for (EnvelopeUserGetInfo userGetInfo : info.envelope_user_get_infos) {
                if (CommonUtil.equal(userGetInfo.user_id, UserCache.getInstance().getLoginUserId())) {
                    return userGetInfo;
                }
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * Sums envelope_total_amount with intValue across the list; each item and its amount must be
     * non-null, a null list returns 0, and the int sum wraps past Integer.MAX_VALUE.
     */
    public static int getRedPacketTotalMoney(List<AliEnvelopeDetailInfo> info) {
        int total = 0;
        if (info == null) {
            return total;
        }
        for (AliEnvelopeDetailInfo item : info) {
            total += item.envelope_total_amount.intValue();
        }
        return total;
    }

    /**
     * Prefers the user's remark name, then nickname; name is used only when entity is null, and a
     * null or empty nickname is returned as it is.
     */
    public static String getUserShowName(UserInfo entity, String name){
        if(entity != null){
            if(entity.user_attach_info != null && !TextUtils.isEmpty(entity.user_attach_info.remark_name)){
                return entity.user_attach_info.remark_name;
            }
            return entity.nickname;
        }
        return name;
    }

    /**
     * Order is the cached user's own remark name, then the member's group remark name, then the
     * cached nickname. A member missing from UserCache gets the group remark name, possibly empty,
     * and a null member gives an empty string.
     */
    public static String getGroupMemberShowName(GroupMemberUserInfo groupMemberUserInfo) {
        if(groupMemberUserInfo == null){
            return "";
        }
        UserInfo entity = UserCache.getInstance().getUserInfo(groupMemberUserInfo.member_uid);
        if(entity == null){
            return groupMemberUserInfo.remark_name;
        }

        if(entity.user_attach_info != null && !TextUtils.isEmpty(entity.user_attach_info.remark_name)){
            return entity.user_attach_info.remark_name;
        }
        if(!TextUtils.isEmpty(groupMemberUserInfo.remark_name)){
            return groupMemberUserInfo.remark_name;
        }
        return entity.nickname;
    }

    /**
     * recyclerview 滚动到position
     */
    public static boolean smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {

        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));

        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        // Three cases by where the target sits against the visible children: before the first one
        // and after the last one both use smoothScrollToPosition, but only the after case returns
        // false; a visible target is scrolled by its child's top offset. For example with rows 10
        // to 18 visible, position 13 gives movePosition 3, and scrolling by child 3's top brings
        // that row to the top edge.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position > lastItem) {
            // 第二种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            return false;
        } else {
            // 第三种可能:跳转位置在第一个可见位置之后
            // 在这里指的是已经显示出来的并且能够点击的item,这里 position 的取值范围在 firstItem和 lastItem 之间
            // 移动到指定位置
            int movePosition = position - firstItem;
            // Keeps getChildAt within the current children; outside that range no scroll is made
            // and true is still returned.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                // 包含刚显示出来的不完全的item
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                //然后调用recyclerView的scrollBy来移动到指定位置
                mRecyclerView.smoothScrollBy(0, top);
            }
        }
        return true;
    }

    /**
     * Linear search for uid in the member list; a null member list or no match returns null, and
     * groupInfo itself must be non-null.
     */
    public static GroupMemberUserInfo getGroupMemberUserInfo(GroupInfo groupInfo, int uid){
        if (groupInfo.group_member_lists == null) {
            return null;
        }
        for (GroupMemberUserInfo info : groupInfo.group_member_lists.member_user_infos){
            if(CommonUtil.equal(uid, info.member_uid)){
                return info;
            }
        }
        return null;
    }

    /**
     * Returns 1 for the group's root user, 2 for an admin, 0 for a plain member and -1 for none of
     * these or a null member list. Admins are checked before members, so a user in both lists gets
     * 2.
     */
    public static int getGroupRole(GroupInfo info) {
        int myRole = -1;
        if (info.group_member_lists == null) {
            return myRole;
        }
        if (CommonUtil.equal(info.group_member_lists.root_uid, UserCache.getInstance().getLoginUserId())) {
            myRole = 1;
        } else {
            for (Integer adminId : info.group_member_lists.admin_uid_list) {
                if (CommonUtil.equal(adminId, UserCache.getInstance().getLoginUserId())) {
                    myRole = 2;
                    return myRole;
                }
            }
            for (GroupMemberUserInfo info1 : info.group_member_lists.member_user_infos) {
                if (CommonUtil.equal(info1.member_uid, UserCache.getInstance().getLoginUserId())) {
                    myRole = 0;
                    return myRole;
                }
            }
        }
        return myRole;
    }

    /**
     * Posts the same close-"recent_message" event as jumpToRecentMessageInfo, then opens
     * SearchMessageActivity for the given session.
     */
    public static void getMessageSearch(Context context, int contact_type, int session_id) {
        Intent intent = new Intent("com.fenlatec.sim.open.new.activity");
        intent.putExtra("close_activity", "recent_message");
        sendEvent(intent, context);
        Intent i = new Intent(context, SearchMessageActivity.class);
        i.putExtra("contact_type", contact_type);
        i.putExtra("session_id", session_id);
        context.startActivity(i);
    }

    /**
     * Remote urls map to a file in the voice cache directory named by the url's MD5 tag, so the
     * same url always maps to the same file; anything else is taken as a local path already.
     * strUrl must be non-null.
     */
    public static String getVoiceFilePath(Context context, String strUrl) {
        String voiceFilePath;
        if (strUrl.startsWith("http")) {
            voiceFilePath = FileUtil.getPttFilePath(context) + com.telvivio.swapshop.library.utils.TextUtils.getTagMd5(strUrl);
        } else {
            voiceFilePath = strUrl;
        }
        return voiceFilePath;
    }

    /**
     * Calls Display.getRealMetrics through reflection and returns heightPixels, the full physical
     * height; the result stays 0 if the call fails.
     */
    public static int getDpi(Activity activity) {
        int dpi = 0;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Class c;
        try {
            c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            dpi = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dpi;
    }

    /**
     * Width then height from the default display's size as reported to the app, through the
     * deprecated getWidth and getHeight.
     */
    public static int[] getScreenWH(Context context) {
        int[] wh = {0, 0};
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wh[0] = windowManager.getDefaultDisplay().getWidth();
        wh[1] = windowManager.getDefaultDisplay().getHeight();
        return wh;
    }

    /**
     * Real height minus the height reported to the app, for example 2340 - 2210 = 130 pixels; the
     * context must be an Activity because it is cast for getDpi.
     */
    public static int getVirtualBtnHeight(Context context) {
        int[] wh = getScreenWH(context);
        return getDpi((Activity) context) - wh[1];
    }

    /**
     * Replaces every URLSpan in a Spannable text with a MyURLSpan so link taps open
     * WebViewActivity; text that is not Spannable is left unchanged but still gets
     * LinkMovementMethod.
     */
    public static void textHtmlClick(Context context, TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            // 对超链接部分做处理
            int end = text.length();
            Spannable sp = (Spannable) text;
            URLSpan[] urlspans = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            // clearSpans drops every span copied from text, styling included, so afterwards ssb
            // holds only the rebuilt link spans; their ranges are read from the original sp.
            ssb.clearSpans();// 移除存的旧的多个监听
            for (URLSpan urlspan : urlspans) {
                Log.i("dev", urlspan.getURL());
                MyURLSpan myURLSpan = new MyURLSpan(urlspan.getURL(), context);
                // 重新添加一个新的
                ssb.setSpan(myURLSpan, sp.getSpanStart(urlspan), sp.getSpanEnd(urlspan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            textView.setText(ssb);
        }

    }

    /**
     * Clickable span that opens its url in WebViewActivity using the context it was built with,
     * and keeps that context for as long as the span stays in a text.
     */
    public static class MyURLSpan extends ClickableSpan {
        private String url;
        private Context context;

        MyURLSpan(String url, Context context) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // 处理超链接的点击事件
            Log.i("dev", url);
            Intent i = new Intent(context, WebViewActivity.class);
            i.putExtra("web_url", url);
            context.startActivity(i);
        }
    }

    public static void startWebViewActivity(Context context, String url, String title) {
    }
    /**
     * Creates the payment SDK's API object, registers the app id held by BaseApplication and sends
     * the prepared PayReq.
     */
    public static void sendWeixinPayInfo(Activity activity, PayReq req){
        String appId = null; // 填应用AppId
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(getApplication(activity).WEIXIN_APP_ID);
        api.sendReq(req);
    }

    /**
     * With camera permission, starts the capture intent writing to fileName and reports back under
     * requestCode. Up to API 23 the output is a file Uri; above that it goes through the
     * FileProvider whose authority is the package name plus ".fileProvider", which must match the
     * provider declared in the manifest.
     */
    public static void takeCamera(Activity activity, int requestCode, String fileName) {
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)) {
            Intent takePictureFromCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri imageUri = Build.VERSION.SDK_INT <= 23 ? Uri.fromFile(new File(fileName)) : FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".fileProvider", new File(fileName));
            takePictureFromCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            activity.startActivityForResult(takePictureFromCameraIntent, requestCode);

        } else {
            List<String> permissList = new ArrayList<>();
            permissList.add(Manifest.permission.CAMERA);
            // Without permission, a permanent denial shows a dialog leading to app settings;
            // otherwise the permission is requested with request code 2001.
            if (EasyPermissions.somePermissionPermanentlyDenied(activity, permissList)) {
                new AppSettingsDialog.Builder(activity)
                        .setTitle("权限设置")
                        .setNegativeButton("暂不")
                        .setPositiveButton("去设置")
                        .setRationale("您未允许获取使用摄像头权限，您可在系统设置中开启")
                        .build().show();
            } else {
                EasyPermissions.requestPermissions(activity, "需要使用摄像头权限", 2001, Manifest.permission.CAMERA);
            }
        }
    }

    /**
     * Shows a progress dialog, asks MessageInfoManager for an online customer servicer, and
     * handles the answer through runOnUiThread so the dialog and navigation run on the UI thread
     * whichever thread calls back.
     */
    public static void openCustomMessageActivity(final BaseActivity activity) {
        activity.showDialog("提示", "正在连接客服", false);
        MessageInfoManager.getInstant().getOnlineCustomer(new MessageInfoManager.SendPacketCallBack() {
            @Override
            public void callBack(int errorCode, String errorMsg, Object data) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.dismissDialog();
                        // errorCode 0 with a null answer shows that no servicer is available;
                        // otherwise CustomerMessageActivity opens with contact_type 5, matching
                        // the customer branch of jumpToMessage. -2 goes to login, other negative
                        // codes show a timeout toast, and positive codes show the server's
                        // errorMsg.
                        if (errorCode == 0) {
                            ClientGetCustomerServicerUidAns ans = (ClientGetCustomerServicerUidAns) data;
                            if (ans == null) {
                                IMUIHelper.showToast(activity, "暂时没有客服");
                                return;
                            }
                            int uid = ans.customer_servicer_uid;
                            Intent intent = new Intent(activity, CustomerMessageActivity.class);
                            intent.putExtra("uid", uid);
                            intent.putExtra("contact_type", 5);
                            activity.startActivity(intent);
                        } else if (errorCode == -2) {
                            //没有登陆
                            IMUIHelper.jumpToLogin(activity);

                        } else if (errorCode < 0) {
                            IMUIHelper.showToast(activity, "连接客服" + activity.getString(R.string.time_out));
                        } else {
                            IMUIHelper.showToast(activity, errorMsg);
                        }
                    }
                });

            }
        });
    }

    /**
     * 正则特殊字符处理，如需要正则表达式,需要加 `\`，这里增加方法
     * "java/c++" special word contains +.?* etc
     * eg:异常 java.util.regex.PatternSyntaxException: Dangling meta character '+' near index 0
     */
    public static String escapeExprSpecialWord(String keyword) {
        // Prefixes each regex metacharacter with a backslash, so "c++" becomes "c\+\+". The
        // backslash comes first in the array so backslashes added for later characters are not
        // escaped again; null or empty input is returned unchanged.
        if (!TextUtils.isEmpty(keyword)) {
            String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
            for (String key : fbsArr) {
                if (keyword.contains(key)) {
                    keyword = keyword.replace(key, "\\" + key);
                }
            }
        }
        return keyword;
    }

    /**
     * 跳转添加好友界面
     */
    public static void jumpToAddUser(Context context, int fromType, UserInfo info) {
        // Opens EditUserApplyInfoActivity with fromType and the target UserInfo as extras.
        Intent intent = new Intent(context, EditUserApplyInfoActivity.class);
        intent.putExtra("from_type", fromType);
        intent.putExtra("user_info", info);
        context.startActivity(intent);
    }
}
