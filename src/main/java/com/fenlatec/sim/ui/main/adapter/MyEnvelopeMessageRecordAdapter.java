/*
 * Shows the current user's red envelope records, one row per AliEnvelopeDetailInfo. Each row shows
 * the owner's avatar and display name, the creation time, the envelope text and pay type, and a
 * status label. The status comes from envelope_state and from whether the logged-in user has
 * already claimed the envelope. The name is looked up through the group set by setGroupInfo when
 * one is given. updateEnvelope and updateRedPacket swap in a refreshed record that matches by
 * envelope id and redraw only that row.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.AliEnvelopeDetailInfo;
import com.telvivio.aoelailiao.protobuf.AliEnvelopeInfo;
import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.DateUtil;

//我的红包消息记录
public class MyEnvelopeMessageRecordAdapter extends ScrollNotDownloadImageRecycleViewAdapter<AliEnvelopeDetailInfo> {

    /**
     * This field is optional. When it is null, the owner's name comes from a member record that
     * holds only the uid.
     */
    private GroupInfo mGroupInfo;

    public MyEnvelopeMessageRecordAdapter(RecyclerView recyclerView, Context ctx) {
        super(recyclerView, ctx);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        return new EnvelopeMessageRecordHolder(LayoutInflater.from(mContext).inflate(R.layout.item_envelope_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final EnvelopeMessageRecordHolder recordHolder = (EnvelopeMessageRecordHolder)holder;
        final AliEnvelopeDetailInfo envelopeDetail=adapterItems.get(position);
        // The owner uid keys both lookups below: the group member entry for the name and the user
        // cache for the avatar.
        int userId=envelopeDetail.envelope_info.envelope_owner_uid;
        GroupMemberUserInfo memberUserInfo=null;
        if(mGroupInfo!=null){
            memberUserInfo=IMUIHelper.getGroupMemberUserInfo(mGroupInfo,userId);
        }
        UserInfo userInfo=UserCache.getInstance().getUserInfo(userId);
        // If the user cache has no entry for the owner, the row falls back to the default avatar
        // and an empty name. This also clears whatever a recycled row showed before.
        if (userInfo != null) {
            ImageLoadManager.getInstant().displayHeadImageView(mContext, recordHolder.mUserIcon,userInfo.icon, R.drawable.tt_default_user, false);
            String showName="";
            // If there is no group or the owner is not a member, a member record holding only
            // member_uid is built, so the show-name helper always gets non-null input.
            if (memberUserInfo==null){
                GroupMemberUserInfo.Builder builder=new GroupMemberUserInfo.Builder();
                builder.member_uid(userId);
                memberUserInfo=builder.build();
            }
            showName = IMUIHelper.getGroupMemberShowName(memberUserInfo);

            SpannableString spannableString = new SpannableString(showName);
            recordHolder.mUserName.setText(spannableString);
        } else {
            recordHolder.mUserIcon.setImageResource(R.drawable.tt_default_user);
            recordHolder.mUserName.setText("");
        }
        recordHolder.mUserTime.setText(DateUtil.getTime4Evaluation(envelopeDetail.envelope_create_time));

        if(envelopeDetail.envelope_info!=null){
            AliEnvelopeInfo envelopeInfo = envelopeDetail.envelope_info;
            String title = envelopeInfo.envelope_desc;
            SpannableString spannableString1 = new SpannableString(title);
            recordHolder.mEnvelopeNotice.setText(spannableString1);

            // Only pay_type 0 and 1 change the type icon and title. Any other value leaves these
            // views as a recycled row last set them.
            if (CommonUtil.equal(envelopeInfo.pay_type, 0)) {
                recordHolder.mEnvelopeTypeIcon.setImageResource(R.drawable.message_icon_ali_envelope);
                recordHolder.mEnvelopeTitle.setText("支付宝红包");
            } else if (CommonUtil.equal(envelopeInfo.pay_type, 1)) {
                recordHolder.mEnvelopeTypeIcon.setImageResource(R.drawable.message_icon_envelope);
                recordHolder.mEnvelopeTitle.setText("零钱红包");
            }

        }

        // The header starts with the opened background on every bind. Only the one case below, an
        // envelope still open that the login user has not claimed, switches it to the unopened
        // background.
        recordHolder.mRecordHeader.setBackgroundResource(R.drawable.message_envelope_record_header_open_bg);
        // For state 1 the label depends on the viewer. If the login user's id is among
        // envelope_user_get_infos, the row shows the claimed label. Otherwise it shows the claim
        // prompt.
        if (CommonUtil.equal(envelopeDetail.envelope_state, 1)){
            boolean isInGet=IMUIHelper.isInGet(envelopeDetail.envelope_user_get_infos,UserCache.getInstance().getLoginUserId());
            if(isInGet){
                recordHolder.mEnvelopeStatus.setText("已领取");
            }else{
                recordHolder.mRecordHeader.setBackgroundResource(R.drawable.message_envelope_record_header_bg);
                recordHolder.mEnvelopeStatus.setText("领取红包");
            }

        }else if(CommonUtil.equal(envelopeDetail.envelope_state, 2)){
            recordHolder.mEnvelopeStatus.setText("已领完");
        }else if(CommonUtil.equal(envelopeDetail.envelope_state, 3)){
            recordHolder.mEnvelopeStatus.setText("已过期");
        }else if(CommonUtil.equal(envelopeDetail.envelope_state,11)){
            recordHolder.mEnvelopeStatus.setText("待支付");
        }else if(CommonUtil.equal(envelopeDetail.envelope_state,12)){
            recordHolder.mEnvelopeStatus.setText("退款处理中");
        }else if(CommonUtil.equal(envelopeDetail.envelope_state,13)){
            recordHolder.mEnvelopeStatus.setText("已退款");
        }else if(CommonUtil.equal(envelopeDetail.envelope_state,14)){
            recordHolder.mEnvelopeStatus.setText("退款失败");
        }

        // Clicks on the whole row go to the inherited listener with the position and record
        // captured at bind time, and only when a listener is set.
        recordHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v,position, envelopeDetail);
                }
            }
        });
    }


    /**
     * Set this before the rows are bound, since names are resolved only in onBindViewHolder.
     * Changing it later does not redraw rows that are already shown.
     */
    public void setGroupInfo(GroupInfo groupInfo) {
        this.mGroupInfo = groupInfo;
    }

    static class EnvelopeMessageRecordHolder extends BaseRecyclerViewHolder {
       ImageView     mUserIcon;
       TextView      mUserName;
       TextView      mUserTime;
       EmojiconTextView   mEnvelopeNotice;
       EmojiconTextView   mEnvelopeStatus;
       RelativeLayout mRecordHeader;
       ImageView     mEnvelopeIcon;
       TextView      mEnvelopeTitle;
       ImageView     mEnvelopeTypeIcon;
       LinearLayout  mRecordBottom;

        EnvelopeMessageRecordHolder(View view) {
            super(view);

            mUserIcon = view.findViewById(R.id.user_icon);
            mUserName = view.findViewById(R.id.user_name);
            mUserTime = view.findViewById(R.id.user_time);
            mEnvelopeNotice = view.findViewById(R.id.envelope_notice);
            mEnvelopeStatus = view.findViewById(R.id.envelope_status);

            mRecordHeader = view.findViewById(R.id.record_header);
            mEnvelopeIcon = view.findViewById(R.id.envelope_icon);
            mEnvelopeTitle = view.findViewById(R.id.envelope_title);
            mEnvelopeTypeIcon = view.findViewById(R.id.envelope_type_icon);
            mRecordBottom = view.findViewById(R.id.record_bottom);

        }
    }

    /**
     * Scans the whole list and compares envelope_info.envelope_id. If several entries share the
     * id, the last one wins. For example, with ids [7, 9, 7] and an update for 7, index 2 is
     * replaced. If nothing matches, the list and the screen stay unchanged.
     */
    public void updateEnvelope(AliEnvelopeDetailInfo envelopeDetail) {
        int cachePos = -1;
        for (int index = 0; index < adapterItems.size(); index++) {
            AliEnvelopeDetailInfo cacheEnvelopeDetail = adapterItems.get(index);
            if (CommonUtil.equal(cacheEnvelopeDetail.envelope_info.envelope_id, envelopeDetail.envelope_info.envelope_id)) {
                cachePos = index;
            }
        }
        if (cachePos != -1) {
            // The record is removed and inserted at the same index, so the list size and order
            // stay the same and notifyItemChanged rebinds just that row.
            adapterItems.remove(cachePos);
            adapterItems.add(cachePos, envelopeDetail);
            notifyItemChanged(cachePos);
        }
    }

    /**
     * Uses the same lookup and in-place replacement as updateEnvelope: the last entry with the
     * same envelope id is replaced and only its row is refreshed.
     */
    public void updateRedPacket(AliEnvelopeDetailInfo envelopeDetail) {
        int cachePos = -1;
        for (int index = 0; index < adapterItems.size(); index++) {
            AliEnvelopeDetailInfo cacheEnvelopeDetail = adapterItems.get(index);
            if (CommonUtil.equal(cacheEnvelopeDetail.envelope_info.envelope_id, envelopeDetail.envelope_info.envelope_id)) {
                cachePos = index;
            }
        }
        if (cachePos != -1) {
            adapterItems.remove(cachePos);
            adapterItems.add(cachePos, envelopeDetail);
            notifyItemChanged(cachePos);
        }
    }



}
