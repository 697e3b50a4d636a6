package com.fenlatec.sim.ui.main;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlatec.sim.ImTestSupport;
import com.fenlatec.sim.TestMediaStore;
import com.qiniu.android.utils.Etag;
import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.swapshop.library.utils.Md5Helper;

import org.junit.Before;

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

import javax.imageio.ImageIO;

/**
 * What the picture and voice chat tests share: logging in and reaching a chat the way a user does,
 * clicking what the user clicks, the phone's photo album, and downloads from the storage.
 */
public abstract class MediaChatTestSupport extends ImTestSupport {

    @Before
    public void emptyGallery() {
        TestMediaStore.install();
    }

    /** Puts a new JPEG photo (w x h) into the gallery's "Camera" album and returns its file. */
    protected static File takePhotoIntoAlbum(int w, int h, int rgb) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.nanoTime() + ".jpg");
        writeJpeg(file, w, h, rgb);
        TestMediaStore.add(file, "Camera");
        return file;
    }

    protected static void writeJpeg(File file, int w, int h, int rgb) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        out.write(jpeg(w, h, rgb));
        out.close();
    }

    /** A JPEG picture (w x h, a pattern over one colour). */
    protected static byte[] jpeg(int w, int h, int rgb) throws Exception {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                image.setRGB(x, y, rgb ^ (x * y));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** Where the storage serves its files. */
    protected static final String STORAGE = "http://file.chatservice.example:8281/";

    /** Seeds a one-to-one text message from one user to another on the server. */
    protected void seedText(int from, int to, String text) {
        seedMessage(from, to, new MsgContentInfo.Builder().msg_content_type(1).string_content(text).build());
    }

    /** Seeds a one-to-one message from one user to another on the server. */
    protected void seedMessage(int from, int to, MsgContentInfo content) {
        synchronized (server.getData()) {
            server.getData().storeMessage(new MsgInfo.Builder().from_id(from).to_id(to).is_group_msg(0)
                    .msg_show_type(1).client_msg_uuid("seed-" + System.nanoTime()).msg_content(content),
                    Collections.singletonList(to));
        }
    }

    /** A file someone uploaded to the storage (under its etag, as the SDK does); returns its URL. */
    protected String uploadedBySomeone(byte[] bytes) {
        String etag = Etag.data(bytes);
        server.getData().storeFile(etag, etag, bytes);
        return STORAGE + etag;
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


    /** Clicks what the user taps to hit this text: the nearest clickable view around it. */
    protected static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown");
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

    /** The first view with this id that the user sees, or null. */
    protected static View shownWithId(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shownWithId(group.getChildAt(i), id);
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
