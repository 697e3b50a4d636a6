/*
 * Holds one app-wide list of photo models for preview, created lazily on the first getInstance
 * call; setPreviewData replaces its contents with a new PhotoModel built from each source item.
 */
package com.fenlatec.sim.ui.photoselector.util;

import com.fenlatec.sim.ui.photoselector.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewData {
    private static PhotoPreviewData instance;
    private List<PhotoModel> previewList = new ArrayList<>();

    public static PhotoPreviewData getInstance() {
        if (instance == null) {
            instance = new PhotoPreviewData();
        }
        return instance;
    }

    public List<PhotoModel> getPreviewData() {
        // Returns the live list rather than a copy, so a later setPreviewData clears and refills
        // what callers already hold.
        return previewList;
    }

    public void setPreviewData(List<PhotoModel> sourceList) {
        clearPreviewList();
        for (int i = 0; i < sourceList.size(); i++) {
            PhotoModel model = new PhotoModel(sourceList.get(i));
            previewList.add(model);
        }
    }

    private void clearPreviewList() {
        previewList.clear();
    }
}
