/*
 * Shows an invitation to a group and lets the user ask to join it. The group id comes from an int
 * intent extra or, when the screen is opened through one of the routed links, from the injected
 * groupId string; the screen closes if neither yields a non-zero id. Once the IM service connects,
 * it requests the group, and when the matching result arrives it reads the group from UserCache. A
 * current member is sent straight to the group chat; anyone else sees the avatar, name, member
 * count and a join button that sends a join request.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberListInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;

import java.util.ArrayList;
import java.util.List;

@Route({"aoeliaobei://platformapi/groupInfo", "aoeliaobei://groupInfo"})
public class GroupInfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView avatarView;
    private EmojiconTextView nameView;
    private TextView memberCountView;
    private Button addGroupButton;

    // Non-zero whenever setup continues; used both for the request and to match the incoming
    // result.
    private int groupIdValue;
    // Passed through as the join type of the request member and as the second operationGroup
    // argument.
    private int fromType;
    // Set only when showGroupInfo finds the group in the cache; onClick builds the join request
    // from it.
    private GroupInfo groupInfo;

    @InjectParam
    String groupId;

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("群聊邀请");
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_invite_group, contentLayout);
        avatarView = (ImageView) findViewById(R.id.group_info_icon);
        nameView = (EmojiconTextView) findViewById(R.id.group_info_name);
        memberCountView = (TextView) findViewById(R.id.group_info_member_count);
        addGroupButton = (Button) findViewById(R.id.add_group);
        // Hidden until showGroupInfo finds a group the user is not in, so groupInfo is always set
        // by the time the button can be tapped.
        addGroupButton.setVisibility(View.GONE);
        addGroupButton.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        groupIdValue = getIntent().getIntExtra("group_id", 0);
        fromType = getIntent().getIntExtra("from_type", 0);

        // a group id passed through the router overrides the intent extra
        if (!TextUtils.isEmpty(groupId)){
            // A non-numeric string such as "abc" falls to 0 and closes the screen below; "123"
            // becomes 123.
            try {
                groupIdValue = Integer.parseInt(groupId);
            } catch (NumberFormatException e) {
                groupIdValue = 0;
            }
        }
        if (groupIdValue == 0) {
            skipInit = true;
            finish();
            return;
        }
    }

    private void showGroupInfo() {
        GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(groupIdValue);
        if (groupInfo != null) {
            this.groupInfo = groupInfo;
            // Membership is decided by looking up the logged-in user id in the cached group's
            // member list.
            GroupMemberUserInfo userInfo = IMUIHelper.getGroupMemberUserInfo(groupInfo, UserCache.getInstance().getLoginUserId());
            if (userInfo != null) {
                // already a member: open the group chat directly
                IMUIHelper.jumpToMessage(this, groupInfo.group_id, 1);
                finish();
            } else {
                addGroupButton.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstant().displayHeadImageView(this, avatarView, groupInfo.group_icon,
                        R.drawable.tt_default_user, false);
                nameView.setText(groupInfo.group_name);
                // The count is the size of the cached member list; for example, 12 entries shows
                // 12人.
                memberCountView.setText(groupInfo.group_member_lists.member_user_infos.size() + "人");
            }
        }
    }

    @Override
    public void onIMServiceConnected() {
        MessageInfoManager.getInstant().getGroupInfo(groupIdValue);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.get.group.info")) {
            int resultCode = intent.getIntExtra("result_code", -1);
            int operationId = intent.getIntExtra("operation_id", 0);

            if (resultCode != 0) {
                return;
            }
            // Results for other groups are ignored, matched through operation_id against this
            // screen's id.
            if (operationId != groupIdValue) {
                return;
            }
            showGroupInfo();
        } else if (action.equals("com.fenlatec.sim.operation.group")) {
            dismissDialog();
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                int operationType = intent.getIntExtra("operation_type", 0);
                // Only operation type 2, the join request this screen sends, gets a confirmation
                // toast; the screen stays open afterwards.
                if (operationType == 2) {
                    IMUIHelper.showToast(this, "申请加群消息已发送");
                }
            } else {
                if (resultCode < 0) {
                    IMUIHelper.showToast(this, "加入群" + getString(R.string.time_out));
                } else {
                    String errorStr = intent.getStringExtra("result_string");
                    IMUIHelper.showToast(this, errorStr);
                }
            }
        }
    }

    @Override
    protected boolean shouldInjectParams() {
        return true;//需要注入
    }

    @Override
    public void onClick(View v) {
        if (R.id.add_group == v.getId()) {
            List<GroupMemberUserInfo> userInfoList = new ArrayList<>();
            GroupMemberUserInfo member = new GroupMemberUserInfo
                    .Builder().join_type(fromType).member_uid(UserCache.getInstance().getLoginUserId())
                    .build();
            userInfoList.add(member);
            // The request carries a copy of the group whose member list holds only the current
            // user, with join_type set to fromType; the groupInfo field is replaced by that copy.
            GroupMemberListInfo lists = groupInfo.group_member_lists.newBuilder()
                    .member_user_infos(userInfoList).build();
            groupInfo = groupInfo.newBuilder().group_member_lists(lists).build();
            MessageInfoManager.getInstant().operationGroup(2, fromType, groupInfo);
            showDialog("提示", "正在加入群聊", false);
        }
    }
}
