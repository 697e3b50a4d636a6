/*
 * Lists candidate members for a new group, each row with a selection mark, head icon and display
 * name, and tracks which members the user picks. Two uid lists drive the mark. Rows whose uid is
 * in mInUserInfo show as selected and ignore clicks; rows whose uid is in mSelectUser show as
 * selected and toggle on click. A click edits mSelectUser, re-binds its row and sends message 1000
 * to the handler from setUiHandler, so setUiHandler must be called before the first click. Callers
 * read the picks through getSelectUser.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.os.Handler;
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

import java.util.ArrayList;
import java.util.List;

public class CreateGroupUserAdapter extends ScrollNotDownloadImageRecycleViewAdapter<GroupMemberUserInfo> {

    /**
     * Members picked by the user; matching is by member_uid, so one entry marks every row with
     * that uid.
     */
    private ArrayList<GroupMemberUserInfo> mSelectUser = new ArrayList<>();
    /**
     * Members whose rows are locked as selected; filled only by setInUserInfo.
     */
    private List<GroupMemberUserInfo> mInUserInfo = new ArrayList<>();
    private Handler uiHandler;

    public CreateGroupUserAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }



    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list don't
     * show here; a null argument throws at addAll. Rows already shown are not re-bound by this
     * call.
     */
    public void setSelectUser(ArrayList<GroupMemberUserInfo> selectUser) {
        mSelectUser.clear();
        this.mSelectUser.addAll(selectUser);
    }

    public void setInUserInfo(List<GroupMemberUserInfo> inUserInfo) {
        mInUserInfo.clear();
        this.mInUserInfo.addAll(inUserInfo);
    }

    /**
     * Returns the live list rather than a copy, so changes the caller makes alter the adapter's
     * selection.
     */
    public ArrayList<GroupMemberUserInfo> getSelectUser() {
        return mSelectUser;
    }


    public void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        return new CreateGroupUserHolder(LayoutInflater.from(mContext).inflate(R.layout.tt_item_create_group_user, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
            final int position) {
        CreateGroupUserHolder holder = (CreateGroupUserHolder) viewHolder;
        final GroupMemberUserInfo gmui = adapterItems.get(position);
        // Both flags are computed once per bind and captured by the click listener, which
        // therefore acts on the state at bind time; notifyItemChanged in onClick re-binds the row
        // to refresh them.
        final boolean inSelect = isInSelect(gmui);
        final boolean selected = isSelect(gmui);
        if(inSelect){
            holder.mCreateGroupSelectStatus.setImageResource(R.drawable.select_status_selected);
        }else{
            if (selected) {
                holder.mCreateGroupSelectStatus.setImageResource(R.drawable.select_status_selected);
            } else {
                holder.mCreateGroupSelectStatus.setImageResource(R.drawable.select_status_none);
            }
        }
        UserInfo userInfo = UserCache.getInstance().getUserInfo(gmui.member_uid);
        // The icon is loaded only when the user is cached. Otherwise the default icon shows until
        // updateUser.
        if (userInfo != null) {
            ImageLoadManager.getInstant().displayHeadImageView(mContext, holder.mCreateGroupUserIcon, userInfo.icon, 0, isScrolling());
        } else {
            holder.mCreateGroupUserIcon.setImageResource(R.drawable.tt_default_user);
        }
        holder.mCreateGroupUserName.setText(IMUIHelper.getGroupMemberShowName(gmui));
        holder.convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (inSelect) {
                    return;
                }
                if (selected) {
                    // Walks backwards so removing index i doesn't shift entries not yet visited,
                    // and every entry with the clicked uid goes, e.g. uids [7, 3, 7] clicked on 7
                    // become [3].
                    for (int i = mSelectUser.size() - 1; i >= 0; i--) {
                        if (CommonUtil.equal(mSelectUser.get(i).member_uid, gmui.member_uid)) {
                            mSelectUser.remove(i);
                        }
                    }
                } else {
                    // Adds the bound object itself; a second add for the same uid can't come from
                    // here, because an already selected row takes the removal branch.
                    mSelectUser.add(gmui);
                }
                notifyItemChanged(position);
                uiHandler.sendEmptyMessage(1000);
            }
        });
    }

    /**
     * Linear scan by member_uid, so each bind costs one pass over mSelectUser, and one over
     * mInUserInfo in isInSelect.
     */
    private boolean isSelect(GroupMemberUserInfo gmui) {
        boolean isSelect = false;
        for (GroupMemberUserInfo info : mSelectUser) {
            if (CommonUtil.equal(info.member_uid,gmui.member_uid)) {
                isSelect = true;
                break;
            }
        }
        return isSelect;
    }

    private boolean isInSelect(GroupMemberUserInfo gmui) {
        boolean isSelect = false;
        for (GroupMemberUserInfo info : mInUserInfo) {
            if (CommonUtil.equal(info.member_uid,gmui.member_uid) ) {
                isSelect = true;
                break;
            }
        }
        return isSelect;
    }

    /**
     * Re-binds every row whose member_uid equals uid, so its icon loads once that user is in
     * UserCache.
     */
    public void updateUser(int uid) {
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            GroupMemberUserInfo gmui = adapterItems.get(i);
            if (CommonUtil.equal(gmui.member_uid, uid)) {
                notifyItemChanged(i);
            }
        }
    }

    static class CreateGroupUserHolder extends BaseRecyclerViewHolder {

        ImageView mCreateGroupSelectStatus;
        ImageView mCreateGroupUserIcon;
        EmojiconTextView mCreateGroupUserName;

        CreateGroupUserHolder(View convertView) {
            super(convertView);
            mCreateGroupSelectStatus = (ImageView) convertView.findViewById(R.id.create_group_select_status);
            mCreateGroupUserIcon = (ImageView) convertView.findViewById(R.id.create_group_user_icon);
            mCreateGroupUserName = (EmojiconTextView) convertView.findViewById(R.id.create_group_user_name);
        }
    }

}
