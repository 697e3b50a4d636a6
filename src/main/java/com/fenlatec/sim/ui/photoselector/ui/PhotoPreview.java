/*
 * Builds one preview page: a zoomable image with a centred spinner laid over it. loadImage shows
 * the spinner and starts a Glide load of the picture's original path into the image. The listener
 * hides the spinner whether the load succeeds or fails.
 */
package com.fenlatec.sim.ui.photoselector.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenlatec.sim.ui.main.view.TouchImageView;
import com.fenlatec.sim.ui.photoselector.model.PhotoModel;

/**
 * One preview page: a zoomable picture with a spinner shown until it has loaded.
 */
public class PhotoPreview extends FrameLayout {
    /**
     * Public, so code outside this view can reach the image directly.
     */
    public TouchImageView ivContent;
    private ProgressBar progressBar;

    public PhotoPreview(Context context) {
        this(context, null);
    }

    public PhotoPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        ivContent = new TouchImageView(context);
        addView(ivContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        // Added after the image, so it is drawn on top of it, centred.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void loadImage(PhotoModel photo) {
        // The spinner is shown again on each call, so a page that loads a second picture shows
        // progress again.
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(photo.getOriginalPath())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false leaves Glide to finish the failed request in its usual
                        // way.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide put the drawable into ivContent itself.
                        return false;
                    }
                })
                .into(ivContent);
    }
}
