/*
 * Shows one group join application and lets the user approve or refuse it. initView resolves
 * applyId from the intent. initEvent reads that id to draw the locally stored copy straight away,
 * so it depends on initView having run first. When the IM service connects, a fresh copy is
 * requested from the server. Both that reply and the results of approve or refuse arrive in
 * onAction. Each success is drawn by bindApplyInfo and announced as an "update.apply.info" event
 * carrying the apply_id. bindApplyInfo decides which buttons are shown from apply_state and
 * end_time.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.NewFriendsApplyNotice;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.core.local.manager.UserDbManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.DateUtil;

@Route({"aoeliaobei://platformapi/applyGroupInfo","aoeliaobei://applyGroupInfo"})
public class ApplyGroupInfoActivity extends BaseActivity implements  View.OnClickListener {
    private ImageView userIcon;
    private EmojiconTextView userName;
    private TextView memberCountView;
    private Button statusButton;
    private Button refuseButton;

    // 0 means no id. The value is used for the local lookup, the server request, the reply filter
    // and both operations.
    private int applyId;
    // Holds the last notice drawn, and is assigned only in bindApplyInfo.
    private NewFriendsApplyNotice applyInfo;

    // The generated injector writes this field from the routed "applyId" string, and initView
    // parses it.
    @InjectParam
    String applyIdParam;

    @Override
    protected void initView() {
        super.initView();
        // The id defaults to 0 when absent. A non-empty routed "applyId" overrides it, and a
        // non-numeric value leaves 0.
        applyId = getIntent().getIntExtra("apply_id", 0);
        if (!TextUtils.isEmpty(applyIdParam)){
            try {
                applyId = Integer.parseInt(applyIdParam);
            } catch (NumberFormatException e) {
                applyId = 0;
            }
        }
    }

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("群聊验证");
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(activity).inflate(R.layout.activity_apply_group, contentLayout);
        userIcon = (ImageView) findViewById(R.id.user_icon);
        userName = (EmojiconTextView) findViewById(R.id.user_name);
        memberCountView = (TextView) findViewById(R.id.group_info_member_count);
        statusButton = (Button) findViewById(R.id.group_apply_status);
        statusButton.setOnClickListener(this);
        refuseButton = (Button) findViewById(R.id.group_apply_refuse);
        refuseButton.setOnClickListener(this);

        // The locally stored copy is drawn at once, using 2 as the second lookup argument, the
        // same value the operation calls pass. If the record is missing, bindApplyInfo returns
        // early and the views stay empty until the server answers.
        NewFriendsApplyNotice applyInfo = UserDbManager.getInstant().getApplyInfo(applyId, 2);
        bindApplyInfo(applyInfo);
    }

    @Override
    public void onClick(View v) {
        // Both buttons call operationApplyInfo with the same first two arguments and differ only
        // in the last one: 1 for the status button and 2 for refuse. bindApplyInfo enables the
        // status button only for a pending application that has not expired.
        int id = v.getId();
        if (R.id.group_apply_status == id){
            MessageInfoManager.getInstant().operationApplyInfo(applyId, 2, 1);
        }else if(R.id.group_apply_refuse == id){
            MessageInfoManager.getInstant().operationApplyInfo(applyId, 2, 2);
        }
    }

    @Override
    public void onIMServiceConnected() {
        // Fetches the server copy, and the reply comes back as "get.get.apply.info".
        MessageInfoManager.getInstant().getApplyInfo(applyId);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);

        if (action.equals("com.fenlatec.sim.get.get.apply.info")){
            int id = intent.getIntExtra("apply_id", 0);
            // Replies for other applications return before dismissDialog, so the dialog stays up
            // for them.
            if (id != applyId) {
                return;
            }

            int resultCode = intent.getIntExtra("result_code", -1);

            dismissDialog();

            // On success the notice is redrawn, then an update event with its apply_id is sent
            // through IMUIHelper.sendEvent.
            if (resultCode == 0){
                NewFriendsApplyNotice applyInfo = (NewFriendsApplyNotice) intent.getSerializableExtra("apply_info");
                bindApplyInfo(applyInfo);

                Intent intent1 = new Intent("com.fenlatec.sim.update.apply.info");
                intent1.putExtra("apply_id", applyInfo.apply_id);
                IMUIHelper.sendEvent(intent1, this);
            }else if(resultCode < 0){
                IMUIHelper.showToast(this, "超时"+getString(R.string.time_out));
            }else{
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        }else if ("com.fenlatec.sim.operation.apply.info".equals(action)){
            // This branch handles the approve or refuse result. It has no apply_id check, so any
            // operation result redraws this screen.
            int resultCode = intent.getIntExtra("result_code", -1);

            dismissDialog();

            if (resultCode == 0){
                NewFriendsApplyNotice applyInfo = (NewFriendsApplyNotice) intent.getSerializableExtra("apply_info");
                bindApplyInfo(applyInfo);

                Intent intent1 = new Intent("com.fenlatec.sim.update.apply.info");
                intent1.putExtra("apply_id", applyInfo.apply_id);
                IMUIHelper.sendEvent(intent1, this);
            }else if(resultCode < 0){
                IMUIHelper.showToast(this, "超时"+getString(R.string.time_out));
            }else{
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        }
    }

    // A null notice is ignored and the previous view is left in place. Both buttons are hidden
    // first, then apply_state decides. State 1 that is still active shows approve and refuse.
    // State 1 that has expired, and state 4, show the same disabled label. States 2 and 3 show a
    // disabled button with their own labels. Any other state leaves both buttons hidden.
    private void bindApplyInfo(final NewFriendsApplyNotice notice) {
        if (notice == null){
            return;
        }

        applyInfo = notice;

        ImageLoadManager.getInstant().displayHeadImageView(activity, userIcon, notice.icon, R.drawable.tt_default_user, false);

        userName.setText(notice.nick_name);

        // The avatar opens the applicant's profile using the uid of the notice captured here. Each
        // bind replaces the listener, so the avatar always follows the latest notice.
        userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMUIHelper.jumpToUserInfo(activity, notice.uid, 0);
            }
        });

        statusButton.setVisibility(View.GONE);
        refuseButton.setVisibility(View.GONE);

        if (CommonUtil.equal(notice.apply_state, 1)){
            // When DateUtil.isActivity returns false for end_time, a pending application shows
            // only the disabled status button.
            if (DateUtil.isActivity(notice.end_time)){
                statusButton.setVisibility(View.VISIBLE);
                refuseButton.setVisibility(View.VISIBLE);
                statusButton.setText("通过验证");
                statusButton.setEnabled(true);
            }else{
                statusButton.setVisibility(View.VISIBLE);
                statusButton.setText("已过期");
                statusButton.setEnabled(false);
            }
        }else if (CommonUtil.equal(notice.apply_state, 2)){
            statusButton.setVisibility(View.VISIBLE);
            statusButton.setText("已同意");
            statusButton.setEnabled(false);
        }else if (CommonUtil.equal(notice.apply_state, 3)){
            statusButton.setVisibility(View.VISIBLE);
            statusButton.setText("已拒绝");
            statusButton.setEnabled(false);
        }else if (CommonUtil.equal(notice.apply_state, 4)){
            statusButton.setVisibility(View.VISIBLE);
            statusButton.setText("已过期");
            statusButton.setEnabled(false);
        }
    }

    @Override
    protected boolean shouldInjectParams() {
        // Returning true turns on the routed parameter injection that fills applyIdParam.
        return true;
    }
}
