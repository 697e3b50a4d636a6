/*
 * Shows friends (SortUserInfo) that match a search keyword and colours the matched part of the
 * remark or nickname. setSearchContent must run before rows are bound for any highlighting to
 * happen: it stores the upper-cased keyword and compiles it into mPattern. Each bind asks the item
 * which field matched. It then finds the match in that field or in its simple or whole spelling,
 * and maps the offsets back onto the visible remark or name. When a friend has a remark but the
 * name matched, the remark fills the main row and a second row shows the nickname with the
 * highlight.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.R;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.entity.SortUserInfo;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.ui.utils.IMUIHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchFriendInfoAdapter extends ScrollNotDownloadImageRecycleViewAdapter<SortUserInfo> {

    /**
     * Upper-cased keyword. When it is null or empty, rows show the plain display name and no
     * matching is done.
     */
    private String mSearchContent;
    /**
     * Set by the same call that sets mSearchContent, so it is always present whenever a non-empty
     * keyword sends a row into the matching branches.
     */
    private Pattern mPattern;

    /**
     * 设置搜索的关键字
     */
    public void setSearchContent(String searchContent) {
        // A null argument throws NullPointerException here. The upper-cased value is what both
        // isContain and the compiled pattern receive.
        mSearchContent = searchContent.toUpperCase();
        mPattern = Pattern.compile(IMUIHelper.escapeExprSpecialWord(mSearchContent));
    }

    public SearchFriendInfoAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_friend, parent, false);
        return new SearchFriendHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SearchFriendHolder searchFriendHolder = (SearchFriendHolder) holder;
        final SortUserInfo item = adapterItems.get(position);


        ImageLoadManager.getInstant().displayHeadImageView(mContext, searchFriendHolder.mIcon, item.mUserInfo.icon, 0, isScrolling());

        // Reset on every bind, because only the name-match branches for friends with a remark turn
        // the second row back on.
        searchFriendHolder.mRemark.setVisibility(View.GONE);
        if (TextUtils.isEmpty(mSearchContent)) {
            searchFriendHolder.mNickname.setText(IMUIHelper.getUserShowName(item.mUserInfo, ""));
        } else {
            // which field matched: 1 name, 2 remark, 3 name simple spell, 4 name whole spell,
            // 5 remark simple spell, 6 remark whole spell
            int nameKind = item.isContain(mSearchContent);
            // Remark matched directly, so the offsets found in mRemark colour the same characters
            // of it; only the first match is coloured.
            if (nameKind == 2) {
                SpannableString spannableNickname = new SpannableString(item.mRemark);
                Matcher matcher = mPattern.matcher(item.mRemark);
                if(matcher.find()){
                    int startIndex = matcher.start();
                    int endIndex = matcher.end();
                    spannableNickname.setSpan(new ForegroundColorSpan(IMUIHelper.getColor(mContext,R.color.tab_text_press_color))
                            ,startIndex,endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                searchFriendHolder.mNickname.setText(spannableNickname);
            } else if (nameKind == 5) {
                // The match is found in the remark's simple spelling and its offsets are applied
                // unchanged to mRemark. This relies on the simple spelling having one letter per
                // remark character at the same index: a match at 1..2 colours the second remark
                // character.
                SpannableString spannableNickname = new SpannableString(item.mRemark);
                Matcher matcher = mPattern.matcher( item.mRemarkSimpleSpell);
                if(matcher.find()){
                    int startIndex = matcher.start();
                    int endIndex = matcher.end();
                    spannableNickname.setSpan(new ForegroundColorSpan(IMUIHelper.getColor(mContext,R.color.tab_text_press_color))
                            ,startIndex,endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                searchFriendHolder.mNickname.setText(spannableNickname);
            } else if (nameKind == 6) {
                SpannableString spannableNickname = new SpannableString(item.mRemark);
                Matcher matcher = mPattern.matcher(item.mRemarkWholeSpell);
                if(matcher.find()){
                    int startIndex = matcher.start();
                    int endIndex = matcher.end();
                    // A whole-spelling match covers letters, not characters, so the two loops
                    // convert it. The code treats piece i of mRemarkWhole as the spelling of
                    // remark character i and walks a running total in length. The first loop finds
                    // the piece containing startIndex; the second finds the piece whose end
                    // reaches endIndex. Example: pieces {ZHANG, SAN} and a match of ANGS at 2..6.
                    // The first loop stops at piece 0 with length 0. The second skips piece 0 (6 >
                    // 5), adds 5, and stops at piece 1, so characters 0..2 are coloured.
                    int wholeSpellStartIndex = 0;
                    int wholeSpellEndIndex = 0;
                    int length = 0;
                    for(int i = 0;i<item.mRemarkWhole.length;i++){
                        if(startIndex>=length&&startIndex<length+item.mRemarkWhole[i].length()){
                            wholeSpellStartIndex = i;
                            break;
                        }
                        length+=item.mRemarkWhole[i].length();
                    }
                    // Starts at the start piece without resetting length, so the search continues
                    // from where the first loop stopped. The <= lets a match that ends exactly on
                    // a piece boundary close on that piece.
                    for(int i = wholeSpellStartIndex;i<item.mRemarkWhole.length;i++){
                        if(endIndex>=length&&endIndex<=length+item.mRemarkWhole[i].length()){
                            wholeSpellEndIndex = i;
                            break;
                        }
                        length+=item.mRemarkWhole[i].length();
                    }
                    // The end index gets +1 because the span end is exclusive and
                    // wholeSpellEndIndex is the last character to colour.
                    spannableNickname.setSpan(new ForegroundColorSpan(IMUIHelper.getColor(mContext,R.color.tab_text_press_color))
                            ,wholeSpellStartIndex,wholeSpellEndIndex+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                searchFriendHolder.mNickname.setText(spannableNickname);
            }  else if (nameKind == 1) {
                // Without a remark the name is the only text shown, so it takes the highlight in
                // the main row.
                if (TextUtils.isEmpty(item.mRemark)) {
                    SpannableString spannableNickname = new SpannableString(item.mName);
                    Matcher matcher = mPattern.matcher( item.mName);
                    if(matcher.find()){
                        int startIndex = matcher.start();
                        int endIndex = matcher.end();
                        spannableNickname.setSpan(new ForegroundColorSpan(IMUIHelper.getColor(mContext,R.color.tab_text_press_color))
                                ,startIndex,endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    searchFriendHolder.mNickname.setText(spannableNickname);
                } else {
                    // With a remark, the main row shows the plain remark and the second row shows
                    // the label followed by the highlighted name, so the matched name stays
                    // visible.
                    searchFriendHolder.mRemark.setVisibility(View.VISIBLE);
                    searchFriendHolder.mNickname.setText(item.mRemark);
                    // SpannableStringBuilder.append keeps the spans of the appended
                    // SpannableString, so the colour stays on the name's characters after the
                    // label is placed in front.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append("昵称:");
                    SpannableString spannableNickname = new SpannableString(item.mName);
                    Matcher matcher = mPattern.matcher(item.mName);
                    if(matcher.find()){
                        int startIndex = matcher.start();
                        int endIndex = matcher.end();
                        spannableNickname.setSpan(new ForegroundColorSpan(IMUIHelper.getColor(mContext,R.color.tab_text_press_color))
                                ,startIndex,endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    spannableStringBuilder.append(spannableNickname);
                    searchFriendHolder.mRemark.setText(spannableStringBuilder);
                }
            } else if (nameKind == 3) {
                // Same row layout as kind 1, but the offsets come from mNameSimpleSpell and are
                // applied directly to mName, which relies on one letter per character.
                if (TextUtils.isEmpty(item.mRemark)) {
                    SpannableString spannableNickname = new SpannableString(item.mName);
                    Matcher matcher = mPattern.matcher( item.mNameSimpleSpell);
                    if(matcher.find()){
                        int startIndex = matcher.start();
                        int endIndex = matcher.end();
                        spannableNickname.setSpan(new ForegroundColorSpan(IMUIHelper.getColor(mContext,R.color.tab_text_press_color))
                                ,startIndex,endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    searchFriendHolder.mNickname.setText(spannableNickname);
                } else {
                    searchFriendHolder.mRemark.setVisibility(View.VISIBLE);
                    searchFriendHolder.mNickname.setText(item.mRemark);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append("昵称:");
                    SpannableString spannableNickname = new SpannableString(item.mName);
                    Matcher matcher = mPattern.matcher( item.mNameSimpleSpell);
                    if(matcher.find()){
                        int startIndex = matcher.start();
                        int endIndex = matcher.end();
                        spannableNickname.setSpan(new ForegroundColorSpan(IMUIHelper.getColor(mContext,R.color.tab_text_press_color))
                                ,startIndex,endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    spannableStringBuilder.append(spannableNickname);
                    searchFriendHolder.mRemark.setText(spannableStringBuilder);
                }
            } else if (nameKind == 4) {
                if (TextUtils.isEmpty(item.mRemark)) {
                    SpannableString spannableNickname = new SpannableString(item.mName);
                    Matcher matcher = mPattern.matcher( item.mNameWholeSpell);
                    if(matcher.find()){
                        int startIndex = matcher.start();
                        int endIndex = matcher.end();
                        int wholeSpellStartIndex = 0;
                        int wholeSpellEndIndex = 0;
                        int length = 0;
                        // Same letter-to-character conversion as the remark whole-spelling case,
                        // using the mNameWhole pieces and colouring mName.
                        for(int i = 0;i<item.mNameWhole.length;i++){
                            if(startIndex>=length&&startIndex<length+item.mNameWhole[i].length()){
                                wholeSpellStartIndex = i;
                                break;
                            }
                            length+=item.mNameWhole[i].length();
                        }
                        for(int i = wholeSpellStartIndex;i<item.mNameWhole.length;i++){
                            if(endIndex>=length&&endIndex<=length+item.mNameWhole[i].length()){
                                wholeSpellEndIndex = i;
                                break;
                            }
                            length+=item.mNameWhole[i].length();
                        }
                        spannableNickname.setSpan(new ForegroundColorSpan(IMUIHelper.getColor(mContext,R.color.tab_text_press_color))
                                ,wholeSpellStartIndex,wholeSpellEndIndex+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    searchFriendHolder.mNickname.setText(spannableNickname);
                } else {
                    searchFriendHolder.mRemark.setVisibility(View.VISIBLE);
                    searchFriendHolder.mNickname.setText(item.mRemark);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append("昵称:");
                    SpannableString spannableNickname = new SpannableString(item.mName);
                    // The second-row variant of the same whole-spelling conversion; only the
                    // TextView that receives the text differs.
                    Matcher matcher = mPattern.matcher( item.mNameWholeSpell);
                    if(matcher.find()){
                        int startIndex = matcher.start();
                        int endIndex = matcher.end();
                        int wholeSpellStartIndex = 0;
                        int wholeSpellEndIndex = 0;
                        int length = 0;
                        for(int i = 0;i<item.mNameWhole.length;i++){
                            if(startIndex>=length&&startIndex<length+item.mNameWhole[i].length()){
                                wholeSpellStartIndex = i;
                                break;
                            }
                            length+=item.mNameWhole[i].length();
                        }
                        for(int i = wholeSpellStartIndex;i<item.mNameWhole.length;i++){
                            if(endIndex>=length&&endIndex<=length+item.mNameWhole[i].length()){
                                wholeSpellEndIndex = i;
                                break;
                            }
                            length+=item.mNameWhole[i].length();
                        }
                        spannableNickname.setSpan(new ForegroundColorSpan(IMUIHelper.getColor(mContext,R.color.tab_text_press_color))
                                ,wholeSpellStartIndex,wholeSpellEndIndex+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    spannableStringBuilder.append(spannableNickname);
                    searchFriendHolder.mRemark.setText(spannableStringBuilder);
                }
            } else {
                // Kind 0, or any value not handled above, falls back to the plain display name.
                searchFriendHolder.mNickname.setText(IMUIHelper.getUserShowName(item.mUserInfo, ""));
            }
        }
        // Set again on each bind so the listener captures this row's item.
        searchFriendHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMUIHelper.jumpToUserInfo(mContext, item.mUserInfo.uid, 1);
            }
        });
    }

    /**
     * Holds the icon, the main name row, and the optional second row used for a nickname under a
     * remark.
     */
    static class SearchFriendHolder extends BaseRecyclerViewHolder {

        ImageView mIcon;
        EmojiconTextView mNickname;
        EmojiconTextView mRemark;


        SearchFriendHolder(View view) {
            super(view);
            mIcon = (ImageView) view.findViewById(R.id.icon);
            mNickname = (EmojiconTextView) view.findViewById(R.id.nickname);
            mRemark = (EmojiconTextView) view.findViewById(R.id.remark);

        }
    }
}
