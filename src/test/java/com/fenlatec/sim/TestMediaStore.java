/*
 * A gallery for the tests: a static list of picture rows shared by add and query, served as the
 * "media" content provider. install clears the list and registers the provider, so it must run
 * before a test's add calls. add appends a row and tells Robolectric's content resolver to open
 * the picture's uri as a stream of the file. query walks the rows newest first, keeps those
 * matching the uri's id or the album selection, and fills a MatrixCursor through value.
 * writeQrPicture and writePicture make the PNG files that tests hand to add.
 */
package com.fenlatec.sim;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

/**
 * The device's picture gallery for the tests: the "media" content provider with the pictures a
 * test puts in (files on disk, each in an album), answering the image queries the app makes on
 * MediaStore.Images.Media.EXTERNAL_CONTENT_URI; each picture's uri opens as a stream of its file.
 */
public class TestMediaStore extends ContentProvider {

    /**
     * Each row is {id, absolute path, album, date added}. The list is static, so rows outlive a
     * test until install clears it.
     */
    private static final List<Object[]> pictures = new ArrayList<>();

    /** Registers an empty gallery as the "media" provider. */
    public static void install() {
        // Ids restart at 1 only on an empty list, and a row left from an earlier test would also
        // match this test's queries.
        pictures.clear();
        Robolectric.buildContentProvider(TestMediaStore.class).create("media");
    }

    /**
     * Adds the picture file to the album (newest first in queries) and returns its content uri,
     * which opens as a stream of the file.
     */
    public static Uri add(final File file, String album) {
        // Ids are 1-based positions: the third picture added gets id 3, and its uri ends in /3,
        // which idOf parses back. They stay unique only because no single row is ever removed.
        long id = pictures.size() + 1;
        // The id is also stored as DATE_ADDED, so later pictures count as newer.
        pictures.add(new Object[]{id, file.getAbsolutePath(), album, id});
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        // Opening this uri goes through the supplier, not the provider. Each open makes a new
        // FileInputStream, so the picture can be read more than once; a missing file shows up only
        // when the uri is opened, as an IllegalStateException.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri,
                new Supplier<InputStream>() {
                    @Override
                    public InputStream get() {
                        try {
                            return new FileInputStream(file);
                        } catch (FileNotFoundException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                });
        return uri;
    }

    /** Writes a PNG of the QR code of text (black on white, with a margin) to file. */
    public static File writeQrPicture(File file, String text) throws IOException, WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // The image takes the matrix's own width and height rather than assuming 300 by 300.
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Writes a plain PNG picture of the size in one colour to file. */
    public static File writePicture(File file, int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ImageIO.write(image, "png", file);
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // With a null projection the cursor gets the four columns value knows; any other requested
        // column comes back null.
        String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED};
        MatrixCursor cursor = new MatrixCursor(columns);
        Long id = idOf(uri);
        // Walking backward returns newest first: with ids 1, 2, 3 the rows come out 3, 2, 1.
        // sortOrder is not read.
        for (int i = pictures.size() - 1; i >= 0; i--) {
            Object[] picture = pictures.get(i);
            // The bare EXTERNAL_CONTENT_URI ends in "media", not digits, so idOf gives null and
            // every row passes this check.
            if (id != null && !id.equals(picture[0])) {
                continue;
            }
            // Only the start of the selection and selectionArgs[0] are read; any other selection
            // matches every row.
            if (selection != null && selection.startsWith(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                    && !selectionArgs[0].equals(picture[2])) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                row[c] = value(picture, columns[c]);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object value(Object[] picture, String column) {
        if (MediaStore.Images.Media._ID.equals(column)) {
            return picture[0];
        } else if (MediaStore.Images.Media.DATA.equals(column)) {
            return picture[1];
        } else if (MediaStore.Images.Media.BUCKET_DISPLAY_NAME.equals(column)) {
            return picture[2];
        } else if (MediaStore.Images.Media.DATE_ADDED.equals(column)) {
            return picture[3];
        }
        return null;
    }

    private static Long idOf(Uri uri) {
        String last = uri.getLastPathSegment();
        // Only an all-digit last segment counts: ".../media/7" gives 7, while "media" gives null.
        return last != null && last.matches("\\d+") ? Long.valueOf(last) : null;
    }

    @Override
    public String getType(Uri uri) {
        // Every uri reports PNG, the format both writers produce.
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Insert, delete and update change nothing; the gallery changes only through add.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
