/*
 * Shows a swipeable preview of local photos, filling the inherited photo list, selection and start
 * position from the launching intent's extras. The photo list comes either directly from a
 * "photos" extra or, for an "album" launch, from the PhotoPreviewData holder. When photos arrive
 * later through onPhotoLoaded, they replace the list and the pager is refreshed.
 */
package com.fenlatec.sim.ui.photoselector.ui;

import android.os.Bundle;

import com.fenlatec.sim.ui.photoselector.domain.PhotoSelectorDomain;
import com.fenlatec.sim.ui.photoselector.model.PhotoModel;
import com.fenlatec.sim.ui.photoselector.util.CommonUtils;
import com.fenlatec.sim.ui.photoselector.util.PhotoPreviewData;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地图片浏览页
 */
public class PhotoPreviewActivity extends BasePhotoPreviewActivity implements PhotoSelectorActivity.OnLocalReccentListener {

    private PhotoSelectorDomain selectorDomain;
    private PhotoPreviewData previewData = null;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectorDomain = new PhotoSelectorDomain(getApplicationContext());
        // The holder must be fetched before parseArguments, because the album branch reads its
        // preview list.
        previewData = PhotoPreviewData.getInstance();
        parseArguments(getIntent().getExtras());
        initView();
    }

    protected void parseArguments(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // The "photos" extra takes priority. A bundle with neither key leaves every field
        // untouched.
        if (bundle.containsKey("photos")) {
            photoList = (List<PhotoModel>) bundle.getSerializable("photos");
            selectedPhotos = (ArrayList<PhotoModel>) bundle.getSerializable("selects");
            current = bundle.getInt("position", 0);

            updateIndex();
            bindData();
        } else if (bundle.containsKey("album")) {
            selectedPhotos = (ArrayList<PhotoModel>) bundle.getSerializable("selects");

            String album = bundle.getString("album");
            // No default is given here, but getInt still yields 0 when the key is absent.
            current = bundle.getInt("position");
            photoList = previewData.getPreviewData();

            // 最近照片相册的第一项不是图片，预览时去掉
            if (!CommonUtils.isNull(album)
                    && album.equals("最近照片")
                    && !photoList.isEmpty()) {
                // The leading entry is dropped only for the recent-photos album and only when the
                // list is non-empty, so an empty list never throws.
                photoList.remove(0);
            }

            updateIndex();
            bindData();
        }
    }

    @Override public void onPhotoLoaded(String name, List<PhotoModel> photos) {
        // The adapter is notified after the list is swapped, and before the index and bound data
        // are refreshed.
        photoList = photos;
        pagerAdapter.notifyDataSetChanged();
        updateIndex();
        bindData();
    }
}
