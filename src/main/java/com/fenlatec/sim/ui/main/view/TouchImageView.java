/*
 * Shows a drawable through an image matrix that starts scaled to fit and centred. Two gesture
 * detectors feed every touch: the scale detector pinch-zooms, and the gesture detector handles
 * taps, long presses and double-tap zoom. One-finger drags in onTouchEvent pan the image. Every
 * change goes through postScale or postTranslate, then fixTranslation clamps the image to the
 * view. zoom is kept equal to the matrix scale divided by fitScale, so getImageWidth and
 * getImageHeight can compute the drawn size without reading the matrix.
 */
package com.fenlatec.sim.ui.main.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView whose picture is fitted to the view and can be zoomed (pinch, double tap) and panned.
 * Zoom runs from the fitted size (1) to MAX_ZOOM. Taps and long presses still reach the click
 * listeners.
 */
public class TouchImageView extends ImageView {
    private static final float MAX_ZOOM = 3f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    /**
     * The one matrix applied to the image. It holds scale fitScale*zoom plus a translation, where
     * a negative x means the left part is scrolled off-screen.
     */
    private Matrix matrix;
    /**
     * Scratch array reused for Matrix.getValues, to avoid allocating one on every touch.
     */
    private final float[] values = new float[9];
    private float fitScale = 1f;// matrix scale at zoom 1
    private float zoom = 1f;
    /**
     * The view size is zero until onSizeChanged, and fitImage does nothing until it is set.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * True during a pinch, so finger movement then zooms instead of panning.
     */
    private boolean scaling;
    /**
     * Last pointer position, used to compute each move's pan delta.
     */
    private final PointF last = new PointF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        matrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                scaling = true;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                scaling = false;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Waiting for the confirmed single tap keeps a double tap from also firing a
                // click.
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between the fitted size and DOUBLE_TAP_ZOOM around the tapped point.
                float target = zoom > 1f ? 1f : DOUBLE_TAP_ZOOM;
                // Passes the ratio that takes zoom to the target. For example, from zoom 1 the
                // factor is 2; from zoom 2.5 it is 0.4, back to the fitted size.
                zoomBy(target / zoom, e.getX(), e.getY());
                return true;
            }
        });
        // Returns early here, because the view has no size yet. The real fit happens in
        // onSizeChanged.
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture is refitted and zoom resets to 1.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Any resize refits the picture and drops the current zoom and pan.
        fitImage();
    }

    /**
     * Whether the zoomed picture can still pan in the given direction: negative shows more of the
     * left side, positive more of the right side.
     */
    public boolean canScrollHorizontallyFroyo(int direction) {
        // The matrix can still be null while the superclass constructor runs.
        if (matrix == null) {
            return false;
        }
        matrix.getValues(values);
        float x = values[Matrix.MTRANS_X];
        float width = getImageWidth();
        if (width <= viewWidth) {
            return false;
        }
        // x >= -1, with a one-pixel tolerance, means the left edge is already at the view's left,
        // so there is nothing more to reveal on the left.
        if (x >= -1 && direction < 0) {
            return false;
        }
        // Checks whether the right edge has reached the view's right. For example, with an image
        // width of 2000, a view of 1000 and x = -1000: 1000 + 1000 + 1 >= 2000, so it cannot pan
        // right.
        if (Math.abs(x) + viewWidth + 1 >= width && direction > 0) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event before the pan logic runs, so pinch and tap detection
        // stay in step with the drag.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger and no pinch in progress. Otherwise the focus movement
                // of a pinch would also drag the image.
                if (!scaling && event.getPointerCount() == 1) {
                    float dx = event.getX() - last.x;
                    float dy = event.getY() - last.y;
                    // A side that fits the view does not move.
                    if (getImageWidth() <= viewWidth) {
                        dx = 0;
                    }
                    if (getImageHeight() <= viewHeight) {
                        dy = 0;
                    }
                    matrix.postTranslate(dx, dy);
                    fixTranslation();
                    setImageMatrix(matrix);
                }
                // The position is updated even when no pan happened, so the next move's delta
                // starts from here and does not jump.
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger continues the pan from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(remaining), event.getY(remaining));
                break;
            default:
                break;
        }
        // Always claims the event, so the view keeps receiving the whole gesture stream.
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the new zoom to the range 1 to MAX_ZOOM. For example, zoom 2.5 with a factor of
        // 1.5 would give 3.75, which is clamped to 3.
        float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        // Recomputes the factor actually applied (3/2.5 = 1.2 in that example), so the matrix
        // scale stays at fitScale*zoom.
        factor = target / zoom;
        zoom = target;
        matrix.postScale(factor, factor, focusX, focusY);
        fixTranslation();
        setImageMatrix(matrix);
    }

    /**
     * Fits the whole picture in the view, centred, at zoom 1.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // The null matrix check covers the superclass constructor, which can call setImageDrawable
        // before the matrix exists. Zero sizes mean there is nothing to fit yet.
        if (matrix == null || drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // The smaller ratio makes the whole picture fit. For example, 1000x500 in a 500x500 view
        // gives min(0.5, 1) = 0.5, so it is drawn at 500x250 and centred 125 pixels down.
        fitScale = Math.min(viewWidth / dw, viewHeight / dh);
        zoom = 1f;
        matrix.setScale(fitScale, fitScale);
        matrix.postTranslate((viewWidth - dw * fitScale) / 2, (viewHeight - dh * fitScale) / 2);
        setImageMatrix(matrix);
    }

    /**
     * Keeps a side smaller than the view centred, and a larger side covering the view.
     */
    private void fixTranslation() {
        matrix.getValues(values);
        float transX = values[Matrix.MTRANS_X];
        float transY = values[Matrix.MTRANS_Y];
        float fixX = fixTrans(transX, viewWidth, getImageWidth());
        float fixY = fixTrans(transY, viewHeight, getImageHeight());
        // Shifts by the difference, moving the current translation onto the clamped one.
        matrix.postTranslate(fixX - transX, fixY - transY);
    }

    private static float fixTrans(float trans, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2;
        }
        // Clamps the translation between viewSize-contentSize and 0, so no gap opens at either
        // edge. For example, content of 1500 in a view of 1000 allows translations from -500 to 0.
        return Math.max(viewSize - contentSize, Math.min(0, trans));
    }

    private float getImageWidth() {
        Drawable drawable = getDrawable();
        return drawable == null ? 0 : drawable.getIntrinsicWidth() * fitScale * zoom;
    }

    private float getImageHeight() {
        Drawable drawable = getDrawable();
        return drawable == null ? 0 : drawable.getIntrinsicHeight() * fitScale * zoom;
    }
}
