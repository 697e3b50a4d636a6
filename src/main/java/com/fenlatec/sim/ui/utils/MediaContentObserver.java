package com.fenlatec.sim.ui.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

/**
 * 监听相册里面的变化
 */
public class MediaContentObserver extends ContentObserver {

    private Context context;
    private Handler handler;
    private Uri uri;

    /**
     * Each entry is checked as a substring of the lower-cased path.
     */
    private static final String[] SCREENSHOT_KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap",
            "screenshots", "Screenshots"
    };

    private static final String[] MEDIA_PROJECTION = {MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN};

    /**
     * Creates a content observer.
     *
     * @param uri     The content URI to watch for changes. This can be a
     *                URI for a specific row of a table (see {@link android.content.ContentUris ContentUris}),
     *                in which case changes to
     *                any record with that URI will be considered a match.
     * @param handler The thread upon which
     *                {@link #dispatchChange} and
     *                {@link #onChange} will be executed.
     */
    public MediaContentObserver(Uri uri, Handler handler, Context context) {
        super(handler);
        this.uri = uri;
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Log.d("ScreenshotWatch", uri.toString() + "第三个");
        queryLatestMedia(uri);
    }

    private void queryLatestMedia(Uri uri) {
        Cursor cursor = null;
        try {
            // The limit appended to the sort order returns only the row with the latest
            // DATE_ADDED.
            cursor = context.getContentResolver().query(uri, MEDIA_PROJECTION, null, null, MediaStore.Images.Media.DATE_ADDED + " desc limit 1");
            if (cursor != null && cursor.moveToFirst()) {
                int index_path = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int index_time = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
                String path = cursor.getString(index_path);
                long time = cursor.getLong(index_time);
                Log.d("ScreenshotWatch", path + " " + time + "第四个");
                handleNewMedia(path, time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * 判断是否为截图，是则延迟3秒通知handler
     */
    private void handleNewMedia(final String path, final long time) {
        if (isScreenshot(path, time)) {
            // Message 1004 goes to the same handler that runs onChange, 3000 ms later. Several
            // changes close together each post their own message.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1004);
                }
            },3000);
            Log.d("ScreenshotWatch",path+" "+time+"第一个");
        } else {
            Log.d("ScreenshotWatch","Not screenshot event"+"第二个");
        }
    }

    private boolean isScreenshot(String path, long time) {
        // Case-insensitive substring test on the file path only.
        String path1 = path.toLowerCase();
        for (String keyWork : SCREENSHOT_KEYWORDS) {
            if (path1.contains(keyWork))
                return true;
        }
        return false;
    }


}
