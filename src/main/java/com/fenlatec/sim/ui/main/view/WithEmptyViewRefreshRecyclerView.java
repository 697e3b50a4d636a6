/*
 * Builds a FrameLayout holding a SmartRefreshLayout that wraps a RecyclerView, plus an optional
 * empty view added above both. An observer registered on the current adapter calls updateEmptyView
 * on changes, inserts and removals. That call shows either the empty view or the refresh layout,
 * never both. Callers configure refresh and the list through the two getters but must set the
 * adapter here so the observer is attached.
 */
package com.fenlatec.sim.ui.main.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A RecyclerView inside a pull-to-refresh layout, with an optional view shown in its place while
 * the adapter has no items.
 */
public class WithEmptyViewRefreshRecyclerView extends FrameLayout {
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private View emptyView;
    private RecyclerView.Adapter adapter;

    /**
     * Only callbacks that can change the item count are handled. A range change keeps the count,
     * so it does not affect emptiness.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public WithEmptyViewRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public WithEmptyViewRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        smartRefreshLayout = new SmartRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        // -1 is MATCH_PARENT, so the list fills the refresh layout and the refresh layout fills
        // this frame.
        smartRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(-1, -1));
        addView(smartRefreshLayout, new LayoutParams(-1, -1));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            // Detaches from the previous adapter, so its later changes no longer toggle the empty
            // view.
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Applies the new adapter's current count at once instead of waiting for its first change.
        updateEmptyView();
    }

    public void setEmptyView(View view) {
        if (emptyView != null) {
            removeView(emptyView);
        }
        emptyView = view;
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Added after the refresh layout, so it is drawn on top and fills the frame.
            addView(view, new LayoutParams(-1, -1));
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        // Without an empty view, the refresh layout keeps its current visibility.
        if (emptyView == null) {
            return;
        }
        // A missing adapter counts as empty.
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        smartRefreshLayout.setVisibility(empty ? GONE : VISIBLE);
    }
}
