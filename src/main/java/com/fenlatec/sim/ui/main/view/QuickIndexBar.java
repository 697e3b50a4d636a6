/*
 * Draws 27 index letters in equal-height rows and maps touch positions back to those rows. Two
 * indices share the highlight: touchIndex follows the finger and returns to -1 on release, while
 * sectionIndex holds the last touched letter or, once bound, the section of the first visible row
 * of a RecyclerView. onDraw highlights touchIndex while a finger is down and sectionIndex
 * otherwise. The listener hears a letter only when the touched row changes, so sliding within one
 * row reports it once.
 */
package com.fenlatec.sim.ui.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.fenlatec.sim.entity.PinyinInfo;
import com.fenlatec.sim.ui.main.adapter.ScrollNotDownloadImageRecycleViewAdapter;

import java.util.List;

/**
 * 快速索引栏: A to Z and "#" from top to bottom. Touching or sliding over a letter reports it;
 * the letter of the section at the top of the bound list is drawn highlighted.
 */
public class QuickIndexBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private static final int HIGHLIGHT_COLOR = 0xFF3A8EE6;

    private Paint paint;
    private int textColor = Color.GRAY;
    /**
     * -1 means no finger is on the bar.
     */
    private int touchIndex = -1;
    /**
     * -1 until a touch or a list scroll sets it; no letter is highlighted then.
     */
    private int sectionIndex = -1;

    private OnTouchLetterListener onTouchLetterListener;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
        // Default text size of 12sp, applied after the paint exists because setTextSize writes to
        // it.
        setTextSize(12);
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        this.onTouchLetterListener = listener;
    }

    public void setTextColor(int color) {
        textColor = color;
        // Sets only the unselected colour; the highlight colour is fixed.
        invalidate();
    }

    /**
     * @param size in sp
     */
    public void setTextSize(int size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        invalidate();
    }

    /**
     * Highlights the letter of the first visible row while the list scrolls. headerCount is the
     * number of adapter rows before the first PinyinInfo item.
     */
    public void bindRecyclerViewScrollListener(RecyclerView recyclerView, final LinearLayoutManager layoutManager,
                                               final ScrollNotDownloadImageRecycleViewAdapter<? extends PinyinInfo<?>> adapter,
                                               final int headerCount) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List<? extends PinyinInfo<?>> items = adapter.adapterItems;
                if (items == null || items.isEmpty()) {
                    return;
                }
                // Adapter position minus headers gives the item index; header rows and
                // out-of-range positions clamp into the list, and -1 from an empty layout clamps
                // to item 0.
                int index = layoutManager.findFirstVisibleItemPosition() - headerCount;
                index = Math.max(0, Math.min(index, items.size() - 1));
                String pinyin = items.get(index).getPinYin();
                // Items with no pinyin, or whose first character is not A to Z, go to "#"; for
                // example "zhang" gives "Z", index 25, and "3d" gives "#", index 26.
                int letter = pinyin == null || pinyin.isEmpty() ? LETTERS.length - 1 : indexOf(pinyin.substring(0, 1).toUpperCase());
                // Redraws only when the section changes, not on every scrolled pixel.
                if (letter != sectionIndex) {
                    sectionIndex = letter;
                    invalidate();
                }
            }
        });
    }

    private static int indexOf(String letter) {
        for (int i = 0; i < LETTERS.length; i++) {
            if (LETTERS[i].equals(letter)) {
                return i;
            }
        }
        // Anything not found maps to the last entry, "#".
        return LETTERS.length - 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example a 540px tall bar with no padding gives 27 rows of 20px.
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centres each letter in its row: with a 20px row, ascent -28 and descent 8, the baseline
        // sits 10 + 10 = 20px below the row top, putting the text's middle at the row's middle.
        float baselineOffset = cellHeight / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            // A finger on the bar takes precedence over the scrolled section.
            boolean selected = i == (touchIndex >= 0 ? touchIndex : sectionIndex);
            paint.setColor(selected ? HIGHLIGHT_COLOR : textColor);
            paint.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(LETTERS[i], x, getPaddingTop() + cellHeight * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With a zero or negative row height no row can be computed, so the event is
                // consumed without reporting a letter.
                if (cellHeight <= 0) {
                    return true;
                }
                // For 20px rows, y 65 gives row 3, "D"; touches above or below the bar clamp to
                // "A" or "#".
                int index = (int) ((event.getY() - getPaddingTop()) / cellHeight);
                index = Math.max(0, Math.min(index, LETTERS.length - 1));
                if (index != touchIndex) {
                    touchIndex = index;
                    // Also moves sectionIndex, so the touched letter stays highlighted after
                    // release until a list scroll changes it.
                    sectionIndex = index;
                    invalidate();
                    if (onTouchLetterListener != null) {
                        onTouchLetterListener.onTouchLetter(LETTERS[index]);
                    }
                }
                // Returning true on the down event keeps the following move and up events coming
                // to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release drops only the touch highlight; onDraw then falls back to sectionIndex.
                touchIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnTouchLetterListener {
        void onTouchLetter(String letter);
    }
}
