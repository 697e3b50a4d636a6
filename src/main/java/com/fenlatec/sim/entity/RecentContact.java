/*
 * Serializable row of the recent-contacts list: a contact id, a type code, the last message text
 * and time, and an unread count. Icon, display name, pin-to-top state and search matching are
 * looked up live in UserCache on each call, treating user contacts as users and, except in
 * isSetTop, every other type as a group.
 */
package com.fenlatec.sim.entity;

import android.text.TextUtils;

import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

import java.io.Serializable;

/**
 * @brief 描述：最近联系人
 */
public class RecentContact implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final int CONTACTTYPR_USER = 0;
    public static final int CONTACTTYPR_GROUP = 1;
    public static final int CONTACTTYPR_COMMENT = 2;
    /**
     * Shares the value 5 with CONTACT_TYPE_NOTICE, so a stored type of 5 matches both names.
     */
    public static final int CONTACTTYPE_CUSTOM_SERVICE = 5;
    public static final int COMMENT_CONTACT_ID = -100;
    public static final int CONTACT_TYPE_NOTICE = 5;

    private int recentContactType;
    private String lastMessageContent;
    private int lastMessageTime;
    private int contactId;
    private int unreadCnt;

    public int getRecentContactType() {
        return recentContactType;
    }

    public void setRecentContactType(int recentContactType) {
        this.recentContactType = recentContactType;
    }

    public String getLastMessageContent() {
        return lastMessageContent;
    }

    public void setLastMessageContent(String lastMessageContent) {
        this.lastMessageContent = lastMessageContent;
    }

    public int getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(int lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public int getContactId() {
        return contactId;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public int getUnreadCnt() {
        return unreadCnt;
    }

    public void setUnreadCnt(int unreadCnt) {
        this.unreadCnt = unreadCnt;
    }

    /**
     * Adds count as given, so a negative count lowers the total with no floor at zero.
     */
    public void addUnreadCnt(int count) {
        this.unreadCnt = unreadCnt + count;
    }

    /**
     * True only when the cached user's msg_top or the cached group's group_top matches 1 by
     * CommonUtil.equal; other contact types, a cache miss or missing attach info all give false.
     */
    public boolean isSetTop() {
        if (recentContactType == CONTACTTYPR_USER) {
            UserInfo userInfo = UserCache.getInstance().getUserInfo(contactId);
            if (userInfo != null) {
                if (userInfo.user_attach_info != null && (CommonUtil.equal(userInfo.user_attach_info.msg_top, 1))) {
                    return true;
                }
            }
        } else if (CONTACTTYPR_GROUP == recentContactType) {
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(contactId);
            if (groupInfo != null) {
                if (groupInfo.group_attach_info != null && (CommonUtil.equal(groupInfo.group_attach_info.group_top, 1))) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Any type other than user, including comment and type 5, is looked up as a group; a cache
     * miss returns "".
     */
    public String getContactIcon() {
        if (recentContactType == CONTACTTYPR_USER) {
            UserInfo userInfo = UserCache.getInstance().getUserInfo(contactId);
            if (userInfo != null) {
                return userInfo.icon;
            }
        } else {
            GroupInfo userInfo = UserCache.getInstance().getGroupInfo(contactId);
            if (userInfo != null) {
                return userInfo.group_icon;
            }
        }
        return "";
    }

    /**
     * An empty query matches every contact; otherwise it is a case-sensitive substring test on the
     * show name, e.g. "lic" matches "Alice" and "ali" does not.
     */
    public boolean isSearchStringContains(String str) {
        if (TextUtils.isEmpty(str)) return true;
        String showName = getContactShowName();
        if (TextUtils.isEmpty(showName)) return false;
        if (showName.contains(str)) return true;

        return false;
    }

    /**
     * Users go through IMUIHelper.getUserShowName and groups use group_name; a cache miss returns
     * "", which makes isSearchStringContains fail for any non-empty query.
     */
    public String getContactShowName() {
        if (recentContactType == CONTACTTYPR_USER) {
            UserInfo userInfo = UserCache.getInstance().getUserInfo(contactId);
            if (userInfo != null) {

                return IMUIHelper.getUserShowName(userInfo, "");
            }
        } else {
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(contactId);
            if (groupInfo != null) {
                return groupInfo.group_name;
            }
        }
        return "";
    }
}
