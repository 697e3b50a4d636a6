/*
 * Shows a red envelope record list: a summary header for the logged-in user, then one row per
 * EnvelopeRecordInfo. getItemCount adds one row for the header, and getItemViewType returns the
 * header type only at position 0, so record rows read adapterItems at position minus one.
 * setRecordType decides how rows are filled: type 1 shows the envelope owner and amount, while
 * type 2 shows an envelope kind, total amount, and a state with counts. setData supplies the
 * header totals. Neither setter notifies the view, so their values apply at the next bind. Tapping
 * a record opens EnvelopeDetailActivity for its envelope.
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

import com.telvivio.aoelailiao.protobuf.EnvelopeRecordInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.swapshop.library.utils.TextUtils;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.ui.main.EnvelopeDetailActivity;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.DateUtil;

public class EnvelopeRecordInfoAdapter extends ScrollNotDownloadImageRecycleViewAdapter<EnvelopeRecordInfo> {

    /**
     * View types returned by getItemViewType and checked again in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int RECORD_TYPE_HEADER = 1;
    public static final int RECORD_TYPE_ITEM = 2;

    /**
     * Values 1 and 2 select the two row fillings in onBindViewHolder; the header uses one text for
     * 1 and another for any other value.
     */
    private int mRecordType;
    private int mTotalCount;
    /**
     * Formatted with TextUtils.getFloatPrice in the header, whereas record amounts go through
     * TextUtils.getPrice.
     */
    private int mTotalAmount;

    public void setRecordType(int recordType) {
        this.mRecordType = recordType;
    }

    public void setData(int countTotal, int amountTotal) {
        this.mTotalCount = countTotal;
        this.mTotalAmount = amountTotal;
    }

    public EnvelopeRecordInfoAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Only the two known types build a holder; any other viewType returns null.
        if (viewType == RECORD_TYPE_HEADER) {
            return new EnvelopeMyInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_envelope_record_header, parent, false));
        } else if (viewType == RECORD_TYPE_ITEM) {
            return new RecordHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ali_red_packet_record, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                                 int position) {
        int type = getItemViewType(position);
        if (type == RECORD_TYPE_HEADER) {
            EnvelopeMyInfoHolder holder = (EnvelopeMyInfoHolder) viewHolder;
            // Reads the logged-in user's info from UserCache on every header bind, for the header
            // icon.
            UserInfo userInfo = UserCache.getInstance().getLoginUserInfo().user_info;
            ImageLoadManager.getInstant().displayHeadImageView(mContext, holder.mAliRecordUserIcon, userInfo.icon, 0, isScrolling());
            // Type 1 uses the received-count text and every other type uses the sent-count text,
            // with mTotalCount placed in the middle, e.g. 3 gives a text containing 3.
            if (mRecordType == 1) {
                holder.mAliRecordUserPacketCount.setText("共收到" + mTotalCount +"个红包");
            } else {
                holder.mAliRecordUserPacketCount.setText("共发出" + mTotalCount +"个红包");
            }
            holder.mAliRecordUserCount.setText(TextUtils.getFloatPrice(mTotalAmount));
        } else if (type == RECORD_TYPE_ITEM) {
            RecordHolder holder = (RecordHolder) viewHolder;
            // The header takes position 0, so with 3 records positions 1 to 3 map to indices 0 to
            // 2.
            final EnvelopeRecordInfo record = adapterItems.get(position - 1);
            // Hidden first so a recycled row doesn't keep the marker; type 1 shows it again only
            // when envelope_is_specify is 1, and type 2 leaves it hidden.
            holder.mAliRedPacketType.setVisibility(View.GONE);
            // Each branch sets the visibility of all three amount and status views, so a recycled
            // holder shows the right set for the current record type.
            if (mRecordType == 1) {
                holder.mAliRedPacketTotalCount.setVisibility(View.GONE);
                holder.mAliRedPacketStatus.setVisibility(View.GONE);
                holder.mAliRedPacketGetCount.setVisibility(View.VISIBLE);
                UserInfo userInfo = UserCache.getInstance().getUserInfo(record.envelope_owner_uid);
                if (userInfo != null) {
                    // The uid string is passed to getUserShowName together with the cached user.
                    // If the user is not cached, the name view shows the uid string.
                    holder.mAliRedPacketName.setText(IMUIHelper.getUserShowName(userInfo, "" + record.envelope_owner_uid));
                } else {
                    holder.mAliRedPacketName.setText("" + record.envelope_owner_uid);
                }
                if (CommonUtil.equal(record.envelope_is_specify, 1)) {
                    holder.mAliRedPacketType.setVisibility(View.VISIBLE);
                }
                holder.mAliRedPacketGetCount.setText(TextUtils.getPrice(record.amount));
                holder.mAliRedPacketTime.setText(DateUtil.getTime4Evaluation(record.time));
            } else if (mRecordType == 2) {
                holder.mAliRedPacketTotalCount.setVisibility(View.VISIBLE);
                holder.mAliRedPacketStatus.setVisibility(View.VISIBLE);
                holder.mAliRedPacketGetCount.setVisibility(View.GONE);
                // In type 2, envelope_is_specify picks the name text instead of showing the marker
                // icon.
                if (CommonUtil.equal(record.envelope_is_specify, 1)) {
                    holder.mAliRedPacketName.setText("专属红包");
                } else {
                    holder.mAliRedPacketName.setText("普通红包");
                }
                holder.mAliRedPacketTotalCount.setText(TextUtils.getPrice(record.amount));
                holder.mAliRedPacketTime.setText(DateUtil.getTime4Evaluation(record.time));
                // Starts empty, so a state outside 1, 2, 3 and 11 to 14 leaves only the counts,
                // with a leading space.
                String statusStr = "";
                if (CommonUtil.equal(record.envelope_state, 1)) {
                    statusStr = "已领取";
                } else if (CommonUtil.equal(record.envelope_state, 2)) {
                    statusStr = "已领完";
                } else if (CommonUtil.equal(record.envelope_state, 3)) {
                    //已过期
                    statusStr = "已过期";
                } else if (CommonUtil.equal(record.envelope_state, 11)) {
                    //待支付
                    statusStr = "待支付";
                } else if (CommonUtil.equal(record.envelope_state, 12)) {
                    //退款处理中
                    statusStr = "退款处理中";
                } else if (CommonUtil.equal(record.envelope_state, 13)) {
                    //已退款
                    statusStr = "已退款";
                } else if (CommonUtil.equal(record.envelope_state, 14)) {
                    //退款失败
                    statusStr = "退款失败";
                }
                // Appends the taken and total counts, e.g. state 2 with 5 of 5 taken gives the
                // state-2 text followed by " 5/5个".
                statusStr += " " + record.envelope_getted_count + "/" + record.envelope_total_count + "个";
                holder.mAliRedPacketStatus.setText(statusStr);
            }
            // The listener captures this bind's record, so a recycled row opens the envelope it
            // currently shows, passing envelope_id under the extra key red_packet_id.
            holder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, EnvelopeDetailActivity.class);
                    intent.putExtra("red_packet_id", record.envelope_id);
                    mContext.startActivity(intent);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields 1 so the header always shows; an empty list likewise gives only
        // the header row.
        if (adapterItems != null) {
            return adapterItems.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header and all other positions are records, matching the
        // minus-one index used in onBindViewHolder.
        if (position == 0) {
            return RECORD_TYPE_HEADER;
        }
        return RECORD_TYPE_ITEM;
    }

    static class EnvelopeMyInfoHolder extends BaseRecyclerViewHolder {

        ImageView mAliRecordUserIcon;
        TextView mAliRecordUserCount;
        TextView mAliRecordUserPacketCount;
        TextView mEnvelopeRecordNotice;

        EnvelopeMyInfoHolder(View convertView) {
            super(convertView);
            mAliRecordUserIcon = (ImageView) convertView.findViewById(R.id.envelope_record_user_icon);
            mAliRecordUserCount = (TextView) convertView.findViewById(R.id.envelope_record_user_count);
            mAliRecordUserPacketCount = (TextView) convertView.findViewById(R.id.envelope_record_user_packet_count);
            mEnvelopeRecordNotice = (TextView) convertView.findViewById(R.id.envelope_record_notice);
        }
    }

    static class RecordHolder extends BaseRecyclerViewHolder {
        EmojiconTextView mAliRedPacketName;
        EmojiconTextView mAliRedPacketTime;
        EmojiconTextView mAliRedPacketTotalCount;
        EmojiconTextView mAliRedPacketGetCount;
        EmojiconTextView mAliRedPacketStatus;
        ImageView mAliRedPacketType;

        RecordHolder(View convertView) {
            super(convertView);
            mAliRedPacketName = (EmojiconTextView) convertView.findViewById(R.id.ali_red_packet_name);
            mAliRedPacketTime = (EmojiconTextView) convertView.findViewById(R.id.ali_red_packet_time);
            mAliRedPacketTotalCount = (EmojiconTextView) convertView.findViewById(R.id.ali_red_packet_total_count);
            mAliRedPacketGetCount = (EmojiconTextView) convertView.findViewById(R.id.ali_red_packet_get_count);
            mAliRedPacketStatus = (EmojiconTextView) convertView.findViewById(R.id.ali_red_packet_status);
            mAliRedPacketType = (ImageView) convertView.findViewById(R.id.ali_red_packet_type);
        }
    }



}
