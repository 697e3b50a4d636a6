package com.fenlatec.sim.ui.photoselector.domain;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.fenlatec.sim.ui.photoselector.model.AlbumModel;
import com.fenlatec.sim.ui.photoselector.model.PhotoModel;
import com.fenlatec.sim.ui.photoselector.ui.PhotoSelectorActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the local pictures from the media store. Each request runs on its own thread and the
 * listener is called on the main thread.
 */
public class PhotoSelectorDomain {
    /** The album holding every picture, newest first. */
    private static final String RECENT_ALBUM = "最近照片";

    private ContentResolver resolver;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public PhotoSelectorDomain(Context context) {
        resolver = context.getContentResolver();
    }

    /**
     * Every picture, newest first. The listener gets the name passed in, so it can drop answers
     * for an album that is no longer shown.
     */
    public void getReccent(final String name, final PhotoSelectorActivity.OnLocalReccentListener listener) {
        new Thread() {
            @Override
            public void run() {
                final ArrayList<PhotoModel> photos = queryPhotos(null, null);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPhotoLoaded(name, photos);
                    }
                });
            }
        }.start();
    }

    /**
     * The pictures of one album (media store bucket), newest first.
     */
    public void getAlbum(final String name, final PhotoSelectorActivity.OnLocalReccentListener listener) {
        new Thread() {
            @Override
            public void run() {
                final ArrayList<PhotoModel> photos = queryPhotos(
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?", new String[]{name});
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPhotoLoaded(name, photos);
                    }
                });
            }
        }.start();
    }

    /**
     * The album list: "最近照片" first, then one album per bucket in the order of its newest
     * picture.
     */
    public void updateAlbum(final PhotoSelectorActivity.OnLocalAlbumListener listener) {
        new Thread() {
            @Override
            public void run() {
                final List<AlbumModel> albums = queryAlbums();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAlbumLoaded(albums);
                    }
                });
            }
        }.start();
    }

    private ArrayList<PhotoModel> queryPhotos(String selection, String[] selectionArgs) {
        ArrayList<PhotoModel> photos = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                    selection, selectionArgs, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                return photos;
            }
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String path = cursor.getString(1);
                if (path == null) {
                    continue;
                }
                String uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString();
                photos.add(new PhotoModel(id, path, uri));
            }
        } catch (Exception e) {
            // no permission or no media store: an empty album
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return photos;
    }

    private List<AlbumModel> queryAlbums() {
        List<AlbumModel> albums = new ArrayList<>();
        LinkedHashMap<String, AlbumModel> buckets = new LinkedHashMap<>();
        AlbumModel recent = null;
        Cursor cursor = null;
        try {
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    String bucket = cursor.getString(1);
                    if (path == null) {
                        continue;
                    }
                    if (recent == null) {
                        recent = new AlbumModel(RECENT_ALBUM, 0, path);
                    }
                    recent.increaseCount();
                    if (bucket == null) {
                        continue;
                    }
                    AlbumModel album = buckets.get(bucket);
                    if (album == null) {
                        album = new AlbumModel(bucket, 0, path);
                        buckets.put(bucket, album);
                    }
                    album.increaseCount();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The recent album is listed even when there is no picture, so it can always be opened.
        albums.add(recent != null ? recent : new AlbumModel(RECENT_ALBUM, 0, null));
        albums.addAll(buckets.values());
        return albums;
    }
}
