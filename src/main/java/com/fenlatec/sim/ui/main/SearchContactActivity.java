/*
 * Filters the friend list from UserCache as the user types and shows the matches in a recycler
 * view. initData puts a search header in the title area. initEvent reuses its searchEditText to
 * build the list, the adapter and the text watcher, so it depends on initData having run first.
 * Every text change, the Enter key and a tap on the search-content row all go through
 * filterContacts, which picks the full list or the matches and hands them to showResults. The
 * screen also closes itself when an open-new-activity action names ACTIVITY_NAME.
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

import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.chenenyu.router.annotation.Route;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.entity.SortUserInfo;
import com.fenlatec.sim.ui.main.adapter.SearchFriendInfoAdapter;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 查找联系人
 */
@Route(value = {"aoeliaobei://platformapi/searchContact", "aoeliaobei://searchContact"})
public class SearchContactActivity extends BaseActivity {
    // Compared with the "close_activity" extra of "com.fenlatec.sim.open.new.activity". A match
    // closes this screen.
    public static final String ACTIVITY_NAME = "search_message";

    private EditText searchEditText;
    private WithEmptyViewRefreshRecyclerView refreshRecyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private SearchFriendInfoAdapter searchAdapter;
    private ImageView clearImage;
    private TextView cancelText;
    private View emptyView;
    // The keyword last filtered on; it stays empty while the field is empty and is given to the
    // adapter on every refill.
    private String searchKeyword = "";

    private List<UserInfo> userList;
    // One SortUserInfo per friend, in the cache's order, built once in initEvent; nothing in this
    // class rebuilds it.
    private List<SortUserInfo> sortedUserList;

    private View searchContentLayout;

    private TextView searchContentText;

    @Override
    protected void initData() {
        LayoutInflater.from(this).inflate(R.layout.tt_header_search, titleLayout);
        cancelText = (TextView) findViewById(R.id.cancel);
        searchEditText = (EditText) findViewById(R.id.search_friend_content);
        clearImage = (ImageView) findViewById(R.id.search_friend_clear);

        clearImage.setOnClickListener(this);
        cancelText.setOnClickListener(new CloseListener(this));
        searchEditText.setOnKeyListener(new View.OnKeyListener() {//设置监听，进行搜索操作

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers a search, so one press filters once.
                // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. Returning false lets the key event
                // continue on to the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), 2);
                    filterContacts();
                }
                return false;
            }
        });

    }

    private void filterContacts() {
        String searchContent = searchEditText.getText().toString();
        // An empty field resets the keyword and shows every friend. Otherwise the suggestion row
        // is hidden, and each entry whose isContain returns anything but -1 is kept, in list
        // order.
        if (TextUtils.isEmpty(searchContent)) {
            searchKeyword = "";
            showResults(sortedUserList);
        } else {
            searchContentLayout.setVisibility(View.GONE);
            searchKeyword = searchContent;
            List<SortUserInfo> list = new ArrayList<>();
            for (SortUserInfo info : sortedUserList) {
                int index = info.isContain(searchContent);
                if (index != -1) {
                    list.add(info);
                }
            }
            showResults(list);
        }
    }


    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_search_friend, contentLayout);
        refreshRecyclerView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        searchContentLayout = findViewById(R.id.search_content_layout);
        searchContentText = (TextView) findViewById(R.id.search_content_text);
        searchContentLayout.setOnClickListener(this);
        // Hidden at the start and hidden again by every non-empty filter; nothing in this class
        // makes it visible.
        searchContentLayout.setVisibility(View.GONE);

        smartRefreshLayout = refreshRecyclerView.getSmartRefreshLayout();
        recyclerView = refreshRecyclerView.getRecyclerView();
        // Both gestures are off; the list comes only from the local cache.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setEnableRefresh(false);
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_search_user, contentLayout, false);
        refreshRecyclerView.setEmptyView(emptyView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        searchAdapter = new SearchFriendInfoAdapter(recyclerView, SearchContactActivity.this);
        refreshRecyclerView.setAdapter(searchAdapter);
        emptyView.setVisibility(View.GONE);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filterContacts();
            }
        });
        searchEditText.setHint("搜索相关联系人");
        userList = UserCache.getInstance().getFriends();
        sortedUserList = new ArrayList<>();
        for (UserInfo userInfo : userList) {
            SortUserInfo sortUserInfo = new SortUserInfo(userInfo);
            sortedUserList.add(sortUserInfo);
        }
        // The first fill uses an empty keyword and the whole list, before any typing.
        searchAdapter.setSearchContent("");
        showResults(sortedUserList);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.search_friend_clear == id) {
            // Clearing the text fires the watcher, which then restores the full list.
            searchEditText.setText("");
        } else if (R.id.search_content_layout == id) {
            filterContacts();
        }
    }


    @Override
    public void onIMServiceConnected() {

    }

    private void showResults(List<SortUserInfo> showList) {
        // Each refill dismisses any dialog and passes the current keyword to the adapter. It then
        // clears all items before adding the new list, so old results are not kept alongside new
        // ones.
        dismissDialog();
        searchAdapter.setSearchContent(searchKeyword);
        emptyView.setVisibility(View.VISIBLE);
        searchAdapter.clearItem();
        searchAdapter.addItems(showList);
    }


    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.open.new.activity")) {
            String activityTag = intent.getStringExtra("close_activity");
            if (activityTag.equals(ACTIVITY_NAME)) {
                finish();
            }
        }
    }
}
