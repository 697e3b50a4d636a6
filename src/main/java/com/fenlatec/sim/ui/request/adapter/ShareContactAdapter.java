/*
 * Shows recent contacts as rows of icon and name in a list that may carry header views, reusing
 * the friend list's row layout and holder. Rows are filled at bind time from the user or group
 * cache, chosen by contact type. A tap reports the row's position and contact to the listener held
 * by the base adapter. updateContact lets a caller refresh only the rows of one contact after its
 * cached info changes.
 */
package com.fenlatec.sim.ui.request.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.entity.RecentContact;
import com.fenlatec.sim.ui.main.adapter.FriendInfoAdapter;
import com.fenlatec.sim.ui.main.adapter.WithHeaderViewRecyclerViewAdapter;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

/**
 * @Desc 联系人
 */

public class ShareContactAdapter extends WithHeaderViewRecyclerViewAdapter<RecentContact> {


    public ShareContactAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);

    }


    @Override
    public RecyclerView.ViewHolder initItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.tt_item_user, parent, false);
        return new FriendInfoAdapter.FriendInfoHolder(itemView);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position, int viewType) {
        // The shared holder's first-letter label is hidden in every row, because this list shows
        // no alphabetic sections.
        final FriendInfoAdapter.FriendInfoHolder holder = (FriendInfoAdapter.FriendInfoHolder) viewHolder;
        holder.mFirstWord.setVisibility(View.GONE);
        final RecentContact recentContact = adapterItems.get(position);
        // 0: 单聊用户, 1: 群组
        if (CommonUtil.equal(recentContact.getRecentContactType(), 0)) {
            UserInfo userInfo = UserCache.getInstance().getUserInfo(recentContact.getContactId());
            // Icon and name are set only when the cache holds the contact, and isScrolling() is
            // passed on to the image loader.
            if (userInfo != null) {
                ImageLoadManager.getInstant().displayHeadImageView(this.mContext, holder.mIcon, userInfo.icon, 0, isScrolling());
                holder.mNickname.setText(IMUIHelper.getUserShowName(userInfo, ""));
            }
        } else if (recentContact.getRecentContactType() == 1) {
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(recentContact.getContactId());
            if (groupInfo != null) {
                ImageLoadManager.getInstant().displayHeadImageView(this.mContext, holder.mIcon, groupInfo.group_icon, 0, isScrolling());
                holder.mNickname.setText(groupInfo.group_name);
            }
        }
        // The listener captures this bind's position and contact, and a later rebind replaces it.
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(view, position, recentContact);
                }
            }
        });

    }

    public void updateContact(int contactType, int contactId) {
        // Walks every adapter position and maps each to its item index with getRealPosition. It
        // refreshes each position whose contact matches both id and type, so a user and a group
        // with the same id stay apart, and duplicate entries are each refreshed.
        for (int i = 0; i < getItemCount(); i++) {
            int realPos = getRealPosition(i);
            RecentContact recentContact = adapterItems.get(realPos);
            if (recentContact.getContactId() == contactId && recentContact.getRecentContactType() == contactType) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemType(int position) {
        // All rows share view type 0, the one initItemViewHolder inflates.
        return 0;
    }
}
