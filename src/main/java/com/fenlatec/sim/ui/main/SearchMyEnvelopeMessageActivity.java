/*
 * Shows the envelope records for one chat session, taken from the "session_id" and "contact_type"
 * extras, in a list with pull-to-refresh and load-more. A refresh asks MessageInfoManager for the
 * first page with cursor 0. A load-more passes minEnvelopeId, the smallest envelope id loaded so
 * far. Replies come back as actions in onAction, and only those matching this session and
 * contactType + 1 are used. appendEnvelopes then either replaces the list or extends it, depending
 * on the shared isRefreshing flag. Tapping a record either requests its detail, which returns
 * through another action and opens a popup, or opens a detail screen.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.AliEnvelopeDetailInfo;
import com.telvivio.aoelailiao.protobuf.AliEnvelopeInfo;
import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.clicklistener.RecyclerViewItemClickListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.entity.MessagesInfo;
import com.fenlatec.sim.ui.main.adapter.MyEnvelopeMessageRecordAdapter;
import com.fenlatec.sim.ui.main.popwindow.OpenAliRedPacketPopupWindow;
import com.fenlatec.sim.ui.main.popwindow.OpenEnvelopePopupWindow;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchMyEnvelopeMessageActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener{
    /**
     * Matched against the "close_activity" extra of the open-new-activity action; a match finishes
     * this screen.
     */
    public static final String ACTIVITY_NAME = "search_message";

    private View emptyView;

    private WithEmptyViewRefreshRecyclerView recordRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recordList;
    private MyEnvelopeMessageRecordAdapter recordAdapter;
    private String searchKeyword = "";
    private View recommendSearchView;

    private TextView envelopeTab;
    private TextView myEnvelopeTab;

    private int sessionId;
    private int contactType;

    private OpenAliRedPacketPopupWindow aliRedPacketPopup;
    private OpenEnvelopePopupWindow envelopePopup;
    /**
     * Paging cursor: the smallest envelope id among the loaded records, or Integer.MAX_VALUE when
     * none are loaded. appendEnvelopes recomputes it and onLoadmore sends it.
     */
    private int minEnvelopeId = Integer.MAX_VALUE;
    /**
     * Set by onRefresh and onLoadmore and read by appendEnvelopes to choose between replacing and
     * appending. It starts true, so the reply to the first automatic refresh replaces the list.
     */
    private boolean isRefreshing = true;

    public SearchMyEnvelopeMessageActivity() {
    }

    @Override
    protected void initData() {
        // Replaces the title area with a header whose back button closes this activity.
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle(getString(R.string.my_envelope_title));
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_search_msg, contentLayout);

        recordRecyclerView = (WithEmptyViewRefreshRecyclerView)findViewById(R.id.tt_recycler_view);
        recommendSearchView = (View) findViewById(R.id.recommend_search_msg);
        // The recommendation area from the shared search layout is hidden on this screen.
        recommendSearchView.setVisibility(View.GONE);

        envelopeTab = (TextView) findViewById(R.id.msg_envelope);
        myEnvelopeTab = (TextView) findViewById(R.id.msg_my_envelope);
        envelopeTab.setOnClickListener(this);
        myEnvelopeTab.setOnClickListener(this);

        refreshLayout = recordRecyclerView.getSmartRefreshLayout();
        recordList = recordRecyclerView.getRecyclerView();

        // This activity handles both refresh and load-more, so the two listeners below route to
        // onRefresh and onLoadmore.
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_search_user, contentLayout, false);
        recordRecyclerView.setEmptyView(emptyView);

        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new MyEnvelopeMessageRecordAdapter(recordList, this);
        // Reads contactType and sessionId, so initView must already have set them from the intent.
        // For contact type 1 the session id is looked up as a group, and its GroupInfo is handed
        // to the adapter.
        if (contactType == 1) {
            GroupInfo info = UserCache.getInstance().getGroupInfo(sessionId);
            recordAdapter.setGroupInfo(info);
        }

        // Pay types 0 and 1 follow the same rule and differ only in which detail screen they open;
        // other pay types do nothing. An envelope in state 1 that the logged-in user id is not
        // listed as having received triggers a detail request, whose reply arrives as the
        // get.red.packet.detail action. Every other envelope opens its detail screen by id.
        recordAdapter.setListener(new RecyclerViewItemClickListener<AliEnvelopeDetailInfo>() {
            @Override
            public void onItemClick(View convertView, int position, AliEnvelopeDetailInfo datas) {
                // pay type 0: Alipay red packet, 1: balance envelope; state 1: not yet received
                if (CommonUtil.equal(datas.envelope_info.pay_type, 0)) {
                    if(CommonUtil.equal(datas.envelope_state, 1) && !IMUIHelper.isInGet(datas.envelope_user_get_infos, UserCache.getInstance().getLoginUserId())) {
                        MessageInfoManager.getInstant().getRedPacketDetail(datas.envelope_info.envelope_id);
                    } else {
                        Intent intent = new Intent(activity, AliRedPacketDetailActivity.class);
                        intent.putExtra("red_packet_id", datas.envelope_info.envelope_id);
                        startActivity(intent);
                    }
                } else if (CommonUtil.equal(datas.envelope_info.pay_type, 1)) {
                    if(CommonUtil.equal(datas.envelope_state, 1) && !IMUIHelper.isInGet(datas.envelope_user_get_infos, UserCache.getInstance().getLoginUserId())) {
                        MessageInfoManager.getInstant().getRedPacketDetail(datas.envelope_info.envelope_id);
                    } else {
                        Intent intent = new Intent(activity, EnvelopeDetailActivity.class);
                        intent.putExtra("red_packet_id", datas.envelope_info.envelope_id);
                        startActivity(intent);
                    }
                }
            }
        });
        recordRecyclerView.setAdapter(recordAdapter);

        emptyView.setVisibility(View.GONE);
        // Starts the first load through onRefresh.
        refreshLayout.autoRefresh();
    }

    /**
     * Returns the input list unchanged when searchKeyword is empty. Otherwise the keyword is
     * escaped so regex special characters match literally. A message is kept when the sender's
     * show name contains it, or failing that, when its red packet description does. The continue
     * keeps a message from being added twice.
     */
    private List<MessagesInfo> filterMessagesByKeyword(List<MessagesInfo> messagesInfos) {
        if (TextUtils.isEmpty(searchKeyword)) {
            return messagesInfos;
        }
        List<MessagesInfo> searchMessages = new ArrayList<>();
        GroupInfo groupInfo = null;
        if (contactType == 1) {
            groupInfo = UserCache.getInstance().getGroupInfo(sessionId);
        }
        Pattern p = Pattern.compile(IMUIHelper.escapeExprSpecialWord(searchKeyword));
        Matcher m;
        for (MessagesInfo info : messagesInfos) {
            GroupMemberUserInfo groupMemberUserInfo = null;
            if (groupInfo != null) {
                groupMemberUserInfo = IMUIHelper.getGroupMemberUserInfo(groupInfo, info.getFromId());
            }
            // The name check runs only when UserCache knows the sender. A sender without a group
            // member entry gets a bare GroupMemberUserInfo holding just member_uid, so a show name
            // can still be produced.
            if (UserCache.getInstance().getUserInfo(info.getFromId()) != null) {
                if (groupMemberUserInfo == null) {
                    groupMemberUserInfo = new GroupMemberUserInfo.Builder()
                            .member_uid(info.getFromId())
                            .build();
                }
                String showName = IMUIHelper.getGroupMemberShowName(groupMemberUserInfo);

                if (p != null) {
                    m = p.matcher(showName);
                    if (m.find()) {
                        searchMessages.add(info);
                        continue;
                    }
                }
            }

            // msg_content is used without a null check; only red_packet_info may be absent.
            AliEnvelopeInfo redPacketInfo = info.getMsgInfo().msg_content.red_packet_info;
            if (redPacketInfo != null) {
                String nickName = redPacketInfo.envelope_desc;
                if (p != null) {
                    m = p.matcher(nickName);
                    if (m.find()) {
                        searchMessages.add(info);
                    }
                }
            }
        }
        return searchMessages;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    protected void initView() {
        super.initView();
        // A missing session id (0) or contact type (-1) marks init as skipped and finishes the
        // activity.
        sessionId = getIntent().getIntExtra("session_id", 0);
        contactType = getIntent().getIntExtra("contact_type", -1);
        if (contactType == -1 || sessionId == 0) {
            skipInit = true;
            finish();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Requests the page after the current cursor. For example, with ids 90, 75 and 80 loaded,
        // minEnvelopeId is 75 and that value is sent. The request type is contactType + 1, which
        // onAction expects back in the reply.
        isRefreshing = false;
        MessageInfoManager.getInstant().getMyEnvelopeRecord(contactType + 1, sessionId, minEnvelopeId);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.open.new.activity")) {
            String activityName = intent.getStringExtra("close_activity");
            if (activityName.equals(ACTIVITY_NAME)) {
                finish();
            }
        } else if ("com.fenlatec.sim.get_my_envelope_record".equals(action)) {
            // These locals shadow the fields. A reply is accepted only when its contact type
            // equals the value sent, so for contactType 1 the reply must carry 2.
            int resultCode = intent.getIntExtra("result_code", -1);
            int sessionId = intent.getIntExtra("session_id", 0);
            int contactType = intent.getIntExtra("contact_type", 0);
            if (this.sessionId != sessionId || contactType != (this.contactType+1)) {
                return;
            }
            // Both indicators are closed because the reply may answer either a refresh or a
            // load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            // Result codes: 0 is success; -2 goes to login and finishes; 1102 opens
            // AliAuthActivity; any other negative code shows a timeout toast; a positive code
            // shows the server's "result_string" or a fallback text.
            if (resultCode == 0) {
                ArrayList<AliEnvelopeDetailInfo> envelopeInfos = (ArrayList<AliEnvelopeDetailInfo>) intent.getSerializableExtra("my_envelope_record");
                appendEnvelopes(envelopeInfos);
            } else if (resultCode == -2) {
                IMUIHelper.jumpToLogin(this);
                finish();
            } else if (resultCode == 1102) {
                Intent jumpIntent = new Intent(this, AliAuthActivity.class);
                startActivity(jumpIntent);
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "获取红包记录" + getString(R.string.time_out));
            } else {
                String errorMsg = intent.getStringExtra("result_string");
                if (errorMsg != null) {
                    IMUIHelper.showToast(this, errorMsg);
                } else {
                    IMUIHelper.showToast(this, "未知错误");
                }
            }
        } else if (action.equals("com.fenlatec.sim.get.red.packet.detail")) {
            // The detail reply opens a popup only while the activity is resumed. Any existing
            // popup of either kind is dismissed first, so at most one is showing.
            dismissDialog();
            int resultCode = intent.getIntExtra("result_code", -1);
            AliEnvelopeDetailInfo envelopeInfo = null;
            if (isResumed) {
                if (resultCode == 0) {
                    envelopeInfo = (AliEnvelopeDetailInfo) intent.getSerializableExtra("red_packet_info");
                    if (CommonUtil.equal(envelopeInfo.envelope_info.pay_type, 0)) {
                        if (aliRedPacketPopup != null) {
                            aliRedPacketPopup.dismiss();
                            aliRedPacketPopup = null;
                        }

                        if (envelopePopup != null) {
                            envelopePopup.dismiss();
                            envelopePopup = null;
                        }

                        aliRedPacketPopup = new OpenAliRedPacketPopupWindow(this, envelopeInfo);
                        aliRedPacketPopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
                    } else if (CommonUtil.equal(envelopeInfo.envelope_info.pay_type, 1)) {
                        if (aliRedPacketPopup != null) {
                            aliRedPacketPopup.dismiss();
                            aliRedPacketPopup = null;
                        }

                        if (envelopePopup != null) {
                            envelopePopup.dismiss();
                            envelopePopup = null;
                        }

                        envelopePopup = new OpenEnvelopePopupWindow(this, envelopeInfo);
                        envelopePopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);

                    }
                } else if (resultCode == -2) {
                    IMUIHelper.jumpToLogin(this);
                    finish();
                } else if (resultCode == 1102) {
                    Intent jumpIntent = new Intent(this, AliAuthActivity.class);
                    startActivity(jumpIntent);
                } else if (resultCode < 0) {
                    IMUIHelper.showToast(this, "获取红包" + getString(R.string.time_out));
                } else {
                    String errorMsg = intent.getStringExtra("result_string");
                    if (errorMsg != null) {
                        IMUIHelper.showToast(this, errorMsg);
                    } else {
                        IMUIHelper.showToast(this, "未知错误");
                    }
                }
            }

            // The adapter row is updated on success even when no popup was shown, so the list
            // stays current while the screen is paused.
            if (resultCode == 0) {
                envelopeInfo = (AliEnvelopeDetailInfo) intent.getSerializableExtra("red_packet_info");
                if (envelopeInfo != null)
                    recordAdapter.updateRedPacket(envelopeInfo);
            }
        } else if (action.equals("com.fenlatec.sim.open.red.packet")) {
            // The open reply opens the detail screen that matches the pay type, then refreshes
            // that envelope's row in the adapter.
            dismissDialog();
            int resultCode = intent.getIntExtra("result_code", -1);
            AliEnvelopeDetailInfo envelopeInfo = null;
            if (resultCode == 0) {
                envelopeInfo = (AliEnvelopeDetailInfo) intent.getSerializableExtra("red_packet_info");
                if (CommonUtil.equal(envelopeInfo.envelope_info.pay_type, 0)) {
                    Intent intent2 = new Intent(this, AliRedPacketDetailActivity.class);
                    intent2.putExtra("red_packet_id", envelopeInfo.envelope_info.envelope_id);
                    startActivity(intent2);
                } else if (CommonUtil.equal(envelopeInfo.envelope_info.pay_type, 1)) {
                    Intent intent2 = new Intent(this, EnvelopeDetailActivity.class);
                    intent2.putExtra("red_packet_id", envelopeInfo.envelope_info.envelope_id);
                    startActivity(intent2);
                }
                recordAdapter.updateEnvelope(envelopeInfo);
            } else if (resultCode == -2) {
                IMUIHelper.jumpToLogin(this);
                finish();
            } else if (resultCode == 1102) {
                Intent jumpIntent = new Intent(this, AliAuthActivity.class);
                startActivity(jumpIntent);
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "获取红包" + getString(R.string.time_out));
            } else {
                String errorMsg = intent.getStringExtra("result_string");
                if (errorMsg != null) {
                    IMUIHelper.showToast(this, errorMsg);
                } else {
                    IMUIHelper.showToast(this, "未知错误");
                }
            }

        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefreshing = true;
        // A cursor of 0 requests the first page; appendEnvelopes then clears the old items because
        // isRefreshing is true.
        MessageInfoManager.getInstant().getMyEnvelopeRecord(contactType+1, sessionId, 0);
    }

    /**
     * envelopes must be non-null. On a refresh the list is cleared and the cursor reset before
     * adding; on a load-more items are appended. Example: a refresh with ids 90, 75, 80 leaves the
     * cursor at 75, and a following load-more with 60, 70 moves it to 60.
     */
    private void appendEnvelopes(ArrayList<AliEnvelopeDetailInfo> envelopes){
        if(isRefreshing){
            recordAdapter.clearItem();
            minEnvelopeId = Integer.MAX_VALUE;
        }
        recordAdapter.addItems(envelopes);
        for (AliEnvelopeDetailInfo i: envelopes) {
            if (minEnvelopeId > i.envelope_info.envelope_id)
                minEnvelopeId = i.envelope_info.envelope_id;
        }
    }
}
