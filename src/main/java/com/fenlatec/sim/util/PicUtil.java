package com.fenlatec.sim.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.telvivio.swapshop.library.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture scaling, rotation and JPEG compression for uploads.
 */
public class PicUtil {

    /** Avatars are sent at most this size. */
    private static final int AVATAR_MAX_BYTES = 100 * 1024;
    /** Longest side and size limit of uploaded photos (chat backgrounds). */
    private static final int PHOTO_MAX_SIDE = 1280;
    private static final int PHOTO_MAX_BYTES = 300 * 1024;
    /** Longest side and size limit of tweet pictures. */
    private static final int TWEET_MAX_SIDE = 1080;
    private static final int TWEET_MAX_BYTES = 200 * 1024;

    /**
     * The avatar as a JPEG of at most 100 KB; recycle frees the bitmap afterwards.
     */
    public byte[] compAvator(Bitmap bitmap, boolean recycle) {
        if (bitmap == null) {
            return null;
        }
        byte[] bytes = compressToLimit(bitmap, AVATAR_MAX_BYTES);
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bytes;
    }

    /**
     * The picture file scaled to at most 1280 px on its longer side, turned upright, as a JPEG of
     * at most 300 KB. null when the file cannot be decoded.
     */
    public byte[] compressBitmap(String path) {
        return compressFile(path, PHOTO_MAX_SIDE, PHOTO_MAX_BYTES);
    }

    /**
     * As compressBitmap, with 1080 px and 200 KB.
     */
    public byte[] compressTweetBitmaps(String path) {
        return compressFile(path, TWEET_MAX_SIDE, TWEET_MAX_BYTES);
    }

    /**
     * Writes the bytes to path, creating its directory.
     */
    public void savePic(String path, byte[] bytes, Context context) {
        if (path == null || bytes == null) {
            return;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            Log.e("savePic " + e.toString());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // nothing to do
                }
            }
        }
    }

    /**
     * Turns the bitmap upright according to the EXIF orientation of the file it came from. The
     * bitmap is returned unchanged when the file has no orientation.
     */
    public static Bitmap rotationPic(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int degree = readPictureDegree(path);
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            Log.e("rotationPic " + e.toString());
            return bitmap;
        }
    }

    /**
     * The bitmap scaled to the given height and width (height first, as the avatar screens pass
     * them).
     */
    public static Bitmap zoomBitmap(int height, int width, Bitmap bitmap) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private byte[] compressFile(String path, int maxSide, int maxBytes) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longer / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > maxSide) {
            float scale = (float) maxSide / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        Bitmap upright = rotationPic(path, bitmap);
        if (upright != bitmap) {
            bitmap.recycle();
        }
        byte[] bytes = compressToLimit(upright, maxBytes);
        upright.recycle();
        return bytes;
    }

    /**
     * JPEG at quality 90, lowered in steps of 10 (down to 30) until the size fits.
     */
    private static byte[] compressToLimit(Bitmap bitmap, int maxBytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 30) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    private static int readPictureDegree(String path) {
        if (path == null || !new File(path).isFile()) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            Log.e("readPictureDegree " + e.toString());
            return 0;
        }
    }
}
