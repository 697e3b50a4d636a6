/*
 * Walks the user through sending money to another user as a three-step request chain. The user
 * types an amount and an optional note, and the confirm button is enabled only while the amount is
 * usable. Confirm sends a transfer request. A successful reply stores the prepay info and opens a
 * password dialog, whose input goes out with that prepay info to getPayInfo. A successful pay-info
 * reply triggers queryPayResult, and a successful result opens TransferResultActivity. Every reply
 * arrives through onAction, keyed by its action string, so each step starts only from the previous
 * step's success branch.
 */
package com.fenlatec.sim.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.PrePayInfo;
import com.telvivio.aoelailiao.protobuf.TransferAccountsDetailInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.swapshop.library.utils.Md5Helper;
import com.telvivio.swapshop.library.utils.TextViewUtil;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.PasswordInputEdt;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

public class TransferActivity extends BaseActivity implements View.OnClickListener{
    private ImageView userIcon;
    private EmojiconTextView userName;
    private EditText amountInput;
    private TextView notice;
    private Button confirmButton;
    /**
     * Recipient uid from the "uid" intent extra, 0 when the extra is absent; used for the cache
     * lookup in showUserInfo and as transfer_to_uid in every request.
     */
    private int targetUid;
    private TextView addNoticeButton;
    /**
     * Each dialog is built anew every time it is shown; the field holds the latest one so its own
     * inner listeners can dismiss it.
     */
    private Dialog noticeDialog,passwordDialog;
    /**
     * Set from the first reply's "prepay_info" extra and passed back to getPayInfo when the
     * password is entered, so it must be assigned before showPasswordDialog runs.
     */
    private PrePayInfo prePayInfo;
    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("转账给朋友");
    }

    @Override
    protected void initEvent() {
        // Read before showUserInfo at the end of this method, which needs it for the cache lookup.
        targetUid=getIntent().getIntExtra("uid",0);
        // The layout must be inflated into contentLayout before the findViewById calls below can
        // find these views.
        LayoutInflater.from(this).inflate(R.layout.activity_transfer,contentLayout);
        userIcon= (ImageView) findViewById(R.id.transfer_user_icon);
        userName= (EmojiconTextView) findViewById(R.id.transfer_user_name);
        amountInput= (EditText) findViewById(R.id.transfer_input);
        notice= (TextView) findViewById(R.id.transfer_notice);
        addNoticeButton= (TextView) findViewById(R.id.add_transfer_notice);
        confirmButton= (Button) findViewById(R.id.transfer_confirm);
        confirmButton.setOnClickListener(this);
        addNoticeButton.setOnClickListener(this);
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm stays disabled for an empty field and for any text getPriceCents turns
                // into 0, so a request is never built from an amount of zero.
                if(TextUtils.isEmpty(amountInput.getText())|| com.telvivio.swapshop.library.utils.TextUtils.getPriceCents(amountInput.getText().toString())==0){
                    confirmButton.setEnabled(false);
                }else {
                    confirmButton.setEnabled(true);
                }
            }
        });
        TextViewUtil.setPricePoint(amountInput);
        showUserInfo();
    }

    /**
     * On a cache miss nothing is set and the layout's default icon and name remain; the name
     * label's text is later reused for the password dialog title and the result screen.
     */
    private void showUserInfo() {
        UserInfo userInfo= UserCache.getInstance().getUserInfo(targetUid);
        if(userInfo!=null){
            ImageLoadManager.getInstant().displayHeadImageView(this, userIcon, userInfo.icon, R.drawable.tt_default_user, false);
            userName.setText(userInfo.nickname);
        }
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(R.id.add_transfer_notice==id){
            showNoticeInputDialog();
        }else if(R.id.transfer_confirm==id){
            // The amount sent is the getPriceCents value of the input; the description is whatever
            // the notice label shows, which is empty unless a note was added.
            if(!TextUtils.isEmpty(amountInput.getText())){
                TransferAccountsDetailInfo transferAccountsDetailInfo=new TransferAccountsDetailInfo.Builder()
                        .transfer_amount(com.telvivio.swapshop.library.utils.TextUtils.getPriceCents(amountInput.getText().toString()))
                        .transfer_desc(notice.getText().toString())
                        .transfer_from_uid(UserCache.getInstance().getLoginUserId())
                        .transfer_to_uid(targetUid)
                        .build();
                MessageInfoManager.getInstant().transferAccounts(transferAccountsDetailInfo);
                // Disabled to block repeat submissions; the "transfer_account" branch of onAction
                // re-enables it when any reply arrives.
                confirmButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // Reply to the first step, the transferAccounts request sent from onClick or from the
        // retry dialog.
        if(action.equals("com.fenlatec.sim.transfer_account")){
            // A missing result_code defaults to -1, which falls into the timeout branch below.
            int code = intent.getIntExtra("result_code", -1);
            dismissDialog();
            confirmButton.setEnabled(true);
            if (code == 0) {
                // Stored before the dialog opens because the dialog's input listener reads
                // prePayInfo.
                prePayInfo= (PrePayInfo) intent.getSerializableExtra("prepay_info");
                showPasswordDialog();
            }else if(code==1217){
                new UIAlertDialog.DividerIOSBuilder(this).setMessage("您还没有设置支付密码").setMessageTextColorResource(R.color.gray_c5).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setNegativeButtonTextColorResource(R.color.dialog_color).setPositiveButton("去设置",  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IMUIHelper.jumpToSettingWalletPassword(activity);
                    }
                }).setMinHeight(CommonUtil.dip2px(100,this)).setPositiveButtonTextColorResource(R.color.dialog_color).create().setDimAmount(0.6f).show();
            }else if (code < 0) {
                IMUIHelper.showToast(this, "查找超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        }else if(action.equals("com.fenlatec.sim.get.pay.info")){
            int code = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (code == 0) {
                String payOrderNo = intent.getStringExtra("pay_order_no");
                // On success the order number from this reply is used to ask for the final result,
                // the third step.
                MessageInfoManager.getInstant().queryPayResult(payOrderNo);
            }else if(code==1218){
                new UIAlertDialog.DividerIOSBuilder(this).setMessage("支付密码错误，请重试").setMessageTextColorResource(R.color.gray_c5).setNegativeButton("忘记密码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent=new Intent(TransferActivity.this,AuthPhoneActivity.class);
                        intent.putExtra("auth_phone_type",3);
                        startActivity(intent);
                    }
                }).setNegativeButtonTextColorResource(R.color.dialog_color).setPositiveButton("重试",  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(!TextUtils.isEmpty(amountInput.getText())){
                            TransferAccountsDetailInfo transferAccountsDetailInfo=new TransferAccountsDetailInfo.Builder()
                                    .transfer_amount(com.telvivio.swapshop.library.utils.TextUtils.getPriceCents(amountInput.getText().toString()))
                                    .transfer_desc(notice.getText().toString())
                                    .transfer_from_uid(UserCache.getInstance().getLoginUserId())
                                    .transfer_to_uid(targetUid)
                                    .build();
                            MessageInfoManager.getInstant().transferAccounts(transferAccountsDetailInfo);
                        }
                    }
                }).setMinHeight(CommonUtil.dip2px(100,this)).setPositiveButtonTextColorResource(R.color.dialog_color).create().setDimAmount(0.6f).show();
            }else if (code < 0) {
                IMUIHelper.showToast(this, "发送超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        }else if(action.equals("com.fenlatec.sim.query.pay.result")){
            int code = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (code == 0) {
                IMUIHelper.showToast(this, intent.getStringExtra("pay_result"));
                // finish() only schedules this activity to close, so starting the result screen on
                // the next lines still works and back navigation skips this screen.
                finish();
                Intent intent1=new Intent(this,TransferResultActivity.class);
                // Passes the raw input text rather than the cent value, plus the name label's
                // text, both read as strings by TransferResultActivity.
                intent1.putExtra("transfer_amount",amountInput.getText().toString());
                intent1.putExtra("transfer_name",userName.getText().toString());
                startActivity(intent1);
            }else if (code < 0) {
                IMUIHelper.showToast(this, "发送超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        }
    }

    private void showNoticeInputDialog(){
        // Inflated with contentLayout only for layout parameters (attachToRoot false); the Dialog
        // becomes its actual host.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_transfer_notice_input,contentLayout,false);
        final EditText editText= (EditText) view.findViewById(R.id.transfer_notice);
        // Prefills the editor with the current note and puts the cursor at its end, so reopening
        // edits the existing note.
        editText.setText(notice.getText());
        editText.setSelection(notice.getText().length());
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the edited text into the notice label that onClick sends as
                // transfer_desc; the link label toggles between its add and edit wording depending
                // on whether the note is empty.
                notice.setText(editText.getText());
                if(TextUtils.isEmpty(editText.getText())){
                    addNoticeButton.setText("添加转账说明");
                }else {
                    addNoticeButton.setText("修改");
                }
                noticeDialog.dismiss();

            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });
        // Created after the listeners are attached but before show(), so noticeDialog is already
        // set by the time either button can be tapped.
        noticeDialog = new Dialog(this, R.style.DialogTheme);
        noticeDialog.setContentView(view);
        Window dialogWindow = noticeDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = CommonUtil.dip2px(270,this); // 宽度
        // This dialog has a fixed height of 165dp, while the password dialog wraps its content.
        lp.height = CommonUtil.dip2px(165,this);
        dialogWindow.setAttributes(lp);
        noticeDialog.show();
    }

    private void showPasswordDialog(){
        View view = LayoutInflater.from(this).inflate(R.layout.layout_transfer_password,contentLayout,false);
        PasswordInputEdt passwordInputEdt= (PasswordInputEdt) view.findViewById(R.id.transfer_password);
        passwordInputEdt.setOnInputOverListener(new PasswordInputEdt.onInputOverListener() {
            @Override
            public void onInputOver(String password) {
                // The dialog closes first; the entered password goes through Md5Helper.encode and
                // is sent together with the stored prePayInfo.
                passwordDialog.dismiss();
                MessageInfoManager.getInstant().getPayInfo(3,prePayInfo, Md5Helper.encode(password));
            }
        });
        TextView transferTitle = (TextView) view.findViewById(R.id.transfer_title);
        // The title and amount shown in this dialog come from the current name label and input
        // text.
        transferTitle.setText("向"+userName.getText()+"转账");
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordDialog.dismiss();
            }
        });
        TextView transferAmount = (TextView) view.findViewById(R.id.transfer_amount);
        transferAmount.setText(amountInput.getText());
        passwordDialog = new Dialog(this, R.style.DialogTheme);
        passwordDialog.setContentView(view);
        Window dialogWindow = passwordDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = CommonUtil.dip2px(270,this); // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        passwordDialog.show();
        passwordInputEdt.showKeybord();
    }
}
