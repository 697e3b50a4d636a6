/*
 * Shows another user's profile, chosen by an integer id, and changes its rows and buttons to fit a
 * friend, a stranger, or a stranger whose friend application is being viewed (a nonzero apply_id).
 * showUserDetail hides the optional views, reads the cached UserDetailInfo from UserCache and
 * shows only what that state allows. It runs when the layout is built and again whenever a
 * broadcast reports new data. onIMServiceConnected asks MessageInfoManager for the user's details,
 * and for the application when there is one. The replies come back through onAction, which filters
 * them by uid or apply_id and then redraws or shows a toast. Clicks become remark editing,
 * blacklist changes, friend deletion, add-friend, application approval or rejection, or opening a
 * chat, and each choice depends on the same is_friend and applyId state.
 */
package com.fenlatec.sim.ui.main;

import com.fenlatec.sim.config.SysConstant;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.FunctionItemInfo;
import com.telvivio.aoelailiao.protobuf.NewFriendsApplyNotice;
import com.telvivio.aoelailiao.protobuf.UserDetailInfo;
import com.telvivio.swapshop.library.utils.DialogUtil;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.MessageCache;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.core.local.manager.UserDbManager;
import com.fenlatec.sim.entity.RecentContact;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.DateUtil;

/**
 * Either routed URI opens this screen, and the generated param injector fills uidParam from a
 * "uid" string extra.
 */
