/*
 * Searches the messages of one chat session by keyword through UserDbManager.getSearchMessage,
 * paging with a seq-number cursor. Each text change starts a fresh search that resets the cursor
 * and replaces the list. Load-more fetches the next page for the same keyword and appends it.
 * Queries run on ThreadPoolManager workers with the keyword and cursor copied beforehand. Results
 * reach the adapter through showResults on the main thread, which also advances the cursor. While
 * the box is empty a recommendation area is shown, and its two tabs open the envelope searches for
 * the same session.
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

import com.chenenyu.router.annotation.Route;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.UserDbManager;
import com.fenlatec.sim.core.thread.ThreadPoolManager;
import com.fenlatec.sim.entity.MessagesInfo;
import com.fenlatec.sim.ui.main.adapter.SearchMessageAdapter;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

/**
 * Reachable through the router under two URIs. The session_id and contact_type extras are still
 * required, or initView finishes the screen.
 */
@Route({"aoeliaobei://platformapi/searchMessage", "aoeliaobei://searchMessage"})
public class SearchMessageActivity extends BaseActivity implements OnLoadmoreListener {

    // Has the same value as SearchEnvelopeMessageActivity.ACTIVITY_NAME, so a close broadcast
    // naming it reaches both screens.
    public static final String ACTIVITY_NAME = "search_message";
    private TextView cancelView;
    private EditText searchContentEdit;
    private ImageView clearView;
    private WithEmptyViewRefreshRecyclerView refreshRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SearchMessageAdapter adapter;
    private View emptyView;
    private TextView envelopeTab;
    private TextView myEnvelopeTab;
    // Forwarded unchanged to the envelope search screens from onClick.
    private int sessionId;
    private int contactType;

    @Override
    protected void initData() {
        LayoutInflater.from(this).inflate(R.layout.tt_header_search, titleLayout);
        cancelView = (TextView) findViewById(R.id.cancel);
        searchContentEdit = (EditText) findViewById(R.id.search_friend_content);
        clearView = (ImageView) findViewById(R.id.search_friend_clear);
        clearView.setOnClickListener(this);
        cancelView.setOnClickListener(new CloseListener(this));
        searchContentEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == 66)
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before the search starts.
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchMessages();
                    // Returning false lets the EditText still process the key.
                    return false;
                }
                return false;
            }
        });
    }

    // Keyword of the current search. While it is empty, load-more only ends its indicator.
    private String keyword = "";
    // Passed to getSearchMessage. Each new search resets it to Long.MAX_VALUE, and showResults
    // moves it to the seq of the last row shown.
    private long lastSeqNo = Long.MAX_VALUE;
    // When true, showResults replaces the rows. onLoadmore clears it just before appending a page.
    private boolean firstPage = true;
    // Recommendation area holding the envelope tabs, shown only while the box is empty.
    private View recommendView;

    // Called on each text change and on Enter. Empty text shows the recommendation area and clears
    // the list. Any other text resets the keyword and cursor, and a worker fetches the first page.
    private void searchMessages() {
        String searchContent = searchContentEdit.getText().toString();
        if (TextUtils.isEmpty(searchContent)) {
            recommendView.setVisibility(View.VISIBLE);
            keyword = "";
            adapter.clearItem();
            return;
        }
        recommendView.setVisibility(View.GONE);
        keyword = searchContent;
        // Changing "a" to "ab" restarts from Long.MAX_VALUE instead of continuing after the last
        // row found for "a".
        lastSeqNo = Long.MAX_VALUE;
        firstPage = true;
        // Copies the fields so the worker queries with this call's values, even if they change
        // before it runs.
        final String key = keyword;
        final long seq = lastSeqNo;
        showDialog("", "", false);
        ThreadPoolManager.getInstance().executeThread(new Runnable() {
            @Override
            public void run() {
                List<MessagesInfo> messages = UserDbManager.getInstant().getSearchMessage(contactType, sessionId,key,seq);
                showResults(messages);
            }
        });
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_search_msg, contentLayout);
        refreshRecyclerView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);

        recommendView = findViewById(R.id.recommend_search_msg);
        envelopeTab = (TextView) findViewById(R.id.msg_envelope);
        myEnvelopeTab = (TextView) findViewById(R.id.msg_my_envelope);
        envelopeTab.setOnClickListener(this);
        myEnvelopeTab.setOnClickListener(this);

        refreshLayout = refreshRecyclerView.getSmartRefreshLayout();
        recyclerView = refreshRecyclerView.getRecyclerView();
        // Load-more is the only gesture, and pull-to-refresh stays off.
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(this);

        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_search_user, contentLayout, false);
        refreshRecyclerView.setEmptyView(emptyView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchMessageAdapter(recyclerView, this);
        refreshRecyclerView.setAdapter(adapter);
        // Hidden until the first results arrive.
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
                // Every edit starts a new search, so clearing the box also brings back the
                // recommendation area.
                searchMessages();
            }
        });
        searchContentEdit.setHint("搜索");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.search_friend_clear == id) {
            searchContentEdit.setText("");
        } else if (R.id.search_content_layout == id) {
            searchMessages();
        } else if (R.id.msg_envelope == id) {
            // Uses the extra keys that SearchEnvelopeMessageActivity.initView reads, so a valid
            // session passes its check.
            Intent intent = new Intent(this, SearchEnvelopeMessageActivity.class);
            intent.putExtra("contact_type", contactType);
            intent.putExtra("session_id", sessionId);
            startActivity(intent);
        } else if (R.id.msg_my_envelope == id) {
            // Passes the same session extras to the personal envelope search.
            Intent intent = new Intent(this, SearchMyEnvelopeMessageActivity.class);
            intent.putExtra("contact_type", contactType);
            intent.putExtra("session_id", sessionId);
            startActivity(intent);
        }
    }

    // Posts to the main thread, so worker threads may call it. The cursor moves only for a
    // non-empty page. After an empty page it stays put, and a further load-more sends the same
    // query.
    private void showResults(final List<MessagesInfo> messages) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                adapter.setSearchContent(keyword);
                emptyView.setVisibility(View.VISIBLE);
                // Only a new search replaces the rows. Later pages arrive with firstPage false and
                // are appended.
                if (firstPage) {
                    adapter.clearItem();
                }
                adapter.addItems(messages);
                if (messages != null && !messages.isEmpty()) {
                    lastSeqNo = messages.get(messages.size() - 1).getSeqNo();
                }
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

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Captured on the calling thread before the worker starts, so the result can be checked
        // later against the fields.
        final String key = keyword;
        final long seq = lastSeqNo;
        ThreadPoolManager.getInstance().executeThread(new Runnable() {
            @Override
            public void run() {
                // With no keyword there is nothing to page, so only the indicator is ended.
                if (TextUtils.isEmpty(key)) {
                    SearchMessageActivity.this.refreshLayout.finishLoadmore(100);
                    return;
                }
                final List<MessagesInfo> messages = UserDbManager.getInstant()
                        .getSearchMessage(contactType, sessionId,key,seq);
                // Posted so the check reads keyword and lastSeqNo on the main thread, where
                // searchMessages and showResults change them.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Pages after the first are appended by showResults, unless the keyword
                        // or cursor changed while this page was loading.
                        if (key.equals(keyword) && seq == lastSeqNo) {
                            firstPage = false;
                            // showResults posts once more and appends this page, then moves the
                            // cursor to its last row.
                            showResults(messages);
                        }
                    }
                });
                // Runs whether or not the page was applied, and ends the indicator after 100 ms.
                SearchMessageActivity.this.refreshLayout.finishLoadmore(100);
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
