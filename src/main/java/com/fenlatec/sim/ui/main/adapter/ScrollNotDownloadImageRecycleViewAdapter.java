/*
 * RecyclerView base adapter. The constructor adds a scroll listener that sets isScrolling while
 * the view moves and calls notifyDataSetChanged when it stops, forwarding both callbacks to an
 * optional listener set by setScrollListener. The class also owns the item list adapterItems,
 * offers append and clear operations, and holds a click listener and an activity for subclasses.
 * It switches between the list and an empty view based on the item count.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.clicklistener.RecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class ScrollNotDownloadImageRecycleViewAdapter<T> extends
        RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private boolean isScrolling;


    public boolean isScrolling() {
        return isScrolling;
    }

    protected RecyclerViewItemClickListener<T> mListener;
    protected BaseActivity mActivity;
    protected Context mContext;
    private RecyclerView.OnScrollListener onScrollListener;
    public void setScrollListener(RecyclerView.OnScrollListener scrollListener) {
        onScrollListener = scrollListener;
    }

    public ScrollNotDownloadImageRecycleViewAdapter(RecyclerView recyclerView, Context context) {
        mContext = context;
        // addOnScrollListener adds to the view's listeners rather than replacing them, so other
        // scroll listeners on the same RecyclerView keep working.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView,dx,dy);
                if(onScrollListener!=null){
                    onScrollListener.onScrolled(recyclerView,dx,dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // newState 为 0 表示滚动已停止，此时刷新列表以加载图片
                if (newState == 0) {
                    isScrolling = false;
                    notifyDataSetChanged();
                } else {
                    isScrolling = true;
                }
                // The forwarded listener runs after the flag and the refresh, so it already sees
                // the updated isScrolling.
                if(onScrollListener!=null){
                    onScrollListener.onScrollStateChanged(recyclerView,newState);
                }
            }
        });
        // Created here so that the list starts empty rather than null. Because the field is
        // public, getItemCount still guards against a null list.
        adapterItems = new ArrayList<T>();
    }


        public List<T> adapterItems;
    public void setListener(RecyclerViewItemClickListener<T> listener) {
        mListener = listener;
    }

    public void setActivity(BaseActivity activity) {
        mActivity = activity;
    }

    @Override
    public int getItemCount() {
        if (adapterItems != null) {
            return adapterItems.size();
        }
        return 0;

    }

    /**
     * With null or empty input, only the first visibility check runs and nothing is refreshed. For
     * example, with 0 items and an empty input, the empty view is shown. Otherwise the items are
     * appended, the view switch is checked again with the new count, and all rows redraw.
     */
    public void addItems(List<T> cards) {
        needShowEmptyView();
        if (cards == null || cards.isEmpty()) {
            return;
        }
        adapterItems.addAll(cards);
        needShowEmptyView();
        notifyDataSetChanged();
    }
    /**
     * needShowEmptyView is not called here, so the list stays visible with zero rows until
     * addItems runs again.
     */
    public void clearItem() {
        adapterItems.clear();
        notifyDataSetChanged();
    }
// empty view
    private View mRecyclerView;
    private View mEmptyView;

    /**
     * recycleView must be non-null whenever emptyView is, because needShowEmptyView checks only
     * the empty view before using both.
     */
    public void setEmptyView(View recycleView, View emptyView) {
        mRecyclerView = recycleView;
        mEmptyView = emptyView;
    }

    /**
     * Does nothing until setEmptyView supplies an empty view. With zero items it hides the list
     * and shows the empty view; otherwise it does the reverse.
     */
    public void needShowEmptyView() {
        if(mEmptyView!=null) {
            if (getItemCount() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
