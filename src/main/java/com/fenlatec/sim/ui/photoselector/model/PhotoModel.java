package com.fenlatec.sim.ui.photoselector.model;

import java.io.Serializable;

/**
 * One local picture. Passed between screens through Intent extras, so it stays Serializable. A
 * model without a path is the camera cell of a grid.
 */
public class PhotoModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;// MediaStore _ID, 0 when the picture does not come from the media store
    private String originalPath;// 文件路径
    private String uri;// content uri of the picture

    public PhotoModel() {
    }

    public PhotoModel(PhotoModel model) {
        this.id = model.id;
        this.originalPath = model.originalPath;
        this.uri = model.uri;
    }

    public PhotoModel(long id, String originalPath, String uri) {
        this.id = id;
        this.originalPath = originalPath;
        this.uri = uri;
    }

    public long getId() {
        return id;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
