/*
 * Shows a group's notice: its text, who wrote it, when it was last updated, and an edit button for
 * the owner and admins. initView takes the group snapshot from the intent, initEvent binds the
 * views, and updateViews fills them. The author shown is the notice's editor when one is recorded,
 * otherwise the group owner. onAction re-reads the group from UserCache when a refresh for this
 * group arrives, and redraws on user-info results so that names and avatars can fill in.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.DateUtil;

public class GroupNoticeActivity extends BaseActivity {
    private ImageView userIconView;
    private EmojiconTextView userNameView;
    private TextView timeView;
    private TextView contentView;
    /**
     * Created by the header in initData. updateViews shows or hides it according to the login
     * user's role, together with tipsView.
     */
    private TextView rightText;
    private ImageView tipsView;
    private GroupInfo groupInfo;

    @Override
    protected void initData() {
        HeaderView view = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        view.setLeftImage(R.drawable.white_back);
        view.setLeftClickListener(new CloseListener(this));
        view.setTitle("群公告");
        rightText = view.setRightText("编辑");
        // The edit screen gets the snapshot as it is at tap time, so it includes any refresh that
        // arrived earlier.
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupNoticeActivity.this, EditGroupNoticeActivity.class);
                intent.putExtra("group_info", groupInfo);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_group_notice, contentLayout);
        userIconView = (ImageView) findViewById(R.id.group_notice_user_icon);
        userNameView = (EmojiconTextView) findViewById(R.id.group_notice_user_name);
        timeView = (TextView) findViewById(R.id.group_notice_time);
        contentView = (TextView) findViewById(R.id.group_notice_content);
        tipsView = (ImageView) findViewById(R.id.group_notice_tips);

        updateViews();
    }

    @Override
    protected void initView() {
        super.initView();
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("group_info");
        if (groupInfo == null) {
            skipInit = true;
            finish();
            return;
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onIMServiceConnected() {

    }

    /**
     * Sets each view from the current snapshot and can be called again after every refresh. Name
     * and avatar are set only when their lookups succeed, so a failed lookup keeps what the views
     * showed before.
     */
    private void updateViews() {
        if (groupInfo == null) {
            return;
        }
        // Owner uid, or 0 when the member lists or root uid are missing. It serves both as the
        // fallback author and in the edit permission check.
        int root_id = groupInfo.group_member_lists == null || groupInfo.group_member_lists.root_uid == null
                ? 0 : groupInfo.group_member_lists.root_uid;
        // With no notice or empty notice text, the owner is shown as author and the content is
        // cleared.
        if (groupInfo.group_notice_info == null || TextUtils.isEmpty(groupInfo.group_notice_info.group_notice_content)) {
            GroupMemberUserInfo memberUserInfo = IMUIHelper.getGroupMemberUserInfo(groupInfo ,root_id);
            if (memberUserInfo != null) {
                userNameView.setText(IMUIHelper.getGroupMemberShowName(memberUserInfo));
            }
            UserInfo userInfo = UserCache.getInstance().getUserInfo(root_id);
            if (userInfo != null) {
                ImageLoadManager.getInstant().displayHeadImageView(this, userIconView, userInfo.icon, 0, false);
            }
            contentView.setText("");
        } else {
            contentView.setText(groupInfo.group_notice_info.group_notice_content);
            // An editor uid of 0 is treated as no editor, so the owner is shown as author, just as
            // for an empty notice.
            if (CommonUtil.equal(groupInfo.group_notice_info.editor_uid, 0)) {
                GroupMemberUserInfo memberUserInfo = IMUIHelper.getGroupMemberUserInfo(groupInfo ,root_id);
                if (memberUserInfo != null) {
                    userNameView.setText(IMUIHelper.getGroupMemberShowName(memberUserInfo));
                }
                UserInfo userInfo = UserCache.getInstance().getUserInfo(root_id);
                if (userInfo != null) {
                    ImageLoadManager.getInstant().displayHeadImageView(this, userIconView, userInfo.icon, 0, false);
                }
            } else {
                // Otherwise the name comes from the group's member list and the avatar from
                // UserCache, both keyed by the editor's uid.
                GroupMemberUserInfo memberUserInfo = IMUIHelper.getGroupMemberUserInfo(groupInfo ,groupInfo.group_notice_info.editor_uid);
                if (memberUserInfo != null) {
                    userNameView.setText(IMUIHelper.getGroupMemberShowName(memberUserInfo));
                }
                UserInfo userInfo = UserCache.getInstance().getUserInfo(groupInfo.group_notice_info.editor_uid);
                if (userInfo != null) {
                    ImageLoadManager.getInstant().displayHeadImageView(this, userIconView, userInfo.icon, 0, false);
                }
            }
        }
        // An update time of 0 leaves the time view unchanged.
        if (groupInfo.group_notice_info != null && !CommonUtil.equal(groupInfo.group_notice_info.update_time ,0)) {
            timeView.setText(DateUtil.getTime4Evaluation(groupInfo.group_notice_info.update_time));
        }
        // The login user sees the edit button if they are the owner or appear in the admin list.
        // Everyone else sees the tips image instead.
        if (root_id == UserCache.getInstance().getLoginUserId() ||
                (groupInfo.group_member_lists != null
                        && IMUIHelper.isInReceive(groupInfo.group_member_lists.admin_uid_list, UserCache.getInstance().getLoginUserId()))) {
            rightText.setVisibility(View.VISIBLE);
            tipsView.setVisibility(View.GONE);
        } else {
            rightText.setVisibility(View.GONE);
            tipsView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.get.group.info")) {
            if (intent.getIntExtra("result_code", -1) != 0) {
                return;
            }
            // Ignores failed fetches and refreshes for other groups. Otherwise it takes the latest
            // cached copy. If the cache has no entry, the snapshot becomes null and updateViews
            // leaves the views as they were.
            if (intent.getIntExtra("operation_id", 0) != groupInfo.group_id) {
                return;
            }
            groupInfo = UserCache.getInstance().getGroupInfo(groupInfo.group_id);
            updateViews();
        } else if (action.equals("com.fenlatec.sim.get.user.info")) {
            // Any successful user-info result redraws the whole screen, so a late-arriving owner
            // or editor profile can fill in the name and avatar.
            if (intent.getIntExtra("result_code", -1) != 0) {
                return;
            }
            intent.getIntExtra("uid", 0);
            updateViews();
        }
    }
}
