/*
 * Runs one chat conversation: it resolves the contact from the launch intent, fills a RecyclerView
 * through MessageAdapter from the message cache and the database, and sends text, image, voice and
 * poke messages. Every outgoing message goes through saveAndAddMessage, which writes to the
 * database, the cache and the adapter, before MessageInfoManager sends it. Service results arrive
 * as broadcast actions in onAction, which updates rows, popups, the title or closes the screen.
 * Three main-thread Handlers carry work from adapters, background threads and sensors back to the
 * UI. initView must set recentContact before initChatView and initEvent read it.
 */
package com.fenlatec.sim.ui.main;

import com.fenlatec.sim.config.HandlerConstant;
import com.fenlatec.sim.config.SysConstant;
import android.annotation.SuppressLint;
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
import com.telvivio.aoelailiao.protobuf.FunctionItemInfo;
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
import com.fenlatec.sim.core.thread.ThreadPoolManager;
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
 * Listens to the proximity and accelerometer sensors to switch voice playback between speaker and
 * earpiece. Its TextWatcher swaps the send and add buttons, its touch listener drives
 * hold-to-record, and the refresh listener pulls older history.
 */
public class MessageActivity extends BaseActivity implements SensorEventListener,// 距离感应器侦听
        TextWatcher, View.OnClickListener, View.OnTouchListener, EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener, OnRefreshListener {
    /**
     * Receives callbacks from the adapter, DealPicTask and the burn-after-read popup: sensor
     * registration, prepared images, playing the next audio row, @-mentions and the pending red
     * packet id.
     */
    private Handler messageHandler = null;

    /**
     * Receives the events that onSensorChanged derives from sensor readings, and switches audio
     * output and the proximity wake lock based on them.
     */
    private Handler sensorHandler = null;// 传感器事件

    private RecyclerView messageList = null;

    /**
     * The number of rows in one page of history, and the base for the unread banner threshold:
     * PAGE_SIZE - 5 = 15, so the banner appears only for 16 or more unread messages.
     */
    private static final int PAGE_SIZE = 20;

    private WithAtEmojiconEditText inputEditText = null;

    private Button recordVoiceBtn = null;

    private ImageView showKeyboardBtn = null, sendBtn = null;

    private ImageView volumeImage = null;

    // 底部布局
    private View bottomLayout = null;

    private LinearLayout volumeBackground = null;

    private MessageAdapter messageAdapter = null;

    private InputMethodManager inputMethodManager4 = null;

    private Dialog volumeDialog = null;

    /**
     * Set to true on release of the record button when between 0.5 and 60 units were recorded, so
     * that late volume ticks no longer change the volume image. It is reset to false on each new
     * press.
     */
    private boolean isVoiceCancelled = false;

    //音频对话框
    private Dialog voiceRecordDialog;

    private SmartRefreshLayout refreshLayout = null;

    private ImageView voiceBtn;

    private RecentContact recentContact;

    /**
     * These three sensor fields belong to each instance. initSensors() sets them and clearFields()
     * nulls them at destroy.
     */
    private SensorManager sensorManager;

    private Sensor proximitySensor;// 距离感应器SENSOR_PROXIMITY

    private Sensor accelerometerSensor;// 摇晃加速度感应器

    /**
     * The elapsed recording time. voiceLevelRunnable adds 0.1 every 100 ms, so it counts roughly
     * in seconds. It is reset to 0 when the recorder reports that it is prepared, and it is capped
     * at 60.
     */
    private float voiceLevel;

    private HeaderView headerView;

    private int pendingCount = 0;

    /**
     * Set just before the camera is launched and read back in onCameraResult, so it must survive
     * until the camera returns.
     */
    private String cameraImagePath = "";

    /**
     * -1 until the first load. loadMessages() and showSessionMessages() reset it to 0, and
     * getCachedMessages() sets it to the oldest cached message's time. onRefresh() clears the
     * adapter only while it is still negative.
     */
    private int lastMessageTime = -1;

    // sensor related
    private int lastSensorX, lastSensorY, lastSensorZ = 0;

    /**
     * True from onResume until onPause. Sensor events are ignored, and red packet popups or detail
     * screens are not opened, while it is false.
     */
    private boolean isResumed3 = false;

    private boolean resumed = false;

    /**
     * Only when both isMoving and isNearEar are true does playback move to the earpiece. isMoving
     * is forced to true when the device has no accelerometer. Only unregisterSensors clears the
     * two flags.
     */
    private boolean isMoving = false;

    private boolean isNearEar = false;

    /**
     * Once set, dismissVoiceDialogs returns at once. Nothing in this class sets it back to false.
     */
    private boolean dialogsDismissed = false;

    private BurnAfterReadMessagePopupWindow burnAfterReadPopup;

    private PowerManager powerManager;

    private PowerManager.WakeLock wakeLock;

    /**
     * 1 while the text field is shown, and 2 while the hold-to-record button replaces it. The
     * voice and keyboard buttons switch between the two, and initChatView restores the matching
     * layout.
     */
    private int inputMode = 1;

    private boolean isStopPending = false;

    private ImageView emojiBtn = null;

    private FragmentManager fragmentManager = null;

    private EmojiconsViewPagerFragment emojiFragment = null;

    private View emojiContainer = null;

    private RecyclerView operationList;

    private ImageView addPhotoBtn;

    private View addViewContainer = null;

    private MessageOperationAdapter operationAdapter;

    private Button addFriendBtn;

    private View addFriendLayout;

    /**
     * Set through messageHandler case 1008 before a packet detail request. The detail response
     * opens a popup only if its envelope id matches, then resets this to 0.
     */
    private int pendingRedPacketId;

    private OpenEnvelopePopupWindow envelopePopup;

    private OpenAliRedPacketPopupWindow aliRedPacketPopup;

    private View deleteMsgView;

    private TextView scrollToOldText;

    protected float touchDownX;

    /**
     * Records the Y position of the press on the record button. If the finger moves more than 50
     * px above it, the recording is cancelled.
     */
    protected float touchDownY;

    protected float touchMoveY = 0f;

    protected float touchPrevY;

    /**
     * The unread count that clearUnreadCnt returned when the session was opened. The first page
     * load adds it to PAGE_SIZE, and the unread banner uses it.
     */
    private int unreadCount;

    private AudioRecordManager audioRecordManager;

    private boolean isRecording;

    /**
     * This list object is shared with inputEditText through setNameList, so mentions the field
     * resolves show up here. If it is non-empty, sendText builds an @ message. It is cleared after
     * each send.
     */
    private List<UserInfo> atUserList;

    private Dialog pokeDialog;

    private LinearLayoutManager messageLayoutManager;

    /**
     * The msg_seq_num extra from the launch intent. 0 opens the chat at the bottom through
     * loadMessages. Any other value makes showSessionMessages load history back to that message
     * and scroll to it.
     */
    private long targetMsgSeqNo;

    /**
     * True means the next tap on the emoji button opens the emoji panel. False means that tap
     * brings back the keyboard. hideKeyboard sets it to false, while showKeyboard and hidePanels
     * set it to true.
     */
    private boolean emojiPanelFlag = true;

    /**
     * Registered in registerMediaObservers and unregistered in onDestroy. Both observers get
     * handler, so any messages they post arrive in its switch.
     */
    private ContentObserver internalImageObserver;

    private ContentObserver externalImageObserver;

    /**
     * Runs on a fresh thread that handler case 41 starts. While the recorder is prepared, every
     * 100 ms it posts case 30 with the current level and adds 0.1 to voiceLevel. After about 600
     * ticks (600 × 0.1 = 60) it clamps the value to 60, posts case 31 to stop recording and exits.
     */
    private Runnable voiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            while (audioRecordManager.isPrepared()) {
                try {
                    Thread.sleep(100);

                    Message msg = handler.obtainMessage();
                    msg.what = 30;
                    msg.obj = audioRecordManager.getVoiceLevel(1650);
                    voiceLevel += 0.1f;
                    handler.sendMessage(msg);
                    if (voiceLevel >= 60.0f) {
                        voiceLevel = 60.0f;
                        handler.sendEmptyMessage(31);
                        break;
                    }

                } catch (InterruptedException e) {
                    // An interrupt is only logged. The loop goes on as long as the recorder stays
                    // prepared.
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onIMServiceConnected() {
        MessageInfoManager.getInstant().getTencentVideoSign();
    }

    /**
     * Always clears unread state and appends the unread rows. needLoad is true only from
     * initEvent. onResume passes false, so coming back to the screen adds new rows without
     * reloading history.
     */
    private void reloadSession(boolean needLoad) {
        int type = recentContact.getRecentContactType();
        int id = recentContact.getContactId();
        loadUnreadMessages(id, type);
        if (needLoad) {
            if (targetMsgSeqNo == 0) {
                loadMessages(id, true);
            } else {
                showSessionMessages();
            }

        }
    }

    /**
     * Clears the adapter, loads history reaching back to targetMsgSeqNo, and finds that message's
     * row. scrollToBottom(0) runs first, and scrollToPosition fires 100 ms later, so the jump to
     * the target replaces it whenever the row was found.
     */
    private void showSessionMessages() {
        if (messageAdapter == null) {
            Log.e("message adapter is null");
            return;
        }

        messageAdapter.clearItem();
        messageAdapter.clearMsgIndexMap();
        lastMessageTime = 0;

        final List<MessagesInfo> loadHistory = loadSessionMessages();
        int pos = -1;
        if (loadHistory != null && !loadHistory.isEmpty()) {
            CommonUtil.sortMessages(loadHistory);
            messageAdapter.addItem(true, loadHistory);
            messageAdapter.notifyDataSetChanged();
            pos = messageAdapter.getMessagePosition(targetMsgSeqNo);
        }
        scrollToBottom(0);

        if (pos != -1) {
            scrollToPosition(pos);

        } else {
            scrollToBottom(0);
        }
    }

    /**
     * Delayed 100 ms so that the scroll happens after the adapter change has been laid out. Offset
     * 0 places the row at the top of the list.
     */
    private void scrollToPosition(final int pos) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                messageLayoutManager.scrollToPositionWithOffset(pos, 0);

            }
        }, 100);
    }

    /**
     * Resets the @ flag of the user or group, then takes and clears the unread count. The banner
     * shows only above 15 unread. Its scroll listener hides the banner once the first visible row
     * sits above the first unread row. With 40 rows and 16 unread, the first unread row is 24, so
     * stopping at row 23 hides it.
     */
    private void loadUnreadMessages(int id, int type) {
        if (type == 0) {
            UserCache.getInstance().setUserAtNotify(id, 0);

        } else if (type == 1) {
            UserCache.getInstance().setGroupAtNotify(id, 0);
        }
        unreadCount = MessageCache.getInstant().clearUnreadCnt(id);
        scrollToOldText.setText("<<" + unreadCount + "条消息");
        if (unreadCount > PAGE_SIZE - 5) {
            scrollToOldText.setVisibility(View.VISIBLE);
            messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int position = messageLayoutManager.findFirstVisibleItemPosition();
                        if (position < (messageLayoutManager.getItemCount() - unreadCount)) {
                            scrollToOldText.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

        // Jumps to the first unread row, which is itemCount - unreadCount (40 - 16 = 24 in the
        // example above), and hides the banner.
        scrollToOldText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToPosition(messageAdapter.getItemCount() - unreadCount);
                scrollToOldText.setVisibility(View.GONE);
            }
        });

        // Cached unread messages are appended after any rows already in the adapter. The
        // recentcontact.change event lets other screens refresh their view of this conversation.
        List<MessagesInfo> list = MessageCache.getInstant().getUnreadMessage(id);
        if (list == null || list.isEmpty()) {
            return;
        }
        for (MessagesInfo info : list) {
            messageAdapter.addItem(info);
        }
        Intent intent = new Intent("com.fenlatec.sim.recentcontact.change");
        IMUIHelper.sendEvent(intent, this);
        messageAdapter.notifyDataSetChanged();
        scrollToBottom(0);
    }

    /**
     * A result of -2 sends the user to login, and any other non-zero result shows result_string.
     * MessageHelper records the ack and the row moves to state 101 whatever the result code is.
     */
    private void onMessageAck(Intent intent) {
        int resultCode = intent.getIntExtra("result_code", -1);
        if (resultCode == -2) {
            IMUIHelper.jumpToLogin(this);

        } else if (resultCode != 0) {
            String msg = intent.getStringExtra("result_string");
            IMUIHelper.showToast(this, msg);
        }
        MessageHelper.onReceiveMsgAck(intent);
        updateMessageState(intent.getStringExtra("message_id"), 101);
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * Only the session id is compared, not the contact type. The list auto-scrolls only when the
     * user is near the end: with 50 rows, a last visible row of 46 is above 45 and scrolls, while
     * 45 does not, so reading older rows is not interrupted.
     */
    private void onMessageReceived(Intent intent) {

        int sessionId = intent.getIntExtra("session_id", 0);

        onSessionMessageUpdate();

        if (sessionId != recentContact.getContactId()) {
            Log.d("messageactivity#not this session msg -> id:" + sessionId);
            return;
        }

        // The unread list is read before clearUnreadCnt, so the new rows can still be added to the
        // adapter after the count is cleared.
        List<MessagesInfo> unreadMsgList = MessageCache.getInstant().getUnreadMessage(sessionId);
        if (recentContact.getRecentContactType() == 0) {
            UserCache.getInstance().setUserAtNotify(sessionId, 0);

        } else if (recentContact.getRecentContactType() == 1) {
            UserCache.getInstance().setGroupAtNotify(sessionId, 0);
        }
        MessageCache.getInstant().clearUnreadCnt(sessionId);
        if (unreadMsgList == null) {
            Log.e("messageactivity#no any unread MessageInfo list");
            return;
        }

        for (MessagesInfo info : unreadMsgList) {
            messageAdapter.addItem(info);
        }

        refreshMessageList();
        if (messageLayoutManager != null) {
            int lastPosition = messageLayoutManager.findLastVisibleItemPosition();

            int totalCount = messageLayoutManager.getItemCount();

            if (lastPosition > totalCount - 5) {
                scrollToBottom(0);
            }

        }
        onSessionMessageUpdate();

        Intent intent2 = new Intent("com.fenlatec.sim.recentcontact.change");
        IMUIHelper.sendEvent(intent2, this);
    }

    /**
     * Refreshes the single row identified by msg_seq_num once its file has been downloaded, then
     * scrolls to the end.
     */
    private void onDownloadComplete(Intent intent) {
        int sessionId = intent.getIntExtra("session_id", 0);
        if (sessionId != recentContact.getContactId()) {
            Log.d("messageactivity#not this session msg -> id:" + sessionId);
            return;
        }
        long msgSeqNum = intent.getLongExtra("msg_seq_num", -1);
        messageAdapter.updateMessage(msgSeqNum, recentContact.getRecentContactType(), sessionId);
        refreshMessageList();
        scrollToBottom(0);
    }

    /**
     * Dispatches service broadcasts by action string. Most branches first check that the intent
     * belongs to this conversation.
     */
    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.msg.ack")) {
            onMessageAck(intent);

        } else if (action.equals("com.fenlatec.sim.unack.timeout")) {
            onUnackTimeout(intent);

        } else if (action.equals("com.fenlatec.sim.msg.recv")) {
            onMessageReceived(intent);

        } else if (action.equals("com.fenlatec.sim.msg.resent")) {
            onMessageResent(intent);

        } else if (action.equals("com.fenlatec.sim.msg.status")) {
            onMessageStatusChanged(intent);

        } else if (action.equals("com.fenlatec.sim.relogin.result")) {
            // A result of 0 is ignored, positive codes show the server message, and negative codes
            // are dropped without a message.
            int resultCode = intent.getIntExtra("result_code", -1);

            if (resultCode == 0) {
                return;
            }

            if (resultCode >= 0) {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"), Toast.LENGTH_SHORT);

            }

        } else if (action.equals("com.fenlatec.sim.msg.download.complete")) {
            onDownloadComplete(intent);

        } else if (action.equals("com.fenlatec.sim.get.user.info")) {
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode != 0) {

                return;
            }

            // Adapter rows are refreshed for any user. The title, the header icon and the adapter
            // session change only when the update is for this chat's contact.
            int userUid = intent.getIntExtra("uid", 0);
            if (messageAdapter != null) {
                messageAdapter.updateUserInfo(userUid);
            }
            if (userUid != recentContact.getContactId()) {
                return;
            }
            updateHeaderRightIcon();
            if (messageAdapter != null) {
                messageAdapter.setSession(recentContact);
            }
            updateTitle();

        } else if (action.equals("com.fenlatec.sim.get.group.info")) {
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode != 0) {

                return;
            }

            int userUid = intent.getIntExtra("operation_id", 0);
            if (userUid != recentContact.getContactId()) {
                return;
            }

            updateHeaderRightIcon();
            if (messageAdapter != null) {
                messageAdapter.setSession(recentContact);
            }
            updateTitle();

        } else if (action.equals("com.fenlatec.sim.get.red.packet.detail")) {
            // Shows the popup only while the screen is resumed, but the row state update below
            // runs in every case. pay_type 0 opens the Ali popup and pay_type 1 the balance popup.
            // Either existing popup is dismissed first, so at most one is open.
            dismissDialog();

            hidePanels();

            int resultCode = intent.getIntExtra("result_code", -1);
            if (isResumed3) {
                if (resultCode == 0) {
                    AliEnvelopeDetailInfo info = (AliEnvelopeDetailInfo) intent.getSerializableExtra("red_packet_info");
                    if (CommonUtil.equal(info.envelope_info.envelope_id, pendingRedPacketId)) {
                        pendingRedPacketId = 0;
                        // 支付宝支付
                        if (CommonUtil.equal(info.envelope_info.pay_type, 0)) {
                            if (aliRedPacketPopup != null) {
                                aliRedPacketPopup.dismiss();
                                aliRedPacketPopup = null;
                            }
                            if (envelopePopup != null) {
                                envelopePopup.dismiss();
                                envelopePopup = null;
                            }
                            aliRedPacketPopup = new OpenAliRedPacketPopupWindow(MessageActivity.this, info);
                            aliRedPacketPopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);

                            // 零钱
                        } else if (CommonUtil.equal(info.envelope_info.pay_type, 1)) {
                            if (aliRedPacketPopup != null) {
                                aliRedPacketPopup.dismiss();
                                aliRedPacketPopup = null;
                            }

                            if (envelopePopup != null) {
                                envelopePopup.dismiss();
                                envelopePopup = null;
                            }

                            envelopePopup = new OpenEnvelopePopupWindow(MessageActivity.this, info);
                            envelopePopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);

                        }
                    }

                } else if (resultCode == -2) {
                    IMUIHelper.jumpToLogin(this);
                    finish();

                } else if (resultCode == 1102) {
                    Intent authIntent = new Intent(this, AliAuthActivity.class);
                    startActivity(authIntent);

                } else if (resultCode < 0) {
                    IMUIHelper.showToast(MessageActivity.this, "获取红包" + getString(R.string.time_out));

                } else {
                    String msg = intent.getStringExtra("result_string");
                    if (msg != null) {
                        IMUIHelper.showToast(this, msg);
                    } else {
                        IMUIHelper.showToast(this, "未知错误");
                    }

                }
            }

            // The packet row moves to state 101 when envelope_state is not 1, or when IMUIHelper
            // finds the current user's own claim in the detail.
            if (resultCode == 0) {
                AliEnvelopeDetailInfo info = (AliEnvelopeDetailInfo) intent.getSerializableExtra("red_packet_info");

                if (info != null) {
                    if (info.envelope_state.intValue() != 1) {
                        messageAdapter.updateRedPacketState(info.envelope_info.envelope_id, 101);
                    } else {
                        if (IMUIHelper.getMyGetRedPacketInfo(info) != null) {
                            messageAdapter.updateRedPacketState(info.envelope_info.envelope_id, 101);
                        }
                    }
                }
            }

        } else if (action.equals("com.fenlatec.sim.open.red.packet")) {
            dismissDialog();
            int resultCode = intent.getIntExtra("result_code", -1);

            if (resultCode == 0) {
                if (isResumed3) {
                    AliEnvelopeDetailInfo info = (AliEnvelopeDetailInfo) intent.getSerializableExtra("red_packet_info");
                    if (CommonUtil.equal(info.envelope_info.pay_type, 0)) {
                        Intent aliIntent = new Intent(MessageActivity.this, AliRedPacketDetailActivity.class);
                        aliIntent.putExtra("red_packet_id", info.envelope_info.envelope_id);
                        startActivity(aliIntent);
                    } else if (CommonUtil.equal(info.envelope_info.pay_type, 1)) {
                        Intent envelopeIntent = new Intent(MessageActivity.this, EnvelopeDetailActivity.class);
                        envelopeIntent.putExtra("red_packet_id", info.envelope_info.envelope_id);
                        startActivity(envelopeIntent);
                    }
                }

            } else if (resultCode == -2) {
                IMUIHelper.jumpToLogin(this);
                finish();

            } else if (resultCode == 1102) {
                Intent authIntent = new Intent(this, AliAuthActivity.class);
                startActivity(authIntent);

            } else if (resultCode < 0) {
                IMUIHelper.showToast(MessageActivity.this, "获取红包" + getString(R.string.time_out));

            } else {
                String msg = intent.getStringExtra("result_string");
                if (msg != null) {
                    IMUIHelper.showToast(this, msg);
                } else {
                    IMUIHelper.showToast(this, "未知错误");
                }

            }

        } else if ("com.fenlatec.sim.delete.message".equals(action)) {
            RecentContact recentContact = (RecentContact) intent.getSerializableExtra("recent_contact");
            if (recentContact.getRecentContactType() == this.recentContact.getRecentContactType() && recentContact.getContactId() == this.recentContact.getContactId()) {
                messageAdapter.clearItem();
            }
        } else if ("com.fenlatec.sim.delete.recent.contact".equals(action)) {
            RecentContact recentContact = (RecentContact) intent.getSerializableExtra("recent_contact");
            if (recentContact.getRecentContactType() == this.recentContact.getRecentContactType() && recentContact.getContactId() == this.recentContact.getContactId()) {
                // 销毁这个activity
                finish();
            }
        } else if ("com.fenlatec.sim.open.new.message".equals(action)) {
            finish();
        } else if ("com.fenlatec.sim.revoke.msg".equals(action)) {

            dismissDialog();

            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode != 0) {
                if (resultCode == -2) {
                    IMUIHelper.jumpToLogin(this);
                    finish();

                } else if (resultCode < 0) {
                    IMUIHelper.showToast(MessageActivity.this, "撤回消息" + getString(R.string.time_out));

                } else {
                    String msg = intent.getStringExtra("result_string");
                    if (msg != null) {
                        IMUIHelper.showToast(this, msg);
                    } else {
                        IMUIHelper.showToast(this, "未知错误");
                    }

                }
            }

        } else if (action.equals("com.fenlatec.sim.receive.msg.revoke")) {

            int sessionId = intent.getIntExtra("session_id", 0);

            onSessionMessageUpdate();

            if (sessionId != recentContact.getContactId()) {
                Log.d("messageactivity#not this session msg -> id:" + sessionId);
                return;
            }
            // Unlike message receipt, a revoke also has to match the contact type before the row
            // identified by msg_seq_num is removed.
            int contactType = intent.getIntExtra("contact_type", -1);
            if (contactType != recentContact.getRecentContactType()) {
                return;
            }

            long seqNo = intent.getLongExtra("msg_seq_num", 0l);
            messageAdapter.removeMessageItem(seqNo);

        } else if (action.equals("com.fenlatec.sim.operation.friendship")) {
            int resultCode = intent.getIntExtra("result_code", -1);

            dismissDialog();

            if (resultCode == 0) {
                updateAddFriendState();

            } else if (resultCode < 0) {
                IMUIHelper.showToast(MessageActivity.this, "添加超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(MessageActivity.this, intent.getStringExtra("result_string"));
            }
        } else if (action.equals("com.fenlatec.sim..get.contact.background")) {
            int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0) {
                String url = intent.getStringExtra("message_background_url");
                loadChatBackground(url);
            }

        } else if ("com.fenlatec.sim.send_message".equals(action)) {
            // The message is added only when its group flag and session id both match this
            // conversation. The scroll is delayed 10 ms so that it runs after the row is inserted.
            MessagesInfo messageInfo = (MessagesInfo) intent.getParcelableExtra("message_info");
            if (messageInfo.getIsGroup() != recentContact.getRecentContactType() || messageInfo.getSessionId() != recentContact.getContactId()) {
                return;
            }
            if (messageInfo != null) {
                messageAdapter.addItem(messageInfo);
            }
            scrollToBottom(10);
        } else if ("com.fenlatec.sim.update_transfer_detail_info".equals(action)) {
            int transferId = intent.getIntExtra("transfer_id",0);
            messageAdapter.updateTransferInfo(transferId);
        }
    }

    private void updateAddFriendState() {
        if (recentContact.getRecentContactType() == 0) {
            if (!IMUIHelper.isFriend(recentContact.getContactId())) {
                addFriendLayout.setVisibility(View.VISIBLE);
            } else {
                addFriendLayout.setVisibility(View.GONE);
            }
        } else {
            addFriendLayout.setVisibility(View.GONE);
        }
        // 添加好友栏始终隐藏
        addFriendLayout.setVisibility(View.GONE);
    }

    /**
     * Only redraws the list, since the adapter rows already carry their state.
     */
    private void onMessageStatusChanged(Intent intent) {
        if (intent == null) {
            return;
        }

        messageAdapter.notifyDataSetChanged();
    }

    private void onAudioReset() {

    }

    private void onMessageResent(Intent intent) {

    }

    /**
     * Marks the row whose client message id matches with state 5.
     */
    private void onUnackTimeout(Intent intent) {
        updateMessageState(intent.getStringExtra("message_id"), 5);
    }

    /**
     * Rejects a missing uid (0) and the user's own id by closing the screen and setting skipInit.
     * Otherwise it publishes the open session id to UserCache, which onDestroy resets to 0, and
     * builds recentContact.
     */
    @Override
    protected void initView() {

        super.initView();
        int type = getIntent().getIntExtra("contact_type", 0);
        int contactId = getIntent().getIntExtra("uid", 0);
        if (contactId == 0) {
            IMUIHelper.showToast(this, "错误的聊天对象");
            finish();
            skipInit = true;
            return;
        }
        if (contactId == UserCache.getInstance().getLoginUserId()) {
            IMUIHelper.showToast(this, "您不能和自己聊天");
            finish();
            skipInit = true;
            return;
        }

        targetMsgSeqNo = getIntent().getLongExtra("msg_seq_num", 0l);

        UserCache.getInstance().setSessionId(contactId);

        initRecentContact(contactId, type);
    }

    /**
     * initChatView creates the adapter and views that reloadSession and updateAddFriendState use,
     * so it must run first. The soft-input helper hides the operation grid whenever it reports a
     * negative bottom.
     */
    @Override
    protected void initEvent() {

        SoftKeyInputHidWidget.assistActivity(this, new SoftKeyInputHidWidget.OnLayoutHeightChangeListener() {
            @Override
            public void onLayoutChange(int bottom) {
                if (bottom < 0) {
                    if (operationList != null) {
                        operationList.setVisibility(View.GONE);
                    }
                }
            }
        });
        initChatView();
        initSensors();
        Intent bcIntent = new Intent("com.fenlatec.sim.ui.refresh");
        IMUIHelper.sendEvent(bcIntent, this); // 告诉大家刷新了
        updateTitle();
        reloadSession(true);
        updateAddFriendState();

        cancelNotifications();
        registerMediaObservers();

        audioRecordManager = AudioRecordManager.getInstance(FileUtil.getPttFilePath(this));
        // Recorder callbacks can arrive off the main thread, so both are posted to handler.
        // wellPrepared becomes case 41, which shows the volume dialog and starts the level thread.
        // recordFinish becomes case 24, which carries voiceLevel boxed as it was when posted.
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

        // The result arrives as the get.contact.background action, which passes the URL to
        // loadChatBackground.
        MessageInfoManager.getInstant().getMessageBackground(recentContact.getContactId(), recentContact.getRecentContactType());

    }

    /**
     * Watches both the internal and the external image stores. Passing false means only changes to
     * the collection URI itself are reported.
     */
    private void registerMediaObservers() {
        internalImageObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler, this);
        externalImageObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler, this);
        getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, internalImageObserver);
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, externalImageObserver);
    }

    /**
     * Falls back to a fresh contact built from the id and the type when the cache holds no entry
     * for this id.
     */
    private void initRecentContact(int sessionId, int contactType) {
        recentContact = MessageCache.getInstant().getRecentContact(sessionId);
        if (recentContact == null) {
            recentContact = new RecentContact();
            recentContact.setContactId(sessionId);
            recentContact.setRecentContactType(contactType);
        }
    }

    /**
     * Type 0 gets the user icon and type 1 the group icon, and both open the conversation info
     * screen. Any other type leaves the right side unchanged.
     */
    private void updateHeaderRightIcon() {
        int type = recentContact.getRecentContactType();
        if (type == 0) {
            headerView.clearRightView();
            headerView.setRightImage(R.drawable.message_icon_user);
            headerView.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IMUIHelper.jumpToRecentMessageInfo(MessageActivity.this, recentContact);
                }
            });
        } else if (type == 1) {
            headerView.clearRightView();
            headerView.setRightImage(R.drawable.message_icon_group);
            headerView.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IMUIHelper.jumpToRecentMessageInfo(MessageActivity.this, recentContact);
                }
            });
        }
    }

    /**
     * Skips a contact id of 0. Otherwise it cancels every notification of the app, not only this
     * chat's, and broadcasts CLOSE_SYSTEM_DIALOGS to collapse the notification shade. Failures are
     * only logged.
     */
    private void cancelNotifications() {
        int cid = recentContact.getContactId();
        if (cid == 0) {
            Log.e("chat#notification#sessionId is still empty");
            return;
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        try {
            notificationManager.cancel(0);
            notificationManager.cancelAll();
            sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isResumed3 is set before super.onResume, so sensor and red packet handling see the resumed
     * state at once. New unread rows are merged only if the service is already bound. The chat
     * background is requested again on every resume.
     */
    @Override
    protected void onResume() {

        isResumed3 = true;

        isStopPending = false;

        super.onResume();

        resumed = true;

        if (mServiceHelper.getService() != null) {

            cancelNotifications();
            // load new unread message and refresh

            reloadSession(false);
        }
        com.fenlatec.sim.core.local.manager.NotificationManager.getInstant().reset();
        MessageInfoManager.getInstant().getMessageBackground(recentContact.getContactId(), recentContact.getRecentContactType());
    }

    /**
     * Only RESULT_OK results are handled. 3023 is the camera and 2007 the photo picker. 2005 is
     * the group member picker for mentions, where member_uid 0 stands for a pseudo user with uid 0
     * named for everyone. 2002, from the red packet screens, needs nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case 3023:
                onCameraResult(data);
                break;
            case 2007:
                if (data != null && data.getExtras() != null) {
                    List<PhotoModel> photoList = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    if (photoList == null || photoList.isEmpty()) {
                        return;
                    }
                    handleSelectedPhotos(photoList);
                }
                break;
            case 2005:
                GroupMemberUserInfo info = (GroupMemberUserInfo) data.getSerializableExtra("select_group_member");
                UserInfo userInfo;
                if (!CommonUtil.equal(info.member_uid, 0)) {
                    userInfo = UserCache.getInstance().getUserInfo(info.member_uid);
                } else {
                    userInfo = new UserInfo.Builder().uid(0).nickname("所有人").build();
                }

                if (userInfo == null) {
                    return;
                }
                inputEditText.resolveAtResult(userInfo);

                break;
            case 2002:
            default:
                break;
        }

    }

    /**
     * The progress dialog stays up until DealPicTask reports PIC_PREPARE_OK through
     * messageHandler. That case calls sendPickedImages, which dismisses it.
     */
    private void handleSelectedPhotos(List<PhotoModel> photoList) {
        progressDialog = ProgressDialog.show(MessageActivity.this, "", "图片处理中");
        progressDialog.setCancelable(true);
        DealPicTask task = new DealPicTask(1, this);
        task.execute(photoList, this, messageHandler);
    }

    /**
     * path is relative to the app's picture directory. The built message has content type 2,
     * msg_id 0 because the server has not assigned one, and the local message id as
     * client_msg_uuid. preSeqNo is computed before the MsgInfo is attached.
     */
    private MessagesInfo createImageMessage(String path, int showType) {
        MessagesInfo message = new MessagesInfo();

        message = MessageHelper.setMsgBaseInfo(recentContact.getContactId(), message, recentContact.getRecentContactType());

        String realPath = FileUtil.getPicFilePath(this) + path;

        message.preSeqNo = CommonUtil.getPreSeqNo(message);

        ImageMsgInfo imageMsgInfo = new ImageMsgInfo.Builder().image_url(realPath).build();
        MsgContentInfo msgContentInfo = new MsgContentInfo.Builder().image_msg(imageMsgInfo).msg_content_type(2).build();
        MsgInfo msgInfo = new MsgInfo.Builder().from_id(UserCache.getInstance().getLoginUserId()).msg_content(msgContentInfo).msg_id(0l).msg_time(message.getCreateTime()).is_group_msg(message.getIsGroup())
                                               .to_id(message.getToId()).client_msg_uuid(message.getMsgId()).msg_show_type(1).build();
        message.setMsgInfo(msgInfo);
        return message;
    }

    /**
     * Creates the three Handlers. All of them handle messages on the thread that creates them,
     * which is the UI thread here.
     */
    @SuppressLint("HandlerLeak")
    @Override
    protected void initHandler() {
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);

                // Sensors are registered and unregistered only when these messages arrive, not
                // when the activity starts.
                if (msg.what == 2000) {
                    registerSensors();

                } else if (msg.what == 2001) {
                    unregisterSensors();

                } else if (msg.what == HandlerConstant.PIC_PREPARE_OK) {
                    List<String> paths = (List<String>) msg.obj;
                    sendPickedImages(paths);

                } else if (msg.what == 2003) {

                    // arg1 indexes the views currently attached to the RecyclerView, not the
                    // adapter positions. A detached row logs and stops. Otherwise its
                    // message_layout is clicked to start playback.
                    int position = msg.arg1;

                    View view = messageList.getChildAt(position);

                    if (view == null) {
                        Log.e("play next audio view is null:" + position);
                        return;
                    }

                    View container = view.findViewById(R.id.message_layout);
                    if (container == null) {
                        Log.e("play next audio content view is null:" + position);
                        return;
                    }

                    boolean perform = container.performClick();
                    Log.i("perform click :" + position + ";perform:" + perform);

                } else if (msg.what == 45) {
                    hidePanels();
                    hideKeyboard();
                    MessagesInfo message = (MessagesInfo) msg.obj;
                    burnAfterReadPopup = new BurnAfterReadMessagePopupWindow(MessageActivity.this, message, messageHandler);
                    burnAfterReadPopup.getContentView().setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            Log.i(motionEvent.toString());
                            return false;
                        }
                    });
                    burnAfterReadPopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);

                } else if (msg.what == 46) {
                    MessagesInfo message = (MessagesInfo) msg.obj;
                    MessageCache.getInstant().removeMessageInfo(message);
                    messageAdapter.removeMessageItem(message);
                } else if (msg.what == 47) {
                    if (burnAfterReadPopup != null && burnAfterReadPopup.isShowing()) {
                        burnAfterReadPopup.burnMessage();
                    }
                } else if (msg.what == 48) {
                    int uid = (Integer) msg.obj;

                    final UserInfo item = UserCache.getInstance().getUserInfo(uid);
                    if (item == null) {
                        return;
                    }

                    // Inserts "@" and then "\b" at the caret and puts the caret after both. For
                    // example, a caret at 3 gives "@" at 3, "\b" at 4 and a new caret at 5.
                    // resolveAtResult then attaches the user there.
                    int start = inputEditText.getSelectionStart();
                    SpannableStringBuilder s = new SpannableStringBuilder(inputEditText.getText());
                    s.insert(start, "@");
                    s.insert(start + "@".length(), "\b");
                    inputEditText.setText(s);
                    int pos = start + "@".length() + 1;
                    inputEditText.setSelection(pos);
                    inputEditText.resolveAtResult(item);
                    showKeyboard();
                } else if (msg.what == 1008) {
                    pendingRedPacketId = (Integer) msg.obj;
                }
            }
        };
        // Receives send results, recording events and page results. Several of these are posted
        // from background threads.
        handler = new Handler() {
            @Override
            @SuppressLint("NewApi")
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 9:
                        messageAdapter.updateMessageState((MessagesInfo) msg.obj, 5);
                        break;
                    case 10:
                        messageAdapter.stopVoicePlayAnim((String) msg.obj, true);
                        break;
                    case 21:
                        Log.d("pic#upload image ok");
                        messageAdapter.notifyDataSetChanged();
                        break;
                    case 22:
                        markMessageSent(msg.obj);
                        break;
                    case 24:
                        sendVoiceMessage(((Float) msg.obj).floatValue());
                        break;
                    case 29:
                        setInputEnabled(true);
                        break;
                    case 30:
                        updateVolumeImage(((Integer) msg.obj).intValue());
                        break;
                    case 31:
                        stopVoiceRecording();
                        break;
                    case 32:
                        disableInput();
                        break;
                    case 34:
                        dismissVoiceDialogs();
                        break;
                    case 35:
                        showShortVoiceTip();
                        break;
                    case 41:
                        showVoiceDialog();
                        voiceLevel = 0;
                        new Thread(voiceLevelRunnable).start();
                        break;
                    case 110:
                        messageAdapter.updateMessageState((MessagesInfo) msg.obj, 5);
                        break;
                    // arg1 is the number of rows loaded, and scrolling to that index puts the row
                    // at that position at the top. When the older rows are placed in front, that
                    // is the row that was first before the refresh, e.g. 20 loaded rows give
                    // position 20.
                    case 431:
                        messageAdapter.addItem(true, (List<MessagesInfo>) msg.obj);
                        messageAdapter.notifyDataSetChanged();
                        messageLayoutManager.scrollToPositionWithOffset(msg.arg1, 0);
                        break;
                    case 1004:
                        MessageInfoManager.getInstant().uploadScreenShot(recentContact.getRecentContactType(), recentContact.getContactId());
                        break;
                    default:
                        break;
                }
            }
        };

        // Ignores every event while a headset is connected or the player's current mode is 1.
        // Earpiece playback needs both isNearEar and isMoving, and the proximity wake lock turns
        // the screen off while it is held.
        sensorHandler = new Handler() {
            @SuppressLint("Wakelock")
            @Override
            public void handleMessage(Message msg) {

                if (AudioPlayer.getInstant(MessageActivity.this).isHeadset() || AudioPlayer.getInstant(MessageActivity.this).getCurrentMode() == 1) {
                    return;
                }

                super.handleMessage(msg);
                switch (msg.what) {
                    case HandlerConstant.SENSOR_PROXIMITY_NORMAL:
                        isNearEar = false;

                        break;
                    // 近
                    case HandlerConstant.SENSOR_PROXIMITY_NEAR:
                        isNearEar = true;
                        break;
                    case HandlerConstant.SENSOR_ACCELEROMETER:
                        isMoving = true;
                        break;
                    default:
                        break;
                }

                // Not near and moving: playback in mode 2 switches back to the speaker and
                // restarts, and a held wake lock is released.
                if (!isNearEar || !isMoving) {

                    if (AudioPlayer.getInstant(MessageActivity.this).getCurrentMode() == 2) {

                        AudioPlayer.getInstant(MessageActivity.this).changeToSpeakerMode();
                        AudioPlayer.getInstant(MessageActivity.this).reStartPlaying();
                        Log.i("切换外放模式");
                    }

                    if (wakeLock != null && wakeLock.isHeld()) {

                        Log.i("mWakeLock release");
                        wakeLock.release();
                    }

                } else {
                    // Near and moving while playing: the lock is acquired and playback restarts on
                    // the earpiece. When nothing is playing, only the play mode is reset.
                    if (AudioPlayer.getInstant(MessageActivity.this).isPlaying()) {
                        Log.i("切换听筒模式");

                        if (wakeLock != null && !wakeLock.isHeld()) {
                            Log.i("mWakeLock acquire");
                            wakeLock.acquire();
                        }
                        AudioPlayer.getInstant(MessageActivity.this).changeToEarpieceMode();
                        AudioPlayer.getInstant(MessageActivity.this).reStartPlaying();

                    } else {
                        AudioPlayer.getInstant(MessageActivity.this).resetPlayMode();
                    }
                }
            }
        };
    }

    /**
     * Installs the header with a placeholder title that updateTitle later replaces. If the adapter
     * does not exist yet, updateHeaderLeftButton falls back to the back arrow.
     */
    @Override
    protected void initData() {
        headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        updateHeaderLeftButton();
        headerView.setTitle("个人信息");
        updateHeaderRightIcon();
    }

    /**
     * In adapter mode 1, the multi-select mode that "More" enters, the left button becomes Cancel.
     * Tapping it returns the adapter to mode 0 and rebuilds the button.
     */
    private void updateHeaderLeftButton() {
        headerView.clearLeftView();
        if (messageAdapter != null && messageAdapter.getMessageMode() == 1) {
            headerView.setLeftText("取消");
            headerView.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    messageAdapter.setMessageMode(0);
                    updateHeaderLeftButton();
                    deleteMsgView.setVisibility(View.GONE);
                }
            });
        } else {
            headerView.setLeftImage(R.drawable.white_back);
            headerView.setLeftClickListener(new CloseListener(this));
        }

    }

    /**
     * Every path becomes an image message. A message is saved, shown and uploaded only while the
     * service is bound. Otherwise it is built and dropped.
     */
    private void sendPickedImages(List<String> paths) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        List<MessagesInfo> list = new ArrayList<MessagesInfo>();
        for (String path : paths) {
            MessagesInfo messageInfo = createImageMessage(path, 2);
            list.add(messageInfo);
            ActivityService service = mServiceHelper.getService();
            if (service != null) {
                saveAndAddMessage(messageInfo);
                service.getMessageInfoManager().sendFileImage(messageInfo);
            }
        }
        scrollToBottom(100);
    }

    private void disableInput() {
        setInputEnabled(false);
    }

    private void setInputEnabled(boolean enabled) {
        sendBtn.setEnabled(enabled);
        inputEditText.setEnabled(enabled);
    }

    /**
     * Replaces the press-time recording dialog with the volume dialog, reset to the lowest volume
     * image.
     */
    private void showVoiceDialog() {
        if (voiceRecordDialog != null && voiceRecordDialog.isShowing()) {
            voiceRecordDialog.dismiss();
        }

        volumeImage.setImageResource(R.drawable.tt_sound_volume_01);
        volumeImage.setVisibility(View.VISIBLE);
        volumeBackground.setBackgroundResource(R.drawable.tt_sound_volume_default_bk);
        volumeDialog.show();
    }

    /**
     * Only looks the sensors up. Listening starts later through messageHandler case 2000. Without
     * an accelerometer, isMoving is forced to true so that proximity alone can switch to the
     * earpiece.
     */
    private void initSensors() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        if (accelerometerSensor == null) {
            isMoving = true;
        }
    }

    /**
     * Creates the proximity wake lock but does not acquire it, since sensorHandler acquires and
     * releases it. Each call makes a new lock and replaces the reference.
     */
    @SuppressLint("InlinedApi")
    private void registerSensors() {
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);

        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

        Log.i("init mWake lock");
        wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, getClass().getName());

    }

    /**
     * The null checks let this run from onDestroy even when registration never happened. A held
     * lock is released before its reference is cleared.
     */
    private void unregisterSensors() {
        isMoving = false;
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
     * Inflates the chat layout into contentLayout and wires the list, the adapter, the input bar,
     * the panels and the dialogs. The panel layout depends on inputMode.
     */
    @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
    protected void initChatView() {
        atUserList = new ArrayList<>();
        LayoutInflater.from(this).inflate(R.layout.activity_message, contentLayout);
        scrollToOldText = (TextView) findViewById(R.id.scroll_to_old);
        inputMethodManager4 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        messageList = (RecyclerView) findViewById(R.id.message_list);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.message_list_refresh);
        refreshLayout.setEnableLoadmore(false);
        recordVoiceBtn = (Button) findViewById(R.id.record_voice_btn);
        messageList.setOnTouchListener(this);
        addFriendBtn = (Button) findViewById(R.id.message_add_friend);
        addFriendLayout = findViewById(R.id.message_add_friend_layout);
        addFriendBtn.setOnClickListener(this);
        messageLayoutManager = new LinearLayoutManager(this);
        messageList.setLayoutManager(messageLayoutManager);
        messageAdapter = new MessageAdapter(this);
        messageAdapter.setRecyclerView(messageList);
        messageAdapter.setSession(recentContact);
        messageAdapter.setHandler(messageHandler);
        messageAdapter.setIMServiceHelper(mServiceHelper);
        // Builds the long-press menu. Copy is offered only for content type 1, Delete and More
        // always appear, and Revoke appears only for the user's own messages younger than 120 s.
        messageAdapter.setMessagesInfoRecyclerViewLongClickListener(new RecyclerViewLongClickListener<MessagesInfo>() {
            @Override
            public void onLongClickListener(final MessagesInfo messageInfo, int position) {
                hidePanels();

                hideKeyboard();

                List<OperationListPopupWindow.OperationItem> operationItems = new ArrayList<>();

                if (CommonUtil.equal(messageInfo.getMsgContentInfo().msg_content_type, 1)) {
                    // copy message content
                    OperationListPopupWindow.OperationItem item = new OperationListPopupWindow.OperationItem();
                    item.mItemName = "复制";
                    item.mOnClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IMUIHelper.copyContentToClipborad(MessageActivity.this, messageInfo.getMsgContentInfo().string_content);
                        }
                    };
                    operationItems.add(item);
                }

                // Seconds since the epoch minus 120. With now = 1000000 the deadline is 999880, so
                // a message created at 999900 can still be revoked.
                int deadLine = (int) (System.currentTimeMillis() / 1000L) - 120;

                if (messageInfo.getFromId() == UserCache.getInstance().getLoginUserId() && messageInfo.getCreateTime() > deadLine) {
                    OperationListPopupWindow.OperationItem item = new OperationListPopupWindow.OperationItem();
                    item.mItemName = "撤回";
                    item.mOnClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Shows a blocking dialog. The revoke.msg action dismisses it and
                            // reports any error.
                            MessageInfoManager.getInstant().revokeMessage(messageInfo.getSeqNo());
                            showDialog("", "", false);
                        }
                    };
                    operationItems.add(item);
                }

                OperationListPopupWindow.OperationItem deleteItem = new OperationListPopupWindow.OperationItem();
                deleteItem.mItemName = "删除";
                deleteItem.mOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        messageAdapter.removeMessageItem(messageInfo);
                        MessageCache.getInstant().removeMessageInfo(messageInfo);
                    }
                };
                operationItems.add(deleteItem);

                OperationListPopupWindow.OperationItem moreItem = new OperationListPopupWindow.OperationItem();
                moreItem.mItemName = "更多";
                moreItem.mOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hidePanels();
                        deleteMsgView.setVisibility(View.VISIBLE);
                        messageAdapter.setMessageMode(1);
                        updateHeaderLeftButton();

                    }
                };
                operationItems.add(moreItem);

                OperationListPopupWindow popupWindow = new OperationListPopupWindow(MessageActivity.this, operationItems);

                popupWindow.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
            }
        });
        messageList.setAdapter(messageAdapter);
        refreshLayout.setOnRefreshListener(this);
        deleteMsgView = findViewById(R.id.delete_msg);
        deleteMsgView.setVisibility(View.GONE);
        deleteMsgView.setOnClickListener(this);

        sendBtn = (ImageView) findViewById(R.id.send_message_btn);
        inputEditText = (WithAtEmojiconEditText) findViewById(R.id.message_text);
        inputEditText.setNameList(atUserList);
        // Typing @ opens the member picker only in a group (type 1) whose info is cached. The pick
        // returns through request code 2005.
        inputEditText.setEditTextAtUtilJumpListener(new OnEditTextUtilJumpListener() {
            @Override
            public void notifyAt() {
                if (recentContact.getRecentContactType() == 1) {
                    GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(recentContact.getContactId());
                    if (groupInfo == null) {
                        return;
                    }

                    Intent intent = new Intent(MessageActivity.this, ChangeGroupOwnerActivity.class);
                    intent.putExtra("group_info", groupInfo);
                    intent.putExtra("operation_type", 1);
                    startActivityForResult(intent, 2005);

                }
            }
        });
        emojiBtn = (ImageView) findViewById(R.id.show_add_emoji_btn);
        emojiBtn.setOnClickListener(this);
        operationList = (RecyclerView) findViewById(R.id.message_operation);
        operationAdapter = new MessageOperationAdapter(operationList, this);
        operationList.setLayoutManager(new GridLayoutManager(this, 4));
        operationList.setAdapter(operationAdapter);
        voiceBtn = (ImageView) findViewById(R.id.voice_btn);
        showKeyboardBtn = (ImageView) findViewById(R.id.show_keyboard_btn);
        addPhotoBtn = (ImageView) findViewById(R.id.show_add_photo_btn);
        addPhotoBtn.setOnClickListener(this);
        bottomLayout = findViewById(R.id.tt_layout_bottom);
        bottomLayout.setOnClickListener(this);
        inputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // When the field gains focus, the list jumps to the end and the operation grid
                // closes so the keyboard has room.
                if (hasFocus) {
                    scrollToBottom(0);
                    if (operationList.getVisibility() == View.VISIBLE) {
                        operationList.setVisibility(View.GONE);
                    }
                }
            }
        });

        inputEditText.setOnTouchListener(this);

        initVoiceVolumeDialog();

        initVoiceRecordDialog();

        // 表情的View
        fragmentManager = getSupportFragmentManager();
        // The emoji fragment is declared in the layout. Committing show here leaves
        // emojiContainer's visibility as the only switch for the panel.
        emojiFragment = (EmojiconsViewPagerFragment) fragmentManager.findFragmentById(R.id.tt_emoji_fragment);
        fragmentManager
                .beginTransaction()
                .show(emojiFragment)
                .commit();
        emojiContainer = findViewById(R.id.tt_emoji_fragment_container);
        addViewContainer = findViewById(R.id.tt_activity_add_view_container);
        // One params object, 276 dp tall and full width, is applied to both the emoji container
        // and the operation grid, so the two panels take the same space.
        RelativeLayout.LayoutParams emojiLayoutParams = (RelativeLayout.LayoutParams) operationList.getLayoutParams();
        emojiLayoutParams.height = CommonUtil.dip2px(276.0F, this);
        emojiLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        emojiContainer.setLayoutParams(emojiLayoutParams);
        operationList.setLayoutParams(emojiLayoutParams);

        inputEditText.addTextChangedListener(this);

        sendBtn.setOnClickListener(this);

        initHandler();
        inputEditText.addTextChangedListener(this);
        showKeyboardBtn.setOnClickListener(this);
        voiceBtn.setOnClickListener(this);
        recordVoiceBtn.setOnTouchListener(this);
        sendBtn.setOnClickListener(this);

        if (inputMode == 2) {
            hideKeyboard();
            inputEditText.setVisibility(View.GONE);
            voiceBtn.setVisibility(View.GONE);
            recordVoiceBtn.setVisibility(View.VISIBLE);
            showKeyboardBtn.setVisibility(View.VISIBLE);
            operationList.setVisibility(View.GONE);
            inputEditText.setText("");
            inputEditText.setVisibility(View.INVISIBLE);

        } else {
            recordVoiceBtn.setVisibility(View.GONE);
            inputEditText.setVisibility(View.VISIBLE);
            showKeyboardBtn.setVisibility(View.GONE);
            inputEditText.setVisibility(View.VISIBLE);
            voiceBtn.setVisibility(View.VISIBLE);
            operationList.setVisibility(View.GONE);
        }

        initOperationItems();
    }

    /**
     * An empty or null URL removes the background. Otherwise Glide loads the image asynchronously
     * and sets it on the refresh layout when it is ready.
     */
    private void loadChatBackground(String url) {
        if (TextUtils.isEmpty(url)) {
            refreshLayout.setBackgroundResource(0);
            return;
        }
        Glide.with(this).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                refreshLayout.setBackground(resource);
            }
        });
    }

    /**
     * Builds the grid in order: Ali red packet when its function switch is 1, then photos and
     * camera always. A wallet switch of 1 adds the balance packet, plus transfer in one-to-one
     * chats (type 0). Poke appears only in type 0, and the card item always comes last.
     */
    private void initOperationItems() {
        ArrayList<MessageOperationInfo> operationInfos = new ArrayList<>();

        FunctionItemInfo info = UserCache.getInstance().getFunction(SysConstant.FUNCTION_ALI_RED_PACKET);

        if (info != null && CommonUtil.equal(info.function_switch_state, 1)) {
            MessageOperationInfo item = new MessageOperationInfo();
            item.setOperationImage(R.drawable.message_icon_send_ali_red_packet);
            item.setOperationTitle("支付宝红包");
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MessageActivity.this, SendAliRedPacketActivity.class);
                    intent.putExtra("recent_contact", recentContact);
                    startActivityForResult(intent, 2002);
                    operationList.setVisibility(View.GONE);
                }
            });
            operationInfos.add(item);
        }

        // 默认功能
        MessageOperationInfo item = new MessageOperationInfo();
        item.setOperationImage(R.drawable.tt_message_pic_picture);
        item.setOperationTitle("照片");
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MessageActivity.this, PhotoSelectorActivity.class);
                // Passes 6 as photo_cnt to the picker. The selection comes back through request
                // code 2007.
                intent.putExtra("photo_cnt", 6);
                MessageActivity.this.overridePendingTransition(R.anim.tt_album_enter, R.anim.tt_stay);
                startActivityForResult(intent, 2007);
                operationList.setVisibility(View.GONE);
                scrollToBottom(0);
                operationList.setVisibility(View.GONE);
            }
        });
        operationInfos.add(item);

        // 默认功能
        MessageOperationInfo photoItem = new MessageOperationInfo();
        photoItem.setOperationImage(R.drawable.tt_message_pic_photo);
        photoItem.setOperationTitle("拍照");
        photoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The file name is the current time in milliseconds in the cache directory. It is
                // kept in cameraImagePath because the camera result does not return it.
                cameraImagePath = FileUtil.getCachePath(getApplicationContext()) + String.valueOf(System.currentTimeMillis()) + ".jpg";
                IMUIHelper.takeCamera(MessageActivity.this, 3023, cameraImagePath);
                operationList.setVisibility(View.GONE);
                scrollToBottom(0);
                operationList.setVisibility(View.GONE);
            }
        });
        operationInfos.add(photoItem);

        info = UserCache.getInstance().getFunction(SysConstant.FUNCTION_WALLET_INFO);
        if (info != null && CommonUtil.equal(info.function_switch_state, 1)) {
            MessageOperationInfo envelopeItem = new MessageOperationInfo();
            envelopeItem.setOperationImage(R.drawable.message_icon_envelop);
            envelopeItem.setOperationTitle("零钱红包");
            envelopeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MessageActivity.this, SendEnvelopeActivity.class);
                    intent.putExtra("recent_contact", recentContact);
                    startActivityForResult(intent, 2002);
                    operationList.setVisibility(View.GONE);
                }
            });

            operationInfos.add(envelopeItem);
            if (recentContact.getRecentContactType() == 0) {
                MessageOperationInfo transferItem = new MessageOperationInfo();
                transferItem.setOperationImage(R.drawable.message_icon_transfer);
                transferItem.setOperationTitle("转账");
                transferItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MessageActivity.this, TransferActivity.class);
                        intent.putExtra("uid", recentContact.getContactId());
                        startActivity(intent);
                        operationList.setVisibility(View.GONE);
                    }
                });

                operationInfos.add(transferItem);
            }

        }

        if (recentContact.getRecentContactType() == 0) {
            MessageOperationInfo pokeItem = new MessageOperationInfo();
            pokeItem.setOperationImage(R.drawable.message_pic_poke);
            pokeItem.setOperationTitle("戳一戳");
            pokeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPokeDialog();
                }
            });
            operationInfos.add(pokeItem);
        }

        MessageOperationInfo visitingCardItem = new MessageOperationInfo();
        visitingCardItem.setOperationImage(R.drawable.message_visiting_card);
        visitingCardItem.setOperationTitle("名片");
        visitingCardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MessageActivity.this, ChooseUserVisitingCardActivity.class);
                intent.putExtra("contact_type", recentContact.getRecentContactType());
                intent.putExtra("session_id", recentContact.getContactId());
                startActivity(intent);
                operationList.setVisibility(View.GONE);
            }
        });

        operationInfos.add(visitingCardItem);

        operationAdapter.clearItem();
        operationAdapter.addItems(operationInfos);
    }

    /**
     * A new dialog is inflated and assigned to pokeDialog on each call. Confirm dismisses it
     * before sending the entered text.
     */
    private void showPokeDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_poke_message, null);
        final EditText pokeInput = (EditText) view.findViewById(R.id.poke_input);

        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pokeDialog.dismiss();
                sendPoke(pokeInput.getText().toString());
            }
        });

        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pokeDialog.dismiss();
            }
        });

        pokeDialog = new Dialog(this, R.style.DialogTheme);
        pokeDialog.setContentView(view);
        Window dialogWindow = pokeDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        pokeDialog.show();

    }

    /**
     * An empty entry sends a fixed default text, and anything else is prefixed with the poke
     * phrase. The message has content type 12 and seq 0, with preSeqNo from CommonUtil. It is
     * saved and sent only while the service is bound.
     */
    private void sendPoke(String pokeMessage) {

        if (TextUtils.isEmpty(pokeMessage)) {
            pokeMessage = "戳一戳,快来聊天啦!";
        } else {
            pokeMessage = "戳一戳, " + pokeMessage;
        }

        MessagesInfo message = new MessagesInfo();

        message = MessageHelper.setMsgBaseInfo(recentContact.getContactId(), message, recentContact.getRecentContactType());

        MsgContentInfo msgContentInfo = new MsgContentInfo.Builder().msg_content_type(12).
                poke_and_poke(new PokeAndPoke.Builder().str_tip(pokeMessage).build())
                                                                    .build();

        message.setSeqNo(0l);
        message.setSessionId(recentContact.getContactId());

        message.preSeqNo = CommonUtil.getPreSeqNo(message);

        MsgInfo msgInfo = new MsgInfo.Builder().from_id(UserCache.getInstance().getLoginUserId()).msg_content(msgContentInfo).msg_id(0l).msg_time(message.getCreateTime()).is_group_msg(message.getIsGroup())
                                               .to_id(message.getToId()).client_msg_uuid(message.getMsgId()).msg_show_type(1).build();
        message.setMsgInfo(msgInfo);

        ActivityService service = mServiceHelper.getService();
        if (service != null) {
            saveAndAddMessage(message);
            service.getMessageInfoManager().sendMessage(message);
        }

        hideKeyboard();
        scrollToBottom(100);
    }

    /**
     * Closes the grid, the emoji panel and the keyboard. hideKeyboard sets the flag to false and
     * shows the keyboard icon, so this must reset both afterwards to put the emoji button back in
     * its opening state. The container hides 10 ms later.
     */
    private void hidePanels() {
        if (operationList != null && operationList.getVisibility() == View.VISIBLE) {
            operationList.setVisibility(View.GONE);
        }

        if (emojiContainer != null && emojiContainer.getVisibility() == View.VISIBLE) {
            emojiContainer.setVisibility(View.GONE);
        }
        hideKeyboard();
        if (emojiBtn != null) {
            emojiBtn.setImageResource(R.drawable.tt_message_emoji_add);
        }

        emojiPanelFlag = true;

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
     * Leaves the emoji button showing the keyboard icon with the flag false, so its next tap
     * restores the keyboard instead of the panel.
     */
    private void hideKeyboard() {
        emojiPanelFlag = false;
        if (inputEditText != null) {
            inputMethodManager4.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }

        if (emojiBtn != null) {
            emojiBtn.setImageResource(R.drawable.tt_switch_to_keyboard_btn);
        }
    }

    /**
     * The container becomes visible before the forced soft input. The scroll is posted twice over,
     * 100 ms and then 100 ms more, so it runs after the keyboard has resized the layout.
     */
    private void showKeyboard() {
        emojiBtn.setImageResource(R.drawable.tt_message_emoji_add);
        emojiPanelFlag = true;
        addViewContainer.setVisibility(View.VISIBLE);
        inputMethodManager4.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToBottom(100);
                }
            }, 100);
        }

        inputEditText.requestFocus();

        if (operationList.getVisibility() == View.VISIBLE) {
            operationList.setVisibility(View.GONE);
        }

        if (emojiContainer.getVisibility() == View.VISIBLE) {
            emojiContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the full-screen volume dialog once and keeps its image and background views for the
     * recording callbacks.
     */
    private void initVoiceVolumeDialog() {
        volumeDialog = new Dialog(this, R.style.SoundVolumeStyle);
        volumeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        volumeDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        volumeDialog.setContentView(R.layout.tt_sound_volume_dialog);
        volumeDialog.setCanceledOnTouchOutside(true);

        volumeImage = (ImageView) volumeDialog.findViewById(R.id.sound_volume_img);
        volumeBackground = (LinearLayout) volumeDialog.findViewById(R.id.sound_volume_bk);
    }

    /**
     * This dialog gets no content view. It only appears between the press and the recorder
     * reporting that it is prepared.
     */
    private void initVoiceRecordDialog() {
        voiceRecordDialog = new Dialog(this, R.style.SoundVolumeStyle);
        voiceRecordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        voiceRecordDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        voiceRecordDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Returns null instead of an empty list, so callers branch on null to fall back to the
     * database. Otherwise it returns a new list holding the same message objects as the cache.
     */
    private List<MessagesInfo> getCachedMessages(int sessionId) {
        List<MessagesInfo> cacheList = MessageCache.getInstant().getMessages(sessionId);
        if (cacheList == null || cacheList.isEmpty()) {
            return null;
        }

        lastMessageTime = cacheList.get(0).getCreateTime();

        List<MessagesInfo> ret = new ArrayList<MessagesInfo>();
        for (int i = 0; i < cacheList.size(); i++) {
            MessagesInfo message = cacheList.get(i);
            ret.add(message);
        }
        return ret;
    }

    /**
     * Clears the adapter on the main thread and then loads page 0 on a pool thread. The progress
     * dialog is dismissed and the rows are added only after posting back to handler.
     */
    private void loadMessages(final int sessionId, boolean firstLoad) {
        if (messageAdapter == null) {
            Log.e("message adapter is null");
            return;
        }

        messageAdapter.clearItem();
        messageAdapter.clearMsgIndexMap();

        if (firstLoad) {
            lastMessageTime = 0;
        }

        showDialog();
        ThreadPoolManager.getInstance().executeCache(new Runnable() {
            @Override
            public void run() {
                final List<MessagesInfo> loadHistory = loadPagedMessages(0, true);
                CommonUtil.sortMessages(loadHistory);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        if (loadHistory != null && !loadHistory.isEmpty()) {
                            messageAdapter.addItem(true, loadHistory);
                            messageAdapter.notifyDataSetChanged();
                            scrollToBottom(0);
                        }
                    }
                });
            }
        });
    }

    /**
     * Types 0 and 5 show the user's display name, falling back to the numeric id. A group shows
     * its name plus the member count, e.g. "(12)", or the id if the group is not cached.
     */
    private void updateTitle() {
        if (recentContact.getRecentContactType() == 0 || recentContact.getRecentContactType() == 5) {
            UserInfo user = UserCache.getInstance().getUserInfo(recentContact.getContactId());

            headerView.setTitle(IMUIHelper.getUserShowName(user, recentContact.getContactId() + ""));

        } else if (recentContact.getRecentContactType() == 1) {
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(recentContact.getContactId());
            if (groupInfo == null) {
                headerView.setTitle(recentContact.getContactId() + "");
            } else {
                headerView.setTitle(groupInfo.group_name);
                headerView.addTitle("(" + groupInfo.group_member_lists.member_user_infos.size() + ")");
            }

        }
    }

    /**
     * Forwards to the adapter. It does nothing before the adapter exists or after it is gone.
     */
    public void updateMessageState(String msgId, int msgType) {
        if (messageAdapter != null) {
            messageAdapter.updateItemState(msgId, msgType);
        }
    }

    /**
     * The order is database, then cache, then adapter, then a posted redraw. A sender id of 0 is
     * only logged. Without an adapter the method returns before anything is saved.
     */
    private void saveAndAddMessage(MessagesInfo message) {
        if (message.getFromId() == 0) {
            Log.e("talkerid#empty talkerid");
        }
        if (messageAdapter == null) {
            return;
        }

        UserDbManager.getInstant().addMessage(message);
        MessageCache.getInstant().addMessage(message, true, true, true);
        messageAdapter.addItem(message);
        refreshMessageList();
    }

    /**
     * Posting the redraw lets it run after the current handler work, and it does nothing once
     * handler is null.
     */
    private void refreshMessageList() {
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
     * Reached through case 31 when the 60-unit limit is hit. It releases the recorder, closes the
     * volume dialog and resets the button. Any exception is swallowed.
     */
    private void stopVoiceRecording() {

        try {
            if (audioRecordManager.isPrepared()) {
                audioRecordManager.release();
            }

            if (volumeDialog != null && volumeDialog.isShowing()) {
                volumeDialog.dismiss();
            }

            CommonUtil.controlBackgroudVoice(this, false);
            recordVoiceBtn.setBackgroundResource(R.drawable.tt_pannel_btn_voiceforward_normal);

        } catch (Exception e) {
        }
    }

    private void dismissVoiceDialogs() {

        if (dialogsDismissed) {
            return;
        }
        dialogsDismissed = true;
        if (volumeDialog != null && volumeDialog.isShowing()) {
            volumeDialog.dismiss();
        }

        if (voiceRecordDialog != null && voiceRecordDialog.isShowing()) {
            voiceRecordDialog.dismiss();
        }
    }

    /**
     * Chooses one of nine images in 50-unit bands from below 1300 to above 1650; for example, 1420
     * selects image 04. A value exactly on a boundary such as 1350 matches no branch and keeps the
     * current image. Nothing changes once the recording is cancelled or the dialog is closed.
     */
    private void updateVolumeImage(int level) {

        if (isVoiceCancelled) {
            return;
        }

        if (volumeDialog != null && volumeDialog.isShowing()) {

            if (level < 1300) {
                volumeImage.setImageResource(R.drawable.tt_sound_volume_01);
            } else if (level > 1300 && level < 1350) {
                volumeImage.setImageResource(R.drawable.tt_sound_volume_02);
            } else if (level > 1350 && level < 1400) {
                volumeImage.setImageResource(R.drawable.tt_sound_volume_03);
            } else if (level > 1400 && level < 1450) {
                volumeImage.setImageResource(R.drawable.tt_sound_volume_04);
            } else if (level > 1450 && level < 1500) {
                volumeImage.setImageResource(R.drawable.tt_sound_volume_05);
            } else if (level > 1500 && level < 1550) {
                volumeImage.setImageResource(R.drawable.tt_sound_volume_06);
            } else if (level > 1550 && level < 1600) {
                volumeImage.setImageResource(R.drawable.tt_sound_volume_07);
            } else if (level > 1600 && level < 1650) {
                volumeImage.setImageResource(R.drawable.tt_sound_volume_08);
            } else if (level > 1650) {
                volumeImage.setImageResource(R.drawable.tt_sound_volume_09);
            }
        }
    }

    private void onSoftInputChanged(boolean show) {

        // nothing to do
    }

    /**
     * A null payload is ignored. Otherwise the row moves to state 5.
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
     * Ignores the returned intent and feeds the saved camera path through the same pipeline as
     * picked photos.
     */
    private void onCameraResult(Intent data) {

        List<PhotoModel> list = new ArrayList<>();
        PhotoModel model = new PhotoModel();
        model.setOriginalPath(cameraImagePath);
        list.add(model);
        handleSelectedPhotos(list);
    }

    /**
     * size is voiceLevel, so under 0.5 the recording is too short and only the short-voice tip
     * shows. voice_time rounds up: 3.2 becomes 4.
     */
    private void sendVoiceMessage(float size) {

        Log.i("MessageActivity#onRecordVoiceEnd");

        if (size < 0.5f) {
            handler.sendEmptyMessage(35);
            return;
        }

        MessagesInfo message = new MessagesInfo();

        message = MessageHelper.setMsgBaseInfo(recentContact.getContactId(), message, recentContact.getRecentContactType());

        // The file is whatever the recorder currently points at. The voice message is content type
        // 3 and goes through sendFileImage, the same upload call used for images.
        VoiceMsgInfo msgInfo = new VoiceMsgInfo.Builder().voice_time((int) Math.ceil(size)).voice_url(audioRecordManager.getCurrentFilePath()).build();

        MsgContentInfo msgContentInfo = new MsgContentInfo.Builder().msg_content_type(3).voice_msg(msgInfo).build();

        MsgInfo info = new MsgInfo.Builder().from_id(UserCache.getInstance().getLoginUserId()).msg_content(msgContentInfo).msg_id(0l).msg_time(message.getCreateTime()).is_group_msg(message.getIsGroup())
                                            .to_id(message.getToId()).client_msg_uuid(message.getMsgId()).msg_show_type(1).build();
        message.setMsgInfo(info);

        saveAndAddMessage(message);
        Log.i("MessageActivity#add audio message");
        MessageInfoManager.getInstant().sendFileImage(message);
        scrollToBottom(0);
    }

    /**
     * Disconnects the service, stops sensors and audio, and clears the open session id before the
     * fields are dropped. The media observers are unregistered after super.onDestroy, inside a try
     * block that also clears Glide's memory cache.
     */
    @Override
    protected void onDestroy() {
        mServiceHelper.disconn(this);

        releaseResources();

        unregisterSensors();

        if (messageAdapter != null) {
            messageAdapter.clearItem();
        }

        // clear audio player
        AudioPlayer.getInstant(this).stop();

        UserCache.getInstance().setSessionId(0);

        clearFields();

        super.onDestroy();
        try {
            if (internalImageObserver != null) {
                getContentResolver().unregisterContentObserver(internalImageObserver);
            }
            if (externalImageObserver != null) {
                getContentResolver().unregisterContentObserver(externalImageObserver);
            }
            Glide.get(this).clearMemory();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops view and dialog references, and this instance's sensorManager and proximitySensor.
     */
    private void clearFields() {
        messageHandler = null;
        messageList = null;
        inputEditText = null;
        sendBtn = null;
        volumeDialog = null;
        volumeImage = null;
        volumeBackground = null;
        inputMethodManager4 = null;
        volumeDialog = null;
        operationList = null;
        proximitySensor = null;
        sensorManager = null;
        cameraImagePath = null;
    }

    private void releaseResources() {

    }

    /**
     * Routes clicks by view id. The send button strips the text with the library's remove helper
     * first, and text that is empty afterwards only shows a toast.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();

        Log.i("MessageActivity#onClick#id :" + id);

        if (id == R.id.send_message_btn) {

            String content = inputEditText.getText().toString();

            content = com.telvivio.swapshop.library.utils.TextUtils.remove(content);
            if (TextUtils.isEmpty(content)) {
                IMUIHelper.showToast(this, getResources().getString(R.string.message_null), Toast.LENGTH_LONG);
                return;
            }
            // clear edit
            sendText(content);
        } else if (id == R.id.message_text) {
            operationList.setVisibility(View.GONE);
            showKeyboard();
        } else if (id == R.id.tt_layout_bottom) {
            if (inputMode == 1) {
                operationList.setVisibility(View.GONE);
                inputEditText.requestFocus();
            }
        } else if (id == R.id.show_add_photo_btn) {
            // Opening the grid hides the keyboard first and shows the grid 100 ms later, so the
            // two do not overlap. Without handler it shows the grid at once.
            if (operationList.getVisibility() == View.VISIBLE) {
                addViewContainer.setVisibility(View.GONE);
                operationList.setVisibility(View.GONE);
            } else if (operationList.getVisibility() == View.GONE) {
                addViewContainer.setVisibility(View.VISIBLE);
                hideKeyboard();
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            operationList.setVisibility(View.VISIBLE);
                            if (emojiContainer.getVisibility() == View.VISIBLE) {
                                emojiContainer.setVisibility(View.GONE);
                            }
                        }
                    }, 100L);
                } else {
                    operationList.setVisibility(View.VISIBLE);
                    if (emojiContainer.getVisibility() == View.VISIBLE) {
                        emojiContainer.setVisibility(View.GONE);
                    }
                }
            }
            scrollToBottom(100);
        } else if (id == R.id.voice_btn) {
            hideKeyboard();
            inputEditText.setVisibility(View.GONE);
            voiceBtn.setVisibility(View.GONE);
            recordVoiceBtn.setVisibility(View.VISIBLE);
            inputEditText.setVisibility(View.GONE);
            showKeyboardBtn.setVisibility(View.VISIBLE);
            operationList.setVisibility(View.GONE);
            inputEditText.setText("");
            emojiBtn.setImageResource(R.drawable.tt_message_emoji_add);
            emojiPanelFlag = true;
            inputMode = 2;
        } else if (id == R.id.show_keyboard_btn) {
            recordVoiceBtn.setVisibility(View.GONE);
            inputEditText.setVisibility(View.VISIBLE);
            showKeyboardBtn.setVisibility(View.GONE);
            inputEditText.setVisibility(View.VISIBLE);
            voiceBtn.setVisibility(View.VISIBLE);
            inputMode = 1;
            showKeyboard();
        } else if (R.id.delete_msg == id) {
            // Deletes the selected rows from the adapter and the cache. An empty selection returns
            // early and stays in multi-select mode.
            List<MessagesInfo> msgList = messageAdapter.getDeleteMsg();
            if (msgList.isEmpty()) {
                return;
            }
            for (MessagesInfo item : msgList) {
                messageAdapter.removeMessageItem(item);
                MessageCache.getInstant().removeMessageInfo(item);
            }

            messageAdapter.setMessageMode(0);
            updateHeaderLeftButton();
            deleteMsgView.setVisibility(View.GONE);
        } else if (id == R.id.show_add_emoji_btn) {
            // With the flag false the keyboard comes back. Otherwise the keyboard is hidden and
            // the emoji panel appears 100 ms later, with the text-input controls restored.
            if (!emojiPanelFlag) {
                showKeyboard();
            } else {
                addViewContainer.setVisibility(View.VISIBLE);
                hideKeyboard();
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            emojiContainer.setVisibility(View.VISIBLE);
                            operationList.setVisibility(View.GONE);
                            inputEditText.setVisibility(View.VISIBLE);
                            recordVoiceBtn.setVisibility(View.GONE);
                            voiceBtn.setVisibility(View.VISIBLE);
                            showKeyboardBtn.setVisibility(View.GONE);
                        }
                    }, 100);
                } else {
                    emojiContainer.setVisibility(View.VISIBLE);
                    operationList.setVisibility(View.GONE);
                    inputEditText.setVisibility(View.VISIBLE);
                    recordVoiceBtn.setVisibility(View.GONE);
                    voiceBtn.setVisibility(View.VISIBLE);
                    showKeyboardBtn.setVisibility(View.GONE);
                }
            }
            scrollToBottom(100);
        } else if (R.id.message_add_friend == id) {
            // Only for a one-to-one contact (type 0), opening the add-user screen with source 4
            // and just the contact's uid.
            if (recentContact != null && recentContact.getRecentContactType() == 0) {
                IMUIHelper.jumpToAddUser(this, 4, new UserInfo.Builder().uid(recentContact.getContactId()).build());
            }
        }
    }

    /**
     * A non-empty mention list selects the @ builder. A null message returns without clearing
     * anything. After sending, both the field and the mention list are cleared.
     */
    private void sendText(String content) {

        MessagesInfo textMessage;

        if (atUserList.isEmpty()) {
            textMessage = MessageHelper.obtainTextMessage(recentContact.getContactId(), content, recentContact.getRecentContactType());
        } else {
            textMessage = MessageHelper.obtainAtTextMessage(recentContact.getContactId(), content, recentContact.getRecentContactType(), atUserList);
        }
        if (textMessage == null) {
            return;
        }

        saveAndAddMessage(textMessage);
        MessageInfoManager.getInstant().sendMessage(textMessage);
        inputEditText.setText("");
        atUserList.clear();
        inputEditText.requestFocus();
        scrollToBottom(0);
    }

    /**
     * Any touch-up this activity receives directly burns an open burn-after-read message. It
     * returns false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (burnAfterReadPopup != null && burnAfterReadPopup.isShowing()) {
                burnAfterReadPopup.burnMessage();
            }
        }

        return false;
    }

    /**
     * Always returns false, so the touched views keep their own handling as well.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        int id = view.getId();

        if (id == R.id.message_text) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                showKeyboard();
            }
        } else if (id == R.id.record_voice_btn) {

            scrollToBottom(0);

            // Without the audio permission, a permanent denial opens the settings dialog and
            // anything else requests it with code 2004. Either way nothing is recorded. Otherwise
            // any playback stops and the press position is saved. prepareAudio later reports
            // readiness through case 41.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // check permission
                if (!EasyPermissions.hasPermissions(this, "android.permission.RECORD_AUDIO")) {

                    List<String> lists = new ArrayList<>();
                    lists.add("android.permission.RECORD_AUDIO");

                    if (EasyPermissions.somePermissionPermanentlyDenied(MessageActivity.this, lists)) {
                        new AppSettingsDialog.Builder(this).setTitle("权限设置").setNegativeButton("暂不").setPositiveButton("去设置").setRationale("您未允许获取录音，您可在系统设置中开启").build().show();

                    } else {
                        EasyPermissions.requestPermissions(this, "需要录音", 2004, "android.permission.RECORD_AUDIO");
                    }
                    return false;
                }

                isRecording = true;

                CommonUtil.controlBackgroudVoice(this, true);

                // stop played music
                if (AudioPlayer.getInstant(this).isPlaying()) {
                    AudioPlayer.getInstant(this).stopPlayer(true);
                }

                touchDownY = event.getY();
                recordVoiceBtn.setBackgroundResource(R.drawable.tt_pannel_btn_voiceforward_pressed);
                recordVoiceBtn.setText(getResources().getString(R.string.release_to_send_voice));

                // start audio record

                voiceRecordDialog.show();

                isVoiceCancelled = false;
                audioRecordManager.setVocDir(FileUtil.getPttFilePath(this));
                audioRecordManager.prepareAudio();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                // Sliding up past 50 px shows the cancel background. A press at Y 800 moved to 740
                // is 60 px, which is enough to cancel.
                touchMoveY = event.getY();
                if (touchDownY - touchMoveY > 50) {

                    volumeImage.setVisibility(View.GONE);
                    volumeBackground.setBackgroundResource(R.drawable.tt_sound_volume_cancel_bk);
                } else {
                    volumeImage.setVisibility(View.VISIBLE);
                    volumeBackground.setBackgroundResource(R.drawable.tt_sound_volume_default_bk);
                }

            } else if (event.getAction() == MotionEvent.ACTION_UP || MotionEvent.ACTION_CANCEL == event.getAction()) {
                isRecording = false;
                CommonUtil.controlBackgroudVoice(this, false);
                if (voiceRecordDialog.isShowing()) {
                    voiceRecordDialog.dismiss();
                }

                touchMoveY = event.getY();

                if (volumeDialog.isShowing()) {
                    volumeDialog.dismiss();
                }

                recordVoiceBtn.setText(getResources().getString(R.string.tip_for_voice_forward));
                recordVoiceBtn.setBackgroundResource(R.drawable.tt_pannel_btn_voiceforward_normal);

                if (touchDownY - touchMoveY > 50) {
                    if (audioRecordManager.isPrepared()) {
                        audioRecordManager.cancel();
                    }
                    return false;
                }

                if (voiceLevel >= 0.5) {
                    if (voiceLevel < 60.0f) {
                        isVoiceCancelled = true;
                    }

                } else {

                    showShortVoiceTip();
                }

                if (audioRecordManager.isPrepared()) {
                    audioRecordManager.release();
                }

            }
        } else if (id == R.id.message_list) {
            // A touch-up clears the adapter's burn-touch flag and burns any open burn-after-read
            // message. A touch-down closes every panel.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                messageAdapter.setIsBurnTouch(false);
                if (burnAfterReadPopup != null && burnAfterReadPopup.isShowing()) {
                    burnAfterReadPopup.burnMessage();
                }

            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hidePanels();
            }
        }

        return false;
    }

    /**
     * Reuses the volume dialog with the short-recording background and closes it after 700 ms.
     */
    private void showShortVoiceTip() {

        volumeImage.setVisibility(View.GONE);
        volumeBackground.setBackgroundResource(R.drawable.tt_sound_volume_short_tip_bk);

        volumeDialog.show();

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (volumeDialog.isShowing()) {
                    volumeDialog.dismiss();
                }
            }
        }, 700);
    }

    /**
     * Closes any adapter popup and clears the adapter's shared record of the playing path.
     */
    @Override
    protected void onStop() {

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
    public void afterTextChanged(Editable arg0) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Non-empty text shows the send button and places the emoji button left of it, hiding the add
     * button. Empty text reverses this.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            sendBtn.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams emojiLayoutParams = (RelativeLayout.LayoutParams) emojiBtn.getLayoutParams();
            emojiLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.send_message_btn);
            addPhotoBtn.setVisibility(View.GONE);
        } else {
            addPhotoBtn.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams emojiLayoutParams = (RelativeLayout.LayoutParams) emojiBtn.getLayoutParams();
            emojiLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.show_add_photo_btn);
            sendBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Posted after dt ms. messageList is checked again inside because onDestroy can null it during
     * the delay.
     */
    private void scrollToBottom(final int dt) {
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
                    int count = messageAdapter.getItemCount();

                    messageList.scrollToPosition(count - 1);
                }
            }, dt);
        }

    }

    @Override
    protected void onPause() {

        super.onPause();

        isResumed3 = false;
        resumed = false;
        hidePanels();

        IMUIHelper.hideInputMethod(this);

    }

    /**
     * Readings are ignored unless the screen is resumed. A proximity value equal to the sensor's
     * maximum range counts as normal and any other value as near: with a range of 5, 5 is normal
     * and 0 is near.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        if (!isResumed3) {
            return;
        }

        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {

            if (event.values[0] == proximitySensor.getMaximumRange()) {

                sensorHandler.sendEmptyMessage(HandlerConstant.SENSOR_PROXIMITY_NORMAL);

            } else {

                sensorHandler.sendEmptyMessage(HandlerConstant.SENSOR_PROXIMITY_NEAR);
            }

        } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

            // Values are truncated to int before comparing. Previous (0,9,1) and current (4,9,1)
            // give a largest change of 4, which is above 2 and counts as movement. The stored
            // values are updated on every event.
            int sensorX = (int) event.values[0];
            int sensorY = (int) event.values[1];
            int sensorZ = (int) event.values[2];

            int largestDelta = getLargestDelta(Math.abs(lastSensorX - sensorX), Math.abs(lastSensorY - sensorY), Math.abs(lastSensorZ - sensorZ));

            if (largestDelta > 2) {

                sensorHandler.sendEmptyMessage(HandlerConstant.SENSOR_ACCELEROMETER);
            }

            lastSensorX = sensorX;
            lastSensorY = sensorY;
            lastSensorZ = sensorZ;
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Uses strict comparisons, so when two deltas tie for the largest none of the branches matches
     * and the result is 0. For example, (3,3,1) gives 0 and is not counted as movement.
     */
    private int getLargestDelta(int deltaX, int deltaY, int deltaZ) {

        int ret = 0;
        if (deltaX > deltaY && deltaX > deltaZ) {

            ret = deltaX;

        } else if (deltaY > deltaX && deltaY > deltaZ) {

            ret = deltaY;
        } else if (deltaZ > deltaX && deltaZ > deltaY) {

            ret = deltaZ;
        }
        return ret;
    }

    /**
     * In multi-select mode, Back leaves that mode instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        if (messageAdapter.getMessageMode() == 1) {
            messageAdapter.setMessageMode(0);
            updateHeaderLeftButton();
            deleteMsgView.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

        // The local list is cleared here on the main thread, before the pool thread reads it.
        if (lastMessageTime < 0) {
            if (messageAdapter.getItemCount() > 0) {
                // clear local list
                messageAdapter.clearItem();
            }
        }
        // Pulls one page of older messages on a pool thread. The rows are added, scrolled to and
        // the refresh ended through handler and refreshLayout.
        ThreadPoolManager.getInstance().executeCache(new Runnable() {
            @Override
            public void run() {

                // loadOlderMessages anchors on the first cached message. Rows already in the cache
                // are removed before the page is added, and only a non-empty page is posted as
                // case 431. finishRefresh(200) runs in every case, so the spinner stops even when
                // nothing older exists.
                List<MessagesInfo> items = loadOlderMessages(recentContact.getContactId(), PAGE_SIZE);

                MessageCache.getInstant().removeExitMessage(items, recentContact.getContactId());
                MessageCache.getInstant().addMessage(items, true, false, false);

                if (items != null && items.size() > 0) {
                    int pos = items.size();
                    Message msg = handler.obtainMessage();
                    msg.what = 431;
                    msg.arg1 = pos;
                    msg.obj = items;
                    handler.sendMessage(msg);
                }
                refreshLayout.finishRefresh(200);
            }
        });
    }

    /**
     * page is 0 from loadMessages. With an empty cache, PAGE_SIZE + unreadCount rows come from the
     * database (20 + 7 = 27). A cache of 27 or more is used as it is. A smaller cache, e.g. 10,
     * asks the database for 27 - 10 = 17 older rows and merges in the cached rows not already in
     * the adapter.
     */
    private List<MessagesInfo> loadPagedMessages(int page, boolean firstLoad) {

        List<MessagesInfo> items = new ArrayList<>();

        List<MessagesInfo> cachedMessages = getCachedMessages(recentContact.getContactId());

        // 缓存为空时从数据库读取，数量包含未读消息
        if (cachedMessages == null) {

            List<MessagesInfo> loadFromDb = UserDbManager.getInstant().loadMessageFromDb(recentContact.getContactId(), 0, PAGE_SIZE + unreadCount, 0, recentContact.getRecentContactType(),
                    messageAdapter.getMessageUUid());
            MessageCache.getInstant().removeExitMessage(loadFromDb, recentContact.getContactId());
            MessageCache.getInstant().addMessage(loadFromDb, true, false, false);
            CommonUtil.sortMessages(loadFromDb);
            return loadFromDb;
        }

        int cachedSize = cachedMessages.size();

        if ((cachedSize >= page + PAGE_SIZE + unreadCount)) {// 不用从数据库取，直接用缓存中的消息
            items.addAll(cachedMessages);
        } else if (cachedMessages.size() >= page && cachedMessages.size() <= (page + PAGE_SIZE + unreadCount)) {

            int copyLen = cachedMessages.size() - page;

            List<MessagesInfo> loadFromDb = loadOlderMessages(recentContact.getContactId(), (PAGE_SIZE + unreadCount) - copyLen);

            // No older rows exist. On the first load the cached rows alone are returned, e.g. a
            // chat with only 5 messages.
            if (loadFromDb == null) {
                if (firstLoad) {
                    return cachedMessages; // 比如消息总数只有5条
                }
                MessageCache.getInstant().removeExitMessage(items, recentContact.getContactId());
                return items;
            }

            MessageCache.getInstant().removeExitMessage(loadFromDb, recentContact.getContactId());
            MessageCache.getInstant().addMessage(loadFromDb, true, false, false);

            items.addAll(loadFromDb);

            for (int i = 0; i < copyLen; i++) {
                if (!messageAdapter.isMessageExit(cachedMessages.get(i))) {
                    items.add(cachedMessages.get(i));
                }

            }
        }

        CommonUtil.sortMessages(items);

        return items;
    }

    /**
     * The anchor is the first cached message's seq and time. An unsent message with seq 0 falls
     * back to its preSeqNo. If the anchor is still 0, or the cache is empty, the method returns
     * null, which callers treat as having nothing older.
     */
    private List<MessagesInfo> loadOlderMessages(int sessionId, int pageSize) {
        long lastMsgSeqNo;
        int lastTime = 0;
        if (MessageCache.getInstant().getMessages(sessionId) != null && MessageCache.getInstant().getMessages(sessionId).size() != 0) {
            lastMsgSeqNo = MessageCache.getInstant().getMessages(sessionId).get(0).getSeqNo();
            lastTime = MessageCache.getInstant().getMessages(sessionId).get(0).getCreateTime();
            if (lastMsgSeqNo == 0) {
                lastMsgSeqNo = MessageCache.getInstant().getMessages(sessionId).get(0).preSeqNo;
            }

        } else {
            lastMsgSeqNo = 0;
        }

        if (lastMsgSeqNo == 0) {
            return null;
        }
        List<MessagesInfo> items = UserDbManager.getInstant().loadMessageFromDb(sessionId, lastMsgSeqNo, pageSize, lastTime, recentContact.getRecentContactType(), messageAdapter.getMessageUUid());
        CommonUtil.sortMessages(items);
        return items;
    }

    /**
     * When the target is newer than the oldest cached seq, the cache already contains it.
     * Otherwise the database fills the gap from the oldest cached seq back to the target. For
     * example, an oldest cached seq of 500 with a target of 420 loads the rows in between. An
     * equal target also takes the database path.
     */
    private List<MessagesInfo> loadSessionMessages() {
        List<MessagesInfo> items = new ArrayList<>();

        List<MessagesInfo> cachedMessages = getCachedMessages(recentContact.getContactId());

        if (cachedMessages == null) {
            // With an empty cache, seq 0 makes the database read just the target, with no
            // adapter uuids to exclude.
            List<MessagesInfo> loadFromDb = UserDbManager.getInstant().loadMessageByMsgSeqFromDb(recentContact.getContactId(), 0L, targetMsgSeqNo, recentContact.getRecentContactType(),new ArrayList<>());
            MessageCache.getInstant().removeExitMessage(loadFromDb, recentContact.getContactId());
            MessageCache.getInstant().addMessage(loadFromDb, true, false, false);
            CommonUtil.sortMessages(loadFromDb);
            return loadFromDb;
        }
        CommonUtil.sortMessages(cachedMessages);

        long lastMsgSeqNo = cachedMessages.get(0).getSeqNo();

        if (targetMsgSeqNo > lastMsgSeqNo) {
            return cachedMessages;
        }

        items.addAll(cachedMessages);

        List<MessagesInfo> loadFromDb = UserDbManager.getInstant().loadMessageByMsgSeqFromDb(recentContact.getContactId(), lastMsgSeqNo, targetMsgSeqNo, recentContact.getRecentContactType(), messageAdapter.getMessageUUid());

        MessageCache.getInstant().removeExitMessage(loadFromDb, recentContact.getContactId());
        items.addAll(loadFromDb);
        MessageCache.getInstant().addMessage(loadFromDb, true, false, true);
        CommonUtil.sortMessages(items);
        CommonUtil.sortMessages(items);

        return items;
    }

    /**
     * Inserts the chosen emoji into the message field through the fragment's helper.
     */
    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(inputEditText, emojicon);
    }

    /**
     * Deletes backwards in the message field through the fragment's helper.
     */
    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(inputEditText);
    }

    private void onSessionMessageUpdate() {
    }
}
