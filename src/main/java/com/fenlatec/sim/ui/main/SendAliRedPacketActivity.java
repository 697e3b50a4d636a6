/*
 * Lets the user compose an Alipay red packet for a single chat or a group and then pay for it. The
 * contact comes from the launching intent. Every edit to the amount or count fields reruns
 * refreshCommitState, which keeps canCommit, totalAmount and packetCount up to date. A commit
 * sends an envelope request through MessageInfoManager, and the results come back as broadcasts to
 * onAction. The prepay info is exchanged for pay parameters, Alipay's PayTask runs on a worker
 * thread and posts its outcome to handler, and on success the pay result is queried before the
 * screen closes. Money is handled as an integer count of hundredths of a yuan throughout.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.telvivio.aoelailiao.protobuf.AliEnvelopeDetailInfo;
import com.telvivio.aoelailiao.protobuf.AliEnvelopeInfo;
import com.telvivio.aoelailiao.protobuf.GroupEnvelopeReceiverList;
import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.telvivio.aoelailiao.protobuf.PrePayInfo;
import com.telvivio.swapshop.library.utils.TextViewUtil;
import com.telvivio.swapshop.library.widget.emoji.EmojiconEditText;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.entity.PayResult;
import com.fenlatec.sim.entity.RecentContact;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

/**
 * One object serves as text watcher for both the amount and count editors, and as click listener
 * for the type toggle, the commit button and the member picker row.
 */
