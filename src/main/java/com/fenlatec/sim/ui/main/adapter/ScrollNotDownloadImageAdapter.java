/*
 * Base adapter for AbsListView lists that tracks whether the list is scrolling, so subclasses can
 * check isScrolling. The constructor registers the adapter itself as the list's scroll listener.
 * Other code that needs scroll events must therefore use setOnAdapterScrollListener, which
 * receives each event first. When scrolling stops, all rows are refreshed.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.widget.AbsListView;

public abstract class ScrollNotDownloadImageAdapter<T> extends TTBaseAdapter<T>
        implements AbsListView.OnScrollListener {
    protected AbsListView listView;
    /** 列表是否正在滑动*/
    private boolean scrolling;

    public boolean isScrolling() {
        return scrolling;
    }
    /** adapter 嵌套处理*/
    private AbsListView.OnScrollListener adapterScrollListener;
    public void setOnAdapterScrollListener(AbsListView.OnScrollListener listener) {
        adapterScrollListener = listener;
    }

    public ScrollNotDownloadImageAdapter(AbsListView listView, Context context) {
        super(context);
        this.listView = listView;
        // AbsListView keeps a single scroll listener, so setting another one on the list later
        // would stop the scrolling flag from updating.
        listView.setOnScrollListener(this);
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        if (adapterScrollListener != null) {
            adapterScrollListener.onScroll(absListView, i, i1, i2);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (adapterScrollListener != null) {
            adapterScrollListener.onScrollStateChanged(view, scrollState);
        }
        // Any non-idle state, whether touch scroll or fling, counts as scrolling. Only idle clears
        // the flag and triggers the redraw.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            scrolling = false;
            notifyDataSetChanged();
        } else {
            scrolling = true;
        }
    }

}
