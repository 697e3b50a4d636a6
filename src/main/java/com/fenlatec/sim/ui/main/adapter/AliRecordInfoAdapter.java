/*
 * Shows a red-packet record list as a RecyclerView with one summary header at position 0, followed
 * by one row per EnvelopeRecordInfo in adapterItems, so adapter row p binds record p - 1.
 * setRecordType chooses between the received layout (1) and the sent layout (2). setData supplies
 * the header's total count, total amount and optional mAlipayUserInfo. Both setters only store
 * values, so they have to run before the list is bound or the rows refreshed afterwards. Clicking
 * a record row opens AliRedPacketDetailActivity for that envelope, and updateUser rebinds received
 * rows whose sender changed in UserCache.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.AlipayUserInfo;
import com.telvivio.aoelailiao.protobuf.EnvelopeRecordInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.swapshop.library.utils.TextUtils;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.ui.main.AliRedPacketDetailActivity;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.DateUtil;

/**
 * 支付宝记录
 */

public class AliRecordInfoAdapter extends ScrollNotDownloadImageRecycleViewAdapter<EnvelopeRecordInfo> {
    /**
     * View types returned by getItemViewType: position 0 is always RECORD_TYPE_HEADER and every
     * other position is RECORD_TYPE_ITEM.
     */
    public static final int  RECORD_TYPE_HEADER = 1; // 头部
    public static final int RECORD_TYPE_ITEM = 2; // item 类型
    private AlipayUserInfo mAlipayUserInfo;
    /**
     * Header totals from setData: mTotalCount fills the received or sent count sentence, and
     * mTotalAmount is shown through TextUtils.getFloatPrice.
     */
    private int mTotalCount;
    private int mTotalAmount;
    /**
     * 1 selects the received layout and 2 the sent layout. It stays 0 until setRecordType runs;
     * with 0 the header uses the sent wording because only 1 is checked there, and record rows
     * skip both layout branches.
     */
    private int mRecordType;

    public AliRecordInfoAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    public void setRecordType(int recordType) {
        mRecordType = recordType;
    }

