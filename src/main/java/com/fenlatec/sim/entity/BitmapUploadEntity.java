/*
 * Serializable result of an image upload: pixel height and width, the upload URL and a local path,
 * all public fields set directly by callers.
 */
package com.fenlatec.sim.entity;

import java.io.Serializable;

/**
 * @brief 描述：图片上传的结果
 */
public class BitmapUploadEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    public int height;
    public int width;
    public String uploadUrl;
    public String locationPath;
    public BitmapUploadEntity(){

    }
}
