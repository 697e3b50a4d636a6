/*
 * A base RecyclerView adapter that puts a list of header views above the data items and maps
 * adapter positions to data indices for subclasses. With h headers, positions 0 to h-1 are headers
 * and later positions are items shifted by h. Type lookup, holder creation and binding send
 * headers to a shared container holder and items to the three abstract methods, using the shifted
 * index. In grid and staggered-grid layouts, header rows stretch across every column.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class WithHeaderViewRecyclerViewAdapter<T> extends ScrollNotDownloadImageRecycleViewAdapter<T> {
    /**
     * Reserved for headers. An item type equal to this would be bound as a header and would index
     * mHeaderViews past its end.
     */
    public static final int VIEW_TYPE_HEADER = 1000;
    public   static final int VIEW_TYPE_ITEM = 1001;
    /**
     * Header views in display order. Editing the list directly skips notifyDataSetChanged, so
     * change it through the add, set and clear methods.
     */
    public List<View> mHeaderViews = new ArrayList<>();

    public WithHeaderViewRecyclerViewAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers and 5 items give 7 rows.
        int itemCount = 0;//内容项的数量
        //有消息内容
        if (adapterItems != null) {
            itemCount += adapterItems.size();
        }
        //如果有头部视图
        if (mHeaderViews != null) {
            itemCount += mHeaderViews.size();
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        //所有的头部视图都是一样的类型
        if (position < mHeaderViews.size()) {
            return VIEW_TYPE_HEADER;
        }
        //减去头部视图的数量就是内容数据的position
        return getItemType(getRealPosition(position));
    }

    /**
     * 添加头部视图
     */
    public void addHeaderView(View headerView) {
        // Full width and content height, so the header fills the container it is later placed in.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mHeaderViews.add(headerView);
        // Every item row shifts down by one, hence a full refresh.
        notifyDataSetChanged();
    }

    /**
     * 设置头部视图
     */
    public void setHeaderViews(View headerView) {
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Leaves exactly one header, replacing any earlier ones.
        mHeaderViews.clear();
        mHeaderViews.add(headerView);
        notifyDataSetChanged();
    }

    /**
     * 清除头部视图
     */
    public void clearHeaderView(){
        mHeaderViews.clear();
        notifyDataSetChanged();
    }


    public int getRealPosition(int position) {
        // Negative for header positions, so call it only for item positions.
        return position - mHeaderViews.size();
    }


    /**
     * 增加头部点击监听的时候，需要使用getRealPosition方法才能得到正确的position
     * 减去添加进来的View的数量才是在业务数据中实际的Position。
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int realPosition = getRealPosition(position);
        int type = getItemViewType(position);
        //头部视图不需要做任何操作
        switch (type) {
            case VIEW_TYPE_HEADER:
                //因为只需要使用VIEW_TYPE_HEADER就可以代表所有的头部视图，不能依赖position。
                View headerView = mHeaderViews.get(position);
                ViewGroup container = (ViewGroup) holder.itemView;
                // A view can have only one parent, and addView throws if the header is still
                // attached elsewhere, so it is detached first. If it already sits in this
                // container, nothing is redone.
                if (headerView.getParent() != container) {
                    container.removeAllViews();
                    if (headerView.getParent() != null) {
                        ((ViewGroup) headerView.getParent()).removeView(headerView);
                    }
                    container.addView(headerView);
                }
                break;
            default:
                // The subclass receives the data index and the type that getItemType returned for
                // it.
                bindItemViewHolder(holder, realPosition, type);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // Every header holder wraps an empty container, because the view type alone does
            // not say which header is meant; the header view is put in at bind time.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseRecyclerViewHolder(container);
        } else {
            return initItemViewHolder(parent, viewType);
        }
    }


    /**
     * 判断当前item是否是HeadView
     */
    public boolean isHeader(int position) {
        int viewType = getItemViewType(position);
        return viewType == VIEW_TYPE_HEADER;
    }

    /**
     * 处理随着数据的更新，HeadView的个数不变，GridLayoutManager行数也变化
     */
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The span lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches, so set the layout manager before the adapter.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 3 spans, a header takes all 3 and each item takes 1.
                    return (isHeader(position)) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 将指定的HeadView全屏显示
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            // Set on every attach, because holders are reused. Item rows get false back, so they
            // do not keep a header's full span.
            p.setFullSpan(getItemViewType(holder.getLayoutPosition()) == VIEW_TYPE_HEADER);
        }
    }

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, int itemViewType);


    public abstract int getItemType(int position);

    public abstract RecyclerView.ViewHolder initItemViewHolder(ViewGroup parent, int viewType);

}
