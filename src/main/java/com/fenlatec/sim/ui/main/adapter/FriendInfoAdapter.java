/*
 * Builds the contacts list: a fixed header row at position 0, one row per friend, and a footer row
 * with the friend count. The base adapter's adapterItems hold the friends as PinyinInfo wrappers
 * around UserInfo, so the friend at adapter position p is item p - 1, and getItemCount,
 * getItemViewType and onBindViewHolder all rely on this same offset. getItemViewType picks one of
 * the three type constants, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the holder back by position. Friend rows get a letter heading whenever the first pinyin
 * letter changes from the row above.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.entity.PinyinInfo;
import com.fenlatec.sim.ui.main.AddFriendActivity;
import com.fenlatec.sim.ui.main.GroupListActivity;
import com.fenlatec.sim.ui.main.PhoneContactActivity;
import com.fenlatec.sim.ui.main.SearchContactActivity;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.ui.main.view.SearchView;
import com.fenlatec.sim.ui.utils.IMUIHelper;

public class FriendInfoAdapter extends ScrollNotDownloadImageRecycleViewAdapter<PinyinInfo<UserInfo>> {


    /**
     * View type values returned by getItemViewType; FRIEND_HEADER_ADD is used only for position 0
     * and FRIEND_COUNT for the last position.
     */
    public static final int FRIEND_INFO = 1;
    public static final int FRIEND_COUNT = 2;
    public static final int FRIEND_HEADER_ADD = 0;



    public FriendInfoAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        if (viewType == FRIEND_INFO) {

            return new FriendInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.tt_item_user, parent, false));

        } else if (viewType == FRIEND_HEADER_ADD) {

            return new FriendAddHolder(LayoutInflater.from(mContext).inflate(R.layout.tt_item_user_add, parent, false));
        } else if (viewType == FRIEND_COUNT) {

            return new FriendCountHolder(LayoutInflater.from(mContext).inflate(R.layout.tt_item_friend_count, parent, false));
        }
        // getItemViewType only returns the three constants above, so positions of this adapter do
        // not reach this line.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The header row is bound in full on each bind: the three entry rows each open their own
        // screen and the search box opens SearchContactActivity.
        if (position == 0) {
            FriendAddHolder addHolder = (FriendAddHolder) holder;

            addHolder.mAddUserIcon.setImageResource(R.drawable.icon_add_friend);
            addHolder.mAddUserNickname.setText("添加好友");
            addHolder.mAddUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, AddFriendActivity.class);
                    mContext.startActivity(intent);
                }
            });

            addHolder.mGroupIcon.setImageResource(R.drawable.icon_group_list);
            addHolder.mGroupName.setText("已保存的群聊");
            addHolder.mGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, GroupListActivity.class);
                    mContext.startActivity(intent);
                }
            });

            addHolder.mPhoneContactIcon.setImageResource(R.drawable.icon_phone_contact);
            addHolder.mPhoneContactName.setText("通讯录匹配");
            addHolder.mPhoneContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, PhoneContactActivity.class);
                    mContext.startActivity(intent);
                }
            });

            //搜索
            addHolder.mSearchView.setSearchFriendContent("搜索相关联系人");
            addHolder.mSearchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, SearchContactActivity.class);
                    mContext.startActivity(intent);
                }
            });


            // The unanswered friend request count is read from UserCache each time the header is
            // bound, so the badge only changes when this row is bound again.
            int applyCount = UserCache.getInstance().getApplyNotDealCount();


            if(applyCount == 0){
                addHolder.mAddUserCount.setVisibility(View.GONE);
            }else {
                addHolder.mAddUserCount.setVisibility(View.VISIBLE);


                // Caps the badge text at two digits: 7 shows "7", 99 shows "99" and 150 shows
                // "99+".
                String applyCountTemp = applyCount > 99 ? "99+" : Integer.toString(applyCount);
                addHolder.mAddUserCount.setText(applyCountTemp);
            }


        } else if (position > 0 && position <= adapterItems.size()) {
            // Positions 1 to adapterItems.size() are friend rows; with 3 friends, positions 1, 2
            // and 3 show items 0, 1 and 2.
            FriendInfoHolder infoHolder = (FriendInfoHolder) holder;

            final PinyinInfo info = adapterItems.get(position - 1);
            final UserInfo userInfo = (UserInfo) info.getInfo();

            // The heading is the upper-cased first character of the pinyin, so each PinyinInfo
            // must carry a non-empty pinyin string.
            String letter = "" + info.getPinYin().toUpperCase().charAt(0);


            // The heading is hidden when the previous friend, item position - 2, starts with the
            // same letter; for "zhang" followed by "zhao" only the first row shows Z. One heading
            // per letter therefore needs adapterItems sorted by pinyin, and the first friend row
            // always shows its letter.
            if (position > 1) {
                String letterBefore = "" + adapterItems.get(position - 2).getPinYin().toUpperCase().charAt(0);
                if (letter.toUpperCase().equals(letterBefore.toUpperCase())) {
                    infoHolder.mFirstWord.setVisibility(View.GONE);
                } else {
                    infoHolder.mFirstWord.setVisibility(View.VISIBLE);
                    infoHolder.mFirstWord.setText(letter);
                }
            } else {
                infoHolder.mFirstWord.setVisibility(View.VISIBLE);
                infoHolder.mFirstWord.setText(letter);
            }
            // The base adapter's isScrolling() state is passed to the image loader along with the
            // icon field.
            ImageLoadManager.getInstant().displayHeadImageView(mContext, infoHolder.mIcon, userInfo.icon
                    , 0, isScrolling());

            infoHolder.mNickname.setText(IMUIHelper.getUserShowName(userInfo,""));

            infoHolder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IMUIHelper.jumpToUserInfo(mContext, userInfo.uid, 1);
                }
            });


        } else {

            // Only the final position, adapterItems.size() + 1, reaches this branch, and it shows
            // the friend total.
            FriendCountHolder countHolder = (FriendCountHolder) holder;
            countHolder.mFriendCount.setText(adapterItems.size() + "位联系人");
        }

    }

    @Override
    public int getItemCount() {

        // Two rows are always added for the header and the footer, so 3 friends give 5 positions.
        if (adapterItems != null) {

            return adapterItems.size() + 2;
        } else {

            return 2;
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {

            return FRIEND_HEADER_ADD;
        } else if (position > 0 && position <= adapterItems.size()) {

            return FRIEND_INFO;
        } else {

            return FRIEND_COUNT;
        }
    }


    /**
     * GroupInfoAdapter reuses this holder for its group rows.
     */
    public static class FriendInfoHolder extends BaseRecyclerViewHolder {

        public TextView mFirstWord;
        public ImageView mIcon;
        public EmojiconTextView mNickname;

        public FriendInfoHolder(View view) {
            super(view);

            mFirstWord = (TextView) view.findViewById(R.id.first_word);
            mIcon = (ImageView) view.findViewById(R.id.icon);
            mNickname = (EmojiconTextView) view.findViewById(R.id.nickname);
        }
    }

    /**
     * Also reused by GroupInfoAdapter for its count footer.
     */
    static class FriendCountHolder extends BaseRecyclerViewHolder {

        TextView mFriendCount;

        FriendCountHolder(View view) {
            super(view);

            mFriendCount = (TextView) view.findViewById(R.id.friend_count);

        }
    }

    /**
     * Holds the four entries of the header row; the three entry rows share the icon and nickname
     * ids, so each child is looked up inside its own container view.
     */
    static class FriendAddHolder extends BaseRecyclerViewHolder {
        View mAddUser;
        ImageView mAddUserIcon;
        TextView mAddUserCount;
        EmojiconTextView mAddUserNickname;

        View mGroup;
        ImageView mGroupIcon;
        EmojiconTextView mGroupName;

        View mPhoneContact;
        ImageView mPhoneContactIcon;
        EmojiconTextView mPhoneContactName;

        SearchView mSearchView;

        FriendAddHolder(View view) {
            super(view);

            mAddUser = view.findViewById(R.id.item_add_user);
            mAddUserIcon = (ImageView) mAddUser.findViewById(R.id.icon);
            mAddUserNickname = (EmojiconTextView) mAddUser.findViewById(R.id.nickname);
            mAddUserCount = (TextView) mAddUser.findViewById(R.id.unread_notify);


            mGroup = view.findViewById(R.id.item_group);
            mGroupIcon = (ImageView) mGroup.findViewById(R.id.icon);
            mGroupName = (EmojiconTextView) mGroup.findViewById(R.id.nickname);

            mPhoneContact = view.findViewById(R.id.item_phone_contact);
            mPhoneContactIcon = (ImageView) mPhoneContact.findViewById(R.id.icon);
            mPhoneContactName = (EmojiconTextView) mPhoneContact.findViewById(R.id.nickname);

            mSearchView = (SearchView) view.findViewById(R.id.search_friend);

        }
    }
}
