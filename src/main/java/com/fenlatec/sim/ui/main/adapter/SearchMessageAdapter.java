/*
 * Lists messages found by a search, reusing the recent-contact row layout and
 * RecentContactAdapter's holder so the results look like the conversation list. Each bind colours
 * every occurrence of the keyword in the message preview. It shows the sender's cached icon and
 * name with mute and read-burn markers, and opens the message's session on tap.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.entity.MessagesInfo;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.DateUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchMessageAdapter extends ScrollNotDownloadImageRecycleViewAdapter<MessagesInfo> {

    private String mSearchContent;
    /**
     * Null until setSearchContent is called; while it is null, previews are shown without
     * highlighting.
     */
    private Pattern mPattern;

    public SearchMessageAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }
    public void setSearchContent(String searchContent) {
        // Unlike the friend search adapter, the keyword is kept as given here, not upper-cased.
        mSearchContent = searchContent;
        mPattern = Pattern.compile(IMUIHelper.escapeExprSpecialWord(mSearchContent));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tt_item_recent_contact, parent, false);
        return new RecentContactAdapter.RecentContactHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecentContactAdapter.RecentContactHolder recentContactHolder = (RecentContactAdapter.RecentContactHolder) holder;
        final MessagesInfo messagesInfo = adapterItems.get(position);

        String lastContent = IMUIHelper.getLastContactContent(messagesInfo, mContext);
        SpannableString spannableString = new SpannableString(lastContent);
        // Loops with find so that every occurrence is coloured, not only the first.
        if(mPattern!=null) {
            Matcher matcher = mPattern.matcher(lastContent);
            while (matcher.find()) {
                int startIndex = matcher.start();
                int endIndex = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(IMUIHelper.getColor(mContext,R.color.tab_text_press_color))
                        ,startIndex,endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }
        recentContactHolder.mRecentContactContent.setText(spannableString);
        recentContactHolder.mRecentContactTime.setText(DateUtil.getMsgNoticeDisplay(DateUtil.getDate(messagesInfo.getCreateTime())));
        // The unread badge is always hidden here. Its background is still reset to the default so
        // that a recycled holder which showed a muted row does not keep the mute background.
        recentContactHolder.mRecentContactNotify.setVisibility(View.GONE);
        recentContactHolder.mRecentContactNotify.setBackgroundResource(R.drawable.tt_count_tips_bg);
        // Both markers start hidden and are shown below only when the sender's attach info has the
        // matching flag equal to 1.
        recentContactHolder.mSetMuteStatus.setVisibility(View.GONE);
        recentContactHolder.mReadBurnStatus.setVisibility(View.GONE);
        recentContactHolder.mRecentContactAt.setVisibility(View.GONE);

        // Sender is looked up in UserCache by the message's from id; the else branch covers
        // senders the cache does not return.
        UserInfo userInfo = UserCache.getInstance().getUserInfo(messagesInfo.getFromId());

        if (userInfo != null) {
            ImageLoadManager.getInstant().displayHeadImageView(mContext, recentContactHolder.mRecentContactIcon, userInfo.icon, 0, isScrolling());
            recentContactHolder.mRecentContactName.setText(IMUIHelper.getUserShowName(userInfo, ""));
            if ((userInfo.user_attach_info != null) && CommonUtil.equal(userInfo.user_attach_info.destory_readed, 1)) {
                recentContactHolder.mReadBurnStatus.setVisibility(View.VISIBLE);
            }
            if ((userInfo.user_attach_info != null) && CommonUtil.equal(userInfo.user_attach_info.msg_mute, 1)) {
                recentContactHolder.mSetMuteStatus.setVisibility(View.VISIBLE);
                recentContactHolder.mRecentContactNotify.setBackgroundResource(R.drawable.tt_mute_count_tips_bg);
            }
        } else {
            // Cleared so that a recycled row does not keep the previous sender's icon and name.
            recentContactHolder.mRecentContactIcon.setImageDrawable(null);
            recentContactHolder.mRecentContactName.setText("");
        }


        recentContactHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the message's session using its group flag and sequence number.
                IMUIHelper.jumpToMessage(mContext, messagesInfo.getSessionId(), messagesInfo.getIsGroup(), messagesInfo.getSeqNo());
            }
        });
    }
}