    /**
     * Only stores the header values and notifies nothing, so new values show up on the next bind
     * of position 0.
     */
    public void setData(int totalCount, int totalAmount, AlipayUserInfo alipayUserInfo) {
        mTotalCount = totalCount;
        mTotalAmount = totalAmount;
        mAlipayUserInfo = alipayUserInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types from getItemViewType reach here; the null return covers any other
        // value.
        if (viewType == RECORD_TYPE_HEADER) {
            return new AliRedPacketMyInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ali_my_record_header, parent, false));
        } else if (viewType == RECORD_TYPE_ITEM) {
            return new RecordHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ali_red_packet_record, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        int type = getItemViewType(pos);
        if (type == RECORD_TYPE_HEADER) {
            AliRedPacketMyInfoHolder aliRedPacketMyInfoHolder = (AliRedPacketMyInfoHolder) holder;
            // The header starts with the logged-in user's own icon from UserCache.
            UserInfo myInfo = UserCache.getInstance().getLoginUserInfo().user_info;
            ImageLoadManager.getInstant().displayHeadImageView(mContext, aliRedPacketMyInfoHolder.mAliRecordUserIcon, myInfo.icon, 0,isScrolling());

            // 1 gives the received sentence and anything else the sent one; for example,
            // mTotalCount 3 with type 1 gives 共收到3个红包.
            if (mRecordType == 1) {
                aliRedPacketMyInfoHolder.mAliRecordUserPacketCount.setText("共收到" + mTotalCount + "个红包");
            } else {
                aliRedPacketMyInfoHolder.mAliRecordUserPacketCount.setText("共发出" + mTotalCount + "个红包");
            }
            aliRedPacketMyInfoHolder.mAliRecordUserCount.setText(TextUtils.getFloatPrice(mTotalAmount));
            // Without mAlipayUserInfo the account block is hidden. With it, the same icon view is
            // reloaded with alipay_icon, replacing the login user's icon. The nickname line is
            // filled only when alipay_nickname is non-empty, and is otherwise cleared so a
            // recycled header keeps no old text.
            if (mAlipayUserInfo == null) {
                aliRedPacketMyInfoHolder.mAliAccountInfo.setVisibility(View.GONE);
            } else {
                ImageLoadManager.getInstant().displayHeadImageView(mContext, aliRedPacketMyInfoHolder.mAliRecordUserIcon, mAlipayUserInfo.alipay_icon, 0,isScrolling());
                aliRedPacketMyInfoHolder.mAliAccountInfo.setVisibility(View.VISIBLE);
                if(!android.text.TextUtils.isEmpty(mAlipayUserInfo.alipay_nickname)){
                    aliRedPacketMyInfoHolder.mAliRecordUserAccount.setText("支付宝昵称:"+mAlipayUserInfo.alipay_nickname);
                }else{
                    aliRedPacketMyInfoHolder.mAliRecordUserAccount.setText("");
                }
            }
        } else if (type == RECORD_TYPE_ITEM) {
            RecordHolder recordHolder = (RecordHolder) holder;
            // The index shifts by one for the header: with three records getItemCount is 4, and
            // positions 1, 2, 3 read adapterItems 0, 1, 2. The record is final so the click
            // listener below can capture it.
            final EnvelopeRecordInfo envelopeRecordInfo = adapterItems.get(pos - 1);
            // Reset first because holders are recycled; only a received row with
            // envelope_is_specify equal to 1 turns the marker on again.
            recordHolder.mAliRedPacketType.setVisibility(View.GONE);
            // Received rows show the sender's name and the amount got, and hide the total and
            // status views that the sent layout uses.
            if (mRecordType == 1) {// 收到
                recordHolder.mAliRedPacketTotalCount.setVisibility(View.GONE);
                recordHolder.mAliRedPacketStatus.setVisibility(View.GONE);
                recordHolder.mAliRedPacketGetCount.setVisibility(View.VISIBLE);
                UserInfo userInfo = UserCache.getInstance().getUserInfo(envelopeRecordInfo.envelope_owner_uid);
                // If the sender is not cached yet, the name text is cleared. updateUser
                // rebinds the row when that user changes.
                if(userInfo != null){
                    recordHolder.mAliRedPacketName.setText(IMUIHelper.getUserShowName(userInfo,envelopeRecordInfo.envelope_owner_uid+""));
                }else{
                    recordHolder.mAliRedPacketName.setText("");
                }
                if (CommonUtil.equal(envelopeRecordInfo.envelope_is_specify, 1)) {
                    recordHolder.mAliRedPacketType.setVisibility(View.VISIBLE);
                }
                recordHolder.mAliRedPacketGetCount.setText(TextUtils.getPrice(envelopeRecordInfo.amount));
                recordHolder.mAliRedPacketTime.setText(DateUtil.getTime4Evaluation(envelopeRecordInfo.time));
            } else if (mRecordType == 2) { // 发送
                recordHolder.mAliRedPacketTotalCount.setVisibility(View.VISIBLE);
                recordHolder.mAliRedPacketStatus.setVisibility(View.VISIBLE);
                recordHolder.mAliRedPacketGetCount.setVisibility(View.GONE);
                if (CommonUtil.equal(envelopeRecordInfo.envelope_is_specify, 1)) {
                    recordHolder.mAliRedPacketName.setText("专属红包");
                } else {
                    recordHolder.mAliRedPacketName.setText("普通红包");
                }
                recordHolder.mAliRedPacketTotalCount.setText(TextUtils.getPrice(envelopeRecordInfo.amount));
                recordHolder.mAliRedPacketTime.setText(DateUtil.getTime4Evaluation(envelopeRecordInfo.time));
                // Maps envelope_state codes 1, 2, 3 and 11 to 14 to labels; any other code leaves
                // the label empty.
                String status = "";
                if (CommonUtil.equal(envelopeRecordInfo.envelope_state, 1)) {
                    status = "已领取";
                } else if (CommonUtil.equal(envelopeRecordInfo.envelope_state, 2)) {
                    status = "已领完";
                } else if (CommonUtil.equal(envelopeRecordInfo.envelope_state, 3)) {
                    status = "已过期";
                } else if (CommonUtil.equal(envelopeRecordInfo.envelope_state, 11)) {
                    status = "待支付";
                } else if (CommonUtil.equal(envelopeRecordInfo.envelope_state, 12)) {
                    status = "退款处理中";
                } else if (CommonUtil.equal(envelopeRecordInfo.envelope_state, 13)) {
                    status = "已退款";
                } else if (CommonUtil.equal(envelopeRecordInfo.envelope_state, 14)) {
                    status = "退款失败";
                }
                // The status line is label, space, got/total. State 2 with 5 of 5 taken gives 已领完
                // 5/5个, while an unmapped state gives " 5/5个" with a leading space.
                String statusName = status + " "
                        + envelopeRecordInfo.envelope_getted_count + "/"
                        + envelopeRecordInfo.envelope_total_count + "个";
                recordHolder.mAliRedPacketStatus.setText(statusName);
            }

            // The listener is set on every bind, so a recycled row opens the record it now shows,
            // passing envelope_id under the red_packet_id extra.
            recordHolder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent aliRedPacketDetailIntent = new Intent(mContext, AliRedPacketDetailActivity.class);
                    aliRedPacketDetailIntent.putExtra("red_packet_id", envelopeRecordInfo.envelope_id);
                    mContext.startActivity(aliRedPacketDetailIntent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header; with null adapterItems only the header is counted, so the
        // count is never below 1.
        if (adapterItems != null) {
            return adapterItems.size() + 1;
        }
        return 1;
    }

    /**
     * Only received lists show sender names, so sent lists are left untouched. Position 0 is
     * tested as the header first, and the && stops before adapterItems.get(-1) could run. Every
     * record whose envelope_owner_uid matches is rebound, which can be several rows.
     */
    public void updateUser(int uid) {
        if (mRecordType == 1) {
            for (int i = 0; i < getItemCount(); i++) {
                if (getItemViewType(i) == RECORD_TYPE_ITEM && CommonUtil.equal(adapterItems.get(i - 1).envelope_owner_uid, uid)) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header position is fixed at 0; returning RECORD_TYPE_ITEM for all others is what the
        // pos - 1 indexing in onBindViewHolder relies on.
        if (position == 0) {
            return RECORD_TYPE_HEADER;
        } else {
            return RECORD_TYPE_ITEM;
        }
    }

    /**
     * Views of the summary header; mAliAccountInfo is the block shown or hidden depending on
     * whether mAlipayUserInfo is set.
     */
    static class AliRedPacketMyInfoHolder extends BaseRecyclerViewHolder {
        ImageView mAliRecordUserIcon;
        TextView mAliRecordUserCount;
        TextView mAliRecordUserPacketCount;
        EmojiconTextView mAliRecordUserAccount;
        View mAliAccountInfo;

        AliRedPacketMyInfoHolder(View itemView) {
            super(itemView);
            mAliRecordUserIcon = (ImageView) itemView.findViewById(R.id.ali_record_user_icon);
            mAliRecordUserCount = (TextView) itemView.findViewById(R.id.ali_record_user_count);
            mAliRecordUserPacketCount = (TextView) itemView.findViewById(R.id.ali_record_user_packet_count);
            mAliRecordUserAccount = (EmojiconTextView) itemView.findViewById(R.id.ali_record_user_account);
            mAliAccountInfo = itemView.findViewById(R.id.my_ali_account_info);
        }
    }

    /**
     * Views of one record row. The received and sent layouts share this holder and differ in which
     * of these views are visible and what they hold.
     */
    static class RecordHolder extends BaseRecyclerViewHolder {
        EmojiconTextView mAliRedPacketName;
        EmojiconTextView mAliRedPacketTime;
        EmojiconTextView mAliRedPacketTotalCount;
        EmojiconTextView mAliRedPacketGetCount;
        EmojiconTextView mAliRedPacketStatus;
        ImageView mAliRedPacketType;

        RecordHolder(View itemView) {
            super(itemView);
            mAliRedPacketName = (EmojiconTextView) itemView.findViewById(R.id.ali_red_packet_name);
            mAliRedPacketTime = (EmojiconTextView) itemView.findViewById(R.id.ali_red_packet_time);
            mAliRedPacketTotalCount = (EmojiconTextView) itemView.findViewById(R.id.ali_red_packet_total_count);
            mAliRedPacketGetCount = (EmojiconTextView) itemView.findViewById(R.id.ali_red_packet_get_count);
            mAliRedPacketStatus = (EmojiconTextView) itemView.findViewById(R.id.ali_red_packet_status);
            mAliRedPacketType = (ImageView) itemView.findViewById(R.id.ali_red_packet_type);
        }
    }


}
