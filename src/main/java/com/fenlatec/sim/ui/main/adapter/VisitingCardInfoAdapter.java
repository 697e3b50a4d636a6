/*
 * Binds a contact list whose items pair a user with a pinyin string. Each row shows the avatar,
 * the display name and a letter heading. A row decides its heading by comparing its pinyin initial
 * with the previous item's, so there is one heading per letter group only when items arrive sorted
 * by pinyin. Taps go to the base adapter's listener with the row's position and item.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.R;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.entity.PinyinInfo;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.ui.utils.IMUIHelper;

public class VisitingCardInfoAdapter extends ScrollNotDownloadImageRecycleViewAdapter<PinyinInfo<UserInfo>> {
    public VisitingCardInfoAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FriendInfoHolder topicReplyHolder = new FriendInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.tt_item_user, parent, false));
        return topicReplyHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FriendInfoHolder friendInfoHolder = (FriendInfoHolder) holder;
        final PinyinInfo pinyinInfo = adapterItems.get(position);
        final UserInfo userInfo = (UserInfo) pinyinInfo.getInfo();
        // charAt(0) needs every item's pinyin to be non-empty. Upper-casing lets "zhang" and
        // "Zhao" share the heading Z.
        String firstWord = pinyinInfo.getPinYin().toUpperCase().charAt(0) + "";
        // Trace for the pinyin "anna", "ao", "bo": row 0 always shows A, row 1 hides its heading
        // because A equals A, and row 2 shows B.
        if (position > 0) {
            String lastFirstWord = (adapterItems.get(position - 1).getPinYin().toUpperCase().charAt(0) + "");
            if (firstWord.toUpperCase().equals(lastFirstWord.toUpperCase())) {
                // GONE leaves no gap inside a group. Both branches set visibility because a
                // recycled holder may still hold the other state.
                friendInfoHolder.mFirstWord.setVisibility(View.GONE);
            } else {
                friendInfoHolder.mFirstWord.setVisibility(View.VISIBLE);
                friendInfoHolder.mFirstWord.setText(firstWord);
            }
        } else {
            friendInfoHolder.mFirstWord.setVisibility(View.VISIBLE);
            friendInfoHolder.mFirstWord.setText(firstWord);
        }

        ImageLoadManager.getInstant().displayHeadImageView(mContext, friendInfoHolder.mIcon, userInfo.icon,
                0, isScrolling());
        friendInfoHolder.mNickname.setText(IMUIHelper.getUserShowName(userInfo,""));

        // A new listener is set on every bind, so a recycled row reports the position and item of
        // its latest bind. Clicks are dropped while no listener is set.
        friendInfoHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position, pinyinInfo);
                }
            }
        });
    }

    public static class FriendInfoHolder extends BaseRecyclerViewHolder {
        public TextView mFirstWord;
        public ImageView mIcon;
        public EmojiconTextView mNickname;

        public FriendInfoHolder(View convertView) {
            super(convertView);
            mFirstWord = (TextView) convertView.findViewById(R.id.first_word);
            mIcon = (ImageView) convertView.findViewById(R.id.icon);
            mNickname = (EmojiconTextView) convertView.findViewById(R.id.nickname);
        }
    }
}
