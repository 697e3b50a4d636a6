/*
 * Runs a chat screen for customer-service messages. It reads the contact id and type from the
 * launching intent, loads messages from MessageCache and the database into a MessageAdapter-backed
 * RecyclerView, and sends text, image, voice and poke messages through MessageInfoManager or the
 * bound service. Results arrive in two ways: as broadcast actions dispatched by onAction, and as
 * Message codes on three Handlers. uiHandler serves adapter and popup requests, handler serves
 * recording, state and scroll work, and sensorHandler switches audio between speaker and earpiece
 * from proximity and accelerometer readings. recentContact, messageAdapter, unreadCount and
 * lastPageStartTime are shared across these paths, and initEvent relies on the recentContact that
 * initView sets.
 */
package com.fenlatec.sim.ui.main;

import com.fenlatec.sim.config.HandlerConstant;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvivio.aoelailiao.protobuf.AliEnvelopeDetailInfo;
import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.telvivio.aoelailiao.protobuf.ImageMsgInfo;
import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.aoelailiao.protobuf.PokeAndPoke;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.aoelailiao.protobuf.VoiceMsgInfo;
import com.telvivio.swapshop.library.log.Log;
import com.telvivio.swapshop.library.widget.emoji.util.Emojicon;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.audio.AudioPlayer;
import com.fenlatec.sim.audio.AudioRecordManager;
import com.fenlatec.sim.cache.MessageCache;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.clicklistener.OnEditTextUtilJumpListener;
import com.fenlatec.sim.clicklistener.RecyclerViewLongClickListener;
import com.fenlatec.sim.core.local.ActivityService;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.core.local.manager.UserDbManager;
import com.fenlatec.sim.core.task.DealPicTask;
import com.fenlatec.sim.entity.MessageOperationInfo;
import com.fenlatec.sim.entity.MessagesInfo;
import com.fenlatec.sim.entity.RecentContact;
import com.fenlatec.sim.ui.main.adapter.MessageAdapter;
import com.fenlatec.sim.ui.main.adapter.MessageOperationAdapter;
import com.fenlatec.sim.ui.main.popwindow.BurnAfterReadMessagePopupWindow;
import com.fenlatec.sim.ui.main.popwindow.OpenAliRedPacketPopupWindow;
import com.fenlatec.sim.ui.main.popwindow.OpenEnvelopePopupWindow;
import com.fenlatec.sim.ui.main.popwindow.OperationListPopupWindow;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.WithAtEmojiconEditText;
import com.fenlatec.sim.ui.main.view.emoji.EmojiconGridFragment;
import com.fenlatec.sim.ui.main.view.emoji.EmojiconsFragment;
import com.fenlatec.sim.ui.main.view.emoji.EmojiconsViewPagerFragment;
import com.fenlatec.sim.ui.photoselector.model.PhotoModel;
import com.fenlatec.sim.ui.photoselector.ui.PhotoSelectorActivity;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.ui.utils.MediaContentObserver;
import com.fenlatec.sim.ui.utils.MessageHelper;
import com.fenlatec.sim.ui.utils.SoftKeyInputHidWidget;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.FileUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is its own listener for sensors, text edits, clicks, touches, emoji picks and
 * pull-to-refresh, so the interface callbacks below work directly on the activity's fields.
 */
