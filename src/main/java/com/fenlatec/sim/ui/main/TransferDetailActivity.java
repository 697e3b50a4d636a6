/*
 * Shows the details of one transfer and lets the user act on it according to its state and to
 * whether they are the sender. The cached copy is drawn at once, and a fresh copy is requested
 * once the IM service connects. Confirm, refuse and resend actions go to
 * MessageInfoManager.operationTransfer, with refuse and resend first asking for confirmation. Each
 * successful reply, whether a detail fetch or an operation, redraws the view, updates LocalCache
 * and sends an update event carrying the transfer id.
 */
package com.fenlatec.sim.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.TransferAccountsDetailInfo;
import com.telvivio.swapshop.library.utils.TextUtils;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.LocalCache;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.DateUtil;

public class TransferDetailActivity extends BaseActivity implements View.OnClickListener{
    private ImageView statusIcon;
    private TextView statusDesc,amountView,resendButton,checkWalletButton;
    private Button confirmButton;
    private LinearLayout confirmLayout,resendLayout;
    /**
     * The last non-null detail drawn by showTransferInfo; the refuse dialog reads its
     * to_uid_nickname.
     */
    private TransferAccountsDetailInfo transferInfo;
    /**
     * From the "transfer_id" extra in initView, 0 when absent; used for the cache lookup, the
     * server fetch and every operation.
     */
    private int transferId;
    private TextView refuseButton;
    private TextView timeView;
    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("转账详情");
    }

    @Override
    protected void initView() {
        super.initView();
        transferId=getIntent().getIntExtra("transfer_id",0);
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_transfer_detail,contentLayout);
        statusIcon= (ImageView) findViewById(R.id.transfer_status_icon);
        statusDesc= (TextView)findViewById(R.id.transfer_status_des);
        amountView= (TextView) findViewById(R.id.transfer_amount);
        resendButton= (TextView) findViewById(R.id.transfer_message_resend);
        resendButton.setOnClickListener(this);
        resendLayout= (LinearLayout) findViewById(R.id.transfer_message_resend_layout);
        confirmButton= (Button) findViewById(R.id.transfer_message_confirm);
        confirmButton.setOnClickListener(this);
        refuseButton= (TextView) findViewById(R.id.transfer_message_refuse);
        refuseButton.setOnClickListener(this);
        confirmLayout= (LinearLayout) findViewById(R.id.transfer_message_confirm_layout);
        checkWalletButton= (TextView) findViewById(R.id.check_wallet);
        checkWalletButton.setOnClickListener(this);
        timeView= (TextView) findViewById(R.id.transfer_time);
        // The cached copy may be null, in which case showTransferInfo returns and the layout
        // defaults stay until the server reply arrives.
        TransferAccountsDetailInfo transferAccountsDetailInfo= LocalCache.getInstance().getTransferAccountsDetailInfo(transferId);
        showTransferInfo(transferAccountsDetailInfo);
    }

    /**
     * Can be called repeatedly, first with the cached copy and then with each server reply, so it
     * starts by resetting the action areas before choosing a branch by transfer_state.
     */
    private void showTransferInfo(TransferAccountsDetailInfo transferAccountsDetailInfo){
        if(transferAccountsDetailInfo==null){
            return;
        }
        transferInfo=transferAccountsDetailInfo;
        // All three action areas are hidden first so that only the branch below can show one;
        // without this, a button from an earlier state would remain visible.
        resendLayout.setVisibility(View.GONE);
        confirmLayout.setVisibility(View.GONE);
        checkWalletButton.setVisibility(View.GONE);
        amountView.setText(TextUtils.getPrice(transferAccountsDetailInfo.transfer_amount));
        // transfer_state: 1 waiting, 2 received, 3 returned, 4 expired
        if(CommonUtil.equal(transferAccountsDetailInfo.transfer_state,1)){
            statusIcon.setImageResource(R.drawable.icon_transfer_status_wait);
            // While the transfer is waiting, the sender sees the resend area and the receiver sees
            // the confirm/refuse area; for example, if the logged-in uid equals transfer_from_uid,
            // only resendLayout becomes visible.
            if(CommonUtil.equal(transferAccountsDetailInfo.transfer_from_uid, UserCache.getInstance().getLoginUserId())){
                resendLayout.setVisibility(View.VISIBLE);
                statusDesc.setText("待确认收款");
            }else {
                confirmLayout.setVisibility(View.VISIBLE);
                statusDesc.setText("待"+transferAccountsDetailInfo.to_uid_nickname+"确认收款");
            }
            timeView.setText("转账时间:"+ DateUtil.getTime4Evaluation(transferInfo.transfer_create_time));
        }else if(CommonUtil.equal(transferInfo.transfer_state,2)){
            statusIcon.setImageResource(R.drawable.icon_transfer_status_ok);
            // After the money is received, only the receiver gets the wallet button; the sender
            // sees the recipient's nickname in the status line.
            if(!CommonUtil.equal(transferAccountsDetailInfo.transfer_from_uid, UserCache.getInstance().getLoginUserId())){
                checkWalletButton.setVisibility(View.VISIBLE);
                statusDesc.setText("已收钱");
            }else {
                statusDesc.setText(transferAccountsDetailInfo.to_uid_nickname+"已收钱");
            }
            timeView.setText("转账时间:"+ DateUtil.getTime4Evaluation(transferInfo.transfer_create_time)+"\n收钱时间:"+ DateUtil.getTime4Evaluation(transferInfo.recv_transfer_acount_time));
        }else {
            if(CommonUtil.equal(transferInfo.transfer_state,3)){
                statusDesc.setText("已退还");
                timeView.setText("转账时间:"+ DateUtil.getTime4Evaluation(transferInfo.transfer_create_time)+"\n退款时间:"+ DateUtil.getTime4Evaluation(transferInfo.return_transfer_time));
            }else if(CommonUtil.equal(transferInfo.transfer_state,4)){
                statusDesc.setText("已过期");
                timeView.setText("转账时间:"+ DateUtil.getTime4Evaluation(transferInfo.transfer_create_time));
            }
            statusIcon.setImageResource(R.drawable.icon_transfer_status_back);
        }
    }

    @Override
    public void onIMServiceConnected() {
        // The fresh detail fetch starts here, and its result comes back through the
        // "get_transfer_detail" branch of onAction.
        MessageInfoManager.getInstant().getTransferDetail(transferId);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if(action.equals("com.fenlatec.sim.get_transfer_detail")){
            int code = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (code == 0) {
                // On success the view is redrawn from the reply, the cache is overwritten, and an
                // update event carrying the same transfer_id is sent through IMUIHelper.sendEvent.
                TransferAccountsDetailInfo transferAccountsDetailInfo= (TransferAccountsDetailInfo) intent.getSerializableExtra("transfer_detail");
                showTransferInfo(transferAccountsDetailInfo);
                LocalCache.getInstance().updateTransferAccountsDetailInfo(transferAccountsDetailInfo);
                Intent intent1=new Intent("com.fenlatec.sim.update_transfer_detail_info");
                intent1.putExtra("transfer_id",transferAccountsDetailInfo.transfer_id);
                IMUIHelper.sendEvent(intent1,this);
            }else if (code < 0) {
                IMUIHelper.showToast(this, "超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        }else if(action.equals("com.fenlatec.sim.operation_transfer")){
            int code = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (code == 0) {
                TransferAccountsDetailInfo transferAccountsDetailInfo= (TransferAccountsDetailInfo) intent.getSerializableExtra("transfer_detail");
                showTransferInfo(transferAccountsDetailInfo);
                LocalCache.getInstance().updateTransferAccountsDetailInfo(transferAccountsDetailInfo);
                Intent intent1=new Intent("com.fenlatec.sim.update_transfer_detail_info");
                intent1.putExtra("transfer_id",transferAccountsDetailInfo.transfer_id);
                IMUIHelper.sendEvent(intent1,this);
            }else if (code < 0) {
                IMUIHelper.showToast(this, "超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        // operationTransfer: 1 confirm, 2 refuse, 3 resend
        if(R.id.transfer_message_resend==id){
            // Resend and refuse pass through a confirmation dialog first, while confirm sends its
            // operation immediately.
            new UIAlertDialog.DividerIOSBuilder(this).setMessage("是否重发此条转账消息").setMessageTextColorResource(R.color.gray_c5).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).setNegativeButtonTextColorResource(R.color.dialog_color).setPositiveButton("重发",  new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MessageInfoManager.getInstant().operationTransfer(3,transferId);
                }
            }).setMinHeight(CommonUtil.dip2px(100,this)).setPositiveButtonTextColorResource(R.color.dialog_color).create().setDimAmount(0.6f).show();
        }else if(R.id.transfer_message_confirm==id){
            MessageInfoManager.getInstant().operationTransfer(1,transferId);
        }else if(R.id.check_wallet==id){
            Intent intent=new Intent(this,WalletInfoActivity.class);
            startActivity(intent);
        }else if(R.id.transfer_message_refuse==id){
            // The message uses transferInfo, which showTransferInfo sets only after it has drawn
            // some non-null detail.
            new UIAlertDialog.DividerIOSBuilder(this).setMessage("是否退还"+transferInfo.to_uid_nickname+"的转账").setMessageTextColorResource(R.color.gray_c5).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).setNegativeButtonTextColorResource(R.color.dialog_color).setPositiveButton("退还",  new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MessageInfoManager.getInstant().operationTransfer(2,transferId);
                }
            }).setMinHeight(CommonUtil.dip2px(100,this)).setPositiveButtonTextColorResource(R.color.dialog_color).create().setDimAmount(0.6f).show();
        }
    }


}
