package com.fenlatec.sim.ui.main;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlatec.sim.ImTestSupport;
import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.swapshop.library.utils.Md5Helper;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * What the picture and voice chat tests share: logging in and reaching a chat the way a user does,
 * clicking what the user clicks, the phone's photo album, and downloads from the storage.
 */
public abstract class MediaChatTestSupport extends ImTestSupport {

    /** The phone's photo album: the media store's pictures (id, file path, bucket). */
    public static class Album extends ContentProvider {
        static final List<String> PATHS = new CopyOnWriteArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = PATHS.size() - 1; i >= 0; i--) {
                List<Object> row = new ArrayList<>();
                for (String column : projection) {
                    if (MediaStore.Images.Media._ID.equals(column)) {
                        row.add(i + 1L);
                    } else if (MediaStore.Images.Media.DATA.equals(column)) {
                        row.add(PATHS.get(i));
                    } else {
                        row.add("Camera");
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void emptyAlbum() {
        Album.PATHS.clear();
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
    }

    /** Puts a new JPEG photo (w x h, one colour) into the album and returns its file. */
    protected static File takePhotoIntoAlbum(int w, int h, int rgb) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.nanoTime() + ".jpg");
        writeJpeg(file, w, h, rgb);
        Album.PATHS.add(file.getAbsolutePath());
        return file;
    }

    protected static void writeJpeg(File file, int w, int h, int rgb) throws Exception {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                image.setRGB(x, y, rgb ^ (x * y));
            }
        }
        FileOutputStream out = new FileOutputStream(file);
        ImageIO.write(image, "jpg", out);
        out.close();
    }

    /** Seeds a one-to-one text message from one user to another on the server. */
    protected void seedText(int from, int to, String text) {
        synchronized (server.getData()) {
            server.getData().storeMessage(new MsgInfo.Builder().from_id(from).to_id(to).is_group_msg(0)
                    .msg_show_type(1).client_msg_uuid("seed-" + System.nanoTime())
                    .msg_content(new MsgContentInfo.Builder().msg_content_type(1).string_content(text).build()),
                    Collections.singletonList(to));
        }
    }

    /** Logs the user in (through the IM service) and opens the app: the main screen. */
    protected MainActivity logInAndOpenApp(String phone) throws Exception {
        service.loginByProtoBuf(phone, 0, Md5Helper.encode("123456"), "");
        waitForEvent("com.fenlatec.sim.login.result");
        return (MainActivity) launchApp().get();
    }

    /** From the conversation list, opens the chat with the contact shown under this name. */
    protected MessageActivity openChatFromConversations(MainActivity main, String name) throws Exception {
        waitForText(main, name);
        clickText(main, name);
        return (MessageActivity) open(waitForStarted(MessageActivity.class)).get();
    }

    protected static void waitForText(final Activity activity, final String... texts) throws Exception {
        try {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    String shown = screenText(activity);
                    for (String text : texts) {
                        if (!shown.contains(text)) {
                            return false;
                        }
                    }
                    return true;
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("screen shows:\n" + screenText(activity));
        }
    }

    /** Clicks what the user taps to hit this text: the nearest clickable view around it. */
    protected static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen:\n" + screenText(activity));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    protected static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Downloads a URL (as any HTTP client on the phone would). */
    protected static byte[] download(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** The messages the server holds for a receiver that has not fetched them yet. */
    protected List<MsgInfo> waitForMessagesTo(final int uid, final int contentType) throws Exception {
        final List<MsgInfo> found = new ArrayList<>();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found.clear();
                for (MsgInfo m : server.getData().unacked(uid)) {
                    if (m.msg_content.msg_content_type == contentType) {
                        found.add(m);
                    }
                }
                return !found.isEmpty();
            }
        });
        return found;
    }
}
