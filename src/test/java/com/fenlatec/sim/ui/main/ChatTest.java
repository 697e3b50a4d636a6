/*
 * Exercises the chat screen against the test server. Friends are ChatPeer objects that send to 张三
 * and record what reaches them. Each test opens a chat from the chat list and then checks the
 * screen text, the message the peer received, or both. Text goes in through type and out through
 * send, and the "+" grid is reached through tapPlusItem. Activity results, such as the mention
 * picker's, are delivered by hand through the shadow.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;

import com.fenlatec.sim.ChatTestSupport;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.MessageCache;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvivio.aoelailiao.protobuf.MsgInfo;

import org.junit.Test;
import java.util.concurrent.Callable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import imserver.ChatPeer;

/** The chat screen (MessageActivity): opening a chat and sending. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ChatTest extends ChatTestSupport {

    /**
     * Appending to the Editable keeps what is already typed and notifies the field's text
     * watchers; typing "@" in a group is what opens the member picker below.
     */
    private static void type(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.message_text)).getText().append(text);
    }

    private static void send(Activity chat) {
        chat.findViewById(R.id.send_message_btn).performClick();
    }

    @Test
    public void oneToOneChatShowsTheFriendsNameAndHistory() throws Exception {
        ChatPeer lisi = peer("13800000002");
        lisi.sendText(200001, 0, "在吗");
        lisi.sendText(200001, 0, "明天见");

        MessageActivity chat = openChatFromList("13800000001", "明天见");

        waitForText(chat, "李四", "在吗", "明天见");
    }

    @Test
    public void manyUnreadShowALinkAndOlderHistoryComesWithAPullDown() throws Exception {
        ChatPeer lisi = peer("13800000002");
        for (int i = 1; i <= 30; i++) {
            lisi.sendText(200001, 0, "消息" + i + "号");
        }
        MessageActivity chat = openChatFromList("13800000001", "消息30号");
        // Thirty unread messages show a link with their count. Tapping it must bring the oldest,
        // 消息1号, into view.
        waitForText(chat, "<<30条消息", "消息30号");
        chat.findViewById(R.id.scroll_to_old).performClick();
        waitForText(chat, "消息1号");
        chat.finish();

        // the app starts again: nothing is held in memory, the history is in the database
        MessageCache.getInstant().reset(chat);
        MainActivity main = (MainActivity) launchApp().get();
        waitForText(main, "消息30号");
        rowWithText(main, "消息30号").performClick();
        chat = (MessageActivity) open(waitForStarted(MessageActivity.class)).get();
        // After the restart the chat loads the newest 20 from the database, 消息11号 to 消息30号, so
        // 消息10号 is not yet there.
        waitForText(chat, "消息11号", "消息30号");
        assertFalse(screenText(chat).contains("消息10号"));

        ((SmartRefreshLayout) chat.findViewById(R.id.message_list_refresh)).autoRefresh();
        // The pull-down loads the older page, which brings 消息10号. 消息1号 appears only after the list
        // is scrolled to its first row, since the RecyclerView binds only rows near the screen.
        waitForText(chat, "消息10号");
        ((RecyclerView) chat.findViewById(R.id.message_list)).scrollToPosition(0);
        waitForText(chat, "消息1号");
    }

    @Test
    public void groupChatTitleShowsTheGroupNameAndMemberCount() throws Exception {
        // The chat title must show the group name and, in brackets, the member count of 3.
        peer("13800000003").sendText(50001, 1, "开会了");

        MessageActivity chat = openChatFromList("13800000001", "开会了");

        waitForText(chat, "好友群", "(3)", "开会了");
    }

    @Test
    public void textWithAnEmojiReachesTheFriend() throws Exception {
        ChatPeer lisi = peer("13800000002");
        lisi.sendText(200001, 0, "在吗");
        MessageActivity chat = openChatFromList("13800000001", "在吗");

        type(chat, "在的");
        // The emoji panel is filled into its container after the click, so the test waits for a
        // shown GridView before tapping its first item.
        chat.findViewById(R.id.show_add_emoji_btn).performClick();
        final View panel = chat.findViewById(R.id.tt_emoji_fragment_container);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findGrid(panel) != null;
            }
        });
        GridView emojis = findGrid(panel);
        emojis.performItemClick(emojis.getChildAt(0), 0, 0);
        send(chat);

        MsgInfo got = lisi.waitForMessage(1);
        assertNotNull(got);
        // The first emoji is appended after 在的 as one surrogate pair. The input field must be
        // empty once the message is sent.
        assertEquals("在的\uD83D\uDE00", got.msg_content.string_content);
        waitForText(chat, "在的\uD83D\uDE00");
        assertEquals("", ((EditText) chat.findViewById(R.id.message_text)).getText().toString());
    }

    @Test
    public void typingAtInAGroupPicksAMemberAndMentionsThem() throws Exception {
        ChatPeer lisi = peer("13800000002");
        lisi.sendText(50001, 1, "大家好");
        MessageActivity chat = openChatFromList("13800000001", "大家好");
        waitForText(chat, "好友群");

        type(chat, "@");
        // Typing @ starts ChangeGroupOwnerActivity as the member picker; its result is handed to
        // the chat by hand below.
        Intent pick = waitForStarted(ChangeGroupOwnerActivity.class);
        Activity members = open(pick).get();
        waitForText(members, "李四", "王五");
        rowWithText(members, "李四").performClick();
        idle();
        assertTrue(members.isFinishing());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(members).getResultIntent());
        type(chat, "来一下");
        send(chat);

        MsgInfo got = lisi.waitForMessage(7);
        assertNotNull(got);
        assertEquals(1, got.msg_content.group_at_info.at_users.size());
        assertEquals(Integer.valueOf(200002), got.msg_content.group_at_info.at_users.get(0).uid);
        // The app puts "@李四 " in front of the text typed afterwards and lists 李四's uid 200002 as
        // the only mentioned user.
        assertEquals("@李四 来一下", got.msg_content.group_at_info.string_content);
    }

    /** Opens the chat's "+" grid and taps the item with this title. */
    private static void tapPlusItem(final Activity chat, String title) throws Exception {
        // Opens the grid and waits until it is shown before looking for the titled view inside it.
        chat.findViewById(R.id.show_add_photo_btn).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return chat.findViewById(R.id.message_operation).isShown();
            }
        });
        View grid = chat.findViewById(R.id.message_operation);
        clickUp(viewWithText(grid, title));
    }

    @Test
    public void pokeWithATextReachesTheFriendAndShowsInTheChat() throws Exception {
        ChatPeer lisi = peer("13800000002");
        lisi.sendText(200001, 0, "在吗");
        MessageActivity chat = openChatFromList("13800000001", "在吗");

        tapPlusItem(chat, "戳一戳");
        // The poke's text is asked for in a dialog. The tip sent joins 戳一戳 and the typed text with
        // a comma.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.poke_input)).setText("快来");
        dialog.findViewById(R.id.confirm).performClick();

        MsgInfo got = lisi.waitForMessage(12);
        assertNotNull(got);
        assertEquals("戳一戳, 快来", got.msg_content.poke_and_poke.str_tip);
        waitForText(chat, "戳一戳, 快来");
    }

    @Test
    public void visitingCardOfAFriendReachesTheChat() throws Exception {
        ChatPeer lisi = peer("13800000002");
        lisi.sendText(200001, 0, "王五的名片发我");
        MessageActivity chat = openChatFromList("13800000001", "名片发我");

        tapPlusItem(chat, "名片");
        Activity cards = open(waitForStarted(ChooseUserVisitingCardActivity.class)).get();
        waitForText(cards, "王五");
        rowWithText(cards, "王五").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.share_text_msg)).setText("加他吧");
        dialog.findViewById(R.id.share_confirm).performClick();

        // The card and the typed words arrive as two messages: first the card naming uid 200003,
        // then the text.
        MsgInfo card = lisi.waitForMessage(11);
        assertNotNull(card);
        assertEquals(Integer.valueOf(200003), card.msg_content.visiting_card.uid);
        assertEquals("王五", card.msg_content.visiting_card.name);
        assertEquals("加他吧", lisi.waitForMessage(1).msg_content.string_content);
        assertTrue(cards.isFinishing());
        waitForText(chat, "王五", "加他吧");
        // a tap on the card opens 王五's profile, as it does for the friend who got it
        rowWithText(chat, "个人名片").performClick();
        assertEquals(200003, waitForStarted(UserInfoActivity.class).getIntExtra("uid", 0));
    }

    /**
     * Searches the same way as the view search in ChatSettingsTest, but only a GridView that is
     * shown counts. A hidden grid is passed over, and its children are still searched.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView && view.isShown()) {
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
}