public class SendAliRedPacketActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    private TextView moneyCountTitle;
    private ImageView selectUserIcon;
    private EmojiconEditText moneyCountEdit;       // 红包金额
    private EmojiconEditText packetCountEdit;      // 个数
    private TextView moneyCountNoticeText;         // 金额输入框提示

    private TextView typeNotice;                       // 红包类型
    private TextView typeChangeButton;                 // 转换红包类型

    private EmojiconTextView canGetUserText;
    private LinearLayout selectUserCanGetLayout;   // 选择群人员的layout

    private TextView groupUserCountText;           // 群人数
    private LinearLayout groupInfoLayout;          // 群内人员布局

    private EmojiconEditText noticeEdit;

    private TextView totalMoneyText;
    private Button commitButton;

    /**
     * Set true only by the branches of refreshCommitState where the amount and count pass every
     * check; while it is false, commit clicks do nothing.
     */
    private boolean canCommit = false;
    /**
     * Sent unchanged as envelope_mode and flipped between 2 and 1 by the type toggle.
     */
    private int packetMode = 2;        // 红包的模式，2随机，1普通
    private RecentContact recentContact;
    /**
     * Replaced by the list that SelectGroupMemberActivity returns; its uids become the receiver
     * list, and an empty list is shown as everyone in the group.
     */
    private ArrayList<GroupMemberUserInfo> selectedMembers = new ArrayList<GroupMemberUserInfo>();

    /**
     * In hundredths of a yuan: random mode stores the entered amount, normal mode in a group
     * stores count times the single amount, and a single chat stores the entered amount.
     */
    private int totalAmount = 0; // 单个红包发给个人或群场景下的总金额
    /**
     * Stays 1 in a single chat, because only the group branch of refreshCommitState parses the
     * count editor.
     */
    private int packetCount = 1; // 红包个数,个人红包为1

    private View splitLine;

    /**
     * Kept from the pay-info broadcast so the handler can query the payment result after Alipay
     * reports success.
     */
    private String payOrderNo;

    @Override
    protected void initData() {
        // Replaces the base title bar with a header that has a back button closing this screen.
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("发支付宝红包");
    }

    @Override
    protected void initView() {
        super.initView();
        // With no contact there is no receiver, so the screen sets skipInit, shows an error and
        // finishes.
        recentContact = (RecentContact) getIntent().getSerializableExtra("recent_contact");
        if (recentContact == null) {
            skipInit = true;
            IMUIHelper.showToast(this, "错误的发红包信息");
            finish();
        }
    }

    @Override
    protected void initEvent() {
        applyRedPacketGradient();
        LayoutInflater inflater = LayoutInflater.from(this);
        // The layout must be inflated into contentLayout before the findViewById calls below,
        // because every view they look up comes from it.
        inflater.inflate(R.layout.activity_send_ali_red_packet, contentLayout);
        moneyCountTitle = (TextView) findViewById(R.id.ali_red_packet_money_count_title);
        selectUserIcon = (ImageView) findViewById(R.id.ali_red_packet_money_select_user);
        moneyCountEdit = (EmojiconEditText) findViewById(R.id.ali_red_packet_money_count);
        packetCountEdit = (EmojiconEditText) findViewById(R.id.ali_red_packet_count);
        typeNotice = (TextView) findViewById(R.id.ali_red_packet_type_notice);
        typeChangeButton = (TextView) findViewById(R.id.ali_red_packet_type_change);
        canGetUserText = (EmojiconTextView) findViewById(R.id.ali_red_packet_can_get_user);
        selectUserCanGetLayout = (LinearLayout) findViewById(R.id.ali_red_packet_select_user_can_get);
        groupUserCountText = (TextView) findViewById(R.id.ali_red_packet_group_user_count);
        groupInfoLayout = (LinearLayout) findViewById(R.id.ali_red_packet_group_info);
        noticeEdit = (EmojiconEditText) findViewById(R.id.ali_red_packet_notice);
        totalMoneyText = (TextView) findViewById(R.id.ali_red_packet_total_money);
        commitButton = (Button) findViewById(R.id.ali_red_packet_commit);
        moneyCountNoticeText = (TextView) findViewById(R.id.ali_red_packet_money_count_notice);
        splitLine = findViewById(R.id.ali_red_packet_split);

        typeChangeButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        selectUserCanGetLayout.setOnClickListener(this);
        // Both editors share one watcher, so any change to either field revalidates the whole
        // form.
        moneyCountEdit.addTextChangedListener(this);
        packetCountEdit.addTextChangedListener(this);

        // Type 0 is a single chat and hides the group block. Type 1 is a group and shows the
        // member count from the cache. Any other type leaves the views as the layout sets them.
        if (recentContact.getRecentContactType() == 0) { // 单聊
            groupInfoLayout.setVisibility(View.GONE);
            selectUserIcon.setVisibility(View.GONE);
            splitLine.setVisibility(View.VISIBLE);
        } else if (recentContact.getRecentContactType() == 1){
            groupInfoLayout.setVisibility(View.VISIBLE);
            selectUserIcon.setVisibility(View.GONE);
            splitLine.setVisibility(View.GONE);
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(recentContact.getContactId());
            if (groupInfo != null) {
                // Skipped when the group is not cached, leaving the layout's default text.
                groupUserCountText.setText("群人数" + groupInfo.group_member_lists.member_user_infos.size() + "人");
            }
        }
        TextViewUtil.setPricePoint(moneyCountEdit);
        // Sets the mode labels and the initial disabled state before any input has been typed.
        updatePacketModeViews();
        refreshCommitState();
    }

    @Override
    public void onClick(View v) {
        if (R.id.ali_red_packet_commit == v.getId()) { // 提交
            if (canCommit) {
                // Nothing here is sent unless the last validation passed; all amounts come from
                // the fields set by refreshCommitState.
                String remark = noticeEdit.getText().toString();

                // An empty blessing falls back to a default greeting, so the envelope always
                // carries a description.
                if (TextUtils.isEmpty(remark)) {
                    remark = "恭喜发财，大吉大利";
                }
                AliEnvelopeInfo aliEnvelopeInfo = new AliEnvelopeInfo.Builder().envelope_desc(remark).envelope_owner_uid(UserCache.getInstance().getLoginUserId()).build();
                ArrayList<Integer> receivers = new ArrayList<Integer>();
                // The receiver list is empty when no members were picked.
                for (GroupMemberUserInfo member : selectedMembers) {
                    receivers.add(member.member_uid);
                }
                GroupEnvelopeReceiverList groupEnvelopeReceiverList = new GroupEnvelopeReceiverList.Builder().group_envelope_receivers(receivers).build();
                // envelope_type is 1 for a single chat and 2 for anything else. The receiver is
                // the contact id, which is either a user or a group.
                AliEnvelopeDetailInfo aliEnvelopeDetailInfo = new AliEnvelopeDetailInfo.Builder().
                        envelope_info(aliEnvelopeInfo).
                        envelope_count(packetCount).
                        envelope_type(
                                recentContact.getRecentContactType() == 0 ? 1 : 2
                        ).
                        envelope_mode(packetMode).
                        envelope_total_amount(totalAmount).
                        group_envelope_receiver_list(groupEnvelopeReceiverList).
                        envelope_receiver(recentContact.getContactId()).
                        build();
                MessageInfoManager.getInstant().sendRedPacket(aliEnvelopeDetailInfo);
                // Blocks the screen until the send broadcast arrives in onAction, which dismisses
                // the dialog.
                showDialog("", "", false);
            }
        } else if (R.id.ali_red_packet_select_user_can_get == v.getId()) { // 选择群成员
            // Opens the picker only when the group is cached. The current selection is passed in
            // so it can be preselected, and request code 2003 is matched in onActivityResult.
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(recentContact.getContactId());
            if (groupInfo != null) {
                Intent intent = new Intent(this, SelectGroupMemberActivity.class);
                intent.putExtra("group_info", groupInfo);
                intent.putExtra("select_group_member", selectedMembers);
                intent.putExtra("operation_type", 1);
                startActivityForResult(intent, 2003);
            }
        } else if (R.id.ali_red_packet_type_change == v.getId()) {
            // Toggles between random (2) and normal (1); the labels and validation follow in
            // updatePacketModeViews.
            if (packetMode == 2) {
                packetMode = 1;
            } else {
                packetMode = 2;
            }
            updatePacketModeViews();
        }
    }

    /**
     * In random mode the amount title becomes the total only for groups. Normal mode always labels
     * it as the single amount. Validation is rerun because the same typed number now means a
     * different total.
     */
    private void updatePacketModeViews() {
        if (packetMode == 2) {
            typeNotice.setText("每个人抽到的金额随机,");
            typeChangeButton.setText("改为普通红包");
            if (recentContact.getRecentContactType() == 1) {
                moneyCountTitle.setText("总金额");
            }
        } else {
            typeNotice.setText("每个人收到固定金额,");
            typeChangeButton.setText("改为随机红包");
            moneyCountTitle.setText("单个金额");
        }
        refreshCommitState();
    }

    /**
     * Builds a comma-joined list of display names, using the uid when a member has no name. For
     * example, a member named A plus uid 42 with no name gives "A,42".
     */
    private void showSelectedMembers() {
        if (selectedMembers.isEmpty()) {
            selectUserIcon.setVisibility(View.GONE);
            canGetUserText.setText("群内所有人");
        } else {
            selectUserIcon.setVisibility(View.VISIBLE);
            String memberName = "";
            for (GroupMemberUserInfo member : selectedMembers) {
                // The separator is added only once the text already holds something, so there is
                // no leading comma.
                if (!TextUtils.isEmpty(memberName)) {
                    memberName += ",";
                }
                String showName = IMUIHelper.getGroupMemberShowName(member);
                if (!TextUtils.isEmpty(showName)) {
                    memberName += showName;
                } else {
                    memberName += member.member_uid;
                }
            }
            canGetUserText.setText(memberName);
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
        refreshCommitState(); // 输入变化时，刷新状态
    }

    /**
     * Validates the form and sets the button background, the total text, the notice text,
     * canCommit and, on the accepting paths, totalAmount and packetCount. Each early return marks
     * the form uncommittable but leaves totalAmount and packetCount as they were, which is
     * harmless because commit is then ignored.
     */
    private void refreshCommitState() {
        String priceStr = moneyCountEdit.getText().toString();
        int price = 0;
        // An empty amount shows ￥0.00 and disables commit.
        if (TextUtils.isEmpty(priceStr)) {
            commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
            totalMoneyText.setText("￥0.00");
            canCommit = false;
            moneyCountNoticeText.setText("");
            return;
        } else {
            float priceFloat = 0f;
            try {
                // The float parse is used only for the one-million-yuan cap. Unparseable text
                // becomes 0 here and is rejected by the BigDecimal step below.
                priceFloat = Float.valueOf(priceStr);
            } catch (Exception e) {
                priceFloat = 0f;
            }
            if (priceFloat >= 1000000) {
                IMUIHelper.showToast(this, "红包不能超过1百万元！");
                // Clearing the editor fires afterTextChanged again, and that run takes the
                // empty-amount branch and disables commit. The return stops this run from going on
                // with the rejected text.
                moneyCountEdit.setText("");
                return;
            }
            try {
                // Converts yuan to hundredths and drops any further decimals: "12.34" gives 1234,
                // "12.345" gives 1234, and "0.001" gives 0 and is rejected below.
                price = new BigDecimal(priceStr).movePointRight(2).intValue();
            } catch (Exception e) {
                price = 0;
            }
            if (price == 0) {
                commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
                totalMoneyText.setText("￥0.00");
                canCommit = false;
                moneyCountNoticeText.setText("");
                return;
            }
        }
        if (recentContact.getRecentContactType() == 1) { // 群
            String countStr = packetCountEdit.getText().toString();
            // A group also needs a packet count. While it is missing, the entered amount is still
            // shown as the total.
            if (TextUtils.isEmpty(countStr)) {
                commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
                totalMoneyText.setText(com.telvivio.swapshop.library.utils.TextUtils.getPrice(Integer.valueOf(price)));
                canCommit = false;
                moneyCountNoticeText.setText("");
                return;
            } else {
                try {
                    // Unparseable count text becomes 0 and takes the same disabled path as an
                    // empty count.
                    packetCount = Integer.parseInt(countStr);
                } catch (Exception e) {
                    packetCount = 0;
                }
                if (packetCount == 0) {
                    commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
                    totalMoneyText.setText(com.telvivio.swapshop.library.utils.TextUtils.getPrice(Integer.valueOf(price)));
                    canCommit = false;
                    moneyCountNoticeText.setText("");
                    return;
                } else {
                    // In random mode the amount is the whole sum, so each packet needs at least
                    // one hundredth: 1.00 (100) split into 150 packets fails, while 100 packets
                    // pass.
                    if (packetMode == 2) { // 随机,总金额输入框
                        totalAmount = price;
                        if (packetCount > price) {
                            commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
                            totalMoneyText.setText(com.telvivio.swapshop.library.utils.TextUtils.getPrice(Integer.valueOf(price)));
                            canCommit = false;
                            moneyCountNoticeText.setText("每个红包不得少于0.01元");
                        } else {
                            commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_can_do);
                            totalMoneyText.setText(com.telvivio.swapshop.library.utils.TextUtils.getPrice(Integer.valueOf(price)));
                            canCommit = true;
                            moneyCountNoticeText.setText("");
                        }
                    } else { // 普通,单个金额输入框
                        // Multiplies in long so that a large count times price cannot wrap an int
                        // before the cap check. 100000000 hundredths is one million yuan; for
                        // example, 5 packets at 2.00 give 1000 and are accepted.
                        if ((long) packetCount * price >= 100000000L) {
                            commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_cannot_do);
                            totalMoneyText.setText(com.telvivio.swapshop.library.utils.TextUtils.getPrice(Integer.valueOf(price)));
                            canCommit = false;
                            moneyCountNoticeText.setText("红包不能超过1百万元！");
                            return;
                        }
                        totalAmount = packetCount * price;
                        commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_can_do);
                        // Normal mode displays count times the single amount, unlike the other
                        // branches, which display the entered amount.
                        totalMoneyText.setText(com.telvivio.swapshop.library.utils.TextUtils.getPrice(Integer.valueOf(price * packetCount)));
                        canCommit = true;
                        moneyCountNoticeText.setText("");
                    }
                }
            }
        } else { // 个人
            // A single chat needs only a positive amount, and that amount is the total whatever
            // the mode.
            totalMoneyText.setText(com.telvivio.swapshop.library.utils.TextUtils.getPrice(Integer.valueOf(price)));
            commitButton.setBackgroundResource(R.drawable.ali_red_packet_commit_can_do);
            moneyCountNoticeText.setText("");
            totalAmount = price;
            canCommit = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the picker launched with request code 2003. The returned list replaces the
        // current selection.
        if (requestCode == 2003) {
            if (data != null && data.getExtras() != null) {
                selectedMembers = (ArrayList<GroupMemberUserInfo>) data.getSerializableExtra("select_group_member");
                showSelectedMembers();
                // A non-empty selection also fills the count with the number of members picked.
                // The setText call triggers the watcher as well, and refreshCommitState then runs
                // once more. An empty selection leaves the count as typed.
                if (selectedMembers.size() > 0) {
                    packetCountEdit.setText("" + selectedMembers.size());
                    refreshCommitState();
                }
            }
        }
    }

    @Override
    public void onIMServiceConnected() {

    }

    /**
     * Three broadcasts arrive in order: the send reply, then the pay info, then the pay-result
     * query. Each one dismisses the waiting dialog. A missing result_code reads as -1 and is
     * reported as a timeout, while positive codes show the server's result_string.
     */
    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.send.red.packet")) { // 发红包
            int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0) {
                // Success without prepay info counts as a failed order. With prepay info, payment
                // parameters are requested and the dialog stays up until the pay-info broadcast.
                PrePayInfo prePayInfo = (PrePayInfo) intent.getSerializableExtra("prepay_info");
                if (prePayInfo != null) {
                    MessageInfoManager.getInstant().getPayInfo(1, prePayInfo);
                    showDialog("", "", false);
                } else {
                    IMUIHelper.showToast(this, "生成订单失败");
                }
            } else {
                if (resultCode < 0) {
                    IMUIHelper.showToast(this, "发送超时" + getString(R.string.time_out));
                } else {
                    IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
                }
            }
        } else if (action.equals("com.fenlatec.sim.get.pay.info")) {
            int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0) {
                int payType = intent.getIntExtra("pay_type", -1);
                final String payInfo = intent.getStringExtra("pay_info");
                payOrderNo = intent.getStringExtra("pay_order_no");
                // Only pay type 1 starts Alipay. Any other type just dismisses the dialog.
                if (payType == 1) {
                    // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread.
                    // Its result map goes back to handler as message 1001.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(SendAliRedPacketActivity.this);
                            Map<String, String> result = alipay.payV2(payInfo, true);
                            Log.i("msp", result.toString());
                            Message msg = new Message();
                            msg.what = 1001;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            } else {
                if (resultCode < 0) {
                    IMUIHelper.showToast(this, "发送超时" + getString(R.string.time_out));
                } else {
                    IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
                }
            }
        } else if (action.equals("com.fenlatec.sim.query.pay.result")) {
            int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            // A successful query shows the server's pay_result text and closes the screen; on
            // failure the screen stays open.
            if (resultCode == 0) {
                IMUIHelper.showToast(this, intent.getStringExtra("pay_result"));
                finish();
            } else {
                if (resultCode < 0) {
                    IMUIHelper.showToast(this, "发送超时" + getString(R.string.time_out));
                } else {
                    IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
                }
            }
        }
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        // The no-argument Handler binds to the looper of the thread that runs initHandler, and
        // handleMessage receives the payment result posted from the worker thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1001: {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        payResult.getResult();
                        // The result map is wrapped in PayResult so its status field can be
                        // compared below.
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(SendAliRedPacketActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            //到im去请求支付结果
                            MessageInfoManager.getInstant().queryPayResult(payOrderNo);
                            showDialog();


                        } else {

                            // Any status other than 9000 is shown as a failure. No query is made,
                            // and the form stays as filled.
                            Toast.makeText(SendAliRedPacketActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                        }
                        break;
                    }

                    default:
                        break;
                }
            }
        };


    }
}
