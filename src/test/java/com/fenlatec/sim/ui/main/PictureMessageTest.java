package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.fenlatec.sim.ui.photoselector.ui.PhotoSelectorActivity;
import com.fenlatec.sim.util.FileUtil;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.swapshop.library.utils.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

/** Pictures in a one-to-one chat: sent from the album or the camera, uploaded to the storage. */
@RunWith(RobolectricTestRunner.class)
public class PictureMessageTest extends MediaChatTestSupport {

    /** In the chat, "+" → "照片", picks the album's pictures at these grid cells and taps "完成". */
    private void sendFromAlbum(MessageActivity chat, int... cells) throws Exception {
        chat.findViewById(com.fenlatec.sim.R.id.show_add_photo_btn).performClick();
        waitForText(chat, "照片");
        clickText(chat, "照片");
        Intent pick = waitForStarted(PhotoSelectorActivity.class);
        assertEquals(6, pick.getIntExtra("photo_cnt", 0));
        final Activity picker = open(pick).get();
        final GridView grid = findGrid(picker.getWindow().getDecorView());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getCount() > 1;
            }
        });
        for (int cell : cells) {
            grid.performItemClick(grid.getChildAt(cell), cell, cell);
        }
        clickText(picker, "完成(" + cells.length + "/6)");
        assertTrue(picker.isFinishing());
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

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
        seedText(10002, 10001, "发张照片看看");
        MainActivity main = logInAndOpenApp("13800000001");
        MessageActivity chat = openChatFromConversations(main, "李四");

        sendFromAlbum(chat, 1);

        List<MsgInfo> images = waitForMessagesTo(10002, 2);
        assertEquals(1, images.size());
        MsgInfo image = images.get(0);
        assertEquals(10001, (int) image.from_id);
        String url = image.msg_content.image_msg.image_url;
        assertTrue(url, url.startsWith("http://file.chatservice.example:8281/"));
        // the sender keeps its copy of the sent picture under the URL's name
        File sent = new File(FileUtil.getPicFilePath(chat) + TextUtils.getTagMd5(url));
        assertArrayEquals(Files.readAllBytes(sent.toPath()), download(url));
    }
}
