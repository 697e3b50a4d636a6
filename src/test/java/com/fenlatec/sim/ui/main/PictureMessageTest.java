/*
 * Sends pictures in a chat from account 13800000001 (200001) to 李四 (200002) and checks, on the
 * server, the image message the friend gets and that its URL serves the same bytes the sender kept
 * locally. Album sends go through the photo selector, whose result is handed back to the chat with
 * receiveResult; camera sends write a JPEG to the output file the app asked for. Each test first
 * seeds an incoming text, then opens the chat from the conversation list. Upload refusal is set up
 * by lowering uploadSizeLimit under the data lock.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.fenlatec.sim.R;

import com.fenlatec.sim.ui.photoselector.ui.PhotoSelectorActivity;
import com.fenlatec.sim.util.FileUtil;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.swapshop.library.utils.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

/** Pictures in a one-to-one chat: sent from the album or the camera, uploaded to the storage. */
@RunWith(RobolectricTestRunner.class)
public class PictureMessageTest extends MediaChatTestSupport {

    /** In the chat, "+" → "照片", picks the album's pictures at these grid cells and taps "完成". */
    private void sendFromAlbum(MessageActivity chat, int... cells) throws Exception {
        chat.findViewById(R.id.show_add_photo_btn).performClick();
        waitForText(chat, "照片");
        clickText(chat, "照片");
        Intent pick = waitForStarted(PhotoSelectorActivity.class);
        // The selector is opened for up to 6 photos; its done button reads 完成(n/6) with n the
        // picked count.
        assertEquals(6, pick.getIntExtra("photo_cnt", 0));
        final Activity picker = open(pick).get();
        final GridView grid = findGrid(picker.getWindow().getDecorView());
        // Waits until the grid has more than one item so cell 1 can be clicked.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getCount() > 1;
            }
        });
        for (int cell : cells) {
            // Each cell is clicked with its index as both position and id.
            grid.performItemClick(grid.getChildAt(cell), cell, cell);
        }
        clickText(picker, "完成(" + cells.length + "/6)");
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver the picker's result by itself, so it is passed back to the
        // chat here.
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Depth-first search of the view tree for the first GridView; returns null if there is none.
     */
    private static GridView findGrid(android.view.View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GridView found = findGrid(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void albumPictureReachesTheFriendAsAnImageWhoseUrlServesTheSentBytes() throws Exception {
        takePhotoIntoAlbum(800, 600, 0x3366cc);
        seedText(200002, 200001, "发张照片看看");
        MainActivity main = logInAndOpenApp("13800000001");
        MessageActivity chat = openChatFromConversations(main, "李四");

        sendFromAlbum(chat, 1);

        List<MsgInfo> images = waitForMessagesTo(200002, 2);
        // Only one image message reached the friend.
        assertEquals(1, images.size());
        MsgInfo image = images.get(0);
        assertEquals(200001, (int) image.from_id);
        String url = image.msg_content.image_msg.image_url;
        assertTrue(url, url.startsWith("http://file.chatservice.example:8281/"));
        // the sender keeps its copy of the sent picture under the URL's name
        File sent = new File(FileUtil.getPicFilePath(chat) + TextUtils.getTagMd5(url));
        // The downloaded bytes must equal the sender's local copy byte for byte.
        assertArrayEquals(Files.readAllBytes(sent.toPath()), download(url));
    }

    @Test
    public void cameraPhotoIsSentTheSameWay() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        seedText(200002, 200001, "拍一张");
        MessageActivity chat = openChatFromConversations(logInAndOpenApp("13800000001"), "李四");

        chat.findViewById(R.id.show_add_photo_btn).performClick();
        waitForText(chat, "拍照");
        clickText(chat, "拍照");
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the camera app writes the photo where it was asked to: a file the app's FileProvider
        // shares from its external cache
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri belongs to the app's provider and its first path segment is
        // external_cache, so the JPEG is written into the external cache directory under the Uri's
        // last segment.
        assertEquals("com.fenlatec.sim.fileProvider", output.getAuthority());
        assertEquals("external_cache", output.getPathSegments().get(0));
        writeJpeg(new File(chat.getExternalCacheDir(), output.getLastPathSegment()), 640, 480, 0x996633);
        // RESULT_OK with an empty intent, since the photo is already at the output location.
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        MsgInfo image = waitForMessagesTo(200002, 2).get(0);
        String url = image.msg_content.image_msg.image_url;
        File sent = new File(FileUtil.getPicFilePath(chat) + TextUtils.getTagMd5(url));
        assertArrayEquals(Files.readAllBytes(sent.toPath()), download(url));
    }

    @Test
    public void pictureTheStorageRefusesStaysUnsentWithTheFailureMark() throws Exception {
        synchronized (server.getData()) {
            // A 100-byte limit makes the storage refuse this picture's upload.
            server.getData().uploadSizeLimit = 100;
        }
        takePhotoIntoAlbum(800, 600, 0x3366cc);
        seedText(200002, 200001, "发张照片看看");
        final MessageActivity chat = openChatFromConversations(logInAndOpenApp("13800000001"), "李四");

        sendFromAlbum(chat, 1);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownWithId(chat.getWindow().getDecorView(), R.id.message_state_failed) != null;
            }
        });
        // Nothing reached the friend's unacked queue.
        assertTrue(server.getData().unacked(200002).isEmpty());
    }

    @Test
    public void aPictureTheStorageAlreadyHoldsIsSentByItsUrlWithoutUploadingAgain() throws Exception {
        takePhotoIntoAlbum(800, 600, 0x3366cc);
        seedText(200002, 200001, "发张照片看看");
        MessageActivity chat = openChatFromConversations(logInAndOpenApp("13800000001"), "李四");
        sendFromAlbum(chat, 1);
        String url = waitForMessagesTo(200002, 2).get(0).msg_content.image_msg.image_url;

        // With every new upload refused, the second send of the same picture can only arrive by
        // reusing the stored URL.
        synchronized (server.getData()) {
            server.getData().uploadSizeLimit = 0; // a new upload would now be refused
        }
        sendFromAlbum(chat, 1);

        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return server.getData().unacked(200002).size() == 2;
            }
        });
        // The second message carries the first message's URL.
        assertEquals(url, server.getData().unacked(200002).get(1).msg_content.image_msg.image_url);
    }
}
