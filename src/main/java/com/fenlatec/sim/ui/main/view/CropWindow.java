package com.fenlatec.sim.ui.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * The crop frame drawn over the picture of a CropImageView, in view pixels. Dragging inside moves
 * it and dragging a corner resizes it; it stays inside the picture, keeps its aspect ratio and
 * never gets smaller than DEFAULT_MIN_WDITH x DEFAULT_MIN_HEIGHT (or the picture, if smaller).
 * The minimums are static and set by the crop screen before the frame is laid out.
 */
public class CropWindow {
    public static float DEFAULT_MIN_WDITH = 400.0f;
    public static float DEFAULT_MIN_HEIGHT = 400.0f;

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT_TOP = 2;
    private static final int RIGHT_TOP = 3;
    private static final int LEFT_BOTTOM = 4;
    private static final int RIGHT_BOTTOM = 5;

    private final RectF window = new RectF();
    private final RectF bounds = new RectF();// the picture on screen
    private float aspect;// width / height
    private float minWidth;
    private float minHeight;
    private int handle = NONE;
    private float lastX;
    private float lastY;
    private final float touchRadius;
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropWindow(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        shadePaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1 * density);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(3 * density);
    }

    /**
     * Lays the frame out over the picture at imageBounds: the largest centred frame of the aspect
     * aspectX:aspectY, or of the minimum's shape when no aspect is given.
     */
    public void reset(RectF imageBounds, int aspectX, int aspectY) {
        bounds.set(imageBounds);
        if (aspectX > 0 && aspectY > 0) {
            aspect = (float) aspectX / aspectY;
        } else {
            aspect = DEFAULT_MIN_WDITH > 0 && DEFAULT_MIN_HEIGHT > 0 ? DEFAULT_MIN_WDITH / DEFAULT_MIN_HEIGHT : 1f;
        }
        // The minimum takes the frame's shape and is then fitted into the picture.
        minHeight = Math.max(DEFAULT_MIN_HEIGHT, DEFAULT_MIN_WDITH / aspect);
        minWidth = minHeight * aspect;
        if (minWidth > bounds.width()) {
            minWidth = bounds.width();
            minHeight = minWidth / aspect;
        }
        if (minHeight > bounds.height()) {
            minHeight = bounds.height();
            minWidth = minHeight * aspect;
        }

        float width = bounds.width();
        float height = width / aspect;
        if (height > bounds.height()) {
            height = bounds.height();
            width = height * aspect;
        }
        window.set(bounds.centerX() - width / 2, bounds.centerY() - height / 2,
                bounds.centerX() + width / 2, bounds.centerY() + height / 2);
    }

    public RectF getWindow() {
        return window;
    }

    /**
     * Dims everything outside the frame and draws its border and corners.
     */
    public void draw(Canvas canvas) {
        if (window.isEmpty()) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        canvas.drawRect(0, 0, width, window.top, shadePaint);
        canvas.drawRect(0, window.bottom, width, height, shadePaint);
        canvas.drawRect(0, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, width, window.bottom, shadePaint);
        canvas.drawRect(window, borderPaint);
        float corner = touchRadius / 2;
        drawCorner(canvas, window.left, window.top, corner, corner);
        drawCorner(canvas, window.right, window.top, -corner, corner);
        drawCorner(canvas, window.left, window.bottom, corner, -corner);
        drawCorner(canvas, window.right, window.bottom, -corner, -corner);
    }

    private void drawCorner(Canvas canvas, float x, float y, float dx, float dy) {
        canvas.drawLine(x, y, x + dx, y, cornerPaint);
        canvas.drawLine(x, y, x, y + dy, cornerPaint);
    }

    /**
     * @return true while a drag of the frame is in progress
     */
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handle = findHandle(x, y);
                lastX = x;
                lastY = y;
                return handle != NONE;
            case MotionEvent.ACTION_MOVE:
                if (handle == MOVE) {
                    move(x - lastX, y - lastY);
                } else if (handle != NONE) {
                    resize(x, y);
                }
                lastX = x;
                lastY = y;
                return handle != NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean dragging = handle != NONE;
                handle = NONE;
                return dragging;
            default:
                return handle != NONE;
        }
    }

    private int findHandle(float x, float y) {
        if (near(x, y, window.left, window.top)) {
            return LEFT_TOP;
        } else if (near(x, y, window.right, window.top)) {
            return RIGHT_TOP;
        } else if (near(x, y, window.left, window.bottom)) {
            return LEFT_BOTTOM;
        } else if (near(x, y, window.right, window.bottom)) {
            return RIGHT_BOTTOM;
        } else if (window.contains(x, y)) {
            return MOVE;
        }
        return NONE;
    }

    private boolean near(float x, float y, float cornerX, float cornerY) {
        return Math.abs(x - cornerX) <= touchRadius && Math.abs(y - cornerY) <= touchRadius;
    }

    private void move(float dx, float dy) {
        dx = Math.max(bounds.left - window.left, Math.min(bounds.right - window.right, dx));
        dy = Math.max(bounds.top - window.top, Math.min(bounds.bottom - window.bottom, dy));
        window.offset(dx, dy);
    }

    /**
     * The corner opposite the dragged one stays put. The new size follows the finger along the
     * axis that asks for more, keeps the aspect, and is held between the minimum and the room
     * left inside the picture.
     */
    private void resize(float x, float y) {
        boolean left = handle == LEFT_TOP || handle == LEFT_BOTTOM;
        boolean top = handle == LEFT_TOP || handle == RIGHT_TOP;
        float anchorX = left ? window.right : window.left;
        float anchorY = top ? window.bottom : window.top;

        float maxWidth = left ? anchorX - bounds.left : bounds.right - anchorX;
        float maxHeight = top ? anchorY - bounds.top : bounds.bottom - anchorY;
        maxWidth = Math.min(maxWidth, maxHeight * aspect);

        float width = Math.max(Math.abs(x - anchorX), Math.abs(y - anchorY) * aspect);
        width = Math.max(minWidth, Math.min(maxWidth, width));
        float height = width / aspect;

        window.left = left ? anchorX - width : anchorX;
        window.right = left ? anchorX : anchorX + width;
        window.top = top ? anchorY - height : anchorY;
        window.bottom = top ? anchorY : anchorY + height;
    }
}
