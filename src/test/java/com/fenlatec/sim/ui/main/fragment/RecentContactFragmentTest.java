/*
 * Has peers send messages through the test server before and after logging in as 13800000001, then
 * reads the rows of the first tab's conversation list. Rows are found by their text, each row's
 * unread count is read from its badge view, and the tab button's text carries the total. The
 * second test removes a conversation through the row's long-press menu and checks that
 * MessageCache no longer holds it.
 */
package com.fenlatec.sim.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.fenlatec.sim.ChatTestSupport;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.MessageCache;
import com.fenlatec.sim.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import imserver.ChatPeer;

/** The conversation list of the first tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class RecentContactFragmentTest extends ChatTestSupport {

    /**
     * Returns the unread count shown on a conversation row, as text.
     */
    private static String badge(View row) {
        return ((TextView) row.findViewById(R.id.recent_contact_notify)).getText().toString();
    }

    @Test
    public void rowsShowLastMessageAndUnreadCountAndAPinnedGroupComesFirst() throws Exception {
        ChatPeer lisi = peer("13800000002");
        lisi.sendText(200001, 0, "在吗");
        ChatPeer wangwu = peer("13800000003");
        wangwu.sendText(50001, 1, "开会了");
        wangwu.sendText(50001, 1, "三点开始");
        synchronized (server.getData()) {
            // Pins the group for member 200001 on the server before login, so the list should put
            // it above the other rows.
            server.getData().group(50001).members.get(200001).groupTop = 1;
        }

        MainActivity main = logIn("13800000001");
        waitForText(main, "好友群", "三点开始", "李四", "在吗");
        assertEquals("2", badge(rowWithText(main, "好友群")));
        assertEquals("1", badge(rowWithText(main, "李四")));
        // The tab total is the sum of the unread badges, 2 + 1 = 3.
        assertEquals("对话\n3\n", textOf(main.findViewById(R.id.tabbutton_firstPage)));

        // a new message reloads the list, now with the group's details at hand
        lisi.sendText(200001, 0, "还在吗");
        waitForText(main, "还在吗");
        String shown = screenText(main);
        // The screen text is passed as the message, so a failed order check prints what was shown.
        assertTrue(shown, shown.indexOf("好友群") < shown.indexOf("李四"));
        // The new message raises 李四's unread count from 1 to 2.
        assertEquals("2", badge(rowWithText(main, "李四")));
    }

    @Test
    public void deletingAConversationRemovesItsRowAndItsMessages() throws Exception {
        peer("13800000002").sendText(200001, 0, "在吗");
        MainActivity main = logIn("13800000001");
        waitForText(main, "李四", "在吗");

        rowWithText(main, "李四").performLongClick();
        tapPopupItem("删除该聊天");
        tapDialogButton("删除");

        waitForNoText(main, "在吗");
        // After the delete, the cache holds neither a recent entry nor any stored messages for
        // 200002.
        assertNull(MessageCache.getInstant().getRecentContact(200002));
        assertTrue(MessageCache.getInstant().getMessages(200002).isEmpty());
    }
}
