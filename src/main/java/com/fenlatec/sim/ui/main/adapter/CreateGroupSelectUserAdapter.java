/*
 * Shows the members chosen for a new group as a row of head icons, one row per GroupMemberUserInfo
 * in the inherited adapterItems list. onBindViewHolder looks the member up in UserCache and loads
 * the icon only when the user is found; otherwise it shows the default drawable. updateUser is the
 * follow-up call: it re-binds the rows of a given uid once that user becomes cached.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.util.CommonUtil;

public class CreateGroupSelectUserAdapter extends ScrollNotDownloadImageRecycleViewAdapter<GroupMemberUserInfo> {

    public CreateGroupSelectUserAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Inflated with attachToRoot false so RecyclerView adds the view itself; parent is still
        // passed so the item root's layout params apply.
        return new CreateGroupSelectUserHolder(LayoutInflater.from(mContext).inflate(R.layout.tt_item_create_group_user_select, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                                 int position) {
        CreateGroupSelectUserHolder holder = (CreateGroupSelectUserHolder) viewHolder;
        GroupMemberUserInfo gmui = adapterItems.get(position);
        // If the user is not cached yet, the default icon shows. updateUser re-binds the row once
        // the info arrives.
        UserInfo userInfo = UserCache.getInstance().getUserInfo(gmui.member_uid);
        if (userInfo != null) {
            ImageLoadManager.getInstant().displayHeadImageView(mContext, holder.mIvIcon, userInfo.icon, 0, isScrolling());
        } else {
            holder.mIvIcon.setImageResource(R.drawable.tt_default_user);
        }
    }

    public void updateUser(int uid) {
        // Scans every row instead of stopping at the first hit, so a uid present twice, e.g. at
        // positions 1 and 4, re-binds both rows.
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            GroupMemberUserInfo gmui = adapterItems.get(i);
            if (CommonUtil.equal(gmui.member_uid,uid)) {
                notifyItemChanged(i);
            }
        }
    }

    public final static class CreateGroupSelectUserHolder extends BaseRecyclerViewHolder {

        public ImageView mIvIcon;

        public CreateGroupSelectUserHolder(View convertView) {
            super(convertView);
            // Looked up once per holder, so each bind reuses this reference instead of calling
            // findViewById again.
            mIvIcon = (ImageView) convertView.findViewById(R.id.create_group_select_user_icon);
        }
    }

}
