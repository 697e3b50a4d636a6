/*
 * Stacks a TouchImageView filling a black frame under a centred spinner, and loads pictures into
 * it through Glide as a Bitmap. Each load clears mBitmap and shows the spinner; the custom Glide
 * target records the bitmap in mBitmap when it is applied to the view and hides the spinner on
 * both success and failure.
 */
package com.fenlatec.sim.ui.main.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenlatec.sim.entity.BitmapUploadEntity;

/**
 * One page of the picture viewer: a zoomable picture with a spinner until it has loaded. mBitmap
 * holds the loaded picture (null until then), for saving it or reading a QR code from it.
 */
public class PictureShowView extends FrameLayout {
    public TouchImageView mImageView;
    public Bitmap mBitmap;
    private ProgressBar progressBar;

    public PictureShowView(Context context) {
        this(context, null);
    }

    public PictureShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mImageView = new TouchImageView(context);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Loads entity.uploadUrl, a local path or an http url.
     */
    public void setImageView(BitmapUploadEntity entity) {
        // Cleared first, so mBitmap stays null while this load runs and stays null if it fails.
        mBitmap = null;
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(getContext()).asBitmap().load(entity.uploadUrl).into(new BitmapImageViewTarget(mImageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // Glide's image view target calls setResource when it applies the loaded bitmap,
                // so mBitmap is kept here before the view shows it.
                mBitmap = resource;
                super.setResource(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // On failure only the spinner is hidden and mBitmap stays null, so callers saving
                // or scanning the picture must check it first.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                super.onResourceReady(resource, transition);
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
