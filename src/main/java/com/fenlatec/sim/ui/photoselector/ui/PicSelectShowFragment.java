package com.fenlatec.sim.ui.photoselector.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenlatec.sim.ui.photoselector.model.PhotoModel;

/**
 * One page of the picked-photo pager: the picture fitted to the page.
 */
public class PicSelectShowFragment extends Fragment {
    private PhotoModel showModel;
    private Activity activity;
    private ImageView imageView;

    /** Used by the system when it recreates the fragment; the page then stays empty. */
    public PicSelectShowFragment() {
    }

    public PicSelectShowFragment(PhotoModel showModel, Activity activity) {
        this.showModel = showModel;
        this.activity = activity;
    }

    /**
     * Rebinds the page to another picture, e.g. after a removal shifted the pages.
     */
    public void setShowModel(PhotoModel showModel) {
        this.showModel = showModel;
        showImage();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (activity == null) {
            activity = getActivity();
        }
        imageView = new ImageView(activity);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        showImage();
        return imageView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        imageView = null;
    }

    private void showImage() {
        if (imageView == null || showModel == null || showModel.getOriginalPath() == null) {
            return;
        }
        Glide.with(this).load(showModel.getOriginalPath()).apply(RequestOptions.fitCenterTransform()).into(imageView);
    }
}
