/*
 * Plays another app that calls into this one through a custom-scheme VIEW intent carrying a JSON
 * request, and checks both what this app shows and what it sends back. Before each test the app
 * app_goods is registered on the test server under the package CALLER. fromOtherApp builds each
 * request, the test opens the resolved activity, then works through the share pickers, dialogs or
 * the authorization screen. answerToCaller finds the reply among the activities this app started.
 * Its result extra is 0 on success and negative when the request is turned back, and the
 * server-side effects are read from server.getData().
 */
package com.fenlatec.sim.ui.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import com.fenlatec.sim.ContactsTestSupport;
import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.main.LoginActivity;
import com.fenlatec.sim.ui.main.MainActivity;
import com.fenlatec.sim.ui.main.MessageActivity;
import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import imserver.ImData;

/** Share from another app into a chat, authorize another app's login with this account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class RequestReceiveTest extends ContactsTestSupport {

    /**
     * The package name sent in every request, and the package whose entry activity receives the
     * reply.
     */
    private static final String CALLER = "com.example.goods";
    /**
     * The application whose package manager resolves requests and whose shadow records the
     * activities started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void goodsAppOnThePlatform() {
        // Registers app_goods with the display name 好物 and CALLER's package; tests that need more
        // apps add them before opening a request.
        server.getData().addApp("app_goods", "好物", CALLER);
    }

    /** What the other app sends through the SDK, resolved the way the system resolves it. */
    private Intent fromOtherApp(String appId, int actionType, String actionData) throws Exception {
        // actionType selects the request: the tests use 1 to share, 2 to ask for a login
        // authorization, and 3 as a value that is refused.
        JSONObject data = new JSONObject().put("appId", appId).put("packageName", CALLER)
                .put("actionType", actionType).put("actionData", actionData);
        // The JSON text is URL-encoded into the data query parameter.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("aoeliaobei://aoeapi?data=" + Uri.encode(data.toString())));
        // Resolving through the package manager checks that the manifest routes this URI to
        // RequestReceiveActivity; the intent is then pinned to that class so open starts it
        // directly.
        ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(RequestReceiveActivity.class.getName(), target.activityInfo.name);
        return view.setClassName(app, target.activityInfo.name);
    }

    /** The answer the app sends back to the caller's entry activity. */
    private Intent answerToCaller() throws Exception {
        // A one-element array holds the match, because a lambda can only capture effectively final
        // locals.
        final Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent next;
            // Drains the started-activity queue until an intent aims at the caller's entry
            // activity; intents passed over are consumed and gone for later checks, and with no
            // match the wait polls again.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && (CALLER + ".aoeapi.AOEEntryActivity").equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Builds the share payload; only the type and title vary between tests, the other fields stay
     * fixed.
     */
    private static String share(int type, String title) throws Exception {
        return new JSONObject().put("share_type", type).put("share_title", title)
                .put("share_content", "限时八折").put("share_image", "https://example.com/1.png")
                .put("share_http_url", "https://example.com/item/1").toString();
    }

    @Test
    public void aSharedLinkGoesToARecentChatWithANoteAndTheCallerHearsSuccess() throws Exception {
        synchronized (server.getData()) {
            // Seeds one stored text from 200002 to 200001, so a recent chat with 李四 exists at
            // login.
            server.getData().storeMessage(new MsgInfo.Builder().from_id(200002).to_id(200001).is_group_msg(0)
                    .msg_show_type(1).client_msg_uuid("seed-1")
                    .msg_content(new MsgContentInfo.Builder().msg_content_type(1).string_content("在吗").build()),
                    Collections.singletonList(200001));
        }
        MainActivity main = logIn("13800000001");
        waitForText(main, "李四", "在吗");

        Activity share = open(fromOtherApp("app_goods", 1, share(1, "春季新品"))).get();
        waitForText(share, "选择一个群聊", "最近聊天", "李四");
        tapText(share, "李四");
        // getLatestDialog returns the dialog shown last, here the confirmation raised by tapping
        // the row.
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Share type 1 shows as the link prefix followed by the title.
        waitForText(confirm.getWindow().getDecorView(), "李四", "[链接]春季新品");
        ((EditText) confirm.findViewById(R.id.share_text_msg)).setText("好看吗");
        confirm.findViewById(R.id.share_confirm).performClick();
        Dialog done = ShadowDialog.getLatestDialog();
        waitForText(done.getWindow().getDecorView(), "返回好物", "留在本应用");
        // The back button returns to the caller, which sends the reply checked below.
        done.findViewById(R.id.back).performClick();

        Intent answer = answerToCaller();
        // -9 as the default makes a missing extra fail the check; 0 is success.
        assertEquals(0, answer.getIntExtra("result", -9));
        assertEquals(1, answer.getIntExtra("actionType", 0));
        // The share and the typed note reach 200002 as two messages in that order: first content
        // type 10 carrying the title and app id, then the plain note.
        waitUntil(() -> server.getData().unacked(200002).size() == 2);
        List<MsgInfo> received = server.getData().unacked(200002);
        assertEquals(10, (int) received.get(0).msg_content.msg_content_type);
        assertEquals("春季新品", received.get(0).msg_content.share_user_custom_info.share_title);
        assertEquals("app_goods", received.get(0).msg_content.share_user_custom_info.share_app_info.app_id);
        assertEquals("好看吗", received.get(1).msg_content.string_content);
    }

    @Test
    public void aSharedPictureGoesToAFriendPickedForANewChatAndTheUserStaysInIt() throws Exception {
        logIn("13800000001");
        // Share type 3 is a picture, and the confirmation shows it as [图片].
        Activity share = open(fromOtherApp("app_goods", 1, share(3, "晒单"))).get();
        waitForText(share, "创建新聊天");
        share.findViewById(R.id.create_new_contact).performClick();
        // The create-new-chat button starts the friend picker for a result with request code 2006;
        // the test opens the picker itself and later hands its result back through receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(share).getNextStartedActivityForResult();
        assertEquals(2006, pick.requestCode);
        Activity newChat = open(pick.intent).get();
        waitForText(newChat, "创建新的聊天", "王五");
        tapText(newChat, "王五");
        tapText(newChat, "确定");
        // With one friend picked, confirming finishes the picker straight away.
        assertTrue(newChat.isFinishing());
        shadowOf(share).receiveResult(pick.intent, shadowOf(newChat).getResultCode(), shadowOf(newChat).getResultIntent());

        Dialog confirm = ShadowDialog.getLatestDialog();
        waitForText(confirm.getWindow().getDecorView(), "王五", "[图片]");
        confirm.findViewById(R.id.share_confirm).performClick();
        // Choosing to stay opens the chat, without going back to the caller.
        ShadowDialog.getLatestDialog().findViewById(R.id.stay).performClick();

        // The chat opens above the main screen (started first; the most recent start comes first).
        assertEquals(200003, waitForStarted(MessageActivity.class).getIntExtra("uid", 0));
        waitForStarted(MainActivity.class);
        // The single share message reaches 200003 and keeps share_type 3.
        waitUntil(() -> server.getData().unacked(200003).size() == 1);
        assertEquals(3, (int) server.getData().unacked(200003).get(0).msg_content.share_user_custom_info.share_type);
    }

    @Test
    public void pickingSeveralFriendsForANewChatSharesIntoANewGroupOfThemAndMe() throws Exception {
        logIn("13800000001");
        Activity share = open(fromOtherApp("app_goods", 1, share(1, "春季新品"))).get();
        waitForText(share, "创建新聊天");
        share.findViewById(R.id.create_new_contact).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(share).getNextStartedActivityForResult();
        final Activity newChat = open(pick.intent).get();
        waitForText(newChat, "李四", "王五");
        tapText(newChat, "李四");
        tapText(newChat, "王五");

        tapText(newChat, "确定");

        // With two friends the picker creates a group on the server before it finishes, so the
        // test waits for it to finish before reading the groups.
        waitUntil(newChat::isFinishing);
        ImData.Group group;
        synchronized (server.getData()) {
            List<ImData.Group> groups = server.getData().groupsOf(200001);
            // The newest group of 200001 is taken as the last in the list; its members must be the
            // two picked friends and the user.
            group = groups.get(groups.size() - 1);
            assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(200001, 200002, 200003)), group.members.keySet());
        }
        shadowOf(share).receiveResult(pick.intent, shadowOf(newChat).getResultCode(), shadowOf(newChat).getResultIntent());
        // The confirmation names the new group with its member count, 3.
        waitForText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "(共3人)", "[链接]春季新品");
    }

    @Test
    public void anAuthorizedLoginHandsTheCallerACodeForThisAccount() throws Exception {
        logIn("13800000001");
        // Action 2 carries a scope and a state that must come back unchanged in the reply.
        Activity auth = open(fromOtherApp("app_goods", 2,
                new JSONObject().put("scope", "user_info").put("state", "s-42").toString())).get();
        waitForText(auth, "登录授权", "好物", "确认授权");

        auth.findViewById(R.id.confirm).performClick();

        Intent answer = answerToCaller();
        assertEquals(0, answer.getIntExtra("result", -9));
        // extra_data is a JSON string holding the issued code together with the app id, scope and
        // state.
        JSONObject code = new JSONObject(answer.getStringExtra("extra_data"));
        // The first code on the server must belong to the logged-in user and equal the code sent
        // back.
        ImData.AuthCode issued = server.getData().authCodes().get(0);
        assertEquals(200001, issued.uid);
        assertEquals(issued.code, code.getString("code"));
        assertEquals("app_goods", code.getString("app_id"));
        assertEquals("user_info", code.getString("scope"));
        assertEquals("s-42", code.getString("state"));
        assertTrue(auth.isFinishing());
    }

    @Test
    public void anAppCannotBeAuthorizedUnderAnotherAppsId() throws Exception {
        // app_other is registered under another package while the request still names CALLER as
        // its package, so the id and the sender do not match.
        server.getData().addApp("app_other", "别家", "com.example.other");
        logIn("13800000001");
        Activity auth = open(fromOtherApp("app_other", 2,
                new JSONObject().put("scope", "user_info").put("state", "s-42").toString())).get();

        // The refusal comes as a dialog, so the test waits until the latest dialog holds the
        // message before dismissing it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && viewText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("应用尚未开通此功能"));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了");
        assertEquals(-1, answerToCaller().getIntExtra("result", 0));
        assertTrue(auth.isFinishing());
        // No authorization code was issued.
        assertTrue(server.getData().authCodes().isEmpty());
    }

    @Test
    public void unknownActionsAndAppsAndAppsWithoutTheFeatureAreTurnedBack() throws Exception {
        // Registers a second app under CALLER and disables it through its enabled field.
        server.getData().addApp("app_closed", "未开通", CALLER).enabled = false;
        logIn("13800000001");

        // Action 3 is unknown, so the request is turned back with -3 and the activity finishes.
        Activity wrongAction = open(fromOtherApp("app_goods", 3, "{}")).get();
        assertEquals(-3, answerToCaller().getIntExtra("result", 0));
        assertTrue(wrongAction.isFinishing());

        // An id with no registered app and the disabled app both end in a dialog whose message
        // also appears in the reply's reason, with result -1.
        for (String[] app : new String[][]{{"app_none", "应用不存在"}, {"app_closed", "应用尚未开通此功能"}}) {
            Activity share = open(fromOtherApp(app[0], 1, share(1, "春季新品"))).get();
            waitUntil(() -> ShadowDialog.getLatestDialog() != null
                    && viewText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app[1]));
            tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了");
            Intent answer = answerToCaller();
            assertEquals(-1, answer.getIntExtra("result", 0));
            assertTrue(answer.getStringExtra("reason").contains(app[1]));
            assertTrue(share.isFinishing());
        }
    }

    @Test
    public void aLoggedOutUserLogsInFirstAndThenPicksWhereToShare() throws Exception {
        // When no user is logged in, the request screen starts LoginActivity with
        // activity_open_from 1; the test pauses and stops the share screen while the login screen
        // covers it, then restarts and resumes it.
        ActivityController<? extends Activity> share = open(fromOtherApp("app_goods", 1, share(1, "春季新品")));

        Intent started = waitForStarted(LoginActivity.class);
        assertEquals(1, started.getIntExtra("activity_open_from", 0));
        share.pause().stop();
        Activity login = open(started).get();
        ((EditText) login.findViewById(R.id.login_et_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_et_password)).setText(ImData.SEED_PASSWORD);
        login.findViewById(R.id.login_btn_login).performClick();
        waitUntil(login::isFinishing);
        share.restart().resume();

        // Back in front after the login, the share screen shows its pickers without being opened
        // again.
        waitForText(share.get(), "选择一个群聊", "创建新聊天", "最近聊天");
    }
}
