/*
 * Searches the envelope messages of one chat session, whose type and id arrive as intent extras.
 * Pages are read from UserDbManager on a ThreadPoolManager worker. The first page comes from
 * onLoadmore(null) in initEvent, and later pages come from the load-more gesture. Each page is
 * appended unfiltered to allMessages and, filtered by the current keyword, to the adapter. A
 * keyword is matched against pages already loaded, not against the database, and an emptied box
 * puts every loaded message back. Worker threads reach the adapter only through showResults, and
 * allMessages is guarded by its own monitor because main and worker threads both use it.
 */
package com.fenlatec.sim.ui.main;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.AliEnvelopeInfo;
import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.chenenyu.router.annotation.Route;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.UserDbManager;
import com.fenlatec.sim.core.thread.ThreadPoolManager;
import com.fenlatec.sim.entity.MessagesInfo;
import com.fenlatec.sim.ui.main.adapter.EnvelopeMessageRecordAdapter;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Makes the screen reachable through the router under two URIs. Callers must still supply the
 * session_id and contact_type extras, or initView finishes it.
 */
@Route({"aoeliaobei://platformapi/searchEnvelopeMessage", "aoeliaobei://searchEnvelopeMessage"})
public class SearchEnvelopeMessageActivity extends BaseActivity implements OnLoadmoreListener {

    // Matched against the close_activity extra in onAction. SearchMessageActivity uses the same
    // value, so one broadcast naming it finishes each of those screens that receives it.
    public static final String ACTIVITY_NAME = "search_message";
    private TextView cancelView;
    private EditText searchContentEdit;
    private ImageView clearView;
    private WithEmptyViewRefreshRecyclerView refreshRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private EnvelopeMessageRecordAdapter adapter;
    private View emptyView;
    private TextView envelopeTab;
    private TextView myEnvelopeTab;
    // Read from the intent in initView, and initEvent and filterMessages need them already set.
    // contactType 1 marks a group session, the only case in which group member info is fetched.
    private int sessionId;
    private int contactType;

