package com.fenlatec.sim.ui.main.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.fenlatec.sim.clicklistener.OnEditTextUtilJumpListener;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.swapshop.library.widget.emoji.EmojiconEditText;

import java.util.Iterator;
import java.util.List;

/**
 * 聊天输入框, with @-mentions. Typing a single "@" asks the jump listener to pick a member; the
 * picked user comes back through resolveAtResult, which writes "@nickname " and adds the user to
 * the name list the owner sends with the text. A user whose "@nickname" is no longer in the text
 * is dropped from that list.
 */
public class WithAtEmojiconEditText extends EmojiconEditText {

    /**
     * Put after "@" by callers that insert the "@" themselves, so that inserting it does not open
     * the picker. resolveAtResult removes it.
     */
    private static final char AT_PLACEHOLDER = '\b';

    private List<UserInfo> nameList;
    private OnEditTextUtilJumpListener jumpListener;

    public WithAtEmojiconEditText(Context context) {
        this(context, null);
    }

    public WithAtEmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new AtWatcher());
    }

    /**
     * The owner's list of mentioned users. It is filled here and read (and cleared) by the owner
     * when the text is sent.
     */
    public void setNameList(List<UserInfo> nameList) {
        this.nameList = nameList;
    }

    public void setEditTextAtUtilJumpListener(OnEditTextUtilJumpListener listener) {
        this.jumpListener = listener;
    }

    /**
     * Replaces the "@" (and placeholder) just before the cursor with "@nickname " and remembers
     * the user. uid 0 is the "所有人" mention.
     */
    public void resolveAtResult(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        Editable text = getText();
        int end = getSelectionStart();
        if (end < 0 || end > text.length()) {
            end = text.length();
        }
        int start = end;
        if (start > 0 && text.charAt(start - 1) == AT_PLACEHOLDER) {
            start--;
        }
        if (start > 0 && text.charAt(start - 1) == '@') {
            start--;
        }
        String mention = "@" + getAtName(userInfo) + " ";
        text.replace(start, end, mention);
        setSelection(Math.min(start + mention.length(), text.length()));

        if (nameList != null && !containsUser(userInfo)) {
            nameList.add(userInfo);
        }
    }

    private static String getAtName(UserInfo userInfo) {
        return TextUtils.isEmpty(userInfo.nickname) ? String.valueOf(userInfo.uid) : userInfo.nickname;
    }

    private boolean containsUser(UserInfo userInfo) {
        for (UserInfo info : nameList) {
            if (info.uid != null && info.uid.equals(userInfo.uid)) {
                return true;
            }
        }
        return false;
    }

    private class AtWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only a single typed "@" opens the picker, not pasted or programmatic text.
            if (count == 1 && s.charAt(start) == '@' && jumpListener != null) {
                jumpListener.notifyAt();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (nameList == null || nameList.isEmpty()) {
                return;
            }
            String content = s.toString();
            Iterator<UserInfo> iterator = nameList.iterator();
            while (iterator.hasNext()) {
                if (!content.contains("@" + getAtName(iterator.next()))) {
                    iterator.remove();
                }
            }
        }
    }
}
