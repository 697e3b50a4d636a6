/*
 * Group chat settings panel: it inflates a fixed layout, looks up each row, and sends row taps
 * through one onClick that branches on the tapped view's id. The host calls setSessionId and
 * initData: initData copies a GroupInfo into the texts, the notice rows, the switch states and the
 * manager row's visibility. Each switch toggle sends a setting item with the current sessionId to
 * MessageInfoManager. Until initData has stored a non-null group, row taps are ignored, but switch
 * toggles still report changes. Taps open editor, QR, notice, manager, report, search or
 * background screens, and the clear and exit rows act only after a confirm dialog.
 */
package com.fenlatec.sim.ui.main.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.GroupAttachInfo;
import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.telvivio.swapshop.library.utils.DialogUtil;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.MessageCache;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.entity.RecentContact;
import com.fenlatec.sim.ui.main.BarCodeActivity;
import com.fenlatec.sim.ui.main.EditGroupNoticeActivity;
import com.fenlatec.sim.ui.main.EditRemarkActivity;
import com.fenlatec.sim.ui.main.GroupManagerActivity;
import com.fenlatec.sim.ui.main.GroupNoticeActivity;
import com.fenlatec.sim.ui.main.ReportActivity;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

/**
 * The view registers itself as the click listener for its rows in initView, so onClick must match
 * every clickable id; an id it does not match falls through and does nothing.
 */
