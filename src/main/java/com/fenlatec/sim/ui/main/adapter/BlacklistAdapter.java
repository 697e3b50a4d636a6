/*
 * Shows the blacklist as rows built only from user ids, reusing FriendInfoAdapter.FriendInfoHolder
 * and its tt_item_user layout. Each bind looks the id up in UserCache for the icon and name, and a
 * click opens that user's info through IMUIHelper.jumpToUserInfo. updateUser rebinds rows once a
 * user's data changes.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

/**
 * 好友黑名单列表
 */

public class BlacklistAdapter extends ScrollNotDownloadImageRecycleViewAdapter<Integer> {

    public BlacklistAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FriendInfoAdapter.FriendInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.tt_item_user, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FriendInfoAdapter.FriendInfoHolder friendInfoHolder = (FriendInfoAdapter.FriendInfoHolder) holder;
        // uid is final so the click listener opens the user this row currently shows, even after
        // the holder is recycled and rebound.
        final int uid = adapterItems.get(position);
        UserInfo userInfo = UserCache.getInstance().getUserInfo(uid);
        // If the user is not cached, the default icon and no name show until updateUser rebinds
        // the row.
        if (userInfo!=null) {
            ImageLoadManager.getInstant().displayHeadImageView(mContext, friendInfoHolder.mIcon, userInfo.icon, 0,isScrolling());
            friendInfoHolder.mNickname.setText(IMUIHelper.getUserShowName(userInfo, ""));
        } else {
            friendInfoHolder.mIcon.setImageResource(R.drawable.tt_default_user);
            friendInfoHolder.mNickname.setText("");
        }
        friendInfoHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMUIHelper.jumpToUserInfo(mContext,uid,1);
            }
        });
    }

    /**
     * There is no header offset, so adapter position i and list index i are the same. Every row
     * holding uid is notified, including duplicates.
     */
    public void updateUser(int uid) {
        for (int i = 0; i < getItemCount(); i++) {
            if (CommonUtil.equal(adapterItems.get(i), uid)) {
                notifyItemChanged(i);
            }
        }
    }
}
