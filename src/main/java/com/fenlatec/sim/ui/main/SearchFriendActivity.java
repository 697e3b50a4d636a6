/*
 * Shows a search box whose text is only mirrored into a tap-to-search row as the user types. A
 * lookup starts when that row is tapped or Enter is pressed. searchFriend stores the text in
 * contactPhone and sends the query. onAction turns the query-result broadcast into the list or a
 * toast. A successful friendship-operation broadcast repeats the query for the same contactPhone.
 * An account passed in the contract_phone extra is placed in the box on opening, without
 * searching.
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

import com.telvivio.aoelailiao.protobuf.UserDetailInfo;
import com.chenenyu.router.annotation.Route;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.adapter.SearchFriendAdapter;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * Looks up a user by account or phone number. The query is sent via MessageInfoManager, and the
 * answer arrives as the "com.fenlatec.sim.get.query.info" broadcast in onAction.
 */
@Route({"aoeliaobei://platformapi/searchFriends", "aoeliaobei://searchFriends"})
public class SearchFriendActivity extends BaseActivity {
    private TextView cancelView;
    private EditText searchContentEdit;
    private ImageView clearView;
    private WithEmptyViewRefreshRecyclerView refreshRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SearchFriendAdapter adapter;
    // Row that shows the typed text and starts a search when tapped. It is visible only while the
    // box is non-empty and no search has just been sent.
    private View searchContentLayout;
    private TextView searchContentText;
    // Holds the contract_phone extra before any search, then the text of the last search. The
    // friendship handler re-queries with it.
    private String contactPhone;
    // Hidden until the first answer arrives.
    private View emptyView;

    @Override
    protected void initData() {
        // Must be inflated into titleLayout before the lookups below can find the header views.
        LayoutInflater.from(this).inflate(R.layout.tt_header_search, titleLayout);
        cancelView = (TextView) findViewById(R.id.cancel);
        searchContentEdit = (EditText) findViewById(R.id.search_friend_content);
        clearView = (ImageView) findViewById(R.id.search_friend_clear);
        // onClick empties the box, and the watcher then hides the search row.
        clearView.setOnClickListener(this);
        cancelView.setOnClickListener(new CloseListener(this));

        searchContentEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
// If the event is on the "enter" button
                if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == 66)
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
// Perform action on key press
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before the lookup starts.
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchFriend();
                    // Returning false lets the EditText still process the key.
                    return false;
                }
                return false;
            }
        });
    }

    // Reads the box on demand. An empty box shows a toast asking for an account or phone number
    // and sends nothing. Otherwise the loading dialog stays up until onAction dismisses it on a
    // result broadcast.
    private void searchFriend() {
        String searchContent = searchContentEdit.getText().toString();
        if (TextUtils.isEmpty(searchContent)) {
            String message = "请输入好友的" + getString(R.string.app_name) + "号或者手机号";
            IMUIHelper.showToast(this, message);
            return;
        }
        // Hides the tap-to-search row once the query is sent. Further typing brings it back
        // through updateSearchContentRow.
        searchContentLayout.setVisibility(View.GONE);
        contactPhone = searchContent;
        showDialog("提示", "正在查找", false);
        MessageInfoManager.getInstant().queryInfo(contactPhone);
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_search_friend, contentLayout);
        refreshRecyclerView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        searchContentLayout = findViewById(R.id.search_content_layout);
        searchContentText = (TextView) findViewById(R.id.search_content_text);
        searchContentLayout.setOnClickListener(this);

        refreshLayout = refreshRecyclerView.getSmartRefreshLayout();
        recyclerView = refreshRecyclerView.getRecyclerView();
        // Both gestures are off, because one broadcast carries the whole answer and it replaces
        // the list.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);

        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_search_user, contentLayout, false);
        refreshRecyclerView.setEmptyView(emptyView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchFriendAdapter(recyclerView, this);
        refreshRecyclerView.setAdapter(adapter);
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
                // Typing never sends a query here; it only updates the tap-to-search row.
                updateSearchContentRow();
            }
        });
        // Relies on initView having set contactPhone first. setText fires the watcher, which shows
        // the row with the prefilled text, and no search is sent.
        if (!TextUtils.isEmpty(contactPhone)) {
            searchContentEdit.setText(contactPhone);
        }
        // Covers the case without a prefill, so an empty box starts with the row hidden.
        updateSearchContentRow();

    }

    // Shows the row with the current text while the box is non-empty, and hides it otherwise.
    private void updateSearchContentRow() {
        String searchContent = searchContentEdit.getText().toString();
        if (TextUtils.isEmpty(searchContent)) {
            searchContentLayout.setVisibility(View.GONE);
            return;
        }
        searchContentLayout.setVisibility(View.VISIBLE);
        searchContentText.setText(searchContent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.search_friend_clear == id) {
            searchContentEdit.setText("");
        } else if (R.id.search_content_layout == id) {
            searchFriend();
        }
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.get.query.info")) {
            // A missing result_code defaults to -1 and is reported as a timeout. 0 means success,
            // and a positive code shows the result_string sent with the broadcast.
            int intExtra = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (intExtra == 0) {
                ArrayList<UserDetailInfo> userDetailInfos = (ArrayList<UserDetailInfo>) intent.getSerializableExtra(
                        "query_user_info");
                showQueryResult(userDetailInfos);
            } else {
                if (intExtra < 0) {
                    IMUIHelper.showToast(SearchFriendActivity.this, "查找超时" + getString(R.string.time_out));
                } else {
                    IMUIHelper.showToast(SearchFriendActivity.this, intent.getStringExtra("result_string"));
                }
            }
        } else if (action.equals("com.fenlatec.sim.operation.friendship")) {
            // Uses the same code scheme as the query result. On success the last query is sent
            // again, so the list is rebuilt from a fresh answer.
            int intExtra = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (intExtra == 0) {
                // The dialog was just dismissed, so this re-query runs with no loading dialog
                // shown.
                MessageInfoManager.getInstant().queryInfo(contactPhone);
            } else {
                if (intExtra < 0) {
                    IMUIHelper.showToast(SearchFriendActivity.this, "查找超时" + getString(R.string.time_out));
                } else {
                    IMUIHelper.showToast(SearchFriendActivity.this, intent.getStringExtra("result_string"));
                }
            }
        }
    }

    // Replaces the rows rather than appending. From the first answer on, the empty view is no
    // longer kept hidden.
    private void showQueryResult(ArrayList<UserDetailInfo> userDetailInfos) {
        emptyView.setVisibility(View.VISIBLE);
        adapter.clearItem();
        adapter.addItems(userDetailInfos);
    }

    @Override
    protected void initView() {
        super.initView();
        // Optional prefill that is null when absent. initEvent treats null as no prefill through
        // TextUtils.isEmpty.
        contactPhone = getIntent().getStringExtra("contract_phone");
    }
}
