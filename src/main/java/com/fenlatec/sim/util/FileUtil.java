package com.fenlatec.sim.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.telvivio.swapshop.library.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Where the app keeps its files, and small file helpers. Directory paths end with a separator,
 * so callers append file names directly; each directory is created when asked for.
 */
public class FileUtil {

    private static final String DIR_PIC = "pic";
    private static final String DIR_BIG_IMAGE = "big_image";
    private static final String DIR_TWEET_IMAGE = "tweet_image";
    private static final String DIR_PTT = "ptt";
    private static final String DIR_LOG = "log";
    private static final String LOG_FILE_NAME = "sim.log";
    /**
     * Folder under the shared Pictures and DCIM directories for pictures the user saves or takes.
     */
    private static final String PUBLIC_FOLDER = "sim";

    /**
     * Received and sent pictures, named by the MD5 tag of their url.
     */
    public static String getPicFilePath(Context context) {
        return getAppDir(context, DIR_PIC);
    }

    /**
     * Full-size copies of pictures sent from the chat.
     */
    public static String getBigImageFilePath(Context context) {
        return getAppDir(context, DIR_BIG_IMAGE);
    }

    public static String getTweetImageFilePath(Context context) {
        return getAppDir(context, DIR_TWEET_IMAGE);
    }

    /**
     * Voice recordings and downloaded voice messages.
     */
    public static String getPttFilePath(Context context) {
        return getAppDir(context, DIR_PTT);
    }

    /**
     * The log file that Log appends to (inside the app's log directory).
     */
    public static String getLogFilePath(Context context) {
        return getAppDir(context, DIR_LOG) + LOG_FILE_NAME;
    }

    /**
     * The app's cache directory (external when mounted).
     */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return ensureDir(dir);
    }

    /**
     * Shared Pictures folder where saved pictures and QR codes go.
     */
    public static String getPicSaveFilePathString() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), PUBLIC_FOLDER);
        return ensureDir(dir);
    }

    /**
     * A new file in the shared camera folder for a photo about to be taken.
     */
    public static File getCameraFilePath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), PUBLIC_FOLDER);
        ensureDir(dir);
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    public static boolean isSdCardAvailuable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The file path behind a file:// or content:// uri, or null when it has none.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                Log.e("getRealFilePath " + e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    /**
     * The whole file, or null when it cannot be read.
     */
    public static byte[] getFileContent(String path) {
        if (path == null) {
            return null;
        }
        return getFileContent(new File(path));
    }

    public static byte[] getFileContent(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            Log.e("getFileContent " + e.toString());
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Copies source to target, creating the target's directory. A missing source copies nothing.
     */
    public static void fileChannelCopy(File source, File target) {
        if (source == null || target == null || !source.isFile()) {
            return;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            FileChannel inChannel = in.getChannel();
            FileChannel outChannel = out.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } catch (IOException e) {
            Log.e("fileChannelCopy " + e.toString());
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Writes the bitmap as a JPEG, creating the directory.
     */
    public static void saveBitmap(String path, Bitmap bitmap) {
        if (path == null || bitmap == null) {
            return;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            Log.e("saveBitmap " + e.toString());
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * Zips sourcePath (a file, or a directory with its files) into zipPath.
     */
    public static void compress(String zipPath, String sourcePath) {
        File source = new File(sourcePath);
        if (!source.exists()) {
            return;
        }
        File zipFile = new File(zipPath);
        File parent = zipFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        ZipOutputStream zip = null;
        try {
            zip = new ZipOutputStream(new FileOutputStream(zipFile));
            addToZip(zip, source, source.getName());
        } catch (IOException e) {
            Log.e("compress " + e.toString());
        } finally {
            closeQuietly(zip);
        }
    }

    private static void addToZip(ZipOutputStream zip, File file, String entryName) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null) {
                return;
            }
            for (File child : children) {
                addToZip(zip, child, entryName + "/" + child.getName());
            }
            return;
        }
        zip.putNextEntry(new ZipEntry(entryName));
        FileInputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                zip.write(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        zip.closeEntry();
    }

    private static String getAppDir(Context context, String name) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return ensureDir(new File(root, name));
    }

    private static String ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }
}
