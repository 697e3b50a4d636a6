package com.fenlatec.sim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenlatec.sim.ui.main.MainActivity;
import com.fenlatec.sim.ui.main.MessageActivity;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.aoelailiao.protobuf.ServerSendMsgToClientNotify;
import com.telvivio.swapshop.library.utils.Md5Helper;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import imserver.ChatPeer;

/**
 * The chat tests' part beside ImTestSupport: logging in, the other side of a chat (a second seeded
 * user on its own connection), and finding rows, popups and dialogs the way a user sees them.
 */
public abstract class ChatTestSupport extends ImTestSupport {

    private final List<ChatPeer> peers = new ArrayList<>();

    @After
    public void closePeers() throws Exception {
        for (ChatPeer peer : peers) {
            peer.close();
        }
    }

    /** A seeded user logged in on its own connection (closed after the test). */
    protected ChatPeer peer(String phone) throws Exception {
        ChatPeer peer = ChatPeer.logIn(phone);
        peers.add(peer);
        return peer;
    }

    /**
     * A server-side action: stores a message (from, to, is_group_msg and content as built) for
     * the receivers and pushes it to them, as the server does for the messages it makes itself.
     */
    protected MsgInfo deliver(MsgInfo.Builder message, Integer... receivers) {
        MsgInfo stored;
        synchronized (server.getData()) {
            stored = server.getData().storeMessage(message, Arrays.asList(receivers));
        }
        for (int uid : receivers) {
            server.push(uid, 2004, new ServerSendMsgToClientNotify.Builder()
                    .msg_infos(Collections.singletonList(stored)).build());
        }
        return stored;
    }

    /** Logs the app in through the service and opens it: the main screen of a logged-in user. */
    protected MainActivity logIn(String phone) throws Exception {
        service.loginByProtoBuf(phone, 0, Md5Helper.encode("123456"), "");
        assertEquals(0, waitForEvent("com.fenlatec.sim.login.result").getIntExtra("result_code", -1));
        return (MainActivity) launchApp().get();
    }

    /** Logs in, taps the conversation row showing rowText, and returns the chat screen it opens. */
    protected MessageActivity openChatFromList(String phone, String rowText) throws Exception {
        MainActivity main = logIn(phone);
        waitForText(main, rowText);
        rowWithText(main, rowText).performClick();
        return (MessageActivity) open(waitForStarted(MessageActivity.class)).get();
    }


    public static void waitForNoText(final Activity activity, final String text) throws Exception {
        try {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !screenText(activity).contains(text);
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("still shows " + text + ":\n" + screenText(activity));
        }
    }

    /** The row of a list on the activity's screen that shows this text. */
    public static View rowWithText(Activity activity, String text) {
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
                if (textOf(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findRow(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts of a view and its children. */
    public static String textOf(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The view under root that shows exactly this text. */
    public static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Long-presses the message showing exactly this text in the chat's message list. */
    public static void longPress(Activity chat, String text) {
        View view = viewWithText(chat.findViewById(R.id.message_list), text);
        if (view == null) {
            throw new AssertionError("no message " + text + ":\n" + screenText(chat));
        }
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
    }

    /** Taps the item with this text in the popup window showing now. */
    public static void tapPopupItem(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            throw new AssertionError("no popup showing");
        }
        View item = viewWithText(popup.getContentView(), text);
        if (item == null) {
            throw new AssertionError("no " + text + " in the popup:\n" + textOf(popup.getContentView()));
        }
        clickUp(item);
    }

    /** Taps the button with this text in the dialog showing now. */
    public static void tapDialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog showing");
        }
        View item = viewWithText(dialog.getWindow().getDecorView(), text);
        if (item == null) {
            throw new AssertionError("no " + text + " in the dialog:\n" + textOf(dialog.getWindow().getDecorView()));
        }
        clickUp(item);
    }

    /** Clicks the view, or the nearest parent that reacts to clicks. */
    public static void clickUp(View view) {
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    /** The intent of the last activity the app started, if it is of this class; else null. */
    public static Intent lastStarted(Class<? extends Activity> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next != null && next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())
                ? next : null;
    }

    /** Runs the main looper a little (queued posts and short delays). */
    public static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
