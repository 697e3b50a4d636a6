/*
 * Robolectric tests of picture and voice messages that uid 200001 receives from uid 200002. Each
 * test seeds the message on the test server before logging in, pointing it at a file uploaded
 * through MediaChatTestSupport. The tests then check what the chat does with it. The picture loads
 * into its bubble, opens in the full-screen viewer and is saved from a long press. The voice file
 * is downloaded when the message arrives, plays on a tap, and is downloaded again when it has
 * gone. The field main is set by logInWithAVoiceFromLiSi and read by the voice tests afterwards,
 * so that helper has to run first.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.fenlatec.sim.R;
import com.fenlatec.sim.audio.AudioPlayer;
import com.fenlatec.sim.ui.main.view.PictureShowView;
import com.fenlatec.sim.util.FileUtil;
import com.telvivio.aoelailiao.protobuf.ImageMsgInfo;
import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.aoelailiao.protobuf.VoiceMsgInfo;
import com.telvivio.swapshop.library.utils.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** Pictures and voice a friend sent: shown, opened, saved and played. */
@RunWith(RobolectricTestRunner.class)
public class ReceivedMediaTest extends MediaChatTestSupport {

    @Test
    public void receivedPictureLoadsFromItsUrlOpensFullScreenAndSaves() throws Exception {
        // An 800 x 600 JPEG whose URL the picture message carries; content type 2 marks the
        // message as a picture.
        final String url = uploadedBySomeone(jpeg(800, 600, 0x33aa55));
        seedMessage(200002, 200001, new MsgContentInfo.Builder().msg_content_type(2)
                .image_msg(new ImageMsgInfo.Builder().image_url(url).build()).build());
        final MessageActivity chat = openChatFromConversations(logInAndOpenApp("13800000001"), "李四");

        // the bubble shows the picture the URL serves
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ImageView bubble = (ImageView) shownWithId(chat.getWindow().getDecorView(), R.id.message_image);
                // Comparing the width with 800 checks that the served picture itself has loaded,
                // not just that some drawable is set.
                return bubble != null && bubble.getDrawable() != null && bubble.getDrawable().getIntrinsicWidth() == 800;
            }
        });

        shownWithId(chat.getWindow().getDecorView(), R.id.message_image).performClick();
        Intent show = waitForStarted(PicListShowActivity.class);
        // The viewer receives the picture's URL as the only entry of its pic_md5 list.
        assertEquals(Arrays.asList(url), show.getStringArrayListExtra("pic_md5"));
        PicListShowActivity viewer = (PicListShowActivity) open(show).get();
        final PictureShowView page = findPage(viewer.getWindow().getDecorView());
        // Waits for the page's bitmap. The check after it expects a height of three quarters of
        // the width, within one pixel for rounding; for example, a width of 1080 expects a height
        // of 810.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.mBitmap != null;
            }
        });
        // fitted to the screen: the 800 x 600 picture at its aspect
        assertEquals(page.mBitmap.getWidth() * 3 / 4, page.mBitmap.getHeight(), 1);

        longPressPicture(viewer);
        // Storage is marked mounted just before saving, the only step here that needs it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存图片");

        String toast = ShadowToast.getTextOfLatestToast();
        String dir = FileUtil.getPicSaveFilePathString();
        assertTrue(toast, toast.startsWith("文件") && toast.endsWith(".jpg已保存在" + dir + "中"));
        // The file name is cut out of the toast 文件<name>.jpg已保存在<dir>中 and joined straight onto
        // the directory string.
        File saved = new File(dir + toast.substring(2, toast.indexOf(".jpg") + 4));
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        // The saved file has the size of the fitted bitmap the viewer shows, not the size of the
        // 800 x 600 original.
        assertEquals(page.mBitmap.getWidth(), bitmap.getWidth());
        assertEquals(page.mBitmap.getHeight(), bitmap.getHeight());
    }

    /**
     * Set by logInWithAVoiceFromLiSi so the voice tests can open the chat from it.
     */
    private MainActivity main;

    /** Logs in with a voice message from 李四 waiting; returns the file it is fetched into on arrival. */
    private File logInWithAVoiceFromLiSi() throws Exception {
        String url = uploadedBySomeone(VoiceMessageTest.SPEECH);
        // Content type 3 marks a voice message, and voice_time gives its length as 2.
        seedMessage(200002, 200001, new MsgContentInfo.Builder().msg_content_type(3)
                .voice_msg(new VoiceMsgInfo.Builder().voice_url(url).voice_time(2).build()).build());
        main = logInAndOpenApp("13800000001");
        // The local copy sits in the app's voice directory, named by the tag MD5 of the URL.
        final File local = new File(FileUtil.getPttFilePath(main) + TextUtils.getTagMd5(url));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Comparing the whole content rejects a file that exists but is not yet fully
                // written.
                return local.exists() && Arrays.equals(VoiceMessageTest.SPEECH, Files.readAllBytes(local.toPath()));
            }
        });
        // the phone's decoder knows the file: two seconds of sound
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Robolectric's media player needs info for a source, as registered just above: 2000 ms
        // long, with no preparation delay. The info is keyed by path, so it still applies when the
        // file is fetched again to the same place.
        return local;
    }

    @Test
    public void receivedVoiceIsFetchedOnArrivalAndPlaysWhenTapped() throws Exception {
        logInWithAVoiceFromLiSi();
        MessageActivity chat = openChatFromConversations(main, "李四");

        shownWithId(chat.getWindow().getDecorView(), R.id.message_layout).performClick();
        final AudioPlayer player = AudioPlayer.getInstant(chat);
        // The tap starts playback at once because the file is already local.
        assertTrue(player.isPlaying());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Playback has to stop by itself once the two seconds have run.
                return !player.isPlaying();
            }
        });
    }

    @Test
    public void tappingAVoiceWhoseFileIsGoneFetchesItAgainFirst() throws Exception {
        final File local = logInWithAVoiceFromLiSi();
        // The delete must succeed, or the test would not cover a missing file.
        assertTrue(local.delete());
        final MessageActivity chat = openChatFromConversations(main, "李四");

        View bubble = shownWithId(chat.getWindow().getDecorView(), R.id.message_layout);
        bubble.performClick();
        AudioPlayer player = AudioPlayer.getInstant(chat);
        // With the file gone, the tap fetches it instead of playing.
        assertTrue(!player.isPlaying());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The fetch is done once the file is back and the bubble's progress bar has gone.
                return local.exists() && shownWithId(chat.getWindow().getDecorView(), R.id.progressBar1) == null;
            }
        });
        shownWithId(chat.getWindow().getDecorView(), R.id.message_layout).performClick();
        assertTrue(player.isPlaying());
    }

    /** Long-presses the picture the viewer shows, once loaded, and waits for its sheet. */
    static void longPressPicture(PicListShowActivity viewer) throws Exception {
        final PictureShowView page = findPage(viewer.getWindow().getDecorView());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.mBitmap != null;
            }
        });
        // The long press only works once the bitmap is in, hence the wait above.
        page.mImageView.performLongClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getLatestDialog is null until some dialog has been shown, so both checks are
                // needed.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    /**
     * Searches the view tree depth first, checking the view itself before its children, and
     * returns the first PictureShowView it meets, or null if the tree holds none.
     */
    private static PictureShowView findPage(View view) {
        if (view instanceof PictureShowView) {
            return (PictureShowView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                PictureShowView found = findPage(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
