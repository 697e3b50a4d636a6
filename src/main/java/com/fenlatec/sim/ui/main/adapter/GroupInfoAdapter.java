/*
 * Lists the saved group chats, one row per GroupInfo, followed by a single footer that shows how
 * many groups there are. It reuses the friend row and count footer holders and layouts from
 * FriendInfoAdapter. Positions below adapterItems.size() are group rows and any later position is
 * the footer, a rule that getItemViewType and onBindViewHolder share.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.fenlatec.sim.R;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.ui.utils.IMUIHelper;

public class GroupInfoAdapter extends ScrollNotDownloadImageRecycleViewAdapter<GroupInfo> {


    public static final int FRIEND_INFO = 1;
    public static final int FRIEND_COUNT = 2;




    public GroupInfoAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }


    @Override
    public int getItemViewType(int position) {

        if(position < adapterItems.size()){
            return FRIEND_INFO;
        }else{
            return FRIEND_COUNT;
        }
    }

    @Override
    public int getItemCount() {


        // With no groups the base adapter's count is used and no footer is added here; with 3
        // groups the count is 4 and position 3 shows "3个群聊".
        if(adapterItems == null || adapterItems.isEmpty()){
            return super.getItemCount();
        }else{

            return adapterItems.size() + 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        if (viewType == FRIEND_INFO) {

            return new FriendInfoAdapter.FriendInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.tt_item_user, parent, false));

        } else if (viewType == FRIEND_COUNT){

            return new FriendInfoAdapter.FriendCountHolder(LayoutInflater.from(mContext).inflate(R.layout.tt_item_friend_count, parent, false));
        }
        // Any other view type also gets a count footer holder.
        return new FriendInfoAdapter.FriendCountHolder(LayoutInflater.from(mContext).inflate(R.layout.tt_item_friend_count, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Group rows bind only icon, name and click; the letter heading view in the reused layout
        // is not touched here.
        if(position < adapterItems.size()) {
            FriendInfoAdapter.FriendInfoHolder infoHolder = (FriendInfoAdapter.FriendInfoHolder) holder;

            final GroupInfo groupInfo = adapterItems.get(position);



            // Passes false as the scrolling flag, where the friend list passes isScrolling().
            ImageLoadManager.getInstant().displayHeadImageView(mContext, infoHolder.mIcon, groupInfo.group_icon
                    , 0, false);


            infoHolder.mNickname.setText(groupInfo.group_name);


            // Tapping a group opens its message screen by group_id.
            infoHolder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IMUIHelper.jumpToMessage(mContext, groupInfo.group_id, 1);
                }
            });
        }else{

            FriendInfoAdapter.FriendCountHolder countHolder = (FriendInfoAdapter.FriendCountHolder) holder;
            countHolder.mFriendCount.setText(adapterItems.size() + "个群聊");
        }


    }

}
