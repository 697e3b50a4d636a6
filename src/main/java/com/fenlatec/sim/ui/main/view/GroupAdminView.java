/*
 * Shows one group member as an avatar and display name, with a delete icon that appears in edit
 * mode. Callers set the style with setType and the member with setGroupMemberUserInfo, then call
 * initData. The setters only store values, so nothing on screen changes until initData runs.
 */
package com.fenlatec.sim.ui.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.ui.utils.IMUIHelper;

/**
 *  群成员View
 */
public class GroupAdminView extends LinearLayout {
    private ImageView memberIcon;
    private EmojiconTextView memberName;
    private ImageView adminDeleteIcon;
    private Context context;
    /**
     * Starts as GROUP_TYPE_SHOW, so a view that never gets setType keeps the delete icon hidden.
     */
    private int type = 1;
    private GroupMemberUserInfo memberInfo;

    /**
     * 群信息展示样式
     */
    public static final int GROUP_TYPE_SHOW = 1;
    /**
     * 群编辑时展示样式
     */
    public static final int GROUP_TYPE_EDIT = 2;

    public GroupAdminView(Context context) {
        this(context,null);
    }

    public GroupAdminView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GroupAdminView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_group_admin,this);
        memberIcon = (ImageView) findViewById(R.id.group_member_icon);
        memberName = (EmojiconTextView) findViewById(R.id.group_member_name);
        adminDeleteIcon = (ImageView) findViewById(R.id.group_admin_delete);
    }

    /**
     * 设置展示样式
     * @param type
     */
    public void setType(int type){
        this.type = type;
    }

    /**
     * 设置群成员信息
     * @param info
     */
    public void setGroupMemberUserInfo(GroupMemberUserInfo info){
        this.memberInfo = info;
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // With no member set the call does nothing, leaving the views as inflated or as last
        // filled.
        if(memberInfo == null) return;
        memberName.setText(IMUIHelper.getGroupMemberShowName(memberInfo));
        UserInfo userInfo = UserCache.getInstance().getUserInfo(memberInfo.member_uid);
        // The avatar is loaded only when the user cache has the member's uid; otherwise the
        // previous image stays.
        if(null != userInfo){
            ImageLoadManager.getInstant().displayHeadImageView(context,memberIcon,userInfo.icon,0,false);
        }
        // Only GROUP_TYPE_SHOW hides the icon; GROUP_TYPE_EDIT and any other value make it
        // visible.
        if(type == GROUP_TYPE_SHOW){
            adminDeleteIcon.setVisibility(GONE);
        } else {
            adminDeleteIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置删除按钮点击事件
     * @param clickListener
     */
    public void setGroupAdminDeleteClickListener(View.OnClickListener clickListener){
        // The listener goes on the icon view, so it can be set before or after initData. While the
        // icon is GONE it receives no taps.
        adminDeleteIcon.setOnClickListener(clickListener);
    }
}
