/*
 * Draws a vertical picker over an ArrayWheelAdapter. Measuring sizes it to visibleItems rows, each
 * as tall as the adapter's text size allows, and as wide as the widest item. Drawing places rows
 * around the current item, shifted by scrollOffset. Touch handling moves currentItem and
 * scrollOffset while dragging and snaps to a whole row on release. setCurrentItem is the one place
 * that clamps the index and clears the offset, so adapter changes, release and cancel all end
 * there.
 */
package com.telvivio.swapshop.library.widget.spinnerwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.telvivio.swapshop.library.widget.spinnerwheel.adapters.ArrayWheelAdapter;

/**
 * Vertical wheel picker. The current item sits in the middle row between two lines, with the
 * neighbours above and below. Dragging moves the wheel row by row; tapping a row above or below
 * the middle selects it.
 */
public class WheelVerticalView extends View {

    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int OTHER_COLOR = 0xFFAAAAAA;

    private ArrayWheelAdapter<?> viewAdapter;
    private int visibleItems = 5;
    private int currentItem;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Touch state: downY is where the gesture began and lastY the previous move position.
     * scrollOffset is the pixel shift of all rows, positive moving them down. dragged records
     * whether the finger left a quarter-row zone.
     */
    private float downY;
    private float lastY;
    private float scrollOffset;
    private boolean dragged;

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(dp(1));
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.viewAdapter = adapter;
        setCurrentItem(currentItem);
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        // An odd count keeps the current item in the middle.
        visibleItems = Math.max(1, count % 2 == 0 ? count + 1 : count);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        // With 10 items, index 12 becomes 9 and -1 becomes 0; with no items the index is 0.
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        scrollOffset = 0;
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private float getItemHeight() {
        float textSize = viewAdapter == null ? dp(18) : viewAdapter.getTextSizePx();
        // Rows are two and a half text sizes tall, so 18 px text gives 45 px rows.
        return textSize * 2.5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getItemHeight() * visibleItems) + getPaddingTop() + getPaddingBottom();
        // Wrapped width: the widest item.
        float textWidth = 0;
        if (viewAdapter != null) {
            textPaint.setTextSize(viewAdapter.getTextSizePx());
            for (int i = 0; i < getItemsCount(); i++) {
                textWidth = Math.max(textWidth, textPaint.measureText(viewAdapter.getItemText(i).toString()));
            }
        }
        // The widest item plus 20 dp of margin, but never less than the view's minimum width.
        int contentWidth = Math.max(getSuggestedMinimumWidth(), (int) Math.ceil(textWidth) + (int) dp(20));
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;

        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);

        if (viewAdapter == null) {
            return;
        }
        textPaint.setTextSize(viewAdapter.getTextSizePx());
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so this offset moves the baseline until the text's midpoint falls on
        // y.
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        // One extra row on each side is drawn so that rows sliding in during a drag already
        // appear; 5 visible items draw offsets -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= getItemsCount()) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            textPaint.setColor(i == 0 && Math.abs(scrollOffset) < itemHeight / 2 ? SELECTED_COLOR : OTHER_COLOR);
            canvas.drawText(viewAdapter.getItemText(index).toString(), centerX, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            // With nothing to pick, touches go to the default handling.
            return super.onTouchEvent(event);
        }
        float itemHeight = getItemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                dragged = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture, and returning true
                    // asks for the later move and up events.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                if (Math.abs(event.getY() - downY) > itemHeight / 4) {
                    dragged = true;
                }
                // Whole rows scrolled past become the new current item.
                while (scrollOffset >= itemHeight && currentItem > 0) {
                    currentItem--;
                    scrollOffset -= itemHeight;
                }
                while (scrollOffset <= -itemHeight && currentItem < getItemsCount() - 1) {
                    currentItem++;
                    scrollOffset += itemHeight;
                }
                // No scrolling past the first or last item.
                if ((currentItem == 0 && scrollOffset > 0) || (currentItem == getItemsCount() - 1 && scrollOffset < 0)) {
                    scrollOffset = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    // A drag ends on the nearer row: with 45 px rows, an offset of 30 moves to the
                    // previous item, while 20 snaps back.
                    if (Math.abs(scrollOffset) >= itemHeight / 2) {
                        setCurrentItem(currentItem + (scrollOffset > 0 ? -1 : 1));
                    } else {
                        setCurrentItem(currentItem);
                    }
                } else {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // A tap 50 px below the middle with 45 px rows gives round(1.11) = 1, the next
                    // item; setCurrentItem clamps taps past either end.
                    int rows = Math.round((event.getY() - centerY) / itemHeight);
                    setCurrentItem(currentItem + rows);
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops any partial offset and keeps the item reached so far.
                setCurrentItem(currentItem);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float dp(float value) {
        // Converts density-independent pixels to pixels for this display.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
