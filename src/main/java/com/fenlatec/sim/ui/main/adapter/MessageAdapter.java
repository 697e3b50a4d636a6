/*
 * Adapts one chat conversation to a RecyclerView, keeping a single mixed list in which real
 * messages (MessagesInfo) sit between inserted TimeTileMessage separators and the
 * HISTORY_DIVIDER_TAG string. getItemViewType maps each entry to a type constant: first by entry
 * class, then by whether the sender is the logged-in user, then by display type and finally by
 * content type. onCreateViewHolder builds the matching holder, and onBindViewHolder casts it back
 * and hands it to one handle* method, which fills views and attaches listeners. Those listeners
 * share adapter state: show/edit mode and the selection list, the static playingPath with its
 * audio queue, the picMessages gallery list and the burn-after-read press flag. setSession must be
 * called before any row binds, and setHandler before the red packet, burn-after-read and avatar
 * long-press paths, because those read the session or post Messages to the host's Handler.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.AppInfoInOpenPlatform;
import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.telvivio.aoelailiao.protobuf.NewFriendsApplyNotice;
import com.telvivio.aoelailiao.protobuf.PokeAndPoke;
import com.telvivio.aoelailiao.protobuf.ReplaceMsgInfo;
import com.telvivio.aoelailiao.protobuf.ShareUserCustomInfo;
import com.telvivio.aoelailiao.protobuf.TransferAccountsDetailInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.aoelailiao.protobuf.UserOperateEventDescInfo;
import com.telvivio.aoelailiao.protobuf.VisitingCard;
import com.telvivio.swapshop.library.log.Log;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.audio.AudioPlayer;
import com.fenlatec.sim.cache.LocalCache;
import com.fenlatec.sim.cache.MessageCache;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.callback.PicMessageDisplayCallback;
import com.fenlatec.sim.clicklistener.RecyclerViewLongClickListener;
import com.fenlatec.sim.core.ServiceHelper;
import com.fenlatec.sim.core.local.ActivityService;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.core.local.manager.UserDbManager;
import com.fenlatec.sim.core.task.TaskCallback;
import com.fenlatec.sim.entity.MessagesInfo;
import com.fenlatec.sim.entity.RecentContact;
import com.fenlatec.sim.entity.TimeTileMessage;
import com.fenlatec.sim.ui.main.AliRedPacketDetailActivity;
import com.fenlatec.sim.ui.main.EnvelopeDetailActivity;
import com.fenlatec.sim.ui.main.PicListShowActivity;
import com.fenlatec.sim.ui.main.ShareMessageDetailActivity;
import com.fenlatec.sim.ui.main.TransferDetailActivity;
import com.fenlatec.sim.ui.main.UserInfoActivity;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.ui.main.view.MGProgressbar;
import com.fenlatec.sim.ui.main.view.MessageOperatePopup;
import com.fenlatec.sim.ui.main.view.OtherMessageOperatePopup;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.ui.utils.LinkMovementClickMethod;
import com.fenlatec.sim.ui.utils.MessageClickableSpan;
import com.fenlatec.sim.util.CenterImageSpan;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.DateUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Uses the base RecyclerView.ViewHolder so unrelated holder classes can share one adapter; every
 * cast in onBindViewHolder depends on onCreateViewHolder having built the holder class that
 * belongs to the same view type.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the last popup built by showReGetMenu. hidePopup dismisses only currentPopupView, so
     * this reference is the only handle on that popup.
     */
    OtherMessageOperatePopup popup;

    /**
     * Sentinel entry put into messageList by addHistoryDivideTag. getItemViewType compares it with
     * equals, so any String equal to this value renders as the divider row, while any other String
     * in the list fails the later MessagesInfo cast.
     */
    public static final String HISTORY_DIVIDER_TAG = "history_divider_tag";
    /**
     * Default mode (mMessageMode starts at 0). Only in this mode do long presses reach the
     * long-click listener and failed-message icons resend or open the menu.
     */
    public static final int MESSAGE_MODE_SHOW = 0;
    /**
     * In this mode each row shows a select icon, and clicks toggle the message in mSelectMessages
     * instead of opening detail screens.
     */
    public static final int MESSAGE_MODE_EDIT = 1;
    /**
     * 自己的文本类型消息
     */
    public static final int MESSAGE_TYPE_MINE_TEXT = 1;
    /**
     * 自己的图片消息
     */
    public static final int MESSAGE_TYPE_MINE_IMAGE = 2;
    /**
     * 自己的语音消息
     */
    public static final int MESSAGE_TYPE_MINE_AUDIO = 3;
    /**
     * 阿里云红包
     */
    public static final int MESSAGE_TYPE_MINE_ALI_RED_PACKET = 4;
    /**
     * 群动作提示消息
     */
    public static final int MESSAGE_TYPE_MINE_ACTION = 5;
    /**
     * 自己的阅后即焚文本消息
     */
    public static final int MESSAGE_TYPE_MINE_TEXT_BURN_AFTER_READ = 6;
    /**
     * 自己的阅后即焚图片消息
     */
    public static final int MESSAGE_TYPE_MINE_IMAGE_BURN_AFTER_READ = 7;
    /**
     * 自己的阅后即焚语音消息
     */
    public static final int MESSAGE_TYPE_MINE_AUDIO_BURN_AFTER_READ = 8;
    /**
     * 对方文本类型消息
     */
    public static final int MESSAGE_TYPE_OTHER_TEXT = 11;
    /**
     * 对方图片消息
     */
    public static final int MESSAGE_TYPE_OTHER_IMAGE = 12;
    /**
     * 对方语音消息
     */
    public static final int MESSAGE_TYPE_OTHER_AUDIO = 13;
    /**
     * 对方阿里云红包
     */
    public static final int MESSAGE_TYPE_OTHER_ALI_RED_PACKET = 14;
    /**
     * 对方群消息动作类型
     */
    public static final int MESSAGE_TYPE_OTHER_ACTION = 15;
    /**
     * 对方的阅后即焚文本消息
     */
    public static final int MESSAGE_TYPE_OTHER_TEXT_BURN_AFTER_READ = 16;
    /**
     * 对方的阅后即焚图片消息
     */
    public static final int MESSAGE_TYPE_OTHER_IMAGE_BURN_AFTER_READ = 17;
    /**
     * 对方的阅后即焚语音消息
     */
    public static final int MESSAGE_TYPE_OTHER_AUDIO_BURN_AFTER_READ = 18;

    /**
     * 服务端下发消息提示
     */
    public static final int MESSAGE_TYPE_SERVER_TEXT = 21;
    /**
     * 群动作类型提示消息
     */
    public static final int MESSAGE_TYPE_SERVER_ACTION = 22;
    /**
     * 历史消息分割线
     */
    public static final int MESSAGE_TYPE_HISTORY_DIVIDER = 23;
    /**
     * 替换消息
     */
    public static final int MESSAGE_TYPE_REPLACE_MESSAGE_NOTICE = 24;
    /**
     * 自己替换消息
     */
    public static final int MESSAGE_TYPE_MINE_REPLACE = 25;
    /**
     * 对方替换消息
     */
    public static final int MESSAGE_TYPE_OTHER_REPLACE = 26;
    /**
     * 无效消息类型
     */
    public static final int MESSAGE_TYPE_MINE_ERROR = 27;
    /**
     * 无效消息类型
     */
    public static final int MESSAGE_TYPE_OTHER_ERROR = 28;
    /**
     * 自己AT消息
     */
    public static final int MESSAGE_TYPE_MINE_AT = 29;
    /**
     * 对方AT消息
     */
    public static final int MESSAGE_TYPE_OTHER_AT = 30;
    /**
     * 撤回消息
     */
    public static final int MESSAGE_TYPE_REVOKE = 31;
    /**
     *其他分享自定义消息
     */
    public static final int MESSAGE_TYPE_OTHER_SHARE = 34;
    /**
     * 自己分享消息
     */
    public static final int MESSAGE_TYPE_MINE_SHARE = 35;
    /**
     * 其他分享图片消息
     */
    public static final int MESSAGE_TYPE_OTHER_SHARE_IMAGE = 36;
    /**
     * 自己分享图片消息
     */
    public static final int MESSAGE_TYPE_MINE_SHARE_IMAGE = 37;
    /**
     * 对方的拍一拍消息
     */
    public static final int MESSAGE_TYPE_OTHER_POKE = 38;
    /**
     * 自己的拍一拍消息
     */
    public static final int MESSAGE_TYPE_MINE_POKE = 39;
    /**
     * 对方名片消息
     */
    public static final int MESSAGE_TYPE_OTHER_VISITING_CARD = 40;
    /**
     * 自己名片消息
     */
    public static final int MESSAGE_TYPE_MINE_VISITING_CARD = 41;
    /**
     * 对方转账消息
     */
    public static final int MESSAGE_TYPE_OTHER_TRANSFER = 42;
    /**
     * 自己转账消息
     */
    public static final int MESSAGE_TYPE_MINE_TRANSFER = 43;
    /**
     * 对方红包消息
     */
    public static final int MESSAGE_TYPE_OTHER_ENVELOPE = 44;
    /**
     * 自己红包消息
     */
    public static final int MESSAGE_TYPE_MINE_ENVELOPE = 45;
    /**
     * 申请信息  好友 群 邀请等
     */
    public static final int MESSAGE_TYPE_APPLY_INFO = 46;
    /**
     * 无效类型
     */
    public static final int MESSAGE_TYPE_INVALID = -1;
    // 时间戳的消息
    public static final int MESSAGE_TYPE_TIME_TITLE = 0;
    /**
     * Static, so all adapter instances share it. It holds the local voice file path currently
     * playing, and the empty string means nothing plays. clearPlayingPath stores null instead,
     * which isAudioPlaying and handleAudioMessage both treat as not playing.
     */
    private static String playingPath = "";
    private static int selectedPosition = -1;
    /**
     * The last popup created by showMenu; hidePopup dismisses it. Each new menu replaces the
     * reference without dismissing the previous popup.
     */
    private MessageOperatePopup currentPopupView;
    /**
     * Compared against 5 in handlePortraitClick: when it equals 5, no avatar click or long-press
     * listeners are attached.
     */
    private int mMessageType;
    /**
     * Filled lazily from imServiceHelper.getService() on every resend, so setIMServiceHelper must
     * be called before a resend menu item can be used.
     */
    private ActivityService imService;
    private ServiceHelper imServiceHelper;
    /**
     * Read by setName and handlePortraitClick on every bind without a null check. Contact type 1
     * makes rows show sender names and enables the group-only avatar rules.
     */
    private RecentContact session;
    /**
     * Receives posted events: what 1008 with an envelope id, 45 and 47 with a burn-after-read
     * message, 48 with a sender id and 2001 with no payload. It also runs the playback completion
     * callback through post.
     */
    private Handler mHandler;
    /**
     * Kept as BaseActivity because showDialog and overridePendingTransition are called on it, and
     * every holder constructor and image load uses it.
     */
    private BaseActivity context = null;
    /**
     * Null when the constructor gets a null activity; every holder constructor and
     * onCreateViewHolder call inflate on it.
     */
    private LayoutInflater inflater = null;
    /**
     * 所有的消息列表,包括历史记录，离线消息，实时图片消息等
     */
    private ArrayList<Object> messageList = new ArrayList<>();
    private AnimationDrawable currentAnimationDrawable = null;
    /**
     * Gallery list of image messages, kept in the same relative order as messageList so
     * PicMessageClickListener can open the viewer at the clicked image. addPic and addPicMessage
     * skip entries that isPicMessageExit already finds.
     */
    private ArrayList<MessagesInfo> picMessages = new ArrayList<>();
    /**
     * FIFO queue of voice messages. playAudioMessage removes the head and plays it, and the
     * completion callback calls playAudioMessage again, so the queue drains one message after
     * another.
     */
    private ArrayList<MessagesInfo> mPlayAudioMessage = new ArrayList<>();
    /**
     * Gate that lets addHistoryDivideTag insert only one divider; clearMsgIndexMap sets it back to
     * true.
     */
    private boolean mHistoryFirstAdd = true;
    /**
     * Dereferenced without a null check by every long-press handler in show mode, so it must be
     * set before users can long-press rows.
     */
    private RecyclerViewLongClickListener<MessagesInfo> mMessagesInfoRecyclerViewLongClickListener;

    /**
     * Press state for burn-after-read bubbles. ACTION_DOWN sets it, other bubble events, any row
     * ACTION_UP, scroll state changes and setIsBurnTouch clear it, and the 500 ms delayed runnable
     * only fires its Message while it is still true.
     */
    private boolean mIsBurnTouch = false;
    /**
     * Holds MESSAGE_MODE_SHOW or MESSAGE_MODE_EDIT; handlers compare against both constants, so
     * any other value disables both the show-mode and edit-mode paths.
     */
    private int mMessageMode = 0;
    /**
     * Messages chosen in edit mode. Membership is tested by msgId in isMessageSelect, while the
     * toggling code removes with List.remove(Object), which matches with equals.
     */
    private List<MessagesInfo> mSelectMessages = new ArrayList<>();

    /**
     * Takes the inflater from the activity once; every holder created later inflates its
     * sub-layout with it.
     */
    public MessageAdapter(BaseActivity context) {
        this.context = context;
        if (this.context != null) {
            inflater = this.context.getLayoutInflater();
        }
    }

    public void setMessagesInfoRecyclerViewLongClickListener(RecyclerViewLongClickListener<MessagesInfo> mMessagesInfoRecyclerViewLongClickListener) {
        this.mMessagesInfoRecyclerViewLongClickListener = mMessagesInfoRecyclerViewLongClickListener;
    }

    /**
     * Clears the selection before switching, so each mode change starts with nothing selected,
     * then refreshes every row so setSelectStatus redraws select icons and row click listeners.
     */
    public void setMessageMode(int messageMode) {
        mSelectMessages.clear();
        this.mMessageMode = messageMode;
        notifyDataSetChanged();
    }

    public int getMessageMode() {
        return mMessageMode;
    }

    /**
     * Returns the live selection list rather than a copy; the next setMessageMode call empties the
     * same list the caller holds.
     */
    public List<MessagesInfo> getDeleteMsg() {
        return mSelectMessages;
    }

    public void setIMServiceHelper(ServiceHelper serviceHelper) {
        imServiceHelper = serviceHelper;
    }

    /**
     * Only sets mHistoryFirstAdd back to true, so the next addHistoryDivideTag inserts a divider
     * again.
     */
    public void clearMsgIndexMap() {
        mHistoryFirstAdd = true;
    }

    /**
     * A null path returns before anything is stopped, even though the path is not otherwise used
     * here. setPlayPath false keeps playingPath, which is how the player's stop callback calls it.
     */
    public void stopVoicePlayAnim(final String path, boolean setPlayPath) {
        if (path == null) {
            return;
        }
        if (currentAnimationDrawable != null) {
            currentAnimationDrawable.stop();
            // 让语音显示第一帧
            currentAnimationDrawable.selectDrawable(0);
            currentAnimationDrawable = null;
        }
        if (setPlayPath) {
            playingPath = "";
        }
    }

    /**
     * Counts every entry, including time titles and the divider, so positions here are messageList
     * indexes, not message counts (see getMessageCount).
     */
    @Override
    public int getItemCount() {
        if (messageList == null) {
            return 0;
        }
        return messageList.size();
    }

    /**
     * Empties only messageList; picMessages, the audio queue and the selection keep their
     * contents.
     */
    public void clearItem() {
        messageList.clear();
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int pos) {
        MessageAdapter.selectedPosition = pos;
    }

    /**
     * Inserts a batch either at index 0 (pushFront, used for older history) or at the end, updates
     * the gallery list on the same side, then inserts time titles between the new messages. It
     * does not notify the RecyclerView, so the caller must refresh afterwards. Any exception is
     * logged and leaves the list as far as it got.
     */
    public void addItem(boolean pushFront, List<MessagesInfo> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        // Local list that shadows the picMessages field; it gathers display types 2 and 102, the
        // same two values getItemViewType maps to image rows.
        List<MessagesInfo> picMessages = new ArrayList<>();
        for (MessagesInfo message : messages) {
            if ((message.getDisplayType() == 2) || (message.getDisplayType() == 102)) {
                picMessages.add(message);
            }
        }
        // Runs before the messages themselves are inserted, so gallery order follows the same
        // front/back choice as the chat list.
        addPic(picMessages, pushFront);
        try {
            // addAll at an index keeps the batch's internal order; for pushFront with list [C, D]
            // and batch [A, B] the result is [A, B, C, D].
            messageList.addAll(pushFront ? 0 : messageList.size(), messages);
            for (int i = 0, sz = messages.size(); i < sz; ++i) {
                MessagesInfo message = messages.get(i);
            }

            // Walks positions start+n-1 down to start, where n is the batch size and start is
            // where the batch was inserted, and compares each message with the nearest earlier
            // message. Inserting at i shifts only the items at i and above, so the positions still
            // to visit keep their meaning. These positions are exactly the new messages. For a
            // batch of 3 pushed to the front: i=2 compares m2 with m1, i=1 compares m1 with m0,
            // and i=0 compares m0 with time 0.
            int start = pushFront ? 0 : messageList.size() - messages.size();
            for (int i = start + messages.size() - 1; i >= start; --i) {
                // Entries at these positions are the batch members themselves; the instanceof test
                // guards against a batch that holds something other than MessagesInfo.
                Object obj = messageList.get(i);
                if (obj instanceof MessagesInfo == false) {
                    continue;
                }
                Object overObj = null;
                // 从后向前遍历,找到一个消息(结束消息)
                for (int j = i - 1; j >= 0; --j) {
                    // Time titles and the divider string are skipped, so the comparison is always
                    // made against the nearest real message before position i.
                    if (messageList.get(j) instanceof MessagesInfo) {
                        overObj = messageList.get(j);
                        break;
                    }
                }

                // 判断2个MessageEntity 之间是否需要添加时间提醒
                MessagesInfo messageEntity = (MessagesInfo) obj;
                // With no earlier message the previous time passed is 0, so the first message of
                // the whole list is compared against time 0.
                boolean needDisplayTime = DateUtil.needDisplayTime(overObj == null ? 0 : ((MessagesInfo) overObj).getCreateTime(), messageEntity.getCreateTime());
                if (!needDisplayTime) {
                    continue;
                }

                Object lastObj = messageList.get(i);
                if (lastObj instanceof TimeTileMessage) {
                    continue;
                }

                // The title carries the newer message's create time, so its text describes the
                // message that follows it.
                TimeTileMessage timeTileMessage = new TimeTileMessage();
                timeTileMessage.setTime(messageEntity.getCreateTime());
                // Inserting at i puts the title directly before the message; because the loop
                // moves downward, the inserted entry never shifts a position the loop still has to
                // visit.
                messageList.add(i, timeTileMessage);
            }
        } catch (Exception e) {
            Log.e("MessageAdapter#addItem#history:" + e.toString());
        }
    }

    /**
     * Filters the given list in place (in practice the local list built by addItem, not the
     * caller's batch) and then inserts what is left into the gallery list.
     */
    private void addPic(List<MessagesInfo> messages, boolean pushFront) {
        // 移除已经存在的图片消息
        for (int i = 0; i < messages.size();) {
            if (isPicMessageExit(messages.get(i))) {
                messages.remove(i);
            } else {
                i++;
            }
        }

        // Keeps the new images' order at either end; with gallery [C, D] and new [A, B] at the
        // front the result is [A, B, C, D].
        picMessages.addAll(pushFront ? 0 : picMessages.size(), messages);
    }

    /**
     * Treats two messages as the same image when seqNo, preSeqNo and msgId all match;
     * TextUtils.equals also accepts two null ids as equal.
     */
    private boolean isPicMessageExit(MessagesInfo message) {
        for (MessagesInfo msg : picMessages) {
            if (msg.getSeqNo() == message.getSeqNo() && msg.preSeqNo == message.preSeqNo && TextUtils.equals(message.getMsgId(), msg.getMsgId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Single-message form of addPic: inserts at the front or back only when no equal entry is
     * present.
     */
    private void addPicMessage(MessagesInfo messages, boolean pushFront) {
        if (!isPicMessageExit(messages)) {
            if (pushFront) {
                picMessages.add(0, messages);
            } else {
                picMessages.add(messages);
            }
        }
    }

    public void setSession(RecentContact session) {
        this.session = session;
    }

    /**
     * Appends one live message at the end, adds a time title before it when needed and refreshes
     * the whole list. Unlike the batch form it notifies the RecyclerView itself, and it skips a
     * message already present according to equals.
     */
    public void addItem(MessagesInfo messages) {
        try {
            if (messages == null) {
                return;
            }
            // 如果包含，则不添加
            if (messageList.contains(messages)) {
                return;
            }
            // Only display type 2 is added to the gallery here, whereas the batch path also takes
            // 102.
            if (messages.getDisplayType() == 2) {
                addPicMessage(messages, false);
            }
            messageList.add(messages);
            // 判断2个MessageEntity 之间是否需要添加时间提醒
            int sz = messageList.size();
            Object overObj = null;
            for (int i = sz - 2; i >= 0; --i) {
                if (messageList.get(i) instanceof MessagesInfo) {
                    overObj = messageList.get(i);
                    break;
                }
            }
            boolean needDisplayTime = DateUtil.needDisplayTime(overObj != null ? ((MessagesInfo) overObj).getCreateTime() : 0, messages.getCreateTime());
            if (needDisplayTime) {
                TimeTileMessage timeTileMessage = new TimeTileMessage();
                timeTileMessage.setTime(messages.getCreateTime());
                // Inserting at sz - 1 puts the title before the new message; with [T1, m1] plus m2
                // the list becomes [T1, m1, T2, m2].
                messageList.add(sz - 1, timeTileMessage);
            }

            notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("MessageAdapter#addItem#" + e.getMessage());
        }
    }

    /**
     * Linear scan that returns the first message whose msgId equals the argument; time titles and
     * the divider are skipped.
     */
    private MessagesInfo getMsgInfo(String msgUUID) {
        MessagesInfo entity = null;
        for (Object messageInfo : messageList) {
            if (messageInfo instanceof MessagesInfo == false) {
                continue;
            }
            entity = (MessagesInfo) messageInfo;
            if (entity.getMsgId().equals(msgUUID)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * 根据红包id获取红包消息
     */
    private MessagesInfo getRedPacketInfo(int red_packet_id) {
        MessagesInfo messagesInfo = null;
        for (Object messageInfo : messageList) {
            if (messageInfo instanceof MessagesInfo == false) {
                continue;
            }
            messagesInfo = ((MessagesInfo) messageInfo);
            if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 4)) {
                int envelopeId = messagesInfo.getMsgContentInfo().red_packet_info.envelope_id;
                if (envelopeId == red_packet_id) {
                    return messagesInfo;
                }
            } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 14)) {
                int envelopeId = messagesInfo.getMsgContentInfo().red_packet_info.envelope_id;
                if (envelopeId == red_packet_id) {
                    return messagesInfo;
                }
            }
        }
        return null;
    }

    /**
     * Finds the list's own instance by msgId and updates that, not the passed object. Unlike
     * updateItemState it does not write to the database, and it does nothing when the adapter has
     * no activity.
     */
    public void updateMessageState(MessagesInfo message, int state) {
        try {
            if (message == null) {
                return;
            }
            if (context == null) {
                return;
            }
            String messageId = message.getMsgId();

            MessagesInfo messageEntity = getMsgInfo(messageId);
            if (messageEntity != null) {
                messageEntity.setStatus(state);
                notifyDataSetChanged();
            } else {
                Log.e("chat#error can't find msgInfo:" + messageId);
            }
        } catch (Exception e) {
            Log.e("MessageAdapter#updateMessageState#" + e.getMessage());
        }
    }

    /**
     * Does not stop at the first hit: every entry with this msgId gets the new status, a database
     * write and its own row refresh.
     */
    public void updateItemState(String messageId, int state) {
        try {
            for (int i = 0; i < messageList.size(); ++i) {
                Object messageInfo = messageList.get(i);
                if (messageInfo instanceof MessagesInfo == false) {
                    continue;
                }
                MessagesInfo entity = (MessagesInfo) messageInfo;
                if (entity.getMsgId().equals(messageId)) {
                    entity.setStatus(state);
                    // 更新数据库消息状态
                    UserDbManager.getInstant().updateMessageStatus(entity);
                    notifyItemChanged(i);
                }
            }

        } catch (Exception e) {
            Log.e("MessageAdapter#updateItemState#" + e.getMessage());
        }
    }

    /**
     * 根据红包id 更新红包消息状态
     */
    public void updateRedPacketState(int red_packet_id, int state) {
        try {
            MessagesInfo messageInfo = getRedPacketInfo(red_packet_id);
            if (messageInfo != null) {
                messageInfo.setStatus(state);
                // 更新数据库消息状态
                UserDbManager.getInstant().updateMessageStatus(messageInfo);
                notifyDataSetChanged();
            } else {
                Log.e("chat#error can't find RedPacket:" + red_packet_id);
            }

        } catch (Exception e) {
            Log.e("MessageAdapter#updateRedPacketState#" + e.getMessage());
        }
    }

    /**
     * Only rebinds the matching transfer rows; handleTransferMessage reads the current transfer
     * state from LocalCache, so that cache has to hold the new state before this is called.
     */
    public void updateTransferInfo(int tranferId) {
        for (int i = 0; i < messageList.size(); ++i) {
            Object messageInfo = messageList.get(i);
            if (messageInfo instanceof MessagesInfo == false) {
                continue;
            }
            MessagesInfo item = (MessagesInfo) messageInfo;

            if (CommonUtil.equal(item.getMsgContentInfo().msg_content_type, 13)
                    && item.getMsgContentInfo().user_wallet_transfer_accounts != null
                    && item.getMsgContentInfo().user_wallet_transfer_accounts.transfer_detail_info != null) {
                if (CommonUtil.equal(item.getMsgContentInfo().user_wallet_transfer_accounts.transfer_detail_info.transfer_id, tranferId)) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * 设置消息位置类型，
     */
    public void setMessageType(int mMessageType) {
        // The stored value only matters in handlePortraitClick, where 5 turns avatar listeners
        // off.
        this.mMessageType = mMessageType;
    }

    public void setHandler(Handler msgHandler) {
        // Must be set before red packet clicks, burn-after-read presses and avatar long presses
        // post their Messages.
        this.mHandler = msgHandler;
    }

    /**
     * 获取msgId集合
     */
    public List<String> getMessageUUid() {
        List<String> arr = new ArrayList<>();
        for (Object messageInfo : messageList) {
            if (messageInfo instanceof MessagesInfo == false) {
                continue;
            }
            MessagesInfo entity = (MessagesInfo) messageInfo;
            arr.add(entity.getMsgId());
        }
        return arr;
    }

    /**
     * Returns before wiring anything when the layout has no portrait view. It attaches avatar
     * listeners through handlePortraitClick and shows the default image when UserCache has no
     * entry for the sender.
     */
    private void setMessageAvator(final MessagesInfo messages, final MessageHolderBase holderBase, final Context context) {
        if (holderBase.portrait == null) {
            return;
        }
        handlePortraitClick(holderBase, messages);
        UserInfo userInfo = UserCache.getInstance().getUserInfo(messages.getFromId());
        if (userInfo != null) {
            ImageLoadManager.getInstant().displayHeadImageView(context, holderBase.portrait, userInfo.icon, 0, false);
        } else {
            holderBase.portrait.setImageResource(R.drawable.tt_default_user);
        }
    }

    /**
     * Shows names only for contact type 1. Name resolution falls back in order: the group member
     * display name, then the cached user's display name, then the numeric sender id. All other
     * sessions hide the name view.
     */
    private void setName(MessageHolderBase holder, MessagesInfo messageInfo) {
        if (holder.name == null) {
            return;
        }
        if (session.getRecentContactType() == 1) {
            holder.name.setVisibility(View.VISIBLE);
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(session.getContactId());
            if (groupInfo != null) {
                GroupMemberUserInfo memberUserInfo = IMUIHelper.getGroupMemberUserInfo(groupInfo, messageInfo.getFromId());
                if (memberUserInfo != null) {
                    holder.name.setText(IMUIHelper.getGroupMemberShowName(memberUserInfo));
                } else {
                    UserInfo userInfo = UserCache.getInstance().getUserInfo(messageInfo.getFromId());
                    if (userInfo != null) {
                        holder.name.setText(IMUIHelper.getUserShowName(userInfo, ""));
                    } else {
                        holder.name.setText(String.valueOf(messageInfo.getFromId()));
                    }
                }

            } else {
                holder.name.setText("" + messageInfo.getFromId());
            }
        } else {
            holder.name.setVisibility(View.GONE);
        }
    }

    /**
     * Several view types share a holder class: replace, error and AT rows reuse the text holders,
     * while server text, server action, revoke and apply rows use ServerMessageHolder. Any
     * unlisted type, including MESSAGE_TYPE_INVALID, gets OtherTextMessageHolder, which matches
     * the fallback branch in onBindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MESSAGE_TYPE_TIME_TITLE) {
            return new TimeTitleMessageHolder(inflater.inflate(R.layout.tt_message_title_time, parent, false));
        } else if (viewType == MESSAGE_TYPE_SERVER_TEXT) {
            return new ServerMessageHolder(inflater.inflate(R.layout.tt_message_server, parent, false));
        } else if (viewType == MESSAGE_TYPE_MINE_TEXT) {
            return new MyTextMessageHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_OTHER_TEXT) {
            return new OtherTextMessageHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_MINE_IMAGE) {
            return new MyImageMessageHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_OTHER_IMAGE) {
            return new OtherImageMessageHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_OTHER_AUDIO) {
            return new OtherAudioMessageHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_MINE_AUDIO) {
            return new MyAudioMessageHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_HISTORY_DIVIDER) {
            return new BaseRecyclerViewHolder(inflater.inflate(R.layout.tt_history_divider_item, parent, false));
        } else if (viewType == MESSAGE_TYPE_MINE_ALI_RED_PACKET) {
            return new MyAliRedPacketHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_OTHER_ALI_RED_PACKET) {
            return new OtherAliRedPacketHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_SERVER_ACTION) {
            return new ServerMessageHolder(inflater.inflate(R.layout.tt_message_server, parent, false));
        } else if (viewType == MESSAGE_TYPE_OTHER_TEXT_BURN_AFTER_READ || viewType == MESSAGE_TYPE_OTHER_IMAGE_BURN_AFTER_READ || viewType == MESSAGE_TYPE_OTHER_AUDIO_BURN_AFTER_READ) {
            return new OtherBurnAfterReadHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_MINE_TEXT_BURN_AFTER_READ || viewType == MESSAGE_TYPE_MINE_IMAGE_BURN_AFTER_READ || viewType == MESSAGE_TYPE_MINE_AUDIO_BURN_AFTER_READ) {
            return new MineBurnAfterReadHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_REPLACE_MESSAGE_NOTICE) {
            return new ServerReplaceMessageHolder(inflater.inflate(R.layout.tt_message_replace_server, parent, false));
        } else if (viewType == MESSAGE_TYPE_MINE_REPLACE) {
            return new MyTextMessageHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_OTHER_REPLACE) {
            return new OtherTextMessageHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_OTHER_ERROR) {
            return new OtherTextMessageHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_MINE_ERROR) {
            return new MyTextMessageHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_MINE_AT) {
            return new MyTextMessageHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_OTHER_AT) {
            return new OtherTextMessageHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_MINE_SHARE) {
            return new MineShareMessageHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_OTHER_SHARE) {
            return new OtherShareMessageHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_MINE_SHARE_IMAGE) {
            return new MineShareImageMessageHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_OTHER_SHARE_IMAGE) {
            return new OtherShareImageMessageHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_OTHER_POKE) {
            return new OtherPokeMessageHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_MINE_POKE) {
            return new MinePokeMessageHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_OTHER_VISITING_CARD) {
            return new OtherVisitingCardHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_MINE_VISITING_CARD) {
            return new MineVisitingCardHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_OTHER_TRANSFER) {
            return new OtherTransferHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_MINE_TRANSFER) {
            return new MyTransferHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_OTHER_ENVELOPE) {
            return new OtherEnvelopeHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (viewType == MESSAGE_TYPE_MINE_ENVELOPE) {
            return new MineEnvelopeHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        } else if (MESSAGE_TYPE_REVOKE == viewType) {
            return new ServerMessageHolder(inflater.inflate(R.layout.tt_message_server, parent, false));
        } else if (MESSAGE_TYPE_APPLY_INFO == viewType) {
            return new ServerMessageHolder(inflater.inflate(R.layout.tt_message_server, parent, false));
        } else {
            return new OtherTextMessageHolder(inflater.inflate(R.layout.item_message_content, parent, false));
        }
    }

    /**
     * Recomputes the view type for the position and casts the holder to the class built for that
     * type. The catch keeps one malformed message from failing the whole bind pass; that row
     * simply keeps whatever it showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            int msgType = getItemViewType(position);
            if (msgType == MESSAGE_TYPE_TIME_TITLE) {
                TimeTitleMessageHolder timeTitleMessageHolder = (TimeTitleMessageHolder) holder;
                TimeTileMessage timeTileMessage = (TimeTileMessage) messageList.get(position);
                // DateUtil.getTimeDiffDesc turns the stored time into the title text, so the text
                // is recomputed on every rebind.
                timeTitleMessageHolder.time_title.setText(DateUtil.getTimeDiffDesc(timeTileMessage.getTime()));
            } else if (msgType == MESSAGE_TYPE_SERVER_TEXT) {
                ServerMessageHolder serverMessageHolder = (ServerMessageHolder) holder;
                MessagesInfo messages = (MessagesInfo) messageList.get(position);
                // Server text rows show string_content as plain text with no spans.
                String content = messages.getMsgContentInfo().string_content;
                serverMessageHolder.server_msg.setText(content);
            } else if (msgType == MESSAGE_TYPE_MINE_TEXT) {
                handleTextMessage((MyTextMessageHolder) holder, (MessagesInfo) messageList.get(position), position);
            } else if (msgType == MESSAGE_TYPE_OTHER_TEXT) {
                handleTextMessage((OtherTextMessageHolder) holder, (MessagesInfo) messageList.get(position), position);
            } else if (msgType == MESSAGE_TYPE_MINE_IMAGE) {
                handleImageMessage((MyImageMessageHolder) holder, (MessagesInfo) messageList.get(position), position, true);
            } else if (msgType == MESSAGE_TYPE_OTHER_IMAGE) {
                handleImageMessage((OtherImageMessageHolder) holder, (MessagesInfo) messageList.get(position), position, false);
            } else if (msgType == MESSAGE_TYPE_MINE_AUDIO) {
                handleAudioMessage((MyAudioMessageHolder) holder, (MessagesInfo) messageList.get(position), true, position);
            } else if (msgType == MESSAGE_TYPE_OTHER_AUDIO) {
                handleAudioMessage((OtherAudioMessageHolder) holder, (MessagesInfo) messageList.get(position), false, position);
            } else if (msgType == MESSAGE_TYPE_MINE_ALI_RED_PACKET) {
                handleRedPacketMessage((MyAliRedPacketHolder) holder, (MessagesInfo) messageList.get(position), true, position);
            } else if (msgType == MESSAGE_TYPE_OTHER_ALI_RED_PACKET) {
                handleRedPacketMessage((OtherAliRedPacketHolder) holder, (MessagesInfo) messageList.get(position), false, position);
            } else if (msgType == MESSAGE_TYPE_SERVER_ACTION) {
                ServerMessageHolder serverMessageHolder = (com.fenlatec.sim.ui.main.adapter.MessageAdapter.ServerMessageHolder) holder;
                MessagesInfo messages = (MessagesInfo) messageList.get(position);
                String content = "";
                // A null event description returns before setText, leaving the view as it was.
                UserOperateEventDescInfo eventDescInfo = messages.getMsgContentInfo().user_operate_event_desc_info;
                if (eventDescInfo == null) {
                    return;
                }
                // Only operate_type 1 gets text here; any other type sets an empty string.
                if (CommonUtil.equal(eventDescInfo.operate_type, 1)) {
                    content += "请求添加";
                }
                serverMessageHolder.server_msg.setText(content);
            } else if (msgType == MESSAGE_TYPE_OTHER_TEXT_BURN_AFTER_READ || msgType == MESSAGE_TYPE_OTHER_IMAGE_BURN_AFTER_READ || msgType == MESSAGE_TYPE_OTHER_AUDIO_BURN_AFTER_READ) {
                handleBurnAfterReadMessage((OtherBurnAfterReadHolder) holder, (MessagesInfo) messageList.get(position), false);
            } else if (msgType == MESSAGE_TYPE_MINE_TEXT_BURN_AFTER_READ || msgType == MESSAGE_TYPE_MINE_IMAGE_BURN_AFTER_READ || msgType == MESSAGE_TYPE_MINE_AUDIO_BURN_AFTER_READ) {
                handleBurnAfterReadMessage((MineBurnAfterReadHolder) holder, (MessagesInfo) messageList.get(position), true);
            } else if (msgType == MESSAGE_TYPE_REPLACE_MESSAGE_NOTICE) {
                ServerReplaceMessageHolder replaceMessageHolder = (com.fenlatec.sim.ui.main.adapter.MessageAdapter.ServerReplaceMessageHolder) holder;
                MessagesInfo messages = (MessagesInfo) messageList.get(position);
                // IMUIHelper builds the displayed notice from system_notify_info, and
                // LinkMovementMethod is set so any clickable spans in it receive taps.
                ReplaceMsgInfo showInfo = IMUIHelper.getShowReplaceInfo(messages.getMsgContentInfo().system_notify_info);
                replaceMessageHolder.server_msg.setText(IMUIHelper.getReplaceMsgContent(showInfo, context));
                replaceMessageHolder.server_msg.setMovementMethod(LinkMovementMethod.getInstance());
                // 需要防止点击后的响应
                replaceMessageHolder.server_msg.setHighlightColor(0x000000);
                // Clears compound drawables first, so a recycled view does not keep the icon of
                // the notice it showed before.
                replaceMessageHolder.server_msg.setCompoundDrawables(null, null, null, null);
                // The icon is only fetched when a non-zero direction and a non-empty URL are both
                // present; directions 1 to 4 place it top, left, bottom or right, and other values
                // leave the text without an icon.
                if (!CommonUtil.equal(messages.getMsgContentInfo().system_notify_info.drawable_direction, 0) && !TextUtils.isEmpty(messages.getMsgContentInfo().system_notify_info.drawable_url)) {
                    Glide.with(context).asBitmap().load(messages.getMsgContentInfo().system_notify_info.drawable_url).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Glide delivers the bitmap asynchronously, so the padding and
                            // drawable are applied inside the callback, possibly after the row has
                            // been scrolled and reused.
                            replaceMessageHolder.server_msg.setCompoundDrawablePadding(CommonUtil.dip2px(5, context));
                            Drawable drawable = new BitmapDrawable(context.getResources(), resource);
                            // setCompoundDrawables draws with the drawable's own bounds, so they
                            // are set to its minimum size here; without bounds the icon would not
                            // show.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                            if (CommonUtil.equal(messages.getMsgContentInfo().system_notify_info.drawable_direction, 1)) {
                                // 上
                                replaceMessageHolder.server_msg.setCompoundDrawables(null, drawable,
                                        null, null);
                            } else if (CommonUtil.equal(messages.getMsgContentInfo().system_notify_info.drawable_direction, 2)) {
                                // 左
                                replaceMessageHolder.server_msg.setCompoundDrawables(drawable, null,
                                        null, null);

                            } else if (CommonUtil.equal(messages.getMsgContentInfo().system_notify_info.drawable_direction, 3)) {
                                // 下
                                replaceMessageHolder.server_msg.setCompoundDrawables(null, null,
                                        null, drawable);
                            } else if (CommonUtil.equal(messages.getMsgContentInfo().system_notify_info.drawable_direction, 4)) {
                                // 右
                                replaceMessageHolder.server_msg.setCompoundDrawables(null, null,
                                        drawable, null);
                            }
                        }
                    });
                }
            } else if (msgType == MESSAGE_TYPE_OTHER_REPLACE) {
                handleReplaceMessage((OtherTextMessageHolder) holder, (MessagesInfo) messageList.get(position), position);
            } else if (msgType == MESSAGE_TYPE_MINE_REPLACE) {
                handleReplaceMessage((MyTextMessageHolder) holder, (MessagesInfo) messageList.get(position), position);
            } else if (msgType == MESSAGE_TYPE_OTHER_AT) {
                handleAtMessage((OtherTextMessageHolder) holder, (MessagesInfo) messageList.get(position), position);
            } else if (msgType == MESSAGE_TYPE_MINE_AT) {
                handleAtMessage((MyTextMessageHolder) holder, (MessagesInfo) messageList.get(position), position);
            } else if (msgType == MESSAGE_TYPE_OTHER_ERROR) {
                // Receiver-side rows whose type getItemViewType could not match show a fixed
                // placeholder string instead of content.
                OtherTextMessageHolder textMessageHolder = (OtherTextMessageHolder) holder;
                MessagesInfo messages = (MessagesInfo) messageList.get(position);
                setMessageAvator(messages, textMessageHolder, context);
                setName(textMessageHolder, messages);
                setSelectStatus(messages, textMessageHolder);
                textMessageHolder.message_content.setText("新消息类型暂不支持查看");
            } else if (msgType == MESSAGE_TYPE_MINE_ERROR) {
                // Sender-side twin of the branch above, built on MyTextMessageHolder.
                MyTextMessageHolder myTextMessageHolder = (MyTextMessageHolder) holder;
                MessagesInfo messages = (MessagesInfo) messageList.get(position);
                setMessageAvator(messages, myTextMessageHolder, context);
                setName(myTextMessageHolder, messages);
                setSelectStatus(messages, myTextMessageHolder);
                myTextMessageHolder.message_content.setText("新消息类型暂不支持查看");
            } else if (MESSAGE_TYPE_MINE_SHARE == msgType) {
                // 设置分享类型的信息
                handleShareMessage((MineShareMessageHolder) holder, (MessagesInfo) messageList.get(position), false, position);
            } else if (MESSAGE_TYPE_OTHER_SHARE == msgType) {
                // 设置分享类型的信息
                handleShareMessage((OtherShareMessageHolder) holder, (MessagesInfo) messageList.get(position), false, position);
            } else if (MESSAGE_TYPE_MINE_SHARE_IMAGE == msgType) {
                // 设置分享图片类型的信息
                handleShareImageMessage((MineShareImageMessageHolder) holder, (MessagesInfo) messageList.get(position), false, position);
            } else if (MESSAGE_TYPE_OTHER_SHARE_IMAGE == msgType) {
                // 设置分享图片类型的信息
                handleShareImageMessage((OtherShareImageMessageHolder) holder, (MessagesInfo) messageList.get(position), false, position);
            } else if (MESSAGE_TYPE_OTHER_POKE == msgType) {
                // 拍一拍消息
                handlePokeMessage((OtherPokeMessageHolder) holder, (MessagesInfo) messageList.get(position), false, position);
            } else if (MESSAGE_TYPE_MINE_POKE == msgType) {
                // 拍一拍消息
                handlePokeMessage((MinePokeMessageHolder) holder, (MessagesInfo) messageList.get(position), true, position);
            } else if (MESSAGE_TYPE_OTHER_VISITING_CARD == msgType) {
                // 名片消息
                handleVisitingCardMessage((OtherVisitingCardHolder) holder, (MessagesInfo) messageList.get(position), false, position);
            } else if (MESSAGE_TYPE_MINE_VISITING_CARD == msgType) {
                // 名片消息
                handleVisitingCardMessage((MineVisitingCardHolder) holder, (MessagesInfo) messageList.get(position), false, position);
            } else if (MESSAGE_TYPE_OTHER_TRANSFER == msgType) {
                // 转账消息
                handleTransferMessage((OtherTransferHolder) holder, (MessagesInfo) messageList.get(position), false, position);
            } else if (MESSAGE_TYPE_MINE_TRANSFER == msgType) {
                handleTransferMessage((MyTransferHolder) holder, (MessagesInfo) messageList.get(position), true, position);
            } else if (MESSAGE_TYPE_OTHER_ENVELOPE == msgType) {
                handleEnvelopeMessage((OtherEnvelopeHolder) holder, (MessagesInfo) messageList.get(position), false, position);
            } else if (MESSAGE_TYPE_MINE_ENVELOPE == msgType) {
                handleEnvelopeMessage((MineEnvelopeHolder) holder, (MessagesInfo) messageList.get(position), true, position);
            } else if (MESSAGE_TYPE_REVOKE == msgType) {
                // Revoke rows show the text carried in revoke_info rather than the original
                // message.
                ServerMessageHolder serverMessageHolder = (ServerMessageHolder) holder;
                MessagesInfo messagesInfo = (MessagesInfo) messageList.get(position);
                String content = messagesInfo.getMsgContentInfo().revoke_info.string_content;
                serverMessageHolder.server_msg.setText(content);
            } else if (MESSAGE_TYPE_APPLY_INFO == msgType) {
                // Apply rows render through handleApplyMessage, which builds clickable text.
                handleApplyMessage((ServerMessageHolder) holder, (MessagesInfo) messageList.get(position), position);
            } else {
                // Fallback for types without their own branch; it expects OtherTextMessageHolder,
                // the fallback class of onCreateViewHolder.
                OtherTextMessageHolder textMessageHolder = (OtherTextMessageHolder) holder;
                MessagesInfo messages = (MessagesInfo) messageList.get(position);
                setMessageAvator(messages, textMessageHolder, context);
                setName(textMessageHolder, messages);
                setSelectStatus(messages, textMessageHolder);
                textMessageHolder.message_content.setText("新消息类型暂不支持查看");
            }
        } catch (Exception e) {
            // 这里捕获异常，不能显示消息
            Log.e(e.toString());
        }
    }

    /**
     * Decides the row kind in a fixed order: out of range, time title, divider string, display
     * type 101, then by sender. For each side display types are checked before content types, so a
     * message with display type 1 is a text row whatever its content type. For example, a message
     * from another user with an unlisted display type and content type 13 becomes
     * MESSAGE_TYPE_OTHER_TRANSFER.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            if (position >= messageList.size()) {
                return MESSAGE_TYPE_INVALID;
            }
            Object object = messageList.get(position);

            if (object instanceof TimeTileMessage) {
                return MESSAGE_TYPE_TIME_TITLE;
            }
            if (object instanceof String) {
                if (object.equals(HISTORY_DIVIDER_TAG)) {
                    return MESSAGE_TYPE_HISTORY_DIVIDER;
                }
            }
            // Any entry that is not a title, the divider or a MessagesInfo fails this cast, and
            // the catch turns it into a receiver text row.
            MessagesInfo messages = (MessagesInfo) object;
            if (messages.getDisplayType() == 101) {
                return MESSAGE_TYPE_SERVER_TEXT;
            }
            // Sender side is decided by comparing the sender id with the logged-in user id, which
            // selects the MINE or OTHER constants below.
            if (messages.getFromId() == UserCache.getInstance().getLoginUserId()) {
                if (messages.getDisplayType() == 1) {
                    return MESSAGE_TYPE_MINE_TEXT;
                } else if (messages.getDisplayType() == 2 || messages.getDisplayType() == 102) {
                    return MESSAGE_TYPE_MINE_IMAGE;
                } else if (messages.getDisplayType() == 3 || messages.getDisplayType() == 103) {
                    return MESSAGE_TYPE_MINE_AUDIO;
                } else if (messages.getDisplayType() == 4 || messages.getDisplayType() == 104) {
                    return MESSAGE_TYPE_MINE_ALI_RED_PACKET;
                } else if (messages.getDisplayType() == 101) {
                    return MESSAGE_TYPE_SERVER_TEXT;
                } else if (messages.getDisplayType() == 105 || messages.getDisplayType() == 5) {
                    return MESSAGE_TYPE_SERVER_ACTION;
                } else if (messages.getDisplayType() == 201) {
                    return MESSAGE_TYPE_MINE_TEXT_BURN_AFTER_READ;
                } else if (messages.getDisplayType() == 202) {
                    return MESSAGE_TYPE_MINE_IMAGE_BURN_AFTER_READ;
                } else if (messages.getDisplayType() == 203) {
                    return MESSAGE_TYPE_MINE_AUDIO_BURN_AFTER_READ;
                } else if (messages.getDisplayType() == 106) {
                    return MESSAGE_TYPE_REPLACE_MESSAGE_NOTICE;
                } else if (messages.getDisplayType() == 6) {
                    return MESSAGE_TYPE_MINE_REPLACE;
                } else if (CommonUtil.equal(messages.getMsgContentInfo().msg_content_type, 7)) {
                    return MESSAGE_TYPE_MINE_AT;
                } else if (CommonUtil.equal(messages.getMsgContentInfo().msg_content_type, 10)) {
                    // Share content with share_type 3 gets the image-share layout; any other share
                    // type uses the card layout.
                    if (CommonUtil.equal(messages.getMsgContentInfo().share_user_custom_info.share_type, 3)) {
                        return MESSAGE_TYPE_MINE_SHARE_IMAGE;
                    }
                    return MESSAGE_TYPE_MINE_SHARE;
                } else if (CommonUtil.equal(messages.getMsgContentInfo().msg_content_type, 12)) {
                    return MESSAGE_TYPE_MINE_POKE;
                } else if (CommonUtil.equal(messages.getMsgContentInfo().msg_content_type, 11)) {
                    return MESSAGE_TYPE_MINE_VISITING_CARD;
                } else if (CommonUtil.equal(messages.getMsgContentInfo().msg_content_type, 13)) {
                    return MESSAGE_TYPE_MINE_TRANSFER;
                } else if (CommonUtil.equal(messages.getMsgContentInfo().msg_content_type, 14)) {
                    return MESSAGE_TYPE_MINE_ENVELOPE;
                } else if (CommonUtil.equal(messages.getMsgContentInfo().msg_content_type, 8)) {
                    return MESSAGE_TYPE_REVOKE;
                } else if (CommonUtil.equal(messages.getMsgContentInfo().msg_content_type, 15)) {
                    return MESSAGE_TYPE_APPLY_INFO;
                } else {
                    //Error
                    return MESSAGE_TYPE_MINE_ERROR;
                }

            } else {
                if (messages.getDisplayType() == 1) {
                    return MESSAGE_TYPE_OTHER_TEXT;
                } else if (messages.getDisplayType() == 2 || messages.getDisplayType() == 102) {
                    return MESSAGE_TYPE_OTHER_IMAGE;
                } else if (messages.getDisplayType() == 3 || messages.getDisplayType() == 103) {
                    return MESSAGE_TYPE_OTHER_AUDIO;
                } else if (messages.getDisplayType() == 4 || messages.getDisplayType() == 104) {
                    return MESSAGE_TYPE_OTHER_ALI_RED_PACKET;
                } else if (messages.getDisplayType() == 101) {
                    return MESSAGE_TYPE_SERVER_TEXT;
                } else if (messages.getDisplayType() == 105 || messages.getDisplayType() == 5) {
                    return MESSAGE_TYPE_SERVER_ACTION;
                } else if (messages.getDisplayType() == 201) {
                    return MESSAGE_TYPE_OTHER_TEXT_BURN_AFTER_READ;
                } else if (messages.getDisplayType() == 202) {
                    return MESSAGE_TYPE_OTHER_IMAGE_BURN_AFTER_READ;
                } else if (messages.getDisplayType() == 203) {
                    return MESSAGE_TYPE_OTHER_AUDIO_BURN_AFTER_READ;
                } else if (messages.getDisplayType() == 106) {
                    return MESSAGE_TYPE_REPLACE_MESSAGE_NOTICE;
                } else if (messages.getDisplayType() == 6) {
                    return MESSAGE_TYPE_OTHER_REPLACE;
                } else if (CommonUtil.equal(messages.getMsgContentInfo().msg_content_type, 7)) {
                    return MESSAGE_TYPE_OTHER_AT;
                } else if (CommonUtil.equal(messages.getMsgContentInfo().msg_content_type, 10)) {
                    if (CommonUtil.equal(messages.getMsgContentInfo().share_user_custom_info.share_type, 3)) {
                        return MESSAGE_TYPE_OTHER_SHARE_IMAGE;
                    }
                    return MESSAGE_TYPE_OTHER_SHARE;
                } else if (CommonUtil.equal(messages.getMsgContentInfo().msg_content_type, 12)) {
                    return MESSAGE_TYPE_OTHER_POKE;
                } else if (CommonUtil.equal(messages.getMsgContentInfo().msg_content_type, 11)) {
                    return MESSAGE_TYPE_OTHER_VISITING_CARD;
                } else if (CommonUtil.equal(messages.getMsgContentInfo().msg_content_type, 13)) {
                    return MESSAGE_TYPE_OTHER_TRANSFER;
                } else if (CommonUtil.equal(messages.getMsgContentInfo().msg_content_type, 14)) {
                    return MESSAGE_TYPE_OTHER_ENVELOPE;
                } else if (CommonUtil.equal(messages.getMsgContentInfo().msg_content_type, 8)) {
                    return MESSAGE_TYPE_REVOKE;
                } else if (CommonUtil.equal(messages.getMsgContentInfo().msg_content_type, 15)) {
                    return MESSAGE_TYPE_APPLY_INFO;
                } else {
                    //Error
                    return MESSAGE_TYPE_OTHER_ERROR;
                }

            }
        } catch (Exception e) {
            // On any failure the row falls back to MESSAGE_TYPE_OTHER_TEXT, so onCreateViewHolder
            // and onBindViewHolder agree on OtherTextMessageHolder.
            Log.e("MessageAdapter#getItemViewType#" + e.getMessage());
            return MESSAGE_TYPE_OTHER_TEXT;
        }

    }

    /**
     * 获取菜单类别
     */
    private int getMenuType(final MessagesInfo messages) {
        if (messages.getDisplayType() == 1 || messages.getDisplayType() == 101) {
            return 1;
        } else if (messages.getDisplayType() == 2 || messages.getDisplayType() == 102) {
            return 2;
        } else if (messages.getDisplayType() == 3 || messages.getDisplayType() == 103) {
            return 3;
        } else {
            return -1;
        }
    }

    /**
     * Returns the view the popup is placed against, using the same display type groups as
     * getMenuType; the cast assumes the holder matches those groups, and other display types give
     * null.
     */
    private View getBaseViewForMenu(final MessageHolderBase holder, final MessagesInfo messages) {
        if (messages.getDisplayType() == 1 || messages.getDisplayType() == 101) {
            View view = ((TextMessageHolder) holder).message_content;
            return view;
        } else if (messages.getDisplayType() == 2 || messages.getDisplayType() == 102) {
            View view = ((ImageMessageHolder) holder).message_layout;
            return view;
        } else if (messages.getDisplayType() == 3 || messages.getDisplayType() == 103) {
            View view = ((AudioMessageHolder) holder).message_layout;
            return view;
        } else {
            return null;
        }
    }

    /**
     * 隐藏长按弹出窗口
     */
    public void hidePopup() {
        if (currentPopupView != null) {
            currentPopupView.dismiss();
        }
    }

    /**
     * Looks the ids up in the whole row, including the sub-layout a holder has just added, so a
     * layout that lacks one of these ids leaves that field null; setMessageAvator and setName
     * check for that.
     */
    private void fillBaseMessageHolder(MessageHolderBase messageHolder, View baseView) {
        messageHolder.portrait = (ImageView) baseView.findViewById(R.id.user_portrait);
        messageHolder.messageFailed = (ImageView) baseView.findViewById(R.id.message_state_failed);
        messageHolder.loadingProgressBar = (ProgressBar) baseView.findViewById(R.id.progressBar1);
        messageHolder.name = (TextView) baseView.findViewById(R.id.name);
    }

    /**
     * 填充文本消息布局的内容;
     */
    private void fillTextMessageHolder(TextMessageHolder messageHolder, View baseView) {
        fillBaseMessageHolder(messageHolder, baseView);
        messageHolder.message_content = (EmojiconTextView) baseView.findViewById(R.id.message_content);
    }

    /**
     * 填充图片消息布局的内容;
     */
    private void fillImageMessageHolder(ImageMessageHolder messageHolder, View baseView) {
        fillBaseMessageHolder(messageHolder, baseView);
        messageHolder.message_layout = baseView.findViewById(R.id.message_layout);
        messageHolder.message_image = (ImageView) baseView.findViewById(R.id.message_image);
        messageHolder.image_progress = (MGProgressbar) baseView.findViewById(R.id.tt_image_progress);
        messageHolder.image_progress.setShowText(false);
    }

    /**
     * 填充音频消息布局的内容;
     */
    private void fillAudioMessageHolder(AudioMessageHolder messageHolder, View baseView) {
        fillBaseMessageHolder(messageHolder, baseView);
        messageHolder.message_layout = baseView.findViewById(R.id.message_layout);
        messageHolder.audio_antt_view = baseView.findViewById(R.id.audio_antt_view);
        messageHolder.audio_duration = (TextView) baseView.findViewById(R.id.audio_duration);
        messageHolder.audio_unread_notify = baseView.findViewById(R.id.audio_unread_notify);

    }

    /**
     * 阿里云红包内容;
     */
    private void fillAliRedPacketMessageHolder(AliRedPacketHolder messageHolder, View baseView) {
        fillBaseMessageHolder(messageHolder, baseView);
        messageHolder.message_layout = baseView.findViewById(R.id.message_layout);
        messageHolder.red_packet_title = (TextView) baseView.findViewById(R.id.ali_red_packet_title);
        messageHolder.red_packet_notice = (TextView) baseView.findViewById(R.id.ali_red_packet_notice);
    }

    /**
     * 阅后即焚消息内容
     */
    private void fillBurnAfterReadMessageHolder(BurnAfterReadHolder messageHolder, View baseView) {
        fillBaseMessageHolder(messageHolder, baseView);
        messageHolder.message_layout = (ImageView) baseView.findViewById(R.id.message_layout);
    }

    /**
     * The bubble is cast to LinearLayout and receives the share click listener in
     * handleShareMessage.
     */
    private void fillShareMessageHolder(ShareMessageHolder messageHolder, View baseView) {
        fillBaseMessageHolder(messageHolder, baseView);
        messageHolder.mShareTitle = (TextView) baseView.findViewById(R.id.share_title);
        messageHolder.mShareIcon = (ImageView) baseView.findViewById(R.id.share_icon);
        messageHolder.mShareContent = (TextView) baseView.findViewById(R.id.share_content);
        messageHolder.mAppIcon = (ImageView) baseView.findViewById(R.id.app_icon);
        messageHolder.mAppName = (TextView) baseView.findViewById(R.id.app_name);
        messageHolder.mMsgLayout = (LinearLayout) baseView.findViewById(R.id.message_layout);

    }

    /**
     * Like fillImageMessageHolder but adds the app icon and name shown under a shared image.
     */
    private void fillShareImageMessageHolder(ShareImageMessageHolder messageHolder, View baseView) {
        fillBaseMessageHolder(messageHolder, baseView);
        messageHolder.message_layout = baseView.findViewById(R.id.message_layout);
        messageHolder.message_image = (ImageView) baseView.findViewById(R.id.message_image);
        messageHolder.image_progress = (MGProgressbar) baseView.findViewById(R.id.tt_image_progress);
        messageHolder.image_progress.setShowText(false);
        messageHolder.mAppIcon = (ImageView) baseView.findViewById(R.id.app_icon);
        messageHolder.mAppName = (TextView) baseView.findViewById(R.id.app_name);
    }

    /**
     * Maps the envelope views, with the bubble cast to LinearLayout for its background and click
     * listener.
     */
    private void fillEnvelopeMessageHolder(EnvelopeHolder envelopeHolder, View baseView) {
        fillBaseMessageHolder(envelopeHolder, baseView);
        envelopeHolder.envelope_content = (LinearLayout) baseView.findViewById(R.id.message_layout);
        envelopeHolder.envelope_icon = (ImageView) baseView.findViewById(R.id.envelope_icon);
        envelopeHolder.envelope_notice = (TextView) baseView.findViewById(R.id.envelope_notice);
        envelopeHolder.envelope_status = (TextView) baseView.findViewById(R.id.envelope_status);
        envelopeHolder.envelope_title = (TextView) baseView.findViewById(R.id.envelope_title);
    }


    /**
     * Replace rows reuse the text holder but render IMUIHelper's notice text with link handling;
     * long presses reach the listener only in show mode.
     */
    private void handleReplaceMessage(final TextMessageHolder textMessageHolder, final MessagesInfo messages, final int position) {
        if (textMessageHolder != null && messages != null) {
            setMessageAvator(messages, textMessageHolder, context);
            setName(textMessageHolder, messages);
            setSelectStatus(messages, textMessageHolder);
            ReplaceMsgInfo showInfo = IMUIHelper.getShowReplaceInfo(messages.getMsgContentInfo().system_notify_info);
            textMessageHolder.message_content.setText(IMUIHelper.getReplaceMsgContent(showInfo, context));
            textMessageHolder.message_content.setMovementMethod(LinkMovementMethod.getInstance());
            // 需要防止点击后的响应
            textMessageHolder.message_content.setHighlightColor(0x000000);
            textMessageHolder.message_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed, so the view's own default
                    // handling still runs after the callback.
                    if (MessageAdapter.this.mMessageMode != MESSAGE_MODE_SHOW) {
                        return false;
                    }
                    MessageAdapter.this.mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messages, position);
                    return false;
                }
            });
        }
    }

    /**
     * AT rows show the group_at_info text, and textHtmlClick is applied after setText so it works
     * on the new content.
     */
    private void handleAtMessage(final TextMessageHolder textMessageHolder, final MessagesInfo messages, final int position) {
        if (textMessageHolder != null && messages != null) {
            setMessageAvator(messages, textMessageHolder, context);
            setName(textMessageHolder, messages);
            setSelectStatus(messages, textMessageHolder);
            textMessageHolder.message_content.setText(messages.getMsgContentInfo().group_at_info.string_content);
            textMessageHolder.message_content.setMovementMethod(LinkMovementMethod.getInstance());
            IMUIHelper.textHtmlClick(context, textMessageHolder.message_content);
            // 需要防止点击后的响应
            textMessageHolder.message_content.setHighlightColor(0x000000);
            textMessageHolder.message_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (MessageAdapter.this.mMessageMode != MESSAGE_MODE_SHOW) {
                        return false;
                    }
                    MessageAdapter.this.mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messages, position);
                    return false;
                }
            });
        }
    }

    /**
     * Status 5 shows the failure icon, whose click (show mode only) sets status 102 through
     * updateItemState and resends through MessageInfoManager. STATUS_UPLOADING shows the spinner,
     * and every other status hides both.
     */
    private void handlePokeMessage(final PokeMessageHolder pokeMessageHolder, final MessagesInfo messages, boolean isMine, final int position) {
        if (pokeMessageHolder != null && messages != null) {
            setMessageAvator(messages, pokeMessageHolder, context);
            setName(pokeMessageHolder, messages);
            setSelectStatus(messages, pokeMessageHolder);
            if (messages.getStatus() == 5) {
                pokeMessageHolder.loadingProgressBar.setVisibility(View.GONE);
                pokeMessageHolder.messageFailed.setVisibility(View.VISIBLE);
                pokeMessageHolder.messageFailed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MessageAdapter.this.mMessageMode != MESSAGE_MODE_SHOW) {
                            return;
                        }
                        updateItemState(messages.getMsgId(), 102);
                        // 重新发送消息
                        MessageInfoManager.getInstant().sendMessage(messages);
                    }
                });
            } else if (messages.getStatus() == MessagesInfo.STATUS_UPLOADING) {
                pokeMessageHolder.loadingProgressBar.setVisibility(View.VISIBLE);
                pokeMessageHolder.messageFailed.setVisibility(View.GONE);
            } else {
                pokeMessageHolder.loadingProgressBar.setVisibility(View.GONE);
                pokeMessageHolder.messageFailed.setVisibility(View.GONE);
            }
            PokeAndPoke poke = messages.getMsgContentInfo().poke_and_poke;
            if (poke != null) {
                // The leading character is a placeholder that the image span over range [0, 1)
                // draws as the poke icon; "1 " plus a tip of "tapped you" displays as icon, space,
                // tip.
                SpannableString spannableString = new SpannableString("1 " + poke.str_tip);
                spannableString.setSpan(isMine ? new CenterImageSpan(context, R.drawable.mine_poke) : new CenterImageSpan(context, R.drawable.other_poke), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                pokeMessageHolder.mPokeNotice.setText(spannableString);
            }

        }
    }

    /**
     * Same failure and spinner handling as the poke row, then the card's icon, name and text come
     * from visiting_card.
     */
    private void handleVisitingCardMessage(final VisitingCardHolder visitingCardHolder, final MessagesInfo messages, boolean isMine, final int position) {
        if (visitingCardHolder != null && messages != null) {
            setMessageAvator(messages, visitingCardHolder, context);
            setName(visitingCardHolder, messages);
            setSelectStatus(messages, visitingCardHolder);
            if (messages.getStatus() == 5) {
                visitingCardHolder.loadingProgressBar.setVisibility(View.GONE);
                visitingCardHolder.messageFailed.setVisibility(View.VISIBLE);
                visitingCardHolder.messageFailed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MessageAdapter.this.mMessageMode != MESSAGE_MODE_SHOW) {
                            return;
                        }
                        updateItemState(messages.getMsgId(), 102);
                        // 重新发送消息
                        MessageInfoManager.getInstant().sendMessage(messages);
                    }
                });
            } else if (messages.getStatus() == MessagesInfo.STATUS_UPLOADING) {
                visitingCardHolder.loadingProgressBar.setVisibility(View.VISIBLE);
                visitingCardHolder.messageFailed.setVisibility(View.GONE);
            } else {
                visitingCardHolder.loadingProgressBar.setVisibility(View.GONE);
                visitingCardHolder.messageFailed.setVisibility(View.GONE);
            }
            VisitingCard visitingCard = messages.getMsgContentInfo().visiting_card;
            if (visitingCard != null) {
                Glide.with(context).load(visitingCard.icon).into(visitingCardHolder.mUserIcon);
                visitingCardHolder.mUserName.setText(visitingCard.name);
                visitingCardHolder.mCardType.setText(visitingCard.show_content);
                // The listener is set on the whole row, and only card type 0 acts, opening the
                // user's info screen with source value 3.
                visitingCardHolder.convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtil.equal(visitingCard.type, 0)) {
                            // 查看个人信息
                            IMUIHelper.jumpToUserInfo(context, visitingCard.uid, 3);
                        }
                    }
                });
            }

        }
    }

    /**
     * Builds the apply notice from the newest stored copy of the application, found in the
     * database by apply id and type, and uses the copy inside the message when none is stored. The
     * applicant name is always a clickable span; for apply_type 2 a state text follows, and other
     * apply types show only the name.
     */
    private void handleApplyMessage(ServerMessageHolder holder, MessagesInfo messages, int position) {
        if (holder != null && messages != null) {
            NewFriendsApplyNotice msgApply = messages.getMsgContentInfo().new_friends_apply_notice;
            if (msgApply == null) {
                return;
            }
            NewFriendsApplyNotice newApplyInfo = UserDbManager.getInstant().getApplyInfo(msgApply.apply_id, msgApply.apply_type);
            if (newApplyInfo == null) {
                newApplyInfo = msgApply;
            }
            // Uses setCompoundDrawables, so bounds must be set first, as in the replace branch.
            Drawable drawable = IMUIHelper.getDrawable(context, R.drawable.message_icon_group_apply);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.server_msg.setCompoundDrawables(drawable, null, null, null);

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

            SpannableString spannableString = new SpannableString("\"" + msgApply.nick_name + "\"");
            // The span target embeds the applicant's uid, so tapping the quoted name goes to that
            // user through MessageClickableSpan.
            spannableString.setSpan(new MessageClickableSpan("aoeliaobei://platformapi/userInfo?uid=" + msgApply.uid, IMUIHelper.getColor(context, R.color.apply_message_color), context), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(spannableString);
            if (CommonUtil.equal(newApplyInfo.apply_type, 2)) {
                // 申请
                // 申请状态
                if (CommonUtil.equal(newApplyInfo.apply_state, 1)) {
                    // 未确认 --> 过期 已同意 已拒绝
                    if (DateUtil.isActivity(newApplyInfo.end_time)) {
                        stringBuilder.append("申请加入群聊");
                        SpannableString joinGroupChat = new SpannableString("去确认");
                        // The confirm link target embeds apply_id, tying the tap to this specific
                        // application.
                        joinGroupChat.setSpan(new MessageClickableSpan("aoeliaobei://platformapi/applyGroupInfo?applyId=" + msgApply.apply_id, IMUIHelper.getColor(context, R.color.apply_message_color), context), 0, joinGroupChat.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        stringBuilder.append(joinGroupChat);
                    } else {
                        stringBuilder.append("申请已过期");
                    }
                } else if (CommonUtil.equal(newApplyInfo.apply_state, 2)) {
                    stringBuilder.append("申请已同意");
                } else if (CommonUtil.equal(newApplyInfo.apply_state, 3)) {
                    stringBuilder.append("申请已拒绝");
                } else if (CommonUtil.equal(newApplyInfo.apply_state, 4)) {
                    stringBuilder.append("申请已过期");
                }
            }
            holder.server_msg.setText(stringBuilder);
            // Without a movement method the ClickableSpans above would not receive taps.
            holder.server_msg.setMovementMethod(LinkMovementMethod.getInstance());
            // 需要防止点击后的响应
            holder.server_msg.setHighlightColor(0x000000);
        }

    }


    /**
     * Prefers the transfer details in LocalCache over the copy inside the message, so a transfer
     * accepted or returned later shows its new state. State 1 uses the plain background and the
     * outgoing text, state 2 or 3 uses the opened background with the received or returned text.
     * Missing transfer data returns after the status icons have been set.
     */
    private void handleTransferMessage(final TransferHolder transferHolder, final MessagesInfo messages, boolean isMine, final int position) {
        if (transferHolder != null && messages != null) {
            setMessageAvator(messages, transferHolder, context);
            setName(transferHolder, messages);
            setSelectStatus(messages, transferHolder);
            if (messages.getStatus() == 5) {
                transferHolder.loadingProgressBar.setVisibility(View.GONE);
                transferHolder.messageFailed.setVisibility(View.VISIBLE);
                transferHolder.messageFailed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MessageAdapter.this.mMessageMode != MESSAGE_MODE_SHOW) {
                            return;
                        }
                        updateItemState(messages.getMsgId(), 102);
                        // 重新发送消息
                        MessageInfoManager.getInstant().sendMessage(messages);
                    }
                });
            } else if (messages.getStatus() == MessagesInfo.STATUS_UPLOADING) {
                transferHolder.loadingProgressBar.setVisibility(View.VISIBLE);
                transferHolder.messageFailed.setVisibility(View.GONE);
            } else {
                transferHolder.loadingProgressBar.setVisibility(View.GONE);
                transferHolder.messageFailed.setVisibility(View.GONE);
            }
            if (messages.getMsgContentInfo().user_wallet_transfer_accounts == null) {
                return;
            }
            if (messages.getMsgContentInfo().user_wallet_transfer_accounts.transfer_detail_info == null) {
                return;
            }
            // 转账信息
            TransferAccountsDetailInfo transferAccountsDetailInfo = LocalCache.getInstance().getTransferAccountsDetailInfo(messages.getMsgContentInfo().user_wallet_transfer_accounts.transfer_detail_info.transfer_id);
            if (transferAccountsDetailInfo == null) {
                transferAccountsDetailInfo = messages.getMsgContentInfo().user_wallet_transfer_accounts.transfer_detail_info;
            }
            transferHolder.mTransferAmount.setText(com.telvivio.swapshop.library.utils.TextUtils.getPrice(transferAccountsDetailInfo.transfer_amount));
            // Any state other than 1 gets the opened background; only states 1, 2 and 3 set a
            // notice text and icon.
            if (!CommonUtil.equal(transferAccountsDetailInfo.transfer_state, 1)) {
                // 已被领取，已被退还，已收钱
                if (isMine) {
                    transferHolder.mTransferContent.setBackgroundResource(R.drawable.my_transfer_open_bg);
                } else {
                    transferHolder.mTransferContent.setBackgroundResource(R.drawable.other_transfer_open_bg);
                }
            } else {
                if (isMine) {
                    transferHolder.mTransferContent.setBackgroundResource(R.drawable.my_transfer_bg);
                } else {
                    transferHolder.mTransferContent.setBackgroundResource(R.drawable.other_transfer_bg);
                }
            }

            if (CommonUtil.equal(transferAccountsDetailInfo.transfer_state, 1)) {
                if (!isMine) {
                    transferHolder.mTransferNotice.setText("转账给你");
                } else {
                    transferHolder.mTransferNotice.setText("转账给" + transferAccountsDetailInfo.to_uid_nickname);
                }
                transferHolder.mTransferStatus.setImageResource(R.drawable.icon_message_transfer);
            } else if (CommonUtil.equal(transferAccountsDetailInfo.transfer_state, 2)) {

                // For state 2 the text depends on whether the payer id equals this message's
                // sender; when the payer sent the row, the first wording is shown, otherwise the
                // second.
                if (CommonUtil.equal(transferAccountsDetailInfo.transfer_from_uid, messages.getFromId())) {
                    transferHolder.mTransferNotice.setText("已被领取");
                } else {
                    transferHolder.mTransferNotice.setText("已收钱");
                }
                transferHolder.mTransferStatus.setImageResource(R.drawable.icon_message_transfer_ok);
            } else if (CommonUtil.equal(transferAccountsDetailInfo.transfer_state, 3)) {
                transferHolder.mTransferNotice.setText("已退还");
                transferHolder.mTransferStatus.setImageResource(R.drawable.icon_message_transfer_back);
            }

            transferHolder.mTransferContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TransferDetailActivity.class);
                    // The click reads the transfer id from the message itself, not from the cached
                    // details, and passes it as the transfer_id extra.
                    intent.putExtra("transfer_id", messages.getMsgContentInfo().user_wallet_transfer_accounts.transfer_detail_info.transfer_id);
                    context.startActivity(intent);
                }
            });

        }
    }

    /**
     * Shows one shared image with the same failure and spinner handling as other share rows. The
     * progress indicator is hidden at once, and a tap opens the picture viewer with a one-item
     * list at position 0.
     */
    private void handleShareImageMessage(final ShareImageMessageHolder holder, final MessagesInfo messageInfo, final boolean isMine, final int position) {
        if (holder != null && messageInfo != null) {
            setMessageAvator(messageInfo, holder, context);
            setName(holder, messageInfo);
            setSelectStatus(messageInfo, holder);
            if (messageInfo.getStatus() == 5) {
                holder.loadingProgressBar.setVisibility(View.GONE);
                holder.messageFailed.setVisibility(View.VISIBLE);
                holder.messageFailed.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (MessageAdapter.this.mMessageMode != MESSAGE_MODE_SHOW) {
                            return;
                        }
                        updateItemState(messageInfo.getMsgId(), 102);
                        // 重新发送消息
                        MessageInfoManager.getInstant().sendMessage(messageInfo);
                    }
                });
            } else if (messageInfo.getStatus() == MessagesInfo.STATUS_UPLOADING) {
                holder.loadingProgressBar.setVisibility(View.VISIBLE);
                holder.messageFailed.setVisibility(View.GONE);
            } else {
                holder.loadingProgressBar.setVisibility(View.GONE);
                holder.messageFailed.setVisibility(View.GONE);
            }
            final ShareUserCustomInfo shareImage = messageInfo.getMsgContentInfo().share_user_custom_info;
            // Both images load with 5 dp rounded corners through ImageLoadManager; the app icon
            // and name are only updated when share_app_info is present.
            ImageLoadManager.getInstant().loadBitmap(context, shareImage.share_image, 0, holder.message_image, new RoundedCornersTransformation(CommonUtil.dip2px(5, context), 0));
            AppInfoInOpenPlatform appInfo = shareImage.share_app_info;
            if (appInfo != null) {
                ImageLoadManager.getInstant().loadBitmap(context, appInfo.app_icon, 0, holder.mAppIcon, new RoundedCornersTransformation(CommonUtil.dip2px(5, context), 0));
                holder.mAppName.setText(appInfo.app_name);
            }

            holder.image_progress.setVisibility(View.GONE);
            holder.message_image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ArrayList<String> imgs = new ArrayList<>();
                    // imgs 添加一张图
                    imgs.add(messageInfo.getMsgContentInfo().share_user_custom_info.share_image);
                    Intent intent = new Intent(context, PicListShowActivity.class);
                    intent.putStringArrayListExtra("pic_md5", imgs);
                    intent.putExtra("position", 0);
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.zoom_enter, 0);
                }
            });
        }
    }

    /**
     * Fills the share card from share_user_custom_info. A tap on the bubble branches on
     * share_type: 1 opens share_http_url in a web view, 2 opens the detail screen, and other types
     * do nothing.
     */
    private void handleShareMessage(final ShareMessageHolder holder, final MessagesInfo messageInfo, final boolean isMine, final int position) {
        if (holder != null && messageInfo != null) {
            setMessageAvator(messageInfo, holder, context);
            setName(holder, messageInfo);
            setSelectStatus(messageInfo, holder);
            if (messageInfo.getStatus() == 5) {
                holder.loadingProgressBar.setVisibility(View.GONE);
                holder.messageFailed.setVisibility(View.VISIBLE);
                holder.messageFailed.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (MessageAdapter.this.mMessageMode != MESSAGE_MODE_SHOW) {
                            return;
                        }
                        updateItemState(messageInfo.getMsgId(), 102);
                        // 重新发送消息
                        MessageInfoManager.getInstant().sendMessage(messageInfo);
                    }
                });
            } else if (messageInfo.getStatus() == MessagesInfo.STATUS_UPLOADING) {
                holder.loadingProgressBar.setVisibility(View.VISIBLE);
                holder.messageFailed.setVisibility(View.GONE);
            } else {
                holder.loadingProgressBar.setVisibility(View.GONE);
                holder.messageFailed.setVisibility(View.GONE);
            }
            final ShareUserCustomInfo share = messageInfo.getMsgContentInfo().share_user_custom_info;
            holder.mShareContent.setText(share.share_content);
            holder.mShareTitle.setText(share.share_title);
            ImageLoadManager.getInstant().loadBitmap(context, share.share_image, 0, holder.mShareIcon, new RoundedCornersTransformation(CommonUtil.dip2px(5, context), 0));
            final AppInfoInOpenPlatform appInfo = share.share_app_info;
            if (appInfo != null) {
                ImageLoadManager.getInstant().loadBitmap(context, appInfo.app_icon, 0, holder.mAppIcon, new RoundedCornersTransformation(CommonUtil.dip2px(5, context), 0));
                holder.mAppName.setText(appInfo.app_name);
            }

            holder.mMsgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtil.equal(share.share_type, 1)) {
                        IMUIHelper.jumpToWebview(context, share.share_http_url);
                    } else if (CommonUtil.equal(share.share_type, 2)) {
                        // 跳转到分享界面,加详情
                        Intent intent = new Intent(context, ShareMessageDetailActivity.class);
                        // The share object travels as an Intent extra, so ShareUserCustomInfo must
                        // be Serializable or Parcelable for this call to compile.
                        intent.putExtra("share_message_info", share);
                        context.startActivity(intent);
                    }

                }
            });

        }

    }

    /**
     * Fills a text row: status icons, trimmed text, link handling, long press to the listener in
     * show mode, and click toggling in edit mode.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void handleTextMessage(final TextMessageHolder textMessageHolder, final MessagesInfo messages, final int position) {
        if (textMessageHolder != null && messages != null) {
            setMessageAvator(messages, textMessageHolder, context);
            setName(textMessageHolder, messages);
            setSelectStatus(messages, textMessageHolder);
            final View view = getBaseViewForMenu(textMessageHolder, messages);
            if (messages.getStatus() == 5) {
                textMessageHolder.loadingProgressBar.setVisibility(View.GONE);
                textMessageHolder.messageFailed.setVisibility(View.VISIBLE);

                textMessageHolder.messageFailed.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // In show mode a tap on the failure icon keeps status 5 through
                        // updateItemState (which also writes it to the database) and opens the
                        // resend menu anchored on the RecyclerView, the parent of this row.
                        if (MessageAdapter.this.mMessageMode != MESSAGE_MODE_SHOW) {
                            return;
                        }
                        updateItemState(messages.getMsgId(), 5);
                        int menuType = getMenuType(messages);
                        if (menuType > 0) {
                            showMenu(context, menuType, (View) textMessageHolder.convertView.getParent(), messages, view);
                        }
                    }
                });
            } else if (messages.getStatus() == MessagesInfo.STATUS_UPLOADING) {
                textMessageHolder.loadingProgressBar.setVisibility(View.VISIBLE);
                textMessageHolder.messageFailed.setVisibility(View.GONE);
            } else {
                textMessageHolder.loadingProgressBar.setVisibility(View.GONE);
                textMessageHolder.messageFailed.setVisibility(View.GONE);
            }


            // Drops a trailing two-character line break when its first character is '\r': "hi\r\n"
            // has length 4, charAt(2) is '\r', so "hi" is shown. Text of length 0 or 1 is shown
            // unchanged.
            int length = messages.getMsgContentInfo().string_content.length();
            if (length > 1) {
                char c = messages.getMsgContentInfo().string_content.charAt(length - 2);
                if (c == '\r') {
                    textMessageHolder.message_content.setText(messages.getMsgContentInfo().string_content.substring(0, length - 2));
                } else {
                    textMessageHolder.message_content.setText(messages.getMsgContentInfo().string_content);
                }
            } else {
                textMessageHolder.message_content.setText(messages.getMsgContentInfo().string_content);
            }

            // 设置点击事件，防止返回
            textMessageHolder.message_content.setMovementMethod(LinkMovementClickMethod.getInstance());
            // Called after setText so the helper works on the current content.
            IMUIHelper.textHtmlClick(context, textMessageHolder.message_content);
            textMessageHolder.message_content.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (MessageAdapter.this.mMessageMode != MESSAGE_MODE_SHOW) {
                        return false;
                    }
                    MessageAdapter.this.mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messages, position);
                    return false;
                }

            });

            // The text view consumes its own clicks, so it needs its own edit-mode toggle in
            // addition to the row listener set in setSelectStatus.
            textMessageHolder.message_content.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    if (MessageAdapter.this.mMessageMode == MESSAGE_MODE_EDIT) {
                        // 编辑模式
                        if (isMessageSelect(messages)) {
                            mSelectMessages.remove(messages);
                        } else {
                            mSelectMessages.add(messages);
                        }
                        notifyDataSetChanged();
                    }
                }
            });

            // A new touch listener is created on each bind with the current text; it returns
            // false, so click and long-click handling still receive the touch.
            textMessageHolder.message_content.setOnTouchListener(new DoubleTapTouchListener(messages.getMsgContentInfo().string_content));
            handlePortraitClick(textMessageHolder, messages);
        }
    }

    /**
     * Show mode hides the select icon and removes the row click listener. Edit mode shows the
     * selected or empty icon and makes a row tap toggle the message; the full refresh then redraws
     * every icon.
     */
    private void setSelectStatus(MessagesInfo messagesInfo, MessageHolderBase messageHolderBase) {
        if (mMessageMode == MESSAGE_MODE_SHOW) {
            messageHolderBase.mIvSelect.setVisibility(View.GONE);
            messageHolderBase.convertView.setOnClickListener(null);
        } else if (mMessageMode == MESSAGE_MODE_EDIT) {
            messageHolderBase.mIvSelect.setVisibility(View.VISIBLE);
            if (isMessageSelect(messagesInfo)) {
                messageHolderBase.mIvSelect.setImageResource(R.drawable.select_status_selected);
            } else {
                messageHolderBase.mIvSelect.setImageResource(R.drawable.select_status_none);
            }
            messageHolderBase.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MessageAdapter.this.mMessageMode == MESSAGE_MODE_EDIT) {
                        if (isMessageSelect(messagesInfo)) {
                            mSelectMessages.remove(messagesInfo);
                        } else {
                            mSelectMessages.add(messagesInfo);
                        }
                        notifyDataSetChanged();
                    }
                }
            });

        }
    }

    /**
     * Compares msgIds, so a different instance of the same message counts as selected.
     */
    private boolean isMessageSelect(MessagesInfo messagesInfo) {
        for (MessagesInfo info : mSelectMessages) {
            if (info.getMsgId().equals(messagesInfo.getMsgId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 红包消息
     */
    private void handleEnvelopeMessage(final EnvelopeHolder envelopeHolder, final MessagesInfo messageInfo, boolean isMine, final int position) {
        if (envelopeHolder != null && messageInfo != null) {
            // Envelope rows never show the failure icon or spinner, whatever the status.
            envelopeHolder.messageFailed.setVisibility(View.GONE);
            envelopeHolder.loadingProgressBar.setVisibility(View.GONE);
            setMessageAvator(messageInfo, envelopeHolder, context);
            setName(envelopeHolder, messageInfo);
            setSelectStatus(messageInfo, envelopeHolder);

            // 已经领取
            if (messageInfo.getStatus() == 101) {
                if (isMine) {
                    envelopeHolder.envelope_content.setBackgroundResource(R.drawable.my_transfer_open_bg);
                } else {
                    envelopeHolder.envelope_content.setBackgroundResource(R.drawable.other_transfer_open_bg);
                }
                // 已经领取
                envelopeHolder.envelope_icon.setImageResource(R.drawable.icon_envelope_open);
                envelopeHolder.envelope_status.setText("红包已领取");
                envelopeHolder.envelope_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MessageAdapter.this.mMessageMode == MESSAGE_MODE_EDIT) {
                            if (isMessageSelect(messageInfo)) {
                                mSelectMessages.remove(messageInfo);
                            } else {
                                mSelectMessages.add(messageInfo);
                            }
                            notifyDataSetChanged();
                        } else {
                            // 红包ID 进入红包详情界面
                            Intent intent = new Intent(context, EnvelopeDetailActivity.class);
                            intent.putExtra("red_packet_id", messageInfo.getMsgContentInfo().red_packet_info.envelope_id);
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                if (isMine) {
                    envelopeHolder.envelope_content.setBackgroundResource(R.drawable.my_transfer_bg);
                } else {
                    envelopeHolder.envelope_content.setBackgroundResource(R.drawable.other_transfer_bg);
                }

                // 没有领取
                envelopeHolder.envelope_icon.setImageResource(R.drawable.icon_envelope_open_normal);
                envelopeHolder.envelope_status.setText("领取红包");
                envelopeHolder.envelope_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MessageAdapter.this.mMessageMode == MESSAGE_MODE_EDIT) {
                            if (isMessageSelect(messageInfo)) {
                                mSelectMessages.remove(messageInfo);
                            } else {
                                mSelectMessages.add(messageInfo);
                            }
                            notifyDataSetChanged();
                        } else {
                            // 查看红包弹出框
                            context.showDialog("", "", false);
                            if (mHandler != null) {
                                Message message = mHandler.obtainMessage();
                                message.what = 1008;
                                message.obj = messageInfo.getMsgContentInfo().red_packet_info.envelope_id;
                                mHandler.sendMessage(message);
                            }
                            MessageInfoManager.getInstant().getRedPacketDetail(messageInfo.getMsgContentInfo().red_packet_info.envelope_id);
                        }
                    }
                });
            }

            envelopeHolder.envelope_notice.setText(messageInfo.getMsgContentInfo().red_packet_info.envelope_desc);
            envelopeHolder.envelope_title.setText("零钱红包");
            // The icon is attached with setCompoundDrawables, so its bounds are set first; padding
            // is 5 dp converted to pixels.
            Drawable drawable = IMUIHelper.getDrawable(context, R.drawable.message_icon_envelope);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            envelopeHolder.envelope_title.setCompoundDrawables(drawable, null, null, null);
            envelopeHolder.envelope_title.setCompoundDrawablePadding(CommonUtil.dip2px(5,context));
            envelopeHolder.envelope_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (MessageAdapter.this.mMessageMode != MESSAGE_MODE_SHOW) {
                        return false;
                    }
                    MessageAdapter.this.mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messageInfo, position);
                    return false;
                }
            });

            handlePortraitClick(envelopeHolder, messageInfo);

        }
    }

    /**
     * 阿里云红包消息
     */
    @SuppressLint("ClickableViewAccessibility")
    private void handleRedPacketMessage(final AliRedPacketHolder redPacketHolder, final MessagesInfo messageInfo, boolean isMine, final int position) {
        if (redPacketHolder != null && messageInfo != null) {
            redPacketHolder.messageFailed.setVisibility(View.GONE);
            redPacketHolder.loadingProgressBar.setVisibility(View.GONE);
            setMessageAvator(messageInfo, redPacketHolder, context);
            setName(redPacketHolder, messageInfo);
            setSelectStatus(messageInfo, redPacketHolder);

            // 已经领取
            if (messageInfo.getStatus() == 101) {
                if (isMine) {
                    redPacketHolder.message_layout.setBackgroundResource(R.drawable.message_ali_red_packet_me_open);
                } else {
                    redPacketHolder.message_layout.setBackgroundResource(R.drawable.message_ali_red_packet_other_open);
                }
                // 已经领取
                redPacketHolder.red_packet_notice.setText("红包已领取");
                redPacketHolder.message_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MessageAdapter.this.mMessageMode == MESSAGE_MODE_EDIT) {
                            if (isMessageSelect(messageInfo)) {
                                mSelectMessages.remove(messageInfo);
                            } else {
                                mSelectMessages.add(messageInfo);
                            }
                            notifyDataSetChanged();
                        } else {
                            // 红包ID 进入红包详情界面
                            Intent intent = new Intent(context, AliRedPacketDetailActivity.class);
                            intent.putExtra("red_packet_id", messageInfo.getMsgContentInfo().red_packet_info.envelope_id);
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                if (isMine) {
                    redPacketHolder.message_layout.setBackgroundResource(R.drawable.message_ali_red_packet_me);
                } else {
                    redPacketHolder.message_layout.setBackgroundResource(R.drawable.message_ali_red_packet_other);
                }

                // 没有领取
                redPacketHolder.red_packet_notice.setText("领取红包");
                redPacketHolder.message_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MessageAdapter.this.mMessageMode == MESSAGE_MODE_EDIT) {
                            if (isMessageSelect(messageInfo)) {
                                mSelectMessages.remove(messageInfo);
                            } else {
                                mSelectMessages.add(messageInfo);
                            }
                            notifyDataSetChanged();
                        } else {
                            // 查看红包弹出框
                            context.showDialog("", "", false);
                            if (mHandler != null) {
                                Message message = mHandler.obtainMessage();
                                message.what = 1008;
                                message.obj = messageInfo.getMsgContentInfo().red_packet_info.envelope_id;
                                mHandler.sendMessage(message);
                            }
                            MessageInfoManager.getInstant().getRedPacketDetail(messageInfo.getMsgContentInfo().red_packet_info.envelope_id);

                        }

                    }
                });
            }


            redPacketHolder.red_packet_title.setText(messageInfo.getMsgContentInfo().red_packet_info.envelope_desc);

            redPacketHolder.message_layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (MessageAdapter.this.mMessageMode != MESSAGE_MODE_SHOW) {
                        return false;
                    }
                    MessageAdapter.this.mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messageInfo, position);
                    return false;
                }
            });

            handlePortraitClick(redPacketHolder, messageInfo);

        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private void handleBurnAfterReadMessage(final BurnAfterReadHolder burnAfterReadHolder, final MessagesInfo messageInfo, boolean isMine) {
        if (burnAfterReadHolder != null && messageInfo != null) {
            burnAfterReadHolder.messageFailed.setVisibility(View.GONE);
            burnAfterReadHolder.loadingProgressBar.setVisibility(View.GONE);
            setMessageAvator(messageInfo, burnAfterReadHolder, context);
            setName(burnAfterReadHolder, messageInfo);
            setSelectStatus(messageInfo, burnAfterReadHolder);
            int burnType = messageInfo.getMsgContentInfo().msg_content_type;
            if (isMine) {
                if (burnType == 1) {
                    burnAfterReadHolder.message_layout.setBackgroundResource(R.drawable.mime_message_burn_after_read_text);
                } else if (burnType == 2) {
                    burnAfterReadHolder.message_layout.setBackgroundResource(R.drawable.mime_message_burn_after_read_image);
                } else if (burnType == 3) {
                    burnAfterReadHolder.message_layout.setBackgroundResource(R.drawable.mime_message_burn_after_read_audio);
                }
            } else {
                if (burnType == 1) {
                    burnAfterReadHolder.message_layout.setBackgroundResource(R.drawable.other_message_burn_after_read_text);
                } else if (burnType == 2) {
                    burnAfterReadHolder.message_layout.setBackgroundResource(R.drawable.other_message_burn_after_read_image);
                } else if (burnType == 3) {
                    burnAfterReadHolder.message_layout.setBackgroundResource(R.drawable.other_message_burn_after_read_audio);
                }
            }
            burnAfterReadHolder.message_layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.i("event :" + event.toString());
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        // A second ACTION_DOWN while a press is still pending is ignored, so one
                        // press schedules at most one delayed runnable.
                        if (mIsBurnTouch) {
                            return false;
                        } else {
                            mIsBurnTouch = true;
                        }
                        final Handler handler = mHandler;
                        if (handler != null) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The runnable only fires if the press was not cancelled in
                                    // the meantime: pressing at 0 ms and holding past 500 ms sends
                                    // what 45, while lifting at 300 ms clears the flag first and
                                    // nothing is sent.
                                    if (MessageAdapter.this.mIsBurnTouch) {
                                        Message msg = handler.obtainMessage();
                                        msg.what = 45;
                                        msg.obj = messageInfo;
                                        handler.sendMessage(msg);
                                        MessageAdapter.this.mIsBurnTouch = false;
                                    }
                                }
                            }, 500);
                        }
                    } else {
                        // Every bubble event other than ACTION_DOWN (move, up, cancel) cancels the
                        // pending press.
                        MessageAdapter.this.mIsBurnTouch = false;
                    }
                    return false;
                }
            });

            burnAfterReadHolder.convertView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.i("convertView event :" + event.toString());
                    // Release anywhere on the row clears the press flag and reports what 47 to the
                    // host.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        MessageAdapter.this.mIsBurnTouch = false;
                        Message msg = mHandler.obtainMessage();
                        msg.what = 47;
                        msg.obj = messageInfo;
                        mHandler.sendMessage(msg);
                    }
                    return false;
                }
            });
            handlePortraitClick(burnAfterReadHolder, messageInfo);

        }
    }

    /**
     * Lets the host cancel a pending burn-after-read press from outside the adapter.
     */
    public void setIsBurnTouch(boolean isBurnTouch) {
        this.mIsBurnTouch = isBurnTouch;
    }

    /**
     * Attaches avatar listeners unless the row has no portrait, the group's group_member_split is
     * 1, or mMessageType is 5. A tap opens another user's profile, never the logged-in user's, and
     * a long press in a group posts what 48 with the sender id; both do nothing in edit mode.
     */
    private void handlePortraitClick(final MessageHolderBase holder, final MessagesInfo messages) {
        if (holder != null && messages != null) {
            if (holder.portrait != null) {
                if (session.getRecentContactType() == 1) {
                    GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(session.getContactId());
                    if (groupInfo != null && groupInfo.group_attach_info != null && CommonUtil.equal(groupInfo.group_attach_info.group_member_split, 1)) {
                        return;
                    }
                }
                if (5 != mMessageType) {
                    holder.portrait.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (MessageAdapter.this.mMessageMode == MESSAGE_MODE_EDIT) {
                                return;
                            }
                            if (messages.getFromId() != UserCache.getInstance().getLoginUserId()) {
                                Intent intent = new Intent(context, UserInfoActivity.class);
                                intent.putExtra("uid", messages.getFromId());
                                context.startActivity(intent);
                            }

                        }
                    });
                    holder.portrait.setOnLongClickListener(new View.OnLongClickListener() {

                        @Override
                        public boolean onLongClick(View view) {
                            if (MessageAdapter.this.mMessageMode == MESSAGE_MODE_EDIT) {
                                return false;
                            }
                            if (session.getRecentContactType() == 1) {
                                if (messages.getFromId() != UserCache.getInstance().getLoginUserId()) {
                                    Message msg = mHandler.obtainMessage();
                                    msg.what = 48;
                                    msg.obj = messages.getFromId();
                                    mHandler.sendMessage(msg);
                                }
                            }
                            // Returns true even when nothing was posted, so a long press on an
                            // avatar is always consumed and never turns into a tap.
                            return true;
                        }
                    });

                }
            }
        }
    }

    /**
     * Like showMenu but with OtherMessageOperatePopup; the popup is stored in the popup field and
     * shown against the given view.
     */
    protected void showReGetMenu(final int menuType, final MessagesInfo messageInfo, final View anchorView, View view) {
        MessageMenuItemClickListener menuItemClickListener = new MessageMenuItemClickListener(menuType);
        menuItemClickListener.setMessages(messageInfo);
        OtherMessageOperatePopup operatePopup = new OtherMessageOperatePopup(context, anchorView);
        operatePopup.setOnItemClickListener(menuItemClickListener);
        popup = operatePopup;
        operatePopup.show(view);

    }


    /**
     * Fills an image row: failure icon, gallery click, a load through ImageLoadManager chosen by
     * status, and long press.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void handleImageMessage(final ImageMessageHolder imageHolder, final MessagesInfo messages, final int position, final boolean isMine) {
        setMessageAvator(messages, imageHolder, context);
        setName(imageHolder, messages);
        setSelectStatus(messages, imageHolder);
        final View view = getBaseViewForMenu(imageHolder, messages);
        if (messages.getStatus() == 5) {
            imageHolder.messageFailed.setVisibility(View.VISIBLE);
            imageHolder.messageFailed.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Unlike the text row, the failure icon here also toggles selection in edit
                    // mode instead of ignoring the tap.
                    if (MessageAdapter.this.mMessageMode == MESSAGE_MODE_EDIT) {
                        if (isMessageSelect(messages)) {
                            mSelectMessages.remove(messages);
                        } else {
                            mSelectMessages.add(messages);
                        }
                        notifyDataSetChanged();
                        return;
                    }

                    updateItemState(messages.getMsgId(), 5);
                    int menuType = getMenuType(messages);
                    if (menuType > 0) {
                        showMenu(context, menuType, (View) imageHolder.convertView.getParent(), messages, view);
                    }
                }
            });
        } else {
            imageHolder.messageFailed.setVisibility(View.GONE);
        }

        handlePortraitClick(imageHolder, messages);

        if (imageHolder == null || messages == null) {
            return;
        }
        try {

            // Each bind gets a new click listener bound to this message; the gallery index is
            // looked up when the image is tapped.
            imageHolder.message_image.setOnClickListener(new PicMessageClickListener(messages, isMine));

            int sessionId;
            sessionId = messages.getSessionId();

            // Every case shows progress and loads the same image_url; the differences are that 5
            // also sets the failure icon visible, 102 never hides the progress, and the default
            // case passes the sender id where the others pass the session id.
            switch (messages.getStatus()) {
                case 5:
                    imageHolder.image_progress.showProgress();
                    ImageLoadManager.getInstant().displayPictureMessageImageView(context, imageHolder.message_image, messages.getMsgContentInfo().image_msg.image_url, R.drawable.tt_load_false_mine, messages.getIsGroup(), sessionId, 0, 0, new PicMessageDisplayCallback() {

                        @Override
                        public void onDisplayComplete(Bitmap bitmap) {
                            imageHolder.image_progress.hideProgress();
                        }
                    });
                    imageHolder.messageFailed.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    imageHolder.image_progress.showProgress();
                    ImageLoadManager.getInstant().displayPictureMessageImageView(context, imageHolder.message_image, messages.getMsgContentInfo().image_msg.image_url, R.drawable.tt_load_false_mine, messages.getIsGroup(), sessionId, 0, 0, new PicMessageDisplayCallback() {

                        @Override
                        public void onDisplayComplete(Bitmap bitmap) {
                            imageHolder.image_progress.hideProgress();
                        }
                    });
                    break;
                case 100:
                case 101:
                case 103:
                    imageHolder.image_progress.showProgress();
                    ImageLoadManager.getInstant().displayPictureMessageImageView(context, imageHolder.message_image, messages.getMsgContentInfo().image_msg.image_url, R.drawable.tt_load_false_mine, messages.getIsGroup(), sessionId, 0, 0, new PicMessageDisplayCallback() {

                        @Override
                        public void onDisplayComplete(Bitmap bitmap) {
                            imageHolder.image_progress.hideProgress();
                        }
                    });
                    break;
                // Keeps the indicator up after the image arrives, so it stays visible until a
                // status change rebinds the row.
                case 102:
                    // 发送中，加载完成后进度不隐藏
                    imageHolder.image_progress.showProgress();
                    ImageLoadManager.getInstant().displayPictureMessageImageView(context, imageHolder.message_image, messages.getMsgContentInfo().image_msg.image_url, R.drawable.tt_load_false_mine, messages.getIsGroup(), sessionId, 0, 0, new PicMessageDisplayCallback() {

                        @Override
                        public void onDisplayComplete(Bitmap bitmap) {
                        }
                    });
                    break;

                default:
                    imageHolder.image_progress.showProgress();

                    ImageLoadManager.getInstant().displayPictureMessageImageView(context, imageHolder.message_image, messages.getMsgContentInfo().image_msg.image_url, R.drawable.tt_load_false_mine, messages.getIsGroup(), messages.getFromId(), 0, 0, new PicMessageDisplayCallback() {

                        @Override
                        public void onDisplayComplete(Bitmap bitmap) {
                            imageHolder.image_progress.hideProgress();
                        }
                    });
                    break;
            }

            imageHolder.message_image.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (MessageAdapter.this.mMessageMode != MESSAGE_MODE_SHOW) {
                        return false;
                    }
                    MessageAdapter.this.mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messages, position);
                    return false;
                }

            });
        } catch (Exception e) {
            Log.e("MessageAdapter#handleImageMessage#" + e.getMessage());
        }

    }

    /**
     * Fills a voice row. Unlike the text row, its failure icon click does not check the mode. It
     * then restores or starts the play animation, chooses the unread dot, failure icon or spinner
     * from file presence and status, and sizes the bubble from the duration.
     */
    private void handleAudioMessage(final AudioMessageHolder audioHolder, final MessagesInfo messages, boolean isMine, final int position) {
        try {
            setMessageAvator(messages, audioHolder, context);
            setName(audioHolder, messages);
            setSelectStatus(messages, audioHolder);
            final View view = getBaseViewForMenu(audioHolder, messages);

            if (messages.getStatus() == 5) {
                audioHolder.messageFailed.setVisibility(View.VISIBLE);
                audioHolder.messageFailed.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        updateItemState(messages.getMsgId(), 5);
                        int menuType = getMenuType(messages);
                        if (menuType > 0) {
                            showMenu(context, menuType, (View) audioHolder.convertView.getParent(), messages, view);
                        }
                    }
                });
            } else {
                audioHolder.messageFailed.setVisibility(View.GONE);
            }

            handlePortraitClick(audioHolder, messages);

            // 添加点击事件
            audioHolder.message_layout.setOnClickListener(new AudioMessageClickListener(messages, audioHolder, isMine, position));

            String path = IMUIHelper.getVoiceFilePath(context, messages.getMsgContentInfo().voice_msg.voice_url);

            // Resets the icon to its static drawable first, because a recycled holder may still
            // run the animation of a row it showed earlier.
            stopAudioAnimation(audioHolder, isMine);
            if (messages.getMsgContentInfo().voice_msg != null) {


                // The animation is tied to playingPath, not to the holder, so rebinding the
                // playing row with notifyItemChanged restarts it and rebinding any other row stops
                // it.
                if (playingPath == null || !playingPath.equals(path)) {
                    stopAudioAnimation(audioHolder, isMine);
                    Log.i("audio play holder Animation end position " + position);
                } else {
                    if (isMine) {
                        audioHolder.audio_antt_view.setBackgroundResource(R.drawable.tt_voice_play_mine);
                    } else {
                        audioHolder.audio_antt_view.setBackgroundResource(R.drawable.tt_voice_play_other);
                    }
                    AnimationDrawable anim = (AnimationDrawable) audioHolder.audio_antt_view.getBackground();
                    anim.start();

                }
                // For a receiver-side voice file not on disk, status 7 shows the failure icon, and
                // any other status shows the loading spinner. A duration of 0 hides the duration
                // label in both cases.
                if (!new File(path).exists() && !isMine && messages.getStatus() == 7) {
                    audioHolder.audio_unread_notify.setVisibility(View.GONE);
                    audioHolder.messageFailed.setVisibility(View.VISIBLE);
                    if (messages.getMsgContentInfo().voice_msg.voice_time.intValue() == 0) {
                        audioHolder.audio_duration.setVisibility(View.GONE);
                    }
                } else if (!new File(path).exists() && !isMine && messages.getStatus() != 7) {
                    audioHolder.audio_unread_notify.setVisibility(View.GONE);
                    audioHolder.messageFailed.setVisibility(View.GONE);
                    if (messages.getMsgContentInfo().voice_msg.voice_time.intValue() == 0) {
                        audioHolder.audio_duration.setVisibility(View.GONE);
                    }

                    audioHolder.loadingProgressBar.setVisibility(View.VISIBLE);
                } else {
                    // With the file present, receiver rows not in status 101 show the unread dot;
                    // sender rows never show it.
                    if (messages.getStatus() != 101 && !isMine) {
                        audioHolder.audio_unread_notify.setVisibility(View.VISIBLE);
                    } else {
                        audioHolder.audio_unread_notify.setVisibility(View.GONE);
                    }
                    audioHolder.audio_duration.setVisibility(View.VISIBLE);
                }

                // Runs after the file checks, so STATUS_UPLOADING or STATUS_DOWNLOADING shows the
                // spinner and any other status hides it, even when the branch above had set it
                // visible.
                if (messages.getStatus() == MessagesInfo.STATUS_UPLOADING || messages.getStatus() == MessagesInfo.STATUS_DOWNLOADING) {
                    audioHolder.loadingProgressBar.setVisibility(View.VISIBLE);
                } else {
                    audioHolder.loadingProgressBar.setVisibility(View.GONE);
                }

                // The duration is shown in seconds followed by a double quote, so 12 becomes 12".
                audioHolder.audio_duration.setText(messages.getMsgContentInfo().voice_msg.voice_time + "\"");

                // 按语音时长设置宽度
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(CommonUtil.getAudioPxSize(messages.getMsgContentInfo().voice_msg.voice_time.intValue(), context), -2);
                audioHolder.message_layout.setLayoutParams(layoutParams);
                if (isMine) {
                    // On the sender side the bubble is laid out to the right of the duration
                    // label, which in turn is placed after the status views with a 10 dp margin.
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.audio_duration);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) audioHolder.audio_duration.getLayoutParams();
                    lp.rightMargin = CommonUtil.dip2px(10, context);
                    lp.addRule(RelativeLayout.RIGHT_OF, R.id.message_state_failed);
                    lp.addRule(RelativeLayout.RIGHT_OF, R.id.progressBar1);
                }
            }


            audioHolder.message_layout.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (MessageAdapter.this.mMessageMode != MESSAGE_MODE_SHOW) {
                        return false;
                    }
                    MessageAdapter.this.mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messages, position);
                    return false;
                }

            });
        } catch (Exception e) {
            Log.e("MessageAdapter#handleAudioMessage#" + e.getMessage());
        }

    }

    /**
     * Replacing the background with the static drawable drops any AnimationDrawable that was
     * running on this view.
     */
    private void stopAudioAnimation(final AudioMessageHolder audioHolder, boolean isMine) {
        if (isMine) {
            audioHolder.audio_antt_view.setBackgroundResource(R.drawable.tt_voice_node_mine);
        } else {
            audioHolder.audio_antt_view.setBackgroundResource(R.drawable.tt_voice_node_other);
        }
    }

    /**
     * 播放语音消息
     */
    private void playAudioMessage() {
        if (mPlayAudioMessage == null || mPlayAudioMessage.isEmpty()) {
            AudioPlayer.getInstant(context).resetPlayMode();
            return;
        }
        try {
            // Removing the head before playing means each queued message is started at most once,
            // even if playback fails.
            final MessagesInfo audioMessage = mPlayAudioMessage.remove(0);
            final int position = getMessagePosition(audioMessage.getSeqNo());
            final String voicePath = IMUIHelper.getVoiceFilePath(context, audioMessage.getMsgContentInfo().voice_msg.voice_url);
            if (AudioPlayer.getInstant(context).isPlaying()) {
                AudioPlayer.getInstant(context).stopPlayer(true);
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(2001);
                }
                // Tapping the message that is playing stops it: playingPath is cleared and nothing
                // new starts.
                if (playingPath.equals(voicePath)) {
                    playingPath = "";
                    return;
                }
            }
            updateAudioReadState(audioMessage, 101);
            Log.i("audio play start position " + position);
            // Rebinding after playingPath is set below would start the animation; here the row is
            // rebound first to show the read state.
            notifyItemChanged(position);
            playingPath = voicePath;
            new Thread() {
                @Override
                public void run() {
                    try {
                        AudioPlayer.getInstant(context).startPlayer(voicePath, new TaskCallback() {
                            @Override
                            public void startCallback(Object o) {
                            }

                            @Override
                            public void callback(Object o) {
                                if (mHandler != null) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The position is looked up again by seqNo, since
                                            // entries may have been inserted while the clip
                                            // played.
                                            final int position = getMessagePosition(audioMessage.getSeqNo());
                                            playingPath = "";
                                            notifyItemChanged(position);
                                            Log.i("audio play end position " + position);
                                            AudioPlayer.getInstant(context).stopPlayer(false);
                                            playAudioMessage();
                                        }
                                    });


                                }
                            }

                            @Override
                            public void stopCallback(Object o) {
                                // On an external stop the animation and player are stopped, but
                                // playingPath stays set because setPlayPath is false.
                                stopVoicePlayAnim(voicePath, false);
                                AudioPlayer.getInstant(context).stopPlayer(false);
                                if (mHandler != null) {
                                    mHandler.sendEmptyMessage(2001);
                                } else {
                                    Log.e("can not get message activity msgHandler");
                                }
                            }
                        }, mHandler);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("MessageAdapter#playAudio#" + e.toString());
                    }
                }
            }.run();
        } catch (Exception e) {
            Log.e("MessageAdapter#playAudioMessage#" + e.toString());
        }
    }


    /**
     * 获取指定位置 之后的未读消息
     *
     * @param index
     */
    private void getUnreadAudioMessage(int index) {
        // Starting at index, collects receiver voice messages that are unread (not 101) and
        // already downloaded, and stops at the first receiver voice message that is read or
        // missing its file. Other row kinds are skipped. Example: 5 unread, 6 time title, 7
        // unread, 8 read, 9 unread queues 5 and 7 only.
        for (int position = index; position < messageList.size(); ++position) {
            if (getItemViewType(position) == MESSAGE_TYPE_OTHER_AUDIO) {
                MessagesInfo messages = (MessagesInfo) messageList.get(position);
                String path = IMUIHelper.getVoiceFilePath(context, messages.getMsgContentInfo().voice_msg.voice_url);
                // 判断是否已读
                if (messages.getStatus() != 101 && new File(path).exists()) {
                    mPlayAudioMessage.add(messages);
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Matches on seqNo alone and returns 0 when the message is not in the gallery, so the viewer
     * then opens at the first image.
     */
    public int getPicMessageIndex(MessagesInfo messages) {
        for (int i = 0; i < picMessages.size(); i++) {
            if (picMessages.get(i).getSeqNo() == messages.getSeqNo()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Maps the transfer views, with the bubble cast to LinearLayout for its background and click
     * listener.
     */
    public void fillTransferMessageHolder(TransferHolder holder, View view) {
        fillBaseMessageHolder(holder, view);
        holder.mTransferContent = (LinearLayout) view.findViewById(R.id.message_layout);
        holder.mTransferAmount = (TextView) view.findViewById(R.id.transfer_amount);
        holder.mTransferNotice = (TextView) view.findViewById(R.id.transfer_notice);
        holder.mTransferStatus = (ImageView) view.findViewById(R.id.transfer_status);
    }

    public void fillVisitingCardMessageHolder(VisitingCardHolder holder, View view) {
        fillBaseMessageHolder(holder, view);
        holder.mUserIcon = (ImageView) view.findViewById(R.id.user_icon);
        holder.mUserName = (TextView) view.findViewById(R.id.user_name);
        holder.mCardType = (TextView) view.findViewById(R.id.card_type);
    }

    public void fillPokeMessageHolder(PokeMessageHolder holder, View view) {
        fillBaseMessageHolder(holder, view);
        // Reuses the message_content id for the poke notice text.
        holder.mPokeNotice = (TextView) view.findViewById(R.id.message_content);
    }

    /**
     * @param context  上下文
     * @param menuType 菜单类型 文字，图片，语音
     * @param anchorV  锚点View
     * @param messages 包含的消息实体
     * @param baseView 显示的基本的base view
     * @brief 弹出消息操作窗口
     */
    private void showMenu(Context context, final int menuType, final View anchorV, final MessagesInfo messages, final View baseView) {
        // Sender side decides which menu items MessageOperatePopup offers, and status 5 is passed
        // as the failed flag. The popup is built with the adapter's activity rather than the
        // context argument.
        boolean isMine = messages.getFromId() == UserCache.getInstance().getLoginUserId();
        MessageMenuItemClickListener menuItemClickListener = new MessageMenuItemClickListener(menuType);
        menuItemClickListener.setMessages(messages);

        MessageOperatePopup operatePopup = new MessageOperatePopup(this.context, anchorV);
        operatePopup.setOnItemClickListener(menuItemClickListener);

        currentPopupView = operatePopup;
        operatePopup.show(baseView, menuType, messages.getStatus() == 5, isMine);
    }

    /**
     * Changes the passed object, not the list's instance looked up by id, writes it to the
     * database and refreshes every row.
     */
    public void updateItemReadState(final MessagesInfo messageEntity, int readState) {
        if (messageEntity == null) {
            return;
        }
        try {
            // 更新状态
            messageEntity.setStatus(readState);
            // 更新数据库
            UserDbManager.getInstant().updateMessageStatus(messageEntity);
            notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("MessageAdapter#updateItemReadState#" + e.getMessage());
        }
    }

    /**
     * 更新语音读取
     *
     * @param messageEntity
     * @param readState
     */
    public void updateAudioReadState(final MessagesInfo messageEntity, int readState) {
        if (messageEntity == null) {
            return;
        }
        try {
            // 更新状态
            messageEntity.setStatus(readState);
            // 更新数据库
            UserDbManager.getInstant().updateMessageStatus(messageEntity);
        } catch (Exception e) {
            Log.e("MessageAdapter#updateItemReadState#" + e.getMessage());
        }
    }

    /**
     * Inserts the divider at index 0 once. Later pushFront batches land above it, so it marks the
     * boundary between what was shown before and older history loaded afterwards; it does not
     * notify the RecyclerView.
     */
    public void addHistoryDivideTag() {
        try {
            if (!mHistoryFirstAdd) {
                return;
            }
            // 历史消息结束
            mHistoryFirstAdd = false;
            messageList.add(0, HISTORY_DIVIDER_TAG);
        } catch (Exception e) {
            Log.e("MessageAdapter#addHistoryDivideTag#" + e.getMessage());
        }

    }

    public static String getPlayingPath() {
        return playingPath;
    }

    /**
     * Sets null rather than the empty string; isAudioPlaying and handleAudioMessage treat both as
     * nothing playing.
     */
    public static void clearPlayingPath() {
        playingPath = null;
    }

    public boolean isAudioPlaying() {
        return !TextUtils.isEmpty(playingPath);
    }


    /**
     * Swaps in the changed copy from MessageCache at the same list index, found by seqNo. Returns
     * quietly when either lookup fails, and does not notify, so the caller has to refresh the row.
     */
    public void updateMessage(long seqNo, int status, int destSessionType) {
        MessagesInfo messages = MessageCache.getInstant().getChangeMessage(seqNo, destSessionType, status);
        if (messages == null) {
            return;
        }
        int index = getMsgSeq(seqNo);
        if (index == -1) {
            return;
        }
        messageList.remove(index);
        messageList.add(index, messages);
    }

    /**
     * Same lookup as getMessagePosition: the first position whose MessagesInfo has this seqNo, or
     * -1.
     */
    private int getMsgSeq(long seqNo) {
        int index = -1;
        for (int position = 0; position < messageList.size(); ++position) {
            Object messagesInfo = messageList.get(position);
            if (messagesInfo instanceof MessagesInfo == false) {
                continue;
            }
            MessagesInfo entity = (MessagesInfo) messagesInfo;
            if (entity.getSeqNo() == seqNo) {
                index = position;
                break;
            }
        }
        return index;
    }

    /**
     * Rebinds every row sent by this user, so avatars and names reload from UserCache.
     */
    public void updateUserInfo(int uid) {
        // 需要根据用户id去更新用户相关物件
        for (int i = 0; i < messageList.size(); ++i) {
            Object messagesInfo = messageList.get(i);
            if (messagesInfo instanceof MessagesInfo == false) {
                continue;
            }
            MessagesInfo entity = (MessagesInfo) messagesInfo;
            if (entity.getFromId() == uid) {
                notifyItemChanged(i);
            }
        }
    }


    /**
     * Removes entries whose seqNo matches and notifies each removal; time titles placed before a
     * removed message stay in the list.
     */
    public void removeMessageItem(MessagesInfo messages) {
        try {
            for (int i = 0; i < messageList.size(); ++i) {
                Object messagesInfo = messageList.get(i);
                if (messagesInfo instanceof MessagesInfo == false) {
                    continue;
                }
                MessagesInfo entity = (MessagesInfo) messagesInfo;
                if (entity.getSeqNo() == messages.getSeqNo()) {
                    messageList.remove(i);
                    notifyItemRemoved(i);
                }
            }
        } catch (Exception e) {
            Log.e("removeMessageItem error :" + e.toString());
        }
    }

    /**
     * Same removal keyed directly by seqNo.
     */
    public void removeMessageItem(long seqNo) {
        try {
            for (int i = 0; i < messageList.size(); ++i) {
                Object messagesInfo = messageList.get(i);
                if (messagesInfo instanceof MessagesInfo == false) {
                    continue;
                }
                MessagesInfo entity = (MessagesInfo) messagesInfo;
                if (entity.getSeqNo() == seqNo) {
                    messageList.remove(i);
                    notifyItemRemoved(i);
                }
            }
        } catch (Exception e) {
            Log.e("removeMessageItem error :" + e.toString());
        }

    }

    /**
     * 监听滑动状态变化，重置阅后即焚按压状态
     */
    public void setRecyclerView(RecyclerView mAdapter) {
        mAdapter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                mIsBurnTouch = false;


            }
        });
    }

    /**
     * Returns the list position, which counts titles and the divider, or -1 when no message has
     * this seqNo.
     */
    public int getMessagePosition(long seqNo) {
        for (int position = 0; position < messageList.size(); ++position) {
            Object messagesInfo = messageList.get(position);
            if (messagesInfo instanceof MessagesInfo == false) {
                continue;
            }
            MessagesInfo entity = (MessagesInfo) messagesInfo;
            if (entity.getSeqNo() == seqNo) {
                return position;
            }
        }
        return -1;
    }

    /**
     * Scans voice rows on both sides for the one whose local file path equals playingPath, and
     * returns -1 when none matches.
     */
    public int getPlayingPosition() {
        for (int position = 0; position < messageList.size(); ++position) {
            if (getItemViewType(position) == MESSAGE_TYPE_OTHER_AUDIO || getItemViewType(position) == MESSAGE_TYPE_MINE_AUDIO) {
                MessagesInfo messages = (MessagesInfo) messageList.get(position);
                String path = IMUIHelper.getVoiceFilePath(context, messages.getMsgContentInfo().voice_msg.voice_url);
                if (path.equals(playingPath)) {
                    return position;
                }
            }
        }
        return -1;
    }

    /**
     * Matches by msgId only, unlike the gallery check, which also compares sequence numbers.
     */
    public boolean isMessageExit(MessagesInfo messages) {
        for (int i = 0; i < messageList.size(); i++) {
            Object object = messageList.get(i);
            if (object instanceof MessagesInfo == false) {
                continue;
            }
            MessagesInfo messageInfo = (MessagesInfo) object;
            if (messageInfo.getMsgId().equals(messages.getMsgId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts only real messages, so with [T, m1, T, m2] it returns 2 while getItemCount returns 4.
     */
    public int getMessageCount() {
        int index = 0;
        for (Object object : messageList) {
            if (object instanceof MessagesInfo == false) {
                continue;
            }
            index++;
        }
        return index;
    }

    @Override
    public long getItemId(int index) {
        // Ids are plain positions, so they change whenever entries are inserted above.
        return index;
    }

    private static class TimeTitleMessageHolder extends BaseRecyclerViewHolder {
        /**
         * Filled with DateUtil.getTimeDiffDesc text on every bind.
         */
        TextView time_title;

        public TimeTitleMessageHolder(View convertView) {
            super(convertView);
            time_title = (TextView) convertView.findViewById(R.id.time_title);
        }
    }

    private static class ServerMessageHolder extends BaseRecyclerViewHolder {
        /**
         * Shared by server text, server action, revoke and apply rows; handleApplyMessage also
         * sets compound drawables on it.
         */
        TextView server_msg;

        public ServerMessageHolder(View convertView) {
            super(convertView);
            server_msg = (TextView) convertView.findViewById(R.id.server_msg);
        }
    }

    private static class ServerReplaceMessageHolder extends BaseRecyclerViewHolder {
        TextView server_msg;

        public ServerReplaceMessageHolder(View convertView) {
            super(convertView);
            server_msg = (TextView) convertView.findViewById(R.id.server_msg);
        }
    }


    /**
     * 聊天底层
     */
    static class MessageHolderBase extends BaseRecyclerViewHolder {
        ImageView portrait;
        ImageView messageFailed;
        boolean isMine;
        TextView name;
        ProgressBar loadingProgressBar;
        ImageView mIvSelect;
        LinearLayout mMessageLayout;

        /**
         * mMessageLayout is cast to LinearLayout, so item_message_content must give messageContent
         * that type.
         */
        public MessageHolderBase(View convertView) {
            super(convertView);
            mMessageLayout = (LinearLayout) convertView.findViewById(R.id.messageContent);
            mIvSelect = (ImageView) convertView.findViewById(R.id.message_select);
        }
    }

    /**
     * 文本类型
     */
    static class TextMessageHolder extends MessageHolderBase {
        /**
         * Set by fillTextMessageHolder after the subclass has added its layout.
         */
        EmojiconTextView message_content;

        public TextMessageHolder(View convertView) {
            super(convertView);
        }
    }

    /**
     * 阿里雲紅包消息
     */
    private static class AliRedPacketHolder extends MessageHolderBase {
        public View message_layout;
        public TextView red_packet_title;
        public TextView red_packet_notice;

        public AliRedPacketHolder(View convertView) {
            super(convertView);
        }
    }

    /**
     * 其他文本类型消息
     */
    public class OtherTextMessageHolder extends TextMessageHolder {
        public OtherTextMessageHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_other_text_message_item, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillTextMessageHolder(this, convertView);
            // textHtmlClick runs once here on the empty view; the bind methods call it again after
            // setting text.
            IMUIHelper.textHtmlClick(context, message_content);

        }
    }

    /**
     * 我的文本类型消息
     */
    public class MyTextMessageHolder extends TextMessageHolder {
        public MyTextMessageHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_mine_text_message_item, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillTextMessageHolder(this, convertView);
            IMUIHelper.textHtmlClick(context, message_content);
        }
    }

    /**
     * Fields are filled by fillImageMessageHolder from the subclass constructors.
     */
    static class ImageMessageHolder extends MessageHolderBase {
        ImageView message_image;
        View message_layout;
        MGProgressbar image_progress;

        public ImageMessageHolder(View convertView) {
            super(convertView);
        }
    }

    /**
     * Adds the receiver-side image layout into the shared container before the views are looked
     * up.
     */
    public class OtherImageMessageHolder extends ImageMessageHolder {

        public OtherImageMessageHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_other_image_message_item, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillImageMessageHolder(this, convertView);
        }
    }

    public class MyImageMessageHolder extends ImageMessageHolder {
        public MyImageMessageHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_mine_image_message_item, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillImageMessageHolder(this, convertView);
        }
    }

    /**
     * Public and static so the fields can be set from fillAudioMessageHolder; the click listener
     * keeps a reference to the holder to stop its animation.
     */
    public static class AudioMessageHolder extends MessageHolderBase {
        public View message_layout;
        public View audio_unread_notify;
        public View audio_antt_view;
        public TextView audio_duration;

        public AudioMessageHolder(View convertView) {
            super(convertView);
        }
    }

    public class OtherAudioMessageHolder extends AudioMessageHolder {
        public OtherAudioMessageHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_other_audio_message_item, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillAudioMessageHolder(this, convertView);

        }
    }

    public class MyAudioMessageHolder extends AudioMessageHolder {
        public MyAudioMessageHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_mine_audio_message_item, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillAudioMessageHolder(this, convertView);
        }
    }

    /**
     * 其他阿里云红包消息
     */
    private class OtherAliRedPacketHolder extends AliRedPacketHolder {
        public OtherAliRedPacketHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_other_ali_red_packet_message_item, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillAliRedPacketMessageHolder(this, convertView);

        }
    }

    /**
     * 我的阿里云红包消息
     */
    private class MyAliRedPacketHolder extends AliRedPacketHolder {
        public MyAliRedPacketHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_mine_ali_red_packet_message_item, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillAliRedPacketMessageHolder(this, convertView);

        }
    }

    /**
     * 其他阅后即焚消息
     */
    public class OtherBurnAfterReadHolder extends BurnAfterReadHolder {

        public OtherBurnAfterReadHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_other_burn_after_read_message_item, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillBurnAfterReadMessageHolder(this, convertView);
        }
    }

    /**
     * 自己的阅后即焚消息
     */
    public class MineBurnAfterReadHolder extends BurnAfterReadHolder {

        public MineBurnAfterReadHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_mine_burn_after_read_message_item, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillBurnAfterReadMessageHolder(this, convertView);
        }
    }

    /**
     * Base for both burn-after-read variants; only the bubble view is added to the base fields.
     */
    public static class BurnAfterReadHolder extends MessageHolderBase {
        public ImageView message_layout;

        public BurnAfterReadHolder(View convertView) {
            super(convertView);
        }
    }

    /**
     * 对方分享消息
     */
    public class OtherShareMessageHolder extends ShareMessageHolder {
        public OtherShareMessageHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_other_share_message_item, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillShareMessageHolder(this, convertView);
        }
    }

    /**
     * 自己的分享消息
     */
    public class MineShareMessageHolder extends ShareMessageHolder {

        public MineShareMessageHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_mine_share_message_item, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillShareMessageHolder(this, convertView);
        }
    }

    /**
     * 基础的分享消息
     */
    public static class ShareMessageHolder extends MessageHolderBase {
        public TextView mShareTitle;
        public ImageView mShareIcon;
        public TextView mShareContent;
        public ImageView mAppIcon;
        public TextView mAppName;
        public LinearLayout mMsgLayout;

        public ShareMessageHolder(View convertView) {
            super(convertView);
        }
    }

    /**
     * 基础的分享图片消息
     */
    static class ShareImageMessageHolder extends MessageHolderBase {
        ImageView message_image;
        View message_layout;
        MGProgressbar image_progress;
        ImageView mAppIcon;
        TextView mAppName;

        public ShareImageMessageHolder(View convertView) {
            super(convertView);
        }
    }

    /**
     * 对方分享图片消息
     */
    public class OtherShareImageMessageHolder extends ShareImageMessageHolder {
        public OtherShareImageMessageHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_other_share_image_message_item, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillShareImageMessageHolder(this, convertView);
        }
    }

    /**
     * 自己的分享图片消息
     */
    public class MineShareImageMessageHolder extends ShareImageMessageHolder {

        public MineShareImageMessageHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_mine_share_image_message_item, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillShareImageMessageHolder(this, convertView);
        }
    }

    /**
     * 自己的红包消息
     */
    public class MineEnvelopeHolder extends EnvelopeHolder {

        public MineEnvelopeHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_mine_envelope_message_item, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillEnvelopeMessageHolder(this, convertView);
        }
    }

    /**
     * 对方的红包消息
     */
    public class OtherEnvelopeHolder extends EnvelopeHolder {
        public OtherEnvelopeHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_other_envelope_message_item, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillEnvelopeMessageHolder(this, convertView);
        }
    }

    /**
     * 基础的红包消息
     */
    public static class EnvelopeHolder extends MessageHolderBase {
        public LinearLayout envelope_content;
        public ImageView envelope_icon;
        public TextView envelope_status;
        public TextView envelope_title;
        public TextView envelope_notice;

        public EnvelopeHolder(View convertView) {
            super(convertView);
        }
    }

    /**
     * 自己的转账消息
     */
    public class MyTransferHolder extends TransferHolder {
        public MyTransferHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_mine_transfer_message_item, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillTransferMessageHolder(this, convertView);
        }
    }

    /**
     * 对方转账
     */
    public class OtherTransferHolder extends TransferHolder {
        public OtherTransferHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_other_transfer_message_item, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillTransferMessageHolder(this, convertView);
        }
    }

    /**
     * 基础的转账消息
     */
    public static class TransferHolder extends MessageHolderBase {
        public LinearLayout mTransferContent;
        public TextView mTransferAmount;
        public TextView mTransferNotice;
        public ImageView mTransferStatus;

        public TransferHolder(View convertView) {
            super(convertView);
        }
    }

    /**
     * 自己的名片消息
     */
    public class MineVisitingCardHolder extends VisitingCardHolder {

        public MineVisitingCardHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_mine_visiting_card_message_item, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillVisitingCardMessageHolder(this, convertView);
        }
    }

    /**
     * 对方名片消息
     */
    public class OtherVisitingCardHolder extends VisitingCardHolder {
        public OtherVisitingCardHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_other_visiting_card_message_item, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillVisitingCardMessageHolder(this, convertView);
        }
    }

    /**
     * 基础的名片消息
     */
    public static class VisitingCardHolder extends MessageHolderBase {
        public ImageView mUserIcon;
        public TextView mUserName;
        public TextView mCardType;

        public VisitingCardHolder(View convertView) {
            super(convertView);
        }
    }

    /**
     * 自己的拍一拍消息
     */
    public class MinePokeMessageHolder extends PokeMessageHolder {

        public MinePokeMessageHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_mine_poke, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillPokeMessageHolder(this, convertView);
        }
    }

    /**
     * 对方的拍一拍消息
     */
    public class OtherPokeMessageHolder extends PokeMessageHolder {
        public OtherPokeMessageHolder(View convertView) {
            super(convertView);
            View baseStatusView = inflater.inflate(R.layout.tt_other_poke, null);
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(baseStatusView, messageLayoutParams);
            fillPokeMessageHolder(this, convertView);
        }
    }

    /**
     * 基础的拍一拍消息
     */
    public static class PokeMessageHolder extends MessageHolderBase {
        public TextView mPokeNotice;

        public PokeMessageHolder(View convertView) {
            super(convertView);
        }
    }

    /**
     * Created on every bind with that bind's position. An unread batch starts from the message's
     * current position, looked up by seqNo at click time.
     */
    class AudioMessageClickListener implements View.OnClickListener {
        private MessagesInfo messages = null;
        private boolean isMine = false;
        private AudioMessageHolder audioHolder = null;
        /**
         * Once set true it stays true for this instance, but each bind creates a new listener, so
         * it starts false for each bound message.
         */
        private boolean isUnreadBatch = false;
        /**
         * Kept from the bind, but onClick looks the message up by seqNo instead.
         */
        private int position;

        public AudioMessageClickListener(MessagesInfo messages, AudioMessageHolder audioHolder, boolean isMine, int position) {
            this.messages = messages;
            this.audioHolder = audioHolder;
            this.isMine = isMine;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            try {
                // In edit mode a tap only toggles selection, so nothing plays.
                if (MessageAdapter.this.mMessageMode == MESSAGE_MODE_EDIT) {
                    // 编辑模式
                    if (isMessageSelect(messages)) {
                        mSelectMessages.remove(messages);
                    } else {
                        mSelectMessages.add(messages);
                    }
                    notifyDataSetChanged();
                    return;
                }
                String path = IMUIHelper.getVoiceFilePath(context, messages.getMsgContentInfo().voice_msg.voice_url);
                // A file not yet on disk is fetched instead of played: the status is set in
                // memory, then updateItemState writes 103 and persists it, and httpGetFile starts
                // the download.
                if (!new File(path).exists()) {
                    messages.setStatus(MessagesInfo.STATUS_DOWNLOADING);
                    updateItemState(messages.getMsgId(), 103);
                    MessageInfoManager.getInstant().httpGetFile(messages);
                    return;
                }


                // 点击正在播放的语音则停止播放
                if (path.equals(playingPath)) {
                    playingPath = "";
                    stopAudioAnimation(audioHolder, isMine);
                    mPlayAudioMessage.clear();
                    AudioPlayer.getInstant(context).stopPlayer(false);
                    return;
                }
                // Switching from another message: clearing playingPath before rebinding that row
                // makes the bind stop its animation.
                if (!TextUtils.isEmpty(playingPath)) {
                    int oldPosition = getPlayingPosition();
                    playingPath = "";
                    notifyItemChanged(oldPosition);
                }

                // Only unread receiver messages start a batch, which then plays every following
                // unread downloaded voice message in order.
                if (messages.getStatus() != 101 && !isMine) {
                    isUnreadBatch = true;
                }
                // The queue is rebuilt on each tap, so an earlier batch never mixes with the new
                // one.
                mPlayAudioMessage.clear();
                if (isUnreadBatch) {
                    // 批量设置
                    getUnreadAudioMessage(getMessagePosition(messages.getSeqNo()));
                } else {
                    mPlayAudioMessage.add(messages);
                }
                playAudioMessage();

            } catch (Exception e) {
                Log.e("MessageAdapter#BtnListener#" + e.getMessage());
            }
        }
    }


    /**
     * PIC 消息点击事件
     *
     */
    class PicMessageClickListener implements View.OnClickListener {
        private MessagesInfo messages = null;
        private boolean isMine = false;
        private boolean isSelected = false;

        public PicMessageClickListener(MessagesInfo messages, boolean isMine) {
            this.messages = messages;
            this.isMine = isMine;
        }

        @Override
        public void onClick(View v) {
            try {
                if (MessageAdapter.this.mMessageMode == MESSAGE_MODE_EDIT) {
                    return;
                }
                if (MessageAdapter.this.context != null) {
                    ArrayList<String> imgs = new ArrayList<>();
                    Iterator<MessagesInfo> iterator = picMessages.iterator();
                    while (iterator.hasNext()) {
                        MessagesInfo inmessages = iterator.next();
                        imgs.add(inmessages.getMsgContentInfo().image_msg.image_url);
                    }
                    Intent intent = new Intent(context, PicListShowActivity.class);
                    intent.putStringArrayListExtra("pic_md5", imgs);
                    intent.putExtra("position", getPicMessageIndex(messages));
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.zoom_enter, 0);
                }
            } catch (Exception e) {
                Log.e("MessageAdapter#BtnListener#" + e.getMessage());
            }
        }
    }

    /**
     * Handles the items of the resend/copy popup for the message set through setMessages before
     * the popup is shown.
     */
    private class MessageMenuItemClickListener implements MessageOperatePopup.OnItemClickListener {
        private int menuType = 0;
        private MessagesInfo messages;

        public MessageMenuItemClickListener(int type) {
            menuType = type;
        }

        public void setMessages(MessagesInfo messages) {
            this.messages = messages;
        }

        @SuppressLint("NewApi")
        @Override
        public void onCopyClick() {
            try {
                // Copies string_content, so it suits text messages; other kinds copy whatever
                // string_content they carry.
                IMUIHelper.copyContentToClipborad(context, messages.getMsgContentInfo().string_content);
            } catch (Exception e) {
                Log.e("MessageAdapter#onCopyClick#" + e.getMessage());
            }
        }

        @Override
        public void onResendClick() {
            try {
                // Both branches do the same status change (STATUS_UPLOADING in memory, 102
                // persisted through updateItemState); menu types other than 1, 2 and 3 skip it but
                // still resend.
                if (menuType == 1 || menuType == 3) {
                    messages.setStatus(MessagesInfo.STATUS_UPLOADING);
                    updateItemState(messages.getMsgId(), 102);
                } else if (menuType == 2) {
                    Log.d("pic#resend");
                    messages.setStatus(MessagesInfo.STATUS_UPLOADING);
                    updateItemState(messages.getMsgId(), 102);
                }
                resendMessage(messages.getMsgId());
            } catch (Exception e) {
                Log.e("chat#exception:" + e.toString());
            }
        }

        /**
         * Resends the list's instance found by msgId. Content types 2 and 3 go through
         * sendFileImage, all others through sendMessage; nothing is sent when the service is not
         * available.
         */
        private void resendMessage(String id) {
            MessagesInfo info = getMsgInfo(id);
            if (info == null) {
                Log.e("chat#resend#getMsgInfo failed.id:" + id);
                return;
            }
            imService = imServiceHelper.getService();
            if (imService != null) {
                if (info.getMsgContentInfo().msg_content_type.intValue() != 2
                        && info.getMsgContentInfo().msg_content_type.intValue() != 3) {
                    imService.getMessageInfoManager().sendMessage(info);
                } else {
                    imService.getMessageInfoManager().sendFileImage(info);
                }
            }
        }

        @Override
        public void onSpeakerClick() {
            // Toggles the playback route: mode 0 switches to the earpiece, any other mode back to
            // the speaker.
            if (AudioPlayer.getInstant(context).getCurrentMode() == 0) {
                AudioPlayer.getInstant(context).changeToEarpieceMode();
            } else {
                AudioPlayer.getInstant(context).changeToSpeakerMode();
            }
        }

        @Override
        public void onReGetClick() {

            // Retries a download the same way a tap on a missing voice file does: status set in
            // memory, 103 persisted, then httpGetFile.
            messages.setStatus(MessagesInfo.STATUS_DOWNLOADING);
            updateItemState(messages.getMsgId(), 103);
            MessageInfoManager.getInstant().httpGetFile(messages);
        }
    }

    /**
     * Counts ACTION_DOWN events in pairs and resets after every second one; it returns false, so
     * other touch, click and long-click handling still runs.
     */
    static class DoubleTapTouchListener implements View.OnTouchListener {
        int clickCount = 0;
        int firstClickTime = 0;
        int secondClickTime = 0;
        String content = null;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                clickCount++;
                if (clickCount == 1) {
                    // Millisecond times are cast to int; the difference of two truncated values
                    // still equals the real gap for gaps below about 24 days, so the 1000 ms
                    // comparison holds.
                    firstClickTime = (int) System.currentTimeMillis();
                } else {
                    if (clickCount == 2) {
                        secondClickTime = (int) System.currentTimeMillis();
                        if (secondClickTime - firstClickTime < 1000) {
                            view.getId();
                        }
                        clickCount = 0;
                        firstClickTime = 0;
                        secondClickTime = 0;
                    }
                }
            }
            return false;
        }

        /**
         * Private constructor; instances are made only inside this adapter, one per text bind.
         */
        private DoubleTapTouchListener(String content) {
            super();
            this.content = content;
        }
    }
}
