/*
 * Shows a group's members as cells of icon and name, followed by action cells: an optional delete
 * cell and an add cell at the very end. The caller configures the adapter through its setters
 * (owner id, admin uid list, click listeners, whether the delete cell shows and whether member
 * taps open profiles), and none of them refreshes the list, so they take effect on the next bind.
 * getItemCount and onBindViewHolder agree on the layout by counting back from the last position,
 * and every cell uses the same holder and layout.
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
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

import java.util.List;

public class GroupMemberAdapter extends ScrollNotDownloadImageRecycleViewAdapter<GroupMemberUserInfo> {


    /**
     * When true, one extra cell for deleting members is placed just before the add cell.
     */
    private boolean needShowDelete = false;

    private View.OnClickListener mDeleteClick;
    private View.OnClickListener mAddClick;
    private int mGroupOwnerId;
    /**
     * Read when a member cell is clicked, not when it is bound, so changing it affects cells
     * already on screen.
     */
    private boolean isIconClick = false;
    private List<Integer> mGroupAdmin;

    public GroupMemberAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }


    public void setGroupOwnerId(int groupOwnerId) {
        this.mGroupOwnerId = groupOwnerId;
    }

    public void setAddClick(View.OnClickListener addClick) {
        mAddClick = addClick;
    }

    public void setNeedShowDelete(boolean needShowDelete) {
        this.needShowDelete = needShowDelete;
    }

    public void setDeleteClick(View.OnClickListener deleteClick) {
        mDeleteClick = deleteClick;
    }


    public void setIconClick(boolean iconClick) {
        isIconClick = iconClick;
    }

    @Override
    public int getItemCount() {


        // Adds one position for the add cell and one more for the delete cell when it shows; 5
        // members with delete give 7 positions, where 5 is delete and 6 is add. A null list gives
        // no cells at all, not even the add cell.
        if (adapterItems != null) {

            if (needShowDelete) {
                return adapterItems.size() + 2;
            } else {
                return adapterItems.size() + 1;

            }
        } else {

            return 0;
        }
    }

    public void setGroupAdmin(List<Integer> groupAdmin) {
        this.mGroupAdmin = groupAdmin;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return new GroupMemberHolder(LayoutInflater.from(mContext).inflate(R.layout.tt_item_group_member, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        try {
            GroupMemberHolder memberHolder = (GroupMemberHolder) holder;

            // Action cells are matched from the end so they stay after the members whatever the
            // count; the owner badge and name are cleared because the holder may have shown a
            // member before.
            if (position == getItemCount() - 1) {
                memberHolder.mGroupOwnerStatus.setVisibility(View.GONE);

                memberHolder.mGroupMemberIcon.setImageResource(R.drawable.icon_add_user);

                memberHolder.mGroupMemberName.setText("");


                // The listener is the one given to setAddClick; if none was set, null is passed.
                memberHolder.convertView.setOnClickListener(mAddClick);
            } else if (needShowDelete && position == getItemCount() - 2) {

                memberHolder.mGroupOwnerStatus.setVisibility(View.GONE);

                memberHolder.mGroupMemberIcon.setImageResource(R.drawable.icon_delete_user);

                memberHolder.mGroupMemberName.setText("");


                memberHolder.convertView.setOnClickListener(mDeleteClick);
            } else {


                final GroupMemberUserInfo memberInfo = adapterItems.get(position);


                // The owner badge takes precedence, so an owner who is also in the admin list
                // shows only the owner icon.
                if (CommonUtil.equal(memberInfo.member_uid, mGroupOwnerId)) {

                    memberHolder.mGroupOwnerStatus.setVisibility(View.VISIBLE);


                    memberHolder.mGroupOwnerStatus.setImageResource(R.drawable.icon_group_owner);
                } else if (isAdmin(memberInfo.member_uid)) {


                    memberHolder.mGroupOwnerStatus.setVisibility(View.VISIBLE);

                    memberHolder.mGroupOwnerStatus.setImageResource(R.drawable.icon_group_admin);
                } else {
                    memberHolder.mGroupOwnerStatus.setVisibility(View.GONE);
                }


                UserInfo userInfo = UserCache.getInstance().getUserInfo(memberInfo.member_uid);

                // If the user is not cached, the row shows the member's group name and the default
                // icon instead of what the reused row showed before.
                if (userInfo != null) {


                    memberHolder.mGroupMemberName.setText(IMUIHelper.getGroupMemberShowName(memberInfo));

                    ImageLoadManager.getInstant().displayHeadImageView(mContext, memberHolder.mGroupMemberIcon
                            , userInfo.icon, 0, isScrolling());
                } else {
                    memberHolder.mGroupMemberName.setText(IMUIHelper.getGroupMemberShowName(memberInfo));
                    memberHolder.mGroupMemberIcon.setImageResource(R.drawable.tt_default_user);
                }

                // Every member cell gets a listener, but it opens the profile only while
                // isIconClick is true.
                memberHolder.convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        if (!isIconClick) {
                            return;
                        }

                        IMUIHelper.jumpToUserInfo(mContext, memberInfo.member_uid, 1);
                    }
                });

            }
        } catch (Exception e) {
            // Any exception while binding is printed, and the cell keeps whatever its views held
            // at that point.
            e.printStackTrace();
        }

    }

    /**
     * Linear scan of the admin list given to setGroupAdmin; a null list means no one is an admin.
     */
    private boolean isAdmin(Integer uid) {

        if (mGroupAdmin != null) {

            for (Integer adminUid : mGroupAdmin) {

                if (CommonUtil.equal(adminUid, uid)) {
                    return true;
                }
            }
        }

        return false;
    }


    static class GroupMemberHolder extends BaseRecyclerViewHolder {

        ImageView mGroupMemberIcon;
        EmojiconTextView mGroupMemberName;
        ImageView mGroupOwnerStatus;


        GroupMemberHolder(View view) {
            super(view);


            mGroupMemberIcon = (ImageView) view.findViewById(R.id.group_member_icon);
            mGroupMemberName = (EmojiconTextView) view.findViewById(R.id.group_member_name);
            mGroupOwnerStatus = (ImageView) view.findViewById(R.id.group_owner_icon);


        }
    }
}
