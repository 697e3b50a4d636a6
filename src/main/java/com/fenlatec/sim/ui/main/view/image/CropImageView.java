package com.fenlatec.sim.ui.main.view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.fenlatec.sim.ui.main.CropImageActivity;
import com.fenlatec.sim.ui.main.view.CropWindow;

/**
 * Shows a picture fitted to the view with a CropWindow over it. crop() cuts the framed part out of
 * the picture and sizes it by the CropParam; getCropBitmap() then returns it.
 */
public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private Bitmap cropBitmap;
    private CropImageActivity.CropParam cropParam = new CropImageActivity.CropParam();
    private CropWindow cropWindow;
    private boolean windowReady = false;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropWindow = new CropWindow(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void initialize(Bitmap bitmap, CropImageActivity.CropParam cropParam) {
        this.bitmap = bitmap;
        if (cropParam != null) {
            this.cropParam = cropParam;
        }
        windowReady = false;
        setImageBitmap(bitmap);
        layoutWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            windowReady = false;
        }
        layoutWindow();
    }

    /**
     * Places the frame over the picture once the view has a size.
     */
    private void layoutWindow() {
        if (windowReady || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF imageBounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageMatrix().mapRect(imageBounds);
        imageBounds.offset(getPaddingLeft(), getPaddingTop());
        cropWindow.reset(imageBounds, cropParam.mAspectX, cropParam.mAspectY);
        windowReady = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (windowReady) {
            cropWindow.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!windowReady) {
            return super.onTouchEvent(event);
        }
        boolean handled = cropWindow.onTouchEvent(event);
        if (handled) {
            getParent().requestDisallowInterceptTouchEvent(true);
            invalidate();
        }
        return true;
    }

    /**
     * Cuts the framed part out of the picture (the whole picture if the frame was never laid out).
     * mOutputX/Y, when set, give the exact size; otherwise mMaxOutputX/Y, when set, cap it while
     * keeping the ratio.
     */
    public void crop() {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        RectF area = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (windowReady) {
            RectF window = new RectF(cropWindow.getWindow());
            window.offset(-getPaddingLeft(), -getPaddingTop());
            Matrix inverse = new Matrix();
            if (getImageMatrix().invert(inverse)) {
                inverse.mapRect(window);
                if (!window.intersect(area)) {
                    window.set(area);
                }
                area = window;
            }
        }
        int x = Math.min(bitmap.getWidth() - 1, Math.round(area.left));
        int y = Math.min(bitmap.getHeight() - 1, Math.round(area.top));
        int width = Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(area.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(area.height())));
        Bitmap cut = Bitmap.createBitmap(bitmap, x, y, width, height);

        int outWidth = width;
        int outHeight = height;
        if (cropParam.mOutputX > 0 && cropParam.mOutputY > 0) {
            outWidth = cropParam.mOutputX;
            outHeight = cropParam.mOutputY;
        } else if (cropParam.mMaxOutputX > 0 && cropParam.mMaxOutputY > 0
                && (width > cropParam.mMaxOutputX || height > cropParam.mMaxOutputY)) {
            float scale = Math.min((float) cropParam.mMaxOutputX / width, (float) cropParam.mMaxOutputY / height);
            outWidth = Math.max(1, Math.round(width * scale));
            outHeight = Math.max(1, Math.round(height * scale));
        }
        if (outWidth != width || outHeight != height) {
            Bitmap scaled = Bitmap.createScaledBitmap(cut, outWidth, outHeight, true);
            if (scaled != cut && cut != bitmap) {
                cut.recycle();
            }
            cut = scaled;
        }
        if (cropBitmap != null && cropBitmap != bitmap && cropBitmap != cut && !cropBitmap.isRecycled()) {
            cropBitmap.recycle();
        }
        cropBitmap = cut;
    }

    public Bitmap getCropBitmap() {
        return cropBitmap;
    }

    /**
     * Frees the cropped picture. The source picture belongs to the caller. May run off the main
     * thread, so the view itself is not touched.
     */
    public void destroy() {
        if (cropBitmap != null && cropBitmap != bitmap && !cropBitmap.isRecycled()) {
            cropBitmap.recycle();
        }
        cropBitmap = null;
        bitmap = null;
    }
}
