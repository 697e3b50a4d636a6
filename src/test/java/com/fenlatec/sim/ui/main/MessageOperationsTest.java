/*
 * Robolectric tests of the per-message actions in a chat. A peer account sends messages, the
 * logged-in account opens the chat from the conversation list, then long-presses or taps rows and
 * picks from the popup menu. Results are checked against the screen's text, the local MessageCache
 * session for uid 200002, and what the server stores or the peer receives.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.fenlatec.sim.ChatTestSupport;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.MessageCache;
import com.fenlatec.sim.entity.MessagesInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import imserver.ChatPeer;
import imserver.ImData;

import static org.robolectric.Shadows.shadowOf;

/** What a user does with the messages of a chat: revoke, copy, delete, resend, burn. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MessageOperationsTest extends ChatTestSupport {

    private static void sendText(MessageActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.message_text)).setText(text);
        chat.findViewById(R.id.send_message_btn).performClick();
    }

    /**
     * Reads the text of the most recently shown popup window, which in these tests is the
     * long-press menu.
     */
    private static String popupText() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return textOf(popup.getContentView());
    }

    /**
     * True when any cached message in the session has exactly this string_content. Non-text
     * messages, whose string_content may be null, never match because text.equals(null) is false.
     */
    private static boolean cached(int session, String text) {
        for (MessagesInfo m : MessageCache.getInstant().getMessages(session)) {
            if (text.equals(m.getMsgContentInfo().string_content)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void revokingMyMessageReplacesItOnBothSides() throws Exception {
        ChatPeer lisi = peer("13800000002");
        lisi.sendText(200001, 0, "在吗");
        MessageActivity chat = openChatFromList("13800000001", "在吗");
        sendText(chat, "说错了");
        // Message type 1 is the sent text; its msg_id is kept so the revoke can be matched to it.
        final MsgInfo sent = lisi.waitForMessage(1);
        assertNotNull(sent);
        // Lets the main looper draw the sent row before it is long-pressed.
        idle();

        longPress(chat, "说错了");
        tapPopupItem("撤回");

        // The revoke reaches the peer as content type 8, naming the revoked msg_id.
        MsgInfo revoke = lisi.waitForMessage(8);
        assertNotNull(revoke);
        assertEquals(sent.msg_id, revoke.msg_content.revoke_info.revoke_msg_id);
        // The peer receives a line naming the sender, while the sender's own screen shows a
        // second-person line.
        assertEquals("\"张三\"撤回了一条消息", revoke.msg_content.revoke_info.string_content);
        waitForText(chat, "你撤回了一条消息");
        waitForNoText(chat, "说错了");
        // A revoked message is also dropped from the local cache, not only from the screen.
        assertFalse(cached(200002, "说错了"));
    }

    @Test
    public void aFriendsMessageOffersCopyDeleteAndMoreButNoRevoke() throws Exception {
        peer("13800000002").sendText(200001, 0, "在吗");
        MessageActivity chat = openChatFromList("13800000001", "在吗");
        waitForText(chat, "在吗");

        longPress(chat, "在吗");
        String items = popupText();
        // The item list is passed as the assertion message, so a failure shows what the menu
        // actually offered.
        assertTrue(items, items.contains("复制") && items.contains("删除") && items.contains("更多"));
        assertFalse(items, items.contains("撤回"));
        tapPopupItem("复制");

        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("在吗", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已经复制到剪切板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAndMultiDeleteRemoveMessagesFromTheChat() throws Exception {
        ChatPeer lisi = peer("13800000002");
        lisi.sendText(200001, 0, "第一条");
        lisi.sendText(200001, 0, "第二条");
        lisi.sendText(200001, 0, "第三条");
        MessageActivity chat = openChatFromList("13800000001", "第三条");
        waitForText(chat, "第一条", "第二条", "第三条");

        longPress(chat, "第一条");
        tapPopupItem("删除");
        waitForNoText(chat, "第一条");
        // A single delete removes the message from the cache as well as the screen.
        assertFalse(cached(200002, "第一条"));

        longPress(chat, "第二条");
        // "更多" switches to multi-select; the "取消" label appearing confirms the mode before rows
        // are tapped.
        tapPopupItem("更多");
        waitForText(chat, "取消");
        rowWithText(chat, "第二条").performClick();
        rowWithText(chat, "第三条").performClick();
        chat.findViewById(R.id.delete_msg).performClick();

        waitForNoText(chat, "第二条");
        waitForNoText(chat, "第三条");
        assertFalse(cached(200002, "第三条"));
        // The delete button hides again once the multi-delete is done, which shows the selection
        // mode ended.
        assertEquals(View.GONE, chat.findViewById(R.id.delete_msg).getVisibility());
    }

    @Test
    public void aRefusedMessageFailsAndResendsOnceTheRefusalIsGone() throws Exception {
        peer("13800000003").sendText(50001, 1, "开会了");
        MessageActivity chat = openChatFromList("13800000001", "开会了");
        waitForText(chat, "好友群");
        final ImData.Member me;
        synchronized (server.getData()) {
            // Removing this account from the group makes the server refuse the send. The removed
            // Member is kept so the same object can be put back.
            me = server.getData().group(50001).members.remove(200001);
        }

        sendText(chat, "我也来");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "你已不在该群聊中".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Lets the failed state be drawn before the row's failure mark is read.
        idle();
        final View failed = rowWithText(chat, "我也来").findViewById(R.id.message_state_failed);
        assertEquals(View.VISIBLE, failed.getVisibility());

        synchronized (server.getData()) {
            server.getData().group(50001).members.put(200001, me);
        }
        // Tapping the failure mark opens a popup offering the resend.
        failed.performClick();
        tapPopupItem("重发");

        // The resend counts as delivered once the server holds the text as unfetched for the other
        // member, uid 200002.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (MsgInfo m : server.getData().unacked(200002)) {
                    if ("我也来".equals(m.msg_content.string_content)) {
                        return true;
                    }
                }
                return false;
            }
        });
        final MessageActivity screen = chat;
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The failure mark returns to GONE when the resend succeeds.
                return rowWithText(screen, "我也来").findViewById(R.id.message_state_failed).getVisibility() == View.GONE;
            }
        });
    }

    @Test
    public void aBurnAfterReadMessageShowsWhileHeldAndIsGoneAfter() throws Exception {
        synchronized (server.getData()) {
            // Turns on destoryReaded in the friend settings for the pair (200002, 200001) before
            // the message is sent.
            server.getData().friendSettings(200002, 200001).destoryReaded = 1;
        }
        ChatPeer lisi = peer("13800000002");
        lisi.sendText(200001, 0, "看完就删");
        MessageActivity chat = openChatFromList("13800000001", "李四");
        waitForText(chat, "李四");
        // Before it is held, the message's text is not shown anywhere on the screen.
        assertFalse(screenText(chat).contains("看完就删"));

        View cover = chat.findViewById(R.id.message_list).findViewById(R.id.message_layout);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent at first, so the cover stays held while the popup is checked
        // for the text.
        cover.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return popup != null && popup.isShowing() && textOf(popup.getContentView()).contains("看完就删");
            }
        });
        // Walks up from the cover to the list's direct child, the row, which receives the release
        // 800 ms after the press.
        View row = (View) cover.getParent();
        while (row.getParent() != chat.findViewById(R.id.message_list)) {
            row = (View) row.getParent();
        }
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_UP, 10, 10, 0));

        // After the release, the session's cached messages are emptied, and no message layout
        // remains in the list.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MessageCache.getInstant().getMessages(200002).isEmpty();
            }
        });
        idle();
        assertNull(chat.findViewById(R.id.message_list).findViewById(R.id.message_layout));
    }
}