public class RecentGroupInfoView extends RelativeLayout
        implements View.OnClickListener
{

    /**
     * Constructor context, kept to inflate the layout, build intents, start activities and show
     * dialogs.
     */
    private Context        context;

    // 群名称
    private TextView       nameContentView;
    // 个人信息
    private TextView       myInfoContentView;
    /**
     * Row whose tap opens EditRemarkActivity with remark_type 2; its text ends up as the login
     * user's display name in this group.
     */
    private LinearLayout   myInfoLayout;
    // 二维码名片
    private LinearLayout   qrCodeLayout;

    /**
     * Row whose tap opens the chat background screen through IMUIHelper.jumpToBackground with
     * contact type 1.
     */
    private LinearLayout   backgroundLayout;

    // 群公告
    private TextView       groupNoticeContentView;

    /**
     * Item switch views take their listener through setSwitchStatus(listener) and their state
     * through setSwitchStatus(boolean), while SwitchView uses setOnStateChangedListener and
     * setState; this one sends setting item 1007 and reads group_member_split.
     */
    private ItemSwitchViewWithNotice memberSplitSwitch;
    /**
     * Sends setting item 1008 on toggle; its state comes from group_msg_gag.
     */
    private ItemSwitchView gagSwitch;
    /**
     * Sends setting item 1009 on toggle; its state comes from group_unable_edit_nickname, so on
     * means that flag equals 1.
     */
    private ItemSwitchView nicknameEditSwitch;

    /**
     * Notice row shown when the group has no notice text; tapping it may open the notice editor,
     * depending on the user's role.
     */
    private LinearLayout   groupNoticeLayout;
    /**
     * Notice row shown only when notice text exists; after a successful initData exactly one of
     * the two notice rows is visible.
     */
    private LinearLayout   groupNoticeShowLayout;
    /**
     * Shows the notice content inside groupNoticeShowLayout.
     */
    private TextView       groupNoticeShowContentView;

    // 群聊查找
    private LinearLayout   messageSearchLayout;
    /**
     * Shows group_id as text.
     */
    private TextView       idContentView;

    /**
     * Last group passed to initData; null before that or after a null call. onClick reads it for
     * the null guard, the role check, the notice screens and operationGroup.
     */
    private GroupInfo      groupInfo;
    /**
     * Session id read at the moment a switch toggles or a row is tapped, so it stays 0 until
     * setSessionId is called.
     */
    private int            sessionId;

    // group_top
    // 群置顶
    private SwitchView     setTopSwitch;
    /**
     * Container row for the top switch; it is looked up but gets no listener, and the same holds
     * for the mute, contact, burn and screenshot rows, so only the switches inside react.
     */
    private LinearLayout   setTopLayout;
    // group_msg_mute
    // 消息免打扰
    private SwitchView     muteSwitch;
    private LinearLayout   muteLayout;
    // group_save_in_grouplist
    // 保存到通讯录
    private SwitchView     contactSwitch;
    private LinearLayout   contactLayout;
    // 阅后即焚
    private SwitchView     burnSwitch;
    /**
     * The burn switch sends setting item 1001 and takes its state from group_destory_readed.
     */
    private RelativeLayout burnLayout;
    // 截屏通知
    private SwitchView     screenshotSwitch;
    /**
     * The screenshot switch sends setting item 1003 and takes its state from
     * group_screen_shot_notify.
     */
    private RelativeLayout screenshotLayout;

    // 群管理
    private LinearLayout   managerLayout;
    // 群文件
    private LinearLayout   messageFileLayout;

    // 举报
    private LinearLayout   reportLayout;

    // 清空聊天记录
    private TextView       clearMessageView;
    /**
     * Exit row: after confirmation it removes the recent contact and then calls operationGroup
     * with 3 and 0.
     */
    private TextView       clearAndExitView;

    /**
     * Code-only constructor; it passes null attributes so all setup runs in the three-argument
     * form.
     */
    public RecentGroupInfoView(Context context)
    {
        this(context, null);
    }

    /**
     * Constructor used when inflating from XML; it passes default style 0.
     */
    public RecentGroupInfoView(Context context,
                               AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RecentGroupInfoView(Context context,
                               AttributeSet attrs,
                               int defStyle)
    {
        super(context, attrs, defStyle);
        // context must be assigned before initView, which inflates with it and whose listeners
        // later build intents with it.
        this.context = context;
        initView();

    }
    /**
     * Inflates the layout, looks up each child by id and attaches listeners. The lookups must
     * follow the inflate call; before it, findViewById finds nothing and the setOnClickListener
     * calls would throw.
     */
    private void initView()
    {
        // Passing this as the root attaches the inflated children to this RelativeLayout, which is
        // what lets the following findViewById calls find them.
        LayoutInflater.from(context).inflate(R.layout.layout_recent_message_group_info, this);

        nameContentView = (TextView) findViewById(R.id.message_group_info_name_content);
        // nameLayout is declared further down the class; a method may use a field declared later.
        nameLayout = (LinearLayout) findViewById(R.id.message_group_info_name);
        myInfoContentView = (TextView) findViewById(R.id.message_group_info_my_info_content);
        myInfoLayout = (LinearLayout) findViewById(R.id.message_group_info_my_info);
        qrCodeLayout = (LinearLayout) findViewById(R.id.message_group_info_qr_code);

        groupNoticeContentView = (TextView) findViewById(R.id.message_group_info_group_notice_content);
        groupNoticeLayout = (LinearLayout) findViewById(R.id.message_group_info_group_notice);

        managerLayout = (LinearLayout) findViewById(R.id.message_group_info_manager);
        messageFileLayout = (LinearLayout) findViewById(R.id.message_group_info_message_file);

        setTopSwitch = (SwitchView) findViewById(R.id.message_group_info_set_first_status);
        setTopLayout = (LinearLayout) findViewById(R.id.message_group_info_set_first);
        muteSwitch = (SwitchView) findViewById(R.id.message_group_info_set_mute_status);
        muteLayout = (LinearLayout) findViewById(R.id.message_group_info_set_mute);
        contactSwitch = (SwitchView) findViewById(R.id.message_group_info_set_contact_status);
        contactLayout = (LinearLayout) findViewById(R.id.message_group_info_set_contact);

        burnSwitch = (SwitchView) findViewById(R.id.message_group_info_burn_after_reading_status);
        burnLayout = (RelativeLayout) findViewById(R.id.message_group_info_burn_after_reading);
        screenshotSwitch = (SwitchView) findViewById(R.id.message_group_info_screenshot_notice_status);
        screenshotLayout = (RelativeLayout) findViewById(R.id.message_group_info_screenshot_notice);

        reportLayout = (LinearLayout) findViewById(R.id.message_group_info_report);

        clearMessageView = (TextView) findViewById(R.id.clear_user_message);
        clearAndExitView = (TextView) findViewById(R.id.clear_and_exit);
        backgroundLayout = (LinearLayout) findViewById(R.id.message_group_info_background);

        // These ids must be item switch elements in the layout, or the casts throw a
        // ClassCastException here.
        memberSplitSwitch = (ItemSwitchViewWithNotice) findViewById(R.id.message_group_info_split);
        gagSwitch = (ItemSwitchView) findViewById(R.id.message_group_info_gag);
        nicknameEditSwitch = (ItemSwitchView) findViewById(R.id.message_group_info_can_edit_nickname);

        groupNoticeShowLayout = (LinearLayout) findViewById(R.id.message_group_info_group_notice_show);
        groupNoticeShowContentView = (TextView) findViewById(R.id.message_group_info_group_notice_content_show);

        messageSearchLayout = (LinearLayout) findViewById(R.id.message_group_info_message_search);
        idContentView = (TextView) findViewById(R.id.message_group_info_id_content);

        // 点击事件
        nameLayout.setOnClickListener(this);
        // Each row wired below ends up in onClick, which decides by the view's id.
        myInfoLayout.setOnClickListener(this);
        qrCodeLayout.setOnClickListener(this);

        groupNoticeLayout.setOnClickListener(this);
        groupNoticeShowLayout.setOnClickListener(this);

        managerLayout.setOnClickListener(this);
        messageFileLayout.setOnClickListener(this);
        backgroundLayout.setOnClickListener(this);

        reportLayout.setOnClickListener(this);

        clearMessageView.setOnClickListener(this);
        clearAndExitView.setOnClickListener(this);
        messageSearchLayout.setOnClickListener(this);

        // arguments: session type (2 = group), session id, setting item, value
        setTopSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener()
        {
            @Override
            public void toggleToOn()
            {
                // sessionId is read when the toggle happens, not when the listener is built, so a
                // later setSessionId still applies. Example: after setSessionId(42), turning the
                // switch on calls userOperationSettingItem(2, 42, 1004, 1), and turning it off
                // sends 0 as the value.
                MessageInfoManager.getInstant()
                                  .userOperationSettingItem(2,
                                                            sessionId,
                                                            1004,
                                                            1);
            }

            @Override
            public void toggleToOff()
            {
                MessageInfoManager.getInstant()
                                  .userOperationSettingItem(2,
                                                            sessionId,
                                                            1004,
                                                            0);
            }
        });
        // Mute switch: setting item 1005, with the same 1 on / 0 off values.
        muteSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener()
        {
            @Override
            public void toggleToOn()
            {
                MessageInfoManager.getInstant()
                                  .userOperationSettingItem(2,
                                                            sessionId,
                                                            1005,
                                                            1);
            }

            @Override
            public void toggleToOff()
            {
                MessageInfoManager.getInstant()
                                  .userOperationSettingItem(2,
                                                            sessionId,
                                                            1005,
                                                            0);
            }
        });

        // Contact switch: setting item 1006.
        contactSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener()
        {
            @Override
            public void toggleToOn()
            {
                MessageInfoManager.getInstant()
                                  .userOperationSettingItem(2,
                                                            sessionId,
                                                            1006,
                                                            1);
            }

            @Override
            public void toggleToOff()
            {
                MessageInfoManager.getInstant()
                                  .userOperationSettingItem(2,
                                                            sessionId,
                                                            1006,
                                                            0);
            }
        });

        // Burn switch: setting item 1001.
        burnSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener()
        {
            @Override
            public void toggleToOn()
            {
                MessageInfoManager.getInstant()
                                  .userOperationSettingItem(2,
                                                            sessionId,
                                                            1001,
                                                            1);
            }

            @Override
            public void toggleToOff()
            {
                MessageInfoManager.getInstant()
                                  .userOperationSettingItem(2,
                                                            sessionId,
                                                            1001,
                                                            0);
            }
        });

        // Screenshot switch: setting item 1003.
        screenshotSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener()
        {
            @Override
            public void toggleToOn()
            {
                MessageInfoManager.getInstant()
                                  .userOperationSettingItem(2,
                                                            sessionId,
                                                            1003,
                                                            1);
            }

            @Override
            public void toggleToOff()
            {
                MessageInfoManager.getInstant()
                                  .userOperationSettingItem(2,
                                                            sessionId,
                                                            1003,
                                                            0);
            }
        });

        // 群相关的三个开关
        memberSplitSwitch.setSwitchStatus(new SwitchView.OnStateChangedListener()
        {
            // Like the SwitchView listeners above, these item switch listeners do not check
            // groupInfo, so they send settings even before initData.
            @Override
            public void toggleToOn()
            {
                MessageInfoManager.getInstant().userOperationSettingItem(2,
                        sessionId, 1007, 1);
            }

            @Override
            public void toggleToOff()
            {
                MessageInfoManager.getInstant().userOperationSettingItem(2,
                        sessionId, 1007, 0);
            }
        });
        gagSwitch.setSwitchStatus(new SwitchView.OnStateChangedListener()
        {
            @Override
            public void toggleToOn()
            {
                MessageInfoManager.getInstant().userOperationSettingItem(2,
                        sessionId, 1008, 1);
            }

            @Override
            public void toggleToOff()
            {
                MessageInfoManager.getInstant().userOperationSettingItem(2,
                        sessionId, 1008, 0);
            }
        });
        nicknameEditSwitch.setSwitchStatus(new SwitchView.OnStateChangedListener()
        {
            @Override
            public void toggleToOn()
            {
                MessageInfoManager.getInstant().userOperationSettingItem(2,
                        sessionId, 1009, 1);
            }

            @Override
            public void toggleToOff()
            {
                MessageInfoManager.getInstant().userOperationSettingItem(2,
                        sessionId, 1009, 0);
            }
        });
    }

    /**
     * Call before the user interacts: every setting call, intent extra and RecentContact built
     * here uses this id, and the view never derives it from groupInfo.
     */
    public void setSessionId(int id)
    {
        sessionId = id;
    }
    /**
     * Name row; tapping it opens EditRemarkActivity with remark_type 3.
     */
    private LinearLayout nameLayout;

    /**
     * Copies one GroupInfo into the views. Each switch is turned on only when its attach flag
     * equals 1, and a missing group_attach_info turns all eight of them off rather than keeping a
     * previous group's state.
     */
    public void initData(GroupInfo group)
    {
        try
        {
            // Stored before the null check, so passing null clears the previous group, and later
            // taps then do nothing.
            groupInfo = group;
            if (groupInfo == null)
            {
                return;
            }
            // Appending an empty string produces a String; setText with a bare int would be read
            // as a string resource id.
            idContentView.setText(groupInfo.group_id + "");
            nameContentView.setText(groupInfo.group_name);

            // First fill: the login user's own remark_name, or empty when that member is not found
            // or has no remark.
            GroupMemberUserInfo groupMemberUserInfo = IMUIHelper.getGroupMemberUserInfo(groupInfo,
                                                                                        UserCache.getInstance()
                                                                                                 .getLoginUserId());
            if (groupMemberUserInfo != null && !TextUtils.isEmpty(groupMemberUserInfo.remark_name))
            {
                myInfoContentView.setText(groupMemberUserInfo.remark_name);
            }
            else
            {
                myInfoContentView.setText("");
            }
            // With notice text, the read-only show row is visible and the plain row is hidden.
            // With a null notice info or empty text, the plain row shows and its text is cleared.
            if (groupInfo.group_notice_info != null && !TextUtils.isEmpty(groupInfo.group_notice_info.group_notice_content))
            {
                groupNoticeShowContentView.setText(groupInfo.group_notice_info.group_notice_content);
                groupNoticeShowLayout.setVisibility(VISIBLE);
                groupNoticeLayout.setVisibility(GONE);
            }
            else
            {
                groupNoticeContentView.setText("");
                groupNoticeShowLayout.setVisibility(GONE);
                groupNoticeLayout.setVisibility(VISIBLE);
            }

            // Every switch below tests this same object, so a null value sends each one to its
            // else branch.
            GroupAttachInfo groupAttachInfo = groupInfo.group_attach_info;
            if (groupAttachInfo != null && CommonUtil.equal(groupAttachInfo.group_destory_readed, 1))
            {
                burnSwitch.setState(true);
            }
            else
            {
                burnSwitch.setState(false);
            }
            // Same member lookup again. When the member is found, the show name from IMUIHelper
            // replaces the remark set above; when not found, the text stays empty. So the final
            // text is always one of these two.
            GroupMemberUserInfo myInfo = IMUIHelper.getGroupMemberUserInfo(groupInfo, UserCache.getInstance().getLoginUserId());
            if (myInfo != null)
            {
                myInfoContentView.setText(IMUIHelper.getGroupMemberShowName(myInfo));
            }
            // Example: group_top 1 turns the top switch on; 0 or any other value turns it off.
            if (groupAttachInfo != null && CommonUtil.equal(groupAttachInfo.group_top, 1))
            {
                setTopSwitch.setState(true);
            }
            else
            {
                setTopSwitch.setState(false);
            }
            if (groupAttachInfo != null && CommonUtil.equal(groupAttachInfo.group_msg_mute, 1))
            {
                muteSwitch.setState(true);
            }
            else
            {
                muteSwitch.setState(false);
            }
            if (groupAttachInfo != null && CommonUtil.equal(groupAttachInfo.group_save_in_grouplist, 1))
            {
                contactSwitch.setState(true);
            }
            else
            {
                contactSwitch.setState(false);
            }
            if (groupAttachInfo != null && CommonUtil.equal(groupAttachInfo.group_screen_shot_notify, 1))
            {
                screenshotSwitch.setState(true);
            }
            else
            {
                screenshotSwitch.setState(false);
            }
            // group switch init
            if (groupAttachInfo != null && CommonUtil.equal(groupAttachInfo.group_member_split, 1))
            {
                // Item switch state goes through setSwitchStatus(boolean), not setState.
                memberSplitSwitch.setSwitchStatus(true);
            }
            else
            {
                memberSplitSwitch.setSwitchStatus(false);
            }
            if (groupAttachInfo != null && CommonUtil.equal(groupAttachInfo.group_msg_gag, 1))
            {
                gagSwitch.setSwitchStatus(true);
            }
            else
            {
                gagSwitch.setSwitchStatus(false);
            }
            if (groupAttachInfo != null && CommonUtil.equal(groupAttachInfo.group_unable_edit_nickname, 1))
            {
                nicknameEditSwitch.setSwitchStatus(true);
            }
            else
            {
                nicknameEditSwitch.setSwitchStatus(false);
            }

            // The manager row is visible only when the member list's root_uid equals the login
            // user id; a null member list hides it.
            if (groupInfo.group_member_lists != null && CommonUtil.equal(groupInfo.group_member_lists.root_uid, UserCache.getInstance().getLoginUserId()))
            {
                managerLayout.setVisibility(VISIBLE);
            }
            else
            {
                managerLayout.setVisibility(GONE);
            }

        }
        catch (Exception e)
        {
            // Any exception while binding is only logged. Views set before the failure keep their
            // new values, and the rest keep whatever they showed before.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // Before initData has stored a group, no row reacts, including clear and exit.
        if (groupInfo == null)
        {
            return;
        }
        if (id == R.id.message_group_info_name)
        {
            Intent intent = new Intent(context, EditRemarkActivity.class);
            // The name row and the my-info row open the same editor and differ only by
            // remark_type, 3 here and 2 below; both pass the session id as remark_id.
            intent.putExtra("remark_type", 3);
            intent.putExtra("remark_id", sessionId);
            context.startActivity(intent);
        }
        else if (R.id.message_group_info_my_info == id)
        {
            Intent intent = new Intent(context, EditRemarkActivity.class);
            intent.putExtra("remark_type", 2);
            intent.putExtra("remark_id", sessionId);
            context.startActivity(intent);
        }
        else if (R.id.message_group_info_qr_code == id)
        {
            // Opens BarCodeActivity for this session with contact_type 1.
            Intent intent = new Intent(context, BarCodeActivity.class);
            intent.putExtra("contact_type", 1);
            intent.putExtra("session_id", sessionId);
            context.startActivity(intent);
        }
        else if (R.id.message_group_info_group_notice == id || R.id.message_group_info_group_notice_show == id)
        {
            // Both notice rows lead here. Existing notice text opens the read-only
            // GroupNoticeActivity for any role. Without text, only a role of 1 or 2 from
            // IMUIHelper.getGroupRole opens the editor, and any other role gets an alert with one
            // confirm button and no callback.
            int userRole = IMUIHelper.getGroupRole(groupInfo);
            if (groupInfo.group_notice_info != null && !TextUtils.isEmpty(groupInfo.group_notice_info.group_notice_content))
            {
                Intent intent = new Intent(context, GroupNoticeActivity.class);
                // The whole GroupInfo travels as an intent extra, so its type has to be one that
                // Intent.putExtra accepts.
                intent.putExtra("group_info", groupInfo);
                context.startActivity(intent);
            }
            else
            {
                if (1 == userRole || 2 == userRole)
                {
                    Intent intent = new Intent(context, EditGroupNoticeActivity.class);
                    intent.putExtra("group_info", groupInfo);
                    context.startActivity(intent);

                }
                else
                {
                    DialogUtil.getInstance().showOnChooseAlertDialog(context, "只有群主能够修改群公告", "确定", null);
                }
            }
        }
        else if (R.id.message_group_info_manager == id)
        {
            Intent intent = new Intent(context, GroupManagerActivity.class);
            // The group_id extra is the sessionId, not groupInfo.group_id.
            intent.putExtra("group_id", sessionId);
            context.startActivity(intent);
        }
        else if (R.id.message_group_info_message_file == id)
        {
            // no action for the message file entry
        }
        else if (R.id.message_group_info_report == id)
        {
            Intent intent = new Intent(context, ReportActivity.class);
            // Report screen with report_type 2 for a group; the single-chat panel sends 1.
            intent.putExtra("report_type", 2);
            intent.putExtra("report_id", sessionId);
            context.startActivity(intent);

        }
        else if (R.id.clear_user_message == id)
        {
            // History is cleared only inside the confirm callback; cancel does nothing.
            DialogUtil.getInstance().showHasTitleAlertDialog(context,
                                                             "",
                                                             "你确定要清空该聊天记录",
                                                             "确定",
                                                             "取消",
                                                             new DialogUtil.ConfirmCallBack()
                                                             {
                                                                 @Override
                                                                 public void confirmCallback(Object obj)
                                                                 {
                                                                     // A fresh RecentContact with only this id and type 1
                                                                     // identifies the conversation to MessageCache.
                                                                     RecentContact contact = new RecentContact();
                                                                     contact.setContactId(sessionId);
                                                                     contact.setRecentContactType(1);
                                                                     MessageCache.getInstant().removeMessageInfo(contact);
                                                                 }
                                                             });
        }
        else if (R.id.clear_and_exit == id)
        {
            // Exit also waits for confirmation.
            DialogUtil.getInstance().showHasTitleAlertDialog(context,
                                                             "",
                                                             "你确定要退出该聊天",
                                                             "确定",
                                                             "取消",
                                                             new DialogUtil.ConfirmCallBack()
                                                             {
                                                                 @Override
                                                                 public void confirmCallback(Object obj)
                                                                 {
                                                                     RecentContact contact = new RecentContact();
                                                                     contact.setContactId(sessionId);
                                                                     contact.setRecentContactType(1);
                                                                     // Removes the conversation from the recent list
                                                                     // first, then calls operationGroup with 3, 0 and the
                                                                     // groupInfo field as it stands when the user
                                                                     // confirms.
                                                                     MessageCache.getInstant().removeRecentContact(contact);
                                                                     MessageInfoManager.getInstant().operationGroup(3, 0, groupInfo);
                                                                 }
                                                             });
        }
        else if (R.id.message_group_info_message_search == id)
        {
            // Group search uses contact type 1; the single-chat panel passes 0.
            int contactType = 1;
            IMUIHelper.getMessageSearch(context, contactType, sessionId);
        }
        else if (R.id.message_group_info_background == id)
        {
            int contactType = 1;
            // Background screen with contact type 1. The argument order differs from
            // getMessageSearch: here the session id comes before the type.
            IMUIHelper.jumpToBackground(context, sessionId, contactType);
        }
    }

}