    @Override
    protected void initData() {
        // The header goes into titleLayout from BaseActivity, and it must be inflated before the
        // findViewById calls below can find its views.
        LayoutInflater.from(this).inflate(R.layout.header_envelope_search, titleLayout);
        cancelView = (TextView) findViewById(R.id.cancel);
        searchContentEdit = (EditText) findViewById(R.id.search_friend_content);
        clearView = (ImageView) findViewById(R.id.search_friend_clear);
        // onClick empties the box, and the text watcher then restores the full loaded list.
        clearView.setOnClickListener(this);
        cancelView.setOnClickListener(new CloseListener(this));
        ImageView backImage = (ImageView) findViewById(R.id.back);
        backImage.setOnClickListener(new CloseListener(this));
        searchContentEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // This runs for the key-down event of Enter only. Returning false lets the EditText
                // still handle the key.
                if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == 66)
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before searching so the results are not covered.
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchEnvelopes();
                }
                return false;
            }
        });
    }

    // The keyword in force for filtering and highlighting. It is written on the main thread and
    // read by filterMessages on worker threads, and empty means no filter.
    private String searchKeyword = "";

    // Every envelope message loaded so far, unfiltered and in page order. Local searches run over
    // it, so matches are limited to the pages already fetched. All access goes through
    // synchronized(allMessages).
    private List<MessagesInfo> allMessages = new ArrayList<>();
    // Paging cursor passed to getEnvelopeMessage. It is Long.MAX_VALUE before the first page, then
    // the seq number of the last row of the latest raw page.
    private long lastSeqNo = Long.MAX_VALUE;
    // When true, showResults replaces the adapter rows, and when false it appends. searchEnvelopes
    // sets it and onLoadmore clears it.
    private boolean firstPage = true;
    private View recommendView;

    // Called on the main thread for each text change and on Enter. Empty text resets the keyword
    // and refills the adapter directly from allMessages. Any other text becomes the keyword, and a
    // worker filters a copy of allMessages and passes the matches to showResults, which replaces
    // the list because firstPage is set true.
    private void searchEnvelopes() {
        String searchContent = searchContentEdit.getText().toString();
        if (TextUtils.isEmpty(searchContent)) {
            recommendView.setVisibility(View.GONE);
            searchKeyword = "";
            adapter.setSearchContent(searchKeyword);
            adapter.clearItem();
            // The lock stops a worker in onLoadmore from appending while addItems reads the list.
            synchronized (allMessages) {
                adapter.addItems(allMessages);
            }
            return;
        }
        recommendView.setVisibility(View.GONE);
        searchKeyword = searchContent;
        firstPage = true;
        showDialog("", "", false);
        ThreadPoolManager.getInstance().executeThread(new Runnable() {
            @Override
            public void run() {
                List<MessagesInfo> snapshot;
                // Copies under the lock so the filter runs over a fixed list while load-more keeps
                // appending to the original.
                synchronized (allMessages) {
                    snapshot = new ArrayList<>(allMessages);
                }
                List<MessagesInfo> messagesInfos = filterMessages(snapshot);
                showResults(messagesInfos);
            }
        });
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_search_msg, contentLayout);
        refreshRecyclerView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);

        recommendView = findViewById(R.id.recommend_search_msg);
        recommendView.setVisibility(View.GONE);
        envelopeTab = (TextView) findViewById(R.id.msg_envelope);
        myEnvelopeTab = (TextView) findViewById(R.id.msg_my_envelope);
        envelopeTab.setOnClickListener(this);
        myEnvelopeTab.setOnClickListener(this);

        refreshLayout = refreshRecyclerView.getSmartRefreshLayout();
        recyclerView = refreshRecyclerView.getRecyclerView();
        // Only load-more is enabled, so onLoadmore is the single paging entry.
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(this);

        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_search_user, contentLayout, false);
        refreshRecyclerView.setEmptyView(emptyView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EnvelopeMessageRecordAdapter(recyclerView, this);
        // contact type 1: group session
        if (contactType == 1) {
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(sessionId);
            adapter.setGroupInfo(groupInfo);
        }
        refreshRecyclerView.setAdapter(adapter);
        // Stays hidden until showResults first runs.
        emptyView.setVisibility(View.GONE);

        searchContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns the local search, including the one made by the clear icon.
                searchEnvelopes();
            }
        });
        searchContentEdit.setHint("搜索红包");
        // Loads the first page. onLoadmore ignores its argument and uses the refreshLayout field,
        // so null is accepted here.
        onLoadmore(null);
    }

    // Keeps messages whose sender display name or envelope description contains the keyword. An
    // empty keyword returns the same list object unfiltered. A name hit skips the description
    // check, so each message is added at most once. Example: keyword "ab" keeps a message from a
    // cached sender shown as "Xaby". A message from an uncached sender is kept only if its
    // description contains "ab".
    private List<MessagesInfo> filterMessages(List<MessagesInfo> messages) {
        if (TextUtils.isEmpty(searchKeyword)) {
            return messages;
        }
        List<MessagesInfo> resultMessages = new ArrayList<>();

        // Looked up once per call rather than once per message. It stays null outside group
        // sessions, so names then come from a record that holds only the sender uid.
        GroupInfo groupInfo = null;
        if (contactType == 1) {
            groupInfo = UserCache.getInstance().getGroupInfo(sessionId);
        }


        // find() looks for the pattern anywhere in the text, with the default flags, so matching
        // is case-sensitive.
        Pattern pattern = Pattern.compile(IMUIHelper.escapeExprSpecialWord(searchKeyword));
        for (MessagesInfo msg : messages) {
            GroupMemberUserInfo userInfo = null;
            if (groupInfo != null) {
                userInfo = IMUIHelper.getGroupMemberUserInfo(groupInfo, msg.getFromId());
            }
            // Name matching is tried only for senders known to UserCache, and other senders can
            // match only on the description.
            if (UserCache.getInstance().getUserInfo(msg.getFromId()) != null) {
                if (userInfo == null) {
                    // Without member info, a minimal record carrying just the uid still lets
                    // getGroupMemberShowName produce a name.
                    userInfo = new GroupMemberUserInfo.Builder().member_uid(msg.getFromId()).build();
                }
                String showName = IMUIHelper.getGroupMemberShowName(userInfo);
                boolean isContains = pattern != null && pattern.matcher(showName).find();
                if (isContains) {
                    resultMessages.add(msg);
                    continue;
                }
            }

            // Messages without red packet info cannot match on this branch.
            AliEnvelopeInfo aliEnvelopeInfo = msg.getMsgInfo().msg_content.red_packet_info;
            if (aliEnvelopeInfo != null) {
                String message = aliEnvelopeInfo.envelope_desc;
                boolean isContains = pattern != null && pattern.matcher(message).find();
                if (isContains) {
                    resultMessages.add(msg);
                }
            }
        }
        return resultMessages;
    }

    @Override
    public void onClick(View v) {
        // Setting empty text fires the watcher, which reruns searchEnvelopes with an empty box and
        // restores every loaded message.
        int id = v.getId();
        if (R.id.search_friend_clear == id) {
            searchContentEdit.setText("");
        } else if (R.id.search_content_layout == id) {
            searchEnvelopes();
        }
    }

    // Posts to the main thread, so worker-thread callers may use it. It does not move lastSeqNo;
    // onLoadmore does.
    private void showResults(final List<MessagesInfo> messages) {
        // All adapter and view work is posted here because callers include worker threads.
        handler.post(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                adapter.setSearchContent(searchKeyword);
                emptyView.setVisibility(View.VISIBLE);
                // searchEnvelopes sets this flag, so a new keyword replaces the rows. Pages from
                // onLoadmore arrive with it false and are appended.
                if (firstPage) {
                    adapter.clearItem();
                }
                adapter.addItems(messages);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        sessionId = getIntent().getIntExtra("session_id", 0);
        contactType = getIntent().getIntExtra("contact_type", -1);
        // Missing extras leave the defaults 0 and -1. The screen then sets skipInit and finishes.
        if (contactType == -1 || sessionId == 0) {
            skipInit = true;
            finish();
        }
    }

    // Loads the next page after lastSeqNo on a worker. The raw page goes into allMessages and
    // moves the cursor even when none of its rows match the keyword, so the next load continues
    // past it. Only the filtered rows reach the adapter, appended after the rows already shown.
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        ThreadPoolManager.getInstance().executeThread(new Runnable() {
            @Override
            public void run() {
                List<MessagesInfo> messages = UserDbManager.getInstant().getEnvelopeMessage(contactType, sessionId,lastSeqNo);
                // Cleared before showResults posts, so every page from here is appended. This
                // includes the first page from initEvent, which lands on an empty adapter.
                firstPage = false;
                if (!messages.isEmpty()) {
                    // The cursor follows the last item of the unfiltered page.
                    lastSeqNo = messages.get(messages.size() - 1).getSeqNo();
                }
                // The same lock as searchEnvelopes, so a snapshot never sees a half-appended page.
                synchronized (allMessages) {
                    allMessages.addAll(messages);
                }
                // Filters only the new page with the keyword current at this moment. With no
                // keyword, the page passes through whole.
                List<MessagesInfo> messages1 = filterMessages(messages);
                if (messages.size() > 0 && messages1.isEmpty()) {
                }
                showResults(messages1);
                // Ends the load-more indicator after a 100 ms delay. The field is used because the
                // parameter is null on the initial call.
                SearchEnvelopeMessageActivity.this.refreshLayout.finishLoadmore(100);
            }
        });
    }

    @Override
    public void onIMServiceConnected() {
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // Closes only when the broadcast's close_activity extra names this screen.
        if (action.equals("com.fenlatec.sim.open.new.activity")) {
            String closeActivity = intent.getStringExtra("close_activity");
            if (closeActivity.equals(ACTIVITY_NAME)) {
                finish();
            }
        }
    }

}
