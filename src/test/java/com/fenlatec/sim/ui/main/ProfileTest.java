/*
 * Robolectric tests of the profile screen of user 200001. They drive the screen through the
 * helpers of AccountTestSupport and check the result both on screen and in the test server's data.
 * Every test starts with openProfile, which logs in and waits for the profile to load. The
 * nickname tests then type into the nickname dialog through enterNickname. The avatar test walks
 * the picker, the crop screen and the upload in that order, handing each screen's result back to
 * the profile before the next step.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.fenlatec.sim.AccountTestSupport;
import com.fenlatec.sim.R;
import com.fenlatec.sim.TestMediaStore;
import com.fenlatec.sim.ui.photoselector.ui.PhotoSelectorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** 个人信息: the user's own nickname and avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountTestSupport {

    /**
     * A fresh directory for each test, removed afterwards, holds the picture that the avatar test
     * adds to the fake gallery.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PersonInfoActivity openProfile() throws Exception {
        MainActivity main = logIn("13800000001", "123456");
        PersonInfoActivity profile = openMyRow(main, R.id.user_info, PersonInfoActivity.class);
        // Waiting for the name, phone and uid to be shown makes sure the profile has loaded before
        // any row is tapped.
        waitForText(profile, "张三", "13800000001", "200001");
        return profile;
    }

    /** Taps the nickname row, types into its dialog and confirms; returns the dialog. */
    private Dialog enterNickname(PersonInfoActivity profile, String nickname) {
        profile.findViewById(R.id.user_name).performClick();
        // This takes whatever dialog was shown last, so the click above must already have opened
        // the nickname dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tt_dialog_input)).setText(nickname);
        dialog.findViewById(R.id.tt_dialog_input_confirm).performClick();
        // The dialog is returned so that a test can check whether confirming closed it.
        return dialog;
    }

    @Test
    public void nicknameIsChangedOnTheServerAndShownOnTheProfile() throws Exception {
        PersonInfoActivity profile = openProfile();

        enterNickname(profile, "张三丰");

        waitForText(profile, "张三丰");
        assertEquals("张三丰", server.getData().user(200001).nickname);
    }

    /**
     * Native graphics give the picture real pixels, so the crop screen can produce an actual
     * encoded image to upload.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarIsPickedCroppedUploadedAndSetOnTheServer() throws Exception {
        TestMediaStore.install();
        TestMediaStore.add(TestMediaStore.writePicture(folder.newFile("me.png"), 600, 400, 0xCC8844), "Camera");
        PersonInfoActivity profile = openProfile();

        Intent pick = tapForResult(profile, R.id.user_icon, PhotoSelectorActivity.class);
        PhotoSelectorActivity selector = (PhotoSelectorActivity) open(pick).get();
        final GridView grid = findView(selector, GridView.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // With one picture added, the grid is expected to hold two items, and the picture
                // is the one at position 1.
                return grid.getCount() == 2;
            }
        });
        grid.performItemClick(null, 1, 1);
        returnResult(profile, pick, selector);

        Intent cropping = waitForStarted(CropImageActivity.class);
        // Once a picture comes back, the profile starts the crop screen itself, and the request is
        // tagged with pic_type 2005.
        assertEquals(2005, cropping.getIntExtra("pic_type", 0));
        CropImageActivity crop = (CropImageActivity) open(cropping).get();
        tapText(crop.getWindow().getDecorView(), "保存");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return crop.isFinishing();
            }
        });
        // The crop screen must be finishing before its result is handed to the profile, which then
        // starts the upload.
        returnResult(profile, cropping, crop);

        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The upload runs in the background, so the test polls until the server has an
                // icon URL for the user.
                return !server.getData().user(200001).icon.isEmpty();
            }
        });
        String icon = server.getData().user(200001).icon;
        String base = "http://file.chatservice.example:8281/";
        assertTrue(icon, icon.startsWith(base));
        // The part of the URL after the file-server prefix is the key of the stored file.
        byte[] stored = server.getData().file(icon.substring(base.length())).bytes;
        // FF D8 is the JPEG start-of-image marker, so the PNG picked from the gallery reached the
        // server re-encoded as JPEG.
        assertEquals((byte) 0xFF, stored[0]);
        assertEquals((byte) 0xD8, stored[1]);
    }

    @Test
    public void anEmptyNicknameKeepsTheDialogOpenAndSendsNothing() throws Exception {
        PersonInfoActivity profile = openProfile();

        // A nickname made only of spaces counts as empty.
        Dialog dialog = enterNickname(profile, "   ");

        assertTrue(dialog.isShowing());
        waitForToast("昵称不能为空");
        // The server still holds the nickname from before.
        assertEquals("张三", server.getData().user(200001).nickname);
    }
}
