/*
 * Shows the details of a WithDrawInfo passed in by the account screen and submits it after a
 * six-digit payment password is entered in a dialog. The request goes out with the password's MD5
 * hash. The result comes back through onAction. A wrong password offers a retry, which rebuilds
 * the dialog, or a password-reset flow.
 */
package com.fenlatec.sim.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.WithDrawInfo;
import com.telvivio.swapshop.library.utils.Md5Helper;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.PasswordInputEdt;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

public class WithDrawConfirmActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout aliAccountLayout;
    private TextView nameTitleText;
    private TextView accountTypeTitleText;
    private TextView amountText;
    private TextView nameText;
    private TextView accountText;
    private Button confirmButton;

    /**
     * Required input: every later step reads it without a null check.
     */
    private WithDrawInfo withDrawInfo;
    /**
     * Rebuilt on every showPasswordDialog call; the listeners always dismiss the most recent one.
     */
    private Dialog passwordDialog;

    @Override
    protected void initView() {
        super.initView();
        withDrawInfo = (WithDrawInfo) getIntent().getSerializableExtra("with_draw_info");
        // Without the extra the screen finishes at once and sets skipInit. initEvent would
        // otherwise dereference the null withDrawInfo.
        if (withDrawInfo == null) {
            skipInit = true;
            finish();
        }
    }

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("确认提现信息");
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_with_draw_confirm, contentLayout);
        amountText = findViewById(R.id.exchange_amount);
        nameTitleText = findViewById(R.id.exchange_name_title);
        nameText = findViewById(R.id.exchange_name);
        accountTypeTitleText = findViewById(R.id.account_type_title);
        accountText = findViewById(R.id.exchange_account);
        aliAccountLayout = findViewById(R.id.ali_account_layout);
        confirmButton = findViewById(R.id.exchange_confirm);
        confirmButton.setOnClickListener(this);
        accountText.setText(withDrawInfo.account_id);
        amountText.setText(com.telvivio.swapshop.library.utils.TextUtils.getFloatPrice(withDrawInfo.amount));
        // Type 1 shows the Alipay account row and type 2 hides it. Any other type leaves the name
        // row as inflated and fills only the amount and account.
        if (CommonUtil.equal(withDrawInfo.account_type, 1)) {
            aliAccountLayout.setVisibility(View.VISIBLE);
            accountTypeTitleText.setText("支付宝账号");
            nameTitleText.setText("姓名");
            nameText.setText(withDrawInfo.account_name);
        } else if (CommonUtil.equal(withDrawInfo.account_type, 2)) {
            aliAccountLayout.setVisibility(View.GONE);
            nameTitleText.setText("姓名");
            nameText.setText(withDrawInfo.account_name);
        }
    }

    @Override
    public void onClick(View view) {
        if (R.id.exchange_confirm == view.getId()) {
            showPasswordDialog();
        }
    }

    /**
     * Inflated against contentLayout only for layout parameters (attach is false); the view lives
     * in a new dialog each time.
     */
    private void showPasswordDialog() {
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_transfer_password, contentLayout, false);
        TextView title = layout.findViewById(R.id.password_title);
        title.setText("提现");
        PasswordInputEdt passwordEdit = layout.findViewById(R.id.transfer_password);
        passwordEdit.setOnInputOverListener(new PasswordInputEdt.onInputOverListener() {
            @Override
            public void onInputOver(String password) {
                // The dialog is dismissed before the request is sent, so an error reply shows over
                // this screen and not over the dialog.
                passwordDialog.dismiss();
                // Only the MD5 hash of the entered password is sent, together with the unchanged
                // withdrawal info.
                MessageInfoManager.getInstant().userWithDraw(withDrawInfo, Md5Helper.encode(password));
            }
        });
        TextView dialogTitle = layout.findViewById(R.id.transfer_title);
        dialogTitle.setText("提现");
        ImageView closeImages = layout.findViewById(R.id.close);
        closeImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordDialog.dismiss();
            }
        });

        TextView amount = layout.findViewById(R.id.transfer_amount);
        amount.setText(com.telvivio.swapshop.library.utils.TextUtils.getFloatPrice(withDrawInfo.amount));

        passwordDialog = new Dialog(this, R.style.DialogTheme);
        passwordDialog.setContentView(layout);
        Window window = passwordDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Fixed width of 270dp converted to pixels for the current density; the height follows the
        // content.
        lp.width = CommonUtil.dip2px(270f, this);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Asks for the keyboard before show so that the password field can take input as soon as
        // the dialog appears.
        passwordEdit.showKeybord();
        passwordDialog.show();
    }

    @Override
    public void onIMServiceConnected() {
    }

    /**
     * 0 means success and closes the screen. 1218 is handled as a wrong password. Negative values,
     * including -1 for a missing code, are timeouts. Any other code shows the server's message and
     * leaves the screen open for another attempt.
     */
    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if ("com.fenlatec.sim.user_with_draw".equals(action)) {
            int error = intent.getIntExtra("result_code", -1);
            if (error == 0) {
                IMUIHelper.showToast(this, "提现申请已提交");
                finish();
            } else if (error == 1218) {
                UIAlertDialog.DividerIOSBuilder builder = new UIAlertDialog.DividerIOSBuilder(this);
                UIAlertDialog dialog = builder.
                        setMessage("支付密码错误，请重试").
                        setMessageTextColorResource(R.color.gray_c5).
                        setNegativeButton("忘记密码", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(WithDrawConfirmActivity.this, AuthPhoneActivity.class);
                                // Opens the phone-verification screen with type 3 for the
                                // forgotten-password path; this screen stays open underneath it.
                                intent.putExtra("auth_phone_type", 3);
                                startActivity(intent);
                            }
                        }).
                        setNegativeButtonTextColorResource(R.color.dialog_color).
                        setPositiveButton("重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retry builds a new password dialog with the same withdrawal
                                // info.
                                showPasswordDialog();
                            }
                        }).

                        setMinHeight(CommonUtil.dip2px(100, this)).
                        setPositiveButtonTextColorResource(R.color.dialog_color).
                        create();
                dialog.setDimAmount(0.6f).show();
            } else if (error < 0) {
                IMUIHelper.showToast(this, "提现" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        }
    }
}
