/*
 * Feeds the picker grid: each cell is a square with a thumbnail and a selection mark in the
 * top-right corner. setData replaces the picture and selection lists, which it keeps by reference,
 * and redraws everything. refreshItems only updates the marks of the cells on screen. getView
 * reuses cells through a Holder kept in the view tag, and Glide loads the thumbnails.
 */
package com.fenlatec.sim.ui.photoselector.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.photoselector.model.PhotoModel;

import java.util.ArrayList;

/**
 * Square picture cells with a selection mark. A model without a path is the camera cell. Clicks
 * are left to the grid's item click listener.
 */
public class PhotoSelectorShowAdapter extends BaseAdapter {
    /**
     * Used only by refreshItems to reach the cells now on screen.
     */
    private GridView gridView;
    private Activity activity;
    /**
     * Held by reference from setData and never null, because setData and refreshItems turn null
     * into an empty list.
     */
    private ArrayList<PhotoModel> photos = new ArrayList<>();
    private ArrayList<PhotoModel> selectedPhotos = new ArrayList<>();

    public PhotoSelectorShowAdapter(GridView gridView, Activity activity) {
        this.gridView = gridView;
        this.activity = activity;
    }

    public void setData(ArrayList<PhotoModel> photos, ArrayList<PhotoModel> selectedPhotos) {
        this.photos = photos != null ? photos : new ArrayList<PhotoModel>();
        this.selectedPhotos = selectedPhotos != null ? selectedPhotos : new ArrayList<PhotoModel>();
        notifyDataSetChanged();
    }

    /**
     * Redraws the selection marks of the visible cells from the given selection.
     */
    public void refreshItems(ArrayList<PhotoModel> selectedPhotos) {
        this.selectedPhotos = selectedPhotos != null ? selectedPhotos : new ArrayList<PhotoModel>();
        // Children are ordered by position, so child i shows item first + i.
        int first = gridView.getFirstVisiblePosition();
        for (int i = 0; i < gridView.getChildCount(); i++) {
            View child = gridView.getChildAt(i);
            int position = first + i;
            // Skips any child past the data or any child without a Holder tag.
            if (position < photos.size() && child.getTag() instanceof Holder) {
                bindCheck((Holder) child.getTag(), photos.get(position));
            }
        }
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new cell stores its Holder in its tag, and a recycled cell reads it back from there.
        if (convertView == null) {
            holder = new Holder();
            convertView = createCell(holder);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        PhotoModel photo = photos.get(position);
        if (photo.getOriginalPath() == null) {
            // 相机
            Glide.with(activity).clear(holder.image);
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            holder.image.setImageResource(R.drawable.tt_message_pic_photo);
            // The camera cell gets a dark background, and picture cells show a light one while
            // their thumbnail loads.
            holder.image.setBackgroundColor(Color.DKGRAY);
        } else {
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.image.setBackgroundColor(Color.LTGRAY);
            // The centre crop fills the square cell.
            Glide.with(activity).load(photo.getOriginalPath()).apply(RequestOptions.centerCropTransform()).into(holder.image);
        }
        bindCheck(holder, photo);
        return convertView;
    }

    private void bindCheck(Holder holder, PhotoModel photo) {
        if (photo.getOriginalPath() == null) {
            // The camera cell never shows a selection mark.
            holder.check.setVisibility(View.GONE);
            return;
        }
        holder.check.setVisibility(View.VISIBLE);
        holder.check.setImageResource(isSelected(photo) ? R.drawable.select_status_selected : R.drawable.select_status_none);
    }

    /**
     * Matched by id, like the selection itself, so a picture loaded again from another album
     * shows as selected.
     */
    private boolean isSelected(PhotoModel photo) {
        for (PhotoModel selected : selectedPhotos) {
            if (selected.getId() == photo.getId()) {
                return true;
            }
        }
        return false;
    }

    private View createCell(Holder holder) {
        int margin = dp(4);
        SquareLayout cell = new SquareLayout(activity);
        holder.image = new ImageView(activity);
        cell.addView(holder.image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        holder.check = new ImageView(activity);
        // The mark is 22dp square, pinned to the top-right corner with 4dp margins.
        FrameLayout.LayoutParams checkParams = new FrameLayout.LayoutParams(dp(22), dp(22), Gravity.TOP | Gravity.RIGHT);
        checkParams.topMargin = margin;
        checkParams.rightMargin = margin;
        cell.addView(holder.check, checkParams);
        return cell;
    }

    private int dp(float value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static class Holder {
        ImageView image;
        ImageView check;
    }

    /**
     * A cell as high as the grid column is wide.
     */
    private static class SquareLayout extends FrameLayout {
        SquareLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec makes the cell's height equal to its
            // width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
