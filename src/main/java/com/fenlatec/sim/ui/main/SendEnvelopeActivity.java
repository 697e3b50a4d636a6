/*
 * Builds a red-packet (money envelope) request for a single chat or a group chat, then walks it
 * through payment as results come back. Every edit to the amount or count field, every mode toggle
 * and every member selection reruns updateAmountState, which recomputes totalAmount in cents,
 * packetCount and canCommit from the form. The commit click packs those fields into an
 * AliEnvelopeDetailInfo for MessageInfoManager. onAction then handles three results in order: the
 * send result opens a password dialog for the prepay info, the pay-info result starts a pay-result
 * query, and the query result closes the screen. recentContact comes from the launching intent,
 * and the methods after initView read its type and id without a null check.
 */
package com.fenlatec.sim.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvivio.aoelailiao.protobuf.AliEnvelopeDetailInfo;
import com.telvivio.aoelailiao.protobuf.AliEnvelopeInfo;
import com.telvivio.aoelailiao.protobuf.GroupEnvelopeReceiverList;
import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.telvivio.aoelailiao.protobuf.PrePayInfo;
import com.telvivio.swapshop.library.utils.Md5Helper;
import com.telvivio.swapshop.library.utils.TextViewUtil;
import com.telvivio.swapshop.library.widget.emoji.EmojiconEditText;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.entity.PayResult;
import com.fenlatec.sim.entity.RecentContact;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.PasswordInputEdt;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * Acts as its own TextWatcher for both number fields and as the click listener for the mode
 * toggle, the commit button and the receiver-selection row.
 */
public class SendEnvelopeActivity extends BaseActivity implements TextWatcher, View.OnClickListener{
    private TextView moneyCountTitle;
    private ImageView selectUserIcon;
    private EmojiconEditText moneyCountEdit;
    private EmojiconEditText packetCountEdit;
    private TextView typeNoticeText;
    private TextView typeChangeText;
    private EmojiconTextView canGetUserText;
    private LinearLayout selectUserLayout;
    private TextView groupUserCountText;
    private LinearLayout groupInfoLayout;
    private EmojiconEditText noticeEdit;
    private TextView totalMoneyText;
    private Button commitButton;
    private TextView moneyCountNoticeText;
    private View splitView;

    /**
     * Written only by updateAmountState. The commit click does nothing while this is false.
     */
    private boolean canCommit = false;
    // 2 = random amounts, 1 = fixed amount per packet
    private int envelopeMode = 2;
    /**
     * Members picked in SelectGroupMemberActivity. onActivityResult replaces the whole list, and
     * sending turns it into the receiver uid list.
     */
    private ArrayList<GroupMemberUserInfo> selectedMembers = new ArrayList<GroupMemberUserInfo>();

    private RecentContact recentContact;

    /**
     * Total in cents sent as envelope_total_amount. It is the entered amount in random mode or
     * single chat, and amount times count in fixed mode. It is only assigned on the valid paths,
     * so it can keep an older value while canCommit is false.
     */
    private int totalAmount = 0;
    /**
     * Parsed from the count field only for group chats, so a single-chat envelope is sent with the
     * initial count of 1.
     */
    private int packetCount = 1;


