/*
 * Tests the customer-service chat opened from the third tab. When the server lists a servicer, the
 * tap starts CustomerMessageActivity for that servicer's uid, and the user and the servicer, a
 * ChatPeer, exchange messages there. With no servicer listed, only a toast appears.
 * openMyTabAndTapCustomerService logs in and taps through, leaving each test to wait for what
 * follows.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import com.fenlatec.sim.ChatTestSupport;
import com.fenlatec.sim.R;
import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import imserver.ChatData;
import imserver.ChatPeer;

/** The customer-service chat, reached from the "我的" tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CustomerMessageActivityTest extends ChatTestSupport {

    private MainActivity openMyTabAndTapCustomerService() throws Exception {
        MainActivity main = logIn("13800000001");
        main.findViewById(R.id.tabbutton_thirdPage).performClick();
        main.findViewById(R.id.customer).performClick();
        return main;
    }

    @Test
    public void theUserAndTheServicerTalkInTheCustomerServiceChat() throws Exception {
        synchronized (server.getData()) {
            // Putting 200003 in the server's servicer list, under its lock, makes it the uid the
            // chat must be started with.
            ChatData.of(server.getData()).customerServicers.add(200003);
        }
        ChatPeer servicer = peer("13800000003");
        openMyTabAndTapCustomerService();
        Intent started = waitForStarted(CustomerMessageActivity.class);
        assertEquals(200003, started.getIntExtra("uid", 0));
        // The chat is started with contact type 5 and the question goes out with show type 5. The
        // reply is sent with 5 in both places and text content type 1.
        assertEquals(5, started.getIntExtra("contact_type", 0));
        CustomerMessageActivity chat = (CustomerMessageActivity) open(started).get();

        ((EditText) chat.findViewById(R.id.message_text)).setText("怎么提现");
        chat.findViewById(R.id.send_message_btn).performClick();
        MsgInfo question = servicer.waitForMessage(1);
        assertNotNull(question);
        assertEquals("怎么提现", question.msg_content.string_content);
        assertEquals(Integer.valueOf(5), question.msg_show_type);

        servicer.send(200001, 5, 5, new MsgContentInfo.Builder().msg_content_type(1).string_content("在钱包里点提现").build());

        waitForText(chat, "怎么提现", "在钱包里点提现");

        // Long-pressing the user's own question and choosing 撤回 must replace it with the notice
        // 你撤回了一条消息.
        longPress(chat, "怎么提现");
        tapPopupItem("撤回");
        waitForText(chat, "你撤回了一条消息");
        waitForNoText(chat, "怎么提现");
    }

    @Test
    public void withNoServicerTheUserIsToldSo() throws Exception {
        openMyTabAndTapCustomerService();

        // Without a listed servicer no chat opens, and the toast says none is available for now.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "暂时没有客服".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
