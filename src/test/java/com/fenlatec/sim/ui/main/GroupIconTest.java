/*
 * Walks through changing the group icon from the owner's side, while a second account logged in as
 * a ChatPeer watches for the resulting notice. The chat is opened straight by intent, followed by
 * the details, the manager screen and the photo selector. Each activity result, first the picked
 * photo and then the cropped image, is handed back to the manager by hand, since Robolectric does
 * not deliver results between activities. The server's stored icon must then point at the file
 * storage and download as non-empty.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.photoselector.ui.PhotoSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import imserver.ChatPeer;

/** The owner changes the group icon to a cropped album picture uploaded to the storage. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class GroupIconTest extends MediaChatTestSupport {

    @Test
    public void theOwnerPicksCropsAndUploadsANewGroupIcon() throws Exception {
        takePhotoIntoAlbum(800, 600, 0x33aa66);
        // try-with-resources closes the peer when the test ends, pass or fail.
        try (final ChatPeer lisi = ChatPeer.logIn("13800000002")) {
            logInAndOpenApp("13800000001");
            Intent chatIntent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class);
            // contact_type 1 with uid 50001 opens a group chat, matching what the group tests
            // expect of group chat intents.
            chatIntent.putExtra("contact_type", 1);
            chatIntent.putExtra("uid", 50001);
            chatIntent.putExtra("msg_seq_num", 0L);
            Activity chat = open(chatIntent).get();
            ((ViewGroup) chat.findViewById(R.id.tab_right)).performClick();
            Activity details = open(waitForStarted(RecentMessageInfoActivity.class)).get();
            waitForText(details, "群管理");
            details.findViewById(R.id.message_group_info_manager).performClick();
            Activity manager = open(waitForStarted(GroupManagerActivity.class)).get();

            manager.findViewById(R.id.group_manager_change_icon).performClick();
            Intent pick = waitForStarted(PhotoSelectorActivity.class);
            assertTrue(pick.getBooleanExtra("is_head", false));
            Activity picker = open(pick).get();
            final GridView grid = findGrid(picker.getWindow().getDecorView());
            // The album loads asynchronously and item 1 is clicked next, so the grid must hold at
            // least two entries first.
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return grid.getAdapter().getCount() > 1;
                }
            });
            grid.performItemClick(grid.getChildAt(1), 1, 1);
            assertTrue(picker.isFinishing());
            // The selector's result code and intent are forwarded to the manager as if Android had
            // delivered them.
            shadowOf(manager).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

            Intent cropIntent = waitForStarted(CropImageActivity.class);
            final Activity crop = open(cropIntent).get();
            crop.findViewById(R.id.crop_save).performClick();
            // Saving may finish the crop screen later, so finishing is polled before its result is
            // forwarded.
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return crop.isFinishing();
                }
            });
            shadowOf(manager).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return "\"张三\"修改了群头像".equals(GroupTestSupport.lastNotice(lisi, 50001));
                }
            });
            String icon;
            synchronized (server.getData()) {
                icon = server.getData().group(50001).icon;
            }
            // The icon is passed as the failure message, so a wrong prefix shows the stored value.
            assertTrue(icon, icon.startsWith("http://file.chatservice.example:8281/"));
            assertTrue(download(icon).length > 0);
        }
    }

    /**
     * Depth-first search of the view tree that returns the first GridView found, or null if there
     * is none.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = findGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
