package com.fenlatec.sim.ui.main.view.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.fenlatec.sim.util.CommonUtil;

/**
 * Popup that shows a view inside a white rounded bubble with a small arrow pointing at the view it
 * was opened from (MainActivity's "+" menu).
 */
public class BubblePopupWindow extends PopupWindow {
    private BubbleLayout bubbleLayout;

    public BubblePopupWindow(Context context) {
        super(context);
        bubbleLayout = new BubbleLayout(context);
        setContentView(bubbleLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * The content of the bubble; it keeps the layout size it was inflated with.
     */
    public void setBubbleView(View view) {
        bubbleLayout.removeAllViews();
        bubbleLayout.addView(view);
    }

    /**
     * @param parent      the view the bubble belongs to
     * @param gravity     Gravity.BOTTOM opens the bubble below parent with the arrow on top;
     *                    Gravity.TOP opens it above parent with the arrow at the bottom
     * @param arrowOffset px from the bubble's left edge to the arrow tip
     * @param x           px from parent's left edge to the bubble's left edge
     * @param y           extra vertical offset in px
     */
    public void show(View parent, int gravity, int arrowOffset, int x, int y) {
        boolean above = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
        bubbleLayout.setArrow(!above, arrowOffset);
        if (isShowing()) {
            dismiss();
        }
        if (above) {
            bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            showAtLocation(parent, Gravity.NO_GRAVITY, location[0] + x, location[1] - bubbleLayout.getMeasuredHeight() + y);
        } else {
            showAsDropDown(parent, x, y);
        }
    }

    /**
     * Draws the bubble behind its child and keeps the child clear of the arrow through padding.
     */
    private static class BubbleLayout extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF rect = new RectF();
        private final int arrowWidth;
        private final int arrowHeight;
        private final int radius;
        private boolean arrowOnTop = true;
        private int arrowOffset;

        BubbleLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            arrowWidth = CommonUtil.dip2px(14, context);
            arrowHeight = CommonUtil.dip2px(7, context);
            radius = CommonUtil.dip2px(4, context);
            setArrow(true, 0);
        }

        void setArrow(boolean onTop, int offset) {
            arrowOnTop = onTop;
            arrowOffset = offset;
            setPadding(0, onTop ? arrowHeight : 0, 0, onTop ? 0 : arrowHeight);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int width = getWidth();
            int height = getHeight();
            if (width <= 0 || height <= arrowHeight) {
                return;
            }
            float top = arrowOnTop ? arrowHeight : 0;
            float bottom = arrowOnTop ? height : height - arrowHeight;
            rect.set(0, top, width, bottom);
            // The arrow tip stays clear of the rounded corners.
            float min = radius + arrowWidth / 2f;
            float max = width - radius - arrowWidth / 2f;
            float tipX = max < min ? width / 2f : Math.max(min, Math.min(max, arrowOffset));

            path.reset();
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
            if (arrowOnTop) {
                path.moveTo(tipX - arrowWidth / 2f, top + 1);
                path.lineTo(tipX, 0);
                path.lineTo(tipX + arrowWidth / 2f, top + 1);
            } else {
                path.moveTo(tipX + arrowWidth / 2f, bottom - 1);
                path.lineTo(tipX, height);
                path.lineTo(tipX - arrowWidth / 2f, bottom - 1);
            }
            path.close();
            canvas.drawPath(path, paint);
            super.onDraw(canvas);
        }
    }
}
