/*
 * Glide bitmap transformation that scales an image by a single factor so it fits the screen,
 * enlarging small images as well as shrinking large ones.
 */
package com.fenlatec.sim.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.fenlatec.sim.util.CommonUtil;

import java.security.MessageDigest;

public class ZoomTransform extends BitmapTransformation {
    private static final String CACHE_KEY = "com.fenlatec.sim.ui.utils.ZoomTransform";
    private static final byte[] CACHE_KEY_BYTES = CACHE_KEY.getBytes(CHARSET);
    private Context context;

    public ZoomTransform(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        int bitmapWidth = toTransform.getWidth();
        int bitmapHeight = toTransform.getHeight();

        Matrix matrix = new Matrix();

        // 取宽高缩放比中较小的一个，使图片完整显示在屏幕内
        float wSize = (float) CommonUtil.getScreenWidth(context) / bitmapWidth;
        float hSize = (float) CommonUtil.getScreenHeight(context) / bitmapHeight;
        // E.g. a 2000x1000 image on a 1080x1920 screen gives 0.54 and 1.92, so it becomes
        // 1080x540. A 500x500 image gives 2.16 and 3.84 and becomes 1080x1080.
        float size = hSize > wSize ? wSize : hSize;

        matrix.postScale(size, size);
        Bitmap bitmap = Bitmap.createBitmap(toTransform, 0, 0, bitmapWidth, bitmapHeight, matrix, true);

        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        // Every instance is equal and shares one hash and one disk key from CACHE_KEY, so Glide's
        // caches treat the results of any ZoomTransform as the same.
        return o instanceof ZoomTransform;
    }

    @Override
    public int hashCode() {
        return CACHE_KEY.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(CACHE_KEY_BYTES);
    }

}
