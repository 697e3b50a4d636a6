/*
 * Lists a group's admins, one row per admin uid in adapterItems, each drawn by a GroupAdminView.
 * Rows look up member details from the GroupInfo given to setGroupInfo, which must be set before
 * binding because rows are left unbound while it is null. Each row's delete control removes that
 * admin from the group info and sends the change through MessageInfoManager.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.fenlatec.sim.R;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.ui.main.view.GroupAdminView;
import com.fenlatec.sim.ui.utils.IMUIHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupAdminAdapter extends ScrollNotDownloadImageRecycleViewAdapter<Integer> {

    private GroupInfo mGroupInfo;
    private int mShowType;

    public GroupAdminAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }


    /**
     * Only stores the info; unlike setShowType it does not refresh the rows, so rows already bound
     * keep the previous data until the list is redrawn.
     */
    public void setGroupInfo(GroupInfo groupInfo) {
        mGroupInfo = groupInfo;
    }

    public void setShowType(int showType) {
        mShowType = showType;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new GroupAdminHolder(LayoutInflater.from(mContext).inflate(R.layout.item_group_admin, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (mGroupInfo == null) {
            return;
        }
        GroupAdminHolder groupAdminHolder = (GroupAdminHolder) holder;

        final int adminUid = adapterItems.get(position);
        /**
         * 初始化显示的数据封装
         */
        final GroupMemberUserInfo groupMemberUserInfo = IMUIHelper.getGroupMemberUserInfo(mGroupInfo, adminUid);

        // Member info, show type and the delete listener are all handed to the view before
        // initData is called at the end of the bind.
        groupAdminHolder.mItemGroupAdmin.setGroupMemberUserInfo(groupMemberUserInfo);


        groupAdminHolder.mItemGroupAdmin.setType(mShowType);

        /**
         * 点击移除管理员
         */
        groupAdminHolder.mItemGroupAdmin.setGroupAdminDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Copies every admin uid except this row's; with admins 3, 7 and 9, deleting the
                // row for 7 yields 3 and 9, and any repeated 7 is dropped as well.
                List<Integer> adminUids = new ArrayList<>();
                for (int uid : mGroupInfo.group_member_lists.admin_uid_list) {

                    if (uid != adminUid) {
                        adminUids.add(uid);
                    }
                }

                // mGroupInfo is replaced before the request, so a later removal in this adapter
                // starts from the reduced admin list. The new member-list info keeps the other
                // member data and replaces only admin_uid_list.
                mGroupInfo = mGroupInfo.newBuilder().group_member_lists(mGroupInfo.group_member_lists.newBuilder().admin_uid_list(adminUids).build()).build();

                // Sends the updated group info with the values 6 and 0; adapterItems itself is not
                // changed here.
                MessageInfoManager.getInstant().operationGroup(6, 0, mGroupInfo);

            }
        });


        groupAdminHolder.mItemGroupAdmin.initData();


    }

    static class GroupAdminHolder extends BaseRecyclerViewHolder {

        GroupAdminView mItemGroupAdmin;


        GroupAdminHolder(View view) {
            super(view);

            mItemGroupAdmin = (GroupAdminView) view.findViewById(R.id.item_group_admin);


        }
    }
}
