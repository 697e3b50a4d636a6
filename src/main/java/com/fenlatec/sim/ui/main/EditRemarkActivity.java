/*
 * Edits one text value picked by the "remark_type" extra: 1 is a user's remark name, 2 is the
 * logged-in user's own remark inside a group, and 3 is a group's name, while "remark_id" holds the
 * user or group id. initView reads both extras and closes the screen when the type is 0. initEvent
 * inflates the layout and fills the edit box from UserCache through showCurrentRemark. initData
 * builds the header, and its "完成" button sends an updated copy of the cached record through
 * MessageInfoManager. Results come back as named actions in onAction, which closes on success and
 * shows a toast on failure.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberListInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.telvivio.aoelailiao.protobuf.UserAttachInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.swapshop.library.widget.emoji.EmojiconEditText;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;

import java.util.ArrayList;
import java.util.List;

public class EditRemarkActivity extends BaseActivity {
    private TextView mTitle;
    private EmojiconEditText mContent;

    private ImageView mClear;

    /**
     * 0 means the extra was missing; 1, 2 and 3 select the branches in the click handler and in
     * showCurrentRemark, and any other value makes both do nothing.
     */
    private int mRemarkType;
    /**
     * A user id when the type is 1 and a group id when it is 2 or 3; it is 0 when the extra is
     * absent.
     */
    private int mRemarkId;
    private HeaderView mHeaderView;


    @Override
    protected void initData() {
        mHeaderView = new HeaderView(this);
        // Clears the title area before the custom header is added, so only this header shows.
        titleLayout.removeAllViews();
        titleLayout.addView(mHeaderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mHeaderView.setLeftImage(R.drawable.white_back);
        mHeaderView.setLeftClickListener(new CloseListener(this));
        mHeaderView.setTitle("备注");
        mHeaderView.setRightText("完成");
        mHeaderView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is read from mContent at tap time, so it sends whatever the user has
                // typed, including an empty string.
                if (mRemarkType == 1) {
                    //个人账号备注
                    UserInfo userInfo = UserCache.getInstance().getUserInfo(mRemarkId);
                    // A user without attach info gets an empty one, so the remark can still be set
                    // on it.
                    UserAttachInfo userAttachInfo = userInfo.user_attach_info
                            == null ? new UserAttachInfo.Builder().build() : userInfo.user_attach_info;
                    // Goes through a builder copy, so only remark_name changes and the other
                    // attach fields are carried over.
                    UserAttachInfo newAttachInfo = userAttachInfo.newBuilder()
                            .remark_name(mContent.getText().toString()).build();
                    UserInfo newUserInfo =
                            userInfo.newBuilder().user_attach_info(newAttachInfo).build();

                    // Sends the whole rebuilt UserInfo, not just the remark; onAction's friendship
                    // branch later closes the screen on a 0 result.
                    MessageInfoManager.getInstant().operationFriendShip(11,
                            0, newUserInfo);
                } else if (mRemarkType == 2) {
                    //修改群备注
                    GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(mRemarkId);
                    // If the group is not in the cache, the tap does nothing and no request is
                    // sent.
                    if (groupInfo != null) {
                        // Picks out the logged-in user's own member entry, because type 2 edits
                        // only that member's remark in the group.
                        GroupMemberUserInfo memberUserInfo = IMUIHelper.getGroupMemberUserInfo(groupInfo, UserCache.getInstance().getLoginUserId());
                        GroupMemberUserInfo newOne = memberUserInfo.newBuilder().remark_name(mContent.getText().toString()).build();
                        // The group copy sent below carries a member list with just this one
                        // edited entry, not the group's full member list.
                        List<GroupMemberUserInfo> groupMemberUserInfos = new ArrayList<>();
                        groupMemberUserInfos.add(newOne);
                        GroupMemberListInfo listInfo = new GroupMemberListInfo.Builder().member_user_infos(groupMemberUserInfos).build();
                        GroupInfo newGroupInfo = groupInfo.newBuilder().group_member_lists(listInfo).build();
                        MessageInfoManager.getInstant().operationGroup(14,
                                0, newGroupInfo);
                    }
                } else if (mRemarkType == 3) {
                    //修改群名称
                    GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(mRemarkId);
                    if (groupInfo != null) {
                        // Only group_name is replaced; every other group field is copied from the
                        // cached record.
                        GroupInfo newInfo = groupInfo.newBuilder().group_name(mContent.getText().toString())
                                .build();
                        MessageInfoManager.getInstant().operationGroup(11,
                                0, newInfo);
                    }

                }

            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mRemarkType = getIntent().getIntExtra("remark_type", 0);
        mRemarkId = getIntent().getIntExtra("remark_id", 0);
        // Without a type there is nothing to edit, so skipInit is set and the screen finishes at
        // once.
        if (mRemarkType == 0) {
            skipInit = true;
            finish();
        }
    }


    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_edit_remark, contentLayout);
        mTitle = (TextView) findViewById(R.id.edit_remark_title);
        mContent = (EmojiconEditText) findViewById(R.id.remark_content);

        mClear = (ImageView) findViewById(R.id.remark_clear);
        // The clear icon is handled by this activity's own onClick.
        mClear.setOnClickListener(this);
        // showCurrentRemark picks its branch from mRemarkType, so it relies on the extras having
        // been read in initView.
        showCurrentRemark();
    }

    /**
     * Sets the prompt title and loads the current value into the box for the chosen type, and
     * onAction calls it again after a user info refresh. For type 1, the id is passed as text (for
     * example 42 becomes "42") as the second argument to getUserShowName.
     */
    private void showCurrentRemark() {
        if (mRemarkType == 1) {
            mTitle.setText("设置用户备注");
            UserInfo userInfo = UserCache.getInstance().getUserInfo(mRemarkId);
            mContent.setText(IMUIHelper.getUserShowName(userInfo, "" + mRemarkId));

        } else if (mRemarkType == 2) {
            mTitle.setText("设置我的群备注");
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(mRemarkId);
            // A group missing from the cache leaves the box unchanged while the title is still
            // set.
            if (groupInfo != null) {
                GroupMemberUserInfo memberUserInfo = IMUIHelper.getGroupMemberUserInfo(groupInfo,
                        UserCache.getInstance().getLoginUserId());
                mContent.setText(IMUIHelper.getGroupMemberShowName(memberUserInfo));
            }

        } else if (mRemarkType == 3) {
            mTitle.setText("设置群名称");
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(mRemarkId);
            if (groupInfo != null) {
                mContent.setText(groupInfo.group_name);
            }

        }
        // Places the cursor after the last character. It runs on every path, so when nothing was
        // loaded it points past whatever text is already there.
        mContent.setSelection(mContent.getText().toString().length());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.remark_clear) {
            // Empties the box without sending anything; the empty value is only sent if "完成" is
            // tapped afterwards.
            mContent.setText("");
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.operation.friendship")) {
            int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0) {
                // Before closing, asks for a fresh copy of the user's details so the cached remark
                // does not stay stale.
                MessageInfoManager.getInstant().getUserDetailByProto(mRemarkId);
                finish();
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "修改超时" + getString(R.string.time_out));
            } else {
                String errorString = intent.getStringExtra("result_string");
                IMUIHelper.showToast(this, errorString);
            }

        } else if (action.equals("com.fenlatec.sim.operation.group")) {
            dismissDialog();
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                finish();
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "修改超时" + getString(R.string.time_out));
            } else {
                String errorString = intent.getStringExtra("result_string");
                IMUIHelper.showToast(this, errorString);
            }

        } else if (action.equals("com.fenlatec.sim.change.user.info")) {
            dismissDialog();
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                finish();
            } else if (resultCode == -2) {
                IMUIHelper.jumpToLogin(this);
                finish();
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "修改昵称" + getString(R.string.time_out));
            } else {
                String errorString = intent.getStringExtra("result_string");
                // Falls back to a fixed "未知错误" message when the server sends no text.
                if (errorString != null) {
                    IMUIHelper.showToast(this, errorString);
                } else {
                    IMUIHelper.showToast(this, "未知错误");
                }
            }
        } else if (action.equals("com.fenlatec.sim.get.user.info")) {
            int resultCode = intent.getIntExtra("result_code", -1);
            // After a successful user info fetch, reloads the box from the updated cache.
            if (resultCode == 0) {
                showCurrentRemark();
            }
        }
    }

    @Override
    public void onIMServiceConnected() {

    }


}
