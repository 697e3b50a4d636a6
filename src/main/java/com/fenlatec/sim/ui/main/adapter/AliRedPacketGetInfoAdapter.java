/*
 * Lists the users who took a red packet, one row per EnvelopeUserGetInfo, on top of
 * WithHeaderViewRecyclerViewAdapter, which calls initItemViewHolder, bindItemViewHolder and
 * getItemType for item rows. Each row takes the user's icon and name from UserCache, and the time
 * and amount from the record itself. updateUser asks for the rows of a given user to be rebound
 * once that user's data reaches the cache.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telvivio.aoelailiao.protobuf.EnvelopeUserGetInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.swapshop.library.utils.TextUtils;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.DateUtil;

/**
 * 领取红包
 */

public class AliRedPacketGetInfoAdapter extends WithHeaderViewRecyclerViewAdapter<EnvelopeUserGetInfo> {
    /**
     * The only item type; getItemType returns it for every position, so the check in
     * bindItemViewHolder passes for each item row it is given.
     */
    public static final int GET_TYPE_USER = 2;// 用户
    public AliRedPacketGetInfoAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder initItemViewHolder(ViewGroup parent, int viewType) {
        return new GetRedPacketUserHolder(LayoutInflater.from(mContext).inflate(R.layout.item_get_red_packet_user_info, parent, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, int type) {
        if (type == GET_TYPE_USER) {
            // Here position indexes adapterItems directly, as passed in by the base class.
            EnvelopeUserGetInfo envelopeUserGetInfo = adapterItems.get(position);
            GetRedPacketUserHolder getRedPacketUserHolder = (GetRedPacketUserHolder) holder;
            UserInfo userInfo = UserCache.getInstance().getUserInfo(envelopeUserGetInfo.user_id);
            // If the user is not cached yet, the default icon and no name show until updateUser
            // triggers a rebind.
            if (userInfo != null) {
                ImageLoadManager.getInstant().displayHeadImageView(mContext, getRedPacketUserHolder.mGetUserIcon, userInfo.icon, 0,isScrolling());
                getRedPacketUserHolder.mGetUserName.setText(IMUIHelper.getUserShowName(userInfo, ""));
            } else {
                getRedPacketUserHolder.mGetUserIcon.setImageResource(R.drawable.tt_default_user);
                getRedPacketUserHolder.mGetUserName.setText("");
            }
            getRedPacketUserHolder.mGetUserTime.setText(DateUtil.getTime4Evaluation(envelopeUserGetInfo.time));
            // The amount is formatted by TextUtils.getFloatPrice with the 元 unit appended.
            getRedPacketUserHolder.mUserGetRedPacketMoney.setText(TextUtils.getFloatPrice(envelopeUserGetInfo.amount) + "元");

            // The largest-amount marker is hidden on every bind, so recycled rows never keep it
            // either.
            getRedPacketUserHolder.mGetMoneyMost.setVisibility(View.GONE);

        }
    }

    /**
     * Walks every adapter position and notifies each one whose getItemViewType is GET_TYPE_USER
     * and whose record at i - 1 belongs to uid, so one user can refresh several rows.
     */
    public void updateUser(int uid) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemViewType(i) == GET_TYPE_USER && CommonUtil.equal(adapterItems.get(i - 1).user_id, uid)) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemType(int position) {
        return GET_TYPE_USER;
    }

    /**
     * Holds the row views; mGetMoneyMost is looked up here but is only ever hidden by
     * bindItemViewHolder.
     */
    static class GetRedPacketUserHolder extends BaseRecyclerViewHolder {
        ImageView mGetUserIcon;
        EmojiconTextView mGetUserName;
        EmojiconTextView mGetUserTime;
        EmojiconTextView mUserGetRedPacketMoney;
        EmojiconTextView mGetMoneyMost;

        GetRedPacketUserHolder(View itemView) {
            super(itemView);
            mGetUserIcon = (ImageView) itemView.findViewById(R.id.get_user_icon);
            mGetUserName = (EmojiconTextView) itemView.findViewById(R.id.get_user_name);
            mGetUserTime = (EmojiconTextView) itemView.findViewById(R.id.get_user_time);
            mUserGetRedPacketMoney = (EmojiconTextView) itemView.findViewById(R.id.user_get_red_packet_money);
            mGetMoneyMost = (EmojiconTextView) itemView.findViewById(R.id.get_money_most);
        }

    }
}
