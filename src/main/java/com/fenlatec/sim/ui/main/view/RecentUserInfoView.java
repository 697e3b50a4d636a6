/*
 * Single-chat settings panel: it inflates its layout, gives each switch and row its own anonymous
 * listener, and shows switch state from a UserDetailInfo. Switch toggles send a setting item with
 * session type 1 and the current sessionId to MessageInfoManager. Rows open search, background or
 * report screens, or clear the history after confirmation. The host calls setSessionId before
 * interaction and initData to set the switch states; clearing history does nothing until initData
 * has stored a user.
 */
package com.fenlatec.sim.ui.main.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.UserAttachInfo;
import com.telvivio.aoelailiao.protobuf.UserDetailInfo;
import com.telvivio.swapshop.library.utils.DialogUtil;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.MessageCache;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.entity.RecentContact;
import com.fenlatec.sim.ui.main.ReportActivity;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

/**
 * Unlike the group panel, each clickable view here has its own listener, and the rows work without
 * initData, except the clear action.
 */
public class RecentUserInfoView extends LinearLayout {
    /**
     * Kept for inflation, dialogs and starting activities.
     */
    private Context context;
    // 置顶
    private SwitchView firstStatusSwitch;
    /**
     * firstLayout, muteLayout and burnLayout are looked up but get no listeners; only the switches
     * inside them react.
     */
    private LinearLayout firstLayout;
    // 消息免打扰
    private SwitchView muteSwitch;
    private LinearLayout muteLayout;
    // 阅后即焚
    private SwitchView burnSwitch;
    private RelativeLayout burnLayout;
    // 屏幕截屏
    private ItemSwitchViewWithNotice screenshotNoticeSwitch;
    // 清空聊天记录
    private TextView clearMessageView;
    // 举报
    private View reportView;
    // 聊天背景
    private LinearLayout backgroundLayout;
    // 聊天记录查找
    private LinearLayout messageSearchLayout;

    /**
     * Read inside every listener when it fires, so it is 0 until setSessionId is called.
     */
    private int sessionId;
    /**
     * Set only by a non-null initData; the clear callback checks it before removing anything.
     */
    private UserDetailInfo userDetailInfo;

    public RecentUserInfoView (Context context) {
        this(context, null);
    }

