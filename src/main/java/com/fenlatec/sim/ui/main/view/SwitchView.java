/*
 * Draws an on/off switch as a custom View. A boolean state chooses the track colour and the thumb
 * position. performClick flips the state, redraws, and only then notifies the listener. setState
 * redraws without notifying, so callers can sync the shown value from data without triggering
 * their own callbacks. The default size is 51x31dp plus padding.
 */
package com.fenlatec.sim.ui.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 开关: a rounded track with a round thumb. A tap flips the state and then tells the listener;
 * setState only changes what is shown and tells no one.
 */
public class SwitchView extends View {

    private static final int COLOR_ON = 0xFF4CD964;
    private static final int COLOR_OFF = 0xFFE5E5E5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();

    private boolean state;
    private OnStateChangedListener onStateChangedListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the view clickable, so a tap runs performClick, which flips the state.
        setClickable(true);
    }

    public void setState(boolean state) {
        this.state = state;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.onStateChangedListener = listener;
    }

    @Override
    public boolean performClick() {
        // The state is flipped before the listener is called, so toggleToOn and toggleToOff always
        // match the state now shown.
        setState(!state);
        if (onStateChangedListener != null) {
            if (state) {
                onStateChangedListener.toggleToOn();
            } else {
                onStateChangedListener.toggleToOff();
            }
        }
        // The base call still runs any OnClickListener and the accessibility click event after the
        // toggle.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the 51x31dp default plus padding unless the parent's spec is exact or
        // caps it smaller.
        int width = resolveSize(dp(51) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(dp(31) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn when the padding leaves no room.
        if (width <= 0 || height <= 0) {
            return;
        }
        // A corner radius of half the height makes both track ends fully round. For example, a
        // 31-pixel height gives a radius of 15.5.
        float radius = height / 2;
        trackRect.set(left, top, left + width, top + height);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(state ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(trackRect, radius, radius, paint);

        float inset = dp(2);
        // The thumb is 2dp smaller than the track radius, leaving a ring of track colour around
        // it. For example, 15.5 - 2 = 13.5 at density 1.
        float thumbRadius = radius - inset;
        // The thumb centre sits one radius in from the chosen end. With a width of 51 and a radius
        // of 15.5, the centre is at left+35.5 when on and left+15.5 when off.
        float cx = state ? left + width - radius : left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnStateChangedListener {
        void toggleToOn();

        void toggleToOff();
    }
}
