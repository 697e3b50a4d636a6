/*
 * Crops an image given as the intent's data URI and writes the result as a JPEG to the URI passed
 * in MediaStore.EXTRA_OUTPUT. onCreate checks both URIs, sets CropWindow's static minimum size
 * from pic_type and screen width, and decodes a downsampled bitmap. It then rotates the bitmap
 * through PicUtil and hands it, with crop parameters parsed from the extras, to CropImageView.
 * onClickSave crops and starts SaveImageTask, which writes in the background and finishes with
 * RESULT_OK plus the output URI, or with RESULT_CANCELED. The isDestroyed and saveStarted flags
 * let onDestroy and the task decide which of them destroys the view.
 */
package com.fenlatec.sim.ui.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.main.view.CropWindow;
import com.fenlatec.sim.ui.main.view.image.CropImageView;
import com.fenlatec.sim.util.FileUtil;
import com.fenlatec.sim.util.PicUtil;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private Uri sourceUri = null;
    private Uri outputUri = null;
    private CropImageView cropImageView;
    private Bitmap bitmap;
    /**
     * Filled by decodeBitmap as its result, since that method returns nothing. Null means decoding
     * failed.
     */
    private Bitmap decodedBitmap = null;
    /**
     * Set by onDestroy and read by SaveImageTask on its worker thread, to learn whether cleanup is
     * left to the task.
     */
    private boolean isDestroyed = false;
    private boolean shouldRecycle = true;
    /**
     * True from onClickSave until the save task's onPostExecute. While true, onDestroy skips
     * cropImageView.destroy().
     */
    private boolean saveStarted = false;

    @Override
    protected void onCreate(final Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cropimage);
        cropImageView = (CropImageView) findViewById(R.id.CropWindow);

        final Intent intent = getIntent();
        final Bundle extras = intent.getExtras();
        // Without extras there can be no EXTRA_OUTPUT, so the crop is cancelled at once.
        if (extras == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        sourceUri = intent.getData();
        outputUri = extras.getParcelable(MediaStore.EXTRA_OUTPUT);
        if (sourceUri == null || outputUri == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        int picType =  intent.getIntExtra("pic_type", 1);

        // These minimums are static fields of CropWindow, so they stay in force for later crop
        // windows until changed. Type 1 asks for 400 and any other type for 800.
        if (picType == 1) {
            CropWindow.DEFAULT_MIN_HEIGHT = 400.0f;
            CropWindow.DEFAULT_MIN_WDITH = 400.0f;
        } else {
            CropWindow.DEFAULT_MIN_HEIGHT = 800;
            CropWindow.DEFAULT_MIN_WDITH = 800;
        }

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int displayWidth = windowManager.getDefaultDisplay().getWidth();
        // The minimum is capped at the screen width on both sides. For example, with picType 2 on
        // a 720-pixel-wide display, 800 exceeds 720, so both become 720.
        if (CropWindow.DEFAULT_MIN_HEIGHT > displayWidth) {
            CropWindow.DEFAULT_MIN_HEIGHT = displayWidth;
            CropWindow.DEFAULT_MIN_WDITH = displayWidth;
        }

        // decodeBitmap finishes the activity itself on failure but returns nothing. The result is
        // therefore read from decodedBitmap and checked here so onCreate stops.
        decodeBitmap(sourceUri);
        bitmap = decodedBitmap;
        if (bitmap == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        // Rotation is given the file path resolved from the URI, and a null result from it also
        // cancels the crop.
        String tempPath = FileUtil.getRealFilePath(this, sourceUri);
        bitmap = PicUtil.rotationPic(tempPath, bitmap);

        if (bitmap == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        // Crop ratio and output size come from optional intent extras; parseCropParam reads them.
        CropParam cropParam = parseCropParam(intent);
        cropImageView.initialize(bitmap, cropParam);
    }

    @Override
    protected void onDestroy() {
        // bitmap is assigned from decodedBitmap before rotation, so the two can be one object. The
        // isRecycled checks keep a second recycle from running on it.
        if (shouldRecycle) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
        }

        isDestroyed = true;

        if (decodedBitmap != null && !decodedBitmap.isRecycled()) {
            decodedBitmap.recycle();
            decodedBitmap = null;
        }

        // While a save is running, destroying the view is left to the save task, which does it
        // once it sees isDestroyed.
        if (!saveStarted) {
            cropImageView.destroy();
        }
        super.onDestroy();
    }

    public void onClickBack(View v) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    public void onClickSave(View v) {
        cropImageView.crop();

        // saveStarted is set before the task starts, so an onDestroy during the save leaves view
        // cleanup to the task.
        saveStarted = true;

        // Save the cropped image in the background
        new SaveImageTask().execute(cropImageView.getCropBitmap());
    }

    /**
     * Crop options read from the intent. Each pair stays 0 when its extras are absent.
     */
    public static class CropParam {
        public int mAspectX = 0;
        public int mAspectY = 0;
        public int mOutputX = 0;
        public int mOutputY = 0;
        public int mMaxOutputX = 0;
        public int mMaxOutputY = 0;
    }

    /**
     * Accepts null and swallows every Throwable, so a failed close in a cleanup path never
     * replaces the real outcome.
     */
    private static void closeQuietly(final Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (Throwable t) {
        }
    }

    /**
     * Decodes the source into decodedBitmap at reduced resolution in RGB_565, which takes 2 bytes
     * per pixel against 4 for ARGB_8888. On OutOfMemoryError it retries on a fresh stream at
     * sample size 8, then 16. An IOException leaves decodedBitmap null, and a null result sets
     * RESULT_CANCELED and finishes.
     */
    private void decodeBitmap(Uri imageUri) {
        if (imageUri == null) {
            setResult(android.app.Activity.RESULT_CANCELED);
            finish();
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        InputStream imageStream = null;
        try {
            imageStream = getContentResolver().openInputStream(imageUri);
            if (imageStream == null) {
                setResult(android.app.Activity.RESULT_CANCELED);
                finish();
                return;
            }

            // Sample size 2 halves each side, so a 4000x3000 image decodes as 2000x1500, while 4
            // gives 1000x750. available() only reports bytes readable without blocking, so the
            // size test can undercount.
            options.inSampleSize = 2;
            // Sample more for streams larger than 1 MB
            if (imageStream.available() > 1024 * 1024) {
                options.inSampleSize = 4;
            }
            decodedBitmap = BitmapFactory.decodeStream(imageStream, null, options);
        } catch (OutOfMemoryError e) {
            options.inSampleSize = 8;
            try {
                // The failed decode has consumed part of the stream, so a new one is opened before
                // retrying. reopenStream closes the old one first.
                imageStream = reopenStream(imageUri, imageStream);
                decodedBitmap = BitmapFactory.decodeStream(imageStream, null, options);
            } catch (OutOfMemoryError t) {
                options.inSampleSize = 16;
                imageStream = reopenStream(imageUri, imageStream);
                decodedBitmap = BitmapFactory.decodeStream(imageStream, null, options);
            }
        } catch (IOException localIOException) {
        } finally {
            // By now imageStream refers to whichever stream was opened last, which is the one
            // still open.
            if (imageStream != null) {
                try {
                    imageStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (decodedBitmap == null) {
            setResult(android.app.Activity.RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Returns null when the URI cannot be opened again.
     */
    private InputStream reopenStream(Uri uri, InputStream old) {
        closeQuietly(old);
        try {
            return getContentResolver().openInputStream(uri);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Decodes in two passes. The first reads only the dimensions, and the second decodes with a
     * power-of-two sample size of 2^round(log2(max/1024)). A 3000-pixel side gives log2(2.93) ≈
     * 1.55, rounded to 2, so scale 4 and 750 pixels. A 1500-pixel side gives 0.55, rounded to 1,
     * so scale 2 and again 750. Images with both sides at most 1024 keep scale 1. Returns null on
     * IOException.
     */
    protected Bitmap decodeSampledBitmap(Uri imageUri) {
        InputStream imageStream;
        try {
            imageStream = getContentResolver().openInputStream(imageUri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeStream(imageStream, null, options);
            imageStream.close();

            int scale = 1;
            if (options.outHeight > 1024 || options.outWidth > 1024) {
                scale = (int) Math.pow(
                        2,
                        (int) Math.round(Math.log(1024 / (double) Math.max(options.outHeight, options.outWidth)) / Math.log(0.5))
                );
            }

            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            newOpts.inSampleSize = scale;
            imageStream = getContentResolver().openInputStream(imageUri);

            Bitmap origin = BitmapFactory.decodeStream(imageStream, null, newOpts);
            imageStream.close();

            return origin;
        } catch (IOException e) {
        }
        return null;
    }

    /**
     * Each pair is read only when both of its keys are present, so a lone aspectX or outputY is
     * ignored.
     */
    private static CropParam parseCropParam(Intent intent) {
        CropParam cropParam = new CropParam();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.containsKey("aspectX") && extras.containsKey("aspectY")) {
                cropParam.mAspectX = extras.getInt("aspectX");
                cropParam.mAspectY = extras.getInt("aspectY");
            }
            if (extras.containsKey("outputX") && extras.containsKey("outputY")) {
                cropParam.mOutputX = extras.getInt("outputX");
                cropParam.mOutputY = extras.getInt("outputY");
            }
            if (extras.containsKey("maxOutputX") && extras.containsKey("maxOutputY")) {
                cropParam.mMaxOutputX = extras.getInt("maxOutputX");
                cropParam.mMaxOutputY = extras.getInt("maxOutputY");
            }
        }
        return cropParam;
    }

    /**
     * Writes the cropped bitmap to outputUri off the main thread, behind a progress dialog that
     * neither an outside touch nor back can dismiss.
     */
    private class SaveImageTask extends AsyncTask<Bitmap, Void, Boolean> {
        private ProgressDialog mProgressDailog = null;

        private SaveImageTask() {
            mProgressDailog = new ProgressDialog(CropImageActivity.this);
            mProgressDailog.setCanceledOnTouchOutside(false);
            mProgressDailog.setCancelable(false);

            shouldRecycle = true;
        }

        @Override
        protected void onPreExecute() {
            mProgressDailog.setTitle(getString(R.string.save));
            mProgressDailog.setMessage(getString(R.string.saving));
            mProgressDailog.show();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (mProgressDailog.isShowing()) {
                mProgressDailog.dismiss();
            }

            if (result) {
                // On success the caller gets outputUri back in EXTRA_OUTPUT. A failed write is
                // reported as RESULT_CANCELED, and either way the activity finishes.
                setResult(Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, outputUri));
            } else {
                setResult(Activity.RESULT_CANCELED);
            }
            saveStarted = false;
            finish();
        }

        @Override
        protected Boolean doInBackground(Bitmap... params) {
            OutputStream outputStream = null;
            boolean saved = false;
            try {
                // The stream comes from the content resolver. JPEG quality 100 is the least lossy
                // setting, and a null stream or an IOException leaves saved false.
                outputStream = getContentResolver().openOutputStream(outputUri);
                if (outputStream != null) {
                    saved = params[0].compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                }
            } catch (final IOException e) {
            } finally {
                closeQuietly(outputStream);
            }

            shouldRecycle = true;

            // If the activity was destroyed during the save, onDestroy skipped destroying the
            // view, so the task frees the bitmap and destroys the view here.
            if (isDestroyed) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    bitmap = null;
                }

                if (cropImageView != null) {
                    cropImageView.destroy();
                }
            }

            return Boolean.valueOf(saved);
        }
    }
}