    /**
     * A new dialog is built on each showPasswordDialog call, and the close and input-over
     * listeners dismiss it through this field.
     */
    private Dialog passwordDialog;
    /**
     * Kept from the pay-info result so the handler's success branch can query the same order
     * again.
     */
    private String payOrderNo;

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("发零钱红包");
    }

    @Override
    protected void initView() {
        super.initView();

        // The chat this envelope is for. Contact type 0 is a single chat and type 1 is a group.
        // When the extra is absent, the activity sets skipInit, shows an error toast and finishes.
        recentContact = (RecentContact) getIntent().getSerializableExtra("recent_contact");
        if (recentContact == null) {
            skipInit = true;
            IMUIHelper.showToast(this,"错误的发红包信息");
            finish();
        }

    }

    @Override
    protected void initEvent() {
        // The layout is inflated into contentLayout before any findViewById call, because the
        // views below only exist after that.
        applyRedPacketGradient();
        LayoutInflater.from(this).inflate(R.layout.activity_send_envelope, contentLayout);
        moneyCountTitle = (TextView) findViewById(R.id.ali_red_packet_money_count_title);
        selectUserIcon = (ImageView) findViewById(R.id.ali_red_packet_money_select_user);
        moneyCountEdit = (EmojiconEditText) findViewById(R.id.ali_red_packet_money_count);
        packetCountEdit = (EmojiconEditText) findViewById(R.id.ali_red_packet_count);
        typeNoticeText = (TextView) findViewById(R.id.ali_red_packet_type_notice);
        typeChangeText = (TextView) findViewById(R.id.ali_red_packet_type_change);
        canGetUserText = (EmojiconTextView) findViewById(R.id.ali_red_packet_can_get_user);
        selectUserLayout = (LinearLayout) findViewById(R.id.ali_red_packet_select_user_can_get);
        groupUserCountText = (TextView) findViewById(R.id.ali_red_packet_group_user_count);
        groupInfoLayout = (LinearLayout) findViewById(R.id.ali_red_packet_group_info);
        noticeEdit = (EmojiconEditText) findViewById(R.id.ali_red_packet_notice);
        totalMoneyText = (TextView) findViewById(R.id.ali_red_packet_total_money);
        commitButton = (Button) findViewById(R.id.ali_red_packet_commit);
        moneyCountNoticeText = (TextView) findViewById(R.id.ali_red_packet_money_count_notice);
        splitView = findViewById(R.id.ali_red_packet_split);

        // Both edit fields share this activity's watcher, so a keystroke in either one recomputes
        // the whole amount state.
        typeChangeText.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        selectUserLayout.setOnClickListener(this);
        moneyCountEdit.addTextChangedListener(this);
        packetCountEdit.addTextChangedListener(this);

        // contact type 0 = single chat, 1 = group
        if (recentContact.getRecentContactType() == 0) {
            // Single chat hides the group row and the receiver icon and shows the separator. Group
            // chat does the reverse.
            groupInfoLayout.setVisibility(View.GONE);
            selectUserIcon.setVisibility(View.GONE);
            splitView.setVisibility(View.VISIBLE);
        } else if (recentContact.getRecentContactType() == 1) {
            groupInfoLayout.setVisibility(View.VISIBLE);
            selectUserIcon.setVisibility(View.GONE);
            splitView.setVisibility(View.GONE);

            // The member count comes from the cached group info. If the group is not cached, the
            // label keeps its layout text.
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(recentContact.getContactId());
            if (groupInfo != null) {
                groupUserCountText.setText("群人数" + groupInfo.group_member_lists.member_user_infos.size() + "人");
            }
        }

        TextViewUtil.setPricePoint(moneyCountEdit);
        // Sets the mode labels for the initial random mode. Through updateAmountState it also sets
        // the button and total from the current field contents.
        updatePacketModeViews();
        updateAmountState();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Sends only when the last updateAmountState pass left canCommit true. The amounts sent
        // are those stored by that pass.
        if (R.id.ali_red_packet_commit == id) {
            if (canCommit) {
                String notice = noticeEdit.getText().toString();
                if (TextUtils.isEmpty(notice)) {
                    // Blank blessing text falls back to this default greeting.
                    notice = "恭喜发财，大吉大利";
                }
                AliEnvelopeInfo aliEnvelopeInfo = new AliEnvelopeInfo.Builder()
                        .envelope_desc(notice)
                        .envelope_owner_uid(UserCache.getInstance().getLoginUserId())
                        .pay_type(1)
                        .build();
                // An empty selection sends an empty receiver list, which the label in
                // showSelectedMembers presents as every group member.
                ArrayList<Integer> selectUserId = new ArrayList<Integer>();
                for (GroupMemberUserInfo groupMemberUserInfo:selectedMembers) {
                    selectUserId.add(groupMemberUserInfo.member_uid);
                }
                GroupEnvelopeReceiverList groupEnvelopeReceiverList = new GroupEnvelopeReceiverList.Builder()
                        .group_envelope_receivers(selectUserId)
                        .build();

                // envelope_type is 1 for a single chat (contact type 0) and 2 otherwise.
                // envelope_receiver is the contact id, which is the group id in a group chat.
                AliEnvelopeDetailInfo aliEnvelopeDetailInfo = new AliEnvelopeDetailInfo.Builder()
                        .envelope_info(aliEnvelopeInfo)
                        .envelope_count(packetCount)
                        .envelope_type(recentContact.getRecentContactType() == 0 ? 1 : 2)
                        .envelope_mode(envelopeMode)
                        .envelope_total_amount(totalAmount)
                        .group_envelope_receiver_list(groupEnvelopeReceiverList)
                        .envelope_receiver(recentContact.getContactId())
                        .build();
                MessageInfoManager.getInstant().sendRedPacket(aliEnvelopeDetailInfo);
                // Progress dialog. The send-result branch of onAction dismisses it.
                showDialog("","",false);
            }
        } else if (R.id.ali_red_packet_select_user_can_get == id) {
            // The picker opens only when group info is cached. The current selection is passed
            // along, and request code 2003 is matched in onActivityResult.
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(recentContact.getContactId());
            if (groupInfo != null) {
                Intent intent = new Intent(SendEnvelopeActivity.this, SelectGroupMemberActivity.class);
                intent.putExtra("group_info", groupInfo);
                intent.putExtra("select_group_member", selectedMembers);
                intent.putExtra("operation_type", 1);
                startActivityForResult(intent, 2003);
            }
        } else if (R.id.ali_red_packet_type_change == id) {
            // The toggle flips between 2 and 1. updatePacketModeViews then reruns updateAmountState,
            // so the total follows the new mode right away.
            if (envelopeMode == 2) {
                envelopeMode = 1;
            } else {
                envelopeMode = 2;
            }
            updatePacketModeViews();
        }
    }

    /**
     * Rewrites the mode hint and the toggle label. In random mode the amount title changes only
     * for groups, and fixed mode always titles the field as the per-packet amount. The closing
     * updateAmountState call recomputes the total under the new mode.
     */
    private void updatePacketModeViews() {
        if (envelopeMode == 2) {
            typeNoticeText.setText("每个人抽到的金额随机,");
            typeChangeText.setText("改为普通红包");
            if (recentContact.getRecentContactType() == 1) {
                moneyCountTitle.setText("总金额");
            }
        } else {
            typeNoticeText.setText("每个人收到固定金额,");
            typeChangeText.setText("改为随机红包");
            moneyCountTitle.setText("单个金额");
        }
        updateAmountState();
    }

    /**
     * An empty selection shows the all-members label and hides the icon. Otherwise the names are
     * joined with commas, and a member with no display name falls back to the uid. For example, a
     * member named A and a nameless member 42 give "A,42".
     */
    private void showSelectedMembers() {
        if (selectedMembers.isEmpty()) {
            selectUserIcon.setVisibility(View.GONE);
            canGetUserText.setText("群内所有人");
        } else {
            selectUserIcon.setVisibility(View.VISIBLE);

            String text = "";
            for (GroupMemberUserInfo groupMemberUserInfo : selectedMembers) {
                if (!TextUtils.isEmpty(text)) {
                    text += ",";
                }
                String name = IMUIHelper.getGroupMemberShowName(groupMemberUserInfo);
                if (!TextUtils.isEmpty(name)) {
                    text += name;
                } else {
                    text += groupMemberUserInfo.member_uid;
                }
            }
            canGetUserText.setText(text);
        }
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateAmountState();
    }

    /**
     * Turns the form into cents, a packet count, the total label and the commit state, in this
     * order: empty amount, too large, rounds to zero, then the group checks by mode. Each
     * rejecting branch greys the button and clears canCommit.
     */
    private void updateAmountState() {
        String text = moneyCountEdit.getText().toString();
        if (TextUtils.isEmpty(text)) {
            commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
            totalMoneyText.setText("￥0.00");
            canCommit = false;
            moneyCountNoticeText.setText("");
        } else {
            // Unparsable text leaves 0 here, which then takes the zero-amount branch below.
            double foat = 0;
            try {
                foat = Double.valueOf(text);
            } catch (Exception e) {}
            // The limit is 1,000,000 yuan. Clearing the field fires the watcher again, and that
            // pass takes the empty branch.
            if (foat >= 1000000) {
                IMUIHelper.showToast(this,"红包不能超过1百万元！");
                moneyCountEdit.setText("");
                return;
            }
            // amount in cents
            int amount = (int) Math.round(foat * 100);
            // Amounts below half a cent, such as 0.004, round to 0 and cannot be sent.
            if (amount == 0) {
                commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
                totalMoneyText.setText("￥0.00");
                canCommit = false;
                moneyCountNoticeText.setText("");
                return;
            }
            if (recentContact.getRecentContactType() == 1) {
                // Groups also need a count. With an amount but no count, the total label still
                // shows the amount while the button stays disabled.
                String countText = packetCountEdit.getText().toString();
                if (TextUtils.isEmpty(countText)) {
                    commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
                    totalMoneyText.setText(com.telvivio.swapshop.library.utils.TextUtils.getPrice(amount));
                    canCommit = false;
                    moneyCountNoticeText.setText("");
                } else {
                    try {
                        packetCount = Integer.parseInt(countText);
                    } catch (Exception e) {
                        packetCount = 0;
                    }
                    // An unparsable or zero count is rejected the same way.
                    if (packetCount == 0) {
                        commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
                        totalMoneyText.setText(com.telvivio.swapshop.library.utils.TextUtils.getPrice(amount));
                        canCommit = false;
                        moneyCountNoticeText.setText("");
                        return;
                    }
                    // In random mode the entered figure is the total, and every packet needs at
                    // least one cent. For example, 0.05 yuan (5 cents) over 6 packets is refused,
                    // while 5 packets is allowed.
                    if (envelopeMode == 2) {
                        totalAmount = amount;
                        if (packetCount > amount) {
                            commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
                            totalMoneyText.setText(com.telvivio.swapshop.library.utils.TextUtils.getPrice(amount));
                            canCommit = false;
                            moneyCountNoticeText.setText("每个红包不得少于0.01元");
                        } else {
                            commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_can_do);
                            totalMoneyText.setText(com.telvivio.swapshop.library.utils.TextUtils.getPrice(amount));
                            canCommit = true;
                            moneyCountNoticeText.setText("");
                        }
                    } else {
                        // The product is taken in long so large inputs cannot overflow int before
                        // the check. 100000000 cents is 1,000,000 yuan, so 500000.00 yuan times 2
                        // packets (exactly 100000000) is refused.
                        long total = (long) amount * packetCount;
                        if (total >= 100000000) {
                            commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
                            totalMoneyText.setText(com.telvivio.swapshop.library.utils.TextUtils.getPrice(amount));
                            canCommit = false;
                            moneyCountNoticeText.setText("红包不能超过1百万元！");
                            return;
                        }
                        // The check above keeps the total below 100000000, well inside int range.
                        totalAmount = (int) total;
                        commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_can_do);
                        totalMoneyText.setText(com.telvivio.swapshop.library.utils.TextUtils.getPrice(totalAmount));
                        canCommit = true;
                        moneyCountNoticeText.setText("");
                    }
                }
            } else {
                // In a single chat the entered amount is the whole total, whatever the mode.
                totalMoneyText.setText(com.telvivio.swapshop.library.utils.TextUtils.getPrice(amount));
                commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_can_do);
                moneyCountNoticeText.setText("");
                totalAmount = amount;
                canCommit = true;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the member-picker request (2003) is handled. A result without extras leaves the
        // current selection untouched.
        if (requestCode == 2003) {
            if (data != null && data.getExtras() != null) {
                selectedMembers = (ArrayList<GroupMemberUserInfo>) data.getSerializableExtra("select_group_member");
                showSelectedMembers();
                if (selectedMembers.size() > 0) {
                    // The count field is set to the number of members picked. Clearing the
                    // selection leaves the count as it was.
                    packetCountEdit.setText("" + selectedMembers.size());
                    updateAmountState();
                }
            }
        }
    }


    /**
     * Builds and sends the same request as the commit click from the current fields and the totals
     * last stored. It does not check canCommit. The wrong-password retry uses it to restart the
     * flow from the prepay step.
     */
    private void sendRedPacketDirectly() {
        String notice = noticeEdit.getText().toString();
        if (TextUtils.isEmpty(notice)) {
            notice = "恭喜发财，大吉大利";
        }
        AliEnvelopeInfo aliEnvelopeInfo = new AliEnvelopeInfo.Builder()
                .envelope_desc(notice)
                .envelope_owner_uid(UserCache.getInstance().getLoginUserId())
                .pay_type(1)
                .build();
        ArrayList<Integer> selectUserId = new ArrayList<Integer>();
        for (GroupMemberUserInfo groupMemberUserInfo:selectedMembers) {
            selectUserId.add(groupMemberUserInfo.member_uid);
        }
        GroupEnvelopeReceiverList groupEnvelopeReceiverList = new GroupEnvelopeReceiverList.Builder()
                .group_envelope_receivers(selectUserId)
                .build();

        AliEnvelopeDetailInfo aliEnvelopeDetailInfo = new AliEnvelopeDetailInfo.Builder()
                .envelope_info(aliEnvelopeInfo)
                .envelope_count(packetCount)
                .envelope_type(recentContact.getRecentContactType() == 0 ? 1 : 2)
                .envelope_mode(envelopeMode)
                .envelope_total_amount(totalAmount)
                .group_envelope_receiver_list(groupEnvelopeReceiverList)
                .envelope_receiver(recentContact.getContactId())
                .build();
        MessageInfoManager.getInstant().sendRedPacket(aliEnvelopeDetailInfo);
        showDialog("","",false);
    }


    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);

        if (action.equals("com.fenlatec.sim.send.red.packet")) {
            int resultCode = intent.getIntExtra("result_code",-1);
            dismissDialog();
            // Success must carry prepay info, and that info drives the password dialog. Without it
            // an order-failure toast is shown.
            if (resultCode == 0) {
                PrePayInfo account = (PrePayInfo) intent.getSerializableExtra("prepay_info");
                if (account != null) {
                    showPasswordDialog(account);
                } else {
                    IMUIHelper.showToast(this,"生成订单失败");
                }
            } else if (resultCode == 1217) {
                //没有支付密码
                new UIAlertDialog.DividerIOSBuilder(this)
                        .setMessage("您还没有设置支付密码")
                        .setMessageTextColorResource(R.color.gray_c5)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setNegativeButtonTextColorResource(R.color.dialog_color)
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the wallet-password setup screen so the user can create a
                                // password and then send again.
                                IMUIHelper.jumpToSettingWalletPassword(activity);
                            }
                        })
                        .setMinHeight(CommonUtil.dip2px(100,SendEnvelopeActivity.this))
                        .setPositiveButtonTextColorResource(R.color.dialog_color)
                        .create().setDimAmount(0.6f).show();
            } else if (resultCode < 0) {
                // Negative codes are treated as timeouts. Any other code shows the server's
                // result_string.
                IMUIHelper.showToast(this,"发送超时"+getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        } else if (action.equals("com.fenlatec.sim.get.pay.info")) {
            int resultCode = intent.getIntExtra("result_code",-1);
            dismissDialog();
            // After the password is accepted, the order number is stored and the pay result is
            // queried. A new progress dialog waits for that query's result.
            if (resultCode == 0) {
                int pay_type = intent.getIntExtra("pay_type",-1);
                String pay_info = intent.getStringExtra("pay_info");

                payOrderNo = intent.getStringExtra("pay_order_no");
                MessageInfoManager.getInstant().queryPayResult(payOrderNo);
                showDialog();
            } else if (resultCode == 1218) {
                //密码错误
                new UIAlertDialog.DividerIOSBuilder(this)
                        .setMessage("支付密码错误，请重试")
                        .setMessageTextColorResource(R.color.gray_c5)
                        .setNegativeButton("忘记密码", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Auth type 3 is passed to the phone-auth screen from the
                                // forgotten-password button.
                                Intent intent = new Intent(SendEnvelopeActivity.this, AuthPhoneActivity.class);
                                intent.putExtra("auth_phone_type",3);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButtonTextColorResource(R.color.dialog_color)
                        .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A retry sends the whole envelope again rather than reopening the
                                // password dialog, so a new prepay result drives the next attempt.
                                sendRedPacketDirectly();
                            }
                        })
                        .setMinHeight(CommonUtil.dip2px(100,SendEnvelopeActivity.this))
                        .setPositiveButtonTextColorResource(R.color.dialog_color)
                        .create().setDimAmount(0.6f).show();
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this,"发送超时"+getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        } else if (action.equals("com.fenlatec.sim.query.pay.result")) {
            int resultCode = intent.getIntExtra("result_code",-1);
            dismissDialog();
            // Only this final success shows the returned pay_result text and closes the screen.
            if (resultCode == 0) {
                String pay_result = intent.getStringExtra("pay_result");
                IMUIHelper.showToast(this,pay_result);
                finish();
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this,"发送超时"+getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        }
    }


    /**
     * Shows a centred password dialog for the given prepay order. Once a full password is entered,
     * the dialog closes and a request goes out with the MD5 of the input instead of the plain
     * text.
     */
    private void showPasswordDialog(final PrePayInfo prePayInfo) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        final android.view.View actionSheetView = layoutInflater.inflate(R.layout.layout_transfer_password, contentLayout, false);
        TextView passwordTitle = (TextView) actionSheetView.findViewById(R.id.password_title);
        passwordTitle.setText("零钱红包");
        final PasswordInputEdt passwordInput = (PasswordInputEdt) actionSheetView.findViewById(R.id.transfer_password);
        passwordInput.setOnInputOverListener(new PasswordInputEdt.onInputOverListener() {
            @Override
            public void onInputOver(String input) {
                passwordDialog.dismiss();
                // The prepay info passes through unchanged, and the pay-info result comes back to
                // onAction.
                MessageInfoManager.getInstant().getPayInfo(3,prePayInfo, Md5Helper.encode(input));
                showDialog();
            }
        });

        TextView titleText = (TextView) actionSheetView.findViewById(R.id.transfer_title);
        titleText.setText("红包");

        ImageView close = (ImageView) actionSheetView.findViewById(R.id.close);
        close.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                passwordDialog.dismiss();
            }
        });

        TextView amountText = (TextView) actionSheetView.findViewById(R.id.transfer_amount);
        // The displayed figure is the prepay order's total_fee, not the local totalAmount.
        amountText.setText(com.telvivio.swapshop.library.utils.TextUtils.getFloatPrice(prePayInfo.total_fee));

        passwordDialog = new Dialog(this, R.style.DialogTheme);
        passwordDialog.setContentView(actionSheetView);
        Window window = passwordDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Fixed 270dp width with height fitted to the content.
        layoutParams.width = CommonUtil.dip2px(270,this);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // The keyboard is requested before the dialog is shown, so input can start right away.
        passwordInput.showKeybord();
        passwordDialog.show();
    }


    @Override
    protected void initHandler() {
        super.initHandler();
        handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1001:
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(SendEnvelopeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            MessageInfoManager.getInstant().queryPayResult(payOrderNo);
                        } else {
                            Toast.makeText(SendEnvelopeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            };
        };
    }
}
