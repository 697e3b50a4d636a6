/*
 * Wraps Glide to load avatars, generic bitmaps and chat picture messages into ImageView widgets. A
 * picture message first looks for a cached file named from its URL and falls back to downloading
 * the URL. Each result is checked against a tag stored on the view, so a recycled view shows only
 * the image it last asked for. The singleton holds no state of its own, so reset has nothing to
 * clear.
 */
package com.fenlatec.sim.core.local.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.fenlatec.sim.R;
import com.fenlatec.sim.callback.PicMessageDisplayCallback;
import com.fenlatec.sim.core.BaseManager;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.FileUtil;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

@SuppressLint("NewApi")
public class ImageLoadManager extends BaseManager {

    private static ImageLoadManager instance;

    private ImageLoadManager() {
    }

    public static ImageLoadManager getInstant() {
        if (instance == null) {
            instance = new ImageLoadManager();
        }
        return instance;
    }

    /**
     * Shows the default image at once and stops there if the URL is empty. Otherwise Glide
     * center-crops the image, then applies RoundedCornersTransformation with radius dip2px(0) and
     * margin 0, and uses the default as both placeholder and error image.
     */
    public void displayHeadImageView(final Context context, ImageView imageView, String imageUrl, int defaultImageId, boolean isNight) {

    	// A defaultImageId of 0 means the caller gave no resource, so the built-in default user
    	// drawable is used.
    	if(defaultImageId == 0){
    		defaultImageId  = R.drawable.tt_default_user;
    	}
    	imageView.setImageResource(defaultImageId);
    	if (TextUtils.isEmpty(imageUrl)) {
    		imageView.setImageResource(defaultImageId);
    		return;
    	}
    	Glide.with(context)
                .load(imageUrl)
    			.apply(new RequestOptions()
                      	.transforms(new CenterCrop(),new RoundedCornersTransformation(CommonUtil.dip2px(0,context), 0))
                      	.placeholder(defaultImageId)
                        .error(defaultImageId)
    			)
    			.listener(new RequestListener() {
    				// Both listener methods return false, which lets Glide carry on with its
    				// normal handling: the error drawable on failure and the loaded image on
    				// success.
    				@Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
    					return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
    			})
    			.into(imageView);

    }


    
    /**
     * Loads url into imageView with the caller's transformation and uses defaultImageId as both
     * placeholder and error image. No URL check is made here.
     */
    public void loadBitmap(final Context context, String url, int defaultImageId, ImageView imageView, Transformation<Bitmap> transformation) {
        Glide.with(context).load(url)
                .apply(new RequestOptions()
                .transforms(transformation)
                .placeholder(defaultImageId)
                .error(defaultImageId))
                .into(imageView);
    }

    /**
     * Shows showId while loading and reports the outcome through callback: the bitmap on success,
     * or null when the URL is empty or the load fails.
     */
    public void displayPictureMessageImageView(final Context context, ImageView imageView, final String url, final int showId, final int minWidth, final int minHeight, final int maxWidth, final int maxHeight,
                                               final PicMessageDisplayCallback callback) {
        imageView.setImageResource(showId);
        if (TextUtils.isEmpty(url)) {
            callback.onDisplayComplete(null);
            return;
        }

        // The cache file name comes from getTagMd5 of the URL and is appended to the picture
        // directory returned by FileUtil.
        String filename = com.telvivio.swapshop.library.utils.TextUtils.getTagMd5(url);
        String path = FileUtil.getPicFilePath(context) + filename;
        // The URL tag marks which request the view currently belongs to. Each Glide callback below
        // compares the tag with its own URL and does nothing on a mismatch, so a late result
        // cannot overwrite a view that was reused for another message.
        imageView.setTag(R.id.imageloader_uri, url);
        File file = new File(path);
        // A missing file, or one of zero length, counts as not cached, so the image is downloaded
        // from the URL instead.
        if (!file.exists() || file.length() <= 0) {
            Glide.with(context).asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (imageView.getTag(R.id.imageloader_uri) != null
                                    && url.equals(imageView.getTag(R.id.imageloader_uri))) {
                                imageView.setImageBitmap(resource);
                                callback.onDisplayComplete(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (imageView.getTag(R.id.imageloader_uri) != null
                                    && url.equals(imageView.getTag(R.id.imageloader_uri))) {
                                // On failure the placeholder is restored and the callback still
                                // fires with null, so the caller is not left waiting.
                                imageView.setImageResource(showId);
                                callback.onDisplayComplete(null);
                            }
                        }
                    });
        } else {
            // The cached file is decoded first. The URL is fetched only if that decode fails, with
            // the same tag checks and callbacks as the download branch.
            Glide.with(context).asBitmap()
                    .load(file)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (imageView.getTag(R.id.imageloader_uri) != null
                                    && url.equals(imageView.getTag(R.id.imageloader_uri))) {
                                // A cached file that cannot be decoded is treated like a cache
                                // miss, and the original URL is loaded.
                                Glide.with(context).asBitmap()
                                        .load(url)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                if (imageView.getTag(R.id.imageloader_uri) != null
                                                        && url.equals(imageView.getTag(R.id.imageloader_uri))) {
                                                    imageView.setImageBitmap(resource);
                                                    callback.onDisplayComplete(resource);
                                                }
                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                super.onLoadFailed(errorDrawable);
                                                if (imageView.getTag(R.id.imageloader_uri) != null
                                                        && url.equals(imageView.getTag(R.id.imageloader_uri))) {
                                                    imageView.setImageResource(showId);
                                                    callback.onDisplayComplete(null);
                                                }
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (imageView.getTag(R.id.imageloader_uri) != null
                                    && url.equals(imageView.getTag(R.id.imageloader_uri))) {
                                imageView.setImageBitmap(resource);
                                callback.onDisplayComplete(resource);
                            }
                        }
                    });
        }
    }

    @Override
    public void reset() {

    }
}
