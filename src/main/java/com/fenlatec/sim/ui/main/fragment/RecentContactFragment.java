/*
 * Shows the recent-contact list and keeps it in step with the message cache. `loadData` and most
 * broadcast actions in `onAction` call `showRecentContacts`, which reads the cache, sorts newest
 * first, splits pinned entries from the rest and refills the adapter. User-info and group-info
 * results instead update one entry in place. A long press opens a bottom popup whose delete item
 * asks for confirmation, then removes the contact from the cache and from the adapter.
 */
package com.fenlatec.sim.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivio.swapshop.library.utils.DialogUtil;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.MessageCache;
import com.fenlatec.sim.clicklistener.RecyclerViewLongClickListener;
import com.fenlatec.sim.entity.RecentContact;
import com.fenlatec.sim.ui.main.adapter.RecentContactAdapter;
import com.fenlatec.sim.ui.main.popwindow.OperationListPopupWindow;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.fenlatec.sim.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecentContactFragment extends ScrollNotLoadFragment {

    private RecentContactAdapter adapter;
    /**
     * Wrapper that owns both the refresh layout and the recycler view; both are taken from it in
     * `initLayout`.
     */
    private WithEmptyViewRefreshRecyclerView emptyViewRecycler;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    @Override
    protected void loadData() {
        showRecentContacts();
    }

    @Override
    public void scrollToTop() {
        // Scrolls to the index the adapter reports as the first unread entry rather than to
        // position 0.
        recyclerView.smoothScrollToPosition(adapter.getFirstUnreadIndex());
    }

    @Override
    public void onAction(String action, Intent intent) {
        // List-level actions rebuild the whole list from the cache, while user and group info
        // results only refresh the one matching entry.
        if (action.equals("com.fenlatec.sim.get.recent_contact")) {
            showRecentContacts();
        } else if (action.equals("com.fenlatec.sim.recentcontact.change")) {
            showRecentContacts();
        } else if (action.equals("com.fenlatec.sim.get.notice.msg.list")) {
            // A missing extra defaults to -1, so only an explicit `result_code` of 0 counts as
            // success and triggers a refresh.
            int result_code = intent.getIntExtra("result_code", -1);
            if (result_code == 0) {
                showRecentContacts();
            }
        } else if (action.equals("com.fenlatec.sim.get.user.info")) {
            int result_code = intent.getIntExtra("result_code", -1);
            if (result_code == 0) {
                int uid = intent.getIntExtra("uid", 0);
                // Type 0 entries are matched by `uid`; the group branch below uses type 1 with
                // `operation_id`.
                adapter.updateRecentContact(0, uid);
            }
        } else if (action.equals("com.fenlatec.sim.get.group.info")) {
            int result_code = intent.getIntExtra("result_code", -1);
            if (result_code == 0) {
                int group_id = intent.getIntExtra("operation_id", 0);
                adapter.updateRecentContact(1, group_id);
            }
        } else if ("com.fenlatec.sim.delete.recent.contact".equals(action)) {
            showRecentContacts();
        }
    }

    @Override
    public void initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter is built before the empty view and adapter are attached, so `onAction` and
        // `loadData` can use it afterwards; they would fail with a null adapter if called before
        // `initLayout`.
        rootView = inflater.inflate(R.layout.tt_layout_receyclerview, container, false);
        emptyViewRecycler = (WithEmptyViewRefreshRecyclerView) rootView.findViewById(R.id.tt_recycler_view);
        refreshLayout = emptyViewRecycler.getSmartRefreshLayout();
        recyclerView = emptyViewRecycler.getRecyclerView();
        // Pull-to-refresh and load-more are both disabled, so the list changes only through
        // `showRecentContacts` and `updateRecentContact`.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        adapter = new RecentContactAdapter(recyclerView, context);
        View recentContactEmptyView = inflater.inflate(R.layout.recent_cantact_empty_view, container, false);
        // The wrapper shows this view in place of the list when the adapter has no items.
        emptyViewRecycler.setEmptyView(recentContactEmptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        emptyViewRecycler.setAdapter(adapter);
        // A long press offers a single delete operation in a bottom popup.
        adapter.setRecyclerViewLongClickListener(new RecyclerViewLongClickListener<RecentContact>() {
            @Override
            public void onLongClickListener(RecentContact info, int postion) {
                // Final copies let the nested click and confirm callbacks capture the pressed
                // contact and its position.
                final RecentContact contact = info;
                final int position = postion;
                List<OperationListPopupWindow.OperationItem> operationItemList = new ArrayList<>();
                OperationListPopupWindow.OperationItem deleteItem = new OperationListPopupWindow.OperationItem();
                deleteItem.mItemName = "删除该聊天";
                deleteItem.mOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stays empty for any contact type other than 0 or 1, so the dialog then
                        // shows no message text.
                        String msg = "";
                        if (CommonUtil.equal(contact.getRecentContactType(), 0)) {
                            msg = "删除后，将清空该聊天的消息记录";
                        } else if (CommonUtil.equal(contact.getRecentContactType(), 1)) {
                            msg = "删除后，将清空该群聊的消息记录";
                        }
                        DialogUtil.getInstance().showHasTitleAlertDialog(context, "", msg, "删除", "取消", new DialogUtil.ConfirmCallBack() {
                            @Override
                            public void confirmCallback(Object data) {
                                // Removes the contact from the cache first, then tells the adapter
                                // that the row at the position captured at long-press time is
                                // gone.
                                MessageCache.getInstant().removeRecentContact(contact);
                                adapter.notifyItemRemoved(position);
                            }
                        });
                    }
                };
                operationItemList.add(deleteItem);
                OperationListPopupWindow popWindow = new OperationListPopupWindow(getActivity(), operationItemList);
                // Anchored to the fragment's root view at the bottom edge with no offset.
                popWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    /**
     * Rebuilds the adapter from `MessageCache.getContacts()`. Pinned contacts go to
     * `setSetTopRecent` and all others to `addItems`, so both groups keep the newest-first order
     * from the sort.
     */
    private void showRecentContacts() {
        List<RecentContact> items = MessageCache.getInstant().getContacts();
        // An empty list skips sorting and still falls through, clearing the adapter so the empty
        // view appears.
        if (!items.isEmpty()) {
            // Sorts newest first. compare returns lastTime2 - lastTime1, so for times 200 and 100
            // it returns 100 > 0 and the 200 contact sorts ahead. Nulls and entries with the same
            // contact id and contact type compare equal, and Collections.sort keeps their relative order.
            Collections.sort(items, new Comparator<RecentContact>() {
                @Override
                public int compare(RecentContact m1, RecentContact m2) {
                    if (m1 == null) {
                        return 0;
                    }
                    if (m2 == null) {
                        return 0;
                    }
                    if (m2 == m1) {
                        return 0;
                    }

                    if (m2.getContactId() == m1.getContactId()
                            && CommonUtil.equal(m2.getRecentContactType(), m1.getRecentContactType())) {
                        return 0;
                    }
                    int lastTime1 = m1.getLastMessageTime();
                    int lastTime2 = m2.getLastMessageTime();
                    return (lastTime2 - lastTime1);
                }
            });
        }
        // Entries with `isSetTop()` go to `removeItems`, despite its name, and are handed to the
        // adapter as its pinned list.
        List<RecentContact> removeItems = new ArrayList<>();
        List<RecentContact> addItems = new ArrayList<>();
        for (RecentContact item : items) {
            if (item.isSetTop()) {
                removeItems.add(item);
            } else {
                addItems.add(item);
            }
        }
        // The adapter is cleared before refilling, so repeated refreshes do not stack duplicate
        // rows.
        adapter.clearItem();
        adapter.setSetTopRecent(removeItems);
        adapter.addItems(addItems);

        // Resets the cache's update flag once the adapter mirrors the cache contents.
        MessageCache.getInstant().setUpdateRecentContact(false);
    }
}
