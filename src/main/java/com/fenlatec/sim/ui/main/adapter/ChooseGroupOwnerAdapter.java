/*
 * Lists group members to pick from, one row per GroupMemberUserInfo, reusing
 * FriendInfoAdapter.FriendInfoHolder. A click does not act by itself; it posts the chosen member
 * to the Handler given by setUiHandler, which must be set before any row is clicked. updateUser
 * rebinds the rows of a member whose cached user data changed.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

/**
 * 选择群主的列表
 */

public class ChooseGroupOwnerAdapter extends ScrollNotDownloadImageRecycleViewAdapter<GroupMemberUserInfo> {
    private Handler uiHandler;

    public ChooseGroupOwnerAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    public void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FriendInfoAdapter.FriendInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.tt_item_user, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FriendInfoAdapter.FriendInfoHolder friendHolder = (FriendInfoAdapter.FriendInfoHolder) holder;
        final GroupMemberUserInfo memberInfo = adapterItems.get(position);
        // member_uid 0 is shown as an everyone entry with the at-all icon and is not looked up in
        // UserCache.
        if (CommonUtil.equal(memberInfo.member_uid, 0)) {
            friendHolder.mIcon.setImageResource(R.drawable.icon_at_all);
            friendHolder.mNickname.setText("所有人");
        } else {
            UserInfo userInfo = UserCache.getInstance().getUserInfo(memberInfo.member_uid);
            if (userInfo != null) {
                ImageLoadManager.getInstant().displayHeadImageView(mContext, friendHolder.mIcon, userInfo.icon, 0,isScrolling());
            } else {
                friendHolder.mIcon.setImageResource(R.drawable.tt_default_user);
            }
            // The name comes from the member record through IMUIHelper.getGroupMemberShowName. It
            // shows even when the cached user is missing; only the icon falls back to the default.
            friendHolder.mNickname.setText(IMUIHelper.getGroupMemberShowName(memberInfo));
        }
        friendHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message carries what 1003 and the GroupMemberUserInfo as obj, which is how
                // the handler's owner learns the selection.
                Message message = uiHandler.obtainMessage();
                message.what = 1003;
                message.obj = memberInfo;
                uiHandler.sendMessage(message);
            }
        });
    }

    /**
     * Positions map one to one to adapterItems, and every row with a matching member_uid is
     * notified.
     */
    public void updateUser(int uid) {
        for (int i = 0; i < getItemCount(); i++) {
            if (CommonUtil.equal(adapterItems.get(i).member_uid, uid)) {
                notifyItemChanged(i);
            }
        }
    }
}