@Route(value = {"aoeliaobei://platformapi/userInfo", "aoeliaobei://userInfo"})
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView userIconView;
    private EmojiconTextView userNameView;
    private ImageView sexView;
    private RelativeLayout userInfoLayout;
    private TextView userUidView;
    private RelativeLayout remarksLayout;
    private RelativeLayout sendCardLayout, deleteFriendLayout, blacklistLayout;
    private TextView blacklistTitle;
    // sendMessageButton also acts as the add-friend and approve-application button, and
    // sendVoiceButton as the reject-application button, depending on the relationship drawn by
    // showUserDetail.
    private Button sendMessageButton, sendVoiceButton;
    private TextView deleteFriendTitle;
    private TextView applyInfoView;
    private TextView nickNameView;

    // Target user id. It stays 0 when neither extra gives a usable number.
    private int userId;
    // Passed unchanged to jumpToAddUser and operationFriendShip. The default is 1 when the intent
    // has no "from_type".
    private int fromType = 1;
    // 0 means no friend application is being viewed. A nonzero value turns the stranger layout
    // into approve or reject mode and adds an application fetch on connect.
    private int applyId;
    // Latest snapshot read from UserCache. It is null while the cache has no entry for userId, and
    // then onClick ignores every click.
    private UserDetailInfo userDetailInfo;
    // Filled from the routed "uid" string. When non-empty it overrides the "uid" int extra in
    // initData.
    @InjectParam
    String uidParam;

    @Override
    protected boolean shouldInjectParams() {
        return true;
    }

    @Override
    protected void initLayout() {
        LayoutInflater.from(this).inflate(R.layout.activity_uesr_info, contentLayout);
        userIconView = (ImageView) findViewById(R.id.user_icon);
        userNameView = (EmojiconTextView) findViewById(R.id.user_name);
        userInfoLayout = (RelativeLayout) findViewById(R.id.user_info);
        userUidView = (TextView) findViewById(R.id.user_uid);
        applyInfoView = (TextView) findViewById(R.id.apply_info);
        remarksLayout = (RelativeLayout) findViewById(R.id.user_remarks);
        // Every clickable row and button registers this activity, so onClick tells them apart by
        // view id.
        remarksLayout.setOnClickListener(this);
        sendCardLayout = (RelativeLayout) findViewById(R.id.send_business_card);
        sendCardLayout.setOnClickListener(this);
        blacklistLayout = (RelativeLayout) findViewById(R.id.add_blacklist);
        blacklistLayout.setOnClickListener(this);
        deleteFriendLayout = (RelativeLayout) findViewById(R.id.delete_friend);
        deleteFriendLayout.setOnClickListener(this);
        sendMessageButton = (Button) findViewById(R.id.user_btn_send_message);
        sendMessageButton.setOnClickListener(this);
        sendVoiceButton = (Button) findViewById(R.id.user_btn_send_voice);
        sendVoiceButton.setOnClickListener(this);
        deleteFriendTitle = (TextView) findViewById(R.id.delete_friend_title);
        blacklistTitle = (TextView) findViewById(R.id.add_blacklist_title);
        sexView = (ImageView) findViewById(R.id.user_sex);
        nickNameView = (TextView) findViewById(R.id.user_nick_name);
        // Draws from whatever UserCache holds now. The get.user.info broadcast handled in onAction
        // redraws once fresh details arrive.
        showUserDetail();
    }

    @Override
    protected void initHeader() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(-1, -2));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("个人信息");
    }

    @Override
    protected void initData() {
        super.initData();
        userId = getIntent().getIntExtra("uid", 0);
        fromType = getIntent().getIntExtra("from_type", 1);
        applyId = getIntent().getIntExtra("apply_id", 0);
        // The routed string id wins over the int extra. For example, uidParam "123456" gives
        // userId 123456, and a non-numeric string such as "abc" gives 0.
        if (!TextUtils.isEmpty(uidParam)) {
            try {
                userId = Integer.parseInt(uidParam);
            } catch (NumberFormatException e) {
                userId = 0;
            }
        }
        // A zero id marks initialisation to be skipped.
        if (userId == 0) {
            skipInit = true;
        }
        // Opening one's own id redirects to PersonInfoActivity and closes this screen. This is
        // checked separately from the zero case above.
        if (userId == UserCache.getInstance().getLoginUserId()) {
            skipInit = true;
            startActivity(new Intent(this, PersonInfoActivity.class));
            finish();
        }
    }

    private void showUserDetail() {
        // Everything optional is hidden first, so a redraw after a state change, such as
        // unfriending or blacklisting, leaves nothing from the previous layout visible.
        remarksLayout.setVisibility(View.GONE);
        deleteFriendLayout.setVisibility(View.GONE);
        sendVoiceButton.setVisibility(View.GONE);
        sendMessageButton.setVisibility(View.GONE);
        blacklistLayout.setVisibility(View.GONE);
        userDetailInfo = UserCache.getInstance().getUserDetailInfo(userId);
        // With no cached details the optional views stay hidden. A later successful get.user.info
        // broadcast calls this method again.
        if (userDetailInfo == null) {
            return;
        }
        ImageLoadManager.getInstant().displayHeadImageView(activity, userIconView, userDetailInfo.user_info.icon, 0, false);
        userNameView.setText(IMUIHelper.getUserShowName(userDetailInfo.user_info, ""));

        // The nickname row appears only when a remark name is set; otherwise it is hidden.
        if(userDetailInfo.user_info.user_attach_info!=null&&!TextUtils.isEmpty(userDetailInfo.user_info.user_attach_info.remark_name))
        {
            nickNameView.setVisibility(View.VISIBLE);
            nickNameView.setText(userDetailInfo.user_info.nickname);
        }
        else
        {
            nickNameView.setVisibility(View.GONE);
        }

        // These are reset because refreshApplyInfo may have shown the apply text or disabled the
        // main button on an earlier call.
        applyInfoView.setVisibility(View.GONE);
        sendMessageButton.setEnabled(true);
        userUidView.setText("账号:" + userDetailInfo.user_info.uid);

        if (CommonUtil.equal(userDetailInfo.is_friend, 0)) {
            // 不是好友关系
            if (applyId == 0) {
                // 加好友时候不需要显示
                remarksLayout.setVisibility(View.GONE);
                deleteFriendLayout.setVisibility(View.GONE);
                deleteFriendTitle.setText("加为好友");
                blacklistLayout.setVisibility(View.GONE);
                sendMessageButton.setText("加为好友");
                sendMessageButton.setVisibility(View.VISIBLE);
                sendVoiceButton.setVisibility(View.GONE);
                // Ids below 99999 get no add-friend button. The same threshold blocks blacklisting
                // in onClick; for example, userId 10000 shows neither option.
                if (userId < 99999) {
                    sendMessageButton.setVisibility(View.GONE);
                }
                updateBlacklistTitle();
            } else {
                // 需要刷新申请好友信息
                refreshApplyInfo();
            }
        } else {
            // 好友关系
            remarksLayout.setVisibility(View.VISIBLE);
            deleteFriendLayout.setVisibility(View.VISIBLE);
            deleteFriendTitle.setText("删除好友");
            blacklistLayout.setVisibility(View.VISIBLE);
            // For a friend the main button opens a chat (see onClick).
            sendMessageButton.setText("发送消息");
            sendMessageButton.setVisibility(View.VISIBLE);
            FunctionItemInfo functionItemInfo = UserCache.getInstance().getFunction(SysConstant.FUNCTION_VIDEO_CALL);
            sendVoiceButton.setText("视频通话");
            //如果需要显示视频申请按钮
            if (null != functionItemInfo && CommonUtil.equal(functionItemInfo.function_switch_state, 1)) {
                sendVoiceButton.setVisibility(View.VISIBLE);
            } else {
                sendVoiceButton.setVisibility(View.GONE);
            }
            sendVoiceButton.setVisibility(View.GONE);
            updateBlacklistTitle();
        }

        sexView.setVisibility(View.GONE);
    }

    // Requires a non-null userDetailInfo, and it is only called after showUserDetail's null check.
    // A blacklisted user also loses the delete row, so they cannot be deleted from this screen
    // until removed from the blacklist.
    private void updateBlacklistTitle() {
        if (CommonUtil.equal(userDetailInfo.is_in_my_blacklist, 0)) {
            blacklistTitle.setText("加入黑名单");
        } else {
            blacklistTitle.setText("移出黑名单");
            deleteFriendLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新好友申请信息
     *
     */
    private void refreshApplyInfo() {

        // Reads the application from the local database. A null result leaves the apply text and
        // both buttons hidden, as showUserDetail reset them.
        NewFriendsApplyNotice applyInfo = UserDbManager.getInstant().getApplyInfo(applyId, 1);
        if (applyInfo != null) {
            applyInfoView.setVisibility(View.VISIBLE);
            applyInfoView.setText(applyInfo.apply_desc);
            // apply_state 1 is pending; 2, 3 and 4 show a disabled main button labelled agreed,
            // refused and expired. Any other value leaves the buttons hidden. A pending
            // application that is still live shows approve and reject; once past its end_time it
            // shows a disabled expired button.
            if (CommonUtil.equal(applyInfo.apply_state, 1)) {
                // 待处理
                if (DateUtil.isActivity(applyInfo.end_time)) {
                    // 没有过期
                    sendMessageButton.setVisibility(View.VISIBLE);
                    sendVoiceButton.setVisibility(View.VISIBLE);
                    sendVoiceButton.setText("拒绝申请");
                    sendMessageButton.setText("通过验证");
                    sendMessageButton.setEnabled(true);

                } else {
                    // 过期
                    sendMessageButton.setVisibility(View.VISIBLE);
                    sendMessageButton.setText("已过期");
                    sendMessageButton.setEnabled(false);
                }
            } else if (CommonUtil.equal(applyInfo.apply_state, 2)) {
                sendMessageButton.setVisibility(View.VISIBLE);
                sendMessageButton.setText("已同意");
                sendMessageButton.setEnabled(false);
            } else if (CommonUtil.equal(applyInfo.apply_state, 3)) {
                sendMessageButton.setVisibility(View.VISIBLE);
                sendMessageButton.setText("已拒绝");
                sendMessageButton.setEnabled(false);
            } else if (CommonUtil.equal(applyInfo.apply_state, 4)) {
                sendMessageButton.setVisibility(View.VISIBLE);
                sendMessageButton.setText("已过期");
                sendMessageButton.setEnabled(false);
            }
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Every branch below reads userDetailInfo, so clicks do nothing until the cache has
        // supplied it.
        if(userDetailInfo == null) {
            return;
        }

        if (id == R.id.user_remarks) {
            // 设置备注
            Intent intent = new Intent(this, EditRemarkActivity.class);
            // Remark type 1 with the user id as the target.
            intent.putExtra("remark_type", 1);
            intent.putExtra("remark_id", userId);
            startActivity(intent);
        } else if (id == R.id.send_business_card) {
            // 分享名片

        } else if (id == R.id.add_blacklist) {
            // 加入或移出黑名单


            if (userId < 99999) {
                IMUIHelper.showToast(activity, "该用户不能被加入黑名单");
                return;
            }

            // The cached flag picks operation code 2 to add or 3 to remove. The outcome arrives as
            // the operation.blacklist broadcast, which triggers a refetch.
            if (CommonUtil.equal(userDetailInfo.is_in_my_blacklist, 0)) {
                // 加入黑名单
                MessageInfoManager.getInstant().operationBlacklist(2, userDetailInfo.user_info.uid);
            } else {
                // 移除黑名单
                MessageInfoManager.getInstant().operationBlacklist(3, userDetailInfo.user_info.uid);
            }
        } else if (id == R.id.delete_friend) {
            // 删除好友
            if (CommonUtil.equal(userDetailInfo.is_friend, 0)) {
                // For a stranger this row acts as add-friend instead of delete.
                IMUIHelper.jumpToAddUser(activity, fromType, userDetailInfo.user_info);
            } else {
                // On confirmation the local conversation and recent-contact entry are removed
                // first, and then friendship operation 2 is sent. Its success broadcast with
                // operation_type 2 closes this screen.
                DialogUtil.getInstance().showHasTitleAlertDialog(this, "提示", "确认删除该联系人，同时删除与该联系人的聊天记录", "确认", "取消", new DialogUtil.ConfirmCallBack() {
                    @Override
                    public void confirmCallback(Object data) {
                        // 从最近联系人表中删除
                        RecentContact recentContact = new RecentContact();
                        // The RecentContact holds only the uid and type 0, and the same object is
                        // passed to both cache removals.
                        recentContact.setContactId(userDetailInfo.user_info.uid);
                        recentContact.setRecentContactType(0);
                        MessageCache.getInstant().removeMessageInfo(recentContact);
                        MessageCache.getInstant().removeRecentContact(recentContact);
                        MessageInfoManager.getInstant().operationFriendShip(2, fromType, userDetailInfo.user_info);
                    }
                });
            }
        } else if (id == R.id.user_btn_send_message) {
            // 发送消息或者加为好友
            if (CommonUtil.equal(userDetailInfo.is_friend, 0)) {
                // For a stranger the main button adds a friend when no application is open, and
                // approves the open application otherwise. The last argument 1 means approve, in
                // contrast to 2 in the reject branch below.
                if (applyId == 0) {
                    IMUIHelper.jumpToAddUser(activity, fromType, userDetailInfo.user_info);
                } else {
                    // 通过验证发送同意申请操作
                    MessageInfoManager.getInstant().operationApplyInfo(applyId, 1, 1);
                }
            } else {
                // For a friend it opens the chat with this user.
                IMUIHelper.jumpToMessage(this, userId, 0);
            }
        } else if (id == R.id.user_btn_send_voice) {
            // Only non-friends trigger the reject action. For a friend this click does nothing.
            if (CommonUtil.equal(userDetailInfo.is_friend, 0)) {
                // 拒绝申请
                MessageInfoManager.getInstant().operationApplyInfo(applyId, 1, 2);
            }

        }
    }

    @Override
    public void onIMServiceConnected() {
        // Both requests are answered asynchronously through onAction.
        MessageInfoManager.getInstant().getUserDetailByProto(userId);
        // The application is fetched only when this screen was opened for one.
        if (applyId != 0) {
            MessageInfoManager.getInstant().getApplyInfo(applyId);
        }

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);

        if (action.equals("com.fenlatec.sim.get.user.info")) {
            int resultCode = intent.getIntExtra("result_code", - 1);
            // Broadcasts about other users are ignored. A missing uid reads as 0 and never matches
            // a real target.
            if (intent.getIntExtra("uid", 0) != userId) return;
            // Result 0 redraws, -2 sends the user to login and closes, other negative codes
            // (including the default -1 when the code is missing) show a timeout toast, and
            // positive codes show the server's result_string. For example, result_code 5 shows
            // that string.
            if (resultCode == 0) {
                // 获取详细用户信息成功后的处理
                showUserDetail();
            } else {
                if (resultCode == -2) {
                    // 获取失败的处理
                    IMUIHelper.jumpToLogin(this);
                    finish();
                } else if (resultCode < 0) {
                    // 超时处理
                    IMUIHelper.showToast(this, "获取用户资料" + getString(R.string.time_out));
                } else {

                    IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
                }
            }

        } else if (action.equals("com.fenlatec.sim.operation.friendship")) {
            // Success of either friendship operation refetches details so the layout updates. Only
            // operation_type 2 (delete) also closes the screen.
            int resultCode = intent.getIntExtra("result_code", - 1);
            dismissDialog();
            if (resultCode == 0) {
                // 删除好友后关闭当前界面
                MessageInfoManager.getInstant().getUserDetailByProto(userId);
                if (intent.getIntExtra("operation_type", - 1) == 2) {
                    finish();
                }

            } else {
                if (resultCode < 0) {
                    // 超时处理
                    IMUIHelper.showToast(this, "操作超时" + getString(R.string.time_out));
                } else {
                    IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
                }
            }

        } else if (action.equals("com.fenlatec.sim.operation.blacklist")) {
            // A successful blacklist change refetches details, and that fetch's own broadcast
            // redraws the blacklist title and rows.
            int resultCode = intent.getIntExtra("result_code", - 1);
            dismissDialog();
            if (resultCode == 0) {
                // 黑名单操作成功
                MessageInfoManager.getInstant().getUserDetailByProto(userId);
            } else {
                if (resultCode < 0) {
                    // 超时处理
                    IMUIHelper.showToast(this, "操作超时" + getString(R.string.time_out));
                } else {

                    IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
                }
            }
        }

        // This starts a separate if-chain, but each action string is different, so at most one
        // branch in this method handles a given action.
        if (action.equals("com.fenlatec.sim.get.get.apply.info")) {
            // Replies for a different application are ignored. A missing apply_id reads as 0.
            if (intent.getIntExtra("apply_id", 0) != applyId) {
                // 不是上面查询的申请信息
                return;
            }
            int resultCode = intent.getIntExtra("result_code", - 1);
            dismissDialog();
            if (resultCode == 0) {
                // The redraw reads the application from UserDbManager, not from this extra. The
                // extra only supplies the apply_id for the update.apply.info event sent next.
                NewFriendsApplyNotice applyNotice = (NewFriendsApplyNotice) intent.getSerializableExtra("apply_info");

                // 获取成功处理申请
                showUserDetail();
                Intent updateIntent = new Intent("com.fenlatec.sim.update.apply.info");
                updateIntent.putExtra("apply_id", applyNotice.apply_id);
                IMUIHelper.sendEvent(updateIntent, this);

            } else {
                if (resultCode < 0) {
                    // 超时处理
                    IMUIHelper.showToast(this, "超时" + getString(R.string.time_out));
                } else {

                    IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
                }
            }
        } else if ("com.fenlatec.sim.operation.apply.info".equals(action)) {
            int resultCode = intent.getIntExtra("result_code", - 1);
            dismissDialog();
            if (resultCode == 0) {
                MessageInfoManager.getInstant().getUserDetailByProto(userId);
                NewFriendsApplyNotice applyNotice = (NewFriendsApplyNotice) intent.getSerializableExtra("apply_info");

                //审批成功后刷新申请状态
                showUserDetail();

                // 更新通知消息界面
                Intent updateIntent = new Intent("com.fenlatec.sim.update.apply.info");
                updateIntent.putExtra("apply_id", applyNotice.apply_id);
                IMUIHelper.sendEvent(updateIntent, this);
            } else {
                if (resultCode < 0) {
                    // 超时处理
                    IMUIHelper.showToast(this, "超时" + getString(R.string.time_out));
                } else {
                    IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
                }
            }
        }
    }
}
