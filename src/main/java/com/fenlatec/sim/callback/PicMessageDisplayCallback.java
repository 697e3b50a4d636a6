/*
 * A single-method callback, so it can be written as a lambda.
 */
package com.fenlatec.sim.callback;

import android.graphics.Bitmap;

/**
 * 用来在显示图片消息的时候回调已经下载下来的图片
 */
public interface PicMessageDisplayCallback {
    void onDisplayComplete(Bitmap bitmap);
}
