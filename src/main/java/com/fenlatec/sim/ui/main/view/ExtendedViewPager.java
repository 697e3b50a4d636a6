/*
 * A ViewPager that lets zoomable image views keep a horizontal drag. When canScroll reports that
 * the touched view can still scroll, the pager does not treat the swipe as a page change, so a
 * zoomed image pans first.
 */
package com.fenlatec.sim.ui.main.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.fenlatec.sim.ui.photoselector.ui.PhotoPreview;

public class ExtendedViewPager extends ViewPager {
    public ExtendedViewPager(Context context) {
        super(context);
    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 如果这个view可以向一个方向拉动滚动,则我们需要告诉parent我们正在处理这一点
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // The delta is negated as in the base ViewPager check. These two types answer from their
        // image view instead of the recursive default.
        if (v instanceof TouchImageView) {
            return ((TouchImageView) v).canScrollHorizontallyFroyo(-dx);
        } else if (v instanceof PhotoPreview) {
            return ((PhotoPreview) v).ivContent.canScrollHorizontallyFroyo(-dx);
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }
}
