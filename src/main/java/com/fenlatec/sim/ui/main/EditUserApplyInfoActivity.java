/*
 * Sends a friend request along with a verification message the user can edit. initView reads the
 * "from_type" extra and the target UserInfo passed as a serializable extra. initEvent inflates the
 * layout and pre-fills the box with "我是" followed by the logged-in user's nickname. The header's
 * "完成" button passes the type, the user and the typed text to MessageInfoManager. onAction then
 * handles the friendship result: on 0 it shows a sent notice and finishes, on a negative code it
 * shows a timeout toast, and otherwise it shows the server's message.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvivio.aoelailiao.protobuf.UserDetailInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.swapshop.library.widget.emoji.EmojiconEditText;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;

public class EditUserApplyInfoActivity extends BaseActivity {
    /**
     * Passed through unchanged as the second argument of the friendship request; it is 0 when the
     * extra is absent.
     */
    private int fromType;
    private UserInfo userInfo;
    private EmojiconEditText applyInfoEdit;

    @Override
    protected void initView() {
        super.initView();
        fromType = getIntent().getIntExtra("from_type", 0);
        // Taken as-is from the intent and sent in the request without a null check.
        userInfo = (UserInfo) getIntent().getSerializableExtra("user_info");

    }

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("好友验证");
        // Only the right-hand text gets its color set explicitly, to white.
        headerView.setRightText("完成").setTextColor(IMUIHelper.getColor(activity, R.color.white));
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Operation 1 is sent with the text as it is at tap time, so the pre-filled
                // greeting goes out unless the user changes it.
                MessageInfoManager.getInstant().operationFriendShip(1, fromType, userInfo,
                        applyInfoEdit.getText().toString());
            }
        });

    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(activity).inflate(R.layout.activity_edit_apply_info, contentLayout);
        applyInfoEdit = (EmojiconEditText) findViewById(R.id.apply_info);
        UserDetailInfo userDetailInfo = UserCache.getInstance().getLoginUserInfo();
        // The greeting is only pre-filled when the logged-in user's details are cached; otherwise
        // the box starts empty.
        if (userDetailInfo != null) {
            applyInfoEdit.setText("我是" + userDetailInfo.user_info.nickname);
            // Puts the cursor at the end of the greeting so typing adds to it.
            applyInfoEdit.setSelection(applyInfoEdit.getText().length());
        }

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.operation.friendship")) {
            // A missing result_code is read as -1 and falls into the timeout branch.
            int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0) {
                IMUIHelper.showToast(activity, "好友验证消息已发送，等待对方验证");
                finish();
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "验证消息发送超时" + getString(R.string.time_out));
            } else {
                String errorString = intent.getStringExtra("result_string");
                IMUIHelper.showToast(this, errorString);
            }
        }

    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onClick(View view) {

    }
}
