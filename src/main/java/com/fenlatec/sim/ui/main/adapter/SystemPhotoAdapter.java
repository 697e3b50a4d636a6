/*
 * Shows image paths with single selection. The path held in mSelectImage gets a visible select
 * overlay, and tapping any item makes it the selection and rebinds all rows. Callers can preset
 * the choice with setSelectImage and read it back with getSelectImage.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.util.CommonUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SystemPhotoAdapter extends ScrollNotDownloadImageRecycleViewAdapter<String> {

    /**
     * Selected path, or null for none. It is compared with equals, so duplicate paths in the list
     * all show as selected.
     */
    private String mSelectImage;

    public SystemPhotoAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_system_photo, parent, false);
        return new SystemPhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String imagePath = adapterItems.get(position);
        SystemPhotoHolder systemPhotoHolder = (SystemPhotoHolder) holder;
        // Center-crops first, then rounds the corners with a radius of 10dp converted to pixels.
        Glide.with(mContext)
                .load(imagePath)
                .apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCornersTransformation(CommonUtil.dip2px(10.0F,mContext), 0)))
                .into(systemPhotoHolder.mSystemPhoto);
        if (imagePath.equals(mSelectImage)) {
            systemPhotoHolder.mSystemPhotoSelect.setVisibility(View.VISIBLE);
        } else {
            systemPhotoHolder.mSystemPhotoSelect.setVisibility(View.GONE);
        }
        systemPhotoHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A full notifyDataSetChanged is needed so that the previously selected row,
                // wherever it is, rebinds and hides its overlay.
                mSelectImage = imagePath;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Rebinds every row so the new selection shows at once.
     */
    public void setSelectImage(String selectImage) {
        mSelectImage = selectImage;
        notifyDataSetChanged();
    }

    public String getSelectImage() {
        return mSelectImage;
    }

    static class SystemPhotoHolder extends BaseRecyclerViewHolder {
        ImageView mSystemPhoto;
        LinearLayout mSystemPhotoSelect;

        SystemPhotoHolder(View view) {
            super(view);
            mSystemPhoto = (ImageView) view.findViewById(R.id.system_photo);
            mSystemPhotoSelect = (LinearLayout) view.findViewById(R.id.system_photo_select);
        }
    }
}
