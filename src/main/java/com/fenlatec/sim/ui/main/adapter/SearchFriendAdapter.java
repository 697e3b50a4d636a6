/*
 * Binds search results of type UserDetailInfo to rows that show a head icon and display name, with
 * a divider shown only above the first row and an add-friend button only for users who are not
 * friends yet. Rows are inflated from tt_item_search_friend and recycled through
 * SearchFriendHolder. Tapping the button passes the user to
 * MessageInfoManager.operationFriendShip, and tapping anywhere else on the row opens that user's
 * info screen.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telvivio.aoelailiao.protobuf.UserDetailInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.R;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

public class SearchFriendAdapter extends ScrollNotDownloadImageRecycleViewAdapter<UserDetailInfo>
{

    public SearchFriendAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tt_item_search_friend, parent, false);
        return new SearchFriendHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SearchFriendHolder searchFriendHolder = (SearchFriendHolder) holder;
        final UserDetailInfo userDetailInfo = adapterItems.get(position);

        // Only the first row shows the split view and every other row hides it; both cases must be
        // set because holders are recycled.
        if (position == 0) {
            searchFriendHolder.mSplit.setVisibility(View.VISIBLE);
        } else {
            searchFriendHolder.mSplit.setVisibility(View.GONE);
        }

        final UserInfo userInfo = userDetailInfo.user_info;
        // The icon goes through the shared ImageLoadManager together with the base class's current
        // scroll state.
        ImageLoadManager.getInstant().displayHeadImageView(mContext, searchFriendHolder.mIcon, userInfo.icon, 0, isScrolling());
        searchFriendHolder.mNickname.setText(IMUIHelper.getUserShowName(userInfo, ""));

        // Hidden first so that a recycled holder which showed the button for an earlier non-friend
        // does not keep it; it comes back only when is_friend equals 0.
        searchFriendHolder.mAddFriend.setVisibility(View.GONE);
        if (CommonUtil.equal(userDetailInfo.is_friend, 0)) {
            searchFriendHolder.mAddFriend.setVisibility(View.VISIBLE);
            searchFriendHolder.mAddFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageInfoManager.getInstant().operationFriendShip(1, 1, userInfo);
                }
            });
        }

        // Set on every bind so the listener captures this row's user rather than whichever user
        // the holder showed before.
        searchFriendHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMUIHelper.jumpToUserInfo(mContext, userInfo.uid, 1);
            }
        });
    }

    /**
     * Keeps the four child views, looked up once when the row is inflated.
     */
    static class SearchFriendHolder extends BaseRecyclerViewHolder {
        ImageView mIcon;
        EmojiconTextView mNickname;
        ImageView mAddFriend;
        View mSplit;

        SearchFriendHolder(View view) {
            super(view);
            mSplit = view.findViewById(R.id.split);
            mIcon = (ImageView) view.findViewById(R.id.icon);
            mNickname = (EmojiconTextView) view.findViewById(R.id.nickname);
            mAddFriend = (ImageView) view.findViewById(R.id.add_friend);
        }
    }
}
