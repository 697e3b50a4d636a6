/*
 * Forwards a received picture from the picture viewer to another conversation. A text and a
 * picture message are seeded, and the chat is opened from the conversation list. Tapping the
 * picture opens the viewer, and a long press offers 发送给朋友. The chooser then sends to the picked
 * friend with a note typed in its confirm dialog, and the check reads what the server received for
 * that friend.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.fenlatec.sim.R;
import com.telvivio.aoelailiao.protobuf.ImageMsgInfo;
import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Forwarding a received picture from the picture viewer to another conversation. */
@RunWith(RobolectricTestRunner.class)
public class ForwardPictureTest extends MediaChatTestSupport {

    @Test
    public void pictureForwardedToAnotherChatReachesItWithTheSameUrlAndTheNote() throws Exception {
        seedText(200003, 200001, "在吗");
        // The picture is uploaded first so the seeded message carries a real URL, which the
        // forwarded message must repeat unchanged.
        String url = uploadedBySomeone(jpeg(400, 300, 0x884422));
        seedMessage(200002, 200001, new MsgContentInfo.Builder().msg_content_type(2)
                .image_msg(new ImageMsgInfo.Builder().image_url(url).build()).build());
        final MessageActivity chat = openChatFromConversations(logInAndOpenApp("13800000001"), "李四");

        // Bubbles are laid out after the messages load, so the image view is polled for before it
        // is clicked.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownWithId(chat.getWindow().getDecorView(), R.id.message_image) != null;
            }
        });
        shownWithId(chat.getWindow().getDecorView(), R.id.message_image).performClick();
        PicListShowActivity viewer = (PicListShowActivity) open(waitForStarted(PicListShowActivity.class)).get();
        ReceivedMediaTest.longPressPicture(viewer);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发送给朋友");

        Intent choose = waitForStarted(ChooseUserSendMsgActivity.class);
        // The viewer finishes as soon as it hands over to the chooser, before any friend is
        // picked.
        assertTrue(viewer.isFinishing());
        ChooseUserSendMsgActivity chooser = (ChooseUserSendMsgActivity) open(choose).get();
        waitForText(chooser, "王五");
        clickText(chooser, "王五");
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.share_text_msg)).setText("看这张");
        confirm.findViewById(R.id.share_confirm).performClick();
        assertTrue(chooser.isFinishing());

        // The note travels as its own text message beside the picture, so the picture URL and the
        // note are read from separate messages.
        MsgInfo forwarded = waitForMessagesTo(200003, 2).get(0);
        assertEquals(url, forwarded.msg_content.image_msg.image_url);
        assertEquals("看这张", waitForMessagesTo(200003, 1).get(0).msg_content.string_content);
    }
}
