/*
 * Lists red envelope messages found by a search, one row per MessagesInfo, and colors every match
 * of the search text in the sender name and in the envelope description. setSearchContent builds
 * mPattern, and setGroupInfo supplies the group used to find member names. Both are read on each
 * bind, so set them before the rows bind or rebind the rows afterwards. A row shows the sender's
 * icon and name from UserCache, the creation time, the description, a type icon and title chosen
 * by pay_type, and a claim status from the message status. Tapping a row opens that message in its
 * session through IMUIHelper.jumpToMessage.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.AliEnvelopeInfo;
import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.entity.MessagesInfo;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.DateUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EnvelopeMessageRecordAdapter extends ScrollNotDownloadImageRecycleViewAdapter<MessagesInfo> {

    private GroupInfo mGroupInfo;
    private String mSearchContent;
    private Pattern mPattern;

    /**
     * The pattern is compiled from the result of IMUIHelper.escapeExprSpecialWord rather than the
     * raw text; until this is called mPattern is null and no highlighting happens.
     */
    public void setSearchContent(String searchContent) {
        this.mSearchContent = searchContent;
        mPattern = Pattern.compile(IMUIHelper.escapeExprSpecialWord(mSearchContent));
    }

    public EnvelopeMessageRecordAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
      return new EnvelopeMessageRecordHolder(LayoutInflater.from(mContext).inflate(R.layout.item_envelope_msg, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final EnvelopeMessageRecordHolder holder = (EnvelopeMessageRecordHolder) viewHolder;
        final MessagesInfo messagesInfo = adapterItems.get(i);
        GroupMemberUserInfo memberUserInfo = null;
        if (mGroupInfo != null) {
            // Without group info memberUserInfo stays null here and is replaced below by a member
            // holding only the sender uid.
            memberUserInfo = IMUIHelper.getGroupMemberUserInfo(mGroupInfo, messagesInfo.getFromId());
        }
        UserInfo userInfo = UserCache.getInstance().getUserInfo(messagesInfo.getFromId());
        // Icon and name are bound only when the sender is cached. Otherwise the row shows the
        // default icon and no name.
        if (userInfo != null) {
            ImageLoadManager.getInstant().displayHeadImageView(mContext, holder.mUserIcon, userInfo.icon,
                    R.drawable.tt_default_user, false);
            if (memberUserInfo == null) {
                // Built with only member_uid set, so getGroupMemberShowName gets no other member
                // fields for this sender.
                memberUserInfo = new GroupMemberUserInfo.Builder().member_uid(messagesInfo.getFromId()).build();
            }
            String text = IMUIHelper.getGroupMemberShowName(memberUserInfo);
            SpannableString spanPersonName = new SpannableString(text);
            if (mPattern != null) {
                Matcher matcher = mPattern.matcher(text);
                // Each match gets its own color span, e.g. name "abab" with pattern "ab" gets
                // spans [0,2) and [2,4). SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing when
                // text is inserted at its edges.
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    spanPersonName.setSpan(new ForegroundColorSpan(IMUIHelper.getColor(mContext, R.color.tab_text_press_color)),
                            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.mUserName.setText(spanPersonName);
        } else {
            holder.mUserIcon.setImageResource(R.drawable.tt_default_user);
            holder.mUserName.setText("");
        }
        holder.mUserTime.setText(DateUtil.getTime4Evaluation(messagesInfo.getCreateTime()));
        // The description, icon and title are set only when the message content carries
        // red_packet_info.
        AliEnvelopeInfo aeInfo = messagesInfo.getMsgInfo().msg_content.red_packet_info;
        if (aeInfo != null) {
            String message = aeInfo.envelope_desc;

            SpannableString spanMsg = new SpannableString(message);
            if (mPattern != null) {
                Matcher matcher = mPattern.matcher(message);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    spanMsg.setSpan(new ForegroundColorSpan(IMUIHelper.getColor(mContext, R.color.tab_text_press_color)),
                            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.mEnvelopeNotice.setText(spanMsg);

            // pay_type 0 and 1 each choose an icon and a title text; any other value sets neither
            // view.
            if (CommonUtil.equal(aeInfo.pay_type, 0)) {
                holder.mEnvelopeTypeIcon.setImageResource(R.drawable.message_icon_ali_envelope);
                holder.mEnvelopeTitle.setText("支付宝红包");
            } else if (CommonUtil.equal(aeInfo.pay_type, 1)) {
                holder.mEnvelopeTypeIcon.setImageResource(R.drawable.message_icon_envelope);
                holder.mEnvelopeTitle.setText("零钱红包");
            }
        }
        // Status 101 selects the first status text and any other value the second; this runs on
        // every bind, whatever the envelope fields hold.
        if (messagesInfo.getStatus() == 101) {
            holder.mEnvelopeStatus.setText("红包已领取");
        } else {
            holder.mEnvelopeStatus.setText("领取红包");
        }

        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the session id, group flag and seqNo of this row's MessagesInfo, captured
                // when the row was bound.
                IMUIHelper.jumpToMessage(mContext, messagesInfo.getSessionId(), messagesInfo.getIsGroup(), messagesInfo.getSeqNo());
            }
        });
    }


    /**
     * Read on each bind; rows already bound keep the names found with the previous group until
     * they rebind.
     */
    public void setGroupInfo(GroupInfo groupInfo) {
        this.mGroupInfo = groupInfo;
    }

    static class EnvelopeMessageRecordHolder extends BaseRecyclerViewHolder {
        TextView mUserTime;
        TextView mUserName;
        ImageView mUserIcon;
        EmojiconTextView mEnvelopeNotice;
        EmojiconTextView mEnvelopeStatus;
        RelativeLayout mRecordHeader;
        ImageView mEnvelopeIcon;
        TextView mEnvelopeTitle;
        ImageView mEnvelopeTypeIcon;
        LinearLayout mRecordBottom;

        EnvelopeMessageRecordHolder(View convertView) {
            super(convertView);
            // Views are looked up once per holder and reused on every bind.
            mUserIcon = (ImageView) convertView.findViewById(R.id.user_icon);
            mUserName = (TextView) convertView.findViewById(R.id.user_name);
            mUserTime = (TextView) convertView.findViewById(R.id.user_time);
            mEnvelopeNotice = (EmojiconTextView) convertView.findViewById(R.id.envelope_notice);
            mEnvelopeStatus = (EmojiconTextView) convertView.findViewById(R.id.envelope_status);
            mRecordHeader = (RelativeLayout) convertView.findViewById(R.id.record_header);
            mEnvelopeIcon = (ImageView) convertView.findViewById(R.id.envelope_icon);
            mEnvelopeTitle = (TextView) convertView.findViewById(R.id.envelope_title);
            mEnvelopeTypeIcon = (ImageView) convertView.findViewById(R.id.envelope_type_icon);
            mRecordBottom = (LinearLayout) convertView.findViewById(R.id.record_bottom);
        }
    }
}