public class CustomerMessageActivity extends BaseActivity implements SensorEventListener, TextWatcher
        , View.OnClickListener, View.OnTouchListener, EmojiconGridFragment.OnEmojiconClickedListener
        , EmojiconsFragment.OnEmojiconBackspaceClickedListener
        , OnRefreshListener {

    /**
     * Called when the service connection is up. It only asks MessageInfoManager for a video
     * signature and does not reload the session; onResume does that separately when the service is
     * present.
     */
    @Override
    public void onIMServiceConnected() {
        MessageInfoManager.getInstant().getTencentVideoSign();
    }

    /**
     * Left empty. It is invoked from initEvent and after a successful user-info or group-info
     * broadcast for this contact, so logic that must react to session changes would run from here.
     */
    private void onSessionInfoChanged() {

    }

    private void onRecordStateChanged(boolean started) {

    }

    private void resetState() {

    }

    /**
     * Always refreshes the unread tip, and reloads the list only when clearData is true. With
     * targetSeqNo 0 (the default when the intent has no msg_seq_num), refreshMessagePage rebuilds
     * the newest page. A non-zero target goes through showSessionMessages so the screen can open
     * at that message. onResume passes false, so a resume only re-runs the tip and appends cached
     * unread messages.
     */
    private void reloadSession(boolean clearData) {

        int sessionType = recentContact.getRecentContactType();
        int sessionId = recentContact.getContactId();

        // Must precede the reload because it sets unreadCount, which loadMessagesPage adds to
        // PAGE_SIZE when deciding how many messages to read. Items it appends are cleared again by
        // the reload's clearItem call.
        initUnreadTip(sessionId, sessionType);

        if (clearData) {
            if (targetSeqNo == 0) {
                refreshMessagePage(sessionId, true);
            } else {
                showSessionMessages();
            }
        }
    }

    /**
     * Rebuilds the list around targetSeqNo. It clears the adapter and its index map, loads via
     * loadSessionMessages, sorts, adds everything in one call, and then looks up the adapter
     * position of the target sequence number.
     */
    private void showSessionMessages() {

        if (messageAdapter == null ) {
            Log.e("message adapter is null");
            return;
        }
        messageAdapter.clearItem();
        messageAdapter.clearMsgIndexMap();
        lastPageStartTime = 0;

        List<MessagesInfo> msgInfoList = loadSessionMessages();
        int targetPosition = -1;
        if (msgInfoList != null && !msgInfoList.isEmpty()) {
            CommonUtil.sortMessages(msgInfoList);
            messageAdapter.addItem(true, msgInfoList);

            messageAdapter.notifyDataSetChanged();

            // A result of -1 is treated below as meaning the target is not in the loaded range.
            targetPosition = messageAdapter.getMessagePosition(targetSeqNo);
        }
        // Posted with no delay, so it runs before the 100 ms scroll that scrollToPosition posts.
        // When the target was found the list ends at the target; otherwise it ends at the bottom.
        scrollToBottom(0);

        if (targetPosition != -1) {
            scrollToPosition(targetPosition);
        } else {
            scrollToBottom(0);
        }
    }

    /**
     * Delays by 100 ms on handler so the adapter change can be laid out first. Offset 0 places the
     * item at the top edge of the list.
     */
    private void scrollToPosition(final int position) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }, 100);
    }

    private void releaseResources() {

    }

    /**
     * Clears the pending @-notify flag for a single chat (type 0) or a group (type 1), takes the
     * unread count returned by MessageCache.clearUnreadCnt, and appends the cached unread
     * messages. The jump tip is made visible only above 15 unread; with fewer, this method leaves
     * its visibility as the layout set it.
     */
    private void initUnreadTip(int sessionId, int sessionType) {
        if (sessionType == 0) {
            UserCache.getInstance().setUserAtNotify(sessionId, 0);
        } else if (sessionType == 1) {
            UserCache.getInstance().setGroupAtNotify(sessionId, 0);
        }
        unreadCount = MessageCache.getInstant().clearUnreadCnt(sessionId);

        unreadTipView.setText("<<" + unreadCount + "条消息");

        if (unreadCount > 15) {
            unreadTipView.setVisibility(View.VISIBLE);
            // The listener hides the tip once the user scrolls above the unread block. Example: 40
            // unread among 100 items keeps the tip up while the first visible position is 60 or
            // more, and hides it when scrolling stops at 59 or lower.
            messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int curPos = layoutManager.findFirstVisibleItemPosition();
                        int totalCount = layoutManager.getItemCount();
                        if (curPos < (totalCount - unreadCount)) {
                            unreadTipView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        unreadTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the first unread item, counted back from the end: with 50 items and 12
                // unread it scrolls to position 38, then hides the tip.
                scrollToPosition(messageAdapter.getItemCount() - unreadCount);
                unreadTipView.setVisibility(View.GONE);
            }
        });

        // An empty or missing unread list stops here, so neither the recent-contact broadcast nor
        // the redraw below happens in that case.
        List<MessagesInfo> unreadList = MessageCache.getInstant().getUnreadMessage(sessionId);
        if (unreadList == null || unreadList.isEmpty()) {
            return;
        }

        for (MessagesInfo msgInfo : unreadList) {
            messageAdapter.addItem(msgInfo);
        }

        // 通知最近会话列表刷新
        IMUIHelper.sendEvent(new Intent("com.fenlatec.sim.recentcontact.change"), this);

        messageAdapter.notifyDataSetChanged();
        scrollToBottom(0);
    }

    /**
     * Handles the server ack for a sent message. Result -2 sends the user to login and other
     * non-zero codes show the server's text. For every code, the ack is then passed to
     * MessageHelper and the message with that message_id is set to state 101 before the list
     * redraws.
     */
    private void handleMsgAck(Intent intent) {
        int resultCode = intent.getIntExtra("result_code", -1);
        if (resultCode == -2) {
            IMUIHelper.jumpToLogin(this);
        } else if (resultCode != 0) {
            String resultString = intent.getStringExtra("result_string");
            IMUIHelper.showToast(this, resultString);
        }
        MessageHelper.onReceiveMsgAck(intent);
        String messageId = intent.getStringExtra("message_id");
        updateMessageState(messageId, 101);

        messageAdapter.notifyDataSetChanged();
    }

    /**
     * Handles newly received messages. The session state refresh runs even for other sessions.
     * Only a matching session_id continues, and the match compares the id alone, not the contact
     * type. New items come from MessageCache.getCustomerUnreadMessages, and the session's unread
     * count and @-notify are cleared before the items are appended.
     */
    private void handleNewMessages(Intent intent) {
        int msgSessionId = intent.getIntExtra("session_id", 0);
        refreshSessionState();
        if (msgSessionId != recentContact.getContactId()) {
            Log.d("messageactivity#not this session msg -> id:" + msgSessionId);
            return;
        }

        List<MessagesInfo> msgInfoList = MessageCache.getInstant().getCustomerUnreadMessages();
        UserCache.getInstance().setUserAtNotify(msgSessionId, 0);
        MessageCache.getInstant().clearUnreadCnt(msgSessionId);
        if (msgInfoList == null) {
            Log.e("messageactivity#no any unread MessageInfo list");
            return;
        }

        for (MessagesInfo msgInfo : msgInfoList) {
            messageAdapter.addItem(msgInfo);
        }

        notifyAdapterChanged();
        if (layoutManager != null) {
            int lastPos = layoutManager.findLastVisibleItemPosition();
            int totalCount = layoutManager.getItemCount();
            // Auto-scrolls only when the user is already near the end. Example: with 100 items, a
            // last visible position of 96 scrolls down, while 95 or less leaves the view where the
            // user put it.
            if (lastPos > totalCount - 5) {
                scrollToBottom(0);
            }
        }
        refreshSessionState();
        IMUIHelper.sendEvent(new Intent("com.fenlatec.sim.recentcontact.change"), this);
    }

    /**
     * Refreshes one message after its media finished downloading. msg_seq_num defaults to -1 when
     * absent, and the adapter is asked to update that sequence number within this contact's
     * session.
     */
    private void handleDownloadComplete(Intent intent) {
        int msgSessionId = intent.getIntExtra("session_id", 0);
        if (msgSessionId != recentContact.getContactId()) {
            Log.d("messageactivity#not this session msg -> id:" + msgSessionId);
            return;
        }
        long msgSeqNr = intent.getLongExtra("msg_seq_num", -1);
        messageAdapter.updateMessage(msgSeqNr, recentContact.getRecentContactType(), msgSessionId);
        notifyAdapterChanged();
        scrollToBottom(0);
    }

    /**
     * Dispatches the broadcast actions this screen handles, by exact string match, after the base
     * class has seen them. Actions that carry a session or contact id are checked against
     * recentContact so events for other chats are ignored. Actions without one act on whichever
     * chat is open.
     */
    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.msg.ack")) {
            handleMsgAck(intent);
        } else if (action.equals("com.fenlatec.sim.unack.timeout")) {
            handleUnackTimeout(intent);
        } else if (action.equals("com.fenlatec.sim.msg.recv")) {
            handleNewMessages(intent);
        } else if (action.equals("com.fenlatec.sim.msg.resent")) {
            handleMsgResent(intent);
        } else if (action.equals("com.fenlatec.sim.msg.status")) {
            handleMessageStatus(intent);
        } else if (action.equals("com.fenlatec.sim.relogin.result")) {

            // A re-login result of 0 is silent, and so are negative codes; only positive codes
            // show the server's result_string.
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                return;
            } else if (resultCode >= 0) {
                String errorInfo = intent.getStringExtra("result_string");
                IMUIHelper.showToast(this, errorInfo, Toast.LENGTH_SHORT);
            }
        } else if (action.equals("com.fenlatec.sim.msg.download.complete")) {
            handleDownloadComplete(intent);
        } else if (action.equals("com.fenlatec.sim.get.user.info")) {
            // Only a successful lookup for this contact's uid goes on, handing the adapter the
            // current recentContact and running the session-change hook.
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode != 0) {
                return;
            }
            int uid = intent.getIntExtra("uid", 0);
            if (uid != recentContact.getContactId()) {
                return;
            }

            onContactInfoUpdated();
            if (messageAdapter != null) {
                messageAdapter.setSession(recentContact);
            }
            onSessionInfoChanged();
        } else if (action.equals("com.fenlatec.sim.get.group.info")) {
            // Same as the user-info case, except that the group id arrives in operation_id rather
            // than uid.
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode != 0) {
                return;
            }
            int groupId = intent.getIntExtra("operation_id", 0);
            if (groupId != recentContact.getContactId()) {
                return;
            }

            onContactInfoUpdated();
            if (messageAdapter != null) {
                messageAdapter.setSession(recentContact);
            }
            onSessionInfoChanged();
        } else if (action.equals("com.fenlatec.sim.get.red.packet.detail")) {
            // Handles the red-packet detail reply. Popups and error toasts appear only while the
            // screen is resumed; the adapter state update further down runs whether or not the
            // screen is visible. pay_type 0 and 1 select the two popup types, 1102 opens
            // AliAuthActivity, -2 goes to login and closes this screen, and other negative codes
            // show a timeout toast.
            dismissDialog();
            hideInputPanels();
            int resultCode = intent.getIntExtra("result_code", -1);
            if (isResumed2) {
                if (resultCode == 0) {

                    AliEnvelopeDetailInfo aliEnvelopeDetailInfo = (AliEnvelopeDetailInfo) intent.getSerializableExtra("red_packet_info");
                    if (CommonUtil.equal(aliEnvelopeDetailInfo.envelope_info.pay_type, 0)) {
                        OpenAliRedPacketPopupWindow popupWindow = new OpenAliRedPacketPopupWindow(this, aliEnvelopeDetailInfo);
                        popupWindow.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
                    } else if (CommonUtil.equal(aliEnvelopeDetailInfo.envelope_info.pay_type, 1)) {
                        OpenEnvelopePopupWindow popupWindow = new OpenEnvelopePopupWindow(this, aliEnvelopeDetailInfo);
                        popupWindow.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
                    }

                } else if (resultCode == -2) {
                    IMUIHelper.jumpToLogin(this);
                    finish();
                } else if (resultCode == 1102) {
                    Intent intent2 = new Intent(this, AliAuthActivity.class);
                    startActivity(intent2);
                } else if (resultCode < 0) {
                    IMUIHelper.showToast(this, "获取红包" + getString(R.string.time_out));
                } else {
                    String resultString = intent.getStringExtra("result_string");
                    if (resultString != null) {
                        IMUIHelper.showToast(this, resultString);
                    } else {
                        IMUIHelper.showToast(this, "未知错误");
                    }
                }
            }

            // Marks the packet in the list with state 101 in two cases: when its envelope_state is
            // anything other than 1, or when it is 1 and getMyGetRedPacketInfo returns an entry. A
            // state-1 packet without such an entry keeps its current state.
            if (resultCode == 0) {
                AliEnvelopeDetailInfo aliEnvelopeDetailInfo = (AliEnvelopeDetailInfo) intent.getSerializableExtra("red_packet_info");
                if (aliEnvelopeDetailInfo != null) {
                    //检查自己是否领取过，如果领取过要改变红包为已领状态
                    if (aliEnvelopeDetailInfo.envelope_state.intValue() != 1) {
                        messageAdapter.updateRedPacketState(aliEnvelopeDetailInfo.envelope_info.envelope_id, 101);
                    } else if (IMUIHelper.getMyGetRedPacketInfo(aliEnvelopeDetailInfo) != null) {
                        messageAdapter.updateRedPacketState(aliEnvelopeDetailInfo.envelope_info.envelope_id, 101);
                    }
                }
            }
        } else if (action.equals("com.fenlatec.sim.open.red.packet")) {
            // Handles the reply to opening a red packet. On success it opens the detail screen
            // matching pay_type and passes the envelope id. Error codes are handled as in the
            // detail reply, but without the resumed check.
            dismissDialog();
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {

                final AliEnvelopeDetailInfo aliEnvelopeDetailInfo = (AliEnvelopeDetailInfo) intent.getSerializableExtra("red_packet_info");

                if (CommonUtil.equal(aliEnvelopeDetailInfo.envelope_info.pay_type, 0)) {
                    Intent intent2 = new Intent(this, AliRedPacketDetailActivity.class);
                    intent2.putExtra("red_packet_id", aliEnvelopeDetailInfo.envelope_info.envelope_id);
                    startActivity(intent2);
                } else if (CommonUtil.equal(aliEnvelopeDetailInfo.envelope_info.pay_type, 1)) {
                    Intent intent2 = new Intent(this, EnvelopeDetailActivity.class);
                    intent2.putExtra("red_packet_id", aliEnvelopeDetailInfo.envelope_info.envelope_id);
                    startActivity(intent2);
                }

            } else if (resultCode == -2) {
                IMUIHelper.jumpToLogin(this);
                finish();
            } else if (resultCode == 1102) {
                Intent intent2 = new Intent(this, AliAuthActivity.class);
                startActivity(intent2);
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "获取红包" + getString(R.string.time_out));
            } else {
                String resultString = intent.getStringExtra("result_string");
                if (resultString != null) {
                    IMUIHelper.showToast(this, resultString);
                } else {
                    IMUIHelper.showToast(this, "未知错误");
                }
            }
        } else if ("com.fenlatec.sim.delete.message".equals(action)) {
            // A matching type and id empties the visible list. The local variable shadows the
            // field, so this.recentContact is what refers to the open chat.
            RecentContact recentContact = (RecentContact) intent.getSerializableExtra("recent_contact");
            if (recentContact.getRecentContactType() == this.recentContact.getRecentContactType()
                    && recentContact.getContactId() == this.recentContact.getContactId()) {
                messageAdapter.clearItem();
            }
        } else if ("com.fenlatec.sim.delete.recent.contact".equals(action)) {
            // Closes this screen when the deleted recent-contact entry is the open chat.
            RecentContact recentContact = (RecentContact) intent.getSerializableExtra("recent_contact");
            if (recentContact.getRecentContactType() == this.recentContact.getRecentContactType()
                    && recentContact.getContactId() == this.recentContact.getContactId()) {
                finish();
            }
        } else if ("com.fenlatec.sim.open.new.message".equals(action)) {
            // Closes this screen whenever this action arrives; no extras are checked.
            finish();
        } else if ("com.fenlatec.sim.revoke.msg".equals(action)) {
            // Only failures are reported. A successful revoke just dismisses the progress dialog
            // that the long-press menu started.
            dismissDialog();
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode != 0) {
                if (resultCode == -2) {
                    IMUIHelper.jumpToLogin(this);
                    finish();
                } else if (resultCode < 0) {
                    IMUIHelper.showToast(this, "撤回消息" + getString(R.string.time_out));
                } else {
                    String resultString = intent.getStringExtra("result_string");
                    if (resultString != null) {
                        IMUIHelper.showToast(this, resultString);
                    } else {
                        IMUIHelper.showToast(this, "未知错误");
                    }
                }
            }
        } else if (action.equals("com.fenlatec.sim.receive.msg.revoke")) {

            // Removes a revoked message only when both session id and contact type match.
            // msg_seq_num (default 0) identifies the item passed to removeMessageItem.
            int msgSessionId = intent.getIntExtra("session_id", 0);
            refreshSessionState();
            if (msgSessionId != recentContact.getContactId()) {
                Log.d("messageactivity#not this session msg -> id:" + msgSessionId);
                return;
            }
            int contactType = intent.getIntExtra("contact_type", -1);
            if (contactType != recentContact.getRecentContactType()) {
                return;
            }
            long timeStamp = intent.getLongExtra("msg_seq_num", 0);
            messageAdapter.removeMessageItem(timeStamp);

        } else if (action.equals("com.fenlatec.sim.operation.friendship")) {
            // Success re-evaluates the add-friend bar. Negative codes show a timeout toast and
            // positive ones show the server's text.
            int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0) {
                updateAddFriendVisibility();

            } else {
                if (resultCode < 0) {
                    IMUIHelper.showToast(this, "添加超时" + getString(R.string.time_out));
                } else {
                    String resultString = intent.getStringExtra("result_string");
                    IMUIHelper.showToast(this, resultString);
                }
            }
        } else if (action.equals("com.fenlatec.sim..get.contact.background")) {
            // The background URL from a successful reply goes to loadChatBackground, where an
            // empty value clears the background.
            int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0) {
                String chatBackground = intent.getStringExtra("message_background_url");
                loadChatBackground(chatBackground);
            }
        } else if ("com.fenlatec.sim.send_message".equals(action)) {
            // Adds a message sent from elsewhere only when its group flag and session id match the
            // open chat, then scrolls to the bottom after 10 ms.
            MessagesInfo messageInfo = (MessagesInfo) intent.getParcelableExtra("message_info");
            if (messageInfo.getIsGroup() != recentContact.getRecentContactType() || messageInfo.getSessionId() != recentContact.getContactId()) {
                return;
            }

            if (messageInfo != null) {
                messageAdapter.addItem(messageInfo);
            }
            scrollToBottom(10);
        } else if ("com.fenlatec.sim.update_transfer_detail_info".equals(action)) {
            // Asks the adapter to refresh the item tied to transfer_id, which defaults to 0 when
            // the extra is missing.
            int tranferId = intent.getIntExtra("transfer_id", 0);
            messageAdapter.updateTransferInfo(tranferId);
        }
    }

    /**
     * The add-friend bar is shown only for a single chat (type 0) with a contact who is not yet a
     * friend; group chats and friends hide it.
     */
    private void updateAddFriendVisibility() {
        if (recentContact.getRecentContactType() != 0 || IMUIHelper.isFriend(recentContact.getContactId())) {
            addFriendLayout.setVisibility(View.GONE);
        } else {
            addFriendLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only redraws the list; no status values are read from the intent here.
     */
    private void handleMessageStatus(Intent intent) {

        if (intent == null) {
            return;
        }

        messageAdapter.notifyDataSetChanged();
    }

    /**
     * A send timeout sets the message to state 5, the same value that handler cases 9 and 110 and
     * markMessageSent apply.
     */
    private void handleUnackTimeout(Intent intent) {
        String messageId = intent.getStringExtra("message_id");
        updateMessageState(messageId, 5);
    }

    @Override
    protected void initView() {
        super.initView();
        // contact_type and uid both default to 0. A uid of 0, or the logged-in user's own id,
        // closes the screen with a toast and sets the inherited skipInit flag before returning.
        int sessionType = getIntent().getIntExtra("contact_type", 0);
        int sessionId = getIntent().getIntExtra("uid", 0);
        if (sessionId == 0) {
            IMUIHelper.showToast(this, "错误的聊天对象");
            finish();
            skipInit = true;
            return;
        } else if (sessionId == UserCache.getInstance().getLoginUserId()) {
            IMUIHelper.showToast(this, "您不能和自己聊天");
            finish();
            skipInit = true;
            return;
        }

        // 0 means there is no message to jump to; reloadSession uses this to choose between
        // refreshMessagePage and showSessionMessages.
        targetSeqNo = getIntent().getLongExtra("msg_seq_num", 0);

        // Records the open chat's id in UserCache; onDestroy sets it back to 0.
        UserCache.getInstance().setSessionId(sessionId);

        loadRecentContact(sessionId, sessionType);
    }

    /**
     * initChatView inflates the layout and creates the adapter and handlers. It must run
     * before reloadSession and the audio listener, which both use them.
     */
    @Override
    protected void initEvent() {

        // Hides the operation grid whenever the helper reports a negative layout height change.
        SoftKeyInputHidWidget.assistActivity(this, new SoftKeyInputHidWidget.OnLayoutHeightChangeListener() {
            @Override
            public void onLayoutChange(int diffHeight) {
                if (diffHeight < 0) {
                    messageOperationList.setVisibility(View.GONE);
                }
            }
        });

        initChatView();
        initSensors();
        // The UI refresh broadcast goes out before the session loads. The reload uses clearData
        // true, so the list is rebuilt from cache and database.
        IMUIHelper.sendEvent(new Intent("com.fenlatec.sim.ui.refresh"), this);
        onSessionInfoChanged();
        reloadSession(true);
        updateAddFriendVisibility();

        cancelNotification();

        registerMediaObservers();

        // Shares one AudioRecordManager for the voice directory. wellPrepared posts code 41, which
        // shows the volume dialog and starts recordVolumeRunnable. recordFinish posts code 24
        // carrying voiceLevel, the elapsed time that thread counts, so sendVoiceMessage receives
        // the recording length.
        audioRecordManager = AudioRecordManager.getInstance(FileUtil.getPttFilePath(this));
        audioRecordManager.setOnAudioStageListener(new AudioRecordManager.AudioStageListener() {

            @Override
            public void wellPrepared() {
                Message msg = handler.obtainMessage();
                msg.what = 41;
                handler.sendMessage(msg);
            }

            @Override
            public void recordFinish() {
                Message msg = handler.obtainMessage();
                msg.what = 24;
                msg.obj = voiceLevel;
                handler.sendMessage(msg);
            }
        });
        // The background arrives later as the contact-background broadcast handled in onAction.
        MessageInfoManager.getInstant().getMessageBackground(recentContact.getContactId(), recentContact.getRecentContactType());
    }

    /**
     * 注册相册数据变化回调
     */
    private void registerMediaObservers() {
        // 注册一个监听私有存储器相册数据改变
        internalImageObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler, this);
        // 注册一个监听共有存储器相册数据改变
        externalImageObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler, this);
        // Both observers use notifyForDescendants false, so they hear only changes reported for
        // these exact URIs or their ancestors. onDestroy unregisters them.
        getContentResolver().registerContentObserver(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, internalImageObserver);
        getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, externalImageObserver);
    }

    private void loadRecentContact(int sessionId, int sessionType) {
        // Uses the cached recent contact when one exists, in which case the type from the intent
        // is ignored. Otherwise a new contact is built from the intent's id and type.
        recentContact = MessageCache.getInstant().getRecentContact(sessionId);
        if (recentContact == null) {
            recentContact = new RecentContact();
            recentContact.setContactId(sessionId);
            recentContact.setRecentContactType(sessionType);
        }
    }

    private void cancelNotification() {
        // Skips cancelling when no contact id is set; otherwise it cancels the notification posted
        // with id 0.
        if (recentContact.getContactId() == 0) {
            Log.e("chat#notification#sessionId is still empty");
            return;
        }
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        notificationManager.cancel(0);
    }

    @Override
    protected void onResume() {

        // isResumed2 gates onSensorChanged and the red-packet popups; onPause clears it again.
        isResumed2 = true;
        isStopped = false;

        super.onResume();

        isPageVisible = true;

        // With the service bound, a resume cancels the notification and refreshes the unread tip
        // without rebuilding the list.
        ActivityService service = mServiceHelper.getService();
        if (service != null) {
            cancelNotification();

            reloadSession(false);
        }
        // Written fully qualified because android.app.NotificationManager is also imported; this
        // is the app's own manager.
        com.fenlatec.sim.core.local.manager.NotificationManager.getInstant().reset();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result other than RESULT_OK is ignored, including a cancelled camera shot or an
        // aborted picker.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case 2007: {
                // For the photo picker result, the extras carry a serializable list under photos;
                // a missing or empty list sends nothing.
                if (data == null || data.getExtras() == null) {
                    break;
                }
                final List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                if (photos == null || photos.isEmpty()) {
                    break;
                }

                sendSelectedPhotos(photos);

                break;
            }
            case 3023: {//拍照返回
                handleTakePhotoResult(data);
                break;
            }
            case 2005: {
                // A member uid of 0 becomes a placeholder user with uid 0. Any other uid is looked
                // up in UserCache, and a cache miss leaves the input unchanged.
                GroupMemberUserInfo at = (GroupMemberUserInfo) data.getSerializableExtra("select_group_member");
                UserInfo memberInfo;
                if (!CommonUtil.equal(at.member_uid, 0)) {
                    memberInfo = UserCache.getInstance().getUserInfo(at.member_uid);
                } else {
                    memberInfo = new UserInfo.Builder().uid(0).nickname("所有人").build();
                }
                if (memberInfo == null) {
                    break;
                }
                inputText.resolveAtResult(memberInfo);
                break;
            }
            default:
                break;
        }
    }

    private void sendSelectedPhotos(List<PhotoModel> photos) {
        // The progress dialog is cancelable. sendImageMessages dismisses it once uiHandler
        // receives HandlerConstant.PIC_PREPARE_OK.
        progressDialog = ProgressDialog.show(CustomerMessageActivity.this, "", "图片处理中");
        progressDialog.setCancelable(true);
        // DealPicTask receives the selected photos, this activity and uiHandler. uiHandler's
        // PIC_PREPARE_OK branch expects a list of file paths as the task's result.
        new DealPicTask(1, activity).execute(photos, this, uiHandler);
    }

    /**
     * Builds a local image message: base fields come from MessageHelper and preSeqNo from
     * CommonUtil. The MsgInfo has content type 2, from_id set to the logged-in user, msg_id 0 and
     * the local message id as client_msg_uuid. Its image_url is the picture directory path with
     * the given name appended.
     */
    private MessagesInfo buildImageMessage(String openUrl, int messageType) {
        MessagesInfo message = new MessagesInfo();
        MessagesInfo msgInfo = MessageHelper.setMsgBaseInfo(recentContact.getContactId(), message, 0);
        String thumbUrl = FileUtil.getPicFilePath(this) + openUrl;
        msgInfo.preSeqNo = CommonUtil.getPreSeqNo(msgInfo);
        ImageMsgInfo imageMsgInfo = new ImageMsgInfo.Builder().image_url(thumbUrl).build();
        MsgContentInfo msgContentInfo = new MsgContentInfo.Builder().image_msg(imageMsgInfo).msg_content_type(2).build();
        MsgInfo msgInfo2 = new MsgInfo.Builder().from_id(UserCache.getInstance().getLoginUserId()).msg_content(msgContentInfo).msg_id(0L)
                .msg_time(msgInfo.getCreateTime()).msg_show_type(5).is_group_msg(msgInfo.getIsGroup())
                .to_id(msgInfo.getToId()).client_msg_uuid(msgInfo.getMsgId()).msg_show_type(1).build();
        msgInfo.setIsGroup(recentContact.getRecentContactType());
        msgInfo.setMsgInfo(msgInfo2);

        return msgInfo;
    }

    /**
     * Creates the three Handlers as anonymous classes on the looper of the calling thread.
     * initChatView calls this after the adapter and input views exist.
     */
    @Override
    @SuppressLint("HandlerLeak")
    protected void initHandler() {

        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Codes 2000 and 2001 turn the sensors on and off; registration also creates the
                // proximity wake lock.
                if (msg.what == 2000) {
                    registerSensors();
                }

                if (msg.what == 2001) {
                    unregisterSensors();
                }
                // This is the result of DealPicTask: the list of prepared image paths to send.
                if (msg.what == HandlerConstant.PIC_PREPARE_OK) {
                    final List<String> photos = (List<String>) msg.obj;

                    sendImageMessages(photos);
                }
                if (msg.what == 2003) {
                    // getChildAt counts the children currently attached to the RecyclerView, so
                    // arg1 is used as a visible-child index. Clicking that child's message_layout
                    // plays the next audio through its own click handler.
                    int position = msg.arg1;
                    View view = messageList.getChildAt(position);
                    if (view == null) {
                        Log.e("play next audio view is null:" + position);
                        return;
                    }
                    View audioContentView = view.findViewById(R.id.message_layout);
                    if (audioContentView == null) {
                        Log.e("play next audio content view is null:" + position);
                        return;
                    }
                    boolean ret = audioContentView.performClick();
                    Log.i("perform click :" + position + ";perform:" + ret);
                } else if (msg.what == 45) {
                    hideInputPanels();
                    hideSoftKeyboard();
                    MessagesInfo messageInfo = (MessagesInfo) msg.obj;
                    burnAfterReadPopup = new BurnAfterReadMessagePopupWindow(activity, messageInfo, uiHandler);
                    burnAfterReadPopup.getContentView().setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            Log.i(event.toString());
                            return false;
                        }
                    });
                    burnAfterReadPopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
                } else if (msg.what == 46) {
                    MessagesInfo messageInfo = (MessagesInfo) msg.obj;
                    MessageCache.getInstant().removeMessageInfo(messageInfo);
                    messageAdapter.removeMessageItem(messageInfo);
                } else if (msg.what == 47) {
                    if (burnAfterReadPopup == null || !burnAfterReadPopup.isShowing()) {
                        return;
                    }
                    burnAfterReadPopup.burnMessage();

                } else if (msg.what == 48) {
                    int uid = (Integer) msg.obj;
                    UserInfo userInfo = UserCache.getInstance().getUserInfo(uid);
                    if (userInfo == null) {
                        return;
                    }

                    int selectionStart = inputText.getSelectionStart();

                    SpannableStringBuilder atStringBuilder = new SpannableStringBuilder(inputText.getText());
                    String prev = "@";
                    atStringBuilder.insert(selectionStart, prev);

                    String placeholder = "\b";
                    atStringBuilder.insert(selectionStart + prev.length(), placeholder);
                    inputText.setText(atStringBuilder);
                    inputText.setSelection(selectionStart + prev.length() + placeholder.length());

                    inputText.resolveAtResult(userInfo);

                    showSoftKeyboard();
                }
            }
        };

        // The main work handler. Codes 41, 30, 31 and 24 form the recording sequence: recorder
        // ready, level update, time limit reached and recording finished.
        handler = new Handler() {
            @SuppressLint("NewApi")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    // Cases 9 and 110 both set the message in obj to state 5.
                    case 9: {
                        messageAdapter.updateMessageState((MessagesInfo) msg.obj, 5);
                        break;
                    }

                    case 10: {
                        String content = (String) msg.obj;
                        messageAdapter.stopVoicePlayAnim(content, true);
                        break;
                    }

                    case 21: {
                        Log.d("pic#upload image ok");
                        messageAdapter.notifyDataSetChanged();
                        break;
                    }

                    case 22: {
                        // obj may be null, in which case markMessageSent does nothing.
                        markMessageSent(msg.obj);
                        break;
                    }

                    // obj is the boxed voiceLevel posted by recordFinish, unboxed here as the
                    // recording length in seconds.
                    case 24: {
                        sendVoiceMessage((float) msg.obj);
                        break;
                    }

                    case 29: {
                        setInputEnabled(true);
                        break;
                    }

                    case 30: {
                        updateVoiceVolumeImage((int) msg.obj);
                        break;
                    }

                    case 31: {
                        stopRecording();
                        break;
                    }

                    case 32: {
                        disableInput();
                        break;
                    }

                    case 34: {
                        dismissVoiceDialogs();
                        break;
                    }

                    case 35: {
                        showShortRecordTip();
                        break;
                    }

                    // Resets the elapsed-time counter before the polling thread starts, so each
                    // recording counts from 0.
                    case 41: {
                        showVoiceDialog();
                        voiceLevel = 0.0f;
                        new Thread(recordVolumeRunnable).start();
                        break;
                    }

                    case 110: {
                        messageAdapter.updateMessageState((MessagesInfo) msg.obj, 5);
                        break;
                    }

                    // Sent by onRefresh with arg1 set to the number of older messages added at the
                    // top. Scrolling to that position keeps the message the user was reading at
                    // the top: with 20 added, the former first item sits at position 20.
                    case 431: {
                        messageAdapter.notifyDataSetChanged();
                        layoutManager.scrollToPositionWithOffset(msg.arg1, 0);
                        break;
                    }

                    default:
                        break;
                }
            }
        };

        // Routes voice playback by sensor state. With a headset connected, or the player in mode
        // 1, the message is ignored. When the phone is near the ear and has moved, playback that
        // is running restarts through the earpiece with the wake lock held; if nothing is playing,
        // the play mode is reset. In the remaining cases playback returns to the speaker when the
        // mode is 2, and a held lock is released.
        sensorHandler = new Handler() {
            @SuppressLint("Wakelock")
            @Override
            public void handleMessage(android.os.Message msg) {

                if (AudioPlayer.getInstant(activity).isHeadset() || AudioPlayer.getInstant(activity).getCurrentMode() == 1) {
                    return;
                }

                super.handleMessage(msg);
                switch (msg.what) {
                    //远离
                    case HandlerConstant.SENSOR_PROXIMITY_NORMAL:
                        isNearEar = false;
                        break;
                    //靠近
                    case HandlerConstant.SENSOR_PROXIMITY_NEAR:
                        isNearEar = true;
                        break;
                    case HandlerConstant.SENSOR_ACCELEROMETER:
                        // Once set by movement, isSensorActive stays true until unregisterSensors
                        // clears it.
                        isSensorActive = true;
                        break;
                }
                if (isNearEar && isSensorActive) {
                    if (AudioPlayer.getInstant(activity).isPlaying()) {
                        Log.i("切换听筒模式");
                        if (wakeLock != null && !wakeLock.isHeld()) {
                            Log.i("mWakeLock acquire");
                            wakeLock.acquire();
                        }
                        AudioPlayer.getInstant(activity).changeToEarpieceMode();
                        AudioPlayer.getInstant(activity).reStartPlaying();
                    } else {
                        AudioPlayer.getInstant(activity).resetPlayMode();
                    }
                } else {
                    if (AudioPlayer.getInstant(activity).getCurrentMode() == 2) {
                        AudioPlayer.getInstant(activity).changeToSpeakerMode();
                        AudioPlayer.getInstant(activity).reStartPlaying();
                        Log.i("切换外放模式");
                    }
                    if (wakeLock != null && wakeLock.isHeld()) {
                        Log.i("mWakeLock release");
                        wakeLock.release();
                    }
                }
            }
        };
    }

    @Override
    protected void initData() {
        //设置标题
        headerView = new HeaderView(this);
        // Replaces whatever is in the title area with a HeaderView filling its width. The title
        // text is fixed, and the left button depends on the adapter mode.
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        updateHeaderLeft();
        headerView.setTitle("客服");

        onContactInfoUpdated();
    }

    /**
     * Mode 1 is the multi-select mode entered from the long-press menu. In that mode the left
     * button becomes a text button that leaves the mode and hides the delete bar. Otherwise it is
     * a back arrow that closes the screen, which is also what is shown before the adapter exists.
     */
    private void updateHeaderLeft() {
        headerView.clearLeftView();
        if (messageAdapter == null || messageAdapter.getMessageMode() != 1) {
            headerView.setLeftImage(R.drawable.white_back);
            headerView.setLeftClickListener(new CloseListener(this));
        } else {
            headerView.setLeftText("取消");
            headerView.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    messageAdapter.setMessageMode(0);
                    updateHeaderLeft();
                    deleteMsgView.setVisibility(View.GONE);
                }
            });
        }
    }

    private void onContactInfoUpdated() {
    }



    /**
     * Closes the processing dialog and turns each prepared path into an image message. Without a
     * bound service the message is built but not stored, shown or sent. With one, it is saved,
     * added to the list and uploaded through sendFileImage.
     */
    private void sendImageMessages(List<String> photos) {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }


        List<MessagesInfo> messages = new ArrayList<MessagesInfo>();
        for (String path : photos) {
            MessagesInfo messageInfo = buildImageMessage(path, 2);
            messages.add(messageInfo);

            ActivityService service = mServiceHelper.getService();
            if (service == null) {
                continue;
            }
            saveAndAddMessage(messageInfo);
            service.getMessageInfoManager().sendFileImage(messageInfo);
        }

        scrollToBottom(100);
    }

    private void disableInput() {
        setInputEnabled(false);
    }

    /**
     * Enables or disables the send button and the text field together; codes 29 and 32 call it.
     */
    private void setInputEnabled(boolean enable) {
        sendBtn.setEnabled(enable);
        inputText.setEnabled(enable);
    }

    /**
     * Runs on code 41 after the recorder is ready. It closes the recording dialog opened on
     * touch-down, resets the level image to its lowest step and the default background, and shows
     * the volume dialog.
     */
    private void showVoiceDialog() {

        if (recordingDialog != null && recordingDialog.isShowing()) {
            recordingDialog.dismiss();
        }
        soundVolumeImg.setImageResource(R.drawable.tt_sound_volume_01);
        soundVolumeImg.setVisibility(View.VISIBLE);
        soundVolumeBg.setBackgroundResource(R.drawable.tt_sound_volume_default_bk);
        voiceVolumeDialog.show();

    }

    private void initSensors() {
        // Both sensors are looked up here but registered only on uiHandler code 2000. A device
        // without an accelerometer starts with isSensorActive true, so the proximity reading alone
        // decides the earpiece switch.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometerSensor == null) {
            isSensorActive = true;
        }
    }

    @SuppressLint("InlinedApi")
    private void registerSensors() {
        // Both sensors use SENSOR_DELAY_NORMAL. Each registration replaces the wakeLock field with
        // a new proximity wake lock tagged with the class name.
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);

        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        Log.i("init mWake lock");
        wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, getClass().getName());
    }

    /**
     * Clears both sensor flags, unregisters both listeners, and releases a held wake lock before
     * dropping it, so later sensorHandler messages find no lock to acquire.
     */
    private void unregisterSensors() {
        isSensorActive = false;
        isNearEar = false;
        if (sensorManager != null) {
            sensorManager.unregisterListener(this, accelerometerSensor);
            sensorManager.unregisterListener(this, proximitySensor);
        }
        if (wakeLock != null) {
            Log.i("unRegisterSensor release mWakeLock");

            if (wakeLock.isHeld()) {
                Log.i("unRegisterSensor release mWakeLock ok");

                wakeLock.release();
            }
            wakeLock = null;
        }
    }

    /**
     * Drops view and service references at destroy time. scrollToBottom checks messageList for
     * null, so a delayed scroll that fires afterwards returns early.
     */
    private void clearReferences() {
        uiHandler = null;
        messageList = null;
        inputText = null;
        sendBtn = null;
        voiceVolumeDialog = null;
        soundVolumeImg = null;
        soundVolumeBg = null;
        inputMethodManager2 = null;
        voiceVolumeDialog = null;
        messageOperationList = null;
        proximitySensor = null;
        sensorManager = null;
        cameraPhotoPath = null;
    }

    /**
     * Inflates the chat layout into contentLayout and wires up the list, adapter, input row, emoji
     * fragment and operation grid. initHandler is called partway through, and the steps after it
     * can rely on the handlers existing.
     */
    @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
    protected void initChatView() {
        nameList = new ArrayList<>();
        LayoutInflater.from(this).inflate(R.layout.activity_message, contentLayout);
        unreadTipView = (TextView) findViewById(R.id.scroll_to_old);
        inputMethodManager2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        messageList = (RecyclerView) findViewById(R.id.message_list);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.message_list_refresh);
        // Load-more at the bottom is off; older messages are loaded only by pull-down refresh,
        // handled in onRefresh.
        refreshLayout.setEnableLoadmore(false);
        voiceRecordBtn = (Button) findViewById(R.id.record_voice_btn);
        messageList.setOnTouchListener(this);

        addFriendBtn = (Button) findViewById(R.id.message_add_friend);
        addFriendLayout = findViewById(R.id.message_add_friend_layout);
        addFriendBtn.setOnClickListener(this);

        layoutManager = new LinearLayoutManager(this);
        messageList.setLayoutManager(layoutManager);
        messageAdapter = new MessageAdapter(this);
        messageAdapter.setRecyclerView(messageList);
        messageAdapter.setSession(recentContact);
        messageAdapter.setHandler(uiHandler);
        messageAdapter.setMessageType(5);
        messageAdapter.setIMServiceHelper(mServiceHelper);
        // Builds the long-press menu for each message. Copy appears for content type 1, revoke for
        // the user's own messages under 120 seconds old, and delete and the multi-select entry for
        // every message.
        messageAdapter.setMessagesInfoRecyclerViewLongClickListener(new RecyclerViewLongClickListener<MessagesInfo>() {
            @Override
            public void onLongClickListener(final MessagesInfo message, int position) {
                hideInputPanels();
                hideSoftKeyboard();
                List<OperationListPopupWindow.OperationItem> list = new ArrayList<>();
                if (CommonUtil.equal(message.getMsgContentInfo().msg_content_type, 1)) {
                    OperationListPopupWindow.OperationItem operationItem = new OperationListPopupWindow.OperationItem();
                    operationItem.mItemName = "复制";
                    operationItem.mOnClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IMUIHelper.copyContentToClipborad(activity, message.getMsgContentInfo().string_content);
                        }
                    };
                    list.add(operationItem);
                }

                // createTime is compared in seconds. Example: at time 1000 the limit is 880, so a
                // message created at 900 can still be revoked, while one created at 880 cannot.
                int i = (int) (System.currentTimeMillis() / 1000);
                int timeLimit = i - 120;
                if (message.getFromId() == UserCache.getInstance().getLoginUserId() && message.getCreateTime() > timeLimit) {
                    OperationListPopupWindow.OperationItem operationItem = new OperationListPopupWindow.OperationItem();
                    operationItem.mItemName = "撤回";
                    operationItem.mOnClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The server reply arrives as the revoke broadcast, which dismisses
                            // this progress dialog.
                            MessageInfoManager.getInstant().revokeMessage(message.getSeqNo());
                            showDialog("", "", false);
                        }
                    };
                    list.add(operationItem);
                }

                OperationListPopupWindow.OperationItem operationItem2 = new OperationListPopupWindow.OperationItem();
                operationItem2.mItemName = "删除";
                operationItem2.mOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes from the adapter and MessageCache; no database call is made
                        // here.
                        messageAdapter.removeMessageItem(message);
                        MessageCache.getInstant().removeMessageInfo(message);
                    }
                };
                list.add(operationItem2);

                OperationListPopupWindow.OperationItem operationMore = new OperationListPopupWindow.OperationItem();
                operationMore.mItemName = "更多";
                operationMore.mOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Enters multi-select: shows the delete bar, switches the adapter to mode
                        // 1, and turns the header's left button into a cancel button.
                        hideInputPanels();
                        deleteMsgView.setVisibility(View.VISIBLE);
                        messageAdapter.setMessageMode(1);
                        updateHeaderLeft();
                    }
                };
                list.add(operationMore);
                OperationListPopupWindow popupWindow = new OperationListPopupWindow(activity, list);
                popupWindow.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
            }
        });
        messageList.setAdapter(messageAdapter);
        refreshLayout.setOnRefreshListener(this);

        deleteMsgView = findViewById(R.id.delete_msg);
        deleteMsgView.setVisibility(View.GONE);
        deleteMsgView.setOnClickListener(this);

        sendBtn = (ImageView) findViewById(R.id.send_message_btn);
        inputText = (WithAtEmojiconEditText) findViewById(R.id.message_text);
        inputText.setNameList(nameList);
        // When the edit text calls notifyAt, member selection opens only in a group chat (type 1)
        // whose info is cached. The pick comes back through onActivityResult with request code
        // 2005.
        inputText.setEditTextAtUtilJumpListener(new OnEditTextUtilJumpListener() {
            @Override
            public void notifyAt() {
                if (recentContact.getRecentContactType() == 1) {
                    GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(recentContact.getContactId());
                    if (groupInfo == null) {
                        return;
                    }
                    Intent intent = new Intent(activity, ChangeGroupOwnerActivity.class);
                    intent.putExtra("group_info", groupInfo);
                    intent.putExtra("operation_type", 1);
                    startActivityForResult(intent, 2005);
                }
            }
        });

        showAddEmojiBtn = (ImageView) findViewById(R.id.show_add_emoji_btn);
        showAddEmojiBtn.setOnClickListener(this);


        messageOperationList = (RecyclerView) findViewById(R.id.message_operation);
        messageOperationAdapter = new MessageOperationAdapter(messageOperationList, this);
        // The operation grid shows four items per row.
        messageOperationList.setLayoutManager(new GridLayoutManager(this, 4));
        messageOperationList.setAdapter(messageOperationAdapter);


        voiceBtn = (ImageView) findViewById(R.id.voice_btn);
        showKeyboardBtn = (ImageView) findViewById(R.id.show_keyboard_btn);
        addPhotoBtn = (ImageView) findViewById(R.id.show_add_photo_btn);
        addPhotoBtn.setOnClickListener(this);

        bottomLayout = (View) findViewById(R.id.tt_layout_bottom);
        bottomLayout.setOnClickListener(this);
        inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the input scrolls to the newest message and closes the operation grid.
                if (hasFocus) {
                    //点击了输入框
                    scrollToBottom(0);
                    if (messageOperationList.getVisibility() == View.VISIBLE) {
                        messageOperationList.setVisibility(View.GONE);
                    }
                }
            }
        });
        inputText.setOnTouchListener(this);
        initEmojiPanel();
        initRecordDialog();

        fragmentManager = this.getSupportFragmentManager();
        emojiFragment = (EmojiconsViewPagerFragment) fragmentManager
                .findFragmentById(R.id.tt_emoji_fragment);
        // The emoji fragment is declared in the layout and shown here; whether it appears on
        // screen depends on emojiContainer's visibility.
        fragmentManager.beginTransaction().show(emojiFragment).commit();
        emojiContainer = findViewById(R.id.tt_emoji_fragment_container);
        addViewContainer = findViewById(R.id.tt_activity_add_view_container);

        // One LayoutParams object is applied to both the emoji container and the operation grid,
        // giving both a height of 276 dp and full width. Changing this object later affects both
        // views.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) messageOperationList.getLayoutParams();
        params.height = CommonUtil.dip2px(276.0F, this);
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        emojiContainer.setLayoutParams(params);
        messageOperationList.setLayoutParams(params);
        inputText.addTextChangedListener(this);
        sendBtn.setOnClickListener(this);

        initHandler();
        inputText.addTextChangedListener(this);

        showKeyboardBtn.setOnClickListener(this);
        voiceBtn.setOnClickListener(this);
        voiceRecordBtn.setOnTouchListener(this);
        sendBtn.setOnClickListener(this);


        // inputMode starts at 1, so on first setup the text field and voice toggle are shown and
        // the record button is hidden. Mode 2 is the hold-to-record layout that the voice button
        // selects.
        if (inputMode == 2) {
            hideSoftKeyboard();
            inputText.setVisibility(View.GONE);
            voiceBtn.setVisibility(View.GONE);
            voiceRecordBtn.setVisibility(View.VISIBLE);
            showKeyboardBtn.setVisibility(View.VISIBLE);
            messageOperationList.setVisibility(View.GONE);

            inputText.setText("");
            inputText.setVisibility(View.INVISIBLE);
        } else {
            voiceRecordBtn.setVisibility(View.GONE);
            inputText.setVisibility(View.VISIBLE);
            showKeyboardBtn.setVisibility(View.GONE);
            inputText.setVisibility(View.VISIBLE);
            voiceBtn.setVisibility(View.VISIBLE);
        }

        initOperationItems();
    }

    /**
     * An empty or null URL clears the background with resource 0. Otherwise Glide loads the image,
     * and the drawable becomes the refresh layout's background once ready.
     */
    private void loadChatBackground(String url) {
        if (TextUtils.isEmpty(url)) {
            refreshLayout.setBackgroundResource(0);
        } else {
            Glide.with(this).load(url).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    refreshLayout.setBackground(resource);
                }
            });
        }
    }

    /**
     * Fills the operation grid with two entries, replacing any earlier items: photo picking (up to
     * 6 photos, request code 2007) and camera capture (request code 3023).
     */
    private void initOperationItems() {
        ArrayList<MessageOperationInfo> items = new ArrayList<MessageOperationInfo>();
        MessageOperationInfo picOperation = new MessageOperationInfo();
        picOperation.setOperationImage(R.drawable.tt_message_pic_picture);
        picOperation.setOperationTitle("照片");
        picOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PhotoSelectorActivity.class);
                intent.putExtra("photo_cnt", 6);
                activity.overridePendingTransition(R.anim.tt_album_enter, R.anim.tt_stay);
                startActivityForResult(intent, 2007);
                messageOperationList.setVisibility(View.GONE);
                scrollToBottom(0);
                messageOperationList.setVisibility(View.GONE);
            }
        });
        items.add(picOperation);

        MessageOperationInfo camera = new MessageOperationInfo();
        camera.setOperationImage(R.drawable.tt_message_pic_photo);
        camera.setOperationTitle("拍照");
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture file is named after the current time in milliseconds and placed in
                // the cache directory. Its path is kept in cameraPhotoPath, which
                // handleTakePhotoResult reads when the camera returns.
                cameraPhotoPath = FileUtil.getCachePath(getApplicationContext()) + String.valueOf(System.currentTimeMillis()) + ".jpg";
                IMUIHelper.takeCamera(activity, 3023, cameraPhotoPath);
                messageOperationList.setVisibility(View.GONE);
                scrollToBottom(0);
                messageOperationList.setVisibility(View.GONE);
            }
        });
        items.add(camera);

        messageOperationAdapter.clearItem();
        messageOperationAdapter.addItems(items);
    }

    /**
     * Shows a centered dialog with a text field. Confirm dismisses it and sends a poke with the
     * entered text; cancel only dismisses.
     */
    private void showPokeDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_poke_message, null);
        final EditText pokeInput = (EditText) contentView.findViewById(R.id.poke_input);
        TextView confirm = (TextView) contentView.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pokeDialog.dismiss();
                sendPokeMessage(pokeInput.getText().toString());
            }
        });

        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pokeDialog.dismiss();
            }
        });
        pokeDialog = new Dialog(this, R.style.DialogTheme);
        pokeDialog.setContentView(contentView);

        Window window = pokeDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        pokeDialog.show();
    }

    /**
     * Builds a content-type 12 message. Its tip is a fixed text when the input is empty, or a
     * fixed prefix plus the input otherwise. The sequence number is set to 0, which
     * loadOlderMessages handles by falling back to preSeqNo. The message is stored and sent only
     * while the service is bound, but the keyboard is hidden and the list scrolled in both cases.
     */
    private void sendPokeMessage(String string) {
        String content = "";
        if (TextUtils.isEmpty(string)) {
            content = "戳一戳,快来聊天啦!";
        } else {
            content = "戳一戳, " + string;
        }
        MessagesInfo message = new MessagesInfo();
        MessagesInfo msg = MessageHelper.setMsgBaseInfo(recentContact.getContactId(), message, 0);
        MsgContentInfo msgContentInfo = new MsgContentInfo.Builder().msg_content_type(12).poke_and_poke(new PokeAndPoke.Builder().str_tip(content).build()).build();
        msg.setSeqNo(0);
        msg.setSessionId(recentContact.getContactId());
        msg.preSeqNo = CommonUtil.getPreSeqNo(msg);
        MsgInfo msgInfo = new MsgInfo.Builder().msg_show_type(5).from_id(UserCache.getInstance().getLoginUserId()).msg_content(msgContentInfo).msg_id(0L).
                msg_time(msg.getCreateTime()).is_group_msg(msg.getIsGroup()).to_id(msg.getToId()).client_msg_uuid(msg.getMsgId()).
                msg_show_type(1).build();
        msg.setIsGroup(recentContact.getRecentContactType());
        msg.setMsgInfo(msgInfo);

        ActivityService service = mServiceHelper.getService();
        if (service != null) {
            saveAndAddMessage(msg);
            service.getMessageInfoManager().sendMessage(msg);
        }
        hideSoftKeyboard();
        scrollToBottom(100);
    }


    /**
     * Closes the operation grid, emoji panel and keyboard, then restores the emoji icon and sets
     * isKeyboardHidden to true, overriding the false that hideSoftKeyboard just stored. The
     * add-view container is hidden 10 ms later on handler.
     */
    private void hideInputPanels() {
        if (messageOperationList != null && messageOperationList.getVisibility() == View.VISIBLE) {
            messageOperationList.setVisibility(View.GONE);
        }

        if (emojiContainer != null && emojiContainer.getVisibility() == View.VISIBLE) {
            emojiContainer.setVisibility(View.GONE);
        }
        hideSoftKeyboard();
        if (showAddEmojiBtn != null) {
            showAddEmojiBtn.setImageResource(R.drawable.tt_message_emoji_add);
        }

        isKeyboardHidden = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (addViewContainer != null) {
                    addViewContainer.setVisibility(View.GONE);
                }
            }
        }, 10);
    }

    /**
     * Stores false in isKeyboardHidden and shows the keyboard icon on the emoji button. onClick
     * reads that false so the next emoji-button tap brings the keyboard back.
     */
    private void hideSoftKeyboard() {
        isKeyboardHidden = false;
        if (inputText != null) {
            inputMethodManager2.hideSoftInputFromWindow(
                    inputText.getWindowToken(), 0);
        }
        if (showAddEmojiBtn != null) {
            showAddEmojiBtn.setImageResource(R.drawable.tt_switch_to_keyboard_btn);
        }
    }

    /**
     * Forces the keyboard up, restores the emoji icon, shows the add-view container and closes the
     * other panels. The scroll is posted at 100 ms and scrollToBottom adds another 100 ms, so the
     * list moves about 200 ms later.
     */
    private void showSoftKeyboard() {
        showAddEmojiBtn.setImageResource(R.drawable.tt_message_emoji_add);
        isKeyboardHidden = true;
        addViewContainer.setVisibility(View.VISIBLE);
        inputMethodManager2.showSoftInput(inputText, InputMethodManager.SHOW_FORCED);
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToBottom(100);
                }
            }, 100);
        }
        inputText.requestFocus();
        if (messageOperationList.getVisibility() == View.VISIBLE) {
            messageOperationList.setVisibility(View.GONE);
        }

        if (emojiContainer.getVisibility() == View.VISIBLE) {
            emojiContainer.setVisibility(View.GONE);
        }
    }

    private void initEmojiPanel() {

        // Builds the full-screen, untitled volume dialog and keeps references to its level image
        // and background, which the recording code updates.
        voiceVolumeDialog = new Dialog(this, R.style.SoundVolumeStyle);
        voiceVolumeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        voiceVolumeDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        voiceVolumeDialog.setContentView(R.layout.tt_sound_volume_dialog);
        voiceVolumeDialog.setCanceledOnTouchOutside(true);
        soundVolumeImg = (ImageView) voiceVolumeDialog
                .findViewById(R.id.sound_volume_img);
        soundVolumeBg = (LinearLayout) voiceVolumeDialog
                .findViewById(R.id.sound_volume_bk);

    }

    /**
     * The full-screen dialog shown on record touch-down; no content view is set here.
     */
    private void initRecordDialog() {
        recordingDialog = new Dialog(this, R.style.SoundVolumeStyle);
        recordingDialog
                .requestWindowFeature(Window.FEATURE_NO_TITLE);
        recordingDialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        recordingDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Returns a copy of the cached customer messages, or null when the cache is empty, and sets
     * lastPageStartTime from the first cached item. Because it is a copy, callers can sort and
     * extend it without reordering the cache's own list.
     */
    private List<MessagesInfo> loadCachedMessages(int sessionId) {

        List<MessagesInfo> customerMessages = MessageCache.getInstant().getCustomerMessages();

        if (customerMessages == null || customerMessages.isEmpty()) {
            return null;
        }
        lastPageStartTime = customerMessages.get(0).getCreateTime();
        List<MessagesInfo> msgList = new ArrayList<>();
        for (int i = 0; i < customerMessages.size(); i++) {
            msgList.add(customerMessages.get(i));
        }
        return msgList;
    }

    /**
     * Clears the adapter and rebuilds it from loadMessagesPage(0). enableFindUnreadMessage true
     * resets lastPageStartTime, and it makes a missing database anchor fall back to the cached
     * messages.
     */
    private void refreshMessagePage(int sessionId, boolean enableFindUnreadMessage) {

        if (messageAdapter == null) {
            Log.e("message adapter is null");
            return;
        }
        messageAdapter.clearItem();
        messageAdapter.clearMsgIndexMap();
        if (enableFindUnreadMessage) {
            lastPageStartTime = 0;
        }
        List<MessagesInfo> msgInfos = loadMessagesPage(0, enableFindUnreadMessage);

        if (msgInfos != null && !msgInfos.isEmpty()) {
            CommonUtil.sortMessages(msgInfos);
            messageAdapter.addItem(true, msgInfos);

            messageAdapter.notifyDataSetChanged();
        }
        scrollToBottom(0);
    }

    /**
     * Changes a message's state by message id; handleMsgAck and handleUnackTimeout call it, and it
     * returns quietly once the adapter is missing.
     */
    public void updateMessageState(String messageId, int state) {
        if (messageAdapter == null) {
            // 页面已经销毁，这时不需要再去更新
            return;
        }
        messageAdapter.updateItemState(messageId, state);
    }

    /**
     * 保存以及添加消息
     */

    private void saveAndAddMessage(MessagesInfo messageInfo) {
        // A from id of 0 is only logged; the message is still stored.
        if (messageInfo.getFromId() == 0) {
            Log.e("talkerid#empty talkerid");
        }

        if (messageAdapter == null) {
            return;
        }
        // The order is database, then MessageCache, then the adapter; the redraw is posted through
        // notifyAdapterChanged.
        UserDbManager.getInstant().addMessage(messageInfo);
        MessageCache.getInstant().addMessage(messageInfo, true, true, true);
        messageAdapter.addItem(messageInfo);
        notifyAdapterChanged();
    }

    /**
     * Posts the redraw on handler so it runs after the current work on that thread. Before
     * initHandler has run it does nothing.
     */
    private void notifyAdapterChanged() {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                messageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The stop path for code 31, which is sent when the elapsed time reaches 60. It releases a
     * prepared recorder, closes the volume dialog, restores background audio and resets the button
     * look. Any exception from these steps is caught and ignored.
     */
    private void stopRecording() {
        try {
            if (audioRecordManager.isPrepared()) {
                audioRecordManager.release();
            }
            if (voiceVolumeDialog != null && voiceVolumeDialog.isShowing()) {
                voiceVolumeDialog.dismiss();
            }
            CommonUtil.controlBackgroudVoice(this, false);
            voiceRecordBtn.setBackgroundResource(R.drawable.tt_pannel_btn_voiceforward_normal);
        } catch (Exception e) {
        }
    }

    private void dismissVoiceDialogs() {
        // Runs at most once per activity, because the flag is set here and nothing in this class
        // resets it.
        if (isDialogsDismissed) {
            return;
        }
        isDialogsDismissed = true;
        if (voiceVolumeDialog != null && voiceVolumeDialog.isShowing()) {
            voiceVolumeDialog.dismiss();
        }
        if (recordingDialog != null && recordingDialog.isShowing()) {
            recordingDialog.dismiss();
        }
    }

    /**
     * Maps the recorder level to nine images in steps of 50, starting from 1300. Example: 1420
     * lies between 1400 and 1450 and shows image 04. A value exactly on a step, such as 1350,
     * matches no branch and keeps the previous image. Updates stop once isRecordCancelled is set.
     */
    private void updateVoiceVolumeImage(int voiceValue) {
        if (isRecordCancelled) {
            return;
        }
        if (voiceVolumeDialog != null && voiceVolumeDialog.isShowing()) {
            if (voiceValue < 1300) {
                soundVolumeImg.setImageResource(R.drawable.tt_sound_volume_01);
            } else if (voiceValue > 1300.0 && voiceValue < 1350) {
                soundVolumeImg.setImageResource(R.drawable.tt_sound_volume_02);
            } else if (voiceValue > 1350 && voiceValue < 1400) {
                soundVolumeImg.setImageResource(R.drawable.tt_sound_volume_03);
            } else if (voiceValue > 1400 && voiceValue < 1450) {
                soundVolumeImg.setImageResource(R.drawable.tt_sound_volume_04);
            } else if (voiceValue > 1450 && voiceValue < 1500) {
                soundVolumeImg.setImageResource(R.drawable.tt_sound_volume_05);
            } else if (voiceValue > 1500 && voiceValue < 1550) {
                soundVolumeImg.setImageResource(R.drawable.tt_sound_volume_06);
            } else if (voiceValue > 1550 && voiceValue < 1600) {
                soundVolumeImg.setImageResource(R.drawable.tt_sound_volume_07);
            } else if (voiceValue > 1600 && voiceValue < 1650) {
                soundVolumeImg.setImageResource(R.drawable.tt_sound_volume_08);
            } else if (voiceValue > 1650) {
                soundVolumeImg.setImageResource(R.drawable.tt_sound_volume_09);
            }
        }
    }

    /**
     * Sets the message in obj to state 5; null is ignored.
     */
    private void markMessageSent(Object obj) {
        if (obj == null) {
            return;
        }
        MessagesInfo messageInfo = (MessagesInfo) obj;
        messageAdapter.updateMessageState(messageInfo, 5);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The camera intent's data is not read. The photo comes from cameraPhotoPath and goes through
     * the same processing task as picked photos.
     */
    private void handleTakePhotoResult(Intent data) {
        List<PhotoModel> photos = new ArrayList<>();
        PhotoModel photoModel = new PhotoModel();
        photoModel.setOriginalPath(cameraPhotoPath);
        photos.add(photoModel);
        sendSelectedPhotos(photos);
    }

    private void sendVoiceMessage(float voiceTime) {
        Log.i("MessageActivity#onRecordVoiceEnd");
        // Recordings under half a second send nothing and show the short-record tip through code
        // 35.
        if (voiceTime < 0.5F) {
            handler.sendEmptyMessage(35);
            return;
        }
        MessagesInfo message = new MessagesInfo();
        MessagesInfo msg = MessageHelper.setMsgBaseInfo(recentContact.getContactId(), message, 0);
        // The duration is rounded up to whole seconds, so 2.3 becomes 3. The voice URL is the
        // recorder's local file path, and the message goes out as content type 3 through
        // sendFileImage, the same call used for images.
        VoiceMsgInfo voiceMsgInfo = new VoiceMsgInfo.Builder().voice_time((int) Math.ceil(voiceTime))
                .voice_url(audioRecordManager.getCurrentFilePath()).build();
        MsgContentInfo msgContentInfo = new MsgContentInfo.Builder().msg_content_type(3).voice_msg(voiceMsgInfo).build();
        msg.setMsgInfo(new MsgInfo.Builder().msg_show_type(5).from_id(UserCache.getInstance().getLoginUserId())
                .msg_content(msgContentInfo).msg_id(0L).msg_time(msg.getCreateTime()).is_group_msg(msg.getIsGroup())
                .to_id(msg.getToId()).client_msg_uuid(msg.getMsgId()).msg_show_type(1).build());
        msg.setIsGroup(recentContact.getRecentContactType());
        saveAndAddMessage(msg);
        Log.i("MessageActivity#add audio message");
        MessageInfoManager.getInstant().sendFileImage(msg);
        scrollToBottom(0);
    }

    /**
     * Order: disconnect from the service, unregister the sensors, clear the list, stop audio, reset
     * the session id, drop view references, then unregister the observers.
     */
    @Override
    protected void onDestroy() {
        // unregisterSensors must run before clearReferences, which nulls the sensorManager and
        // proximitySensor that unregistering needs.
        mServiceHelper.disconn(this);
        releaseResources();
        unregisterSensors();
        if (messageAdapter != null) {
            messageAdapter.clearItem();
        }
        AudioPlayer.getInstant(this).stop();
        UserCache.getInstance().setSessionId(0);
        clearReferences();
        if (internalImageObserver != null) {
            getContentResolver().unregisterContentObserver(internalImageObserver);
        }
        if (externalImageObserver != null) {
            getContentResolver().unregisterContentObserver(externalImageObserver);
        }
        super.onDestroy();
    }

    // 记录开始录音按钮的Y轴坐标
    protected float touchStartY;
    // 记录当前按钮的Y轴坐标
    protected float touchCurrentY = 0;
    protected float lastTouchRawY;
    /**
     * Receives the proximity and movement messages posted by onSensorChanged and switches audio
     * routing.
     */
    private Handler sensorHandler = null;
    private RecyclerView messageList = null;
    private SmartRefreshLayout refreshLayout = null;
    private WithAtEmojiconEditText inputText = null;
    private Button voiceRecordBtn = null;
    private ImageView showKeyboardBtn = null;
    private ImageView sendBtn = null;
    private ImageView soundVolumeImg = null;
    /**
     * 底部布局
     */
    private View bottomLayout = null;
    private LinearLayout soundVolumeBg = null;
    private MessageAdapter messageAdapter = null;
    private InputMethodManager inputMethodManager2 = null;
    private Dialog voiceVolumeDialog = null;
    /**
     * Reset on record touch-down, and set on release when the recording lasted between 0.5 and 60.
     * While it is set, updateVoiceVolumeImage ignores level updates.
     */
    private boolean isRecordCancelled = false;
    private int pendingCount = 0;
    /**
     * 1 is the text-input layout and 2 the hold-to-record layout.
     */
    private int inputMode = 1;
    private ImageView showAddEmojiBtn = null;
    private FragmentManager fragmentManager = null;
    private EmojiconsViewPagerFragment emojiFragment = null;
    private View emojiContainer = null;
    private View addViewContainer = null;

    private boolean isStopped = false;
    /**
     * Passed to the adapter, popups and DealPicTask, which use it for sensor on/off, burn actions,
     * mentions and prepared images.
     */
    private Handler uiHandler = null;

    private View deleteMsgView;

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * With text present, the send button replaces the photo button and the emoji button is
     * anchored to its left. When the text empties, the photo button returns and the emoji button
     * is anchored to its left instead.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            sendBtn.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) showAddEmojiBtn.getLayoutParams())
                    .addRule(RelativeLayout.LEFT_OF, R.id.send_message_btn);
            addPhotoBtn.setVisibility(View.GONE);
        } else {
            addPhotoBtn.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) showAddEmojiBtn.getLayoutParams())
                    .addRule(RelativeLayout.LEFT_OF, R.id.show_add_photo_btn);
            sendBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    private SensorManager sensorManager;
    private Sensor proximitySensor;
    private Sensor accelerometerSensor;
    /**
     * The previous accelerometer readings, truncated to integers, used to compute movement deltas.
     */
    private int lastAccelX;
    private int lastAccelY;
    private int lastAccelZ;

    /**
     * Page size for database reads; on the first page unreadCount is added to it.
     */
    private static final int PAGE_SIZE = 20;





    private LinearLayoutManager layoutManager;

    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    /**
     * True between onResume and onPause; sensor events and red-packet popups are ignored while it
     * is false.
     */
    private boolean isResumed2 = false;
    private boolean isPageVisible = false;
    private boolean isSensorActive = false;
    private boolean isNearEar = false;
    private boolean isDialogsDismissed = false;
    private ImageView addPhotoBtn;

    /**
     * duration is a post delay in milliseconds, not an animation length. The Runnable reads the
     * item count when it runs, so items added during the delay are included.
     */
    private void scrollToBottom(int duration) {
        if (messageList == null) {
            return;
        }
        if (messageAdapter != null && handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (messageList == null) {
                        return;
                    }
                    int itemCount = messageAdapter.getItemCount();
                    messageList.scrollToPosition(itemCount - 1);
                }
            }, duration);

        }
    }

    private RecentContact recentContact;

    /**
     * Runs on its own thread while the recorder is prepared. Every 100 ms it posts the level as
     * code 30 and adds 0.1 to voiceLevel, so voiceLevel tracks seconds. At 60, reached after about
     * 600 ticks, it clamps the value, posts code 31 to stop recording and exits.
     */
    private Runnable recordVolumeRunnable = new Runnable() {
        public void run() {
            while (audioRecordManager.isPrepared()) {
                try {
                    Thread.sleep(100);
                    Message msg = handler.obtainMessage();
                    msg.what = 30;
                    msg.obj = audioRecordManager.getVoiceLevel(1650);
                    voiceLevel += 0.1f;
                    handler.sendMessage(msg);
                    if (voiceLevel >= 60) {
                        voiceLevel = 60;
                        handler.sendEmptyMessage(31);
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    };


    /**
     * The camera output path, chosen when the camera item is tapped; it is empty until then.
     */
    private String cameraPhotoPath = "";
    @Override
    public void onSensorChanged(SensorEvent event) {

        // Sensor readings are ignored while the screen is not resumed.
        if (!isResumed2) {
            return;
        }

        // 处理接近传感器
        if(event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            // A reading equal to the sensor's maximum range counts as far; any other reading
            // counts as near.
            if (event.values[0] == proximitySensor.getMaximumRange()) {
                sensorHandler.sendEmptyMessage(HandlerConstant.SENSOR_PROXIMITY_NORMAL);
            } else {
                sensorHandler.sendEmptyMessage(HandlerConstant.SENSOR_PROXIMITY_NEAR);
            }
        } else if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Axis values are truncated to integers, and a change larger than 2 on the dominant
            // axis counts as movement. Example: a previous x of 1 and a new x of 5, with small y
            // and z changes, gives 4 and posts the movement message.
            int accelX = (int) event.values[0];
            int accelY = (int) event.values[1];
            int accelZ = (int) event.values[2];
            int deltaX = Math.abs(lastAccelX - accelX);
            int deltaY = Math.abs(lastAccelY - accelY);
            int deltaZ = Math.abs(lastAccelZ - accelZ);
            if(pickLargestDelta(deltaX, deltaY, deltaZ) > 2) {
                sensorHandler.sendEmptyMessage(HandlerConstant.SENSOR_ACCELEROMETER);
            }
            // The stored values are updated on every reading, whether or not it counted as
            // movement.
            lastAccelX = accelX;
            lastAccelY = accelY;
            lastAccelZ = accelZ;
        }
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * In multi-select mode, back only leaves that mode; otherwise the screen closes.
     */
    @Override
    public void onBackPressed() {
        if (messageAdapter.getMessageMode() == 1) {
            messageAdapter.setMessageMode(0);
            updateHeaderLeft();
            deleteMsgView.setVisibility(View.GONE);
            return;
        } else {
            activity.finish();
        }
    }
    @Override
    public void onRefresh(RefreshLayout layout) {

        // lastPageStartTime is negative only before any page was loaded; in that case the stale
        // items are cleared before older ones are prepended.
        if (lastPageStartTime < 0 && messageAdapter.getItemCount() > 0) {
            messageAdapter.clearItem();
        }
        // Loads PAGE_SIZE messages anchored at the oldest cached one and passes them through
        // MessageCache before adding them at the top. It then posts code 431 with their count so
        // the view stays on the same message. The refresh spinner finishes after 200 ms whether or
        // not anything was loaded.
        List<MessagesInfo> messages = loadOlderMessages(recentContact.getContactId(), PAGE_SIZE);
        MessageCache.getInstant().removeExitMessage(messages, recentContact.getContactId());
        MessageCache.getInstant().addMessage(messages, true, false, false);
        if (messages != null && messages.size() > 0) {
            int messageCount = messages.size();
            messageAdapter.addItem(true, messages);

            Message msg = handler.obtainMessage();
            msg.what = 431;
            msg.arg1 = messageCount;
            handler.sendMessage(msg);
        }
        refreshLayout.finishRefresh(200);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(inputText, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(inputText);
    }

    private void refreshSessionState() {

    }

    /**
     * Returns the strictly largest delta, or 0 when two deltas tie for the maximum. Example:
     * deltas of 3, 3 and 1 give 0, so that reading is not treated as movement.
     */
    private int pickLargestDelta(int deltaX, int deltaY, int deltaZ) {
        int d = 0;
        if(deltaX > deltaY && deltaX > deltaZ) {
            d = deltaX;
        } else if(deltaY > deltaX && deltaY > deltaZ) {
            d = deltaY;
        } else if(deltaZ > deltaX && deltaZ > deltaY) {
            d = deltaZ;
        }
        return d;
    }

    private void handleMsgResent(Intent intent) {

    }

    /**
     * The mention list shared with the edit text. When it is non-empty, send builds an @ message
     * from it, and it is cleared after sending.
     */
    private List<UserInfo> nameList;

    /**
     * The sequence number to open at, taken from the intent's msg_seq_num; 0 means none.
     */
    private long targetSeqNo;

    private View addFriendLayout;
    private Button addFriendBtn;
    private TextView unreadTipView;
    /**
     * The unread count taken when the session loads; it sizes the first page and positions the
     * jump tip.
     */
    private int unreadCount;

    private Dialog pokeDialog;
    private Dialog recordingDialog;
    private AudioRecordManager audioRecordManager;
    /**
     * Recording time in seconds, counted by recordVolumeRunnable; it is also the value
     * recordFinish passes with code 24.
     */
    private float voiceLevel;
    private ContentObserver internalImageObserver;
    private ContentObserver externalImageObserver;
    private HeaderView headerView;
    /**
     * The burn-after-read popup currently shown, or null; the touch-up handlers burn its message.
     */
    private BurnAfterReadMessagePopupWindow burnAfterReadPopup;

    /**
     * 消息操作列表
     */
    private RecyclerView messageOperationList;
    /**
     * Adapter for the operation grid, filled by initOperationItems.
     */
    private MessageOperationAdapter messageOperationAdapter;

    /**
     * Starts at -1, meaning nothing has been loaded yet. refreshMessagePage(true) and
     * showSessionMessages reset it to 0, and loadCachedMessages sets it to the create time of the
     * first cached message. onRefresh clears the adapter only while it is still negative.
     */
    private int lastPageStartTime = -1;

    /**
     * Loads the page used when the screen opens at targetSeqNo. An empty cache falls back to the
     * newest database page, read with anchor 0. A cache whose oldest message is older than the
     * target already covers it and is returned as is. Otherwise one more PAGE_SIZE page older than
     * the oldest cached message is added. For example, cache starting at seq 500 and target 480
     * loads 20 messages older than 500. A target older than that page is not found, and
     * showSessionMessages then falls back to the bottom.
     */
    private List<MessagesInfo> loadSessionMessages() {
        List<MessagesInfo> messages = new ArrayList<>();
        List<MessagesInfo> cacheList = loadCachedMessages(recentContact.getContactId());
        if (cacheList == null) {
            // With an empty cache, the newest page is read with anchor 0, registered in
            // MessageCache and returned without checking the target.
            cacheList = UserDbManager.getInstant().loadCustomerMessageFromDb(PAGE_SIZE, 0, MessageCache.getInstant().getCustomMessageUUid());
            MessageCache.getInstant().removeExitCustomerMessage(cacheList);
            MessageCache.getInstant().addMessage(cacheList, true, false, false);
            CommonUtil.sortMessages(cacheList);
            return cacheList;
        }

        CommonUtil.sortMessages(cacheList);
        MessagesInfo firstMessage = cacheList.get(0);
        long currentSeqNo = firstMessage.getSeqNo();
        if (targetSeqNo > currentSeqNo) {
            return cacheList;
        }

        messages.addAll(cacheList);

        // One page anchored at the oldest cached sequence number is merged with the cache and
        // added to MessageCache.
        List<MessagesInfo> dbMsgList = UserDbManager.getInstant().loadCustomerMessageFromDb(PAGE_SIZE, currentSeqNo, MessageCache.getInstant().getCustomMessageUUid());
        messages.addAll(dbMsgList);
        MessageCache.getInstant().removeExitCustomerMessage(dbMsgList);
        MessageCache.getInstant().addMessage(dbMsgList, true, false, true);
        CommonUtil.sortMessages(messages);
        CommonUtil.sortMessages(messages);
        return messages;
    }

    /**
     * page is 0 when called from refreshMessagePage, and the wanted size is PAGE_SIZE plus
     * unreadCount. An empty cache reads that many of the newest messages from the database, and a
     * cache at least that large is returned whole. A smaller cache is topped up with older
     * database messages. Example: 5 unread and 8 cached give 25 wanted, so 17 older messages are
     * read and the cached ones not already in the adapter are added.
     */
    private List<MessagesInfo> loadMessagesPage(int page, boolean enableFindUnreadMessage) {
        List<MessagesInfo> messages = new ArrayList<MessagesInfo>();

        //先读取缓存
        List<MessagesInfo> cacheList = loadCachedMessages(recentContact.getContactId());
        if (cacheList == null) {

            cacheList = UserDbManager.getInstant().loadCustomerMessageFromDb(PAGE_SIZE + unreadCount, 0, MessageCache.getInstant().getCustomMessageUUid());
            MessageCache.getInstant().removeExitCustomerMessage(cacheList);
            MessageCache.getInstant().addMessage(cacheList, true, false, false);
            CommonUtil.sortMessages(cacheList);
            return cacheList;
        }

        int itemCount = cacheList.size();
        if (itemCount >= page + PAGE_SIZE + unreadCount) {
            messages.addAll(cacheList);
        } else if (cacheList.size() >= page && cacheList.size() >= page
                && cacheList.size() <= PAGE_SIZE + page + unreadCount) {
            int itemCountTemp = cacheList.size() - page;
            List<MessagesInfo> dbMsgList = loadOlderMessages(recentContact.getContactId(), PAGE_SIZE + unreadCount - itemCountTemp);
            // No database anchor exists here. With enableFindUnreadMessage the cache is returned;
            // otherwise the list, still empty, is returned.
            if (dbMsgList == null) {
                if (enableFindUnreadMessage) {
                    return cacheList;
                }
                MessageCache.getInstant().removeExitCustomerMessage(messages);
                return messages;
            }
            MessageCache.getInstant().removeExitMessage(dbMsgList, recentContact.getContactId());
            MessageCache.getInstant().addMessage(dbMsgList, true, false, false);
            messages.addAll(dbMsgList);
            for (int i = 0; i < itemCountTemp; i++) {
                MessagesInfo messageInfo = cacheList.get(i);
                if (!messageAdapter.isMessageExit(messageInfo)) {
                    messages.add(cacheList.get(i));
                }
            }
        }
        CommonUtil.sortMessages(messages);
        return messages;
    }

    /**
     * Anchors on the oldest cached customer message, using its preSeqNo when its seqNo is 0, as
     * for locally built messages. With no anchor it returns null, which callers treat as nothing
     * more to load. Example: an oldest cached seq of 500 reads up to count messages from the
     * database anchored at 500.
     */
    private List<MessagesInfo> loadOlderMessages(int sessionId, int count) {

        long lastMessageId = 0;
        if (MessageCache.getInstant().getCustomerMessages() != null && MessageCache.getInstant().getCustomerMessages().size() != 0) {
            lastMessageId = MessageCache.getInstant().getCustomerMessages().get(0).getSeqNo();
            if (lastMessageId == 0) {
                lastMessageId = MessageCache.getInstant().getCustomerMessages().get(0).preSeqNo;
            }
        }

        if (lastMessageId == 0) {
            return null;
        }

        List<MessagesInfo> messageInfos = UserDbManager.getInstant().loadCustomerMessageFromDb(count, lastMessageId, MessageCache.getInstant().getCustomMessageUUid());
        CommonUtil.sortMessages(messageInfos);

        return messageInfos;
    }

    private ImageView voiceBtn;
    @Override
    public void onClick(View v) {
        int id = v.getId();
        Log.i("MessageActivity#onClick#id :" + id);

        if (id == R.id.send_message_btn) {//发送消息

            // The text passes through the library's TextUtils.remove before the emptiness check;
            // an empty result shows a toast and sends nothing.
            String content = com.telvivio.swapshop.library.utils.TextUtils.remove(inputText.getText().toString());
            if (TextUtils.isEmpty(content)) {
                IMUIHelper.showToast(activity, getResources().getString(R.string.message_null), Toast.LENGTH_LONG);
                return;
            }

            MessagesInfo messageInfo = null;
            // Without pending mentions a plain text message is built; otherwise an @ message
            // carries nameList. After storing and sending, the field and mention list are cleared
            // and focus returns to the input.
            if (nameList.isEmpty()) {
                messageInfo = MessageHelper.obtainTextMessage(recentContact.getContactId(), content, 0, 5);
            } else {
                messageInfo = MessageHelper.obtainAtTextMessage(recentContact.getContactId(), content, 0, nameList);
            }
            messageInfo.setIsGroup(recentContact.getRecentContactType());
            if (messageInfo == null) {
                return;
            }

            saveAndAddMessage(messageInfo);
            MessageInfoManager.getInstant().sendMessage(messageInfo);

            inputText.setText("");
            nameList.clear();
            inputText.requestFocus();
            scrollToBottom(0);
        } else if (id == R.id.message_text) {
            messageOperationList.setVisibility(View.GONE);
            showSoftKeyboard();
        } else if (id == R.id.tt_layout_bottom) {
            if (inputMode == 1) {
                messageOperationList.setVisibility(View.GONE);
                inputText.requestFocus();
            }
        } else if (id == R.id.show_add_photo_btn) {

            // Toggles the operation grid. When opening, the keyboard is hidden first and the grid
            // is shown 100 ms later, which also closes the emoji panel; without a handler this
            // happens at once.
            if (messageOperationList.getVisibility() == View.VISIBLE) {
                addViewContainer.setVisibility(View.GONE);
                messageOperationList.setVisibility(View.GONE);
            } else if (messageOperationList.getVisibility() == View.GONE) {
                addViewContainer.setVisibility(View.VISIBLE);
                hideSoftKeyboard();
                if (handler != null) {

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            messageOperationList.setVisibility(View.VISIBLE);
                            if (emojiContainer.getVisibility() == View.VISIBLE) {
                                emojiContainer.setVisibility(View.GONE);
                            }
                        }
                    }, 100);
                } else {
                    messageOperationList.setVisibility(View.VISIBLE);
                    if (emojiContainer.getVisibility() == View.VISIBLE) {
                        emojiContainer.setVisibility(View.GONE);
                    }
                }

            }
            scrollToBottom(100);
        } else if (id == R.id.voice_btn) {//显示语音录制按钮

            // Switches to hold-to-record mode: hides the text field and keyboard, shows the record
            // and keyboard buttons, empties the draft and sets inputMode to 2.
            hideSoftKeyboard();
            inputText.setVisibility(View.GONE);
            voiceBtn.setVisibility(View.GONE);
            voiceRecordBtn.setVisibility(View.VISIBLE);
            inputText.setVisibility(View.GONE);
            showKeyboardBtn.setVisibility(View.VISIBLE);
            messageOperationList.setVisibility(View.GONE);

            inputText.setText("");

            showAddEmojiBtn.setImageResource(R.drawable.tt_message_emoji_add);
            isKeyboardHidden = true;

            inputMode = 2;
        } else if (id == R.id.show_keyboard_btn) {//显示键盘按钮
            // Returns to text mode with the keyboard shown and inputMode set to 1.
            voiceRecordBtn.setVisibility(View.GONE);
            inputText.setVisibility(View.VISIBLE);
            showKeyboardBtn.setVisibility(View.GONE);
            inputText.setVisibility(View.VISIBLE);
            voiceBtn.setVisibility(View.VISIBLE);
            inputMode = 1;
            showSoftKeyboard();
        } else if (R.id.delete_msg == id) {
            // Deletes the messages selected in multi-select mode from the adapter and
            // MessageCache, then leaves the mode. With nothing selected, the mode stays on.
            List<MessagesInfo> messageInfos = messageAdapter.getDeleteMsg();
            if (messageInfos.isEmpty()) {
                return;
            }
            for (MessagesInfo messageInfo : messageInfos) {
                messageAdapter.removeMessageItem(messageInfo);
                MessageCache.getInstant().removeMessageInfo(messageInfo);
            }
            messageAdapter.setMessageMode(0);
            updateHeaderLeft();
            deleteMsgView.setVisibility(View.GONE);
        } else if (id == R.id.show_add_emoji_btn) {

            // After hideSoftKeyboard has stored false, a tap brings the keyboard back. Otherwise
            // the keyboard is hidden and the emoji panel is shown 100 ms later in text-input
            // layout.
            if (!isKeyboardHidden) {
                showSoftKeyboard();
            } else {
                addViewContainer.setVisibility(View.VISIBLE);
                hideSoftKeyboard();
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            emojiContainer.setVisibility(View.VISIBLE);
                            messageOperationList.setVisibility(View.GONE);
                            inputText.setVisibility(View.VISIBLE);
                            voiceRecordBtn.setVisibility(View.GONE);
                            voiceBtn.setVisibility(View.VISIBLE);
                            showKeyboardBtn.setVisibility(View.GONE);
                        }
                    }, 100);
                } else {
                    emojiContainer.setVisibility(View.VISIBLE);
                    messageOperationList.setVisibility(View.GONE);
                    inputText.setVisibility(View.VISIBLE);
                    voiceRecordBtn.setVisibility(View.GONE);
                    voiceBtn.setVisibility(View.VISIBLE);
                    showKeyboardBtn.setVisibility(View.GONE);
                }
            }
            scrollToBottom(100);
        } else if (R.id.message_add_friend == id) {

            // Works only for single chats. The reply arrives as the friendship broadcast, which
            // updates the add-friend bar.
            if (recentContact == null || recentContact.getRecentContactType() != 0) {
                return;
            }
            MessageInfoManager.getInstant().operationFriendShip(1, 4, new UserInfo.Builder().uid(Integer.valueOf(recentContact.getContactId())).build());
        }
    }

    /* 输入法*/
    private boolean isKeyboardHidden = true;

    protected float lastTouchX;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A touch-up that reaches the activity burns the message of an open burn popup; returning
        // false leaves the event unconsumed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (burnAfterReadPopup != null && burnAfterReadPopup.isShowing()) {
                burnAfterReadPopup.burnMessage();
            }
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.i("MessageActivity#onTouchEvent#down");
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Log.i("MessageActivity#onTouchEvent#move");
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.i("MessageActivity#onTouchEvent#up");
        }

        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.i("MessageActivity#onTouch#down");
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Log.i("MessageActivity#onTouch#move");
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.i("MessageActivity#onTouch#up");
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            Log.i("MessageActivity#onTouch#cancel");
        } else {
            Log.i("MessageActivity#onTouch#" + event.getAction());
        }
        // This method returns false, so the views' own handling still runs: the edit text still
        // takes focus and the list still scrolls.
        if (id == R.id.message_text) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                showSoftKeyboard();
            }
        } else if (R.id.record_voice_btn == id) {
            scrollToBottom(0);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.i("MessageActivity#recordbtn#down");
                // Without RECORD_AUDIO, a permanently denied permission opens the settings dialog;
                // otherwise the permission is requested with code 2004. In both cases no recording
                // starts.
                boolean hasPermission = EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO);
                if (!hasPermission) {
                    List<String> permissions = new ArrayList<>();

                    permissions.add(Manifest.permission.RECORD_AUDIO);
                    if (EasyPermissions.somePermissionPermanentlyDenied(this, permissions)) {
                        new AppSettingsDialog.Builder(this).setTitle("权限设置").setNegativeButton(
                                "暂不").setPositiveButton("去设置").setRationale("您未允许获取录音" + "，您可在系统设置中开启").build().show();
                    } else {
                        EasyPermissions.requestPermissions(this, "需要录音", 2004, Manifest.permission.RECORD_AUDIO);
                    }
                    return false;
                }

                // Stops any playing audio, records the start Y, shows the recording dialog and
                // prepares the recorder, whose wellPrepared callback then posts code 41.
                isRecording = true;
                CommonUtil.controlBackgroudVoice(this, true);
                if (AudioPlayer.getInstant(this).isPlaying()) {
                    AudioPlayer.getInstant(this).stopPlayer(true);
                }
                touchStartY = event.getY();
                voiceRecordBtn.setBackgroundResource(R.drawable.tt_pannel_btn_voiceforward_pressed);
                voiceRecordBtn.setText(activity.getResources().getString(R.string.release_to_send_voice));
                recordingDialog.show();

                isRecordCancelled = false;
                audioRecordManager.setVocDir(FileUtil.getPttFilePath(CustomerMessageActivity.this));
                audioRecordManager.prepareAudio();

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                Log.i("MessageActivity#recordbtn#move");

                touchCurrentY = event.getY();
                // Sliding more than 50 pixels up switches the dialog to its cancel look. Example:
                // starting at 400 and moving to 330 is 70 up, so releasing there cancels.
                if (touchStartY - touchCurrentY > 50) {
                    soundVolumeImg.setVisibility(View.GONE);
                    soundVolumeBg.setBackgroundResource(R.drawable.tt_sound_volume_cancel_bk);
                } else {
                    soundVolumeImg.setVisibility(View.VISIBLE);
                    soundVolumeBg.setBackgroundResource(R.drawable.tt_sound_volume_default_bk);
                }

            } else if (event.getAction() == MotionEvent.ACTION_UP || MotionEvent.ACTION_CANCEL == event.getAction()) {
                Log.i("MessageActivity#recordbtn#up");
                isRecording = false;
                CommonUtil.controlBackgroudVoice(this, false);
                if (recordingDialog.isShowing()) {
                    recordingDialog.dismiss();
                }
                touchCurrentY = event.getY();
                if (voiceVolumeDialog.isShowing()) {
                    voiceVolumeDialog.dismiss();
                }
                voiceRecordBtn.setText(activity.getResources().getString(R.string.tip_for_voice_forward));
                voiceRecordBtn.setBackgroundResource(
                        R.drawable.tt_pannel_btn_voiceforward_normal);
                // Released more than 50 pixels above the start, the recording is cancelled.
                // Otherwise a prepared recorder is released. Recordings under 0.5 show the short
                // tip here, and sendVoiceMessage, reached through recordFinish and code 24, also
                // rejects them.
                if (touchStartY - touchCurrentY > 50) {
                    if (audioRecordManager.isPrepared()) {
                        Log.i("MessageActivity#stop record");

                        audioRecordManager.cancel();
                    }
                } else {

                    if (voiceLevel >= 0.5) {
                        if (voiceLevel < 60) {
                            isRecordCancelled = true;
                        }
                    } else {
                        showShortRecordTip();
                    }
                    if (audioRecordManager.isPrepared()) {
                        Log.i("MessageActivity#stop record");
                        audioRecordManager.release();
                    }
                }
            }


        } else if (R.id.message_list == id) {
            Log.i("message event :" + event.toString());
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A touch-up on the list clears the adapter's burn-touch flag and burns an open
                // popup's message; a touch-down closes the input panels.
                messageAdapter.setIsBurnTouch(false);
                if (burnAfterReadPopup != null && burnAfterReadPopup.isShowing()) {
                    burnAfterReadPopup.burnMessage();

                }

            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideInputPanels();
            }
        }
        return false;
    }

    private boolean isRecording;

    /**
     * Shows the short-record background without the level image, and closes the dialog after 700
     * ms.
     */
    private void showShortRecordTip() {
        soundVolumeImg.setVisibility(View.GONE);
        soundVolumeBg.setBackgroundResource(R.drawable.tt_sound_volume_short_tip_bk);
        voiceVolumeDialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (voiceVolumeDialog.isShowing()) {
                    voiceVolumeDialog.dismiss();
                }
            }
        }, 700);
    }



    @Override
    protected void onStop() {
        // When the screen stops, hides any adapter popup and clears MessageAdapter's static
        // playing path.
        if (messageAdapter != null) {
            messageAdapter.hidePopup();
        }
        MessageAdapter.clearPlayingPath();
        super.onStop();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Clearing isResumed2 stops sensor handling and red-packet popups; the panels and input
        // method are closed as well.
        isResumed2 = false;
        isPageVisible = false;
        hideInputPanels();
        IMUIHelper.hideInputMethod(this);
    }
}