    public RecentUserInfoView (Context context, @Nullable AttributeSet attrs) {

        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here. context is stored before initView because inflation and
     * every listener use it.
     */
    public RecentUserInfoView (Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView () {
        // Passing this as the root attaches the children, so the lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_recent_message_user_info, this);

        firstStatusSwitch = (SwitchView) findViewById(R.id.message_user_info_set_first_status);
        firstLayout = (LinearLayout) findViewById(R.id.message_user_info_set_first);
        muteSwitch = (SwitchView) findViewById(R.id.message_user_info_set_mute_status);
        muteLayout = (LinearLayout) findViewById(R.id.message_user_info_set_mute);
        burnSwitch = (SwitchView) findViewById(R.id.message_user_info_burn_after_reading_status);
        burnLayout = (RelativeLayout) findViewById(R.id.message_user_info_burn_after_reading);
        clearMessageView = (TextView) findViewById(R.id.clear_user_message);
        screenshotNoticeSwitch = (ItemSwitchViewWithNotice) findViewById(R.id.message_user_screen_shot_notice);
        backgroundLayout = (LinearLayout) findViewById(R.id.message_group_info_background);

        // arguments: session type (1 = single), session id, setting item, value
        firstStatusSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn () {
                // Example: after setSessionId(7), turning top on calls userOperationSettingItem(1,
                // 7, 1004, 1), and turning it off sends 0. Top, mute, burn and screenshot use the
                // same item numbers as the group panel.
                MessageInfoManager.getInstant()
                                  .userOperationSettingItem(1,
                                                            sessionId,
                                                            1004,
                                                            1);
            }

            @Override
            public void toggleToOff () {
                MessageInfoManager.getInstant()
                                  .userOperationSettingItem(1,
                                                            sessionId,
                                                            1004,
                                                            0);
            }
        });
        // Mute switch: setting item 1005.
        muteSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn () {
                MessageInfoManager.getInstant()
                                  .userOperationSettingItem(1,
                                                            sessionId,
                                                            1005,
                                                            1);
            }

            @Override
            public void toggleToOff () {
                MessageInfoManager.getInstant()
                                  .userOperationSettingItem(1,
                                                            sessionId,
                                                            1005,
                                                            0);
            }
        });

        // Burn switch: setting item 1001.
        burnSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn () {
                MessageInfoManager.getInstant()
                                  .userOperationSettingItem(1,
                                                            sessionId,
                                                            1001,
                                                            1);
            }

            @Override
            public void toggleToOff () {
                MessageInfoManager.getInstant()
                                  .userOperationSettingItem(1,
                                                            sessionId,
                                                            1001,
                                                            0);
            }
        });

        // The screenshot item is an ItemSwitchViewWithNotice, so its listener goes in through
        // setSwitchStatus and it sends setting item 1003.
        screenshotNoticeSwitch.setSwitchStatus(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn () {
                MessageInfoManager.getInstant()
                                  .userOperationSettingItem(1,
                                                            sessionId,
                                                            1003,
                                                            1);
            }

            @Override
            public void toggleToOff () {
                MessageInfoManager.getInstant()
                                  .userOperationSettingItem(1,
                                                            sessionId,
                                                            1003,
                                                            0);
            }
        });

        messageSearchLayout = (LinearLayout) findViewById(R.id.message_user_info_message_search);

        messageSearchLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick (View view) {

            // Single chats search with contact type 0; the group panel uses 1.
            int contactType = 0;
            IMUIHelper.getMessageSearch(context, contactType, sessionId);
            }
        });


        clearMessageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick (View v) {
                // Clearing runs only if the user confirms; cancel leaves the history alone.
                DialogUtil.getInstance()
                          .showHasTitleAlertDialog(context, "", "你确定要清空该聊天记录", "确定", "取消",
                                                   new DialogUtil.ConfirmCallBack() {
                                                       @Override
                                                       public void confirmCallback (Object obj) {
                                                           // Without a user stored by initData, confirming does
                                                           // nothing, even though the dialog was still shown.
                                                           if (userDetailInfo == null) {
                                                               return;
                                                           }
                                                           RecentContact contact = new RecentContact();
                                                           contact.setContactId(sessionId);
                                                           // Type 0 marks a single-chat contact here, where the
                                                           // group panel builds type 1; only the id and the
                                                           // type are set before removing messages.
                                                           contact.setRecentContactType(0);
                                                           MessageCache.getInstant()
                                                                       .removeMessageInfo(contact);

                                                       }
                                                   });
            }
        });

        reportView = findViewById(R.id.message_group_info_report);

        reportView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick (View view) {
                Intent intent = new Intent(context, ReportActivity.class);
                // report_type 1 for a single chat, where the group panel sends 2; report_id is the
                // session id.
                intent.putExtra("report_type", 1);
                intent.putExtra("report_id", sessionId);
                context.startActivity(intent);
            }
        });

        backgroundLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick (View v) {
                // Contact type 0 again, passed after the session id, as jumpToBackground expects.
                int contactType = 0;
                IMUIHelper.jumpToBackground(context, sessionId, contactType);
            }
        });
    }

    /**
     * Replaces the id that every listener reads; it takes effect on the next toggle or tap.
     */
    public void setSessionId (int id) {
        sessionId = id;
    }

    /**
     * Sets four switch states from the user's attach info. A null argument returns before touching
     * anything, keeping the previous switch states and the stored user.
     */
    public void initData (UserDetailInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        userDetailInfo = userInfo;
        // A null attach info sends all four switches to their else branches, turning them off.
        UserAttachInfo userAttachInfo = userInfo.user_info.user_attach_info;
        // Burn uses a not-zero test while the others test for 1: destory_readed 5 turns burn on,
        // but msg_top 5 leaves top off.
        if (userAttachInfo != null && !CommonUtil.equal(userAttachInfo.destory_readed, 0)) {
            burnSwitch.setState(true);
        } else {
            burnSwitch.setState(false);
        }
        if (userAttachInfo != null && CommonUtil.equal(userAttachInfo.msg_top, 1)) {
            firstStatusSwitch.setState(true);
        } else {
            firstStatusSwitch.setState(false);
        }
        if (userAttachInfo != null && CommonUtil.equal(userAttachInfo.msg_mute, 1)) {
            muteSwitch.setState(true);
        } else {
            muteSwitch.setState(false);
        }

        // Item switch state goes through setSwitchStatus(boolean) rather than setState.
        if (userAttachInfo != null && CommonUtil.equal(userAttachInfo.msg_screen_shot_notify, 1)) {
            screenshotNoticeSwitch.setSwitchStatus(true);
        } else {
            screenshotNoticeSwitch.setSwitchStatus(false);
        }

    }

}
