package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fenlatec.sim.ImTestSupport;
import com.fenlatec.sim.R;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.swapshop.library.utils.Md5Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import imserver.ChatPeer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ChatTest extends ImTestSupport {

    private MainActivity logIn(String phone) throws Exception {
        service.loginByProtoBuf(phone, 0, Md5Helper.encode("123456"), "");
        assertEquals(0, waitForEvent("com.fenlatec.sim.login.result").getIntExtra("result_code", -1));
        return (MainActivity) launchApp().get();
    }

    private void waitForText(final Activity activity, final String... texts) throws Exception {
        try {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    String shown = screenText(activity);
                    for (String text : texts) {
                        if (!shown.contains(text)) {
                            return false;
                        }
                    }
                    return true;
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("screen shows:\n" + screenText(activity));
        }
    }

    /** The row of a list on screen that shows this text. */
    static View rowWithText(Activity activity, String text) {
        View row = findRow(activity.getWindow().getDecorView(), text);
        if (row == null) {
            throw new AssertionError("no row with " + text + " in:\n" + screenText(activity));
        }
        return row;
    }

    private static View findRow(View view, String text) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (screenTextOf(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findRow(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String screenTextOf(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(screenTextOf(group.getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void textFromTheConversationListArrivesAtTheFriend() throws Exception {
        ChatPeer lisi = ChatPeer.logIn("13800000002");
        lisi.sendText(10001, 0, "在吗");
        MainActivity main = logIn("13800000001");
        waitForText(main, "李四", "在吗");

        rowWithText(main, "李四").performClick();
        MessageActivity chat = (MessageActivity) open(waitForStarted(MessageActivity.class)).get();
        waitForText(chat, "李四", "在吗");

        ((EditText) chat.findViewById(R.id.message_text)).setText("在的");
        chat.findViewById(R.id.send_message_btn).performClick();

        MsgInfo got = lisi.waitForMessage(1);
        assertNotNull(got);
        waitForText(chat, "在的");
        lisi.close();
    }
}
