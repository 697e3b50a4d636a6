/*
 * Edits a group's notice: the typed text is put into a copy of the group from the intent and sent
 * as operation type 12 through MessageInfoManager.operationGroup. The header's confirm text turns
 * white once the field has text, and a tap is ignored while the field is empty. The
 * operation.group broadcast closes the progress dialog. It then either finishes the screen or
 * shows a toast with a timeout message or the returned result_string.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupNoticeInfo;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;

public class EditGroupNoticeActivity extends BaseActivity{

    private TextView rightText;
    private EditText noticeEdit;

    private GroupInfo groupInfo;
    @Override
    protected void initData()
    {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("群公告");
        rightText = headerView.setRightText("完成");
        rightText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String notice = noticeEdit.getText().toString();
                // Empty text sends nothing and gives no feedback beyond the confirm_normal colour.
                if(! TextUtils.isEmpty(notice))
                {
                    GroupNoticeInfo groupNoticeInfo = new GroupNoticeInfo.Builder().group_notice_content(notice).build();
                    // Only group_notice_info is replaced; the builder carries the group's other
                    // fields over.
                    groupInfo = groupInfo.newBuilder().group_notice_info(groupNoticeInfo).build();
                    MessageInfoManager.getInstant().operationGroup(12,0,groupInfo);
                    showDialog("", "正在发布公告", false);

                }
            }
        });
    }

    @Override
    protected void initEvent()
    {
        LayoutInflater.from(this).inflate(R.layout.activity_group_notice_edit,contentLayout);
        noticeEdit = (EditText) findViewById(R.id.group_notice_edit);
        noticeEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                updateSaveTextColor();
            }
        });
        // Called once after the listener is attached, so the colour matches the field's initial
        // text.
        updateSaveTextColor();
    }

    private void updateSaveTextColor()
    {
        // confirm_normal marks an empty field and white a field with text, matching the emptiness
        // check in the confirm click.
        if(TextUtils.isEmpty(noticeEdit.getText().toString()))
        {
            rightText.setTextColor(IMUIHelper.getColor(this,R.color.confirm_normal));
        }else
        {
            rightText.setTextColor(IMUIHelper.getColor(this,R.color.white));
        }
    }


    @Override
    protected void initView()
    {
        super.initView();
        groupInfo = (GroupInfo)getIntent().getSerializableExtra("group_info");

        // With no group there is nothing to edit, so init is skipped and the screen closes.
        if(groupInfo == null)
        {
            skipInit = true;
            finish();
        }
    }

    @Override
    public void onClick(View v)
    {

    }

    @Override
    public void onAction(String action, Intent intent)
    {
        super.onAction(action,intent);
        if(action.equals("com.fenlatec.sim.operation.group"))
        {
            dismissDialog();
            int resultCode = intent.getIntExtra("result_code",-1);
            // A missing result_code defaults to -1 and falls into the timeout branch. Positive
            // codes show the result_string from the reply.
            if(resultCode == 0)
            {
                finish();
            }else if(resultCode < 0)
            {
                IMUIHelper.showToast(this,"发布公告"+ this.getString(R.string.time_out));
            }else
            {
                IMUIHelper.showToast(this,intent.getStringExtra("result_string"));
            }
        }
    }

    @Override
    public void onIMServiceConnected()
    {

    }
}
