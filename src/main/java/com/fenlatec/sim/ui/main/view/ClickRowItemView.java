/*
 * Horizontal LinearLayout that creates its title and content TextViews in code and draws the arrow
 * itself in onDraw. The right padding is widened by arrowSpace, so the children never cover the
 * space where the arrow is drawn. The title is taken from android:text.
 */
package com.fenlatec.sim.ui.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlatec.sim.util.CommonUtil;

/**
 * Clickable settings row: the title on the left (from android:text in XML), a content text on the
 * right and a "›" arrow at the far right.
 */
public class ClickRowItemView extends LinearLayout {
    private TextView titleView;
    private TextView contentView;
    private Paint arrowPaint;
    private int arrowSpace;

    public ClickRowItemView(Context context) {
        this(context, null);
    }

    public ClickRowItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickRowItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String title = null;
        if (attrs != null) {
            // Only android.R.attr.text is requested, so index 0 is that attribute; recycle runs in
            // finally even if the read throws.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            try {
                title = typedArray.getString(0);
            } finally {
                typedArray.recycle();
            }
        }
        initViews(context, title);
    }

    private void initViews(Context context, String title) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        // A ViewGroup skips onDraw by default, so the arrow would never appear without this.
        setWillNotDraw(false);
        int padding = CommonUtil.dip2px(15, context);
        arrowSpace = CommonUtil.dip2px(20, context);
        // The right padding is 15dp plus the 20dp arrow space, so the arrow area lies just inside
        // the outer 15dp.
        setPadding(padding, 0, padding + arrowSpace, 0);
        setMinimumHeight(CommonUtil.dip2px(50, context));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setTextColor(0xFF333333);
        titleView.setText(title);
        // Width 0 with weight 1 lets the title take all remaining width, which pushes the content
        // text to the right.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        contentView.setTextColor(0xFF999999);
        contentView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowPaint.setColor(0xFFBBBBBB);
        arrowPaint.setStyle(Paint.Style.STROKE);
        arrowPaint.setStrokeWidth(CommonUtil.dip2px(2, context));
    }

    /**
     * Text shown on the right side of the row, before the arrow.
     */
    public void setItemContent(String content) {
        contentView.setText(content);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Arrow centred in the space reserved at the right.
        float half = arrowSpace / 5f;
        float cx = getWidth() - getPaddingRight() + arrowSpace / 2f;
        float cy = getHeight() / 2f;
        Path path = new Path();
        path.moveTo(cx - half / 2, cy - half);
        path.lineTo(cx + half / 2, cy);
        path.lineTo(cx - half / 2, cy + half);
        canvas.drawPath(path, arrowPaint);
    }
}
